/*
 * Builds a bottom-anchored room-settings dialog. Each toggle icon mirrors a Boolean LiveData on
 * the view model's repository, and tapping an icon asks the view model to flip that value. The
 * constructor runs in a fixed order: it binds the views first, then requests the game list and
 * registers observers, and sets listeners last, so every callback finds its TextView already
 * assigned. Two LiveBus channels feed the game side. The game-list key fills the adapter, and a
 * per-dialog event key delivers a game code, which is packed with the adapter's selection, the
 * user id and room data into an Intent for ShowGameWebActivity. create() extends the window into
 * the display cutout and full screen, and show() may request the user identity first.
 */
package com.lannetro.soundscape.ui.room.roomdialog;

import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.lannetro.soundscape.R;
import com.lannetro.soundscape.app.base.AppMemContext;
import com.lannetro.soundscape.app.base.BaseDialog;
import com.lannetro.soundscape.app.base.BaseResponse;
import com.lannetro.soundscape.app.base.MyDialogFragment;
import com.lannetro.soundscape.app.repository.HttpConstants;
import com.lannetro.soundscape.app.web.ShowGameWebActivity;
import com.lannetro.soundscape.data.entity.RoomInfoEntity;
import com.lannetro.soundscape.event.EventKeyUtil;
import com.lannetro.soundscape.event.LiveBus;
import com.lannetro.soundscape.ui.fragment.recommend.RoomViewModel;
import com.lannetro.soundscape.ui.room.roomadapter.GameListAdapter;
import com.lannetro.soundscape.ui.room.roomentity.GamecodeEntity;
import com.lannetro.soundscape.utils.AppUtils;

import java.util.List;

//公共基础DIalog
public class CommonDialog {

    /**
     * Keeps the view model and activity for the dialog's lifetime. The view model supplies both
     * the LiveData that drives the icons and the actions that the taps trigger.
     */
    public final static class Builder extends MyDialogFragment.Builder<Builder> implements View.OnClickListener {
        private  RoomViewModel mViewModel;
        private boolean isFirstSoundUpdate = true;
        private TextView tvRoomManagerSound, tvSound, tvGiftEffects, tvCarEffects, tvVip, tvChatClear,tv_dialog_room_manager_game_interaction;
        private RecyclerView re_room_list_game_interaction;
        private FragmentActivity activity;
        /**
         * Event key taken once per Builder from EventKeyUtil. The game-code observer subscribes to
         * this key instead of a fixed one.
         */
        private String mTempGameCodeKey;
        /**
         * Created in initView and filled by the game-list observer. Its getDownloadUrl and
         * getGameId are read when a game code arrives, so the launched game uses whatever the
         * adapter reports at that moment.
         */
        private GameListAdapter gameListAdapter;





        public Builder(FragmentActivity activity, RoomViewModel viewModel) {
            super(activity);
            this.mViewModel = viewModel;
            this.activity=activity;
            setContentView(R.layout.m_liveroom_dialog_live_room);
            setAnimStyle(R.style.BottomAnimStyle);

            //界面赋值
            mTempGameCodeKey = EventKeyUtil.getEventKey();
            // The key above must be set before initObserver subscribes with it. initView must run
            // before initObserver and initListener, because both dereference the views and the
            // adapter it creates.
            initView();
            //接收数据
            initData();
            //订阅观察
            initObserver(activity);
            //点击监听
            initListener();

        }

        private void initView() {
            tvRoomManagerSound = findViewById(R.id.tv_room_manager_sound);
            tvSound = findViewById(R.id.tv_dialog_room_manager_sound);
            tvGiftEffects = findViewById(R.id.tv_dialog_room_manager_gift_effects);
            tvCarEffects = findViewById(R.id.tv_dialog_room_manager_car_effects);
            tvVip = findViewById(R.id.tv_dialog_room_manager_vip);
            tvChatClear = findViewById(R.id.tv_dialog_room_manager_chat_clear);
            gameListAdapter = new GameListAdapter();

            // The clear-chat entry is shown only when checkAuthority() is true at construction.
            // initView runs only here, so the check is not repeated while the dialog lives.
            if (mViewModel.checkAuthority()) {
                tvChatClear.setVisibility(View.VISIBLE);
            }else {
                tvChatClear.setVisibility(View.GONE);
            }

        }

        private void initData() {
            // Requests the game list. This Builder reads the result only through the gameListkey
            // subscription in initObserver.
            mViewModel.gameList();
        }

        private void initObserver(FragmentActivity activity) {
            LifecycleOwner lifecycleOwner = AppUtils.getLifecycleOwner(activity);
            // Without a LifecycleOwner no observer is registered, so the icons keep their layout
            // defaults and game codes are never handled. initListener does not depend on this and
            // still attaches the click listeners.
            if (lifecycleOwner == null) {
                return;
            }

            // Responses that are null, not RESP_OK_CODE, or without data are dropped, which leaves
            // the adapter's previous list in place.
            LiveBus.getDefault().absSubscribe(mViewModel.gameListkey, BaseResponse.class).observe(lifecycleOwner, response -> {
                if (response != null && response.getCode() == HttpConstants.RESP_OK_CODE && response.getData() != null) {

                    // The payload must be a List. The cast is unchecked, so its elements are
                    // passed to GameListAdapter.setData as they arrive.
                    List gameListEntities =  (List) response.getData();

                    gameListAdapter.setData(gameListEntities);

                }
            });

            // Uses the same success checks as the game-list observer. A successful game-code
            // response opens the game screen.
            LiveBus.getDefault().absSubscribe(mTempGameCodeKey, BaseResponse.class).observe(lifecycleOwner, response -> {
                if (response != null && response.getCode() == HttpConstants.RESP_OK_CODE&& response.getData() != null) {
                    GamecodeEntity gamecodeEntity= (GamecodeEntity) response.getData();

                    //把游戏的code传递到游戏页面让游戏自行处理
                    if (gamecodeEntity != null) {
                        // The extras combine the adapter's current download URL and game id, the
                        // code fields from the response, the user's uid (or an empty string when
                        // no user is loaded) and the view model's room id.
                        Intent intent = new Intent(getContext(), ShowGameWebActivity.class);
                        intent.putExtra("download_url", gameListAdapter.getDownloadUrl());
                        intent.putExtra("game_id",gameListAdapter.getGameId());
                        intent.putExtra("code", gamecodeEntity.getCode());
                        intent.putExtra("app_id", gamecodeEntity.getAppId());
                        intent.putExtra("app_channel", gamecodeEntity.getAppChannel());
                        intent.putExtra("role", gamecodeEntity.getRole());
                        intent.putExtra("user_id", AppMemContext.getUserEntiry() != null ? AppMemContext.getUserEntiry().getUid() : "");
                        intent.putExtra("room_id", mViewModel.mRid);
                        // room_info is attached only when the repository already holds a
                        // RoomInfoEntity, so the receiving screen must handle the extra being
                        // absent.
                        RoomInfoEntity roomInfoEntity = mViewModel.mRepository.roomInfo.getValue();
                        if (roomInfoEntity != null){
                            intent.putExtra("room_info", roomInfoEntity);
                        }
                        getContext().startActivity(intent);

                    }
                }
            });



            //最大音量
            mViewModel.mRepository.isMuteVoice.observe(lifecycleOwner, new Observer<Boolean>() {
                @Override
                public void onChanged(Boolean isOpen) {
                    // Each of the four repository observers maps true and false to an open or
                    // closed top drawable on its TextView, loaded from the activity. Icons change
                    // only when the LiveData emits, not directly on click.
                    if (isOpen){
                        tvRoomManagerSound.setCompoundDrawablesWithIntrinsicBounds(null, ContextCompat.getDrawable(activity, R.mipmap.tv_room_manager),null,null);
                    }else {
                        tvRoomManagerSound.setCompoundDrawablesWithIntrinsicBounds(null, ContextCompat.getDrawable(activity, R.mipmap.ic_live_room_manager_close),null,null);
                    }
                }
            });
            //接收语音
            mViewModel.mRepository.isRoomVoice.observe(lifecycleOwner, new Observer<Boolean>() {
                @Override
                public void onChanged(Boolean isOpen) {
                    if (isOpen){
                        tvSound.setCompoundDrawablesWithIntrinsicBounds(null, ContextCompat.getDrawable(activity,R.mipmap.ic_live_room_manager_sound_open),null,null);
                    }else {
                        tvSound.setCompoundDrawablesWithIntrinsicBounds(null, ContextCompat.getDrawable(activity, R.mipmap.ic_live_room_manager_sound_close),null,null);
                    }
                }
            });
            //礼物特效的开关
            mViewModel.mRepository.giftEffect.observe(lifecycleOwner, new Observer<Boolean>() {
                @Override
                public void onChanged(Boolean effect) {
                    if (effect){
                        tvGiftEffects.setCompoundDrawablesWithIntrinsicBounds(null, ContextCompat.getDrawable(activity,R.mipmap.ic_live_room_special_effects_open),null,null);
                    }else {
                        tvGiftEffects.setCompoundDrawablesWithIntrinsicBounds(null, ContextCompat.getDrawable(activity, R.mipmap.ic_live_room_special_effects_close),null,null);
                    }
                }
            });
            //座驾特效
            mViewModel.mRepository.carEffect.observe(lifecycleOwner, new Observer<Boolean>() {
                @Override
                public void onChanged(Boolean isOpen) {
                    // Same open/closed mapping as the other observers, with the drawable chosen
                    // inline by a ternary.
                    tvCarEffects.setCompoundDrawablesWithIntrinsicBounds(null, ContextCompat.getDrawable(activity, isOpen?R.mipmap.ic_live_room_car_effects_open : R.mipmap.ic_live_room_car_effects_close),null,null);
                }
            });
        }

        private void initListener() {
            //接听语音
            tvSound.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clicks only ask the view model to toggle. The icon updates later, when the
                    // matching LiveData observer in initObserver fires.
                    mViewModel.setIsRoomOpenVoice();
                }
            });
            //最大音量
            tvRoomManagerSound.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mViewModel.setIsOpenVoice();
                }
            });
            //礼物特效
            tvGiftEffects.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mViewModel.setGiftEffect();
                }
            });
            //座驾特效
            tvCarEffects.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mViewModel.setCarEffect();
                }
            });
            //Vip
            tvVip.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The VIP entry only closes the dialog.
                    getDialog().dismiss();
                }
            });
            //清空聊天
            tvChatClear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clears the chat through the view model before dismissing. This view is
                    // visible only when checkAuthority passed in initView.
                    mViewModel.clearRoomChat();
                    getDialog().dismiss();
                }
            });
        }

        @Override
        public BaseDialog getDialog() {
            return super.getDialog();
        }
        @Override
        public void onClick(View v) {
            getDialog().dismiss();
        }

        @Override
        public BaseDialog create() {
            // The window adjustments need the created dialog's Window, so they run after
            // super.create().
            BaseDialog dialog = super.create();
            // 设置内容区域处理刘海屏
            Window window = dialog.getWindow();
            if (window != null) {
                WindowManager.LayoutParams lp = window.getAttributes();
                // From API 28 the window may draw into the display cutout on short edges. Earlier
                // versions skip only this attribute and still apply the fullscreen flags.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
                }
                window.setAttributes(lp);
                // The fullscreen flags are ORed into the decor view's current visibility, so flags
                // that are already set are kept, not replaced.
                int uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_FULLSCREEN;
                int currVis = window.getDecorView().getSystemUiVisibility()
                        | uiOptions;
                window.getDecorView().setSystemUiVisibility(currVis);
            }
            return dialog;
        }

        @Override
        public BaseDialog show() {

            // Reads the room info held right now. When it exists and getRoleIdentity() is at least
            // 2500, getUser_iden() runs before the dialog shows. For example, a value of 2500
            // triggers the call, while 2499 or a null room info does not.
            RoomInfoEntity roomInfoEntity = mViewModel.mRepository.roomInfo.getValue();
            if (roomInfoEntity != null && roomInfoEntity.getRoleIdentity() >= 2500) {
                mViewModel.getUser_iden();
            }

            return super.show();
        }


    }
}
