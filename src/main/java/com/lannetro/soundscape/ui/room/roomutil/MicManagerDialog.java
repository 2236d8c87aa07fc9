/*
 * Builds a bottom-sheet dialog that lets a room host manage voice seats on two swipeable pages:
 * pending requests to take a seat, and the list of occupied seats. The Builder inflates both pages
 * into a ViewPager and subscribes to LiveBus events tied to the activity's lifecycle. It turns
 * clicks into RoomViewModel requests, and their results come back as those events. Outside code
 * supplies the view model through setViewModel and pushes socket updates through addApplyMic,
 * removeApplyMic and updateUserMicStatus. Seat state lives in onlineMicEntities and in the mute
 * list held by MicManagerAdapter, and destroy() cancels delayed work and drops these references.
 */
package com.lannetro.soundscape.ui.room.roomutil;

import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lannetro.soundscape.R;
import com.lannetro.soundscape.app.base.AppMemContext;
import com.lannetro.soundscape.app.base.BaseDialog;
import com.lannetro.soundscape.app.base.BaseResponse;
import com.lannetro.soundscape.app.base.MyDialogFragment;
import com.lannetro.soundscape.data.entity.OnlineMicEntity;
import com.lannetro.soundscape.data.entity.RoomInfoEntity;
import com.lannetro.soundscape.dialog.ToastUtil;
import com.lannetro.soundscape.event.LiveBus;
import com.lannetro.soundscape.ui.adpter.ApplyMicAdapter;
import com.lannetro.soundscape.ui.fragment.recommend.RoomViewModel;
import com.lannetro.soundscape.ui.room.agora.AgoraManager;
import com.lannetro.soundscape.ui.room.agora.IClientRoleListener;
import com.lannetro.soundscape.ui.room.roomadapter.MicManagerAdapter;
import com.lannetro.soundscape.ui.room.roomadapter.RoomListViewPagerAdapter;
import com.lannetro.soundscape.ui.room.roomentity.ApplyMicEntity;
import com.lannetro.soundscape.ui.room.roomentity.MicListEntity;
import com.lannetro.soundscape.ui.room.roomentity.MicMuteStatusEntity;
import com.lannetro.soundscape.ui.room.roomentity.P2PMsgBodyEntity;
import com.lannetro.soundscape.ui.room.roomentity.P2RoomMsgBodyEntity;
import com.lannetro.soundscape.utils.AntiShakeUtils;
import com.lannetro.soundscape.utils.AppUtils;
import com.lannetro.soundscape.utils.RoomEventUtil;
import com.lannetro.soundscape.utils.UiUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The fragment adds no members of its own; all behaviour sits in the nested Builder.
 */
public class MicManagerDialog extends DialogFragment {

    /**
     * Acts as the dialog builder, as the page listener of its own ViewPager, and as the click
     * listener for the two tab labels, the clear button and the auto-seat switch.
     */
    public static final class Builder extends MyDialogFragment.Builder<Builder> implements ViewPager.OnPageChangeListener, View.OnClickListener {
        private static final String TAG = "MicManagerDialog";


        /**
         * Codes that updateUserMicStatus switches on to pick which seat change a room message
         * carries; any other value is ignored.
         */
        private static final int UPDATE_TYPE_MUTE = 1;
        private static final int UPDATE_TYPE_UNMUTE = 2;
        private static final int UPDATE_TYPE_KICK = 3;
        private static final int UPDATE_TYPE_UP_MIC = 4;
        private static final int UPDATE_TYPE_CHANGE_MIC = 5;

        /**
         * Delay in milliseconds before updateApplyList logs the request count a second time.
         */
        private static final int CLEAR_APPLY_DELAY = 3_000;

        /**
         * Seat rows last taken from the server mic list, shared with MicManagerAdapter through
         * setNewData. Position 0 is treated as the host seat by the mute handling. The field is
         * reassigned rather than refilled on each update, and it is null after destroy().
         */
        private List<OnlineMicEntity> onlineMicEntities = new ArrayList<>();

        /**
         * Request list last received from the server; updateApplyList hands this same list object
         * to the apply adapter.
         */
        private List<ApplyMicEntity.ListBean> applyEntities = new ArrayList<>();
        private List<View> mViewList;
        private TextView mTvApply, mTvMicManager;
        private ViewPager mViwPager;
        /**
         * Kept in step with the pager: onClick writes it before moving the pager, and
         * onPageSelected writes it after a swipe.
         */
        private int currentPage = 0;//0申请列表   1麦位管理
        private View mViewApply, mViewMicManager;
        private RoomViewModel mViewModel;
        private ApplyMicAdapter mApplyMicAdapter;
        private RoomListViewPagerAdapter listViewPagerAdapter;
        private RecyclerView mRvApply, mRvMicManager;
        private Switch mSwSetting;
        private View mNoResult;
        private TextView mNoTvTitle;

        private LinearLayout mLlAutoUpMic;
        /**
         * Seat row last clicked on its mic-status icon; handleHostMicStatusChange reads its mute
         * flag to decide which way to toggle.
         */
        private OnlineMicEntity selectEntiry;
        private int mPosition = -1;
        /**
         * Seat row of the last mute toggle; handleMuteResult only applies a result when this is 0,
         * the host seat. -1 means no toggle has happened yet.
         */
        private int mMutePosition = -1;
        /**
         * Minimum gap in milliseconds passed to UiUtil.isNotClickable in checkClickValid.
         */
        private static final int CLICK_DELAY_TIME = 200;
        private int type = 0;//1允许上麦  2取消上麦
        /**
         * Written just before the host mute request is sent, so the result handler knows which
         * state to copy into row 0 when the server answers.
         */
        private int isMute = -1;//-1默认  0 开麦  1封麦
        private MicManagerAdapter mMicManagerAdapter;
        private Handler mHandler;
        /**
         * Set by destroy() so that a delayed callback already running can bail out instead of
         * touching released adapters.
         */
        private boolean mIsDestroyed = false;
        private ImageView clearApply;

        /**
         * Toggles audio for the clicked seat. Row 0 is the host and goes through the local audio
         * engine. Other rows read the mute list at position minus one, so row 3 reads entry 2.
         * They send setMicMute with operation 1 when that entry's anchor-mute flag is 0, and 0
         * otherwise.
         */
        private  void handleMicStatusClick(int position) {
            // Passing null skips the per-view anti-shake test, so only the global click gap
            // applies here.
            if (!checkClickValid(null)) {
                ToastUtil.showToast("点击过于频繁，请稍后再试噢~");
                return;
            } else {
                mMutePosition = position;
                selectEntiry = mMicManagerAdapter.getItem(mMutePosition);
                if (selectEntiry != null) {
                    if (mViewModel != null) {
                        // The host's own seat changes the local stream first instead of asking the
                        // server to mute a seat.
                        if (mMutePosition == 0) {
                            handleHostMicStatusChange();
                        }else {

                            List<MicMuteStatusEntity> muteList = mMicManagerAdapter.getMuteList();
                            // The mute list holds no entry for the host, hence the offset by one;
                            // a row beyond its end sends nothing.
                            if (muteList != null && mMutePosition -1 < muteList.size()) {
                                MicMuteStatusEntity entity = muteList.get(mMutePosition -1);
                                //判断当前麦位主播是否是静音状态
                                int operateType = entity.getIsAnchorMute()==0? 1: 0;
                                //开闭麦
                                mViewModel.setMicMute(mViewModel.mRid, entity.getMicNum(), operateType);

                            }
                        }
                    }
                }
            }

        }

        /**
         * Flips the host's microphone locally first and reports the new state to the server only
         * when the engine call returns a non-negative code. A negative code shows a failure toast
         * and leaves isMute as it was, so a later result event keeps the old state.
         */
        private void handleHostMicStatusChange() {
            if (selectEntiry.getIsMute() == 1) {
                //主播开麦
                if (AgoraManager.getInstance().setMuteLocalAudioStream(false) >= 0) {
                    // Recorded before the request, so handleMuteResult can set row 0 once the
                    // server confirms.
                    isMute = 0;
                    mViewModel.getHostChangeMicVoice(mViewModel.mRid, 0);
                } else {
                    ToastUtil.showToast("开麦失败，请重试");
                }
            } else if (AgoraManager.getInstance().setMuteLocalAudioStream(true) >= 0) {
                //主播静音
                isMute = 1;
                mViewModel.getHostChangeMicVoice(mViewModel.mRid, 1);
            } else {
                ToastUtil.showToast("静音失败，请重试");
            }
        }

        /**
         * Takes the person off the clicked seat. If the seat holds the current user, a pre-down
         * request is sent and handlePreDownMic finishes the change once the server answers. Any
         * other occupant is kicked by uid.
         */
        private void handleMicCloseClick(int position) {
            if (!checkClickValid(null)) {
                ToastUtil.showToast("点击过于频繁，请稍后再试噢~");
                return;
            } else {
                OnlineMicEntity item = mMicManagerAdapter.getItem(position);
                if (item != null && mViewModel != null) {
                    if (isSelfMic(item)) { // 判断下麦者是自己 申请下麦主播自己下麦的场景
                        LogUtils.d(TAG, "申请下麦请求");
                        mViewModel.getPreDownMic(RoomEventUtil.EVENT_LIVE_HOST_PRE_DOWN_MIC,mViewModel.mRid);
                    } else {// 主播踢用户下麦
                        LogUtils.d(TAG, "踢用户下麦");
                        // Integer.parseInt throws NumberFormatException when the uid is not a
                        // plain decimal integer.
                        mViewModel.getApplyKickMic(mViewModel.mRid, Integer.parseInt(item.getUid()));
                    }
                }
            }
        }

        /**
         * Sets up a bottom-anchored, dimmed dialog, then wires subscriptions and views. The
         * handler must exist before any request-list update posts to it.
         */
        public Builder(FragmentActivity activity) {
            super(activity);
            Builder builder = Builder.this;
            builder.setContentView(R.layout.dialog_mai_order_apply_mic);
            builder.setAnimStyle(R.style.BottomAnimStyle);
            builder.setGravity(Gravity.BOTTOM);
            builder.setBackgroundDimEnabled(true);
            // The no-argument Handler binds to the looper of the constructing thread, so delayed
            // posts run on that thread.
            mHandler = new Handler();
            initialize(activity);
        }

        /**
         * Runs once per builder; subscriptions are made before the views are looked up.
         */
        private void initialize(FragmentActivity activity) {
            initDataObservers(activity);
            initView();
        }

        /**
         * Binds each subscription to the lifecycle owner found for the activity. When none is
         * found, nothing is subscribed, and the dialog never sees any server result.
         */
        private void initDataObservers(FragmentActivity activity) {

            final LifecycleOwner lifecycleOwner = AppUtils.getLifecycleOwner(activity);
            if (lifecycleOwner == null) {
                return;
            }
            //清空申请上麦
            LiveBus.getDefault().absSubscribe(RoomEventUtil.EVENT_HOST_CLEAR_APPLY_MIC, BaseResponse.class).observe(lifecycleOwner, this::handleClearApplyResult);
            //更新麦位管理
            LiveBus.getDefault().absSubscribe(RoomEventUtil.EVENT_LIVE_HOST_GET_MIC_LIST, MicListEntity.class).observe(lifecycleOwner, this::handleMicListUpdate);
            //更新申请上麦
            LiveBus.getDefault().absSubscribe(RoomEventUtil.EVENT_LIVE_LIST_APPLY_MIC, ApplyMicEntity.class).observe(lifecycleOwner, this::handleApplyMicUpdate);
            //麦位音量
            LiveBus.getDefault().subscribe(RoomEventUtil.EVENT_LIVE_HOST_CHANGE_MIC_VOICE, BaseResponse.class)
                    .observe(lifecycleOwner, response -> {
                        // 麦位音量处理逻辑（当前为空实现）
                    });
            //麦位禁言
            LiveBus.getDefault().subscribe(RoomEventUtil.EVENT_LIVE_SET_USER_MUTE_MIC, BaseResponse.class).observe(lifecycleOwner, this::handleMuteResult);
            //允许上麦
            LiveBus.getDefault().subscribe(RoomEventUtil.EVENT_LIVE_ALLOW_UP_MIC, BaseResponse.class).observe(lifecycleOwner, this::handleAllowUpMicResult);
            //下麦操作
            LiveBus.getDefault().absSubscribe(RoomEventUtil.EVENT_LIVE_HOST_PRE_DOWN_MIC, P2PMsgBodyEntity.class).observe(lifecycleOwner, this::handlePreDownMic);
            // Result of the auto-seat switch request; see handleAutoUpMicResult for how a missing
            // result is undone.
            LiveBus.getDefault().absSubscribe(RoomEventUtil.EVENT_AUTO_UP_MIC, BaseResponse.class).observe(lifecycleOwner, this::handleAutoUpMicResult);

        }








        /**
         * Only shows the server's message; the request list itself is emptied elsewhere, for
         * example by clearApplyMic.
         */
        private void handleClearApplyResult(BaseResponse response) {
            if (response == null || TextUtils.isEmpty(response.getMessage())) {
                return;
            }
            ToastUtil.showToast(response.getMessage());
        }

        /**
         * Refreshes the seat rows, then the page layout, because whether the auto-seat panel
         * covers the pager depends on the switch and the current page.
         */
        private void handleMicListUpdate(MicListEntity entity) {
            if (entity != null) {
                updateMicManager(entity);
                changePageStatus();
            }
        }

        /**
         * A missing or empty list shows the empty view with its title and resets the tab count to
         * 0. The adapter data is left untouched in that case.
         */
        private void handleApplyMicUpdate(ApplyMicEntity data) {
            final boolean hasValidList = data != null && data.getList() != null && !data.getList().isEmpty();
            if (hasValidList) {
                mRvApply.setVisibility(View.VISIBLE);
                mNoResult.setVisibility(View.GONE);
                updateApplyList(data);
            } else {
                mRvApply.setVisibility(View.GONE);
                mNoResult.setVisibility(View.VISIBLE);
                mNoTvTitle.setText("暂无用户申请上麦");
                updateApplyAmount(0);
            }
        }

        /**
         * Only a result that follows a host seat toggle is applied here; results for other seats
         * change nothing in this dialog.
         */
        private void handleMuteResult(BaseResponse response) {
            if (response == null || mMutePosition != 0 || mMicManagerAdapter == null) {
                return;
            }
            handleHostMuteResult();
        }

        /**
         * Copies the host's new state into row 0 and into the view model's host entry, using
         * isMute as recorded when the request was sent. Unmuting marks the host as speaking, and
         * muting clears that mark.
         */
        private void handleHostMuteResult() {
            final OnlineMicEntity hostMic = mViewModel != null ? mViewModel.getHostMic() : null;
            if (hostMic == null || mMicManagerAdapter.getData().isEmpty()) {
                return;
            }

            if (isMute == 0) {
                mMicManagerAdapter.getData().get(0).setIsMute(0);
                mMicManagerAdapter.notifyDataSetChanged();
                mMicManagerAdapter.getData().get(0).setSpeak(true);
                hostMic.setIsMute(0);
            } else {
                mMicManagerAdapter.getData().get(0).setIsMute(1);
                mMicManagerAdapter.getData().get(0).setSpeak(false);
                mMicManagerAdapter.notifyDataSetChanged();
                hostMic.setIsMute(1);
            }
        }

        /**
         * Shows the server message if there is one. Code 511 adds a second toast saying the user
         * is not in the room.
         */
        private void handleAllowUpMicResult(BaseResponse response) {
            if (response == null) {
                return;
            }
            if (!TextUtils.isEmpty(response.getMessage())) {
                ToastUtil.showToast(response.getMessage());
            }
            if (response.getCode() == 511) {
                ToastUtil.showToast("用户不在房间");
            }
        }


        /**
         * Runs after the server accepts the user's own request to leave a seat, and asks
         * AgoraManager to change the client role with false. The role-changed callback reports
         * back with 1, but only when the message's seat is the text "0" (the host). The
         * call-result callback always reports back with 2.
         */
        private void handlePreDownMic(P2PMsgBodyEntity p2PMsgBodyEntiry) {
            if (p2PMsgBodyEntiry != null && mViewModel != null) {
                LogUtils.d(TAG, "申请下麦成功");
                             AgoraManager.getInstance().setClientRole(false, new IClientRoleListener() {

                    @Override
                    public void onClientRoleChanged(int oldRole, int newRole) {
                        // Compared as text, so only exactly "0" matches; "00" or " 0" would not.
                        if (TextUtils.equals(p2PMsgBodyEntiry.getMicNum(), "0")) {//只有0号麦位(主播)才发送下麦响应
                            LogUtils.d(TAG, "onClientRoleChanged 下麦成功响应");
                            mViewModel.downResponseMic(RoomEventUtil.EVENT_DOWN_MIC, 1);
                        }
                    }

                    @Override
                    public void onCallResult(int callResult) {
                        LogUtils.d(TAG, "onCallResult 下麦成功响应");
                        mViewModel.downResponseMic(RoomEventUtil.EVENT_DOWN_MIC, 2);
                    }

                });
            }
        }

        /**
         * A null response undoes the switch. Otherwise the message is shown and the layout
         * refreshed, since the switch decides whether the auto-seat panel hides the pager.
         */
        private void handleAutoUpMicResult(BaseResponse response) {
            if (response == null) {
                // The click has already toggled the switch, so toggling it again restores the
                // state from before the click.
                mSwSetting.setChecked(!mSwSetting.isChecked());
            } else {
                ToastUtil.showToast(response.getMessage());
                changePageStatus();
            }
        }

        /**
         * Replaces the request list with the server's list and updates the tab count. Clearing
         * first empties the list object the adapter held until setNewData swaps in the new one.
         */
        private void updateApplyList(ApplyMicEntity entiry) {
            if (entiry != null && entiry.getList() != null) {
                applyEntities.clear();
                applyEntities = entiry.getList();
                if (mApplyMicAdapter != null) {
                    mApplyMicAdapter.setNewData(applyEntities);
                    updateApplyAmount(applyEntities.size());
                    LogUtils.d(TAG, "接口申请人数: " + mApplyMicAdapter.getData().size());

                    // 销毁后不再执行
                    mHandler.postDelayed(() -> {

                        // destroy() removes pending posts, but this flag also covers a run that
                        // got past that, because the adapter read below is nulled by destroy().
                        if (mIsDestroyed) return;

                        LogUtils.d(TAG, "接口申请人数三秒后: " + mApplyMicAdapter.getData().size());
                    }, CLEAR_APPLY_DELAY);
                }
            }
        }

        /**
         * Takes the server's seat list as the working list and gives the adapter both it and the
         * mute list. The mute list is set first, so the rebind triggered by setNewData sees both.
         */
        private void updateMicManager(MicListEntity entiry) {
            if (entiry != null && entiry.getMiclist() != null) {
                onlineMicEntities.clear();
                onlineMicEntities = entiry.getMiclist();
                LogUtils.d(TAG, "updateMicManager: " + "麦位数量: " + onlineMicEntities.size());
                if (mMicManagerAdapter != null) {
                    mMicManagerAdapter.setMuteList(entiry.getMuteList());
                    mMicManagerAdapter.setNewData(onlineMicEntities);
                }
            }
        }

        /**
         * Order matters: views must be found before the recycler views and pager are set up, and
         * listeners come last because they attach to the adapters.
         */
        private void initView() {
            mViewList = new ArrayList<>();
            findViews();
            initApplyRecyclerView();
            initMicManagerRecyclerView();
            initViewPager();
            setListeners();
        }

        /**
         * Both pages are inflated without a parent so the pager adapter can attach them later. A
         * failed inflation or a missing content view stops construction with
         * IllegalStateException.
         */
        private void findViews() {
            mViewApply = View.inflate(getContext(), R.layout.dialog_up_mic_apply_recycler, null);
            if (mViewApply == null) {
                throw new IllegalStateException("Failed to inflate dialog_up_mic_apply_recycler layout");
            }

            mViewMicManager = View.inflate(getContext(), R.layout.common_recycler_list_no_titlebar, null);
            if (mViewMicManager == null) {
                throw new IllegalStateException("Failed to inflate common_recycler_list_no_titlebar layout");
            }

            View contentView = getContentView();
            if (contentView == null) {
                throw new IllegalStateException("Dialog content view is null");
            }

            mTvApply = contentView.findViewById(R.id.tv_mic_apply);
            mTvMicManager = contentView.findViewById(R.id.tv_mic_manager);
            mViwPager = contentView.findViewById(R.id.vp_mic);
            mLlAutoUpMic = contentView.findViewById(R.id.ll_auto_mic);


            // These ids are looked up inside the page layouts, not the dialog content. Both pages
            // contain rv_list, so each lookup must go through its own page view.
            clearApply = mViewApply.findViewById(R.id.clearApply);
            mSwSetting = mViewMicManager.findViewById(R.id.sw_common_set);
            mRvApply = mViewApply.findViewById(R.id.rv_list);
            mNoResult = mViewApply.findViewById(R.id.no_result);
            mNoTvTitle = mViewApply.findViewById(R.id.tv_empty_layout);
            mRvMicManager = mViewMicManager.findViewById(R.id.rv_list);

            // 验证关键视图是否初始化成功
            validateRequiredViews();
        }


        /**
         * Only logs which required view is missing; it never throws.
         */
        private void validateRequiredViews() {
            checkViewNotNull(mTvApply, "tv_mic_apply");
            checkViewNotNull(mTvMicManager, "tv_mic_manager");
            checkViewNotNull(mViwPager, "vp_mic");
            checkViewNotNull(mViewApply, "mViewApply");
            checkViewNotNull(mViewMicManager, "mViewMicManager");
        }

        private void checkViewNotNull(View view, String viewName) {
            if (view == null) {
                LogUtils.e(TAG, "Required view is null: " + viewName);
            }
        }

        /**
         * Starts the request page with an empty list and hides rtv_empty_layout. The separate
         * no_result view is toggled later by the data handlers.
         */
        private void initApplyRecyclerView() {
            MyLinearyoutManager linearLayoutManager = new MyLinearyoutManager(getContext());
            mRvApply.setLayoutManager(linearLayoutManager);
            mApplyMicAdapter = new ApplyMicAdapter(getContext());
            mRvApply.setHasFixedSize(true);
            mRvApply.setAdapter(mApplyMicAdapter);
            mApplyMicAdapter.setNewData(new ArrayList<>());
            mViewApply.findViewById(R.id.rtv_empty_layout).setVisibility(View.GONE);
        }


        private void initMicManagerRecyclerView() {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
            mRvMicManager.setLayoutManager(linearLayoutManager);
            mMicManagerAdapter = new MicManagerAdapter(getContext());
            mRvMicManager.setHasFixedSize(true);
            mRvMicManager.setAdapter(mMicManagerAdapter);
        }

        /**
         * Page 0 is the request list and page 1 is seat management, the same indices currentPage
         * uses. The listener is added after setCurrentItem(0), and changeState then paints the
         * tabs for page 0.
         */
        private void initViewPager() {
            mViewList.add(mViewApply);
            mViewList.add(mViewMicManager);
            listViewPagerAdapter = new RoomListViewPagerAdapter(mViewList);
            mViwPager.setAdapter(listViewPagerAdapter);
            mViwPager.setCurrentItem(0);
            mViwPager.addOnPageChangeListener(this);
            changeState();
        }

        /**
         * The switch gets a click listener, not a checked-change listener, so setChecked calls
         * from code never send a request.
         */
        private void setListeners() {
            mTvApply.setOnClickListener(this);
            mTvMicManager.setOnClickListener(this);
            mSwSetting.setOnClickListener(this);
            clearApply.setOnClickListener(this);
            setApplyMicClickListener();
            setMicManagerClickListener();
        }

        private void setApplyMicClickListener() {
            if (mApplyMicAdapter == null) {
                return;
            }
            mApplyMicAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    // Both the 2000 ms per-view anti-shake test and the global click gap must
                    // pass.
                    if (!checkClickValid(view)) {
                        return;
                    }
                    // Ignores a click that arrives while the list is empty.
                    if (mApplyMicAdapter != null && !mApplyMicAdapter.getData().isEmpty()) {
                        handleApplyMicItemClick(view, position);
                    }
                }
            });
        }

        /**
         * No throttling at this level; the status and close handlers each apply checkClickValid
         * themselves.
         */
        private void setMicManagerClickListener() {
            if (mMicManagerAdapter == null) {
                return;
            }
            mMicManagerAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    handleMicManagerItemClick(view, position);
                }
            });
        }

        /**
         * Sends an allow (type 1, from the up-mic icon) or a reject (type 2, from the cancel icon)
         * for the request's uid; other child views do nothing. The list is not changed here;
         * socket messages or a refresh remove the entry later.
         */
        private void handleApplyMicItemClick(View view, int position) {
            mPosition = position;
            ApplyMicEntity.ListBean item = mApplyMicAdapter.getItem(position);
            if (item == null || mViewModel == null) {
                return;
            }

            if (view.getId() == R.id.iv_up_mic) {
                type = 1;
                mViewModel.getAllowUpMic(mViewModel.mRid, Integer.parseInt(item.getUid()), type);
            } else if (view.getId() == R.id.iv_up_mic_cancel) {
                type = 2;
                mViewModel.getAllowUpMic(mViewModel.mRid, Integer.parseInt(item.getUid()), type);
            }
        }

        private void handleMicManagerItemClick(View view, int position) {
            // Only the status icon and the close icon react; other child views of a seat row are
            // ignored.
            if (view.getId() == R.id.iv_mic_status) {
                handleMicStatusClick(position);
            } else if (view.getId() == R.id.iv_mic_close) {
                handleMicCloseClick(position);
            }
        }


        /**
         * True only when a user is logged in, the seat has a non-empty uid, and that uid equals
         * the current user's uid.
         */
        private boolean isSelfMic(OnlineMicEntity item) {
            if (AppMemContext.getUserEntiry() == null) {
                return false;
            }

            if (TextUtils.isEmpty(item.getUid())) {
                return false;
            }

            return TextUtils.equals(item.getUid(), AppMemContext.getUserEntiry().getUid());
        }

        /**
         * Returns false when the given view was clicked within 2000 ms, or when
         * UiUtil.isNotClickable reports a click within CLICK_DELAY_TIME ms; a null view skips the
         * first test.
         */
        private boolean checkClickValid(View clickedView) {
            if (clickedView != null && AntiShakeUtils.isInvalidClick(clickedView, 2000)) {
                return false;
            }

            if (UiUtil.isNotClickable(CLICK_DELAY_TIME)) {
                return false;
            }

            return true;
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        /**
         * Called after swipes and after tab clicks move the pager. Entering page 1 reloads the
         * seat list from the server.
         */
        @Override
        public void onPageSelected(int position) {
            currentPage = position;
            changeState();
            if (currentPage == 1) {
                if (mViewModel != null) {
                    mViewModel.getMicList(RoomEventUtil.EVENT_LIVE_HOST_GET_MIC_LIST);
                }
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }


        /**
         * The selected tab gets tab_mac_manage_color1 and the tab background; the other gets
         * color0, and resource 0 removes its background. The page layout is refreshed afterwards.
         */
        private void changeState() {
            if (mTvApply == null || mTvMicManager == null) {
                return;
            }
            int mac0Color = R.color.tab_mac_manage_color0;
            int mac1Color = R.color.tab_mac_manage_color1;
            int applyTextColor = currentPage == 0 ? mac1Color : mac0Color;
            int micManagerTextColor = currentPage == 1 ? mac1Color : mac0Color;
            int applyBackground = currentPage == 0 ? R.drawable.tab_mac_manage : 0;
            int micManagerBackground = currentPage == 1 ? R.drawable.tab_mac_manage : 0;


            mTvApply.setTextColor(getColor(applyTextColor));
            mTvApply.setBackgroundResource(applyBackground);
            mTvMicManager.setTextColor(getColor(micManagerTextColor));
            mTvMicManager.setBackgroundResource(micManagerBackground);
            changePageStatus();
        }

        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.clearApply) {
                handleClearApplyClick();
            } else if (id == R.id.tv_mic_apply) {
                handleTabApplyClick();
            } else if (id == R.id.tv_mic_manager) {
                handleTabManagerClick();
            } else if (id == R.id.sw_common_set) {
                handleSettingSwitchClick();
            }
            
            // Done after the branches, so both tab clicks share one pager move, and onPageSelected
            // then handles colors and loading.
            if (id == R.id.tv_mic_apply || id == R.id.tv_mic_manager) {
                mViwPager.setCurrentItem(currentPage);
            }
        }

        private void handleClearApplyClick() {
            if (mViewModel != null) {
                mViewModel.getClearMicApply(mViewModel.mRid);
            }
        }

        private void handleTabApplyClick() {
            currentPage = 0;
        }

        private void handleTabManagerClick() {
            currentPage = 1;
        }

        /**
         * Reads the switch after the click has already toggled it, so isOpen is the new state:
         * checked sends 1, unchecked sends 0.
         */
        private void handleSettingSwitchClick() {
            if (mViewModel != null) {
                int isOpen = mSwSetting.isChecked() ? 1 : 0;

                //设置房间自动上麦
                mViewModel.setRoomAutoMic(mViewModel.mRid, isOpen);
            }
        }

        /**
         * Loads both the request list and the seat list from the server. The apply tab serves as
         * the anti-shake key, so a repeat call within 2000 ms is skipped. Nothing happens before
         * setViewModel or before the views exist.
         */
        public void initData() {
            if (mViewModel == null || mTvApply == null) {
                return;
            }

            // The same view is also a click target, so a tab click within 2000 ms can also cause
            // this load to be skipped.
            if (AntiShakeUtils.isInvalidClick(mTvApply, 2000)) {
                return;
            }

            //获取用户申请连麦列表
            mViewModel.getApplyMicList(RoomEventUtil.EVENT_LIVE_LIST_APPLY_MIC, mViewModel.mRid + "");
            //获取麦位列表
            mViewModel.getMicList(RoomEventUtil.EVENT_LIVE_HOST_GET_MIC_LIST);
        }

        /**
         * Narrows the returned dialog type to BaseDialog for callers.
         */
        @Override
        public BaseDialog getDialog() {
            return super.getDialog();
        }

        /**
         * Syncs the auto-seat switch with the view model's isAllowMic and refreshes the layout.
         * The state is read from the view model, and the call does nothing until the repository
         * holds room info.
         */
        public void updateRoomInfo(RoomInfoEntity entiry, boolean allowUp) {
            if (mViewModel == null || mViewModel.mRepository == null || mViewModel.mRepository.roomInfo == null || mViewModel.mRepository.roomInfo.getValue() == null) {
                return;
            }
            // setChecked does not fire the click listener, so no request is sent from here.
            mSwSetting.setChecked(mViewModel.isAllowMic() ? true : false);
            changePageStatus();
        }

        /**
         * A null or empty argument leaves the adapter untouched; otherwise the adapter is rebound
         * to onlineMicEntities.
         */
        public void micList(List<OnlineMicEntity> micEntityList) {
            if (micEntityList == null || micEntityList.isEmpty()) {
                return;
            }

            if (mMicManagerAdapter != null) {
                mMicManagerAdapter.setNewData(onlineMicEntities);
            }
        }

        /**
         * Adds a request from a socket message unless the same uid is already listed, in which
         * case only the count and the rows are refreshed. The entry is written straight into the
         * adapter's list, so a notify call is needed, and the list is made visible in case the
         * empty view was showing.
         */
        public void addApplyMic(ApplyMicEntity.ListBean entiry) {
            if (mApplyMicAdapter == null) {
                return;
            }
            LogUtils.d(TAG, "申请列表数: " + mApplyMicAdapter.getData().size());
            for (ApplyMicEntity.ListBean listBean : mApplyMicAdapter.getData()) {//根据uid判断元素是否已经存在 如果存在则不进行添加
                if (TextUtils.equals(entiry.getUid(), listBean.getUid())) {
                    updateApplyAmount(mApplyMicAdapter.getData().size());
                    mApplyMicAdapter.notifyDataSetChanged();
                    LogUtils.d(TAG, "申请已存在");
                    return;
                }
            }
            mApplyMicAdapter.getData().add(entiry);
            updateApplyAmount(mApplyMicAdapter.getData().size());
            LogUtils.d(TAG, "申请添加后数量: " + mApplyMicAdapter.getData().size());
            mApplyMicAdapter.notifyDataSetChanged();
            mRvApply.setVisibility(View.VISIBLE);
            mNoResult.setVisibility(View.GONE);
        }

        /**
         * Removes the first request with this uid; an unknown uid changes nothing. For example,
         * with three requests and the uid at index 1, the list drops to two and the tab reads 2.
         */
        public void removeApplyMic(String uid) {
            if (TextUtils.isEmpty(uid) || mApplyMicAdapter == null) {
                return;
            }
            LogUtils.d(TAG, "申请列表数: " + mApplyMicAdapter.getData().size());
            List<ApplyMicEntity.ListBean> applyMicBeans = mApplyMicAdapter.getData();

            int itemIndex = -1;
            for (int i = 0; i < applyMicBeans.size(); i++) {
                if (TextUtils.equals(uid, applyMicBeans.get(i).getUid())) {
                    itemIndex = i;
                    break;
                }
            }

            if (itemIndex == -1) {
                return;
            }

            // notifyItemRemoved is followed by a full notifyDataSetChanged, so rows after the
            // removed one also rebind with their new positions.
            applyMicBeans.remove(itemIndex);
            mApplyMicAdapter.notifyItemRemoved(itemIndex);
            mApplyMicAdapter.notifyDataSetChanged();
            updateApplyAmount(applyMicBeans.size());

            // When the last request is removed, the adapter gets a fresh list and the empty view
            // replaces the recycler view.
            if (applyMicBeans.size() == 0) {
                mRvApply.setVisibility(View.GONE);
                mApplyMicAdapter.setNewData(new ArrayList<>());
                mNoResult.setVisibility(View.VISIBLE);
            }
            LogUtils.d(TAG, "申请列表数移除后: " + mApplyMicAdapter.getData().size());
        }

        /**
         * Puts the request page into its empty state with a count of 0.
         */
        public void clearApplyMic() {
            if (mApplyMicAdapter != null) {
                mApplyMicAdapter.setNewData(new ArrayList<>());
            }
            mRvApply.setVisibility(View.GONE);
            mNoResult.setVisibility(View.VISIBLE);
            updateApplyAmount(0);
        }


        /**
         * Formats the count into the apply tab label with the room_live_mic_apply string; skipped
         * when the tab or context is missing.
         */
        private void updateApplyAmount(int size) {
            LogUtils.d(TAG, "updateApplyAmount: " + size);
            if (mTvApply == null || getContext() == null) {
                return;
            }
            String applyText = getContext().getString(R.string.room_live_mic_apply, size);
            mTvApply.setText(applyText);
        }

        /**
         * Until this is called, click handlers and data loads return early without sending
         * anything.
         */
        public void setViewModel(RoomViewModel mViewModel) {
            this.mViewModel = mViewModel;
        }

        /**
         * Reports 0 once destroy() has nulled the adapter.
         */
        public int getApplyCount() {
            return mApplyMicAdapter == null ? 0 : mApplyMicAdapter.getData().size();
        }

        /**
         * Replaces the per-seat mute list without changing the seat rows, then rebinds so the
         * icons reflect it.
         */
        public void updateUserMicMic(List<MicMuteStatusEntity> list) {
            if (mMicManagerAdapter == null || list == null) {
                return;
            }

            mMicManagerAdapter.setMuteList(list);
            mMicManagerAdapter.notifyDataSetChanged();
        }

        /**
         * 更新用户麦位状态
         */
        public void updateUserMicStatus(P2RoomMsgBodyEntity updateP2ProChatRoom, int type) {
            // A null message is ignored before the type is checked.
            if (updateP2ProChatRoom == null) {
                return;
            }
            switch (type) {
                case UPDATE_TYPE_MUTE:
                    handleMuteStatusUpdate(updateP2ProChatRoom);
                    break;
                case UPDATE_TYPE_UNMUTE:
                    handleUnmuteStatusUpdate(updateP2ProChatRoom);
                    break;
                case UPDATE_TYPE_KICK:
                    handleKickStatusUpdate(updateP2ProChatRoom);
                    break;
                case UPDATE_TYPE_UP_MIC:
                    handleUpMicStatusUpdate(updateP2ProChatRoom);
                    break;
                case UPDATE_TYPE_CHANGE_MIC:
                    handleChangeMicStatusUpdate(updateP2ProChatRoom);
                    break;
                default:
                    break;
            }
        }

        /**
         * Finds the seat by uid and marks it muted in place. The object sits in the list the
         * adapter shows, so a notify is enough; an unknown uid changes nothing.
         */
        private void handleMuteStatusUpdate(P2RoomMsgBodyEntity updateP2ProChatRoom) {
            OnlineMicEntity onlineMicEntity = getOnlineMicEntity(updateP2ProChatRoom.getUid());
            if (onlineMicEntity != null) {
                onlineMicEntity.setIsMute(1);
                if (mMicManagerAdapter != null) {
                    mMicManagerAdapter.notifyDataSetChanged();
                }
            }
        }

        /**
         * Same as the mute case but clears the flag; an unknown uid changes nothing.
         */
        private void handleUnmuteStatusUpdate(P2RoomMsgBodyEntity updateP2ProChatRoom) {
            OnlineMicEntity onlineMicEntity = getOnlineMicEntity(updateP2ProChatRoom.getUid());
            if (onlineMicEntity != null) {
                onlineMicEntity.setIsMute(0);
                if (mMicManagerAdapter != null) {
                    mMicManagerAdapter.notifyDataSetChanged();
                }
            }
        }

        /**
         * Empties the first seat held by the uid by putting a blank entity at the same index, so
         * the positions of the other seats stay fixed.
         */
        private void handleKickStatusUpdate(P2RoomMsgBodyEntity updateP2ProChatRoom) {
            if (onlineMicEntities == null || onlineMicEntities.isEmpty()) {
                return;
            }

            for (int i = 0; i < onlineMicEntities.size(); i++) {
                OnlineMicEntity onlineMicEntity = onlineMicEntities.get(i);
                if (!TextUtils.isEmpty(onlineMicEntity.getUid()) && TextUtils.equals(onlineMicEntity.getUid(), updateP2ProChatRoom.getUid())) {
                    onlineMicEntities.set(i, new OnlineMicEntity());
                    break;
                }
            }

            if (mMicManagerAdapter != null) {
                mMicManagerAdapter.notifyDataSetChanged();
            }
        }

        /**
         * State 1 puts the entity built from the message at the index given by micSite, so micSite
         * "2" replaces the third row; an index outside the list is skipped. State 2 drops the uid
         * from the request list. With no seat list loaded, neither branch runs.
         */
        private void handleUpMicStatusUpdate(P2RoomMsgBodyEntity updateP2ProChatRoom) {
            LogUtils.d(TAG, "申请列表数: " + (mApplyMicAdapter != null ? mApplyMicAdapter.getData().size() : 0));
            OnlineMicEntity socketOnlineMicEntiry = RoomUtils.getSocketOnlineMicEntiry(updateP2ProChatRoom);
            if (onlineMicEntities == null || onlineMicEntities.isEmpty()) {
                return;
            }

            //state=1上麦成功 2移出申请列表
            if (updateP2ProChatRoom.getState() == 1) {
                // Integer.parseInt throws here when micSite is empty or not numeric.
                int position = Integer.parseInt(updateP2ProChatRoom.getMicSite());
                if (position >= 0 && position < onlineMicEntities.size()) {
                    onlineMicEntities.set(position, socketOnlineMicEntiry);
                }
                if (mMicManagerAdapter != null) {
                    mMicManagerAdapter.notifyDataSetChanged();
                }
            } else if (updateP2ProChatRoom.getState() == 2) {
                //从申请列表中移除
                removeApplyMicFromAdapter(updateP2ProChatRoom.getUid());
            }

            LogUtils.d(TAG, "申请列表数处理后: " + (mApplyMicAdapter != null ? mApplyMicAdapter.getData().size() : 0));
        }

        /**
         * Moves a user from their current seat to an empty one. The old seat gets a blank entity
         * that keeps its lock and anchor-mute flags, and the target gets a new entity with the
         * user's profile. Seat numbers are the index plus one: moving from index 2 to index 4
         * gives the old seat micNum "3" and the user micNum "5". An unseated user or an occupied
         * target leaves the list unchanged.
         */
        private void handleChangeMicStatusUpdate(P2RoomMsgBodyEntity updateP2ProChatRoom) {
            if (updateP2ProChatRoom == null ||
                    TextUtils.isEmpty(updateP2ProChatRoom.getUid()) ||
                    TextUtils.isEmpty(updateP2ProChatRoom.getMicSite()) ||
                    onlineMicEntities == null ||
                    onlineMicEntities.isEmpty()) {
                return;
            }

            // A non-numeric micSite, or a target index outside the list, throws inside this try
            // and is only logged.
            try {
                int targetPosition = Integer.parseInt(updateP2ProChatRoom.getMicSite());

                OnlineMicEntity currentMicEntity = null;
                int currentPosition = -1;
                for (int i = 0; i < onlineMicEntities.size(); i++) {
                    OnlineMicEntity micEntity = onlineMicEntities.get(i);
                    if (micEntity != null && !TextUtils.isEmpty(micEntity.getUid()) &&
                            TextUtils.equals(micEntity.getUid(), updateP2ProChatRoom.getUid())) {
                        currentMicEntity = micEntity;
                        currentPosition = i;
                        break;
                    }
                }

                if (currentPosition == -1 || currentMicEntity == null) {
                    return;
                }

                // A target slot with a uid is taken, so the move is refused.
                OnlineMicEntity targetMicEntity = onlineMicEntities.get(targetPosition);
                if (targetMicEntity != null && !TextUtils.isEmpty(targetMicEntity.getUid())) {
                    return;
                }

                OnlineMicEntity tempMicEntity = new OnlineMicEntity();
                tempMicEntity.setMicNum(String.valueOf(currentPosition + 1));
                tempMicEntity.setLock(currentMicEntity.isLock());
                tempMicEntity.setIsMute(0);
                tempMicEntity.setSpeak(false);
                tempMicEntity.setIsAnchorMute(currentMicEntity.getIsAnchorMute());

                OnlineMicEntity bean = new OnlineMicEntity();
                bean.setUid(currentMicEntity.getUid());
                bean.setNickname(currentMicEntity.getNickname());
                bean.setHeadimage(currentMicEntity.getHeadimage());
                bean.setHotprice(currentMicEntity.getHotprice());
                bean.setHotprice_new(currentMicEntity.getHotprice_new());
                bean.setSpeak(false);

                // For the current user, the mute flag comes from the local audio state; for anyone
                // else it is copied from the old seat.
                if (mViewModel.isMe(updateP2ProChatRoom.getUid())) {
                    bean.setIsMute(mViewModel.isLocalMute() ? 1 : 0);
                } else {
                    bean.setIsMute(currentMicEntity.getIsMute());
                }

                bean.setIsAnchorMute(updateP2ProChatRoom.getIsAnchorMute());
                bean.setMicNum(String.valueOf(targetPosition + 1));

                // Both slots are written only after every check has passed, so an early return or
                // exception never leaves the user on two seats or on none.
                onlineMicEntities.set(currentPosition, tempMicEntity);
                onlineMicEntities.set(targetPosition, bean);

                if (mMicManagerAdapter != null) {
                    mMicManagerAdapter.notifyDataSetChanged();
                }

            } catch (Exception e) {
                LogUtils.e(TAG, "handleChangeMicStatusUpdate错误", e);
            }
        }
        /**
         * Removes every request with this uid, duplicates included, through the iterator so the
         * list can shrink while it is walked, and then refreshes the tab count.
         */
        private void removeApplyMicFromAdapter(String uid) {
            if (mApplyMicAdapter != null && !TextUtils.isEmpty(uid)) {
                Iterator<ApplyMicEntity.ListBean> applyListBeanIterator = mApplyMicAdapter.getData().iterator();
                while (applyListBeanIterator.hasNext()) {
                    ApplyMicEntity.ListBean next = applyListBeanIterator.next();
                    if (TextUtils.equals(next.getUid(), uid)) {
                        applyListBeanIterator.remove();
                    }
                }
                updateApplyAmount(mApplyMicAdapter.getData().size());
                if (mApplyMicAdapter != null) {
                    mApplyMicAdapter.notifyDataSetChanged();
                }
            }
        }

        /**
         * Returns the first seat whose uid matches, or null for an empty uid, a list released by
         * destroy(), or no match.
         */
        public OnlineMicEntity getOnlineMicEntity(String uid) {
            if (TextUtils.isEmpty(uid) || onlineMicEntities == null) {
                return null;
            }
            for (OnlineMicEntity onlineMicEntity : onlineMicEntities) {
                if (TextUtils.equals(uid, onlineMicEntity.getUid())) {
                    return onlineMicEntity;
                }
            }
            return null;
        }

        /**
         * Gives both adapters fresh empty lists; onlineMicEntities itself keeps its contents.
         */
        public void closeRoom() {
            if (mApplyMicAdapter != null) {
                mApplyMicAdapter.setNewData(new ArrayList<>());
                mApplyMicAdapter.notifyDataSetChanged();
            }
            if (mMicManagerAdapter != null) {
                mMicManagerAdapter.setNewData(new ArrayList<>());
                mMicManagerAdapter.notifyDataSetChanged();
            }
        }

        /**
         * The auto-seat panel replaces the pager only on the request page while the switch is on;
         * page 1 always shows the pager. The pager's current item is read here, not currentPage.
         */
        private void changePageStatus() {
            if (mViwPager == null || mLlAutoUpMic == null || mSwSetting == null) {
                return;
            }
            // On seat management the panel is always hidden, so the switch inside that page stays
            // reachable.
            if (mViwPager.getCurrentItem() == 1) {
                mLlAutoUpMic.setVisibility(View.GONE);
                mViwPager.setVisibility(View.VISIBLE);
            } else if (mSwSetting.isChecked()) {
                mLlAutoUpMic.setVisibility(View.VISIBLE);
                mViwPager.setVisibility(View.GONE);
            } else {
                mLlAutoUpMic.setVisibility(View.GONE);
                mViwPager.setVisibility(View.VISIBLE);
            }
        }

        /**
         * Cancels pending handler work first, then releases the lists, adapters and view model.
         * After this, public methods that check for a null adapter return early; getApplyCount,
         * for example, returns 0.
         */
        public void destroy() {
            mIsDestroyed = true;

            if (mHandler != null) {
                // Passing null removes every pending callback and message on this handler.
                mHandler.removeCallbacksAndMessages(null);
            }
            // Clearing before nulling also empties the adapter's data, because the adapter was
            // handed this same list.
            if (onlineMicEntities != null) {
                onlineMicEntities.clear();
                onlineMicEntities = null;
            }
            if (applyEntities != null) {
                applyEntities.clear();
                applyEntities = null;
            }
            if (mViewList != null) {
                mViewList.clear();
                mViewList = null;
            }
            mMicManagerAdapter = null;
            mApplyMicAdapter = null;
            listViewPagerAdapter = null;
            mViewModel = null;
        }
    }
}
