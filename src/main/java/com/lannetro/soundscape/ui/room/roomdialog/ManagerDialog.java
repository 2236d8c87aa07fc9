/*
 * Builds a bottom-anchored room management dialog on top of MyDialogFragment.Builder and ties its
 * buttons to RoomViewModel. The constructor sets the layout and then runs a fixed sequence: it
 * binds views, asks the view model for the game list, subscribes to LiveBus keys and repository
 * LiveData, and attaches click listeners. Most buttons call a view model method, and the result
 * returns through repository LiveData that the observers turn into icons and labels. A game item
 * click requests a game code under a per-instance event key, and that key's observer starts
 * ShowGameWebActivity. show() sets role-dependent visibility just before the dialog appears.
 */
package com.lannetro.soundscape.ui.room.roomdialog;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lannetro.soundscape.R;
import com.lannetro.soundscape.app.base.AppMemContext;
import com.lannetro.soundscape.app.base.BaseDialog;
import com.lannetro.soundscape.app.base.BaseResponse;
import com.lannetro.soundscape.app.base.MyDialogFragment;
import com.lannetro.soundscape.app.repository.HttpConstants;
import com.lannetro.soundscape.app.web.ShowGameWebActivity;
import com.lannetro.soundscape.data.entity.OnlineMicEntity;
import com.lannetro.soundscape.data.entity.RoomInfoEntity;
import com.lannetro.soundscape.dialog.ToastUtil;
import com.lannetro.soundscape.event.EventKeyUtil;
import com.lannetro.soundscape.event.LiveBus;
import com.lannetro.soundscape.suspension.GameFloatWindow;
import com.lannetro.soundscape.ui.fragment.recommend.RoomViewModel;
import com.lannetro.soundscape.ui.room.roomadapter.GameListAdapter;
import com.lannetro.soundscape.ui.room.roomentity.GameListEntity;
import com.lannetro.soundscape.ui.room.roomentity.GamecodeEntity;
import com.lannetro.soundscape.utils.AppUtils;
import com.lannetro.soundscape.utils.RoomEventUtil;

import java.util.List;

/**
 * Outer holder whose only content is the nested Builder; all behaviour lives there.
 */
public class ManagerDialog {
    /**
     * Declares View.OnClickListener, but its onClick only dismisses the dialog; every button below
     * gets its own listener in initListener.
     */
    public static final class Builder
            extends MyDialogFragment.Builder<Builder>
            implements View.OnClickListener {
        private RoomViewModel mViewModel;
        private FragmentActivity activity;
        private TextView tvRoomManagerSound, tvHeart, tvPk, tvOnkeyLock, tvCloseMic, tvManager, tvClearSort, tvBg, tvSound,
                tvSetting, tvNotice, tvChatClear, tvGiftEffects, tvCarEffects, tvVip, tvGame, tv_dialog_room_manager_game_interaction;
        /**
         * Event key fetched once per builder. It is both passed to getManagerGameCode and used as
         * the LiveBus subscription key, so the code response for this dialog reaches this dialog's
         * observer.
         */
        private String mTempGameCodeKey;
        private RecyclerView re_room_list_game_interaction;
        private GameListAdapter gameListAdapter;

        /**
         * The order matters: initView fills the view and adapter fields that initObserver and
         * initListener use, and mTempGameCodeKey must exist before initObserver subscribes with
         * it.
         */
        public Builder(FragmentActivity activity, RoomViewModel mViewModel) {
            super(activity);
            this.mViewModel = mViewModel;
            this.activity = activity;
            setContentView(R.layout.m_liveroom_dialog_live_room_manager);
            setAnimStyle(R.style.BottomAnimStyle);
            mTempGameCodeKey = EventKeyUtil.getEventKey();
            initView();
            initData();
            initObserver(activity);
            initListener();
        }


        /**
         * Binds every view, sets up the horizontal game list and its click handling, and sets the
         * initial visibility that depends on room type and authority.
         */
        private void initView() {
            tvRoomManagerSound = findViewById(R.id.tv_room_manager_sound);
            tv_dialog_room_manager_game_interaction = findViewById(R.id.tv_dialog_room_manager_game_interaction);
            re_room_list_game_interaction = findViewById(R.id.re_room_list_game_interaction);
            // Horizontal, non-reversed layout so the game entries scroll sideways in a single row.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
            re_room_list_game_interaction.setLayoutManager(linearLayoutManager);
            gameListAdapter = new GameListAdapter();
            gameListAdapter.setOnItemClickListener(new GameListAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(GameListEntity data) {
                    // Reads the current room info at click time. A gameId of 2 or 3 shows one
                    // toast and a gameId of 1 shows another, and both abort without a request; a
                    // null room info skips this check entirely.
                    RoomInfoEntity liveRoomDetailsEntity = mViewModel.mRepository.roomInfo.getValue();
                    if (liveRoomDetailsEntity != null) {
                        int game_id = liveRoomDetailsEntity.getGameId();
                        if (game_id == 2 || game_id == 3) {
                            ToastUtil.showToast("pk正在进行中，不可开启");
                            return;
                        } else if (game_id == 1) {
                            ToastUtil.showToast("心动正在进行中不可开启");
                            return;
                        }
                    }
                    // Dismisses before requesting the code. The reply is handled by the observer
                    // registered on the activity's lifecycle owner, not by the dialog.
                    if (getDialog() != null && getDialog().isShowing()) {
                        getDialog().dismiss();
                    }
                    // Stores the clicked item in the adapter before the request, because the
                    // code-response observer reads the download URL and game id back from the
                    // adapter.
                    gameListAdapter.setLastClickedData(data);
                    // Role argument is 1 when the view model reports the user as host and 2
                    // otherwise; the final argument 2 is passed through as is.
                    int role = mViewModel.isHost() ? 1 : 2;
                    mViewModel.isHost();
                    // The entity holds game_id as a String, and Integer.parseInt throws
                    // NumberFormatException if it is not a plain integer.
                    mViewModel.getManagerGameCode(mTempGameCodeKey, Integer.parseInt(data.getGame_id()), mViewModel.mRid, role, 2);
                }
            });
            re_room_list_game_interaction.setAdapter(gameListAdapter);
            tvGame = findViewById(R.id.tv_dialog_room_manager_game);
            tvHeart = findViewById(R.id.tv_dialog_room_manager_heart);
            tvPk = findViewById(R.id.tv_dialog_room_manager_pk);
            tvManager = findViewById(R.id.tv_dialog_room_manager);
            tvOnkeyLock = findViewById(R.id.tv_dialog_room_manager_onkey_lock);
            tvCloseMic = findViewById(R.id.tv_dialog_room_manager_close_mic);
            tvClearSort = findViewById(R.id.tv_dialog_room_manager_clear_sort);
            tvBg = findViewById(R.id.tv_dialog_room_manager_bg);

            tvSetting = findViewById(R.id.tv_dialog_room_manager_setting);
            tvNotice = findViewById(R.id.tv_dialog_room_manager_notice);
            tvChatClear = findViewById(R.id.tv_dialog_room_manager_chat_clear);
            tvSound = findViewById(R.id.tv_dialog_room_manager_sound);
            tvGiftEffects = findViewById(R.id.tv_dialog_room_manager_gift_effects);
            tvCarEffects = findViewById(R.id.tv_dialog_room_manager_car_effects);
            tvVip = findViewById(R.id.tv_dialog_room_manager_vip);

            // Room type 2 hides the game, heart and pk buttons. Any other type, or a missing room
            // info, shows them.
            RoomInfoEntity liveRoomDetailsEntity = mViewModel.mRepository.roomInfo.getValue();
            boolean isFriendRid = liveRoomDetailsEntity != null && liveRoomDetailsEntity.getRoomType() == 2 ? true : false;
            if (isFriendRid) {
                tvGame.setVisibility(View.GONE);
                tvHeart.setVisibility(View.GONE);
                tvPk.setVisibility(View.GONE);
            } else {
                tvGame.setVisibility(View.VISIBLE);
                tvHeart.setVisibility(View.VISIBLE);
                tvPk.setVisibility(View.VISIBLE);
            }

            // These five buttons are always made visible here; only setting, notice and the game
            // section are adjusted later in show().
            tvManager.setVisibility(View.VISIBLE);
            tvOnkeyLock.setVisibility(View.VISIBLE);
            tvCloseMic.setVisibility(View.VISIBLE);
            tvClearSort.setVisibility(View.VISIBLE);
            tvBg.setVisibility(View.VISIBLE);
            // The chat-clear button appears only when checkAuthority() returns true when the
            // builder is built; it is not re-evaluated later.
            if (mViewModel.checkAuthority()) {
                tvChatClear.setVisibility(View.VISIBLE);
            } else {
                tvChatClear.setVisibility(View.GONE);
            }

        }

        /**
         * Only starts the request. The list arrives asynchronously on mViewModel.gameListkey and
         * the observer in initObserver feeds it to the adapter.
         */
        private void initData() {
            mViewModel.gameList();
        }


        private boolean isFirstSoundUpdate = true;

        /**
         * Registers observers on the activity's lifecycle owner. If AppUtils returns no owner it
         * returns at once: the game list stays empty, code responses are ignored and no button
         * icon ever reacts to state.
         */
        private void initObserver(FragmentActivity activity) {
            LifecycleOwner owner = AppUtils.getLifecycleOwner(activity);
            if (owner == null) {return;}

            // Unchecked cast: only successful, non-null responses are used, and their data is
            // assumed to be a List<GameListEntity> replacing the adapter contents.
            LiveBus.getDefault().absSubscribe(mViewModel.gameListkey, BaseResponse.class).observe(owner, response -> {
                if (response != null && response.getCode() == HttpConstants.RESP_OK_CODE && response.getData() != null) {
                    List<GameListEntity> entity = (List<GameListEntity>) response.getData();
                    gameListAdapter.setData(entity);
                }
            });

            // On a successful code response, builds the launch Intent for ShowGameWebActivity from
            // three sources: the adapter (URL, game id), the response (code, app id, channel,
            // role) and the view model (room id, room info).
            LiveBus.getDefault().absSubscribe(mTempGameCodeKey, BaseResponse.class).observe(owner, (Observer<BaseResponse>) response -> {
                if (response != null && response.getCode() == HttpConstants.RESP_OK_CODE && response.getData() != null) {
                    GamecodeEntity entity = (GamecodeEntity) response.getData();
                    if (entity != null) {
                        Intent intent = new Intent(getContext(), ShowGameWebActivity.class);
                        // Download URL and game id come from the adapter's state when the response
                        // arrives, not from the response itself.
                        intent.putExtra("download_url", gameListAdapter.getDownloadUrl());
                        intent.putExtra("game_id", gameListAdapter.getGameId());
                        intent.putExtra("code", entity.getCode());
                        intent.putExtra("app_id", entity.getAppId());
                        intent.putExtra("app_channel", entity.getAppChannel());
                        intent.putExtra("role", entity.getRole());
                        // Falls back to an empty user id when no user entity is held in
                        // AppMemContext.
                        String uid = AppMemContext.getUserEntiry() != null ? AppMemContext.getUserEntiry().getUid() : "";
                        intent.putExtra("user_id", uid);
                        intent.putExtra("room_id", mViewModel.mRid);

                        // The room_info extra is added only when room info exists, so the
                        // receiving activity may see it absent. putExtra with an object requires
                        // RoomInfoEntity to be Serializable or Parcelable.
                        RoomInfoEntity liveRoomDetailsEntity = mViewModel.mRepository.roomInfo.getValue();
                        if (liveRoomDetailsEntity != null) {
                            intent.putExtra("room_info", liveRoomDetailsEntity);
                        }
                        getContext().startActivity(intent);
                    }
                }
            });

            // The label and icon show the action a click performs: true shows the open-all state
            // and a click unlocks, false shows lock-all. Values posted here must be non-null
            // because isOpen is unboxed directly.
            mViewModel.mRepository.isOnkeyLock.observe(owner, new Observer<Boolean>() {
                @Override
                public void onChanged(Boolean isOpen) {
                    if (isOpen) {
                        Drawable drawableEntering = ContextCompat.getDrawable(activity, R.mipmap.ic_live_room_manager_onkey_lock_open);
                        tvOnkeyLock.setCompoundDrawablesWithIntrinsicBounds(null, drawableEntering, null, null);
                        tvOnkeyLock.setText("麦位全开");
                    } else {
                        Drawable drawableEntering = ContextCompat.getDrawable(activity, R.mipmap.ic_live_room_manager_onkey_lock_close);
                        tvOnkeyLock.setCompoundDrawablesWithIntrinsicBounds(null, drawableEntering, null, null);
                        tvOnkeyLock.setText("麦位全锁");
                    }
                }
            });

            // Mirrors the click handler below: when everyone is muted (true), the button shows the
            // open-mic icon and text, because a click then sends 0.
            mViewModel.mRepository.isAllMuteMic.observe(owner, new Observer<Boolean>() {
                @Override
                public void onChanged(Boolean isAllMute) {
                    if (isAllMute) {
                        Drawable drawableEntering = ContextCompat.getDrawable(activity, R.mipmap.ic_live_room_manager_open_mic);
                        tvCloseMic.setCompoundDrawablesWithIntrinsicBounds(null, drawableEntering, null, null);
                        tvCloseMic.setText("全员开麦");
                    } else {
                        Drawable drawableEntering = ContextCompat.getDrawable(activity, R.mipmap.ic_live_room_manager_close_mic);
                        tvCloseMic.setCompoundDrawablesWithIntrinsicBounds(null, drawableEntering, null, null);
                        tvCloseMic.setText("全员闭麦");
                    }
                }
            });

            // Only swaps the top drawable of the sound button between two icons; its text is never
            // changed here.
            mViewModel.mRepository.isMuteVoice.observe(owner, new Observer<Boolean>() {
                @Override
                public void onChanged(Boolean isOpen) {
                    if (isOpen) {
                        Drawable drawableEntering = ContextCompat.getDrawable(activity, R.mipmap.tv_room_manager);
                        tvRoomManagerSound.setCompoundDrawablesWithIntrinsicBounds(null, drawableEntering, null, null);
                    } else {
                        Drawable drawableControl = ContextCompat.getDrawable(activity, R.mipmap.ic_live_room_manager_close);
                        tvRoomManagerSound.setCompoundDrawablesWithIntrinsicBounds(null, drawableControl, null, null);
                    }
                }
            });

            // Room sound button: the open icon for true and the closed icon for false. The click
            // handler toggles it through setIsRoomOpenVoice.
            mViewModel.mRepository.isRoomVoice.observe(owner, new Observer<Boolean>() {
                @Override
                public void onChanged(Boolean isOpen) {
                    if (isOpen) {
                        Drawable drawableEntering = ContextCompat.getDrawable(activity, R.mipmap.ic_live_room_manager_sound_open);
                        tvSound.setCompoundDrawablesWithIntrinsicBounds(null, drawableEntering, null, null);
                    } else {
                        Drawable drawableControl = ContextCompat.getDrawable(activity, R.mipmap.ic_live_room_manager_sound_close);
                        tvSound.setCompoundDrawablesWithIntrinsicBounds(null, drawableControl, null, null);
                    }
                }
            });
            // Gift effects button icon follows giftEffect; the view model's setGiftEffect changes
            // the value.
            mViewModel.mRepository.giftEffect.observe(owner, new Observer<Boolean>() {
                @Override
                public void onChanged(Boolean isOpen) {
                    if (isOpen) {
                        Drawable drawableEntering = ContextCompat.getDrawable(activity, R.mipmap.ic_live_room_special_effects_open);
                        tvGiftEffects.setCompoundDrawablesWithIntrinsicBounds(null, drawableEntering, null, null);
                    } else {
                        Drawable drawableControl = ContextCompat.getDrawable(activity, R.mipmap.ic_live_room_special_effects_close);
                        tvGiftEffects.setCompoundDrawablesWithIntrinsicBounds(null, drawableControl, null, null);
                    }
                }
            });

            // Same pattern as the gift effect, written as one ternary that picks the drawable
            // resource.
            mViewModel.mRepository.carEffect.observe(owner, new Observer<Boolean>() {
                @Override
                public void onChanged(Boolean isOpen) {
                    Drawable drawable = ContextCompat.getDrawable(activity,
                            isOpen ? R.mipmap.ic_live_room_car_effects_open : R.mipmap.ic_live_room_car_effects_close);
                    tvCarEffects.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
                }
            });
        }


        /**
         * Attaches per-button handlers. Most call the view model and leave the dialog open;
         * manager, background, chat clear and vip dismiss it.
         */
        private void initListener() {
            tvRoomManagerSound.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mViewModel.setIsOpenVoice();
                }
            });

            tvHeart.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Heart is blocked while the game screen is active or the game float window is
                    // showing. Otherwise the dialog closes and the room UI is told over LiveBus to
                    // show it.
                    if (ShowGameWebActivity.isGameScreenActive() || GameFloatWindow.getInstance().isShowing()) {
                        ToastUtil.showToast("正在游戏中不可开启");
                        return;
                    }
                    if (getDialog() != null && getDialog().isShowing()) {
                        getDialog().dismiss();
                    }
                    LiveBus.getDefault().postEvent(RoomEventUtil.EVENT_UI_SHOW_BECKONING, true);
                }
            });
            tvPk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Same guard as heart, so pk and a running game never start together from this
                    // dialog.
                    if (ShowGameWebActivity.isGameScreenActive() || GameFloatWindow.getInstance().isShowing()) {
                        ToastUtil.showToast("正在游戏中不可开启");
                        return;
                    }
                    if (getDialog() != null && getDialog().isShowing()) {
                        getDialog().dismiss();
                    }
                    LiveBus.getDefault().postEvent(RoomEventUtil.EVENT_UI_TEAM_PK_RULE, true);
                }
            });

            tvOnkeyLock.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A null lock state counts as locked, so the first click with no known state
                    // sends an unlock request.
                    Boolean isOnKeyLock = mViewModel.mRepository.isOnkeyLock.getValue();
                    if (isOnKeyLock == null) {
                        isOnKeyLock = true;
                    }
                    if (isOnKeyLock) {
                        mViewModel.setUnLockAllMic(mViewModel.mRid);
                    } else {
                        mViewModel.setLockAllMic(mViewModel.mRid);
                    }
                }
            });

            tvCloseMic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Boolean isAllMuteMic = mViewModel.mRepository.isAllMuteMic.getValue();
                    if (isAllMuteMic == null) {
                        isAllMuteMic = true;
                    }
                    // Converts the state to the request flag: true or null gives 0, false gives 1.
                    // Example: with isAllMuteMic true, getMicMuteAll(0, rid) is sent and the
                    // observer later shows the new state.
                    int isMute = isAllMuteMic ? 0 : 1;
                    mViewModel.getMicMuteAll(isMute, mViewModel.mRid);
                }
            });
            // Closes this dialog and posts an event so the room screen opens the message manager.
            tvManager.setOnClickListener(v -> {
                getDialog().dismiss();
                LiveBus.getDefault().postEvent(RoomEventUtil.EVENT_UI_SHOW_MSG_MANAGER, true);
            });
            tvClearSort.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mViewModel.getClearSorting(mViewModel.mRid);
                }
            });
            tvBg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    getDialog().dismiss();
                    // Opens the background picker through RoomDialogManager with the room id,
                    // title and description the view model currently holds.
                    RoomDialogManager.getInstance().setRoomBackgroundDialog(mViewModel.mRid, mViewModel.mRoomTitle, mViewModel.mRoomDesc, mViewModel);
                }
            });

            tvSetting.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Settings and notice open a further dialog without dismissing this one, so
                    // both stay on screen.
                    RoomDialogManager.getInstance().updRoomInfoDataDialog(mViewModel);
                }
            });
            tvNotice.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    RoomDialogManager.getInstance().updRoomAnnouncementDialog(mViewModel);
                }
            });
            tvChatClear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Requests the chat clear and then dismisses, so the dialog closes without
                    // waiting for a reply.
                    mViewModel.clearRoomChat();
                    getDialog().dismiss();
                }
            });
            tvSound.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mViewModel.setIsRoomOpenVoice();
                }
            });
            tvGiftEffects.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mViewModel.setGiftEffect();
                }
            });
            tvCarEffects.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mViewModel.setCarEffect();
                }
            });
            // The vip button only closes the dialog.
            tvVip.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    getDialog().dismiss();
                }
            });
        }

        /**
         * 判断当前房间内是否麦位全封，全开麦
         */
        public void setOnKeyMicStatus(List<OnlineMicEntity> mList) {
            // Looks for any non-null seat whose isAnchorMute is not 1; the first one found posts
            // false. Example: flags [1, 1, 0] post false at the third seat. This method never
            // posts true, so if every seat is muted, or the list is empty, the previous value is
            // kept.
            for (int i = 0; i < mList.size(); i++) {
                OnlineMicEntity data = mList.get(i);
                if (data == null) {continue;}
                if (data.getIsAnchorMute() != 1) {
                    mViewModel.mRepository.isAllMuteMic.postValue(false);
                    break;
                }
            }
            // Posts false for lock-all as soon as a non-null seat has no nickname and is not
            // locked. postValue is asynchronous, so the observers above update later on the main
            // thread.
            for (int j = 0; j < mList.size(); j++) {
                OnlineMicEntity data = mList.get(j);
                if (data == null) {continue;}
                if (TextUtils.isEmpty(data.getNickname()) && !data.isLock()) {
                    mViewModel.mRepository.isOnkeyLock.postValue(false);
                    break;
                }
            }
        }

        /**
         * Returns the superclass dialog unchanged, so listeners here can read it with a BaseDialog
         * type.
         */
        @Override
        public BaseDialog getDialog() {
            return super.getDialog();
        }

        /**
         * Requests the background data through showSelect and then dismisses the dialog.
         */
        private void roomSelectBg() {
            showSelect();
            getDialog().dismiss();
        }

        private void showSelect() {
            // Turns the room id into a String by concatenation. Room backgrounds, essence
            // backgrounds and the user's own images are requested separately, and their results
            // arrive through the view model.
            mViewModel.getLiveRoomBackground(mViewModel.mRid + "", 0);
            mViewModel.getLiveRoomEssenceBackground(1);
            mViewModel.getUserBgImageList();
            getDialog().dismiss();

        }

        /**
         * Shared handler from the implemented interface; any view given this listener just closes
         * the dialog.
         */
        @Override
        public void onClick(View view) {
            getDialog().dismiss();
        }

        /**
         * Adjusts the window once it exists. On API 28 and above content may extend into the
         * short-edge display cutout, and the fullscreen flags are OR'd into the current flags so
         * existing ones are kept.
         */
        @Override
        public BaseDialog create() {
            BaseDialog dialog = super.create();
            Window window = dialog.getWindow();
            if (window != null) {
                WindowManager.LayoutParams lp = window.getAttributes();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
                }
                window.setAttributes(lp);
                int uiOptions = window.getDecorView().getSystemUiVisibility();
                uiOptions |= View.SYSTEM_UI_FLAG_FULLSCREEN;
                uiOptions |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
                window.getDecorView().setSystemUiVisibility(uiOptions);
            }
            return dialog;
        }


        /**
         * Recomputes setting, notice and game-section visibility from the current room info just
         * before showing. With null room info nothing changes and the defaults from the layout and
         * initView stay.
         */
        @Override
        public BaseDialog show() {
            RoomInfoEntity liveRoomDetailsEntity = mViewModel.mRepository.roomInfo.getValue();
            if (liveRoomDetailsEntity != null) {
                // The owner check compares the room's artist uid, turned into a String, with the
                // current user's uid. A non-owner gets both setting and notice hidden.
                if (AppMemContext.getUserEntiry() != null && TextUtils.equals(String.valueOf(liveRoomDetailsEntity.getArtist_uid()), AppMemContext.getUserEntiry().getUid())) {
                    // Owner with role 5000, 4000 or 2500 sees settings but not the notice. With
                    // role 3000 the notice shows only when getUser_iden() is 1. Any other owner
                    // role leaves both views as they were.
                    if (liveRoomDetailsEntity.getRoleIdentity() == 5000 || liveRoomDetailsEntity.getRoleIdentity() == 4000 || liveRoomDetailsEntity.getRoleIdentity() == 2500) {
                        tvSetting.setVisibility(View.VISIBLE);
                        tvNotice.setVisibility(View.GONE);
                    } else if (liveRoomDetailsEntity.getRoleIdentity() == 3000) {
                        if (mViewModel.getUser_iden() == 1) {
                            tvNotice.setVisibility(View.VISIBLE);
                        } else {
                            tvNotice.setVisibility(View.GONE);
                        }
                        tvSetting.setVisibility(View.GONE);
                    }
                } else {
                    tvSetting.setVisibility(View.GONE);
                    tvNotice.setVisibility(View.GONE);
                }
                // The game section shows only for a role of 2500 or more combined with
                // getUser_iden() equal to 1. Example: role 3000 with user_iden 2 hides both the
                // title and the list.
                boolean isAdministrator = liveRoomDetailsEntity.getRoleIdentity() >= 2500;
                if (isAdministrator){
                    if (mViewModel.getUser_iden() == 1){
                        tv_dialog_room_manager_game_interaction.setVisibility(View.VISIBLE);
                        re_room_list_game_interaction.setVisibility(View.VISIBLE);
                    }else {
                        tv_dialog_room_manager_game_interaction.setVisibility(View.GONE);
                        re_room_list_game_interaction.setVisibility(View.GONE);
                    }
                }else {
                    tv_dialog_room_manager_game_interaction.setVisibility(View.GONE);
                    re_room_list_game_interaction.setVisibility(View.GONE);
                }
            }
            return super.show();
        }

    }
}
