/*
 * Fills the hooks of BaseActivity2 for a fixed help screen. initViews sets the image and the
 * status-bar margin, initListener handles the back tap, and initData and initObser stay empty.
 */
package com.lannetro.soundscape.ui.fragment.square;

import android.graphics.PointF;
import android.os.Bundle;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;

import com.gyf.immersionbar.ImmersionBar;
import com.lannetro.soundscape.R;
import com.lannetro.soundscape.app.bases.BaseActivity2;
import com.lannetro.soundscape.app.view.ImageSource;
import com.lannetro.soundscape.app.view.ImageViewState;
import com.lannetro.soundscape.databinding.ActivityGiftWallExplainBinding;
import com.lannetro.soundscape.ui.model.GIftWallViewModel;

/**
 * The gift wall's help page: one explanation image under the status bar, and a back button.
 */
public class GiftWallExplainActivity extends BaseActivity2<ActivityGiftWallExplainBinding, GIftWallViewModel> {

    @Override
    protected GIftWallViewModel createViewModel() {
        // A ViewModelProvider scoped to this activity returns the same GIftWallViewModel instance
        // across configuration changes.
        return new ViewModelProvider(this).get(GIftWallViewModel.class);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        mBinding.ivActivityContent.setImage(ImageSource.resource(R.mipmap.ic_gift_explain), new ImageViewState(1f, new PointF(0, 0), 0));
        // The margin is changed inside post, so it runs from the view's message queue after this
        // setup call returns.
        mBinding.vGiftExplainTop.post(() -> {
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) mBinding.vGiftExplainTop.getLayoutParams();
            layoutParams.topMargin = ImmersionBar.getStatusBarHeight(this);
            // Setting the params again requests a new layout; changing topMargin alone would not
            // move the view.
            mBinding.vGiftExplainTop.setLayoutParams(layoutParams);
        });
    }

    @Override
    protected void initListener() {
        mBinding.ivGiftExplainBack.setOnClickListener(v -> finish());
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initObser() {
    }
}
