/*
 * Shows one photo from the "photoUrl" extra and, when the viewer is allowed, offers delete and
 * set-as-cover actions for "photoId". Button clicks call UserDetailsViewModel methods. The server
 * replies come back on the getDelPhoto and setPhoto LiveBus channels observed in initdata, and a
 * successful reply closes the screen.
 */
package com.lannetro.soundscape.ui.fragment.square;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.bumptech.glide.Glide;
import com.lannetro.soundscape.R;
import com.lannetro.soundscape.app.base.AbsLifecycleActivity;
import com.lannetro.soundscape.app.base.AppMemContext;
import com.lannetro.soundscape.app.base.BaseResponse;
import com.lannetro.soundscape.app.repository.HttpConstants;
import com.lannetro.soundscape.app.vm.UserDetailsViewModel;
import com.lannetro.soundscape.databinding.ActivitySignPhotoBinding;
import com.lannetro.soundscape.dialog.ToastUtil;
import com.lannetro.soundscape.event.LiveBus;
import com.lannetro.soundscape.utils.AppUtils;

import java.util.Objects;

public class PhotoPreviewActivity extends AbsLifecycleActivity<UserDetailsViewModel> implements View.OnClickListener {

    private ActivitySignPhotoBinding mViewBind;
    private String photoId;

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        mViewBind = ActivitySignPhotoBinding.inflate(this.getLayoutInflater());
        setContentView(mViewBind.getRoot());

        Intent intent=getIntent();
        String photoUrl=intent.getStringExtra("photoUrl");
        photoId=intent.getStringExtra("photoId");
        String uid=intent.getStringExtra("uid");

        // The buttons show when a user is logged in and either no "uid" extra was passed or it
        // equals the logged-in uid; they are hidden when no one is logged in or the uid belongs to
        // someone else.
        if (AppMemContext.getUserEntiry()!=null&&!TextUtils.isEmpty(AppMemContext.getUserEntiry().getUid())){
            if (!TextUtils.isEmpty(uid)) {
                if (TextUtils.equals(AppMemContext.getUserEntiry().getUid(), uid)) {
                    mViewBind.btLeft.setVisibility(View.VISIBLE);
                    mViewBind.btRight.setVisibility(View.VISIBLE);
                } else {
                    mViewBind.btLeft.setVisibility(View.GONE);
                    mViewBind.btRight.setVisibility(View.GONE);
                }
            }else {
                mViewBind.btLeft.setVisibility(View.VISIBLE);
                mViewBind.btRight.setVisibility(View.VISIBLE);
            }
        }else {
            mViewBind.btLeft.setVisibility(View.GONE);
            mViewBind.btRight.setVisibility(View.GONE);
        }

        // A null URL leaves the image view empty; otherwise the image is center-cropped to fill
        // the view.
        if (photoUrl != null) {
            Glide.with(this)
                    .load(photoUrl)
                    .centerCrop()
                    .into(mViewBind.imageView);
        }

        mViewBind.ibBack.setOnClickListener(this);
        initdata();
    }

    private void initdata() {
        mViewBind.btLeft.setOnClickListener(this);
        mViewBind.btRight.setOnClickListener(this);
        mViewBind.ibBack.setOnClickListener(this);

        // Reply observers are registered only when AppUtils.getLifecycleOwner returns non-null;
        // otherwise delete and cover replies are not observed here.
        LifecycleOwner lifecycleOwner = AppUtils.getLifecycleOwner(this);
        if (lifecycleOwner != null) {
            LiveBus.getDefault().absSubscribe(mViewModel.getDelPhoto, BaseResponse.class).observe(lifecycleOwner, new Observer<BaseResponse>() {
                @Override
                public void onChanged(BaseResponse baseResponse) {
                    // The server message is shown either way; on RESP_OK_CODE, REFRESH_PHOTO_LIST
                    // = true is posted on LiveBus and the screen closes.
                    if (baseResponse.getCode() == HttpConstants.RESP_OK_CODE){
                        ToastUtil.showToast(baseResponse.getMessage());
                        LiveBus.getDefault().absPostEvent("REFRESH_PHOTO_LIST", true);
                        finish();
                    }else {
                        ToastUtil.showToast(baseResponse.getMessage());
                    }
                }
            });
            LiveBus.getDefault().absSubscribe(mViewModel.setPhoto, BaseResponse.class).observe(lifecycleOwner, new Observer<BaseResponse>() {
                @Override
                public void onChanged(BaseResponse baseResponse) {
                    // On success the cover reply closes the screen without posting a refresh
                    // event.
                    if (baseResponse.getCode() == HttpConstants.RESP_OK_CODE){
                        ToastUtil.showToast(baseResponse.getMessage());
                        finish();
                    }else {
                        ToastUtil.showToast(baseResponse.getMessage());
                    }
                }
            });
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.ib_back) {
            finish();
        }else if (view.getId() == R.id.bt_left) {
            //删除照片
            if (Objects.equals(photoId, "0")){
                ToastUtil.showToast("此图片不能删除");
            }else {
                mViewModel.getUserDelPhotot(photoId);
            }
        }else if (view.getId() == R.id.bt_right) {
            //设为封面
            mViewModel.setBackGround(photoId);
        }
    }
}
