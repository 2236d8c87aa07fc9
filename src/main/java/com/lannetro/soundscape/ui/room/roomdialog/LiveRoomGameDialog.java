/*
 * Builds the bottom sheet of a live room, which lists H5 games in one five-column grid and extra
 * room actions in a second. The game list is not passed in. It arrives through a LiveBus
 * subscription registered in the constructor, and every click path clears it when closing the
 * sheet, so the next non-empty event fills it again. Tapping a game records a statistics event and
 * opens it in LiveRoomH5ContainerActivity. Tapping an extra action closes the sheet and then posts
 * an event or opens a screen. An optional countdown writes the remaining time into one named
 * game's cell.
 */
package com.lannetro.soundscape.ui.room.roomdialog;

import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lannetro.soundscape.R;
import com.lannetro.soundscape.app.api.roomapi.RoomUrl;
import com.lannetro.soundscape.app.base.AppMemContext;
import com.lannetro.soundscape.app.base.BaseDialog;
import com.lannetro.soundscape.app.base.MyDialogFragment;
import com.lannetro.soundscape.app.web.LiveRoomH5ContainerActivity;
import com.lannetro.soundscape.app.web.ShowWebActivity;
import com.lannetro.soundscape.app.web.WebUrls;
import com.lannetro.soundscape.cc.CcProxy;
import com.lannetro.soundscape.data.entity.GameInfoEntity;
import com.lannetro.soundscape.data.entity.RoomInfoEntity;
import com.lannetro.soundscape.event.LiveBus;
import com.lannetro.soundscape.sp.AppLocalContext;
import com.lannetro.soundscape.ui.room.roomadapter.LiveRoomGameAdapter;
import com.lannetro.soundscape.ui.room.roomadapter.LiveRoomMoreAdapter;
import com.lannetro.soundscape.ui.room.roomentity.GameInfoMoreEntity;
import com.lannetro.soundscape.utils.RoomEventUtil;
import com.lannetro.soundscape.utils.RxTimer;
import com.lannetro.soundscape.utils.StatisticsUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 直播间游戏框
 */
public class LiveRoomGameDialog {

    public static class Builder extends MyDialogFragment.Builder<Builder> implements
            View.OnClickListener,
            BaseQuickAdapter.OnItemClickListener {

        /**
         * May be null; the launch intent then carries a room id of -1.
         */
        private final RoomInfoEntity mRoomInfoEntity;
        /**
         * Backing list for the extra-actions grid. Click positions index into it, so it must stay
         * identical to the adapter's data.
         */
        private final ArrayList<GameInfoMoreEntity> moreDataList;
        private final RecyclerView rvPlatform;
        private final RecyclerView moreRvPlatform;
        private final LiveRoomGameAdapter mAdapter;
        private final LiveRoomMoreAdapter mMoreAdapter;
        private TextView tv_title;
        private RxTimer mRxTime;
        /**
         * Last URL built for the 捕鱼 game, including the user's uid and token query parameters.
         */
        private String mGameUrl;

        public Builder(FragmentActivity activity, RoomInfoEntity roomInfo) {
            super(activity);
            // Each entry pairs a display name and icon with a play type string, which the click
            // switch below dispatches on.
            List<GameInfoMoreEntity> moreList =
                    Arrays.asList(
                            new GameInfoMoreEntity("发福袋", R.mipmap.ic_lucky_bag_send, "sendRedPack"),
                            new GameInfoMoreEntity("装扮中心", R.mipmap.live_room_more_play_dress_up, "dressUpCenter"),
                            new GameInfoMoreEntity("全服广播", R.mipmap.bg_send_hom, "broadcast")
                    );
            moreDataList = new ArrayList<>(moreList);
            //订阅游戏列表事件
            registerEnvent();
            setContentView(R.layout.dialog_live_room_game);
            setAnimStyle(R.style.BottomAnimStyle);
            setGravity(Gravity.BOTTOM);
            setBackgroundDimEnabled(true);

            rvPlatform = findViewById(R.id.rv_platform);
            moreRvPlatform = findViewById(R.id.more_rv_platform);
            tv_title = findViewById(R.id.tv_title);
            mAdapter = new LiveRoomGameAdapter();
            mMoreAdapter = new LiveRoomMoreAdapter();
            mAdapter.setRoomInfo(roomInfo);
            rvPlatform.setLayoutManager(new GridLayoutManager(getContext(), 5));
            moreRvPlatform.setLayoutManager(new GridLayoutManager(getContext(), 5));
            rvPlatform.setAdapter(mAdapter);
            moreRvPlatform.setAdapter(mMoreAdapter);
            // With no item animator, the per-tick partial updates from the countdown do not play
            // change animations.
            rvPlatform.setItemAnimator(null);
            mAdapter.setOnItemClickListener(this);
            this.mRoomInfoEntity = roomInfo;
            mRxTime = new RxTimer();
            // When the local flag is off, the lucky-bag entry is removed by name before the list
            // reaches the adapter, so click positions still match moreDataList.
            if (!AppLocalContext.INSTANCE.getIsShowRedPackState()) {
                for (int i = 0; i < moreDataList.size(); i++) {
                    GameInfoMoreEntity moreEntity = moreDataList.get(i);
                    if ("发福袋".equals(moreEntity.getPlayName())) {
                        moreDataList.remove(moreEntity);
                    }
                }
            }
            mMoreAdapter.setNewData(moreDataList);
            mMoreAdapter.setOnItemClickListener((quickAdapter, view, position) -> {
                // Each branch dismisses first and empties the game list, then triggers its action.
                // Broadcast posts the trumpet dialog event, sendRedPack posts the red envelope
                // event, dressUpCenter opens the dress store and missionCenter opens the task
                // center page. A play type with no matching case does nothing and leaves the sheet
                // open.
                String playType = moreDataList.get(position).getPlayType();
                switch (playType) {
                    case "broadcast":
                        dismiss();
                        clearGameListData();
                        LiveBus.getDefault().postEvent(RoomEventUtil.EVENT_UI_SHOW_TRUMPET_DIALOG, true);
                        break;
                    case "sendRedPack":
                        dismiss();
                        clearGameListData();
                        LiveBus.getDefault().absPostEvent(RoomUrl.aRedEnvelopeDialogSendRoomRedEnvelopKey, true);
                        break;
                    case "dressUpCenter":
                        dismiss();
                        clearGameListData();
                        CcProxy.startDressStoreActivity();
                        break;
                    case "missionCenter": {
                        //任务中心
                        dismiss();
                        clearGameListData();
                        ShowWebActivity.start(AppMemContext.currentActivity, WebUrls.WEBURL_TASK_CENTER_PG, false);
                        break;
                    }

                }

            });

        }


        private void registerEnvent() {
            LiveBus.getDefault().absSubscribe(RoomEventUtil.EVENT_GAME_LIST, List.class).observe(getActivity(), new Observer<List>() {
                @Override
                public void onChanged(List list) {
                    // Only the first non-empty list is added, while the adapter is still empty.
                    // Later lists are ignored until clearGameListData empties the adapter. A null
                    // or empty list only hides the title and keeps any games already shown.
                    if (list != null && list.size() > 0) {
                        //游戏列表有数据，也要是第一次有数据
                        if (mAdapter.getData() == null || mAdapter.getData().size() == 0) {
                            tv_title.setVisibility(View.VISIBLE);
                            mAdapter.addData(list);
                        }
                    } else {
                        //游戏列表无数据
                        tv_title.setVisibility(View.GONE);
                    }

                }
            });
        }


        /**
         * Each tick looks up the 蓄力飞镖 row again, so the countdown follows that game if the list is
         * refilled, and the update is skipped when the game is absent. The payload of 1 lets the
         * adapter rebind just the time instead of the whole cell.
         */
        public void startCountDownTime(int time) {
            mRxTime.rxCountdown(time, new RxTimer.IRxActionListener() {
                @Override
                public void action(long number) {
                    if (getPosition() != -1) {
                        mAdapter.getData().get(getPosition()).setTime(number + "");
                        mAdapter.notifyItemChanged(getPosition(), 1);
                    }


                }
            });
        }


        /**
         * Scans in order and returns the first row whose game name is 蓄力飞镖, or -1 if there is
         * none. For rows [A, 蓄力飞镖, B] it returns 1.
         */
        public int getPosition() {
            for (int i = 0; i < mAdapter.getData().size(); i++) {
                if (TextUtils.equals(mAdapter.getItem(i).getGame_name(), "蓄力飞镖")) {
                    return i;
                }
            }
            return -1;
        }


        @Override
        public BaseDialog getDialog() {
            return super.getDialog();
        }


        @Override
        public void onClick(View view) {
            dismiss();
            clearGameListData();
        }

        /**
         * Stops the countdown and releases the timer, then empties the game list.
         */
        public void cancel() {
            if (mRxTime != null) {
                mRxTime.cancel();
                mRxTime = null;
            }
            clearGameListData();
        }

        private void clearGameListData() {
            mAdapter.setNewData(null);
        }


        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            dismiss();
            // The entity is read before clearGameListData empties the adapter, because after
            // clearing that position no longer holds it.
            GameInfoEntity entity = (GameInfoEntity) adapter.getItem(position);
            clearGameListData();
            // Known game names map to fixed statistics event codes; any other game sends no event.
            if (TextUtils.equals(entity.getGame_name(), "蓄力飞镖")) {
                StatisticsUtil.tomataEevent("D35");
            } else if (TextUtils.equals(entity.getGame_name(), "砸金蛋")) {
                StatisticsUtil.tomataEevent("D37");
            } else if (TextUtils.equals(entity.getGame_name(), "大航海")) {
                StatisticsUtil.tomataEevent("D34");
            } else if (TextUtils.equals(entity.getGame_name(), "动感足球")) {
                StatisticsUtil.tomataEevent("D32");
            }
            startH5GameActivity(entity);
        }

        private void startH5GameActivity(GameInfoEntity item) {
            Intent intent = new Intent(getActivity(), LiveRoomH5ContainerActivity.class);
            intent.putExtra("title", item.getGame_name());
            intent.putExtra("isGame", true);
            intent.putExtra("gameType", item.getGame_type());

            intent.putExtra("show_type", item.getShow_type());
            if (mRoomInfoEntity != null) {
                intent.putExtra("roomId", mRoomInfoEntity.getRid());
            } else {
                intent.putExtra("roomId", -1);
            }
            // Nothing launches unless both the URL and the name are non-empty, yet the sheet has
            // already been dismissed by this point.
            if (!TextUtils.isEmpty(item.getGame_url()) && !TextUtils.isEmpty(item.getGame_name())) {
                // The 捕鱼 game gets extra query parameters carrying the current user's uid and
                // token, plus a fish flag.
                if (TextUtils.equals(item.getGame_name(), "捕鱼")) {
                    mGameUrl = item.getGame_url() + "?s=syu&unid=" + AppMemContext.getUserEntiry().getUid() + "&gid=55&token=" + AppMemContext.getUserEntiry().getToken() + "&sub_chid=3370";
                    intent.putExtra("url", mGameUrl);
                    intent.putExtra("fish", true);
                } else {
                    intent.putExtra("url", item.getGame_url() + "");
                }

                intent.putExtra("appName", item.getGame_name());

                getActivity().startActivity(intent);
                // Called right after startActivity so that the bottom-in and bottom-out animations
                // apply to this transition.
                getActivity().overridePendingTransition(R.anim.activity_games_bottom_in,
                        R.anim.activity_games_bottom_out);
                // Set only after a launch has actually happened.
                AppMemContext.isShowChargeWindow = true;
            }
        }
    }
}
