/*
 * Full-screen view of one image: initViews passes the "img_pic_big" string extra and the ImageView
 * to ImageLoader, and the btn_back layout finishes the activity. No view-model data is used.
 */
package com.lannetro.soundscape.ui.fragment.minefragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.lannetro.soundscape.R;
import com.lannetro.soundscape.app.base.AbsLifecycleActivity;
import com.lannetro.soundscape.app.vm.SettingViewModel;
import com.lannetro.soundscape.picture.ImageLoader;

/**
 * 小青年模式大图展示
 */

public class YongBoyPicBigActivity extends AbsLifecycleActivity<SettingViewModel> {
    private ImageView img;
    private LinearLayout btn_back;

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        // If the extra is absent, imgPic is null and goes to the loader unchanged.
        String imgPic = getIntent().getStringExtra("img_pic_big");
        img = findViewById(R.id.img);
        btn_back = findViewById(R.id.btn_back);
        ImageLoader.getInstance().load(this, imgPic, img);
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_yong_boy_pic_big;
    }
}
