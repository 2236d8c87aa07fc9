package com.lannetro.soundscape.ui.room.roomview;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lannetro.soundscape.app.base.AppMemContext;
import com.lannetro.soundscape.app.base.BaseResponse;
import com.lannetro.soundscape.app.bases.BaseLifecycleFragment;
import com.lannetro.soundscape.data.entity.MicStatusManager;
import com.lannetro.soundscape.data.entity.UserEntity;
import com.lannetro.soundscape.databinding.FragmentChatItemBinding;
import com.lannetro.soundscape.dialog.ToastUtil;
import com.lannetro.soundscape.event.LiveBus;
import com.lannetro.soundscape.ui.fragment.recommend.RoomViewModel;
import com.lannetro.soundscape.ui.room.roomadapter.RoomChatRecyclerAdapter1;
import com.lannetro.soundscape.ui.room.roomentity.ChatMsgEntity;
import com.lannetro.soundscape.ui.room.roomentity.MsgHeadEntiry;
import com.lannetro.soundscape.utils.RoomEventUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class ChatItemFragment extends BaseLifecycleFragment<FragmentChatItemBinding, RoomViewModel> {
    private ChatHandler handler;
    private Context mContext;
    private LinearLayoutManager layoutManager;
    private RoomChatRecyclerAdapter1 roomChatAdapter;
    private static String ARG_USER_TYPE = "ARG_USER_TYPE";
    private int type;
    private boolean isLock = false;
    private int unRead = 0;
    private final static int REFRESH_CHAT_TAP = 600;
    private final static int MSG_REFRESH_CHAT = 105;

    public static ChatItemFragment newInstance(int type) {
        ChatItemFragment fragment = new ChatItemFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_USER_TYPE, type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onResume() {
        super.onResume();
        LiveBus.getDefault().initOtherLiveEventBus(AppMemContext.mApp);
    }

    @Override
    protected RoomViewModel createViewModel() {
        Fragment parentFragment = getParentFragment();
        if (null == parentFragment) {
            return new ViewModelProvider(this).get(RoomViewModel.class);
        }
        return new ViewModelProvider(parentFragment).get(RoomViewModel.class);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        Bundle arguments = getArguments();
        if (arguments != null && !arguments.isEmpty()) {
            type = arguments.getInt(ARG_USER_TYPE);
        }
        mContext = requireContext();
        layoutManager = new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false);
        layoutManager.setStackFromEnd(true);
        layoutManager.setReverseLayout(false);
        mBinding.rvFragmentChatItem.setLayoutManager(layoutManager);
        mBinding.rvFragmentChatItem.setFocusable(false);
        mBinding.rvFragmentChatItem.setFocusableInTouchMode(false);
        roomChatAdapter = new RoomChatRecyclerAdapter1(null);
        roomChatAdapter.setHasStableIds(true);
        mBinding.rvFragmentChatItem.setAdapter(roomChatAdapter);
        mBinding.rvFragmentChatItem.setItemAnimator(null);
        mBinding.rvFragmentChatItem.setOverScrollMode(View.OVER_SCROLL_NEVER);
    }

    static class ChatHandler extends Handler {
        private final WeakReference<ChatItemFragment> reference;

        ChatHandler(WeakReference<ChatItemFragment> reference) {
            this.reference = reference;
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (reference.get() == null)
                return;
            if (msg.what == MSG_REFRESH_CHAT) {
                sendEmptyMessageDelayed(MSG_REFRESH_CHAT, REFRESH_CHAT_TAP);
            }
        }
    }

    @Override
    protected void initData() {
        handler = new ChatHandler(new WeakReference<>(this));
        handler.sendEmptyMessageDelayed(MSG_REFRESH_CHAT, REFRESH_CHAT_TAP);
        if (!mViewModel.isFirst()) {
            if (type == 1) {
                roomChatAdapter.addMessages(MicStatusManager.getInstance().getHostStatusEntity().getChatDatas());
            } else if (type == 2) {
                roomChatAdapter.addMessages(MicStatusManager.getInstance().getHostStatusEntity().getGameChatDatas());
            }
        }

    }

    @Override
    protected void initListener() {
        mBinding.rvFragmentChatItem.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE:
                        int lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
                        if (lastVisiblePosition >= layoutManager.getItemCount() - 3) {
                            isLock = false;
                            unRead = 0; // 重置未读
                            mViewModel.hideLock(); // 隐藏锁定按钮
                        }
                        break;
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                    case RecyclerView.SCROLL_STATE_SETTLING:
                        isLock = true;
                        break;
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        roomChatAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                super.onItemRangeInserted(positionStart, itemCount);
                if (isLock) {
                    return;
                }
                mBinding.rvFragmentChatItem.smoothScrollToPosition(positionStart);
            }
        });
    }

    private void scrollChatToBottom() {
        mBinding.rvFragmentChatItem.post(() -> {
            int chatLastIndex = roomChatAdapter.getItemCount() - 1;
            if (chatLastIndex >= 0) {
                mBinding.rvFragmentChatItem.smoothScrollToPosition(chatLastIndex);
            }
        });
    }

    @Override
    protected void initObserve() {
        LiveBus.getDefault().absSubscribe(RoomEventUtil.CHAT_ITEM_LOCK_ENTER, Boolean.class).observe(this, aBoolean -> {
            roomChatAdapter.setLockEnterRoomPosition(aBoolean);
        });
        if (type == 1) {
            mViewModel.batch.observe(getViewLifecycleOwner(), new Observer<List<ChatMsgEntity>>() {
                @Override
                public void onChanged(List<ChatMsgEntity> chatMsgEntities) {
                    roomChatAdapter.addMessages(chatMsgEntities);
                    if (null != getActivity() && !getActivity().isFinishing()) {
                        int lastPosition1 = roomChatAdapter.getItemCount() - 5;
                        if (isLock && layoutManager.findLastVisibleItemPosition() <= lastPosition1) {
                            unRead++;
                            mViewModel.showLock(unRead);
                        }
                    }
                }
            });
        } else if (type == 2) {
            mViewModel.gameBatch.observe(getViewLifecycleOwner(), new Observer<List<ChatMsgEntity>>() {
                @Override
                public void onChanged(List<ChatMsgEntity> chatMsgEntities) {
                    roomChatAdapter.addMessages(chatMsgEntities);
                }
            });
        } else {
            mViewModel.matchBatch.observe(getViewLifecycleOwner(), new Observer<List<ChatMsgEntity>>() {
                @Override
                public void onChanged(List<ChatMsgEntity> chatMsgEntities) {
                    roomChatAdapter.addMessages(chatMsgEntities);
                }
            });
        }
        mViewModel.isClearChat.observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (aBoolean) {
                    roomChatAdapter.clearChatData();
                    unRead = 0; // 重置未读
                    mViewModel.hideLock(); // 隐藏锁定按钮
                    List<ChatMsgEntity> clearDatas = new ArrayList<>();
                    ChatMsgEntity chatMsgEntity = new ChatMsgEntity();
                    MsgHeadEntiry msgHeadEntiry = new MsgHeadEntiry();
                    msgHeadEntiry.setMsgid(60);
                    chatMsgEntity.setMsghead(msgHeadEntiry);
                    clearDatas.add(chatMsgEntity);
                    roomChatAdapter.addMessages(clearDatas);

                }
            }
        });

        LiveBus.getDefault().absSubscribe(RoomEventUtil.CHAT_ITEM_SCROLL_END, Integer.class).observe(this, integer -> {
            isLock = false;
            scrollChatToBottom();
        });

        LiveBus.getDefault().absSubscribe(RoomEventUtil.CHAT_ITEM_SCROLL_TO_BOTTOM, Boolean.class).observe(this, aBoolean -> {
            if (Boolean.TRUE.equals(aBoolean) && !isLock) {
                scrollChatToBottom();
            }
        });
        LiveBus.getDefault()
                .absSubscribe(RoomEventUtil.EVENT_UI_ADD_COLLECTION_RESULT, BaseResponse.class)
                .observe(this, baseResponse -> {
                    if (!TextUtils.isEmpty(baseResponse.getMessage())) {
                        ToastUtil.showToast(baseResponse.getMessage());
                        // 更新账号是否收藏过
                        int adapterPosition = roomChatAdapter.findPosition(-333);
                        ChatMsgEntity item = roomChatAdapter.getData().get(adapterPosition);
                        item.setCollection(true);
                        roomChatAdapter.notifyItemChanged(adapterPosition);
                    }
                });
        LiveBus.getDefault().absSubscribe(RoomEventUtil.EVENT_UI_CANCEL_COLLECTION_RESULT, BaseResponse.class).observe(this, baseResponse -> {
            if (!TextUtils.isEmpty(baseResponse.getMessage())) {
                ToastUtil.showToast(baseResponse.getMessage());
                // 更新账号是否收藏过
                int adapterPosition = roomChatAdapter.findPosition(-333);
                ChatMsgEntity item = roomChatAdapter.getData().get(adapterPosition);
                item.setCollection(false);
                roomChatAdapter.notifyItemChanged(adapterPosition);
            }
        });
        LiveBus.getDefault().absSubscribe(RoomEventUtil.CHAT_ITEM_UPDATE_COLLECTION, ChatMsgEntity.class).observe(this, chatMsgEntity -> {
            roomChatAdapter.updateCollection(chatMsgEntity);
        });
        LiveBus.getDefault().absSubscribe(RoomEventUtil.CHAT_ITEM_CLEAR_CHAT_DATA, Boolean.class).observe(this, aBoolean -> {
            roomChatAdapter.clearChatData();
        });
        LiveBus.getDefault().absSubscribe(RoomEventUtil.CHAT_ITEM_UPDATE_FANS_GROUP, UserEntity.Topthreefans.class).observe(this, topthreefans ->
                roomChatAdapter.updateFansGroupInfo(topthreefans)); // 更新可能存在的粉丝团信息
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (AppMemContext.isShowFloatView) {
            if (type == 1) {
                MicStatusManager.getInstance().getHostStatusEntity().addChatMsg(roomChatAdapter.getData());
            } else if (type == 2) {
                MicStatusManager.getInstance().getHostStatusEntity().addGameChatMsg(roomChatAdapter.getData());
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        clearEvent();
    }
}
