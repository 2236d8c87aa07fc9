/*
 * Shows a user's gift medal summary: the medal title, a lighten count, an experience progress bar
 * with an upgrade tip, and up to three gift images. getInstance stores the uid in the arguments,
 * getIntentData reads it back, and initView binds the views and opens GiftWallActivity with that
 * uid when the gallery panel is clicked. dataObserver subscribes to the "USER_DETAILS_DATA" bus
 * event, and each UserInfoBean posted there restyles and refills the views bound in initView. A
 * second observer, on the repository's giftNewEntity, ignores its value.
 */
package com.lannetro.soundscape.ui.fragment.square.userdatalis;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.lannetro.soundscape.R;
import com.lannetro.soundscape.app.vm.UserDetailsRepository;
import com.lannetro.soundscape.app.vm.UserDetailsViewModel;
import com.lannetro.soundscape.data.entity.UserInfoBean;
import com.lannetro.soundscape.dialog.LoadingDialog;
import com.lannetro.soundscape.event.LiveBus;
import com.lannetro.soundscape.ui.fragment.minefragment.GiftWallActivity;
import com.lannetro.soundscape.ui.fragment.minefragment.entity.UserGiftWallNewEntity;
import com.lannetro.soundscape.ui.fragment.square.message.meeagebean.AbstractCommonViewFragment;

import java.util.List;
import java.util.Objects;

public class GiftWallFragment extends AbstractCommonViewFragment<UserDetailsViewModel> {
    private RecyclerView recyclerView;
    private String uid;
    private ProgressBar progressBar;//经验进度条
    private TextView tvFragmentMineLightenTips;
    private ImageView ivFragmentMineGift1;
    private ImageView ivFragmentMineGift2;
    private ImageView ivFragmentMineGift3;
    private TextView tvFragmentMineUpTips;
    private TextView tvFragmentMineNiceName, icTxtLight;
    private Context mContext;
    private UserInfoBean mUserInfodata;
    private View vGiftWall;

    /**
     * The uid goes into the arguments under "user_details_uid", the same key getIntentData reads,
     * so it is kept when the fragment is recreated from its arguments.
     */
    public static GiftWallFragment getInstance(String uid ){
        GiftWallFragment fragment=new GiftWallFragment();
        Bundle bundle=new Bundle();
        bundle.putString("user_details_uid", uid);
        fragment.setArguments(bundle);
        return fragment;
    }
    @Override
    protected void getIntentData(Bundle bundle) {
        super.getIntentData(bundle);
        // uid is null if the key is absent, and it is passed on unchanged in the click intent.
        uid = bundle.getString("user_details_uid");
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_gift_wall_new;
    }

    @Override
    public void initView(Bundle state) {
        super.initView(state);
        progressBar = getViewById(R.id.progressBar);
        tvFragmentMineLightenTips = getViewById(R.id.tv_fragment_mine_lighten_tips);
        vGiftWall = getViewById(R.id.v_gift_exhibition_gallery);
        tvFragmentMineUpTips = getViewById(R.id.tv_fragment_mine_up_tips);
        tvFragmentMineNiceName = getViewById(R.id.tv_fragment_mine_nice_name);
        icTxtLight = getViewById(R.id.ic_txt_light);
        // mContext is kept for the Glide loads in the bus event handler.
        mContext = requireContext();
        ivFragmentMineGift1 = getViewById(R.id.iv_fragment_mine_gift1);
        ivFragmentMineGift2 = getViewById(R.id.iv_fragment_mine_gift2);
        ivFragmentMineGift3 = getViewById(R.id.iv_fragment_mine_gift3);
        initData();
        vGiftWall.setOnClickListener(view -> {
            Intent intent = new Intent(getActivity(), GiftWallActivity.class);
            intent.putExtra("uid", uid);
            startActivity(intent);
        });
    }

    private void initData() {
    }

    @Override
    protected void dataObserver() {
        super.dataObserver();
        // This observer uses the fragment itself as lifecycle owner, while the repository observer
        // below uses the view lifecycle owner. Each event first hides the loading dialog and then
        // restyles the views.
        LiveBus.getDefault().absSubscribe("USER_DETAILS_DATA", UserInfoBean.class).observe(this, new Observer<UserInfoBean>() {
            @Override
            public void onChanged(UserInfoBean userInfoBean) {
                LoadingDialog.dismissDialog();
                mUserInfodata = userInfoBean;
                // getGift_medal_info() is dereferenced with no null check, so a bean without medal
                // info throws NullPointerException here.
                UserInfoBean.GiftMedalInfo mMedalInfo = mUserInfodata.getGift_medal_info();
                if (TextUtils.isEmpty(mUserInfodata.getGift_medal_info().getTitle())){
                    tvFragmentMineNiceName.setText(mMedalInfo.getTitle());
                }else {
                    tvFragmentMineNiceName.setText(mMedalInfo.getTitle());
                }
                // The unlit colours, background and drawable are used only when the title exactly
                // equals this fixed string. Any other title, null included, gets the lit style.
                if ("普通收藏家(未点亮)".equals(mMedalInfo.getTitle())){
                    icTxtLight.setTextColor(Color.parseColor("#331A2226"));
                    tvFragmentMineLightenTips.setTextColor(Color.parseColor("#331A2226"));
                    tvFragmentMineUpTips.setTextColor(Color.parseColor("#331A2226"));
                    tvFragmentMineNiceName.setTextColor(Color.parseColor("#1A2226"));
                    vGiftWall.setBackgroundResource(R.mipmap.icon_gift_bg);
                    progressBar.setProgressDrawable(getResources().getDrawable(R.drawable.custom_progress_horizontal_light));
                }else {
                    icTxtLight.setTextColor(Color.parseColor("#A6815407"));
                    tvFragmentMineLightenTips.setTextColor(Color.parseColor("#A6815407"));
                    tvFragmentMineUpTips.setTextColor(Color.parseColor("#A6815407"));
                    tvFragmentMineNiceName.setTextColor(Color.parseColor("#815407"));
                    vGiftWall.setBackgroundResource(R.mipmap.bg_light_bg);
                    progressBar.setProgressDrawable(getResources().getDrawable(R.drawable.custom_progress_horizontal));
                }
                // A null or empty next_min_experience counts as 0; any other value that is not a
                // whole number throws NumberFormatException.
                long a = TextUtils.isEmpty(mMedalInfo.getNext_min_experience()) ? 0 : Long.parseLong(mMedalInfo.getNext_min_experience());
                // Top level needs both a zero or empty next_min_experience and a next_level_title
                // that is exactly "". A null next_level_title fails Objects.equals and goes to the
                // else branch.
                if (a==0 && Objects.equals(mMedalInfo.getNext_level_title(), "")) {
                    /*已达到最高等级*/
                    icTxtLight.setTextColor(Color.parseColor("#A6815407"));
                    // The lit style is applied again here, so a top-level user looks lit even if
                    // the title matched the unlit string above.
                    tvFragmentMineLightenTips.setTextColor(Color.parseColor("#A6815407"));
                    tvFragmentMineUpTips.setTextColor(Color.parseColor("#A6815407"));
                    tvFragmentMineNiceName.setTextColor(Color.parseColor("#815407"));
                    vGiftWall.setBackgroundResource(R.mipmap.bg_light_bg);
                    progressBar.setProgressDrawable(getResources().getDrawable(R.drawable.custom_progress_horizontal));
                    String title = "当前已达到最高等级";
                    tvFragmentMineUpTips.setText(String.format(title));
                    // 设置最大值和当前进度
                    int maxExperience = 100;
                    int currentExperience = 100;
                    currentExperience = Math.max(0, currentExperience); // 确保经验值在合理范围内
                    // Max and progress are both 100, so the bar shows full.
                    progressBar.setMax(Math.min(maxExperience, 100)); // 确保最大值在合理范围内
                    progressBar.setProgress(currentExperience);
                } else {
                    // These use Integer.parseInt, unlike the Long parse above, so a nonzero value
                    // beyond int range passes that check but throws here.
                    int maxExperience = TextUtils.isEmpty(mMedalInfo.getNext_min_experience()) ? 0 : Integer.parseInt(mMedalInfo.getNext_min_experience());
                    int currentExperience = TextUtils.isEmpty(mMedalInfo.getTotal_experience()) ? 0 : Integer.parseInt(mMedalInfo.getTotal_experience());
                    String title = "";
                    // Empty experience strings count as zero here. A gap of exactly 10 shows
                    // the one-gift tip, for example next 10 with total 0.
                    if(maxExperience-currentExperience==10){
                        title = "接收一个礼物即可点亮标识";
                        tvFragmentMineUpTips.setText(title);
                    }else {
                        title = "升阶还需%s经验";
                        // The gap is printed as it is. For example, next 150 with total 120 gives
                        // 30, and a total above next gives a negative number.
                        int difference = maxExperience - currentExperience;
                        tvFragmentMineUpTips.setText(String.format(title, difference));
                    }
                    // The bar maximum is at least 100 while the progress is the raw total. For
                    // example, next 40 with total 30 gives max 100 and progress 30, and
                    // ProgressBar clamps any progress above max.
                    maxExperience = Math.max(100, maxExperience); // 确保最大值在合理范围内
                    currentExperience = Math.max(0, currentExperience); // 确保经验值在合理范围内
                    progressBar.setMax(maxExperience);
                    progressBar.setProgress(currentExperience);
                }
                // 设置礼品数量
                tvFragmentMineLightenTips.setText(mMedalInfo.getLight_num());
                List<UserInfoBean.GiftMedalInfo.GiftLists> giftLists = mUserInfodata.getGift_medal_info().getGift_lists();
                // 依次加载前三个礼物
                for (int i = 0; i < 3; i++) {
                    if (giftLists!=null &&  !giftLists.isEmpty() && i < giftLists.size()) {
                        if (i < giftLists.size()) {
                            UserInfoBean.GiftMedalInfo.GiftLists giftsItem = giftLists.get(i);
                            String imgUrl = giftsItem.getImg_url(); // 礼品图片URL
                            Integer num = giftsItem.getNum(); // 礼品数量
                            String giftName = "";
                            if (num != null) {
                                giftName = String.valueOf(num);
                            }
                            Integer nums = giftsItem.getNum();
                            switch (i) {
                                case 0:
                                    Glide.with(mContext).load((nums != null && nums >= 0) ? imgUrl : R.mipmap.ic_gift_null).into(ivFragmentMineGift1);//第一个礼物
                                    break;
                                case 1:
                                    Glide.with(mContext).load((nums != null && nums >= 0) ? imgUrl : R.mipmap.ic_gift_null).into(ivFragmentMineGift2);//第2个礼物
                                    break;
                                case 2:
                                    Glide.with(mContext).load((nums != null && nums >= 0) ? imgUrl : R.mipmap.ic_gift_null).into(ivFragmentMineGift3);//第3个礼物
                                    break;
                                default:
                                    break;
                            }
                        }
                    } else {
                        // i picks the target view: 0 is the first, 1 the second, any other value
                        // the third.
                        Glide.with(mContext).load(R.mipmap.ic_gift_null).into(i == 0 ? ivFragmentMineGift1 : i == 1 ? ivFragmentMineGift2 : ivFragmentMineGift3);
                    }
                }
            }
        });
        ((UserDetailsRepository) mViewModel.mRepository).giftNewEntity.observe(getViewLifecycleOwner(), new Observer<UserGiftWallNewEntity>() {
            @Override
            public void onChanged(UserGiftWallNewEntity userGiftWallNewEntity) {

            }
        });
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The loading dialog is dismissed when the view is torn down, so it is not left showing
        // after the fragment's view is gone.
        LoadingDialog.dismissDialog();
    }
}
