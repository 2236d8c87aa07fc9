/*
 * Runs the account settings screen: it loads the user's info and message-privacy settings from
 * SettingViewModel, shows them, and sends changes back. Each onResume starts two requests whose
 * results come back on LiveBus event keys that dataObserver listens to. initViews wires the rows
 * to other screens and sets up three switches. A switch does not flip when tapped; it flips only
 * when a matching success result arrives, using the pending fields the click handlers and the
 * result observer share. The exit-login flow goes through the view model's logout, whose result
 * clears the session flags; onPause then shows the success toast and closes the loading dialog.
 */
package com.lannetro.soundscape.ui.fragment.minefragment;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.lannetro.soundscape.R;
import com.lannetro.soundscape.app.base.AbsLifecycleActivity;
import com.lannetro.soundscape.app.base.AppMemContext;
import com.lannetro.soundscape.app.repository.HttpConstants;
import com.lannetro.soundscape.app.vm.SettingViewModel;
import com.lannetro.soundscape.app.web.CommEventUtil;
import com.lannetro.soundscape.app.web.ShowWebActivity;
import com.lannetro.soundscape.app.web.SubPageActivity;
import com.lannetro.soundscape.app.web.WebUrls;
import com.lannetro.soundscape.cc.CcProxy;
import com.lannetro.soundscape.data.entity.NoDisturbSettingEntity;
import com.lannetro.soundscape.data.entity.UserEntity;
import com.lannetro.soundscape.data.entity.UserInfoBean;
import com.lannetro.soundscape.dialog.GeneralDialog;
import com.lannetro.soundscape.dialog.LoadDialog;
import com.lannetro.soundscape.dialog.ToastUtil;
import com.lannetro.soundscape.event.LiveBus;
import com.lannetro.soundscape.ui.activity.login.UpdLoginPasswordFragment;
import com.lannetro.soundscape.ui.fragment.message.DisableClickSwitch;
import com.lannetro.soundscape.ui.fragment.message.entity.SettingInfoEntity;
import com.lannetro.soundscape.ui.fragment.minefragment.cancelltionactivity.CancellationActivity;
import com.lannetro.soundscape.ui.fragment.minefragment.dialog.GeneralExitDialog;
import com.lannetro.soundscape.utils.AppUtils;

import java.util.List;

/**
 * 设置页
 */
public class UserSettingActivity extends AbsLifecycleActivity<SettingViewModel> {
    private static final int PERMISSION_REQ_ID_RECORD_AUDIO = 22;
    private static final int PERMISSION_REQ_ID_CAMERA = 23;
    /**
     * Set to true only by the logout-result observer; onPause reads it so the "退出成功" toast appears
     * only after a logout made from this screen.
     */
    private boolean isLogout = false;
    private TextView tv_sm;
    private ImageView im_jump;
    /**
     * Picked in initViews from the password and phone state. 1 opens the reset-password page and 2
     * opens the set-password page. It stays 0 when the password row is hidden.
     */
    private int type;
    /**
     * Filled from the user entity in initViews. An empty string or the literal text "null" both
     * count as no mobile authentication.
     */
    private String is_mobile_auth = "";

    @Override
    protected void onPause() {
        super.onPause();
        // mLoginAccount is null only after the session has been cleared, so the toast and the
        // dialog dismissal wait until logout has really happened, not just been requested.
        if (AppMemContext.mLoginAccount == null) {
            if (isLogout) {
                ToastUtil.showToast("退出成功");
            }
            // The loading dialog is the one opened by the exit-login dialogs; this is the point
            // where it is closed.
            if (LoadDialog.isShow()) {
                LoadDialog.dismiss();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetched again on every resume, so returning from VerifiedActivity or the password pages
        // shows current data. The results arrive on the event keys observed in dataObserver, not
        // as return values.
        mViewModel.getUserInfoData(CommEventUtil.EVENT_KEY_USER_INFO_SETTING);
        //获取用户设置的拒绝陌生人消息
        mViewModel.getMyNoDisturbSetting(CommEventUtil.EVENT_KEY_GET_USER_NO_DISTURB_SETTING);
    }


    @Override
    protected void dataObserver() {
        super.dataObserver();
        // Handles the view model's logout result. Whatever Boolean arrives, it clears the mic and
        // online flags and closes rooms and the float view before CcProxy.loginOut runs.
        LiveBus.getDefault()
                .subscribe(mViewModel.logoutEk, Boolean.class)
                .observe(UserSettingActivity.this, new Observer<Boolean>() {
                    @Override
                    public void onChanged(Boolean o) {
                        isLogout = true;
                        AppMemContext.isHostOnMic = false;
                        AppMemContext.isShowFloatView = false;
                        AppMemContext.isSelfOnMic = false;
                        AppMemContext.setIsShowFloatView(false);
                        // The online flags are reset both in SPUtils and in AppMemContext, so
                        // reads from either place agree after logout.
                        SPUtils.getInstance().put("isSelfOnOnLine", false);
                        SPUtils.getInstance().put("isHostOnLine", false);
                        AppMemContext.isSelfOnOnLine = false;
                        AppMemContext.isHostOnLine = false;
                        LiveBus.getDefault().absPostEvent(CommEventUtil.EVENT_CLOSE_ROOM_MESSAGE, false);
                        CcProxy.dismissFloatView();
                        CcProxy.loginOut();
                    }
                });

        // Any user-info change published elsewhere triggers a fresh fetch; the list payload itself
        // is ignored.
        LiveBus.getDefault()
                .absSubscribe(CommEventUtil.EVENT_USER_INFO_CHANGE, List.class)
                .observe(UserSettingActivity.this, list -> mViewModel.getUserInfoData(CommEventUtil.EVENT_KEY_USER_INFO_SETTING));
        LiveBus.getDefault()
                .absSubscribe(CommEventUtil.EVENT_KEY_USER_INFO_SETTING, UserInfoBean.class)
                .observe(UserSettingActivity.this, userEntity -> {
                    Log.e("TagA", "1111111111111: " + userEntity);
                    // A null result leaves the verification label and arrow as they were.
                    if (userEntity == null) return;
                    // Only the string "1" counts as real-name verified. For example, "0", null or
                    // "" all show 未认证 and the arrow.
                    if (TextUtils.equals(userEntity.getIs_realname_auth(), "1")) {
                        tv_sm.setText("已认证");
                        im_jump.setVisibility(View.GONE);
                    } else {
                        tv_sm.setText("未认证");
                        im_jump.setVisibility(View.VISIBLE);
                    }
                    // The click listener is replaced on every result so it checks the latest
                    // entity. Once the user is verified, a tap does nothing; otherwise it opens
                    // VerifiedActivity marked as coming from settings.
                    findViewById(R.id.ll_sm).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (!TextUtils.equals(userEntity.getIs_realname_auth(), "1")) {
                                Intent intent = new Intent(UserSettingActivity.this, VerifiedActivity.class);
                                intent.putExtra("choose_setting", "true");
                                intent.putExtra("STAR_TAP", 1);
                                startActivity(intent);
                            }
                        }
                    });

                });

        // After the IM logout completes, the whole in-memory session is dropped and the app
        // restarts, whatever the Boolean value is.
        LiveBus.getDefault().absSubscribe(CommEventUtil.EVENT_KEY_IM_LOGIN_LOGOUT, Boolean.class)
                .observe(UserSettingActivity.this, new Observer<Boolean>() {
                    @Override
                    public void onChanged(Boolean result) {
                        LogUtils.e("--------logout4TuiKit  ---- onSuccess-----" + result);
                        AppMemContext.logout();
                        AppUtils.relaunchApp();
                    }
                });
        LiveBus.getDefault()
                .absSubscribe(CommEventUtil.EVENT_KEY_GET_USER_NO_DISTURB_SETTING,
                        NoDisturbSettingEntity.class)
                .observe(UserSettingActivity.this, noDisturbSettingEntity -> {
                    //获取当前用户拒绝陌生人接口
                    refuse_stranger_chat = noDisturbSettingEntity.getConfinfo().getRefuse_stranger_chat();
                    // The server returns string flags. For refusing stranger chat and folding
                    // stranger messages, "1" means on.
                    if (TextUtils.equals(refuse_stranger_chat, "1")) {
                        switchRefuseStrangerChat.setChecked(true);
                    } else {
                        switchRefuseStrangerChat.setChecked(false);
                    }
                    if (TextUtils.equals(noDisturbSettingEntity.getConfinfo().getFolding_stranger_messages(), "1")) {
                        switchRefuseStranger.setChecked(true);
                    } else {
                        switchRefuseStranger.setChecked(false);
                    }
                    // This flag uses "2" for on. That matches the click handler below, which sends
                    // status 2 when enabling this switch.
                    if (TextUtils.equals(noDisturbSettingEntity.getConfinfo().getAllow_followed_into_room(), "2")) {
                        switchAllowFollowedIntoRoom.setChecked(true);
                    } else {
                        switchAllowFollowedIntoRoom.setChecked(false);
                    }
                });
        // All three switches share one result key, so one observer hands each answer to the
        // switch whose setting type it carries. Answers for a switch never tapped are ignored.
        LiveBus.getDefault()
                .absSubscribe(CommEventUtil.EVENT_KEY_SET_USER_NO_DISTURB_SETTING, SettingInfoEntity.class)
                .observe(UserSettingActivity.this, settingInfoEntity -> {
                    if (settingInfoEntity == null) return;
                    int settingType = settingInfoEntity.getType();
                    Boolean target;
                    DisableClickSwitch settingSwitch;
                    // These type numbers match the second argument each click handler passes to
                    // setNoDisturbSetting: 1 for refusing stranger chat, 2 for letting followers
                    // into the room, 3 for folding stranger messages.
                    if (settingType == 1) {
                        target = pendingRefuseStrangerChat;
                        settingSwitch = switchRefuseStrangerChat;
                    } else if (settingType == 3) {
                        target = pendingRefuseStranger;
                        settingSwitch = switchRefuseStranger;
                    } else if (settingType == 2) {
                        target = pendingAllowFollowedIntoRoom;
                        settingSwitch = switchAllowFollowedIntoRoom;
                    } else {
                        return;
                    }
                    // A null target means this switch was never tapped on this screen, so there is
                    // no requested state to apply.
                    if (target == null) return;
                    // On success the switch takes the requested state. For example, tapping an
                    // unchecked chat switch stores true and sends status 1, and an OK answer of
                    // type 1 checks it. On failure this observer leaves the switch alone and shows
                    // the server message. If a switch is tapped twice before the answers arrive,
                    // each answer applies the most recent target.
                    if (settingInfoEntity.getCode() == HttpConstants.RESP_OK_CODE) {
                        settingSwitch.setChecked(target);
                    } else {
                        ToastUtil.showToast(settingInfoEntity.getMsg());
                    }
                });
    }


    /**
     * 需要申请权限
     */
    public boolean checkSelfPermission(String permission, int requestCode) {
        // Returns true when the permission is already granted. Otherwise it starts the system
        // request and returns false; the user's answer comes back later through
        // onRequestPermissionsResult with the same requestCode.
        LogUtils.i("TagA", "checkSelfPermission " + permission + " " + requestCode);
        if (ContextCompat.checkSelfPermission(this,permission) !=
                PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this,new String[]{permission},requestCode);
            return false;
        }
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_setting;
    }


    @Override
    protected void initStatusBar() {
        super.initStatusBar();
        // White status bar with dark icons, so the icons stay visible on the white background.
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();
    }

    private TextView refuseStranger;

    /**
     * The folding-stranger-messages switch, sent as setting type 3.
     */
    private DisableClickSwitch switchRefuseStranger;
    private DisableClickSwitch switchRefuseStrangerChat;
    /**
     * Latest refuse-stranger-chat flag as a raw server string; "1" means on.
     */
    private String refuse_stranger_chat;
    private TextView tv_refuseStrangerChat;
    private DisableClickSwitch switchAllowFollowedIntoRoom;
    private TextView tv_switchAllowFollowedIntoRoom;
    // Target state of the last request sent for each switch; null until that switch is tapped.
    private Boolean pendingRefuseStrangerChat;
    private Boolean pendingRefuseStranger;
    private Boolean pendingAllowFollowedIntoRoom;

    @Override
    public void initViews(Bundle bundle) {
        super.initViews(bundle);
        // Every row below relies on the cached user entity. Without it the screen shows a toast,
        // finishes, and returns before any view is looked up.
        UserEntity userEntiry = AppMemContext.getUserEntiry();
        if (userEntiry == null) {
            ToastUtil.showToast("用户信息获取失败，请重新登录");
            finish();
            return;
        }
        refuseStranger = findViewById(R.id.tv_refuseStranger);
        switchRefuseStranger = findViewById(R.id.switchRefuseStranger);
        refuseStranger = findViewById(R.id.tv_refuseStranger);
        switchRefuseStranger = findViewById(R.id.switchRefuseStranger);
        ((TextView) findViewById(R.id.tv_fqbar_title)).setText("设置");
        tv_sm = findViewById(R.id.tv_sm);
        im_jump = findViewById(R.id.im_jump);
        findViewById(R.id.iv_fqbar_left_btn).setOnClickListener(view -> finish());
        //版权管理
        findViewById(R.id.ll_toll).setOnClickListener(view -> {

        });
        //隐私设置
        findViewById(R.id.ll_privacy).setOnClickListener(view -> {
        });
        //青少年模式
        findViewById(R.id.ll_teenagers).setOnClickListener(view ->
                CcProxy.start2SettingYoungBoyActivity());
        //通用设置
        findViewById(R.id.ll_common).setOnClickListener(view ->
                startActivity(new Intent(UserSettingActivity.this, GeneralSettingActivity.class)));
        //黑名单
        findViewById(R.id.ll_blacklist).setOnClickListener(view ->
                startActivity(new Intent(UserSettingActivity.this, BlacklistActivityNew.class)));
        //关于我们
        findViewById(R.id.ll_about).setOnClickListener(view ->
                startActivity(new Intent(UserSettingActivity.this, AboutUsActivity.class)));
        // Opens a web page through AppMemContext.currentActivity rather than this activity's own
        // reference.
        findViewById(R.id.ll_cum).setOnClickListener(view -> ShowWebActivity.start(
                AppMemContext.currentActivity, WebUrls.WEB_SCAN_CONTACT, false));
        LinearLayout llPwdSplit = findViewById(R.id.ll_pwd);
        is_mobile_auth = userEntiry.getIs_mobile_auth();
        String realPhone = userEntiry.getRealphone();
        TextView tvPwd = findViewById(R.id.tv_pwd);
        //根据是否已设置密码显示修改密码或设置密码
        if (userEntiry.getIssetpass() == 1) {
            tvPwd.setText("修改密码");
        } else {
            tvPwd.setText("设置密码");
        }
        // Row visibility and target page. With no mobile auth, the row is hidden. With auth, no
        // password set and a real phone, type is 2 (set password). With auth and a password set,
        // or with no real phone, type is 1 (reset password).
        if (TextUtils.equals("", is_mobile_auth) || TextUtils.equals("null", is_mobile_auth)) {
            llPwdSplit.setVisibility(View.GONE);
        } else if (userEntiry.getIssetpass() != 1 && realPhone != null) {
            type = 2;
        } else {
            type = 1;
        }
        //设置密码
        llPwdSplit.setOnClickListener(view -> {
            // The click reads AppMemContext.getUserEntiry() again when it fires, not the entity
            // captured when the screen was built. The set-password branch also passes getCar_id as
            // the "call_id" extra.
            if (type == 1) {
                Bundle bundle1 = new Bundle();
                bundle1.putInt("jump_from", UpdLoginPasswordFragment.FROM_RESET_PASSWORD);
                bundle1.putString("login_phone", AppMemContext.getUserEntiry().getRealphone());
                SubPageActivity.startSubPageActivity(this, UpdLoginPasswordFragment.class, bundle1);
            } else {
                Bundle bundle1 = new Bundle();
                bundle1.putString("login_phone", AppMemContext.getUserEntiry().getRealphone());
                bundle1.putString("call_id", "" + AppMemContext.getUserEntiry().getCar_id());
                bundle1.putInt("jump_from", SetLoginPasswordFragment.FROM_SET_PASSWORD);
                SubPageActivity.startSubPageActivity(this, SetLoginPasswordFragment.class, bundle1);
            }
        });
        //账户注销
        findViewById(R.id.ll_logout).setOnClickListener(view -> {
            // user_status comes from the entity captured in initViews, so it reflects the state
            // when the screen opened. 0 or 1 opens the cancellation flow, 2 and 3 show a status
            // toast, and any other value does nothing.
            if (userEntiry.getUser_status() == 1 || userEntiry.getUser_status() == 0) {
                startActivity(new Intent(UserSettingActivity.this, CancellationActivity.class));
            } else {
                if (userEntiry.getUser_status() == 2) {
                    ToastUtil.showToast("已提交注销申请");
                }
                if (userEntiry.getUser_status() == 3) {
                    ToastUtil.showToast("已注销成功");
                }
            }
        });
        findViewById(R.id.exit_login).setOnClickListener(view -> showExitLoginDialog());
        TextView tv_version = findViewById(R.id.tv_version);
        // Version text uses the app's own version name behind a fixed prefix.
        tv_version.setText("SYU version " + AppUtils.getAppVersionName());

        switchRefuseStrangerChat = findViewById(R.id.switchRefuseStrangerChat);
        switchAllowFollowedIntoRoom = findViewById(R.id.switchAllowFollowedIntoRoom);
        tv_switchAllowFollowedIntoRoom = findViewById(R.id.tv_switchAllowFollowedIntoRoom);
        tv_refuseStrangerChat = findViewById(R.id.tv_refuseStrangerChat);
        // The requested state is the opposite of what the switch shows now. It is sent as status 1
        // to enable or 2 to disable, with setting type 1, and remembered as pending so the result
        // observer can apply it.
        switchRefuseStrangerChat.setOnClickListener(view -> {
            boolean enableRefuseStrangerChat = !switchRefuseStrangerChat.isChecked();
            int status = enableRefuseStrangerChat ? 1 : 2;
            mViewModel.setNoDisturbSetting(
                    CommEventUtil.EVENT_KEY_SET_USER_NO_DISTURB_SETTING, 1, status);
            // All three switches share one result key; the observer in dataObserver matches the
            // returned type to this switch.
            pendingRefuseStrangerChat = enableRefuseStrangerChat;
        });

        switchRefuseStranger.setOnClickListener(view -> {
            boolean enableRefuseStrangerChat = !switchRefuseStranger.isChecked();
            int status = enableRefuseStrangerChat ? 1 : 2;
            mViewModel.setNoDisturbSetting(
                    CommEventUtil.EVENT_KEY_SET_USER_NO_DISTURB_SETTING, 3, status);
            pendingRefuseStranger = enableRefuseStrangerChat;
        });

        switchAllowFollowedIntoRoom.setOnClickListener(view -> {
            boolean enableAllowFollowedIntoRoom = !switchAllowFollowedIntoRoom.isChecked();
            // Unlike the other two switches, enabling this one sends 2 and disabling sends 1. This
            // matches the "2" that the get observer reads as on.
            int status = enableAllowFollowedIntoRoom ? 2 : 1;
            mViewModel.setNoDisturbSetting(
                    CommEventUtil.EVENT_KEY_SET_USER_NO_DISTURB_SETTING, 2, status);
            pendingAllowFollowedIntoRoom = enableAllowFollowedIntoRoom;
        });

    }

    private void rebootApp() {
        AppUtils.relaunchApp();
    }

    /**
     * Picks one of three exit prompts. With mobile auth and a password set, or with no real phone,
     * a plain confirmation appears. With mobile auth, no password and a phone, a prompt offers to
     * set a password first. Without mobile auth, the same plain confirmation appears.
     */
    public void showExitLoginDialog() {
        UserEntity userEntiry = AppMemContext.getUserEntiry();
        String is_mobile_auth = null;
        String realphone = null;
        if (userEntiry != null) {
            is_mobile_auth = AppMemContext.getUserEntiry().getIs_mobile_auth();
            realphone = AppMemContext.getUserEntiry().getRealphone();
        }
        // This check mirrors the type calculation in initViews. The user who would get type 2
        // there is the one who gets the set-password prompt here.
        if (!TextUtils.isEmpty(is_mobile_auth) && !TextUtils.equals("null", is_mobile_auth)) {
            if (AppMemContext.getUserEntiry().getIssetpass() == 1 || realphone == null) {
                new GeneralDialog(this)
                        .setTitle("确定要退出登录?")
                        .setShowImage(true)
                        .setContent("退出登录不会删除历史数据，退出后将无法收到私信消息")
                        .setBtnText("取消", "退出")
                        .setOnClickListener(new GeneralDialog.OnClickListener() {
                            @Override
                            public void onCancel() {

                            }

                            @Override
                            public void onCertification() {
                                // Only sends the logout request and shows the loading dialog. The
                                // logout-result observer does the session clearing, and onPause
                                // closes the dialog.
                                mViewModel.logout();
                                LoadDialog.show(UserSettingActivity.this, "正在退出...");
                            }
                        })
                        .show();
            } else {
                new GeneralExitDialog(this)
                        .setTitle("温馨提示")
                        .setContent("您尚未设置密码，建议设置密码以便下次登录")
                        .setBtnText("直接退出", "设置密码")
                        .setOnClickListener(new GeneralExitDialog.OnClickListener() {
                            @Override
                            public void onCancel() {
                                // In this dialog the left button, "直接退出", logs out straight away,
                                // while the right one opens the set-password page without logging
                                // out.
                                mViewModel.logout();
                                LoadDialog.show(UserSettingActivity.this, "正在退出...");
                            }

                            @Override
                            public void onCertification() {
                                Bundle bundle = new Bundle();
                                bundle.putString("login_phone", AppMemContext.getUserEntiry().getRealphone());
                                bundle.putString("call_id", "" + AppMemContext.getUserEntiry().getCar_id());
                                bundle.putInt("jump_from", SetLoginPasswordFragment.FROM_SET_PASSWORD);
                                SubPageActivity.startSubPageActivity(UserSettingActivity.this, SetLoginPasswordFragment.class, bundle);
                            }
                        })
                        .show();
            }
        } else {
            new GeneralDialog(this)
                    .setTitle("确定要退出登录?")
                    .setShowImage(true)
                    .setContent("退出登录不会删除历史数据，退出后将无法收到私信消息")
                    .setBtnText("取消", "退出")
                    .setOnClickListener(new GeneralDialog.OnClickListener() {
                        @Override
                        public void onCancel() {

                        }

                        @Override
                        public void onCertification() {
                            mViewModel.logout();
                            LoadDialog.show(UserSettingActivity.this, "正在退出...");
                        }
                    })
                    .show();
        }
    }

    public boolean isAnchor() {
        // With no cached user the answer is false; otherwise only is_anchor == 1 counts as an
        // anchor.
        UserEntity userEntiry = AppMemContext.getUserEntiry();
        if (userEntiry == null) {
            return false;
        }
        return AppMemContext.getUserEntiry().getIs_anchor() == 1;
    }

}
