/*
 * Supplies the pages of a banner view from a list of IBanner items and loads each item's image
 * into one shared item layout. Every item is cast to BannerEntity.BannerBean. An inner
 * CountDownTimer can write one formatted remaining time into time labels on several pages, which
 * it keys by page view. When a page is destroyed, its entry is dropped from that map. When the
 * timer finishes, it removes its banner from the data and refreshes the banner view.
 */
package com.lannetro.soundscape.ui.room.roomadapter;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lannetro.soundscape.R;
import com.lannetro.soundscape.app.bases.BaseAdapter;
import com.lannetro.soundscape.data.entity.BannerEntity;
import com.lannetro.soundscape.data.entity.IBanner;
import com.lannetro.soundscape.picture.ImageLoader;
import com.lannetro.soundscape.ui.room.roomview.ActivityBannerView;
import com.lannetro.soundscape.utils.BGATimeUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ActivityBannerAdapter extends BaseAdapter<IBanner> {
    private final ActivityBannerView mBannerView;
    /**
     * Current countdown, or null; destroyItem forwards to it only when it is set, and onFinish
     * resets it.
     */
    private BannerCountDownTimer mRunable = null;


    public ActivityBannerAdapter(List<IBanner> data, Context context, ActivityBannerView bannerView) {
        super(data, context);
        mBannerView = bannerView;
    }

    @Override
    protected int getType(int position) {
        IBanner iBanner = getData().get(position);
        // The item's own type is used as the view type, but getLayoutId ignores it, so every type
        // inflates the same layout.
        return iBanner.getType();
    }

    @Override
    protected int getLayoutId(int type) {
        return R.layout.item_live_banner;
    }

    @Override
    protected void showContent(View view, int position) {

        IBanner bannerBean = getData().get(position);
        ImageView ivImg = view.findViewById(R.id.iv_img);


        bannerBean.getType();
        // Any IBanner that is not a BannerEntity.BannerBean throws ClassCastException here.
        BannerEntity.BannerBean bannerBeans = (BannerEntity.BannerBean) bannerBean;
        ImageLoader.getInstance().loadImgWithoutDefault(mContext, bannerBeans.getImg_url(), ivImg);


    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
        // Removing the destroyed page's root view from the timer's map stops later ticks from
        // writing into a page that has left the pager.
        if (mRunable != null) {
            mRunable.destroyTextView((View) object);
        }
    }

    private class BannerCountDownTimer extends CountDownTimer {
        /**
         * Keyed by page root view, so the same banner drawn on several pages has all of its labels
         * updated on each tick.
         */
        private final HashMap<View, TextView> mTvTime = new HashMap<>();
        private final BannerEntity.BannerBean mBannerBean;

        public BannerCountDownTimer(long millisInFuture, long countDownInterval, TextView textView, View view, BannerEntity.BannerBean bannerBean) {
            super(millisInFuture, countDownInterval);
            mTvTime.put(view, textView);
            mBannerBean = bannerBean;

        }

        public void setTvTime(TextView textView, View view) {
            mTvTime.put(view, textView);
        }

        public void destroyTextView(View view) {
            mTvTime.remove(view);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            Set<Map.Entry<View, TextView>> entrySet = mTvTime.entrySet();
            for (Map.Entry<View, TextView> viewTextViewEntry : entrySet) {
                // Every registered label shows the same formatted remaining time.
                viewTextViewEntry.getValue().setText(BGATimeUtil.formatTime(millisUntilFinished));
            }

        }

        @Override
        public void onFinish() {
            // Removing the expired banner and notifying the banner view shrinks the page set; if
            // the list is then empty, isShow becomes true.
            getData().remove(mBannerBean);
            mBannerView.notifyDataSetChanged();

            Bundle bundle = new Bundle();
            boolean isShow;
            if (getData().size() == 0) {
                isShow = true;
            } else {
                isShow = false;
            }
            bundle.putBoolean("isShow", isShow);

            // Cleared so that destroyItem stops forwarding to a finished timer.
            mRunable = null;
        }
    }
}
