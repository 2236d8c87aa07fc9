/*
 * Builds and drives a bottom-anchored dialog where a room host picks a game mode, picks a 15, 30,
 * 60 or 90 minute duration and starts or ends a game. The first tab covers game ids 2 and 0 and
 * hands the main button press to an OnListener. The second tab, id 3, shows a room-number input,
 * looks the room up through RoomRepository and then sends it a challenge. Replies come back as
 * LiveBus events that fill the input, start a 15-second lockout after an invite, or start a
 * 60-second lockout after an end request. All of this runs on fields shared inside Builder:
 * mStatus, mGameId, mTime, etContent and the two request flags.
 */
package com.lannetro.soundscape.ui.room.roomdialog;

import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.LogUtils;
import com.lannetro.soundscape.R;
import com.lannetro.soundscape.app.base.BaseDialog;
import com.lannetro.soundscape.app.base.BaseResponse;
import com.lannetro.soundscape.app.base.MyDialogFragment;
import com.lannetro.soundscape.dialog.ToastUtil;
import com.lannetro.soundscape.event.LiveBus;
import com.lannetro.soundscape.sp.AppCnfSpHelper;
import com.lannetro.soundscape.ui.fragment.recommend.RoomRepository;
import com.lannetro.soundscape.ui.room.roomentity.RoomNameEntity;
import com.lannetro.soundscape.ui.room.roomentity.SendInviteEntity;
import com.lannetro.soundscape.ui.room.roomutil.GradientDrawableUtils;
import com.lannetro.soundscape.utils.AppUtils;
import com.lannetro.soundscape.app.util.KeyboardUtil;
import com.lannetro.soundscape.utils.RoomEventUtil;
import com.lannetro.soundscape.utils.RxTimer;

/**
 * Declares no members of its own; it only holds the Builder and the OnListener callback type.
 */
public class PkManagerDialog extends DialogFragment {

    /**
     * Builds the whole layout in the constructor and sends every click through the single onClick
     * below. Callers are expected to set the repository, listener, room id and again flag before
     * setStatus, because setStatus reads the again flag and builds the UI from the current state.
     */
    public static class Builder extends MyDialogFragment.Builder<Builder>
            implements View.OnClickListener {


        /**
         * 是否再次约战
         */
        private boolean isAgainPk;

        /**
         * Receives the main button press in every mode except 3; while it is null, that press does
         * nothing in those modes.
         */
        private OnListener mOnListener;

        /**
         * 房间类型
         */
        private int mRoomType;

        /**
         * 当前房间号
         */
        private int mRid;

        /**
         * 状态
         */
        private int mStatus;

        /**
         * 游戏类型
         * 2团战  3跨房间
         */
        private int mGameId;


        /**
         * The four option views show labels set by defaultTimeUI that differ from their field
         * names: mTvTimeFifteen shows 15, tvTimeTen 30, tvTimeTwenty 60 and tvTimeThirty 90
         * minutes.
         */
        private TextView tvTimeThirty;
        private LinearLayout mGpTime;
        /**
         * Holds the room-number input area; updatePkStatusUI makes it visible only in mode 3.
         */
        private Group mGpPk;
        private TextView tvTimeTwenty;
        private TextView tvTimeTen;
        private TextView mTvTimeFifteen;
        private TextView mTvSelectTime;
        private ImageButton mIbClose;
        private TextView tvPkBtn;
        private EditText etInputChatMsg;
        /**
         * view1 and view2 are shown one at a time to mark whether tvPk1 (modes 2/0) or tvPk2 (mode
         * 3) is the active tab.
         */
        private View view1;
        private TextView tvPk1;
        private TextView tvPk2;
        private View view2;
        private View mView;
        /*选择的时间*/
        private int mTime;
        /**
         * Becomes true once a room-name event has filled the input; the main button then sends the
         * challenge from etContent instead of looking the room up again. Opening the keyboard or a
         * successful invite clears it.
         */
        private boolean isRequestRoomName = false;
        /**
         * Marks that the current lookup was started by the main button, so the room-name event
         * should send the challenge at once; a lookup from the keyboard Done key leaves it false,
         * so the reply only fills the field.
         */
        private boolean isOnClick = false;
        private RoomRepository roomViewModel;
        /**
         * Text from the last room-name event; gerRoomId expects it to start with the room id
         * followed by '-'.
         */
        private String etContent;
        private View viewBg;
        /**
         * mRxTimer runs the 15-second invite lockout and mEedRxTimer the 60-second end lockout;
         * each is null while not running, and cancel and endGameCancel rely on that.
         */
        private RxTimer mRxTimer;
        private RxTimer mEedRxTimer;

        public Builder(FragmentActivity activity) {
            super(activity);

            setGravity(Gravity.BOTTOM);//底部显示
            setCanceledOnTouchOutside(false);//点击外部不关闭
            //内容布局
            setContentView(R.layout.dialog_new_pk_setting);
            mIbClose = (ImageButton) findViewById(R.id.ib_close);
            mIbClose.setOnClickListener(this);
            tvPk1 = (TextView) findViewById(R.id.tv_pk1);
            tvPk1.setOnClickListener(this);
            view1 = findViewById(R.id.view1);
            tvPk2 = (TextView) findViewById(R.id.tv_pk2);
            tvPk2.setOnClickListener(this);
            view2 = findViewById(R.id.view2);
            etInputChatMsg = (EditText) findViewById(R.id.et_input_chat_msg);
            viewBg = (View) findViewById(R.id.view_bg);
            tvPkBtn = (TextView) findViewById(R.id.tv_pk_btn);
            tvPkBtn.setOnClickListener(this);
            mView = (View) findViewById(R.id.root_view);
            mGpPk = (Group) findViewById(R.id.group_pk);
            mView.setOnClickListener(this);
            mTvSelectTime = (TextView) findViewById(R.id.tv_select_time);
            mTvSelectTime.setOnClickListener(this);
            mTvTimeFifteen = (TextView) findViewById(R.id.tv_time_fifteen);
            mTvTimeFifteen.setOnClickListener(this);
            tvTimeTen = (TextView) findViewById(R.id.tv_time_ten);
            tvTimeTen.setOnClickListener(this);
            tvTimeTwenty = (TextView) findViewById(R.id.tv_time_twenty);
            tvTimeTwenty.setOnClickListener(this);
            tvTimeThirty = (TextView) findViewById(R.id.tv_time_thirty);
            tvTimeThirty.setOnClickListener(this);
            mGpTime = (LinearLayout) findViewById(R.id.ll_select_time);
            // Starts on the first tab with the room input hidden, matching updatePkStatusUI for id
            // 2 before setStatus runs.
            mGpPk.setVisibility(View.GONE);
            view2.setVisibility(View.INVISIBLE);
            view1.setVisibility(View.VISIBLE);
            tvPk1.setTextColor(getResources().getColor(R.color.fanqie_primary_color_4));
            tvPk2.setTextColor(getResources().getColor(R.color.color_666666));
            GradientDrawableUtils.createSetDrawableBg(tvPkBtn,getResources().getColor(R.color.color_00FFBB), ConvertUtils.dp2px(10));
            etInputChatMsg.setOnEditorActionListener((v, actionId, event) -> {
                // 6 is EditorInfo.IME_ACTION_DONE; an Enter key-down is also accepted, and
                // returning true consumes the event so the keyboard action does nothing else.
                if (actionId == 6 ||
                        (event != null && KeyEvent.KEYCODE_ENTER == event.getKeyCode()
                                && event.getAction() == KeyEvent.ACTION_DOWN)) {
                    if (!TextUtils.isEmpty(etInputChatMsg.getText().toString())) {
                        // Only starts the lookup; isOnClick is left as it is, so the reply fills
                        // the field but sends nothing unless the main button started the lookup.
                        roomViewModel.getRoomName(etInputChatMsg.getText().toString());
                    } else {
                        ToastUtil.showToast("请输入正确房间号");
                    }
                    return true;
                }
                return false;
            });
            // When the soft keyboard opens (height above 0), the previous lookup is discarded: the
            // field is cleared and both flags are reset, so a fresh room number must be looked up
            // before sending.
            KeyboardUtils.registerSoftInputChangedListener(activity, new KeyboardUtils.OnSoftInputChangedListener() {
                @Override
                public void onSoftInputChanged(int height) {
                    if (height > 0) {
                        etInputChatMsg.setText("");
                        etInputChatMsg.setTextColor(getResources().getColor(R.color.white));
                        etContent = "";
                        isRequestRoomName = false;
                        isOnClick = false;
                    }
                }
            });

            // The three subscriptions are attached only if a lifecycle owner is found; without
            // one, room-name replies, invite results and end requests never update this dialog.
            LifecycleOwner lifecycleOwner = AppUtils.getLifecycleOwner(activity);
            if (lifecycleOwner != null) {
                LiveBus.getDefault()
                        .absSubscribe(RoomEventUtil.SEND_PK_ROOM_NAME_EVENT, RoomNameEntity.class)
                        .observe(lifecycleOwner, new Observer<RoomNameEntity>() {
                            @Override
                            public void onChanged(RoomNameEntity roomNameEntity) {
                                // A reply with an empty nickname is ignored, leaving the field and
                                // flags unchanged.
                                if (!TextUtils.isEmpty(roomNameEntity.getNickname())) {
                                    etInputChatMsg.setText(roomNameEntity.getNickname());
                                    etInputChatMsg.setTextColor(getResources().getColor(R.color.hall_home_bdbdbd));
                                    etContent = roomNameEntity.getNickname();
                                    isRequestRoomName = true;
                                    KeyboardUtil.hideKeyboard(etInputChatMsg);
                                    // When the lookup came from the main button, the challenge
                                    // goes out right away; for example, the nickname "1234-Name"
                                    // sends from mRid to room 1234 with the current mTime.
                                    if (isOnClick) {
                                        Log.e("TagA", "onChanged: " + mTime);
                                        roomViewModel.sendGauntlet(mRid, Integer.parseInt(gerRoomId(etContent)), mTime);
                                    }

                                }
                            }
                        });

                LiveBus.getDefault()
                        .absSubscribe(RoomEventUtil.SEND_PK_BOOK_EVENT, SendInviteEntity.class)
                        .observe(lifecycleOwner, new Observer<SendInviteEntity>() {
                            @Override
                            public void onChanged(SendInviteEntity sendInviteEntity) {
                                // A successful invite clears both flags, so the next send needs a
                                // new lookup, then starts the 15-second lockout.
                                isRequestRoomName = false;
                                isOnClick = false;
                                startCountDownTime();
                            }
                        });


                LiveBus.getDefault()
                        .absSubscribe(RoomEventUtil.SET_ROOM_OVER_GAME, BaseResponse.class)
                        .observe(lifecycleOwner, new Observer<BaseResponse>() {
                            @Override
                            public void onChanged(BaseResponse mBaseResponse) {
                                // An end request greys the button, then restarts the 60-second
                                // lockout; the existing one is cancelled first so only one timer
                                // drives the button.
                                GradientDrawableUtils.createSetDrawableBg(tvPkBtn, getResources().getColor(R.color.color_E6E6E6), ConvertUtils.dp2px(10));
                                tvPkBtn.setTextColor(getResources().getColor(R.color.hall_home_bdbdbd));
                                //取消结束倒计时
                                endGameCancel();
                                //倒计时方法
                                endPKDownTime();

                            }
                        });

            }

        }


        /**
         * Must be set before any room lookup, send or end request, because those calls use it
         * without a null check.
         */
        public Builder setRoomViewModel(RoomRepository roomViewModel) {
            this.roomViewModel = roomViewModel;
            return this;
        }

        public Builder setEdListener(OnListener listener) {
            mOnListener = listener;
            return this;
        }

        @Override
        public BaseDialog getDialog() {
            return super.getDialog();
        }


        public Builder setRoomType(int roomType) {
            mRoomType = roomType;
            return this;
        }

        public Builder setRoomId(int rid) {
            mRid = rid;
            return this;
        }


        /**
         * Takes effect only if called before setStatus, which is where the flag forces mode 3.
         */
        public Builder setIsAgain(boolean isAgain) {
            isAgainPk = isAgain;
            return this;
        }


        /**
         * Applies the state in a fixed order: an again request overrides the mode with 3, status 0
         * stops any end lockout, the time resets to 15 minutes, then updateUI styles the options
         * and button from mStatus and mGameId, and finally the matching tab is shown.
         */
        public Builder setStatus(int status, int GameId) {
            mStatus = status;
            mGameId = GameId;
            LogUtils.e("Builder", "setStatus: 2021/5/8===========>" + mStatus);
            LogUtils.e("Builder", "mGameId: 2021/5/8===========>" + mGameId);
            if (isAgainPk) {
                mGameId = 3;
            }
            if (mStatus == 0) {
                endGameCancel();
            }
            defaultTimeUI(mGameId);
            updateUI();
            updatePkStatusUI(mGameId);
            return this;

        }


        /**
         * 默认时间
         */
        private void defaultTimeUI(int mGudesId) {
            // Resets the labels and mTime to 15 whatever mode is passed, so switching tabs or
            // calling setStatus discards an earlier duration choice.
            mTvSelectTime.setText("15分钟");
            mTvTimeFifteen.setText("15分钟");
            tvTimeTen.setText("30分钟");
            tvTimeTwenty.setText("60分钟");
            tvTimeThirty.setText("90分钟");
            mTime = 15;
        }

        /**
         * 刷新UI
         */
        private void updateUI() {

            // Picks the highlighted option by comparing the selected-time label with the exact
            // texts set in defaultTimeUI; any other text leaves all four options styled as they
            // were.
            if (TextUtils.equals(mTvSelectTime.getText(), "15分钟")) { //15分钟
                mTvTimeFifteen.setTextColor(0xD9111111);
                mTvTimeFifteen.setBackgroundResource(R.drawable.bg_pk_but1);

                tvTimeTen.setTextColor(getResources().getColor(R.color.color_666666));
                tvTimeTen.setBackgroundResource(R.mipmap.icon_pk_teamp_new);

                tvTimeTwenty.setTextColor(getResources().getColor(R.color.color_666666));
                tvTimeTwenty.setBackgroundResource(R.mipmap.icon_pk_teamp_new);

                tvTimeThirty.setTextColor(getResources().getColor(R.color.color_666666));
                tvTimeThirty.setBackgroundResource(R.mipmap.icon_pk_teamp_new);
            } else if (TextUtils.equals(mTvSelectTime.getText(), "30分钟")) {
                mTvTimeFifteen.setTextColor(getResources().getColor(R.color.color_666666));
                mTvTimeFifteen.setBackgroundResource(R.mipmap.icon_pk_teamp_new);

                tvTimeTen.setTextColor(0xD9111111);
                tvTimeTen.setBackgroundResource(R.drawable.bg_pk_but1);


                tvTimeTwenty.setTextColor(getResources().getColor(R.color.color_666666));
                tvTimeTwenty.setBackgroundResource(R.mipmap.icon_pk_teamp_new);

                tvTimeThirty.setTextColor(getResources().getColor(R.color.color_666666));
                tvTimeThirty.setBackgroundResource(R.mipmap.icon_pk_teamp_new);
            } else if (TextUtils.equals(mTvSelectTime.getText(), "60分钟")) {

                mTvTimeFifteen.setTextColor(getResources().getColor(R.color.color_666666));
                mTvTimeFifteen.setBackgroundResource(R.mipmap.icon_pk_teamp_new);

                tvTimeTen.setTextColor(getResources().getColor(R.color.color_666666));
                tvTimeTen.setBackgroundResource(R.mipmap.icon_pk_teamp_new);

                tvTimeTwenty.setTextColor(0xD9111111);
                tvTimeTwenty.setBackgroundResource(R.drawable.bg_pk_but1);

                tvTimeThirty.setTextColor(getResources().getColor(R.color.color_666666));
                tvTimeThirty.setBackgroundResource(R.mipmap.icon_pk_teamp_new);
            } else if (TextUtils.equals(mTvSelectTime.getText(), "90分钟")) {

                mTvTimeFifteen.setTextColor(getResources().getColor(R.color.color_666666));
                mTvTimeFifteen.setBackgroundResource(R.mipmap.icon_pk_teamp_new);

                tvTimeTen.setTextColor(getResources().getColor(R.color.color_666666));
                tvTimeTen.setBackgroundResource(R.mipmap.icon_pk_teamp_new);

                tvTimeTwenty.setTextColor(getResources().getColor(R.color.color_666666));
                tvTimeTwenty.setBackgroundResource(R.mipmap.icon_pk_teamp_new);

                tvTimeThirty.setTextColor(0xD9111111);
                tvTimeThirty.setBackgroundResource(R.drawable.bg_pk_but1);
            }

            // The button label depends on status and mode. Status 0 shows "start game" for modes
            // 2/0 and "send challenge" for mode 3. Any other status shows "close game" for 2/0.
            // For mode 3 it locks the input and shows "request end".
            if (mStatus == 0) {
                tvPkBtn.setTextColor(getResources().getColor(R.color.tab_select_black));
                GradientDrawableUtils.createSetDrawableBg(tvPkBtn, getResources().getColor(R.color.color_00FFBB), ConvertUtils.dp2px(10));
                if (mGameId == 2 || mGameId == 0) {
                    tvPkBtn.setText("开启游戏");
                } else {
                    tvPkBtn.setText("发起约战");
                }
                etInputChatMsg.setFocusable(true);
                etInputChatMsg.setFocusableInTouchMode(true);
            } else {
                if (mGameId == 2 || mGameId == 0) {
                    tvPkBtn.setText("关闭游戏");
                } else {
                    etInputChatMsg.setFocusable(false);
                    // Stops the invite lockout so its ticks no longer overwrite the "request end"
                    // label set just below.
                    cancel();
                    tvPkBtn.setTextColor(getResources().getColor(R.color.tab_select_black));
                    GradientDrawableUtils.createSetDrawableBg(tvPkBtn,getResources().getColor(R.color.color_00FFBB), ConvertUtils.dp2px(10));
                    tvPkBtn.setText("请求结束");
                }

            }

        }


        /**
         * 更新PK状态显示
         */
        public void updatePkStatusUI(int mGudesId) {
            // Stores the id so later clicks use it. Ids 2 and 0 share the first tab and 3 shows
            // the room input; any other value changes only mGameId.
            mGameId = mGudesId;
            if (mGudesId == 2 || mGudesId == 0) {
                mGpPk.setVisibility(View.GONE);
                view2.setVisibility(View.INVISIBLE);
                view1.setVisibility(View.VISIBLE);
                tvPk1.setTextColor(getResources().getColor(R.color.fanqie_primary_color_4));
                tvPk2.setTextColor(getResources().getColor(R.color.color_666666));
            } else if (mGudesId == 3) {
                mGpPk.setVisibility(View.VISIBLE);
                view1.setVisibility(View.INVISIBLE);
                view2.setVisibility(View.VISIBLE);
                tvPk1.setTextColor(getResources().getColor(R.color.color_666666));
                tvPk2.setTextColor(getResources().getColor(R.color.fanqie_primary_color_4));
            }
        }

        /**
         * Stops the invite lockout, then restores the "send challenge" label and makes the button
         * clickable again.
         */
        public void resPkStatus() {
            cancel();
            if (tvPkBtn != null) {
                tvPkBtn.setText("发起约战");
                tvPkBtn.setClickable(true);
            }
        }


        /**
         * 取消定时器
         */

        public void cancel() {
            // The button is made clickable again only when a timer was actually running.
            if (mRxTimer != null) {
                mRxTimer.cancel();
                mRxTimer = null;
                tvPkBtn.setClickable(true);
            }
        }


        public void endGameCancel() {
            if (mEedRxTimer != null) {
                mEedRxTimer.cancel();
                mEedRxTimer = null;
                tvPkBtn.setClickable(true);
            }
        }


        //跨房间邀请成功后  也要倒计时/
        public void startCountDownTime() {
            // Each tick forces mode 3, resets the duration to 15 minutes and shows the remaining
            // seconds on a greyed, unclickable button. When the tick reports 1, updateUI restyles
            // the options and button and clickability returns.
            mRxTimer = new RxTimer();
            mRxTimer.rxCountdown(15, new RxTimer.IRxActionListener() {
                @Override
                public void action(long number) {
                    mGameId = 3;
                    defaultTimeUI(mGameId);
                    updatePkStatusUI(mGameId);
                    tvPkBtn.setText("发起约战" + "(" + number + "s)");
                    tvPkBtn.setClickable(false);
                    GradientDrawableUtils.createSetDrawableBg(tvPkBtn, getResources().getColor(R.color.color_E6E6E6), ConvertUtils.dp2px(11));
                    tvPkBtn.setTextColor(getResources().getColor(R.color.hall_home_bdbdbd));
                    if (number == 1) {
                        updateUI();
                        tvPkBtn.setClickable(true);
                    }
                }
            });
            // The dialog is dismissed right after the countdown is scheduled; dismissing does not
            // cancel mRxTimer, and only cancel or resPkStatus stop it.
            getDialog().dismiss();
        }


        //结束跨房间pk倒计时/
        public void endPKDownTime() {
            mEedRxTimer = new RxTimer();
            mEedRxTimer.rxCountdown(60, new RxTimer.IRxActionListener() {
                @Override
                public void action(long number) {
                    // The greyed seconds label is shown only while a game is running (status not
                    // 0). When the tick reports 0, the "request end" label and a clickable green
                    // button are restored whatever the status.
                    if (mStatus != 0) {
                        tvPkBtn.setClickable(false);
                        GradientDrawableUtils.createSetDrawableBg(tvPkBtn, getResources().getColor(R.color.color_E6E6E6),
                                ConvertUtils.dp2px(10));
                        tvPkBtn.setTextColor(getResources().getColor(R.color.black));
                        tvPkBtn.setText("请求结束" + "(" + number + "s)");
                    }
                    if (number == 0) {
                        tvPkBtn.setText("请求结束");
                        tvPkBtn.setTextColor(getResources().getColor(R.color.black));
                        GradientDrawableUtils.createSetDrawableBg(tvPkBtn, getResources().getColor(R.color.color_00FFBB), ConvertUtils.dp2px(21));
                        tvPkBtn.setClickable(true);
                    }
                }
            });
            getDialog().dismiss();
        }

        @Override
        public void onClick(View v) {
            int i = v.getId();
            if (i == R.id.tv_select_time) {
                // While status is 1, 2 or 3, tapping the duration label shows a toast naming the
                // running mode; in the shown code the tap has no other effect.
                if (mStatus == 1 || mStatus == 3 || mStatus == 2) {
                    if (mGameId == 3) {
                        ToastUtil.showToast("正在厅战中");
                        return;
                    } else if (mGameId == 2) {
                        ToastUtil.showToast("正在团战中");
                        return;
                    }
                }
            } else if (i == R.id.tv_time_fifteen) {
                // Each duration option sets the label and mTime, highlights itself, resets the
                // other three and stores the minutes through AppCnfSpHelper.
                mTvSelectTime.setText("15分钟");
                mTime = 15;
                mTvTimeFifteen.setBackgroundResource(R.drawable.bg_pk_but1);
                mTvTimeFifteen.setTextColor(0xD9111111);

                tvTimeTen.setBackgroundResource(R.mipmap.icon_pk_teamp_new);
                tvTimeTen.setTextColor(getResources().getColor(R.color.color_666666));
                tvTimeTwenty.setBackgroundResource(R.mipmap.icon_pk_teamp_new);
                tvTimeTwenty.setTextColor(getResources().getColor(R.color.color_666666));
                tvTimeThirty.setBackgroundResource(R.mipmap.icon_pk_teamp_new);
                tvTimeThirty.setTextColor(getResources().getColor(R.color.color_666666));
                AppCnfSpHelper.getInstance().setPkSelectTime(mTime);
            } else if (i == R.id.tv_time_ten) {
                mTvSelectTime.setText("30分钟");
                mTime = 30;
                tvTimeTen.setBackgroundResource(R.drawable.bg_pk_but1);
                tvTimeTen.setTextColor(0xD9111111);

                tvTimeTwenty.setBackgroundResource(R.mipmap.icon_pk_teamp_new);
                tvTimeTwenty.setTextColor(getResources().getColor(R.color.color_666666));
                tvTimeThirty.setBackgroundResource(R.mipmap.icon_pk_teamp_new);
                tvTimeThirty.setTextColor(getResources().getColor(R.color.color_666666));
                mTvTimeFifteen.setBackgroundResource(R.mipmap.icon_pk_teamp_new);
                mTvTimeFifteen.setTextColor(getResources().getColor(R.color.color_666666));
                AppCnfSpHelper.getInstance().setPkSelectTime(mTime);
            } else if (i == R.id.tv_time_twenty) {
                mTvSelectTime.setText("60分钟");
                mTime = 60;
                tvTimeTen.setBackgroundResource(R.mipmap.icon_pk_teamp_new);
                tvTimeTen.setTextColor(getResources().getColor(R.color.color_666666));
                tvTimeTwenty.setBackgroundResource(R.drawable.bg_pk_but1);
                tvTimeTwenty.setTextColor(0xD9111111);


                tvTimeThirty.setBackgroundResource(R.mipmap.icon_pk_teamp_new);
                tvTimeThirty.setTextColor(getResources().getColor(R.color.color_666666));
                mTvTimeFifteen.setBackgroundResource(R.mipmap.icon_pk_teamp_new);
                mTvTimeFifteen.setTextColor(getResources().getColor(R.color.color_666666));
                AppCnfSpHelper.getInstance().setPkSelectTime(mTime);
            } else if (i == R.id.tv_time_thirty) {
                mTvSelectTime.setText("90分钟");
                mTime = 90;
                tvTimeTen.setBackgroundResource(R.mipmap.icon_pk_teamp_new);
                tvTimeTen.setTextColor(getResources().getColor(R.color.color_666666));
                tvTimeTwenty.setBackgroundResource(R.mipmap.icon_pk_teamp_new);
                tvTimeTwenty.setTextColor(getResources().getColor(R.color.color_666666));
                tvTimeThirty.setBackgroundResource(R.drawable.bg_pk_but1);
                tvTimeThirty.setTextColor(0xD9111111);

                mTvTimeFifteen.setBackgroundResource(R.mipmap.icon_pk_teamp_new);
                mTvTimeFifteen.setTextColor(getResources().getColor(R.color.color_666666));
                AppCnfSpHelper.getInstance().setPkSelectTime(mTime);
            } else if (i == R.id.root_view) {
            } else if (i == R.id.tv_pk1) {
                // While status is 1, 2 or 3, tab switches are refused, with a toast only when mode
                // 3 is running. With status 0 the tab switches to mode 2 and the duration resets
                // to 15 minutes.
                if (mStatus == 1 || mStatus == 3 || mStatus == 2) {
                    if (mGameId == 3) {
                        ToastUtil.showToast("跨房厅战中不可切换");
                        return;
                    }
                    return;
                } else {
                    defaultTimeUI(2);
                    updatePkStatusUI(2);
                    updateUI();
                }
            } else if (i == R.id.tv_pk2) {
                // The same rule as the first tab: the toast appears only when mode 2 is running.
                // With status 0 the tab switches to mode 3, which shows the room input.
                if (mStatus == 1 || mStatus == 3 || mStatus == 2) {
                    if (mGameId == 2) {
                        ToastUtil.showToast("房内团战中不可切换");
                        return;
                    }
                    return;
                } else {
                    defaultTimeUI(3);//跨房间
                    updatePkStatusUI(3);
                    updateUI();
                }
            } else if (i == R.id.ib_close) {
                LogUtils.e("Builder", "onClick: 2021/5/11zzzzzzzzzzzzzz");
                getDialog().dismiss();
            } else if (i == R.id.tv_pk_btn) {
                // Mode 3 with status 0 takes two steps. The first press looks the typed number up
                // with isOnClick set, so the reply sends the challenge itself. A press after the
                // reply sends directly from etContent. In mode 3 with any other status, the press
                // asks the repository to end the game.
                if (mGameId == 3) {//跨房间
                    if (mStatus == 0) {
                        if (!isRequestRoomName) {
                            if (!TextUtils.isEmpty(etInputChatMsg.getText().toString())) {
                                isOnClick = true;
                                roomViewModel.getRoomName(etInputChatMsg.getText().toString());
                            } else {
                                ToastUtil.showToast("请输入正确的房间号");
                            }
                        } else {
                            if (!TextUtils.isEmpty(etContent)) {
                                // An empty id, such as from "-Name", is refused with a toast
                                // before Integer.parseInt runs.
                                if (!TextUtils.isEmpty(gerRoomId(etContent))) {
                                    Log.e("TagA", "etContent: " + mTime);
                                    roomViewModel.sendGauntlet(mRid, Integer.parseInt(gerRoomId(etContent)), mTime);
                                } else {
                                    ToastUtil.showToast("请输入正确的房间号");
                                }

                            } else {
                                ToastUtil.showToast("请输入要约战的房间号");
                            }

                        }
                    } else {
                        roomViewModel.setRoomOverGame(mRid);
                    }

                } else {
                    // Other modes pass status, minutes, typed text and mode id to the listener;
                    // the dialog stays open unless the listener closes it.
                    if (mOnListener != null) {
                        Log.e("Taga", "onClick: " + mStatus + "------" + mTime + "------" + etInputChatMsg.getText().toString() + "------" + mGameId);
                        mOnListener.onClick(getDialog(), mStatus, mTime, etInputChatMsg.getText().toString(), mGameId);
                    }
                }
            }
        }


        /**
         * Returns the text before the first '-', e.g. "1234-Name" gives "1234"; the text must
         * contain '-', because indexOf returns -1 otherwise and substring then throws.
         */
        public String gerRoomId(String roomId) {
            return roomId.substring(0, roomId.indexOf("-"));
        }
    }


    /**
     * Builder calls only onClick, passing mGameId as the last argument.
     */
    public interface OnListener {
        /**
         * 点击确定时回调
         */
        void onClick(BaseDialog dialog, int status, int time, String content, int dream);

        /**
         * 点击取消时回调
         */
        void onCancel(BaseDialog dialog);
    }
}
