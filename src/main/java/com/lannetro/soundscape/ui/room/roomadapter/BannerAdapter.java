/*
 * Supplies the pages of a banner view from IBanner items, casts each one to the utility BannerBean
 * and loads its icon into one shared item layout. setNewData refills the list the adapter already
 * holds instead of swapping in a new one. An inner CountDownTimer can update time labels on
 * several pages, keyed by page view, and lowers the bean's time on each tick. When it finishes, it
 * zeroes that time, removes the banner and refreshes the banner view, and destroyItem drops a
 * page's label from the timer.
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
import com.lannetro.soundscape.data.entity.IBanner;
import com.lannetro.soundscape.picture.ImageLoader;
import com.lannetro.soundscape.ui.room.roomview.BannerView;
import com.lannetro.soundscape.utils.BGATimeUtil;
import com.lannetro.soundscape.utils.BannerBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class BannerAdapter extends BaseAdapter<IBanner> {
    private final BannerView mBannerView;
    /**
     * Current countdown, or null; it is checked before a destroyed page is forwarded to it, and
     * reset in onFinish.
     */
    private BannerCountDownTimer mRunable = null;


    public BannerAdapter(List<IBanner> data, Context context, BannerView bannerView) {
        super(data, context);
        mBannerView = bannerView;
    }

    public void setNewData(List<IBanner> data) {
        // The held list is cleared and refilled in place. A null argument simply leaves it empty.
        getData().clear();
        if (data != null) {
            getData().addAll(data);
        }
        // Runs even for null input, so an emptied pager is redrawn.
        notifyDataSetChanged();
    }

    @Override
    protected int getType(int position) {
        IBanner iBanner = getData().get(position);
        // Returns the item's own type, but every type maps to the same layout below.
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
        // Only BannerBean items are valid here; any other IBanner fails the cast.
        BannerBean bannerBeans = (BannerBean) bannerBean;
        ImageLoader.getInstance().loadImgWithoutDefault(mContext, bannerBeans.icon, ivImg);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
        if (mRunable != null) {
            // The page root view is the key the timer uses, so removing it stops ticks into a
            // detached page.
            mRunable.destroyTextView((View) object);
        }
    }

    private class BannerCountDownTimer extends CountDownTimer {
        /**
         * One label per page view, so a banner drawn on several pages is updated everywhere at
         * once.
         */
        private final HashMap<View, TextView> mTvTime = new HashMap<>();
        private final BannerBean mBannerBean;

        public BannerCountDownTimer(long millisInFuture, long countDownInterval, TextView textView, View view, BannerBean bannerBean) {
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
                viewTextViewEntry.getValue().setText(BGATimeUtil.formatTime(millisUntilFinished));
            }
            // The bean's time drops by one per tick, whatever the tick interval is; with a 1000 ms
            // interval it stays in step with seconds.
            mBannerBean.setTime(mBannerBean.getTime() - 1);
        }

        @Override
        public void onFinish() {
            // Zeroed before removal, so any other holder of the same bean sees it as expired.
            mBannerBean.setTime(0);
            getData().remove(mBannerBean);
            // Refreshes the banner view itself, which then rebuilds its pages from the shortened
            // list.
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
