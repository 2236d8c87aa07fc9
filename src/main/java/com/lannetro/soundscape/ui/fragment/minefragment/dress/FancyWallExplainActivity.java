/*
 * Full-screen activity that shows a static explanation image and finishes when its back button is
 * tapped. Once the layout has run, a top spacer view is moved below the status bar. initData and
 * initObser do nothing.
 */
package com.lannetro.soundscape.ui.fragment.minefragment.dress;

import android.graphics.PointF;
import android.os.Bundle;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;

import com.gyf.immersionbar.ImmersionBar;
import com.lannetro.soundscape.R;
import com.lannetro.soundscape.app.bases.BaseActivity2;
import com.lannetro.soundscape.app.view.ImageSource;
import com.lannetro.soundscape.app.view.ImageViewState;
import com.lannetro.soundscape.databinding.ActivityFancyWallExplainBinding;
import com.lannetro.soundscape.ui.model.GIftWallViewModel;

public class FancyWallExplainActivity extends BaseActivity2<ActivityFancyWallExplainBinding, GIftWallViewModel>  {

    @Override
    protected GIftWallViewModel createViewModel() {
        return new ViewModelProvider(this).get(GIftWallViewModel.class);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {

        mBinding.ivActivityContent.setImage(ImageSource.resource(R.mipmap.ic_gift_explain),new ImageViewState(1f, new PointF(0, 0), 0));

        //顶部留出状态栏高度
        mBinding.vGiftExplainTop.post(new Runnable() {
            @Override
            public void run() {
                // Done inside post() so the spacer has been laid out first. The cast requires the
                // spacer's parent to be a ConstraintLayout.
                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) mBinding.vGiftExplainTop.getLayoutParams();
                layoutParams.topMargin = ImmersionBar.getStatusBarHeight(FancyWallExplainActivity.this);
                mBinding.vGiftExplainTop.setLayoutParams(layoutParams);
            }
        });

    }

    @Override
    protected void initListener() {
        // Finishing is the only action here, which returns to the screen underneath.
        mBinding.ivGiftExplainBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initObser() {

    }
}
