/*
 * Shows the user's stranger conversations from the V2TIM SDK and lets them open a chat, mark
 * everything read or clear the list. refreshConversList pages conversations 100 at a time and
 * deletes any whose last message is over three days old. It then asks the view model for user
 * info; the getUserConInfo LiveBus event builds the rows, and setSocialAdapterNewData hides
 * assistant, activity-center and friend entries. A row click records userStatus, builds
 * chatObjectUserInfo and requests the other side's no-disturb settings, and that result's observer
 * decides whether the chat page or the profile opens. isMsgloading, nextSeq and mData carry paging
 * state between requests and these callbacks.
 */
package com.lannetro.soundscape.ui.fragment.message;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.lannetro.soundscape.R;
import com.lannetro.soundscape.app.base.AbstractCommonViewActivity;
import com.lannetro.soundscape.app.base.AppMemContext;
import com.lannetro.soundscape.app.util.TomatoFooter;
import com.lannetro.soundscape.app.web.CommEventUtil;
import com.lannetro.soundscape.app.web.SubPageActivity;
import com.lannetro.soundscape.comm.CommUtils;
import com.lannetro.soundscape.data.entity.NoDisturbSettingEntity;
import com.lannetro.soundscape.dialog.GeneralDialog;
import com.lannetro.soundscape.dialog.SocialItemDialog;
import com.lannetro.soundscape.dialog.ToastUtil;
import com.lannetro.soundscape.event.LiveBus;
import com.lannetro.soundscape.ui.adpter.OptionChatAdapter;
import com.lannetro.soundscape.ui.adpter.SocialAdapter;
import com.lannetro.soundscape.ui.fragment.message.entity.ConversBean;
import com.lannetro.soundscape.ui.fragment.message.entity.ConversListEntity;
import com.lannetro.soundscape.ui.fragment.message.messageutil.ChatInfo;
import com.lannetro.soundscape.ui.fragment.message.messageutil.DraftInfo;
import com.lannetro.soundscape.ui.fragment.square.entity.OptionItem;
import com.lannetro.soundscape.ui.fragment.square.userdatalis.UserDetailsActivity;
import com.lannetro.soundscape.ui.model.SocialViewModel;
import com.lannetro.soundscape.ui.repository.MsgConstants;
import com.lannetro.soundscape.utils.TUICore;
import com.lannetro.soundscape.app.util.TomatoHeader;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMConversationResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Its view model does the user-info and no-disturb lookups, and their results come back through
 * LiveBus events rather than return values.
 */
public class MessageStrangerActivity extends AbstractCommonViewActivity<SocialViewModel> {
    private RecyclerView recy;
    private SmartRefreshLayout srl_social;
    private SocialAdapter socialAdapter;
    /**
     * Conversations collected for the current build of the list. It is rebuilt on refresh,
     * refilled from the adapter's rows before a load-more page is appended, and then pruned of
     * stale entries.
     */
    private List<V2TIMConversation> mData;
    /**
     * Created with the no-argument constructor, so it posts to the looper of the thread that built
     * the activity. It runs the load-more retry and the delayed reload after clearing.
     */
    private final Handler mHandler = new Handler();
    /**
     * Paging cursor for getConversationList: 0 starts from the first conversation, and each
     * successful page stores the SDK's next sequence here.
     */
    private long nextSeq = 0;
    /**
     * Stops list requests from overlapping. It is set when a request starts and cleared by the
     * user-info observer, by an empty load-more page, or by an SDK error.
     */
    private boolean isMsgloading = false;
    /**
     * The single retry task for load-more. refreshConversList removes it before anything else, so
     * at most one retry is ever pending.
     */
    private final Runnable loadMsg = () -> refreshConversList(false);
    private ImageButton imageBack;
    private ImageView imageClear, imageMsg;
    /**
     * Read once when the activity is created. A conversation whose ID contains this UID or the
     * activity-center UID is hidden from the list and skipped by clear-all; an empty value turns
     * that filter off.
     */
    private String mAssistantUid = SPUtils.getInstance().getString("assistant_uid");
    private String mActivityCenterUid = SPUtils.getInstance().getString("activity_center_uid");
    /**
     * Built by startChatActivity for a one-to-one chat and set to null for a group. The no-disturb
     * observer reads it to choose where to navigate.
     */
    private ChatInfo chatObjectUserInfo;
    /**
     * Room status of the row last clicked or long-pressed, passed on as UserStatus to the chat
     * page.
     */
    private int userStatus;

    /**
     * The popup created most recently, kept so the selection callback and onDestroy can dismiss
     * it.
     */
    private PopupWindow popupWindow = null;

    /**
     * Builds an explicit intent and hands the launch to CommUtils, so a caller needs only a
     * Context.
     */
    public static void startAct(Context ctx) {
        Intent intent = new Intent(ctx, MessageStrangerActivity.class);
        CommUtils.startActivity(ctx, intent);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        // Calls the private no-argument overload, which binds the views and creates the adapter.
        // initData configures both, so it must run afterwards.
        initViews();
        initData();
    }

    @Override
    public void initListener() {
    }

    @Override
    protected void dataObserver() {
        super.dataObserver();

        //===========================会话用户信息返回，刷新列表===========================
        LiveBus.getDefault().absSubscribe(mViewModel.getUserConInfo, Map.class).observe(this, freindGroup -> {
            // Runs after getUserConInfo(mData) returns. The map is keyed without the c2c_ prefix,
            // so "c2c_123" looks up key "123". A conversation with no entry keeps a null bean, and
            // onItemClick then ignores its row.
            ArrayList<ConversListEntity> conversBeans = new ArrayList<>();
            // A null or empty mData gives an empty list, which setSocialAdapterNewData turns into
            // the empty view.
            if (mData != null && !(mData.size() == 0)) {
                for (int i = 0; i < mData.size(); i++) {
                    ConversListEntity bean = new ConversListEntity();
                    bean.setConversation(mData.get(i));
                    if (freindGroup != null) {
                        bean.setBean((ConversBean) freindGroup.get(mData.get(i).getConversationID().replace("c2c_", "")));
                    }
                    conversBeans.add(bean);
                }
            }
            setSocialAdapterNewData(conversBeans);
            // The normal end of a refreshConversList cycle: it stops both indicators and releases
            // the loading guard.
            srl_social.finishRefresh();
            srl_social.finishLoadMore();
            isMsgloading = false;
        });

        // A new-message event or a deleted conversation reloads the list from the first page.
        LiveBus.getDefault().absSubscribe(MsgConstants.EVENT_KEY_NEWMESSAFE, List.class).observe(this, list -> {
            refreshConversList(true);
        });

        LiveBus.getDefault().absSubscribe(CommEventUtil.EVENT_KEY_CONVERSATION_DEL, String.class).observe(this, userName -> {
            refreshConversList(true);
        });

        // Receives the no-disturb lookup started in startChatActivity. A null entity means the
        // request failed, so nothing opens.
        LiveBus.getDefault().absSubscribe(CommEventUtil.EVENT_KEY_MSG_LIST_GET_OTHER_NO_DISTURB_SETTING, NoDisturbSettingEntity.class).observe(this, entity -> {
            if (entity == null) {
                LogUtils.d("首页打招呼，接口数据错误");
                return;
            }
            // The chat is blocked only when the other user is not a friend (is_friend 0) and
            // refuses stranger chat ("1"). In that case the user is sent to that person's profile
            // instead.
            if (chatObjectUserInfo != null && entity.getIs_friend() == 0 && TextUtils.equals(entity.getConfinfo().getRefuse_stranger_chat(), "1")) {
                ToastUtil.showToast("对方拒绝陌生人私信，请先添加好友。");
                startActivity(UserDetailsActivity.getStartIntent(this, chatObjectUserInfo.getId() + "", 0));
            } else {
                // The value is null after a group row, because startChatActivity opens group chats
                // directly. In that case this branch only logs.
                if (chatObjectUserInfo != null) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("chatInfo", chatObjectUserInfo);
                    bundle.putInt("UserStatus", userStatus);
                    SubPageActivity
                            .startSubPageActivity(this, ImChatFragment.class, bundle);
                } else {
                    LogUtils.d("首页打招呼，数据错误");
                }

            }
        });
    }

    /**
     * Both header icons open the same option popup, anchored on the icon that was tapped.
     * initListener is empty here.
     */
    private void initViews() {
        recy = findViewById(R.id.recy);
        srl_social = findViewById(R.id.srl_social);
        imageBack = findViewById(R.id.ib_return);
        imageClear = findViewById(R.id.iv_fragment_message_home_clear);
        imageMsg = findViewById(R.id.iv_fragment_message_home_msg);
        imageClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showOptionPopup(imageClear);
            }
        });
        imageMsg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showOptionPopup(imageMsg);
            }
        });
        //跳转到上一个页面
        imageBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        socialAdapter = new SocialAdapter();
        recy.setLayoutManager(new LinearLayoutManager(this));
        recy.setAdapter(socialAdapter);
        initListener();
    }

    /**
     * 全部已读
     */
    private void readAllMessage() {
        // On success it reloads from the first page so unread badges go away, then asks the view
        // model to recount the two unread totals. Failures only show a toast.
        V2TIMManager.getMessageManager().markAllMessageAsRead(new V2TIMCallback() {
            @Override
            public void onSuccess() {
                refreshConversList(true);
                mViewModel.getXMSUnReadCount();
                mViewModel.getHDZXUnReadCount();
            }

            @Override
            public void onError(int code, String desc) {
                ToastUtil.showToast("标记已读失败！" + code + "：" + desc);
                LogUtils.d("V2TIMManager.getMessageManager().markAllMessageAsRead--->onError code===" + code + "\nmessage===" + desc);
            }
        });
    }

    /**
     * 清除所有消息
     */
    private void clearAllMessage() {
        // Covers only rows currently loaded in the adapter and skips the assistant and
        // activity-center conversations. Deletions are asynchronous and not awaited, and each
        // failure shows its own toast.
        for (ConversListEntity entity : socialAdapter.getData()) {
            if (!TextUtils.isEmpty(mAssistantUid) && entity.getConversation().getConversationID().contains(mAssistantUid)) {
                continue;
            }
            if (!TextUtils.isEmpty(mActivityCenterUid) && entity.getConversation().getConversationID().contains(mActivityCenterUid)) {
                continue;
            }
            LogUtils.d("conversationManager.deleteConversation ID ===" + entity.getConversation().getConversationID());
            V2TIMManager.getConversationManager().deleteConversation(entity.getConversation().getConversationID(), new V2TIMCallback() {
                @Override
                public void onSuccess() {
                    LogUtils.d("V2TIMManager.getConversationManager().deleteConversation--->onSuccess");
                }

                @Override
                public void onError(int code, String desc) {
                    ToastUtil.showToast("清空消息失败！" + code + "：" + desc);
                    LogUtils.d("V2TIMManager.getConversationManager().deleteConversation--->onError code===" + code + "\nmessage===" + desc);
                }
            });

        }
        // The reload runs after a fixed 300 ms rather than from the callbacks, so it does not
        // depend on how many deletions finish or succeed.
        mHandler.postDelayed(() -> {
            refreshConversList(true);
        }, 300);
    }


    /**
     * Only the confirm button acts; cancel just closes the dialog.
     */
    private void showReadAllMessageDialog() {
        GeneralDialog dialog = new GeneralDialog(this);
        dialog.setTitle("是否已读所有消息？")
                .setBtnText("取消", "确定")
                .setContent("消息小气泡将被全部清除，消息仍然保留")
                .setOnClickListener(new GeneralDialog.OnClickListener() {
                    @Override
                    public void onCertification() {
                        readAllMessage();
                    }

                    @Override
                    public void onCancel() {
                    }
                })
                .show();
    }

    /**
     * Confirm clears all conversations; cancel only closes the dialog.
     */
    private void showClearAllMessageDialog() {
        GeneralDialog dialog = new GeneralDialog(this);
        dialog.setTitle("是否删除所有聊天消息")
                .setContent("清空后将删除全部对话消息，确认清空全部内容吗？")
                .setBtnText("取消", "确认")
                .setOnClickListener(new GeneralDialog.OnClickListener() {
                    @Override
                    public void onCertification() {
                        clearAllMessage();
                    }

                    @Override
                    public void onCancel() {
                    }
                })
                .show();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Sets the shared messagePageChoose flag each time this page pauses.
        AppMemContext.messagePageChoose = true;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void initData() {
        srl_social.setRefreshHeader(new TomatoHeader(this));
        srl_social.setRefreshFooter(new TomatoFooter(this));
        // Pull-to-refresh is off, so new pages come only from load-more. Full reloads come from
        // events, the dialogs or the first call below.
        srl_social.setEnableRefresh(false);
        srl_social.setEnableLoadMore(true);
        // Each bottom pull appends the next page through refreshConversList(false).
        srl_social.setOnLoadMoreListener(twoLevelRefreshLayout -> {
            refreshConversList(false);
        });
        //请求会话列表
        refreshConversList(true);
        //item点击事件
        socialAdapter.setOnItemClickListener(this::onItemClick);
        //item长按事件
        socialAdapter.setOnItemLongClickListener(this::onItemLongClick);
    }

    /**
     * Ignores rows without a user-info bean or a conversation. Otherwise it records the room
     * status and starts the chat flow; any exception is printed and swallowed.
     */
    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (!isPositionValid(adapter, position)) {
            return;
        }
        try {
            final Object item = adapter.getData().get(position);
            if (!(item instanceof ConversListEntity)) {
                return;
            }
            ConversListEntity entity = (ConversListEntity) item;
            ConversBean conversAbnBean = entity.getBean();
            if (conversAbnBean == null) {
                return;
            }
            userStatus = conversAbnBean.getUser_room_status();
            V2TIMConversation conversation = entity.getConversation();
            if (conversation == null) {
                return;
            }
            startChatActivity(conversation);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Always returns true, which consumes the long press even for a bad position. It casts without
     * a type check and reads the bean directly, so a row without a bean throws into the catch and
     * no dialog appears.
     */
    private boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
        if (!isPositionValid(adapter, position)) {
            return true;
        }
        try {
            final Object item = adapter.getData().get(position);
            ConversListEntity entity = (ConversListEntity) item;
            userStatus = entity.getBean().getUser_room_status();
            V2TIMConversation conversation = entity.getConversation();
            if (conversation == null || isContextInvalid()) {
                return true;
            }
            new SocialItemDialog(this, conversation).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }

    private boolean isPositionValid(BaseQuickAdapter adapter, int position) {
        // Rejects a negative position, a null adapter or data, and a position at or past the size;
        // for example, position 5 with 5 rows fails.
        return position >= 0 && adapter != null && adapter.getData() != null && position < adapter.getData().size();
    }

    /**
     * 页面是否资源已释放
     *
     * @return true 已经释放资源 false 未释放资源
     */
    private boolean isContextInvalid() {
        // True once the activity is finishing or destroyed, so no dialog is shown on a window that
        // is going away.
        return this instanceof Activity && (isFinishing() || isDestroyed());
    }

    /**
     * 参数 true 从头刷新，false 加载更多（加载中时延迟一秒再试）
     */
    private void refreshConversList(boolean refresh) {
        // Any pending retry is dropped first. If a request is already running, a load-more call is
        // retried after 1000 ms, while a refresh call is simply discarded.
        mHandler.removeCallbacks(loadMsg);
        if (isMsgloading) {
            if (!refresh) {
                mHandler.postDelayed(loadMsg, 1000);
            }
            return;
        }
        isMsgloading = true;
        if (refresh) {
            nextSeq = 0;
        }
        // Load-more is turned off while the request runs, so the footer cannot ask for another
        // page.
        srl_social.setEnableLoadMore(false);
        // Requests at most 100 conversations, starting at cursor nextSeq.
        V2TIMManager.getConversationManager().getConversationList(nextSeq, 100, new V2TIMValueCallback<V2TIMConversationResult>() {
            @Override
            public void onSuccess(V2TIMConversationResult v2TIMConversationResult) {
                // Load-more is turned back on only when the SDK reports more pages.
                srl_social.setEnableLoadMore(!v2TIMConversationResult.isFinished());
                nextSeq = v2TIMConversationResult.getNextSeq();
                List<V2TIMConversation> conversationList = v2TIMConversationResult.getConversationList();
                // An empty load-more page ends here and releases the guard. An empty refresh
                // continues, so the list is rebuilt through the user-info path.
                if (conversationList == null || conversationList.size() == 0) {
                    srl_social.setEnableLoadMore(false);
                    if (!refresh) {
                        srl_social.finishLoadMore();
                        isMsgloading = false;
                        return;
                    }
                    srl_social.finishRefresh();
                }
                List<ConversListEntity> socialAdapterData = socialAdapter.getData();
                if (socialAdapterData == null) {
                    socialAdapterData = new ArrayList<>();
                }
                // On load-more the rows already shown are copied back in first, so the user-info
                // lookup covers the whole list and not just the new page.
                if (refresh || mData == null) {
                    mData = new ArrayList<>();
                }
                if (!refresh) {
                    for (ConversListEntity entity : socialAdapterData) {
                        mData.add(entity.getConversation());
                    }
                }
                mData.addAll(conversationList);
                if (!refresh) {
                    srl_social.finishLoadMore();
                    srl_social.setEnableLoadMore(!v2TIMConversationResult.isFinished());
                }

                // 删除最后一条消息超过三天的会话
                Iterator<V2TIMConversation> iterator = mData.iterator();
                // A conversation with no last message is kept. Any other conversation is deleted
                // in the SDK and removed from mData once it is older than 259,200,000 ms (3 × 24 ×
                // 3600 × 1000). For example, a message four days old gives 345,600,000 ms and is
                // removed.
                while (iterator.hasNext()) {
                    V2TIMConversation conversation = iterator.next();
                    if (conversation == null || conversation.getLastMessage() == null) {
                        continue;
                    }
                    // The SDK timestamp is in seconds; multiplying by 1000 puts it on the same
                    // millisecond scale as currentTimeMillis.
                    long time = conversation.getLastMessage().getTimestamp() * 1000;
                    if (System.currentTimeMillis() - time > 259200000) {
                        // The deletion result is ignored, and the entry leaves mData whatever the
                        // outcome.
                        V2TIMManager.getConversationManager().deleteConversation(conversation.getConversationID(), new V2TIMCallback() {
                            @Override
                            public void onSuccess() {
                            }

                            @Override
                            public void onError(int error, String errorMessage) {

                            }
                        });
                        iterator.remove();
                    }
                }

                // On a first load the conversations appear at once without user info, so the list
                // is not blank during the lookup. Later loads wait for the user-info observer to
                // replace the rows.
                if (socialAdapter.getData() == null || socialAdapter.getData().isEmpty()) {
                    List<ConversListEntity> beans = new ArrayList<>();
                    for (int i = 0; i < mData.size(); i++) {
                        ConversListEntity bean = new ConversListEntity();
                        bean.setConversation(mData.get(i));
                        beans.add(bean);
                    }
                    setSocialAdapterNewData(beans);
                }

                // Sends the full list to the view model. The answer returns through the
                // getUserConInfo LiveBus event, which finishes this load.
                mViewModel.getUserConInfo(mData);
            }

            @Override
            public void onError(int i, String s) {
                ToastUtil.showToast(s);
                LogUtils.e(i + s);
                srl_social.setEnableLoadMore(false);
                srl_social.finishRefresh();
                srl_social.finishLoadMore();
                isMsgloading = false;
            }
        });

    }

    //显示会话列表
    private void setSocialAdapterNewData(List<ConversListEntity> data) {
        // Filters the given list in place before showing it. A row with no bean is removed only
        // when its ID matches one of the two UIDs. An empty result shows the empty view and also
        // turns off load-more.
        Iterator<ConversListEntity> iterator = data.iterator();
        while (iterator.hasNext()) {
            ConversListEntity entity = iterator.next();
            ConversBean conversAbnBean = entity.getBean();
            if (!TextUtils.isEmpty(mAssistantUid) && entity.getConversation().getConversationID().contains(mAssistantUid)) {
                iterator.remove();
            } else if (!TextUtils.isEmpty(mActivityCenterUid) && entity.getConversation().getConversationID().contains(mActivityCenterUid)) {
                iterator.remove();
            } else if (conversAbnBean != null && !TextUtils.isEmpty(conversAbnBean.getIsFriend()) && conversAbnBean.getIsFriend().equals("1")) {
                iterator.remove();
            }
        }
        socialAdapter.setNewData(data);
        if (data.size() == 0) {
            setEmptyViewNew(socialAdapter, recy, "暂无陌生人消息");
            srl_social.setEnableLoadMore(false);
        }
    }

    /**
     * Only C2C and group conversations continue, and both request the other side's no-disturb
     * settings using the user or group ID. A group opens the group chat screen here; a one-to-one
     * chat only fills chatObjectUserInfo, and the observer opens it when the settings arrive.
     */
    private void startChatActivity(@NonNull V2TIMConversation conversation) {
        if (conversation.getType() != V2TIMConversation.V2TIM_C2C && conversation.getType() != V2TIMConversation.V2TIM_GROUP) {
            return;
        }
        boolean isGroup = conversation.getType() == V2TIMConversation.V2TIM_GROUP;
        String chatName = conversation.getShowName();
        String chatId = isGroup ? conversation.getGroupID() : conversation.getUserID();
        String draftText = conversation.getDraftText();
        long draftTime = conversation.getDraftTimestamp();
        boolean topChat = conversation.isPinned();
        mViewModel.getOtherNoDisturbSetting(CommEventUtil.EVENT_KEY_MSG_LIST_GET_OTHER_NO_DISTURB_SETTING, String.valueOf(chatId));
        if (isGroup) {
            chatObjectUserInfo = null;
            Bundle param = new Bundle();
            param.putInt("chatType", conversation.getType());
            param.putString("chatId", chatId);
            param.putString("chatName", chatName);
            // The draft is passed only when it has text and a nonzero timestamp.
            if (!TextUtils.isEmpty(draftText) && draftTime != 0L) {
                param.putString("draftText", draftText);
                param.putLong("draftTime", draftTime);
            }
            param.putBoolean("isTopChat", topChat);
            param.putString("faceUrl", conversation.getFaceUrl());
            param.putString("groupType", conversation.getGroupType());
            TUICore.startActivity("TUIGroupChatActivity", param);
        } else {
            chatObjectUserInfo = new ChatInfo();
            chatObjectUserInfo.setId(chatId);
            DraftInfo draftInfo = new DraftInfo();
            draftInfo.setDraftText(draftText);
            draftInfo.setDraftTime(draftTime);
            chatObjectUserInfo.setDraft(draftInfo);
            chatObjectUserInfo.setChatName(chatName);
            chatObjectUserInfo.setType(V2TIMConversation.V2TIM_C2C);
            chatObjectUserInfo.setTopChat(topChat);
        }
    }


    @Override
    protected void initStatusBar() {
        super.initStatusBar();
        // White status bar with dark icons, so the icons stay readable on the light background.
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();
    }

    /**
     * Creates a new popup on every tap and replaces the previous reference. handleOptionClick
     * switches on the option IDs 0 and 1 given here.
     */
    public void showOptionPopup(View anchor) {
        View popupView = LayoutInflater.from(this).inflate(R.layout.popup_option_menu_chat, null);
        RecyclerView rvList = popupView.findViewById(R.id.rv_options);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        List<OptionItem> list = Arrays.asList(new OptionItem("全部已读", R.mipmap.ic_msg_clear, 0),
                new OptionItem("清除会话", R.mipmap.ic_msg, 1));

        OptionChatAdapter mAdapter = new OptionChatAdapter();
        mAdapter.setNewData(list);
        rvList.setAdapter(mAdapter);

        // Focusable, with the transparent background set below, so a touch outside or the back key
        // dismisses it.
        popupWindow = new PopupWindow(
                popupView,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                true
        );
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setAnimationStyle(R.style.PopupChatAnimation);

        // The popup is shown before the callback is attached. Picking an option runs its action
        // and then closes the popup.
        showPopupAtLocation(anchor);

        mAdapter.setCallback(new OptionChatAdapter.SelectCallback() {
            @Override
            public void call(OptionItem optionItem) {
                handleOptionClick(optionItem);
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
            }
        });
    }

    private void showPopupAtLocation(View anchor) {
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);

        // The content is measured unconstrained to get its size, because it has not been laid out
        // before it is shown.
        int popupWidth = 0, popupHeight = 0;
        if (popupWindow != null && popupWindow.getContentView() != null) {
            popupWindow.getContentView().measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        }
        if (popupWindow != null && popupWindow.getContentView() != null) {
            popupWidth = popupWindow.getContentView().getMeasuredWidth();
            popupHeight = popupWindow.getContentView().getMeasuredHeight();
        }

        // The popup's right edge sits 20 px past the anchor's right edge, and its top sits 20 px
        // above the anchor's bottom. For example, an anchor at (900, 100) sized 60×60 with a
        // 300×200 popup gives x = 900+60−300+20 = 680 and y = 100+60−20 = 140.
        int offsetX = location[0] + anchor.getWidth() - popupWidth + 20;
        int offsetY = location[1] + anchor.getHeight() - 20;

        // 下方空间不足且上方空间更大时，显示在锚点上方
        int screenHeight = getResources().getDisplayMetrics().heightPixels;
        // The popup flips above only when the space below is too small and the anchor's top is
        // farther down than that space. For example, on a 2000 px screen with the anchor top at
        // 1800, height 60 and a 300 px popup: y = 1840, the space below is 160 < 300, and 1800 >
        // 160, so y becomes 1500.
        boolean showAbove = (screenHeight - offsetY) < popupHeight && location[1] > (screenHeight - offsetY);
        if (showAbove) {
            offsetY = location[1] - popupHeight;
        }

        if (popupWindow != null) {
            popupWindow.showAtLocation(anchor, Gravity.NO_GRAVITY, offsetX, offsetY);
        }
    }

    private void handleOptionClick(OptionItem item) {

        // Any other option ID does nothing.
        switch (item.getOpId()) {
            case 0:
                showReadAllMessageDialog();
                break;
            case 1:
                showClearAllMessageDialog();
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // An open popup is dismissed here so it does not outlive the window it is anchored to.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_message_stranger;
    }
}
