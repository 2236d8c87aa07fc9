/*
 * Manages the activity banner carousel in a live room. The constructor first removes offers the
 * current user no longer qualifies for. showBvBanner then shows or hides the carousel and routes
 * each tap, by the banner's type, to recharge flags, an H5 container page or a web page. The
 * filter changes the banner list in place, and updateBanerView runs it again before refreshing.
 * release stops the carousel and cancels the delayed loading-dialog dismissal, so the owner's
 * teardown should call it.
 */
package com.lannetro.soundscape.ui.room.roomdialog;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.LogUtils;
import com.lannetro.soundscape.R;
import com.lannetro.soundscape.app.base.AppMemContext;
import com.lannetro.soundscape.app.web.LiveRoomH5ContainerActivity;
import com.lannetro.soundscape.app.web.ShowWebActivity;
import com.lannetro.soundscape.data.entity.MicStatusManager;
import com.lannetro.soundscape.data.entity.UserEntity;
import com.lannetro.soundscape.dialog.LoadingDialog;
import com.lannetro.soundscape.sp.AppCnfSpHelper;
import com.lannetro.soundscape.ui.room.roomview.BannerView;
import com.lannetro.soundscape.utils.AppUtils;
import com.lannetro.soundscape.utils.BannerBean;
import com.lannetro.soundscape.utils.StatisticsUtil;

import java.util.List;

/**
 * 描述: M直播间的活动banner管理
 */
public class RoomMarketingManager {

    private final List<BannerBean> bannerDatas;
    private final BannerView mBvBanner;
    private final Context mContext;
    private final int mRoomID;
    /**
     * Bound to the looper of the constructing thread; used only to dismiss the loading dialog one
     * second after a tap.
     */
    private final Handler mHandler = new Handler();

    //是否初始化过轮播图
    private boolean isBannerInitialized = false;

    /**
     * These show_type values are compared in makeMarketingByUserStatus, while a tap is routed by
     * getType instead.
     */
    public static final int ACT_SHOW_TYPE_ONE_BAG = 0; //币购买

    public static final int ACT_SHOW_TYPE_FIRST_CHARGE = 1; //充值

    public static final int ACT_SHOW_TYPE_HALF_SCREEN = 2; //核心活动半屏弹窗-直接在直播间弹出

    public static final int ACT_SHOW_TYPE_NEW_PAGE = 3; //活动新页面弹出

    public static final int ACT_SHOW_TYPE_QIXI = 4; //七夕专用



    public RoomMarketingManager(List<BannerBean> data, int mRoomID, BannerView mBvBanner, Context mContext){
        this.bannerDatas = data;
        this.mRoomID = mRoomID;
        this.mBvBanner = mBvBanner;
        this.mContext = mContext;
        makeMarketingByUserStatus();
    }

    public void showBvBanner(){
        if (bannerDatas==null || bannerDatas.size()==0) {
            // INVISIBLE rather than GONE keeps the banner's layout space.
            mBvBanner.setVisibility(View.INVISIBLE);
            return;
        }
        mBvBanner.setVisibility(View.VISIBLE);
        // 如果未初始化轮播图，则初始化，否则通知数据更新
        if (!isBannerInitialized) {
            mBvBanner.setData(bannerDatas);
            mBvBanner.setCircle(R.mipmap.select, R.mipmap.default_select);
            mBvBanner.start(5000);
            isBannerInitialized = true;
        } else {
            mBvBanner.notifyDataSetChanged();
        }
        // The click listener is set on every call and replaces the previous one.
        mBvBanner.setOnItemClickLinstener(new BannerView.OnItemClickLinstener() {
            @Override
            public void onClick(int position, View view) {
                //点击加载弹窗
                LoadingDialog.showDialog(mContext, "正在加载");
                //1s后关闭弹窗
                Handler handler = mHandler;
                // release removes this pending dismissal along with any other queued callbacks.
                handler.postDelayed(() -> {
                    LoadingDialog.dismissDialog();
                }, 1000);
                BannerBean data = bannerDatas.get(position);
                //直播间营销
                if (data.getType() == 0) {
                    AppMemContext.isShowChargeWindow = true;
                    AppCnfSpHelper.getInstance().setOneChargeToDayMillis(System.currentTimeMillis());

                } else if (data.getType() == 1) {
                    AppMemContext.isShowChargeWindow = true;
                    AppMemContext.isFirstCharge = true;
                    AppCnfSpHelper.getInstance().setFirstChargeToDayMillis(System.currentTimeMillis());
                    StatisticsUtil.onEvent("D68");

                }else if (data.getType() == 2) {//活动半屏弹窗
                    startGameActivity(data);
                    AppMemContext.isShowChargeWindow = true;

                }else if (data.getType() == 3) {
                    ShowWebActivity.start(mContext, mRoomID, data.url, "versions=" + AppUtils.getAppVersionName(), false);
                }
            }
        });
    }

    private void makeMarketingByUserStatus(){
        UserEntity userEntiry = AppMemContext.getUserEntiry();
        // Nothing is filtered when there is no user entity or no list.
        if (userEntiry==null || bannerDatas==null) return;
        BannerBean removeBagBanner = null;
        BannerBean removeChargeBagBanner = null;
        // Matches are remembered here and removed after the loop, because removing inside a
        // for-each loop would throw ConcurrentModificationException. If several banners match the
        // same type, only the last one is removed.
        for (BannerBean banner:bannerDatas){
            /**
             *  show_type，活动展示类型，0币购买，1首充，2核心活动半屏弹窗-直接在直播间弹出，3活动新页面弹出，
             */
            if (banner.getShow_type()==ACT_SHOW_TYPE_ONE_BAG && userEntiry.getIs_one_bag()==1){
                removeBagBanner = banner;
            }else if (banner.getShow_type()==ACT_SHOW_TYPE_FIRST_CHARGE && userEntiry.getIs_charge()==1){
                removeChargeBagBanner = banner;
            }
        }
        if (removeBagBanner != null) bannerDatas.remove(removeBagBanner);
        if (removeChargeBagBanner != null) bannerDatas.remove(removeChargeBagBanner);
    }

    public void updateBanerView(){
        makeMarketingByUserStatus();
        mBvBanner.notifyDataSetChanged();
    }
    /**
     * mContext must be a FragmentActivity, or the transition cast below throws ClassCastException.
     */
    private void startGameActivity(BannerBean data) {
        LogUtils.e("RoomMarketingManager","startGameActivity");

        Intent intent = new Intent(mContext, LiveRoomH5ContainerActivity.class);
        intent.putExtra("title", data.getTitle());
        intent.putExtra("isGame", data.isGame());
        Integer showType = data.getShow_type();
        // The show_type extra is always 1, whatever the banner's own show type.
        intent.putExtra("show_type", 1);

        // The room id falls back to -1 when the host status has no room info.
        if (MicStatusManager.getInstance().getHostStatusEntity().getmRoomInfo() != null) {
            intent.putExtra("roomId", MicStatusManager.getInstance().getHostStatusEntity().getmRoomInfo().getRid());
        } else {
            intent.putExtra("roomId", -1);
        }
        intent.putExtra("url", data.getUrl());
        intent.putExtra("appName", data.getTitle());
        mContext.startActivity(intent);
        ((FragmentActivity) mContext).overridePendingTransition(R.anim.activity_games_bottom_in, R.anim.activity_games_bottom_out);
    }


    public void release(){
        if (mBvBanner!=null) mBvBanner.release();
        if (mHandler!=null) mHandler.removeCallbacksAndMessages(null);
    }

}
