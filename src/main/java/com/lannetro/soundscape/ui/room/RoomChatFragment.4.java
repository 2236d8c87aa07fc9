package com.lannetro.soundscape.ui.room;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.fragment.app.FragmentActivity;
import com.blankj.utilcode.util.LogUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.lannetro.soundscape.R;
import com.lannetro.soundscape.app.base.AppMemContext;
import com.lannetro.soundscape.app.base.BaseDialog;
import com.lannetro.soundscape.app.bases.BaseLifecycleFragment;
import com.lannetro.soundscape.app.web.ShowGameWebActivity;
import com.lannetro.soundscape.data.entity.GrabHatInfoBodyEntity;
import com.lannetro.soundscape.data.entity.RoomInfoEntity;
import com.lannetro.soundscape.data.entity.UserEntity;
import com.lannetro.soundscape.databinding.RoomFragmentChatMidleLayerBinding;
import com.lannetro.soundscape.dialog.ToastUtil;
import com.lannetro.soundscape.event.LiveBus;
import com.lannetro.soundscape.ui.fragment.recommend.RoomRepository;
import com.lannetro.soundscape.ui.fragment.recommend.RoomViewModel;
import com.lannetro.soundscape.ui.fragment.square.guardactivity.GuardDialog;
import com.lannetro.soundscape.ui.fragment.square.guardactivity.GuardDialogEntity;
import com.lannetro.soundscape.ui.fragment.square.message.FaceManager;
import com.lannetro.soundscape.ui.room.gift.GiftShowManager;
import com.lannetro.soundscape.ui.room.roomdialog.PkManagerDialog;
import com.lannetro.soundscape.ui.room.roomdialog.PkResultDialog;
import com.lannetro.soundscape.ui.room.roomdialog.TheBookOfWarDialog;
import com.lannetro.soundscape.ui.room.roomdialog.pkdialog.EngagementDialogTips;
import com.lannetro.soundscape.ui.room.roomentity.BaseMsgBodyEntity;
import com.lannetro.soundscape.ui.room.roomentity.ChatMsgEntity;
import com.lannetro.soundscape.ui.room.roomentity.GameExitMsgBodyEntity;
import com.lannetro.soundscape.ui.room.roomentity.GiftMsgBodyEntity;
import com.lannetro.soundscape.ui.room.roomentity.GiftMsgBoxBodyEntity;
import com.lannetro.soundscape.ui.room.roomentity.GiftMsgMoreBodyEntity;
import com.lannetro.soundscape.ui.room.roomentity.MsgHeadEntiry;
import com.lannetro.soundscape.ui.room.roomentity.RoomFightResultBodyEntity;
import com.lannetro.soundscape.ui.room.roomentity.SystemMsgBodyEntity;
import com.lannetro.soundscape.ui.room.roomutil.EnterRoomEffectUtil2;
import com.lannetro.soundscape.ui.room.roomutil.FloatingMessageEffectUtil;
import com.lannetro.soundscape.ui.room.roomutil.FloatingMessageEffectUtil2;
import com.lannetro.soundscape.ui.room.roomutil.GiftFloatingMessageUtil;
import com.lannetro.soundscape.ui.room.roomutil.RoomFightResult;
import com.lannetro.soundscape.ui.room.roomview.IRoomView;
import com.lannetro.soundscape.ui.room.roomview.IUpdateHeadUiListener;
import com.lannetro.soundscape.ui.room.roomview.LiveRoomHelper;
import com.lannetro.soundscape.ui.room.roomview.LiveRoomHelper2;
import com.lannetro.soundscape.ui.room.roomview.VerticalImageSpan;
import com.lannetro.soundscape.ui.room.source.ChatClientDataSource;
import com.lannetro.soundscape.utils.LiveGroupManager;
import com.lannetro.soundscape.utils.MessageParser;
import com.lannetro.soundscape.utils.RoomEventUtil;
import com.lannetro.soundscape.utils.UiUtil;
import com.lannetro.soundscape.utils.VipUtils;
import java.util.List;

/**
 * Chat middle layer of a room. It turns custom room messages into gift animations, floating
 * banners, PK dialogs and system messages. It also serves as the jump-room listener for both
 * LiveRoomHelper and LiveRoomHelper2.
 */
public class RoomChatFragment extends BaseLifecycleFragment<RoomFragmentChatMidleLayerBinding, RoomViewModel> implements LiveRoomHelper.OnJumpRoomListener, LiveRoomHelper2.OnJumpRoomListener, View.OnClickListener, IRoomView {

    // 浮动消息特效工具类
    private FloatingMessageEffectUtil floatingMessageEffectUtil;
    // 新的浮动消息特效工具类
    private FloatingMessageEffectUtil2 floatingMessageEffectUtil2;
    // 进场消息特效工具类
    private EnterRoomEffectUtil2 enterRoomEffectUtil2;
    // 礼物消息特效工具类
    private GiftFloatingMessageUtil giftFloatingMessageUtil;
    // 游戏主持模式下不播放礼物动画
    private boolean gameHostMode;
    /**
     * Null until set. While it is null, gift messages only update the heart value and play no
     * animation.
     */
    private GiftShowManager giftShowManager;
    // 喇叭飘屏
    private LiveRoomHelper2 liveRoomHelper2;
    /** PK 管理弹窗 */
    private PkManagerDialog.Builder mPkManagerDialog;
    /**
     * Reused for every war book message, so at most one builder exists.
     */
    private TheBookOfWarDialog.Builder mBookOfWarDialog;
    /**
     * Shown under the child fragment tag "pk", and replaced or refilled for each fight result.
     */
    private RoomFightResult mRoomFightDialog;
    /**
     * May be null; heart updates are skipped while it is.
     */
    private IUpdateHeadUiListener mUpdateHeadUiListener;

    /**
     * Handles one group message event. Only CUSTOM events are processed: their bytes are parsed
     * into a ChatMsgEntity and dispatched on msgid, and for several ids also on sub_type. This
     * method creates views and dialogs, so it has to run on the main thread.
     */
    private void handleNewMessage(LiveGroupManager.MessageEvent event) {
        switch (event.getType()) {

            case CUSTOM: // 自定义消息，包括礼物、上麦等
                // CUSTOM events are expected to carry raw bytes. This cast runs before the try, so
                // content of another type is not caught by the handler below.
                byte[] customData = (byte[]) event.getContent();
                if (customData != null) {
                    try {
                        // 解析消息数据
                        ChatMsgEntity chatMsgEntity = MessageParser.parseCustomMessage(customData);

                        // A body that fails to parse, or has no head, is dropped without notice,
                        // since every case below reads the head.
                        if (chatMsgEntity == null || chatMsgEntity.getMsghead() == null) return;

                        int msgid = chatMsgEntity.getMsghead().getMsgid();
                        String uidMsg = String.valueOf(chatMsgEntity.getMsghead().getUid());
                        // A message with transmode 0 is handled only when its head uid, as a
                        // string, equals the logged-in user's uid. With no logged-in user this
                        // check is skipped and the message goes on to the switch.
                        if (chatMsgEntity.getMsghead().getTransmode() == 0 && AppMemContext.getUserEntiry() != null && !uidMsg.equals(AppMemContext.getUserEntiry().getUid()))
                            return;
                        // 处理不同类型的消息
                        switch (msgid) {
                            case 8: {
                                GiftMsgBodyEntity giftMsgBodyEntity = (GiftMsgBodyEntity) chatMsgEntity.msgbody;
                                if (mUpdateHeadUiListener != null) {
                                    mUpdateHeadUiListener.updateHeartUI(giftMsgBodyEntity.getGift().getHotprice());
                                }
                                // Gift animations are skipped in game host mode, while a game
                                // screen is active, or before giftShowManager is set. The heart
                                // value above is still updated in all of these cases.
                                if (!gameHostMode && !ShowGameWebActivity.isGameScreenActive() && giftShowManager != null) {
                                    String temp = giftMsgBodyEntity.getGift().getPlay_stage();
                                    playGiftStageEffect(temp, () -> giftShowManager.handlerGiftAnimationByMsg(giftMsgBodyEntity));
                                }
                                break;
                            }
                            case 131: {
                                GiftMsgMoreBodyEntity giftMsgBodyEntity = (GiftMsgMoreBodyEntity) chatMsgEntity.msgbody;
                                if (mUpdateHeadUiListener != null) {
                                    mUpdateHeadUiListener.updateHeartUI(giftMsgBodyEntity.getGift().getHotprice());
                                }
                                if (!gameHostMode && !ShowGameWebActivity.isGameScreenActive() && giftShowManager != null) {
                                String temp = giftMsgBodyEntity.getGift().getPlay_stage();
                                    playGiftStageEffect(temp, () -> giftShowManager.handlerGiftAnimationByMsg(giftMsgBodyEntity));
                                }
                                break;
                            }
                            case 10146: {
                                GiftMsgBoxBodyEntity giftMsgBodyEntity = (GiftMsgBoxBodyEntity) chatMsgEntity.msgbody;
                                giftMsgBodyEntity.getGift();
                                if (!gameHostMode && !ShowGameWebActivity.isGameScreenActive() && giftShowManager != null) {
                                // Box gifts take their play stage from resolveBoxPlayStage and
                                // their heart value from the body's hotprice field.
                                String temp = resolveBoxPlayStage(giftMsgBodyEntity);
                                    playGiftStageEffect(temp, () -> giftShowManager.handlerBox(giftMsgBodyEntity));
                                }
                                if (mUpdateHeadUiListener != null) {
                                    mUpdateHeadUiListener.updateHeartUI(giftMsgBodyEntity.hotprice);
                                }
                                break;
                            }

                            case 20147:
                                GrabHatInfoBodyEntity grabHatInfoBodyEntity = (GrabHatInfoBodyEntity) chatMsgEntity.msgbody;
                                if (grabHatInfoBodyEntity != null) {
                                    // Bodies flagged as a PK time update are not handled here at
                                    // all.
                                    if (!grabHatInfoBodyEntity.isUpdatePkTime()) {
                                        RoomInfoEntity roomInfoEntity = ((RoomRepository) mViewModel.mRepository).roomInfo.getValue();
                                        // Without room info there is nothing to update, so the
                                        // handler returns before touching the view model.
                                        if (roomInfoEntity == null) {
                                            return;
                                        }
                                        // Status 2 only refreshes the end time on game info saved
                                        // by an earlier message. Any other status replaces the
                                        // saved game info with this body.
                                        if (grabHatInfoBodyEntity.getGameStatus() == 2) {
                                            roomInfoEntity.getGameInfo().setOverTime(grabHatInfoBodyEntity.getOverTime());
                                        } else {
                                            LogUtils.e("RoomChatFragment", "handlerChatMsg: 2021/5/18保存团战信息");
                                            roomInfoEntity.setGameInfo(grabHatInfoBodyEntity);
                                        }
                                        // Any non-zero status sets room game id 3, and status 0
                                        // sets it to 0. Status 3 then sets it back to 0, so only
                                        // statuses other than 0 and 3 leave the id at 3.
                                        if (grabHatInfoBodyEntity.getGameStatus() != 0) {
                                            mViewModel.setRoomGameId(3);
                                        } else {
                                            mViewModel.setRoomGameId(0);
                                        }
                                        if (grabHatInfoBodyEntity.getGameStatus() == 3) {
                                            mViewModel.setGameStatus(0);
                                            mViewModel.setRoomGameId(0);
                                        }
                                        mViewModel.setGameStatus(grabHatInfoBodyEntity.getGameStatus());
                                        socketUpdateHallBattleStatus(grabHatInfoBodyEntity);
                                    }
                                }
                                break;
                            case 20151:
                                final RoomFightResultBodyEntity dialogBodyEntity = (RoomFightResultBodyEntity) chatMsgEntity.msgbody;
                                LogUtils.e("RoomChatFragment", "handlerChatMsg: 2021/5/12弹框状态===" + dialogBodyEntity.getActivity_type());
                                // Activity type 1 is left without handling on purpose.
                                if (dialogBodyEntity.getActivity_type() == 1) {
                                    // 不处理
                                } else if (dialogBodyEntity.getActivity_type() == 2) {
                                    // An open PK manager dialog is closed before the war book
                                    // dialog appears.
                                    if (mPkManagerDialog != null && mPkManagerDialog.getDialog().isShowing()) {
                                        mPkManagerDialog.getDialog().dismiss();
                                    }
                                    // The builder is kept across messages. Its content and
                                    // countdown are reset for each message.
                                    if (mBookOfWarDialog == null) {
                                        mBookOfWarDialog = new TheBookOfWarDialog.Builder(getActivity());
                                    }
                                    mBookOfWarDialog.setRoomViewModel(mViewModel).setRoomId(mViewModel.mRid).setContent(dialogBodyEntity.getRid(), dialogBodyEntity.getNickname(), dialogBodyEntity.getGameLen());
                                    // The first message builds and shows the dialog; later
                                    // messages reshow the dialog already built.
                                    if (mBookOfWarDialog.getDialog() == null) {
                                        mBookOfWarDialog.show();
                                    } else {
                                        mBookOfWarDialog.getDialog().show();
                                    }
                                    mBookOfWarDialog.startCountDownTime();
                                } else if (dialogBodyEntity.getActivity_type() == 4) {
                                    //拒绝约战
                                    if (mPkManagerDialog != null) {
                                        // The manager dialog's PK status is reset before the user
                                        // is asked whether to challenge another room.
                                        mPkManagerDialog.resPkStatus();
                                    }
                                    new EngagementDialogTips.Builder(getActivity())
                                            .setMessage("对方拒绝约战 是否向其他房间发起约战？")
                                            .setListener(new EngagementDialogTips.OnListener() {

                                                @Override
                                                public void onConfirm(BaseDialog dialog) {
                                                    dialog.dismiss();
                                                    showTeamPkDialog(true);
                                                }

                                                @Override
                                                public void onCancel(BaseDialog dialog) {
                                                    dialog.dismiss();
                                                }
                                            })
                                            .show();
                                } else if (dialogBodyEntity.getActivity_type() == 5) {//结束约战
                                    new EngagementDialogTips.Builder(getActivity())
                                            .setMessage("对方请求结束约战 是否同意？")
                                            .setListener(new EngagementDialogTips.OnListener() {

                                                @Override
                                                public void onConfirm(BaseDialog dialog) {
                                                    // The last argument is 1 when the user agrees to end
                                                    // the war and 0 when declining.
                                                    mViewModel.setRoomWarStatus(mViewModel.mRid, dialogBodyEntity.getRival_rid(), 0, 1);
                                                    dialog.dismiss();
                                                }

                                                @Override
                                                public void onCancel(BaseDialog dialog) {
                                                    mViewModel.setRoomWarStatus(mViewModel.mRid, dialogBodyEntity.getRival_rid(), 0, 0);
                                                    dialog.dismiss();
                                                }
                                            })
                                            .show();
                                } else if (dialogBodyEntity.getActivity_type() == 3) {
                                    // The room counts as a side when its full id or its short id,
                                    // as a string, equals the red or blue name. Red wins only on
                                    // result 1, blue wins on any result other than 1, and a room
                                    // on neither side is treated as the loser. Example: this room
                                    // is blue and the result is 0, so vc ends true and the victory
                                    // image is shown.
                                    boolean vc = String.valueOf(mViewModel.mRid).equals(dialogBodyEntity.getRedName()) || String.valueOf(mViewModel.short_rid).equals(dialogBodyEntity.getRedName());
                                    boolean blye = String.valueOf(mViewModel.mRid).equals(dialogBodyEntity.getBlueName()) || String.valueOf(mViewModel.short_rid).equals(dialogBodyEntity.getBlueName());
                                    if (vc) {
                                        if (dialogBodyEntity.getHallWarResult() != 1) {
                                            vc = false;
                                        }
                                    } else if (blye) {
                                        vc = dialogBodyEntity.getHallWarResult() != 1;
                                    } else {
                                        vc = false;
                                    }
                                    // Result 2 shows the draw image whatever vc is, so a draw
                                    // never shows the victory or failure image.
                                    if (vc) {
                                        if (dialogBodyEntity.getHallWarResult() == 2) {
                                            new PkResultDialog.Builder(getActivity()).setResultImage(R.mipmap.pk_draw).show();
                                        } else {
                                            new PkResultDialog.Builder(getActivity()).setResultImage(R.mipmap.ic_this_hall_victory).show();
                                        }
                                    } else {
                                        if (dialogBodyEntity.getHallWarResult() == 2) {
                                            new PkResultDialog.Builder(getActivity()).setResultImage(R.mipmap.pk_draw).show();
                                        } else {
                                            new PkResultDialog.Builder(getActivity()).setResultImage(R.mipmap.ic_this_hall_failure).show();
                                        }
                                    }
                                    // The detailed result dialog opens 2000 ms after the result
                                    // image. An instance that is still attached is dismissed and
                                    // rebuilt with the new body. An instance that exists but is
                                    // not attached only gets new arguments.
                                    new Handler(Looper.getMainLooper()).postDelayed(() -> {
                                        if (mRoomFightDialog != null && mRoomFightDialog.isAdded()) {
                                            mRoomFightDialog.dismissInternal();
                                            mRoomFightDialog = RoomFightResult.Companion.newInstance(dialogBodyEntity);
                                        } else if (mRoomFightDialog == null) {
                                            mRoomFightDialog = RoomFightResult.Companion.newInstance(dialogBodyEntity);
                                        } else {
                                            RoomFightResult.Companion.setArgs(mRoomFightDialog, dialogBodyEntity);
                                        }

                                        // A fragment cannot be shown while it is already added, or
                                        // while another one holds the "pk" tag. Any earlier copy
                                        // is dismissed before show for that reason.
                                        if (mRoomFightDialog.isAdded() || getChildFragmentManager().findFragmentByTag("pk") != null) {
                                            mRoomFightDialog.dismissInternal();
                                        }
                                        mRoomFightDialog.show(getChildFragmentManager(), "pk");
                                    }, 2000);
                                }
                                break;
                            case 50000:
                                // These locals are declared inside case 50000, but the switch body
                                // is one scope. Cases 51000, 52000 and 54000 assign and read text,
                                // backgroundImageUrl, make and the avatar strings declared here.
                                // Moving these declarations into this case's inner switch stops
                                // those cases from compiling.
                                String text;
                                // Defaults are empty strings, so a missing left or right user
                                // reaches the effect util as "" rather than null.
                                String leftAvatar = "";
                                String rightAvatar = "";
                                String leftNickname = "", rightNickname = "";
                                int make;
                                String backgroundImageUrl;
                                int delayTime;
                                switch (chatMsgEntity.getMsgbody().getSub_type()) {
                                    case 50100:
                                        // 浮动屏显（个人）
                                        text = chatMsgEntity.getMsgbody().getText();

                                        backgroundImageUrl = chatMsgEntity.getMsgbody().getBackground_url();
                                        delayTime = (int) chatMsgEntity.getMsgbody().getDuration();
                                        if (chatMsgEntity.getMsgbody().getLeft_user() != null) {

                                            leftAvatar = chatMsgEntity.getMsgbody().getLeft_user().getHeadimage();
                                            leftNickname = chatMsgEntity.getMsgbody().getLeft_user().getNickname();
                                        }
                                        if (chatMsgEntity.getMsgbody().getRight_user() != null) {
                                            rightAvatar = chatMsgEntity.getMsgbody().getRight_user().getHeadimage();
                                            rightNickname = chatMsgEntity.getMsgbody().getRight_user().getNickname();
                                        }

                                        // 处理浮动消息特效
                                        floatingMessageEffectUtil.handleFloatingMessage(
                                                text, leftAvatar, leftNickname, rightAvatar, rightNickname, backgroundImageUrl, delayTime);
                                        // After the local effect, the sub type and body are passed
                                        // to ShowGameWebActivity so that game screens get the
                                        // notice too.
                                        ShowGameWebActivity.syncRoomNoticeToGames(mViewModel.mRid, chatMsgEntity.getMsgbody().getSub_type(), chatMsgEntity.getMsgbody(), this);
                                        break;
                                    case 50110:
                                        // 浮动屏显（直播间）
                                        text = chatMsgEntity.getMsgbody().getText();

                                        backgroundImageUrl = chatMsgEntity.getMsgbody().getBackground_url();
                                        delayTime = (int) chatMsgEntity.getMsgbody().getDuration();
                                        if (chatMsgEntity.getMsgbody().getLeft_user() != null) {

                                            leftAvatar = chatMsgEntity.getMsgbody().getLeft_user().getHeadimage();
                                            leftNickname = chatMsgEntity.getMsgbody().getLeft_user().getNickname();
                                        }
                                        if (chatMsgEntity.getMsgbody().getRight_user() != null) {
                                            rightAvatar = chatMsgEntity.getMsgbody().getRight_user().getHeadimage();
                                            rightNickname = chatMsgEntity.getMsgbody().getRight_user().getNickname();
                                        }

                                        // 处理浮动消息特效
                                        floatingMessageEffectUtil.handleFloatingMessageLive(
                                                text, leftAvatar, leftNickname, rightAvatar, rightNickname, backgroundImageUrl, delayTime);
                                        ShowGameWebActivity.syncRoomNoticeToGames(mViewModel.mRid, chatMsgEntity.getMsgbody().getSub_type(), chatMsgEntity.getMsgbody(), this);
                                        break;

                                    case 50200:
                                        // 守护弹窗
                                        String wardNickname = chatMsgEntity.getMsgbody().getWard_user().getNickname();
                                        String guardNickname = chatMsgEntity.getMsgbody().getGuard_user().getNickname();
                                        String actionTitle = chatMsgEntity.getMsgbody().getAction_title();

                                        final int color = chatMsgEntity.getMsgbody().getColorInt();

                                        String backgroundUrl = chatMsgEntity.getMsgbody().getBackground_url();
                                        String headimageleft = chatMsgEntity.getMsgbody().getGuard_user().getHeadimage();

                                        String headimageright = chatMsgEntity.getMsgbody().getWard_user().getHeadimage();
                                        String text1 = chatMsgEntity.getMsgbody().getText();
                                        int duration = (int) chatMsgEntity.getMsgbody().getDuration();
                                        GuardDialogEntity guardDialogEntitytemp = new GuardDialogEntity();
                                        guardDialogEntitytemp.setWardNickname(wardNickname);
                                        guardDialogEntitytemp.setGuardNickname(guardNickname);
                                        guardDialogEntitytemp.setActionTitle(actionTitle);

                                        guardDialogEntitytemp.setColor(color);
                                        guardDialogEntitytemp.setBackgroundUrl(backgroundUrl);
                                        guardDialogEntitytemp.setHeadimageleft(headimageleft);
                                        guardDialogEntitytemp.setHeadimageright(headimageright);
                                        guardDialogEntitytemp.setText(text1);
                                        guardDialogEntitytemp.setDuration(duration);
                                        //守护配置
                                        BaseMsgBodyEntity.GuardConfig guard_config = chatMsgEntity.getMsgbody().getGuard_config();
                                        if (guard_config != null) {
                                            GuardDialogEntity.GuardConfig guardConfig = new GuardDialogEntity.GuardConfig();
                                            guardConfig.setTitle(guard_config.getTitle());
                                            guardConfig.setLevel(guard_config.getLevel());
                                            guardConfig.setBadgeId(guard_config.getBadge_id());
                                            guardConfig.setBigBadgeUrl(guard_config.getBig_badge_url());
                                            guardDialogEntitytemp.setGuardConfig(guardConfig);
                                        }

                                        FragmentActivity activity = getActivity();
                                        // A detached fragment has no activity, so the dialog is
                                        // skipped, but the notice is still synced to games.
                                        if (activity != null) {
                                            // 调用 show 方法弹出对话框
                                            new GuardDialog(activity, guardDialogEntitytemp).show();
                                        }
                                        ShowGameWebActivity.syncRoomNoticeToGames(mViewModel.mRid, chatMsgEntity.getMsgbody().getSub_type(), chatMsgEntity.getMsgbody(), this);
                                        break;

                                    case 50300:
                                        // 1. 解析核心数据
                                        GrabHatInfoBodyEntity body = (GrabHatInfoBodyEntity) chatMsgEntity.getMsgbody();

                                        GrabHatInfoBodyEntity.TrumpetSender sender = body.getTrumpetSender();
                                        GrabHatInfoBodyEntity.TrumpetInfo trumpet = body.getTrumpet_info();

                                        // A trumpet needs both a sender and trumpet info; without
                                        // either, nothing is shown.
                                        if (sender == null || trumpet == null) {
                                            return;
                                        }

                                        // 2. 创建浮动视图
                                        View floatLayout = View.inflate(requireActivity(), R.layout.live_room_fly_up_wall_activity, null);
                                        TextView tvFloatSpeak = floatLayout.findViewById(R.id.tv_speak);
                                        LinearLayout llLbBg = floatLayout.findViewById(R.id.ll_lb_bg);

                                        // A marquee only scrolls on a single-line TextView that is
                                        // selected, so these settings belong together.
                                        tvFloatSpeak.setEllipsize(TextUtils.TruncateAt.MARQUEE);
                                        tvFloatSpeak.setSingleLine(true);
                                        tvFloatSpeak.setSelected(true);
                                        tvFloatSpeak.setFocusable(true);
                                        tvFloatSpeak.setFocusableInTouchMode(true);


                                        // 3. 设置点击跳转
                                        int targetRoomId = trumpet.getSend_rid();
                                        // Only a positive send_rid makes the banner clickable.
                                        // Both the background and the text get the listener,
                                        // because the focusable text view takes taps over its own
                                        // area.
                                        if (targetRoomId > 0) {
                                            llLbBg.setOnClickListener(v -> {
                                                // While a float view is showing, tapping another
                                                // room's banner does nothing. Tapping this room's
                                                // banner only shows a toast.
                                                if (!AppMemContext.isShowFloatView && AppMemContext.rid != targetRoomId) {
                                                    jumpRoom(targetRoomId, 1);
                                                } else if (AppMemContext.rid == targetRoomId) {
                                                    ToastUtil.showToast("在本房间哦");
                                                }
                                            });
                                            tvFloatSpeak.setOnClickListener(v -> {
                                                if (!AppMemContext.isShowFloatView && AppMemContext.rid != targetRoomId) {
                                                    jumpRoom(targetRoomId, 1);
                                                } else if (AppMemContext.rid == targetRoomId) {
                                                    ToastUtil.showToast("在本房间哦");
                                                }
                                            });
                                        } else {
                                            tvFloatSpeak.setOnClickListener(null);
                                            llLbBg.setOnClickListener(null);
                                        }


                                        // 4. 解析颜色
                                        int nickColor = parseTrumpetColor(trumpet.getNickname_color());
                                        int textColor = parseTrumpetColor(trumpet.getContent_color());

                                        // 5. 构建财富等级图标
                                        SpannableStringBuilder spannable = new SpannableStringBuilder();
                                        try {
                                            // Levels of 0 or below are drawn as level 1. If
                                            // drawing the icon fails, the line is shown without an
                                            // icon.
                                            int level = sender.getWealth_level() > 0 ? sender.getWealth_level() : 1;
                                            // 生成财富等级图标
                                            Bitmap bitmap = UiUtil.drawFlagsTextToBitmap(
                                                    floatLayout.getContext(),
                                                    VipUtils.getWealthLevelIconOptimized(level), "");
                                            // The image span covers all five characters of
                                            // "level", so the placeholder text is never seen.
                                            SpannableString ss = new SpannableString("level");
                                            ss.setSpan(
                                                    new VerticalImageSpan(floatLayout.getContext(), bitmap),
                                                    0, ss.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                                            );
                                            spannable.append(ss);
                                        } catch (Exception ignored) {
                                        }

                                        // 6. 拼接并设置昵称颜色
                                        String nickName = " " + sender.getNickname() + "：";
                                        // Span bounds are taken from the builder length around
                                        // each append. The nickname color therefore covers exactly
                                        // the leading space, the nickname and the colon.
                                        int start = spannable.length();
                                        spannable.append(nickName);
                                        int end = spannable.length();

                                        if (nickColor != 0) {
                                            spannable.setSpan(
                                                    new ForegroundColorSpan(nickColor),
                                                    start,
                                                    end,
                                                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                                            );
                                        }

                                        // 7. 拼接内容并设置内容颜色
                                        String content = trumpet.getContent() != null ? trumpet.getContent() : "";
                                        int contentStart = spannable.length();
                                        // Emoji formatting happens before the end is measured, so
                                        // the content color covers the formatted text whatever its
                                        // length.
                                        spannable.append(FaceManager.formatEmojiText(content));
                                        int contentEnd = spannable.length();

                                        if (textColor != 0) {
                                            spannable.setSpan(
                                                    new ForegroundColorSpan(textColor),
                                                    contentStart,
                                                    contentEnd,
                                                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                                            );
                                        }

                                        tvFloatSpeak.setText(spannable);

                                        // 9. 设置背景
                                        String backgroundUrl1 = trumpet.getBackground_url();
                                        // The background loads asynchronously. If the load fails,
                                        // the layout keeps its own background.
                                        if (!TextUtils.isEmpty(backgroundUrl1)) {
                                            Glide.with(requireActivity())
                                                    .load(backgroundUrl1)
                                                    .into(new SimpleTarget<Drawable>() {
                                                        @Override
                                                        public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                                                            llLbBg.setBackground(resource);
                                                        }

                                                        @Override
                                                        public void onLoadFailed(Drawable errorDrawable) {
                                                        }
                                                    });
                                        }

                                        // 10. 显示喇叭飘屏
                                        liveRoomHelper2.showTrumpetFly(floatLayout, trumpet.getDuration());

                                }
                                break;
                            case 51000:
                                switch (chatMsgEntity.getMsgbody().getSub_type()) {
                                    case 51100:

                                        text = chatMsgEntity.getMsgbody().getText();
                                        backgroundImageUrl = chatMsgEntity.getMsgbody().getBackground_url();
                                        make = chatMsgEntity.getMsgbody().getDuration();
                                        int colorInt = chatMsgEntity.getMsgbody().getColorInt();

                                        if (chatMsgEntity.getMsgbody().getGuard_user() != null) {
                                            leftNickname = chatMsgEntity.getMsgbody().getGuard_user().getNickname();
                                            leftAvatar = chatMsgEntity.getMsgbody().getGuard_user().getHeadimage();
                                        } else {
                                            leftAvatar = "";
                                            leftNickname = "";
                                        }
                                        if (chatMsgEntity.getMsgbody().getWard_user() != null) {
                                            rightNickname = chatMsgEntity.getMsgbody().getWard_user().getNickname();
                                            rightAvatar = chatMsgEntity.getMsgbody().getWard_user().getHeadimage();
                                        } else {
                                            rightAvatar = "";
                                            rightNickname = "";
                                        }

                                        // 处理守护浮动消息特效
                                        // 获取 guard_config 对象
                                        FloatingMessageEffectUtil2.GuardConfig guardConfig = null;
                                        if (chatMsgEntity.getMsgbody().getGuard_config() != null) {
                                            BaseMsgBodyEntity.GuardConfig guardConfig01 = chatMsgEntity.getMsgbody().getGuard_config();
                                            guardConfig = new FloatingMessageEffectUtil2.GuardConfig();
                                            guardConfig.title = guardConfig01.getTitle();
                                            guardConfig.level = guardConfig01.getLevel();
                                            guardConfig.badge_id = guardConfig01.getBadge_id();
                                            guardConfig.big_badge_url = guardConfig01.getBig_badge_url();
                                        }

                                        floatingMessageEffectUtil2.handleGuardFloatingMessage(
                                                text, leftAvatar, leftNickname, rightAvatar, rightNickname, backgroundImageUrl, make, colorInt, guardConfig);
                                        ShowGameWebActivity.syncRoomNoticeToGames(mViewModel.mRid, chatMsgEntity.getMsgbody().getSub_type(), chatMsgEntity.getMsgbody(), this);
                                        break;
                                    case 51200:
                                        // 公告特效
                                        floatingMessageEffectUtil2.handleAnnouncement(chatMsgEntity.getMsgbody().getText(), chatMsgEntity.getMsgbody().getColor(), chatMsgEntity.getMsgbody().getDuration(), chatMsgEntity.getMsgbody().getBackground_url());
                                        ShowGameWebActivity.syncRoomNoticeToGames(mViewModel.mRid, chatMsgEntity.getMsgbody().getSub_type(), chatMsgEntity.getMsgbody(), this);
                                        break;
                                }
                                break;
                            case 52000:
                                if (chatMsgEntity.getMsgbody().getSub_type() == 52100) {
                                    text = chatMsgEntity.getMsgbody().getText();
                                    MsgHeadEntiry msg = new MsgHeadEntiry();
                                    // The notice is rewrapped as a local system message with msgid
                                    // 34 and transmode 1, then passed to postMessage.
                                    msg.setMsgid(34);
                                    // Casting the millisecond clock to int keeps only its low 32
                                    // bits. The server id therefore wraps and can be negative.
                                    msg.setServerid((int) System.currentTimeMillis());
                                    msg.setTransmode(1);
                                    SystemMsgBodyEntity bodyEntity1 = new SystemMsgBodyEntity();
                                    bodyEntity1.setContent(text);
                                    ChatMsgEntity chatMsgEntity1 = new ChatMsgEntity();
                                    chatMsgEntity1.setMsghead(msg);
                                    chatMsgEntity1.setMsgbody(bodyEntity1);
                                    postMessage(chatMsgEntity1);
                                }
                                break;

                            case 53000:
                                int subType53000 = chatMsgEntity.getMsgbody().getSub_type();
                                if (subType53000 == 53100) {
                                    List<RoomInfoEntity.Sofungameinfo> sofungameinfos = toRoomGameList(chatMsgEntity.getMsgbody().getSofungameBadeData());
                                    // An empty game list leaves both the room info and the float
                                    // window untouched.
                                    if (!sofungameinfos.isEmpty()) {
                                        RoomInfoEntity roomInfoEntity = ((RoomRepository) mViewModel.mRepository).roomInfo.getValue();
                                        if (roomInfoEntity != null) {
                                            // Room info is updated only when it is already loaded,
                                            // but the float window opens either way.
                                            roomInfoEntity.setSofungameinfo(sofungameinfos);
                                        }

                                        showGameFloatWindow(sofungameinfos, mViewModel.mRid);
                                    }
                                } else if (subType53000 == 53200) {
                                    // 关闭游戏
                                    closeSocketGame(chatMsgEntity.getMsgbody().getClose_game());
                                }
                                break;

                            case 54000:
                                int subType54000 = chatMsgEntity.getMsgbody().getSub_type();
                                if (subType54000 == 54100) {

                                    BaseMsgBodyEntity.BadgeInfo badgeInfo = chatMsgEntity.getMsgbody().getBadeData().getBadge_info();
                                    // The stored fan badge is replaced only when the badge uid
                                    // equals the current user's uid. Badge data and the user
                                    // entity are read without null checks, so a missing one ends
                                    // in the catch below.
                                    if (badgeInfo != null && AppMemContext.getUserEntiry().getUid().equals(badgeInfo.getUid())) {
                                        // 构造新的 Topthreefans 对象
                                        UserEntity.Topthreefans newTopthreefans = new UserEntity.Topthreefans();
                                        newTopthreefans.setUid(badgeInfo.getUid());
                                        newTopthreefans.setFans_group_badge_name(badgeInfo.getFansGroupBadgeName());
                                        newTopthreefans.setFans_group_name(badgeInfo.getFansGroupName());

                                        newTopthreefans.setNickname(badgeInfo.getFansGroupName());

                                        // A missing level or star becomes 0, while a missing
                                        // experience value stays null.
                                        newTopthreefans.setFans_group_level(badgeInfo.getFansGroupLevel() != null ? badgeInfo.getFansGroupLevel() : 0);
                                        newTopthreefans.setFans_group_star(badgeInfo.getFansGroupStar() != null ? badgeInfo.getFansGroupStar() : 0);
                                        newTopthreefans.setFans_group_state(badgeInfo.getFansGroupState());
                                        newTopthreefans.setFans_group_badge_url(badgeInfo.getFansGroupBadgeUrl());
                                        newTopthreefans.setFans_group_exper(badgeInfo.getFansGroupExper() != null ? badgeInfo.getFansGroupExper().toString() : null);
                                        newTopthreefans.setFans_group_anchor_id(badgeInfo.getFansGroupAnchorId());
                                        newTopthreefans.setUid(badgeInfo.getUid());

                                        // 保存到 AppMemContext + 广播通知
                                        AppMemContext.topthreefans = newTopthreefans;
                                        ChatClientDataSource.getInstance().setTopthreefans(newTopthreefans);
                                        // Listeners on CHAT_ITEM_UPDATE_FANS_GROUP receive the new
                                        // badge object through LiveBus.
                                        LiveBus.getDefault().absPostEvent(RoomEventUtil.CHAT_ITEM_UPDATE_FANS_GROUP, newTopthreefans);
                                    }

                                    // The badge text is posted as a system message whether or not
                                    // the badge belonged to the current user.
                                    text = chatMsgEntity.getMsgbody().getBadeData().getText();
                                    MsgHeadEntiry msg = new MsgHeadEntiry();
                                    msg.setMsgid(34);
                                    msg.setServerid((int) System.currentTimeMillis());
                                    msg.setTransmode(1);
                                    SystemMsgBodyEntity bodyEntity1 = new SystemMsgBodyEntity();
                                    bodyEntity1.setContent(text);
                                    ChatMsgEntity chatMsgEntity1 = new ChatMsgEntity();
                                    chatMsgEntity1.setMsghead(msg);
                                    chatMsgEntity1.setMsgbody(bodyEntity1);
                                    postMessage(chatMsgEntity1);
                                }

                                break;

                            case 55000:
                                GameExitMsgBodyEntity gameExitBody = chatMsgEntity.getGameExitBody();
                                if (gameExitBody != null && gameExitBody.getSub_type() != null) {
                                    String subType = gameExitBody.getSub_type();
                                    // This body carries its sub type as a string, so it is
                                    // compared against string literals rather than ints.
                                    if ("55200".equals(subType)) {
                                        handleRoseCountdownAction(gameExitBody);
                                    }
                                    else if ("55100".equals(subType)) {
                                        UserEntity userEntity = AppMemContext.getUserEntiry();
                                        if (userEntity != null && gameExitBody.getUid() != null) {
                                            String myUid = String.valueOf(userEntity.getUid());

                                            boolean bUid = false;
                                            // The exit toast is only for listed users. It shows
                                            // when the current uid is in the uid list and the text
                                            // is not empty; null entries in the list are skipped.
                                            for (String uid : gameExitBody.getUid()) {
                                                if (uid != null && myUid.equals(uid)) {
                                                    bUid = true;
                                                    break;
                                                }
                                            }
                                            if (bUid && !TextUtils.isEmpty(gameExitBody.getText())) {
                                                String showTimeStr = String.valueOf(gameExitBody.getShow_time());
                                                showGameExitToast(gameExitBody.getText(), showTimeStr);
                                            }
                                        }
                                    }

                                }
                                break;

                            case 56000:
                                switch (chatMsgEntity.getMsgbody().getSub_type()) {
                                    case 56100:
                                        // 处理进房消息特效
                                        enterRoomEffectUtil2.handleAnnouncement(
                                                chatMsgEntity.getMsgbody().getText(),
                                                chatMsgEntity.getMsgbody().getColor(),
                                                chatMsgEntity.getMsgbody().getDuration(),
                                                chatMsgEntity.getMsgbody().getBackground_url());
                                        ShowGameWebActivity.syncRoomNoticeToGames(mViewModel.mRid, chatMsgEntity.getMsgbody().getSub_type(), chatMsgEntity.getMsgbody(), this);
                                        break;
                                    case 56200:
                                        // 处理魅力等级升级特效
                                        showCharmLevelUpgradeDialog(chatMsgEntity.getMsgbody());
                                        ShowGameWebActivity.syncRoomNoticeToGames(mViewModel.mRid, chatMsgEntity.getMsgbody().getSub_type(), chatMsgEntity.getMsgbody(), this);
                                        break;
                                    case 56300:
                                        BaseMsgBodyEntity.UserInfo userInfo = chatMsgEntity.getMsgbody().getUser_info();
                                        BaseMsgBodyEntity.Giftinfo giftinfo = chatMsgEntity.getMsgbody().getGiftinfo();
                                        // 处理礼物浮动消息特效
                                        giftFloatingMessageUtil.handleGiftFloatingMessage(
                                                userInfo, giftinfo, chatMsgEntity.getMsgbody().getDuration());
                                        ShowGameWebActivity.syncRoomNoticeToGames(mViewModel.mRid, chatMsgEntity.getMsgbody().getSub_type(), chatMsgEntity.getMsgbody(), this);
                                        break;
                                }
                                break;
                            case 57000:
                                int subType = chatMsgEntity.getMsgbody().getSub_type();
                                // Only sub type 57100 sent under the current user's uid goes to
                                // the match assistant. The uid is compared as its decimal string.
                                if (String.valueOf(Long.valueOf(chatMsgEntity.getMsghead().getUid())).equals(AppMemContext.getUserEntiry().getUid()) && subType == 57100) {
                                    // 匹配助手消息处理
                                    dispatchMatchAssistantMessage(chatMsgEntity);
                                }
                                break;
                            default:
                                break;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Log.e("test", "消息解析异常: " + e.getMessage());
                    }
                }
                break;

            default:
                break;
        }
    }
}
