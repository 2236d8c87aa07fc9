/*
 * Builds a bottom-anchored share sheet that lays its share targets out in one grid row and reports
 * the chosen target through LiveBus. The constructor fills data with two ShareBean entries and
 * hands them to LiveRoomShareAdapter. It then routes both the cancel click and item taps back to
 * the builder itself. Callers set an event key with setEvent, because onItemClick posts the tapped
 * entry's Platform under that key. onItemClick itself does not dismiss the sheet; only the cancel
 * handler does.
 */
package com.lannetro.soundscape.dialog;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lannetro.soundscape.R;
import com.lannetro.soundscape.app.base.BaseDialog;
import com.lannetro.soundscape.app.base.MyDialogFragment;
import com.lannetro.soundscape.event.LiveBus;
import com.lannetro.soundscape.ui.adpter.LiveRoomShareAdapter;
import com.lannetro.soundscape.ui.fragment.minefragment.entity.Platform;
import com.lannetro.soundscape.ui.fragment.minefragment.entity.ShareBean;

import java.util.ArrayList;
import java.util.List;

public class CommonShareDialog {
    public static class Builder extends MyDialogFragment.Builder<Builder> implements View.OnClickListener, BaseQuickAdapter.OnItemClickListener {
        private final RecyclerView rvPlatform;
        private final TextView tvCancle;
        final List<ShareBean> data = new ArrayList<>();
        private final LiveRoomShareAdapter mAdapter;
        private String mEventKey;
        private final TextView mTvTitle;

        public Builder(FragmentActivity activity) {
            super(activity);
            setContentView(R.layout.dialog_live_room_share);
            setAnimStyle(R.style.BottomAnimStyle);
            setGravity(Gravity.BOTTOM);
            setBackgroundDimEnabled(true);
            rvPlatform = findViewById(R.id.rv_platform);
            tvCancle = findViewById(R.id.tv_cancel);
            mTvTitle = findViewById(R.id.tv_title);
            // initShareData must run before the GridLayoutManager is built, because the span count
            // is data.size(). With two entries both targets share one row, while an empty list
            // would give a span count of 0, which GridLayoutManager rejects with an
            // IllegalArgumentException.
            initShareData();
            mAdapter = new LiveRoomShareAdapter(getContext());
            rvPlatform.setLayoutManager(new GridLayoutManager(getContext(),data.size()));
            rvPlatform.setAdapter(mAdapter);
            rvPlatform.setItemAnimator(null);
            mAdapter.addData(data);
            tvCancle.setOnClickListener(this);
            mAdapter.setOnItemClickListener(this);
        }

        /**
         * An empty or null title is ignored, so the layout's own title text stays.
         */
        public Builder setTitle(String title) {
            if (!TextUtils.isEmpty(title)) {
                mTvTitle.setText(title);
            }
            return this;
        }

        public Builder setEvent(String eventKey) {
            mEventKey = eventKey;
            return this;
        }
        private void initShareData() {
            data.add(new ShareBean(R.mipmap.live_room_icon_wechat, getString(R.string.share_platform_wechat), Platform.WECHAT,false));
            data.add(new ShareBean(R.mipmap.live_room_icon_circle_of_friends, getString(R.string.share_platform_friend_wechat), Platform.CIRCLE,false));

        }



        @Override
        public BaseDialog getDialog() {
            return super.getDialog();
        }

        @Override
        public void onClick(View view) {
            // Only the cancel view is registered with this listener, so every click here means
            // cancel. The dialog is dismissed directly when one exists, otherwise through the
            // builder's dismiss().
            if (getDialog() != null) {
                getDialog().dismiss();
            } else {
                dismiss();
            }
        }

        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            // position indexes data, the same entries given to the adapter, so the posted Platform
            // matches the tapped cell.
            LiveBus.getDefault().absPostEvent(mEventKey, data.get(position).getSharePlatform());
        }
    }
}
