/*
 * Shows a one-to-one chat screen for the peer in a ChatInfo argument, linking a ChatView and a
 * C2CChatPresenter to the IM SDK and adding a follow prompt, a typing hint, a live-room banner and
 * gift animations. initView first asks the SDK for the conversation's unread count, then runs
 * initData to set up the view for the peer kind (system, activity center, anchor assistant or
 * regular user) and replays gifts found among unread history. dataObserver subscribes to many
 * LiveBus events and reacts only to those that concern this peer. Gift ids go into a shared queue
 * and play one at a time, guarded by isPlaying and isVisible, which onResume and onPause toggle.
 */
package com.lannetro.soundscape.ui.fragment.message;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.DefaultItemAnimator;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.lannetro.soundscape.Im.TxImUikitWrapper;
import com.lannetro.soundscape.R;
import com.lannetro.soundscape.app.base.AppMemContext;
import com.lannetro.soundscape.app.base.FilePathConstant;
import com.lannetro.soundscape.app.bases.AbsLifecycleFragment;
import com.lannetro.soundscape.app.util.DensityUtils;
import com.lannetro.soundscape.app.view.AnimView;
import com.lannetro.soundscape.app.view.ChatView;
import com.lannetro.soundscape.app.web.CommEventUtil;
import com.lannetro.soundscape.cc.CcProxy;
import com.lannetro.soundscape.comm.CommUtils;
import com.lannetro.soundscape.data.entity.DownloadUtil;
import com.lannetro.soundscape.data.entity.GiftResourceEntity;
import com.lannetro.soundscape.data.entity.UserEntity;
import com.lannetro.soundscape.data.entity.UserIntimacyInfo;
import com.lannetro.soundscape.dialog.BottomJubaoDialog;
import com.lannetro.soundscape.dialog.GeneralTipDialog;
import com.lannetro.soundscape.dialog.ToastUtil;
import com.lannetro.soundscape.event.EventKeyUtil;
import com.lannetro.soundscape.event.LiveBus;
import com.lannetro.soundscape.picture.ImageLoader;
import com.lannetro.soundscape.rounds.RoundTextView;
import com.lannetro.soundscape.ui.fragment.message.entity.FriendRoomInfo;
import com.lannetro.soundscape.ui.fragment.message.entity.ImPushEventUtil;
import com.lannetro.soundscape.ui.fragment.message.entity.IsAlertFollowBean;
import com.lannetro.soundscape.ui.fragment.message.entity.ShowQuickReplyBean;
import com.lannetro.soundscape.ui.fragment.message.inputview.C2CChatPresenter;
import com.lannetro.soundscape.ui.fragment.message.inputview.InputView;
import com.lannetro.soundscape.ui.fragment.message.messageutil.ChatInfo;
import com.lannetro.soundscape.ui.fragment.message.messageutil.FlowInfoBean;
import com.lannetro.soundscape.ui.fragment.message.messageutil.IMUserIntimacyInfo;
import com.lannetro.soundscape.ui.fragment.message.messageutil.ShowGiftInfoBean;
import com.lannetro.soundscape.ui.fragment.square.entity.FollowDataEntity;
import com.lannetro.soundscape.ui.fragment.square.message.OnItemLongClickListener;
import com.lannetro.soundscape.ui.fragment.square.message.meeagebean.CustomGiftMessageBean;
import com.lannetro.soundscape.ui.fragment.square.message.meeagebean.TUIMessageBean;
import com.lannetro.soundscape.ui.fragment.square.message.meeagebean.TextMessageBean;
import com.lannetro.soundscape.ui.model.ChatViewModel;
import com.lannetro.soundscape.ui.repository.BackInterceptListener;
import com.lannetro.soundscape.ui.repository.MsgConstants;
import com.lannetro.soundscape.utils.ActivityTagUtil;
import com.lannetro.soundscape.utils.ChatMessageBuilder;
import com.lannetro.soundscape.utils.ChatMessageParser;
import com.lannetro.soundscape.utils.EnterRoomHelper;
import com.lannetro.soundscape.utils.GiftAnimationUtil;
import com.lannetro.soundscape.utils.NotificationOnlinManager;
import com.lannetro.soundscape.utils.QGAnimInterface;
import com.lannetro.soundscape.utils.QGAnimViewUtil;
import com.lannetro.soundscape.utils.StringUtil;
import com.lannetro.soundscape.utils.TUIChatUtils;
import com.lannetro.soundscape.utils.video.AudioPlayer;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Fragment whose view model, view lookup and exit helpers (mViewModel, getViewById,
 * finishActivity, getRootView) are inherited; it handles taps on the back, info and menu icons
 * itself and receives the input bar's outside-click and common-words callbacks.
 */
public class ImChatFragment extends AbsLifecycleFragment<ChatViewModel> implements View.OnClickListener, InputView.OutsideClickCallback, InputView.CommomWordsListener {
    /**
     * Peer id for which the conversation callback in initView does not request the peer profile.
     */
    public static final String OFFICIAL_UID = "10002485";
    /**
     * Static, so other code can read whose chat is open; set from the ChatInfo in initView and
     * reset to null in onDestroy, so with two instances the later one overwrites it and whichever
     * is destroyed first clears it.
     */
    public static String mSelectId;
    private ChatInfo mChatInfo;
    private ChatView imChatView;
    private TextView tvTitle;
    private ImageView ivBg, ivMore, ivBack;
    private ImageView img_nfo_message;//右上角点击看对方的资料
    private ImageView txt_online;//在线状态
    private C2CChatPresenter presenter;
    /**
     * Built with the no-argument constructor, so it is bound to the looper of the thread that
     * creates the fragment; SDK callbacks post gift playback here so it runs on that thread, and
     * the typing reset is scheduled through it.
     */
    private final Handler mHandler = new Handler();
    private UserEntity userEntity;
    private ImageView img_close;
    private ConstraintLayout cl_gz;
    private LinearLayout ll_gz;
    private int calltype = 0;
    private RoundTextView rtvUnread;

    private RelativeLayout ll_title;

    @Override
    protected void getIntentData(Bundle bundle) {
        super.getIntentData(bundle);

        // mChatInfo stays null if the bundle lacks the entry, and initView branches on that;
        // missing ints read as 0 and the boolean as false, so a bundle without EnterType replaces
        // the field default of 1 with 0.
        mChatInfo = (ChatInfo) bundle.getSerializable("chatInfo");
        userStatus = bundle.getInt("UserStatus");
        enterType = bundle.getInt("EnterType");
        isInfoMsgGone = bundle.getBoolean("isInfoMsgGone");
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        initView();
        if (mChatInfo != null) {
            // initData runs only after the conversation lookup answers, so the unread count is in
            // hand before history is scanned; on error initData still runs, but no gifts are
            // replayed and no profile is requested from here.
            String conversationId = TUIChatUtils.getConversationIdByUserId(mChatInfo.getId(), false);
            V2TIMManager.getConversationManager().getConversation(conversationId, new V2TIMValueCallback<V2TIMConversation>() {
                @Override
                public void onSuccess(V2TIMConversation v2TIMConversation) {
                    int unreadCount = v2TIMConversation.getUnreadCount();
                    initData();
                    // onResume requests the profile again; this early call is skipped for
                    // OFFICIAL_UID.
                    if (!TextUtils.equals(OFFICIAL_UID, mChatInfo.getId())) {
                        mViewModel.getUserInfo(mChatInfo.getId());
                    }
                    getHistoryGift(unreadCount);
                }

                @Override
                public void onError(int i, String s) {
                    initData();
                }
            });
        } else {
            // With no ChatInfo, initData shows a toast and leaves the screen.
            initData();
        }
    }

    /**
     * Count of incoming messages matched against the unread total; reset on each getHistoryGift
     * call and kept across the pages handled by the same callback.
     */
    private int findCount = 0;

    /**
     * Scans history from the newest message in pages of 20, counting incoming messages until
     * unreadCount are seen, and replays the gifts among them. Example: unreadCount 25 and a first
     * page with 18 counted messages leaves findCount at 18, so the next page is requested and
     * counting stops at the 25th. A zero count returns before any request.
     */
    private void getHistoryGift(int unreadCount) {
        if (unreadCount == 0) return;
        findCount = 0;
        V2TIMValueCallback historyCallback = new V2TIMValueCallback<List<V2TIMMessage>>() {
            @Override
            public void onSuccess(List<V2TIMMessage> v2TIMMessages) {
                List<TUIMessageBean> messageBeans = ChatMessageParser.parseMessageList(v2TIMMessages);
                for (int i = 0; i < messageBeans.size(); i++) {
                    TUIMessageBean bean = messageBeans.get(i);
                    LogUtils.d("msg_date:" + bean.getMessageTime());
                    if (!bean.isSelf()) {
                        // Messages excluded from the unread count are skipped, so findCount stays
                        // in step with the SDK's unread number.
                        if (bean.getV2TIMMessage().isExcludedFromUnreadCount()) continue;
                        findCount++;
                        if (bean instanceof CustomGiftMessageBean) {
                            CustomGiftMessageBean giftMessageBean = (CustomGiftMessageBean) bean;
                            // Type 13 is queued for the in-page player; types 14 and 15 are passed
                            // straight to GiftAnimationUtil.showGift and never enter the queue.
                            switch (((CustomGiftMessageBean) bean).getType()) {
                                case 13://礼物
                                    giftIds.add(giftMessageBean.getGid());
                                    // One post per gift is fine: showGiftRes removes its own
                                    // pending posts when it runs and starts playback only when
                                    // nothing is playing.
                                    mHandler.post(showGiftRes);
                                    break;
                                case 14:
                                case 15:
                                    mHandler.post(() -> GiftAnimationUtil.showGift(StringUtil.parseInt(giftMessageBean.getGid()), false, getActivity()));
                                    break;
                            }
                        }
                        // Stops in the middle of a page once the unread total is reached, so older
                        // gifts on the same page are not replayed.
                        if (findCount >= unreadCount) {
                            break;
                        }
                    }
                }
                // 继续向更早的消息翻页
                if (findCount < unreadCount && v2TIMMessages != null && !v2TIMMessages.isEmpty())
                    V2TIMManager.getMessageManager().getC2CHistoryMessageList(mChatInfo.getId(), 20, v2TIMMessages.get(v2TIMMessages.size() - 1), this);
            }

            @Override
            public void onError(int i, String s) {
                // A failed page still posts the player, so gifts queued from earlier pages get
                // played.
                mHandler.post(showGiftRes);
            }
        };
        V2TIMManager.getMessageManager().getC2CHistoryMessageList(mChatInfo.getId(), 20, null, historyCallback);
    }

    /**
     * Binds the views and removes the open peer from pending notification state.
     */
    private void initView() {
        imChatView = getViewById(R.id.im_chat_view);//聊天界面
        this.ll_gz = getViewById(R.id.ll_gz);
        this.img_close = getViewById(R.id.img_close);
        this.cl_gz = getViewById(R.id.cl_gz);
        // Follow prompt starts hidden; the getAlertFollow result observed in dataObserver decides
        // whether it appears.
        this.cl_gz.setVisibility(View.GONE);
        imChatView.setFragmentManager(getChildFragmentManager());
        imChatView.getInputLayout().setCommomWords(this);
        ivBg = getViewById(R.id.iv_bg);//背景
        ivMore = getViewById(R.id.iv_right_menu);
        ivBack = getViewById(R.id.iv_back);//返回
        tvTitle = getViewById(R.id.tv_fqbar_title);//昵称
        img_nfo_message = getViewById(R.id.img_nfo_message);
        img_nfo_message.setOnClickListener(this);
        txt_online = getViewById(R.id.txt_online);//在线状态
        rtvUnread = getViewById(R.id.rtv_unread);

        ll_title = getViewById(R.id.ll_title);

        ivMore.setOnClickListener(this);
        ivBack.setOnClickListener(this);

        if (mChatInfo != null) {
        mSelectId = mChatInfo.getId(); // 标记正在聊天的人
        //从列表中去掉正在聊天的人
        for (Iterator<String> idIterator = TxImUikitWrapper.uidList.iterator(); idIterator.hasNext(); ) {
            String pendingId = idIterator.next();
            if (TextUtils.equals(pendingId, mSelectId)) {
                idIterator.remove();
            }
        }
        // Clears any notification shown for this peer now that the chat is open.
        NotificationOnlinManager.removeNoty(mSelectId);
        }

        initMagGone();
    }

    private void initMagGone() {
        LogUtils.e("Taga-------" + isInfoMsgGone);
        if (isInfoMsgGone) {
            img_nfo_message.setVisibility(View.VISIBLE);
        } else {
            img_nfo_message.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Entry-source value from the arguments, passed along with each call that opens a profile.
     */
    private int enterType = 1;//进入消息界面来源

    /**
     * Binds presenter and chat view to the ChatInfo, sets up the header, input and menus for the
     * peer kind, and starts the follow-prompt and room-info requests whose results are drawn by
     * observers.
     */
    private void initData() {
        if (smallWindowMode) {
            imChatView.refreshEvent();
        }
        if (mChatInfo != null) {
            // A fresh presenter is made on each call; it gets its listener and the ChatInfo, and
            // the view receives the presenter before receiving the same ChatInfo.
            presenter = new C2CChatPresenter();
            presenter.initListener();
            imChatView.initDefault();
            imChatView.setPresenter(presenter);

            presenter.setChatInfo(mChatInfo);

            imChatView.setChatInfo(mChatInfo);
        } else {
            ToastUtil.showToast("聊天加载失败，请退出重进");
            // Same exit rule as the back icon and the action_close_chat event: finish_data_id "1"
            // finishes the host activity, any other value goes to the main tab.
            if (TextUtils.equals("1", AppMemContext.finish_data_id)) {
                finishActivity();
            } else {
                CcProxy.start2MainTab();
            }
        }

        TxImUikitWrapper.getInstance().updateUnreadNum();
        imChatView.getTitleBar().setVisibility(View.GONE);
        imChatView.getInputLayout().setOutsideClick(this);
        // Long-press shows the item menu except in small-window mode; tapping an avatar opens the
        // sender's profile except in the anchor assistant chat.
        imChatView.getMessageLayout().setOnItemClickListener(new OnItemLongClickListener() {
            @Override
            public void onMessageLongClick(View view, int position, TUIMessageBean messageBean) {
                if (smallWindowMode) {
                    return;
                }
                //将消息显示到弹框中
                imChatView.getMessageLayout().showItemPopMenu(position, messageBean, view);
            }

            @Override
            public void onUserIconClick(View view, int position, TUIMessageBean messageBean) {
                if (isAnchorAssistantChat()) {
                    //点击主播助手
                    return;
                }
                if (messageBean != null)
                    CcProxy.startOtherUserInfo(messageBean.getSender(), enterType);
            }

            @Override
            public void onUserIconLongClick(View view, int position, TUIMessageBean messageBean) {
            }
        });//点击消息响应

        ((DefaultItemAnimator) imChatView.getMessageLayout().getItemAnimator()).setSupportsChangeAnimations(false);

        //撤回消息提示
        imChatView.setOnRevokeMessageCallback(() -> {
            // The tip is shown once, then the is_showed_revoke flag in SPUtils keeps it from
            // showing again.
            if (!SPUtils.getInstance().getBoolean("is_showed_revoke", false)) {
                new GeneralTipDialog(getContext())
                        .setTitle("温馨提示")
                        .setContent("可以撤回2分钟内发出的消息")
                        .setTipEnterText("知道了")
                        .show();
                SPUtils.getInstance().put("is_showed_revoke", true);
            }
        });
        //消息举报
        imChatView.setOnReportMessageClickCallback(new ChatView.OnReportMessageClickCallback() {
            @Override
            public void onReport(int position, TUIMessageBean messageBean) {
                String messageId = messageBean.getId();
                String uid = mChatInfo.getId();
                // Report dialog gets the message id and the peer id.
                BottomJubaoDialog bottomJubaoDialog = new BottomJubaoDialog(messageId, uid);
                if (bottomJubaoDialog.isAdded()) {
                    bottomJubaoDialog.dismissInternal();
                } else {
                    bottomJubaoDialog.show(getChildFragmentManager(), "show dialog");
                }
            }
        });

        if (!smallWindowMode) {
            // Posting waits until layout so getHeight returns the measured root height instead of
            // 0; the cast requires the background's parent to be a LinearLayout.
            ivBg.post(() -> {
                int height = getRootView().getHeight();
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) ivBg.getLayoutParams();
                layoutParams.height = height;
                ivBg.setLayoutParams(layoutParams);
            });
        }

        LiveBus.getDefault().absSubscribe(mViewModel.getRoomInfo, FriendRoomInfo.class).observe(this, roomInfo -> {
            // Banner appears only for a positive room id with status 2 or 3; a tap enters that
            // room with its room type.
            if (roomInfo.getUser_track_rid() > 0 && (roomInfo.getUser_room_status() == 2 || roomInfo.getUser_room_status() == 3)) {
                View v = getView().findViewById(R.id.rv_room_info);
                v.setVisibility(View.VISIBLE);

                ImageView ivRule = getView().findViewById(R.id.img_pdz);
                ImageLoader.getInstance().loadLocal(getActivity(), R.mipmap.pdz_show, ivRule);

                v.setOnClickListener(v1 -> EnterRoomHelper.enterRoom(requireActivity(), roomInfo.getUser_track_rid() + "", roomInfo.getRoom_type()));
                ImageView ivCover = getView().findViewById(R.id.rv_room_cover);
                ImageLoader.getInstance().loadCornerRadius(getContext(), roomInfo.getRoom_phone_hall_poster(), ivCover, R.mipmap.bg_room_list_pklaceholder, 6);

                TextView tvRoomName = getView().findViewById(R.id.tv_room_name);
                tvRoomName.setText(roomInfo.getRoom_mobile_live_title());
                TextView tvHot = getView().findViewById(R.id.tv_hot);
                // The label prefers the show rid unless it is empty or "0"; for example show rid
                // "0" and rid 5012 give "ID:5012".
                if (!roomInfo.getUser_track_show_rid().isEmpty() && !TextUtils.equals("0", roomInfo.getUser_track_show_rid()))
                    tvHot.setText("ID:" + roomInfo.getUser_track_show_rid());
                else
                    tvHot.setText("ID:" + roomInfo.getUser_track_rid());
            }
        });

        // Peer kind comes from comparing the id with ids saved in SPUtils under assistant_uid,
        // activity_center_uid and anchor_assistant_uid; these three kinds hide input, online dot,
        // info icon and quick reply and show the more menu, while any other id gets the regular
        // chat setup.
        if (TextUtils.equals(mChatInfo.getId(), SPUtils.getInstance().getString("assistant_uid"))) { // 系统消息
            txt_online.setVisibility(View.GONE);
            tvTitle.setText("系统消息");
            imChatView.getInputLayout().setVisibility(View.GONE);
            ivMore.setVisibility(View.VISIBLE);

            img_nfo_message.setVisibility(View.GONE);
            imChatView.setHideQuickReply();
            imChatView.setMargerToRecyclerView();
        } else if (TextUtils.equals(mChatInfo.getId(), SPUtils.getInstance().getString("activity_center_uid"))) { // 活动中心
            tvTitle.setText("活动中心");
            img_nfo_message.setVisibility(View.GONE);
            txt_online.setVisibility(View.GONE);
            imChatView.getInputLayout().setVisibility(View.GONE);
            ivMore.setVisibility(View.VISIBLE);
            imChatView.setHideQuickReply();

            imChatView.setMargerToRecyclerView();
        } else if (TextUtils.equals(mChatInfo.getId(), SPUtils.getInstance().getString("anchor_assistant_uid"))) { // 主播助手
            tvTitle.setText("主播助手");
            img_nfo_message.setVisibility(View.GONE);
            txt_online.setVisibility(View.GONE);
            imChatView.getInputLayout().setVisibility(View.GONE);
            ivMore.setVisibility(View.VISIBLE);

            imChatView.setHideQuickReply();
            imChatView.setMargerToRecyclerView();
        } else {
            tvTitle.setText(mChatInfo.getChatName());//名称

            // userStatus comes from the arguments; a positive value shows the online indicator.
            if (userStatus > 0) {
                this.txt_online.setVisibility(View.VISIBLE);
            } else {
                this.txt_online.setVisibility(View.GONE);
            }

            ivMore.setVisibility(View.GONE);

            // Listens on the key from EventKeyUtil for a ShowQuickReplyBean; a first value of 1
            // shows the quick-reply bar, anything else hides it.
            String keyes = EventKeyUtil.getEventKey();

            LiveBus.getDefault().subscribe(keyes, ShowQuickReplyBean.class)
                    .observe(ImChatFragment.this, value -> {
                        if (value != null) {
                            imChatView.setShowQuickReply(StringUtil.parseInt(value.getFirst()) == 1);
                        }
                    });

            // Result is observed in dataObserver, where isAlert "0" shows the follow prompt.
            mViewModel.getAlertFollow(mChatInfo.getId());

            // Closing hides the prompt at once and reports the dismissal through
            // getCloseAlertFollow.
            img_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    cl_gz.setVisibility(View.GONE);
                    mViewModel.getCloseAlertFollow(mChatInfo.getId());
                }
            });
            // The prompt stays until the EVENT_ADD_USER or EVENT_KEY_FOLLOW observer in
            // dataObserver hides it.
            ll_gz.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mViewModel.getAddFollow(mChatInfo.getId());
                }
            });
        }

        // Title taps open the peer profile for every peer kind except the anchor assistant.
        tvTitle.setOnClickListener(v -> {
            if (isAnchorAssistantChat()) {
                //点击主播助手
                return;
            } else {
                CcProxy.startOtherUserInfo(mChatInfo.getId(), enterType);
            }
        });

        // Room banner data is not requested in small-window mode.
        if (!smallWindowMode) {
            mViewModel.getRoomInfo(mChatInfo.getId());
        }
    }


    /**
     * 判断当前会话是否是与主播助手聊天
     */
    private boolean isAnchorAssistantChat() {
        // Null-safe, so avatar and title taps work before or without ChatInfo.
        return mChatInfo != null && TextUtils.equals(mChatInfo.getId(), SPUtils.getInstance().getString("anchor_assistant_uid"));
    }

    @Override
    public void commomWords() {
        // Common-words callback from the input bar.
        startActivity(new Intent(getActivity(), CommonWordsActivity.class));
    }

    /**
     * Reads the chattedIds set stored per logged-in uid as chattedIds_<uid>, or plain chattedIds
     * when no user is in memory, and reports whether this peer is in it.
     */
    private boolean getHasChatWith() {
        UserEntity userEntity = AppMemContext.getUserEntiry();
        return SPUtils.getInstance().getStringSet("chattedIds" + (userEntity != null ? "_" + userEntity.getUid() : ""), new HashSet<>()).contains(mChatInfo.getId());
    }

    private void showGuardDialog() {
        if (userEntity == null) return;
        if (userEntity.getGuardInfo().getActive_uid().isEmpty()) {
            Map<String, String> params = new HashMap<>();

            params.put("passive_uid", userEntity.getUid());
            params.put("operate_type", "1");
        }
    }

    /**
     * Restores the name and online dot; posted 3000 ms after a typing event so the typing hint
     * clears itself if no further event arrives.
     */
    private final Runnable onTyping = () -> {
        tvTitle.setText(mChatInfo.getChatName());
        if (this.userStatus > 0) {
            txt_online.setVisibility(View.VISIBLE);
        } else {
            txt_online.setVisibility(View.GONE);
        }
    };

    /**
     * Parsed from the gift_resource string in SPUtils on first use and kept for the fragment's
     * life.
     */
    private GiftResourceEntity giftResourceEntity;
    /**
     * FIFO of gift ids: observers and history scanning append, showNextGift removes the head,
     * stopShowGift clears it.
     */
    private final ArrayList<String> giftIds = new ArrayList<>();
    private SVGAParser svgaParser;
    private RelativeLayout rlGift;
    private AnimView avGift;
    private SVGAImageView svgaGift;
    /**
     * True from startShowGift until stopShowGift; showGiftRes starts the player only while this is
     * false.
     */
    private boolean isPlaying = false;
    /**
     * True between onResume and onPause; live gift events are dropped while false, though history
     * replay does not check it.
     */
    private boolean isVisible = false;

    /**
     * Ends playback and drops every queued gift, so gifts queued before onPause are not played
     * later.
     */
    private void stopShowGift() {
        isPlaying = false;
        giftIds.clear();
        if (rlGift != null) rlGift.setVisibility(View.GONE);
        if (avGift != null) avGift.setVisibility(View.GONE);
        if (svgaGift != null) svgaGift.setVisibility(View.GONE);
    }

    /**
     * Gift views come from ChatView on first use and are cached in fields.
     */
    private void startShowGift() {
        isPlaying = true;
        if (rlGift == null) rlGift = imChatView.getRlGift();
        if (avGift == null) avGift = imChatView.getAvGift();
        if (svgaGift == null) svgaGift = imChatView.getSvgaGift();
        if (rlGift != null) rlGift.setVisibility(View.VISIBLE);
    }

    /**
     * Plays the queue head and is called again from each animation's end or failure path, so the
     * queue drains one gift at a time. An empty queue, missing resource config or empty gift list
     * ends in stopShowGift. Unknown ids and unsupported restypes recurse at once. Example: queue
     * [7, 9] with 7 absent from the list removes 7, plays 9, and when 9 ends the empty queue stops
     * playback.
     */
    private void showNextGift() {
        startShowGift();
        if (svgaParser == null) {
            svgaParser = SVGAParser.Companion.shareParser();
            svgaParser.init(getContext());
        }
        // startShowGift has already set isPlaying, so every exit from here must call stopShowGift
        // or the next gift.
        if (giftIds.size() == 0) {
            stopShowGift();
            return;
        }
        if (giftResourceEntity == null) {
            String giftStr = SPUtils.getInstance().getString("gift_resource");
            if (TextUtils.isEmpty(giftStr)) {
                stopShowGift();
                return;
            }
            giftResourceEntity = new Gson().fromJson(giftStr, GiftResourceEntity.class);
        }
        List<GiftResourceEntity.GiftListBean> giftList = giftResourceEntity.getGiftList();
        if (giftList == null || giftList.size() == 0) {
            stopShowGift();
            return;
        }
        // Removing the head before playback means a failed or skipped gift is never retried.
        int gid = StringUtil.parseInt(giftIds.get(0));
        giftIds.remove(0);

        GiftResourceEntity.GiftListBean giftInfo = null;
        for (GiftResourceEntity.GiftListBean giftListBean : giftList) {
            if (giftListBean.getGid() == gid) {
                giftInfo = giftListBean;
                break;
            }
        }
        if (giftInfo == null) {
            showNextGift();
            return;
        }

        // Restype "3" plays an mp4 named mgift<gid>.mp4, downloaded into the gift resource
        // directory and then played from that local file.
        if (TextUtils.equals("3", giftInfo.getRestype())) {
            File f = new File(FilePathConstant.getGiftResourceDir(getContext()), "mgift" + giftInfo.getGid() + ".mp4");
            String url = giftResourceEntity.getMp4BaseUrl() + "mgift" + gid + ".mp4";
            DownloadUtil.downloadFile(
                    url,
                    FilePathConstant.getGiftResourceDir(getContext()),
                    "mgift" + gid + ".mp4",
                    false,
                    aBoolean -> {
                        // A failed download, or no AnimView, moves on to the next gift.
                        if (aBoolean && avGift != null) {
                            QGAnimViewUtil.Companion.initAnimView(avGift, new QGAnimInterface() {
                                @Override
                                public void end() {
                                    // End callback is posted to mHandler, so stopping, hiding and
                                    // starting the next gift happen on the handler's thread.
                                    mHandler.post(() -> {
                                        avGift.stopPlay();
                                        avGift.setVisibility(View.GONE);
                                        showNextGift();
                                    });
                                }
                            });
                            avGift.startPlay(f);
                        } else {
                            showNextGift();
                        }
                    }
            );
        } else if (TextUtils.equals("2", giftInfo.getRestype())) {
            // Restype "2" decodes an SVGA from the svg base URL with the shared parser; a
            // malformed URL skips to the next gift.
            try {
                String svgaUrl = giftResourceEntity.getSvgBaseUrl() + "mgift" + gid + ".svga";
                svgaParser.decodeFromURL(new URL(svgaUrl), new SVGAParser.ParseCompletion() {
                    @Override
                    public void onComplete(@SuppressWarnings("NullableProblems") SVGAVideoEntity v) {

                        if (svgaGift == null) {
                            showNextGift();
                            return;
                        }
                        svgaGift.setVisibility(View.VISIBLE);
                        svgaGift.setCallback(new SVGACallback() {

                            @Override
                            public void onPause() {

                            }

                            @Override
                            public void onFinished() {
                                svgaGift.clear();
                                svgaGift.setVisibility(View.GONE);
                                showNextGift();
                            }

                            @Override
                            public void onRepeat() {

                            }

                            @Override
                            public void onStep(int i, double v) {

                            }

                        });

                        // One loop, so onFinished fires after a single pass and the queue moves
                        // on.
                        svgaGift.setLoops(1);

                        SVGADrawable drawable = new SVGADrawable(v);
                        svgaGift.setImageDrawable(drawable);
                        svgaGift.setScaleType(ImageView.ScaleType.CENTER_CROP);

                        svgaGift.startAnimation();//播放svga
                    }

                    @Override
                    public void onError() {
                        showNextGift();
                    }
                });
            } catch (MalformedURLException e) {
                showNextGift();
            }
        } else {
            showNextGift();
        }
    }


    /**
     * Queue entry point, always posted on mHandler; it first removes further pending posts of
     * itself, so a burst of posts collapses into one run. It hides the keyboard and extra input
     * panel, then starts the player only when idle, or stops when the queue is empty.
     */
    private final Runnable showGiftRes = new Runnable() {
        @Override
        public void run() {
            mHandler.removeCallbacks(showGiftRes);
            //这里面将礼物动画展示代码加进来
            if (imChatView != null) {
                imChatView.getInputLayout().hideSoftInput();
                imChatView.getInputLayout().hideInputMoreLayout();
            }
            if (giftIds.size() > 0) {
                if (!isPlaying) {
                    showNextGift();
                }
            } else {
                stopShowGift();
            }

        }
    };

    @Override
    public void initImmersionBar() {
        // Fits content below a white status bar with dark icons and leaves the navigation bar
        // alone.
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .navigationBarEnable(false)
                .statusBarDarkFont(true)
                .init();
    }


    /**
     * Online status from the arguments; a positive value shows the online dot in the header and
     * after typing ends.
     */
    private int userStatus = 0;

    @Override
    protected void dataObserver() {
        super.dataObserver();
        // Registers observers tied to this fragment's lifecycle; each checks that the event
        // concerns this peer or conversation where relevant.
        final String conversationId = TUIChatUtils.getConversationIdByUserId(mChatInfo.getId(), false);

        // Clears the unread badge when an update list contains this conversation.
        LiveBus.getDefault().absSubscribe(MsgConstants.EVENT_KEY_NEWMESSAFE, List.class).observe(this, conversatioDatas -> {
            for (V2TIMConversation item : (List<V2TIMConversation>) conversatioDatas) {
                if (TextUtils.equals(item.getConversationID(), conversationId)) {
                    imChatView.clearNum();
                    break;
                }
            }
        });

        // Following from anywhere hides the follow prompt.
        LiveBus.getDefault().absSubscribe(ImPushEventUtil.EVENT_ADD_USER, FollowDataEntity.class).observe(this, follow -> {
            if (follow != null) {
                cl_gz.setVisibility(View.GONE);
            }
        });

        LiveBus.getDefault().absSubscribe(CommEventUtil.EVENT_KEY_FOLLOW, Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isFollow) {
                if (isFollow) {
                    if (cl_gz != null && cl_gz.getVisibility() == View.VISIBLE) {
                        cl_gz.setVisibility(View.GONE);
                    }

                }
            }
        });

        LiveBus.getDefault().absSubscribe(mViewModel.getAlertFollow, IsAlertFollowBean.class).observe(this, isAlertFollowBean -> {

            if (isAlertFollowBean != null) {
                if (TextUtils.equals("0", isAlertFollowBean.getIsAlert())) {
                    cl_gz.setVisibility(View.VISIBLE);
                } else {
                    cl_gz.setVisibility(View.GONE);
                }
            }
        });

        // The payload map holds string values under "is_typing" and "uid". Example: "1" for this
        // peer shows the hint and schedules onTyping in 3000 ms, and a repeat restarts the timer;
        // any other value cancels it and restores the name at once.
        LiveBus.getDefault().absSubscribe(CommEventUtil.EVENT_KEY_ON_TYPING, Map.class).observe(this, onTypingMap -> {
            if (onTypingMap == null) return;
            String isTyping = (String) onTypingMap.get("is_typing");
            String uid = (String) onTypingMap.get("uid");
            if (TextUtils.equals(uid, mChatInfo.getId())) {
                if (StringUtil.parseInt(isTyping) == 1) {
                    mHandler.removeCallbacks(onTyping);
                    tvTitle.setText("对方正在输入...");
                    mHandler.postDelayed(onTyping, 3000);
                } else {
                    mHandler.removeCallbacks(onTyping);
                    tvTitle.setText(mChatInfo.getChatName());
                }
            }
        });
        //亲密度变化和Open wechat功能
        LiveBus.getDefault().absSubscribe(CommEventUtil.EVENT_KEY_IM_INTIMACY_INFO, IMUserIntimacyInfo.class).observe(this,
                iMUserIntimacyInfo -> {
                    //改变亲密度
                    if (userEntity == null) return;

                    // Only acts once the peer profile has loaded and the about_uid matches it,
                    // ignoring surrounding spaces and case.
                    if (!iMUserIntimacyInfo.getAbout_uid().trim().equalsIgnoreCase(userEntity.getUid().trim())) {
                        return;
                    }

                    userIntimacyInfo = iMUserIntimacyInfo;
                    // Example: intimacy "120.5" against a threshold of 100 compares at or above,
                    // so the peer profile is fetched again; in every case the info is then
                    // forwarded to mViewModel.intimacyInfo.
                    if (Float.compare(StringUtil.parseFloat(iMUserIntimacyInfo.getIntimacy()), userIntimacyInfo.getOpen_wechat_qrcode_need()) >= 0)
                        mViewModel.getUserInfo(mChatInfo.getId());
                    LiveBus.getDefault().absPostEvent(mViewModel.intimacyInfo, userIntimacyInfo);

                });


        //出现解锁微信弹窗
        LiveBus.getDefault().absSubscribe(CommEventUtil.EVENT_KEY_DIALOG_WECHAT, Boolean.class).observe(this, aBoolean -> {
            // Unlock dialog opens only when the peer profile's unlock info has state 2.
            if (userEntity != null && userEntity.getWechat_unlock_info() != null && userEntity.getWechat_unlock_info().getState() == 2) {
                CcProxy.showUnlockWxDialog(userEntity.getWechat_unlock_info().getAccount() + "", mChatInfo.getId(), userEntity.getWechat_unlock_info().getWechat());
            }
        });


        //新消息中的礼物
        LiveBus.getDefault().absSubscribe(CommEventUtil.EVENT_SHOW_GIFT_NEWMSG, ShowGiftInfoBean.class).observe(this, giftBean -> {
            if (giftBean == null) return;
            // Live gifts are dropped unless the page is visible and the gift came from this peer;
            // types are routed as in history replay.
            if (!isVisible) {
                return;
            }
            if (!TextUtils.equals(giftBean.getUid(), mChatInfo.getId())) {
                return;
            }
            switch (giftBean.getType()) {
                case 13://礼物
                    giftIds.add(giftBean.getGid());
                    mHandler.post(showGiftRes);
                    break;
                case 14:
                case 15:
                    mHandler.post(() -> {
                        GiftAnimationUtil.showGift(StringUtil.parseInt(giftBean.getGid()), false, getActivity());
                    });
                    break;
            }
        });


        // Appends the id and swaps any pending player run for a fresh post.
        LiveBus.getDefault().absSubscribe(CommEventUtil.EVENT_SHOW_GIFT_RES, String.class).observe(this, res -> {
            if (res == null) return;
            if (!isVisible) {
                return;
            }
            giftIds.add(res);
            mHandler.removeCallbacks(showGiftRes);
            mHandler.post(showGiftRes);
        });
        LiveBus.getDefault().absSubscribe(CommEventUtil.EVENT_KEY_CALLERROR, Integer.class).observe(this, errorType -> errorType.intValue());

        LiveBus.getDefault().absSubscribe(CommEventUtil.EVENT_KEY_SENDGIFT, Integer.class).observe(this, cardnum -> {
        });

        //更新阅后即焚已读状态
        LiveBus.getDefault().absSubscribe("updateBurnInfo", Integer.class).observe(this,
                integer -> imChatView.getmAdapter().notifyDataSetChanged());
        LiveBus.getDefault().subscribe(CommEventUtil.EVENT_BURN_READING, String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String msgId) {
                imChatView.updateBurnMessageReadingStatus(msgId);
            }
        });

        // Free-call badge: shown only when the current user's sex is "1" and a free video or voice
        // count is positive; otherwise INVISIBLE, which keeps its layout space. The event payload
        // is not read.
        LiveBus.getDefault().absSubscribe(CommEventUtil.GET_USER_INFO, UserEntity.class).observe(this, new Observer<UserEntity>() {
            @Override
            public void onChanged(UserEntity userEntity) {
                if (TextUtils.equals(AppMemContext.getUserEntiry().getSex(), "1")) {
                    //自己是男性
                    if (AppMemContext.getUserEntiry().getFirst_video_free() > 0 || AppMemContext.getUserEntiry().getFirst_voice_free() > 0) {
                        imChatView.getInputLayout().getFreeView().setVisibility(View.VISIBLE);
                    } else {
                        imChatView.getInputLayout().getFreeView().setVisibility(View.INVISIBLE);
                    }
                } else {
                    imChatView.getInputLayout().getFreeView().setVisibility(View.INVISIBLE);
                }
            }
        });

        // Stores the peer profile used by the intimacy, unlock and avatar handlers, then repeats
        // the free-badge rule.
        LiveBus.getDefault().absSubscribe(mViewModel.userInfo, UserEntity.class).observe(this, user -> {
            if (user == null) return;
            this.userEntity = user;

            if (TextUtils.equals(AppMemContext.getUserEntiry().getSex(), "1")) {
                //自己是男性
                if (AppMemContext.getUserEntiry().getFirst_video_free() > 0 || AppMemContext.getUserEntiry().getFirst_voice_free() > 0) {
                    imChatView.getInputLayout().getFreeView().setVisibility(View.VISIBLE);
                } else {
                    imChatView.getInputLayout().getFreeView().setVisibility(View.INVISIBLE);
                }
            } else {
                imChatView.getInputLayout().getFreeView().setVisibility(View.INVISIBLE);
            }


            if (!smallWindowMode && ivBg != null) {
                ivBg.getDrawable();
            }
            // Avatars load only while empty, so the profile refresh in each onResume does not
            // reload them; head1 is the peer, head2 the current user.
            if (((ImageView) getViewById(R.id.chat_heart_head1)).getDrawable() == null) {
                ImageLoader.getInstance()
                        .loadRound(getActivity(), user.getHeadimage(), getViewById(R.id.chat_heart_head1), DensityUtils.dp2px(getActivity(), 6));
            }
            if (((ImageView) getViewById(R.id.chat_heart_head2)).getDrawable() == null) {
                ImageLoader.getInstance()
                        .loadRound(getActivity(), AppMemContext.getUserEntiry().getHeadimage(), getViewById(R.id.chat_heart_head2), DensityUtils.dp2px(getActivity(), 6));
            }
            getViewById(R.id.chat_heart_head1).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the userEntity field at tap time, so the latest profile decides whose
                    // page opens.
                    CcProxy.startOtherUserInfo(userEntity.getUid(), enterType);
                }
            });

            getViewById(R.id.chat_heart_head2).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CcProxy.startInfomationActivity(enterType);
                }
            });

            // The flag is cleared before posting, so a later profile refresh cannot send the
            // preselected text twice; the EVENT_KEY_COMMONWORDS_NEW observer below sends it.
            if (mChatInfo.isToSelectMsg()) {
                mChatInfo.setToSelectMsg(false);
                LiveBus.getDefault().absPostEvent(CommEventUtil.EVENT_KEY_COMMONWORDS_NEW, mChatInfo.getToSelectMsgString());
            }
        });


        LiveBus.getDefault().absSubscribe(CommEventUtil.EVENT_CHANGE_DIALOG, Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                LogUtils.e("devtag", "余额不足接受======");
                // true maps to tag 3 and false to tag 4.
                ActivityTagUtil.showFirstPayLogic(getActivity(), mChatInfo.getId(), aBoolean ? 3 : 4);
            }
        });

        // A chosen common word is sent as text, the peer is recorded through CommUtils.saveChatted
        // and the quick-reply bar is hidden.
        LiveBus.getDefault().absSubscribe(MsgConstants.EVENT_KEY_COMMONWORDS, String.class).observe(this, commonWord -> {
            TextMessageBean textMessageBean = ChatMessageBuilder.buildTextMessage(commonWord);
            imChatView.sendMessage(textMessageBean, false);
            CommUtils.saveChatted(mChatInfo.getId());
            imChatView.setShowQuickReply(false);
        });

        // Sends the text without recording the peer or hiding quick reply.
        LiveBus.getDefault().absSubscribe(CommEventUtil.EVENT_KEY_COMMONWORDS_NEW, String.class).observe(this, commonWord -> {
            TextMessageBean textMessageBean = ChatMessageBuilder.buildTextMessage(commonWord);
            imChatView.sendMessage(textMessageBean, false);
        });
        // The key is picked from smallWindowMode when this runs, so setSmallWindowMode has to be
        // called first for the small-window key to be used.
        LiveBus.getDefault().absSubscribe(smallWindowMode ? CommEventUtil.EVENT_UI_SHOW_MESSAGE_NUM1 : CommEventUtil.EVENT_UI_SHOW_MESSAGE_NUM, Integer.class).observe(this, new Observer<Integer>() {

            @Override
            public void onChanged(Integer num) {
                rtvUnread.setText(num + "");
                rtvUnread.setVisibility(View.GONE);
                if (num > 0) {
                    rtvUnread.setVisibility(View.GONE);
                }
            }
        });

        // Empty text leaves the input box as it is.
        LiveBus.getDefault().absSubscribe(CommEventUtil.EVENT_KEY_REVIEW_TEXT, String.class).observe(this, text -> {
            if (!TextUtils.isEmpty(text)) {
                imChatView.getInputLayout().getInputText().setText(text);
            }
        });

        LiveBus.getDefault().absSubscribe(CommEventUtil.EVENT_KEY_SHOWIM_DIALOG, Integer.class).observe(this, errorCode -> {
            if (errorCode == null) return;
            switch (errorCode) {
                // 120001 calls showChangeDialog(false); 120004 first sets is_charge to 0 on the
                // in-memory user, then calls showChangeDialog(true).
                case 120001:
                    showChangeDialog(false);
                    break;
                case 120004:
                    AppMemContext.getUserEntiry().setIs_charge(0);
                    showChangeDialog(true);
                    break;
            }
        });

        LiveBus.getDefault().absSubscribe("action_close_chat", Integer.class).observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                if (TextUtils.equals("1", AppMemContext.finish_data_id)) {
                    finishActivity();
                } else {
                    CcProxy.start2MainTab();
                }
            }
        });

        // For the system chat, each new message toggles the empty view from the adapter's item
        // count.
        LiveBus.getDefault().absSubscribe(CommEventUtil.NEW_MESSAGE, Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (TextUtils.equals(mChatInfo.getId(), SPUtils.getInstance().getString("assistant_uid"))) {
                    imChatView.setEmptyData(imChatView.getmAdapter().getData().size() == 0);
                }
            }
        });

        //套餐购买提示
        LiveBus.getDefault().absSubscribe(CommEventUtil.EVENT_KEY_SHOWIM_DIALOG_MEAL, String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String unused) {
                // With no flow info in memory (millis 0), asks for it under a new key and opens
                // the purchase dialog when it arrives; otherwise opens it directly.
                if (AppMemContext.remainingFlowInfoBeanMillis == 0) {
                    String keyes = EventKeyUtil.getEventKey();
                    LiveBus.getDefault().subscribe(keyes, FlowInfoBean.class)
                            .observe(ImChatFragment.this, new Observer<FlowInfoBean>() {
                                @Override
                                public void onChanged(FlowInfoBean flowInfo) {
                                    showChangeDialog2(2);
                                }
                            });
                    CcProxy.updateUserFlowInfo(keyes);
                } else {
                    showChangeDialog2(2);
                }
            }
        });
        //阅后即焚提示
        LiveBus.getDefault().absSubscribe(CommEventUtil.EVENT_KEY_SHOWIM_DIALOG_BURN, String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String text) {
                ToastUtil.showToast(text);
            }
        });
        //解锁微信弹窗
        if (!TextUtils.equals(mChatInfo.getId(), SPUtils.getInstance().getString("assistant_uid"))) {
            LiveBus.getDefault().subscribe(CommEventUtil.EVENT_KEY_SHOW_UNLOCK_WX, Object.class).observe(this, new Observer<Object>() {
                @Override
                public void onChanged(Object input) {
                    if (getActivity() == null) {
                        return;
                    }
                    if (userEntity == null) {
                        return;
                    }
                    CcProxy.showUnlockWxDialog(userEntity.getWechat_unlock_info().getAccount() + "", mChatInfo.getId(), userEntity.getWechat_unlock_info().getWechat());
                }
            });
        }
    }

    @Override
    public void videoCall() {

    }

    @Override
    public void gift() {
    }

    @Override
    public void intimacyClicked() {

    }

    @Override
    public void burn() {
    }

    @Override
    public int getLayoutResId() {
        return R.layout.msg_chat_fragment;
    }

    /**
     * Latest intimacy info for this peer, set by the intimacy observer before it is forwarded.
     */
    private UserIntimacyInfo userIntimacyInfo;//亲密度通知

    /**
     * When set and isIntercept returns true, the back icon does nothing here.
     */
    private BackInterceptListener backInterceptListener;


    public void setBackInterceptListener(BackInterceptListener listener) {
        this.backInterceptListener = listener;
    }


    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.iv_back) {
            if (backInterceptListener != null && backInterceptListener.isIntercept()) {
                return;
            }
            if (TextUtils.equals("1", AppMemContext.finish_data_id)) {
                finishActivity();
            } else {
                CcProxy.start2MainTab();
            }
        } else if (view.getId() == R.id.img_nfo_message) {
            CcProxy.startOtherUserInfo(mChatInfo.getId(), enterType);
        } else if (view.getId() == R.id.iv_right_menu) {
            ImChatSettingActivity.open(getActivity());
        }
    }

    /**
     * Marks the page visible, requests the peer profile again except for the system chat, and
     * refreshes the current user's info.
     */
    @Override
    public void onResume() {
        super.onResume();
        isVisible = true;
        AppMemContext.messagePageChoose = false;
        if (mChatInfo != null && !TextUtils.equals(mChatInfo.getId(), SPUtils.getInstance().getString("assistant_uid"))) {
            mViewModel.getUserInfo(mChatInfo.getId());
        }
        Log.d("TagA", "66666666");
        CcProxy.updateUserInfo();
    }

    /**
     * Saves the draft, drops queued gifts, stops audio and marks the page hidden before the base
     * pause runs.
     */
    @Override
    public void onPause() {
        if (imChatView != null && imChatView.getInputLayout() != null) {
            imChatView.getInputLayout().setDraft();
        }

        AppMemContext.messagePageChoose = true;
        stopShowGift();
        AudioPlayer.getInstance().stopPlay();
        isVisible = false;
        super.onPause();
    }

    /**
     * Leaves the chat in ChatView and clears the open-peer marker.
     */
    @Override
    public void onDestroy() {
        if (imChatView != null) {
            imChatView.exitChat();
        }

        mSelectId = null;
        super.onDestroy();
    }

    private Boolean isInfoMsgGone = false;

    private void showChangeDialog(boolean is_first) {
    }

    /**
     * Opens the purchase dialog with the given tag 300 ms later through mHandler.
     */
    private void showChangeDialog2(int tagId) {
        mHandler.postDelayed(() -> {
            ActivityTagUtil.showFirstPayLogic(getActivity(), mChatInfo.getId(), tagId);
        }, 300);
    }

    /**
     * Compact display mode: disables long-press menus, skips background sizing and room info, and
     * picks the alternate unread-count event key.
     */
    private boolean smallWindowMode = false;

    /**
     * Has to be called before initData and dataObserver run, since both read the flag while
     * setting up.
     */
    public void setSmallWindowMode(boolean bool) {
        this.smallWindowMode = bool;
    }


}
