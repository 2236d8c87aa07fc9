/*
 * Acts as the CC component named cp_user. Each incoming call is routed first by its action name
 * and then by the kpm parameter to a handler. Handlers open activities or dialogs, queue resource
 * work, start network requests through repositories or Retrofit, or return new fragments as call
 * results. Most handlers read typed items from the call's parameter map and finish at once. The
 * login, phone-bind and user-data flows instead pass the call id to the page they open and keep
 * the call open, so that page sends the result later. Shared state comes from AppMemContext: the
 * cached user, the login account and the activities it holds.
 */
package com.lannetro.soundscape.cc;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.WindowManager;

import com.billy.cc.core.component.CC;
import com.billy.cc.core.component.CCResult;
import com.billy.cc.core.component.IComponent;
import com.billy.cc.core.component.IMainThread;
import com.blankj.utilcode.util.LogUtils;
import com.lannetro.soundscape.R;
import com.lannetro.soundscape.app.api.usrapi.UserServiceApi;
import com.lannetro.soundscape.app.base.AppMemContext;
import com.lannetro.soundscape.app.base.BaseResponse;
import com.lannetro.soundscape.app.repository.HttpConstants;
import com.lannetro.soundscape.app.web.CommEventUtil;
import com.lannetro.soundscape.app.web.SubPageActivity;
import com.lannetro.soundscape.app.web.UserWalletActivity;
import com.lannetro.soundscape.app.web.WebUrls;
import com.lannetro.soundscape.comm.UserEventUtil;
import com.lannetro.soundscape.data.entity.UserEntity;
import com.lannetro.soundscape.dialog.CloseYongBoyActivity;
import com.lannetro.soundscape.dialog.MoreDialog;
import com.lannetro.soundscape.dialog.SettingYongBoyActivity;
import com.lannetro.soundscape.dialog.ToastUtil;
import com.lannetro.soundscape.event.LiveBus;
import com.lannetro.soundscape.ui.activity.home.mine.MineRepository;
import com.lannetro.soundscape.ui.activity.login.OnekeyLoginHelper;
import com.lannetro.soundscape.ui.activity.login.UserDataFragment;
import com.lannetro.soundscape.ui.activity.login.UserPhoneCodeLoginActivity;
import com.lannetro.soundscape.ui.fragment.message.FriendsActivity;
import com.lannetro.soundscape.ui.fragment.message.WebViewActivity;
import com.lannetro.soundscape.ui.fragment.minefragment.GeneralSettingActivity;
import com.lannetro.soundscape.ui.fragment.minefragment.GiftWallActivity;
import com.lannetro.soundscape.ui.fragment.minefragment.LogoutActivity;
import com.lannetro.soundscape.ui.fragment.minefragment.MineFragment2;
import com.lannetro.soundscape.ui.fragment.minefragment.MyLabelEditActivity;
import com.lannetro.soundscape.ui.fragment.minefragment.PersonalUserActivity;
import com.lannetro.soundscape.ui.fragment.minefragment.SetLoginPasswordFragment;
import com.lannetro.soundscape.ui.fragment.minefragment.UserRechargeActivity;
import com.lannetro.soundscape.ui.fragment.minefragment.VerifiedActivity;
import com.lannetro.soundscape.ui.fragment.minefragment.YongBoyPicActivity;
import com.lannetro.soundscape.ui.fragment.minefragment.dialog.UserRechargeFragment;
import com.lannetro.soundscape.ui.fragment.minefragment.dress.DressStoreMainActivity;
import com.lannetro.soundscape.ui.fragment.minefragment.dress.MyStoreActivity;
import com.lannetro.soundscape.ui.fragment.square.DynamicDetailsActivity;
import com.lannetro.soundscape.ui.fragment.square.OtherJubaoActivity;
import com.lannetro.soundscape.ui.fragment.square.SquareFragment;
import com.lannetro.soundscape.ui.fragment.square.entity.PublishDraftEntity;
import com.lannetro.soundscape.ui.fragment.square.userdatalis.UserDetailsActivity;
import com.lannetro.soundscape.ui.repository.SquareRepository;
import com.lannetro.soundscape.comm.CommUtils;
import com.lannetro.soundscape.utils.OneKeyBindHelper;
import com.lannetro.soundscape.utils.ShareUtils;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.lannetro.soundscape.utils.StringUtil;
import com.lannetro.soundscape.utils.rx.RetrofitHelper;
import com.lannetro.soundscape.utils.rx.RxSchedulers;
import com.lannetro.soundscape.utils.rx.RxSubscriber;
import com.lannetro.soundscape.utils.video.PublishDynamicActivity;
import com.umeng.socialize.PlatformConfig;

import java.util.HashMap;
import java.util.List;

/**
 * @description 用户基本信息
 */
public class ComponetUser implements IComponent, IMainThread {
  @Override
  public String getName() {
    // Callers address this component by this exact string, so changing it breaks every call that
    // names cp_user.
    return "cp_user";
  }

  @Override
  public boolean onCall(CC cc) {
    LogUtils.e("call id = " + cc.getCallId() + " - act name = " + cc.getActionName() + " cp name = " + cc.getComponentName());
    // kpm selects the sub-action inside most action names. When the item is absent it is null, and
    // TextUtils.equals then matches no branch, so the call just falls through.
    String kpm = (String) cc.getParamItem("kpm");
    switch (cc.getActionName()) {
      case "action_pre_onekeyloginkey":
        //预初始化一键登录
        OnekeyLoginHelper.onekeyInitPreLogin(CC.getApplication());
        break;
      case "key_to_dynamic_follow":
        // Only posts true on the follow-tab event through LiveBus; no result is sent, and the call
        // ends through the final return false.
        LiveBus.getDefault().absPostEvent(UserEventUtil.EVENT_INFORM_CHANGE_TAB_FOLLOW, true);
        break;
      case "a_init":
        LogUtils.e("Componet", "--------init----ComponetUser---");
        // Sets the WeChat and QQ share credentials on PlatformConfig and points both platforms at
        // the same file provider authority, which has to match a provider declared for the app
        // package.
        PlatformConfig.setWeixin("YOUR_WECHAT_APP_ID", "YOUR_WECHAT_APP_SECRET");
        PlatformConfig.setQQZone("YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY");
        PlatformConfig.setWXFileProvider("com.lannetro.soundscape.fileprovider");
        PlatformConfig.setQQFileProvider("com.lannetro.soundscape.fileprovider");
        break;
      case "a_task":
        // Sub-actions are tested in order and the first match wins; an unknown kpm does nothing.
        // None of these branches sends a CC result, so the caller gets only the default outcome of
        // returning false.
        if (TextUtils.equals(kpm, "update_user_info")) {
          updateUserInfo();
        } else if (TextUtils.equals(kpm, "add_follow")) {
          addFollow(cc);
        } else if (TextUtils.equals(kpm, "cancel_follow")) {
          cancelFollow(cc);
        } else if (TextUtils.equals(kpm, "set_black")) {
          setBlack(cc);
        } else if (TextUtils.equals(kpm, "action_reload_badge")) {
          reloadIdResource(cc);
        } else if (TextUtils.equals(kpm, "action_load_all_badge")) {
          loadAllBadgeResource(cc);
        } else if (TextUtils.equals(kpm, "action_reload_car")) {
          // Forwards kpm2, the reload type and the auto-play flag to AppResourceJobService, so the
          // reload runs as queued work rather than inside this call; the casts require those items
          // to be Integer, String and Boolean.
          AppResourceJobService.enqueueReloadCarWork(cc.getContext(), (Integer) cc.getParamItem("kpm2"),
                  (String) cc.getParamItem("key_reload_car_type"), (Boolean) cc.getParamItem("key_car_is_auto_play"));
        } else if (TextUtils.equals(kpm, "action_reload_video_gift")) {
          // Same queued pattern as the car reload, with kpm2 and gift_res_type both required to be
          // Integer items.
          AppResourceJobService.enqueueReloadGiftWork(cc.getContext(), (Integer) cc.getParamItem("kpm2"),
                  (Integer) cc.getParamItem("gift_res_type"));
        } else if (TextUtils.equals(kpm, "action_load_all_car")) {
          AppResourceJobService.enqueueZuoJiaWork(cc.getContext());
        } else if (TextUtils.equals(kpm, "updateUserInfoNew")) {
          updateUserInfoNew(cc);
        } else if (TextUtils.equals(kpm, "share_pic")) {
          sharePic(cc);
        } else if (TextUtils.equals(kpm, "share_link")) {
          shareLink(cc);
        } else if (TextUtils.equals(kpm, "down_pic_url")) {
          getSavePicToPho(cc);
        }
        break;
      case "a_get_fg":
        // Each matching kpm builds a new fragment and sends it at once under its own result key,
        // which the caller uses to read it back. For example, "square" yields a SquareFragment
        // under dt_square_fg.
        if (TextUtils.equals(kpm, "square")) {
          SquareFragment fg = new SquareFragment();
          CC.sendCCResult(cc.getCallId(), CCResult.success("dt_square_fg", fg));
        } else if (TextUtils.equals(kpm, "mine")) {
          MineFragment2 mineFragment = new MineFragment2();
          CC.sendCCResult(cc.getCallId(), CCResult.success("dt_mine_fg", mineFragment));
        } else if (TextUtils.equals(kpm, "friend")) {
          // The friend request succeeds but carries null under dt_friend_fg, so the caller must
          // handle a missing fragment.
          CC.sendCCResult(cc.getCallId(), CCResult.success("dt_friend_fg", null));
        } else if (TextUtils.equals(kpm, "UserRechargeFragment")) {
          //充值
          UserRechargeFragment userRechargeFragment = new UserRechargeFragment();
          CC.sendCCResult(cc.getCallId(), CCResult.success("UserRechargeFragment", userRechargeFragment));
        }
        break;
      case "action_get_dialog":
        if (TextUtils.equals(kpm, "flag_user_more")) {
          // The (int) casts unbox the items, so is_follow and is_black must be present Integer
          // values or the call throws before the dialog opens.
          int is_follow = (int) cc.getParamItem("is_follow");
          int is_black = (int) cc.getParamItem("is_black");
          String uid = (String) cc.getParamItem("uid");
          // The dialog is built on AppMemContext.currentActivity rather than the call's context,
          // because a dialog needs an activity window to show on.
          MoreDialog moreDialog = new MoreDialog(AppMemContext.currentActivity, uid, is_follow, is_black);
          // Clearing the decor padding, then using -1 (MATCH_PARENT) for the width and -2
          // (WRAP_CONTENT) for the height with bottom gravity, makes the dialog span the screen
          // width and sit at the bottom. These attributes are set before show().
          moreDialog.getWindow().getDecorView().setPadding(0, 0, 0, 0);
          WindowManager.LayoutParams attributes = moreDialog.getWindow().getAttributes();
          attributes.width = -1;
          attributes.height = -2;
          moreDialog.getWindow().setAttributes(attributes);
          moreDialog.getWindow().setGravity(Gravity.BOTTOM);
          moreDialog.show();

        } else if (TextUtils.equals(kpm, "flag_one_key_wx")) {
          String account = (String) cc.getParamItem("account");
          String uid = (String) cc.getParamItem("uid");
        }
        break;
      case "a_start_act":
        if (TextUtils.equals(kpm, "with_login")) {
          LogUtils.e("--------init----ACTION_ START_ACTIVITY---");
          // A logged-in user gets an immediate success. Otherwise the login page receives the call
          // id and true is returned, so CC keeps waiting until that page sends the result.
          if (AppMemContext.isLogin()) {
            CCResult result = CCResult.success();
            CC.sendCCResult(cc.getCallId(), result);
          } else {
            startLogin(cc);
            return true;
          }
        } else if (TextUtils.equals(kpm, "with_bind")) {
          // Returning true here keeps the call open; the bind helper was handed the call id and is
          // the one that sends the result.
          startBindPhone(cc);
          return true;
        } else if (TextUtils.equals(kpm, "go_yzm")) {
          startLogin(cc);
          return true;
        }
        // This chain starts with a plain if rather than else-if, so the logged-in with_login case
        // also runs these tests.
        if (TextUtils.equals(kpm, "with_user_data")) {
          startUserDataActivity(cc);
          return true;
        } else if (TextUtils.equals(kpm, "go_pri_stat")) {
          // The privacy-statement page reads the go_pri_stat item itself to pick between two
          // documents.
          startPrivacyStatement(cc);
        } else if (TextUtils.equals(kpm, "go_adver")) {
          LogUtils.e("--------init----FLAG_START_AD ---");
          startAdvertiseActivity(cc);
        }
        //关注页
        else if (TextUtils.equals(kpm, "go_follow_fragment")) {
          startFollowFragment(cc);
        }
        //动态
        else if (TextUtils.equals(kpm, "go_user_dynamic")) {
          String uid = (String) cc.getParamItem("key_dynamic_uid");
          startDynaic(uid, 0, cc);
        }
        //动态详情
        else if (TextUtils.equals(kpm, "go_user_dynamic_detail")) {
          startDynamicDeatil(cc);
        } else if (TextUtils.equals(kpm, "start_act_charge")) {
          startActChargeActivity(cc);
        } else if (TextUtils.equals(kpm, "key_to_mine_dress")) {
          startMineDressActivity(cc);
        } else if (TextUtils.equals(kpm, "photoview")) {
          startPhotoViewActivity(cc);
        } else if (TextUtils.equals(kpm, "key_jump_noble_store_fragment")) {
          startNobleStoreFragment(cc, (Integer) cc.getParamItem("kpm2"));
        } else if (TextUtils.equals(kpm, "key_jump_user_feedback_activity")) {
          startUserFeedbackActivity(cc);
        } else if (TextUtils.equals(kpm, "key_jump_noble_store_fragment_uid")) {
          startUidNobleStoreFragment(cc, (String) cc.getParamItem("kpm2"));
        } else if (TextUtils.equals(kpm, "key_task_binding_relation_ship_activity")) {
          startBindingRelationshipActivity(cc, (String) cc.getParamItem("kpm2"),
                  (String) cc.getParamItem("key_user_s"));
        } else if (TextUtils.equals(kpm, "key_task_no_binding_relation_ship_activity")) {
          startNoBindingRelationshipActivity(cc, (String) cc.getParamItem("kpm2"));
        } else if (TextUtils.equals(kpm, "activity_recharge")) {
          startUserRechargeActivity(cc);
        } else if (TextUtils.equals(kpm, "activity_cerified")) {
          startVerifiedActivity(cc);
        } else if (TextUtils.equals(kpm, "activity_cerified_t")) {
          startVerified2Activity(cc);
        } else if (TextUtils.equals(kpm, "key_jump_general_settings")) {
          startGeneralSetting(cc);
        } else if (TextUtils.equals(kpm, "key_jump_other_info")) {
          onIntentOtherInfoDetail(cc);
        }
        //用户自己的详细资料
        else if (TextUtils.equals(kpm, "flag_go_user_infomation")) {
          startInfomationActivity(cc);
        } else if (TextUtils.equals(kpm, "action_start_other_userinfo")) {
          startOtherUserInfomationActivity(cc);
        } else if (TextUtils.equals(kpm, "action_start_my_pic")) {
          startMyPicActivity(cc);
        } else if (TextUtils.equals(kpm, "action_start_privacy_setting")) {
          startPrivacy(cc);
        } else if (TextUtils.equals(kpm, "action_start_charge_setting")) {
          startChargeSetting(cc);
        } else if (TextUtils.equals(kpm, "action_start_pic_act")) {
          startPicBannerActivity(cc);
        } else if (TextUtils.equals(kpm, "action_start_userwallet")) {
          startUserWalletActivity(cc);
        } else if (TextUtils.equals(kpm, "flag_go_user_edit")) {
          startUserEditActivity(cc);   //詳細設置
        } else if (TextUtils.equals(kpm, "activity_voice")) {
          startVoice(cc);
        } else if (TextUtils.equals(kpm, "action_set_password")) {
          setUserPassword(cc);
        } else if (TextUtils.equals(kpm, "action_account_logout")) {
          startLogoutActivity(cc);
        } else if (TextUtils.equals(kpm, "action_start_wechat_cert_activity")) {
          startWeChatCert(cc);
        } else if (TextUtils.equals(kpm, "action_start_friends_activity")) {
          startFriendsActivity(cc);
        }
        //未成年保护的设置、关闭以及提示页面
        else if (TextUtils.equals(kpm, "start_2_setting_yong_boy")) {
          startSettingActivity(cc);
        } else if (TextUtils.equals(kpm, "start_2_close_yong_boy")) {
          startCloseYoungBoyActivity(cc);
        } else if (TextUtils.equals(kpm, "start_2_yong_boy_pic")) {
          startYoungBoyPicActivity(cc);
        } else if (TextUtils.equals(kpm, "gift_wall")) {
          //goto gift wall
          Intent intent = new Intent(cc.getContext(), GiftWallActivity.class);
          intent.putExtra("uid", (String) cc.getParamItem("k_u_uid"));
          CommUtils.startActivity(cc.getContext(), intent);

        } else if (TextUtils.equals(kpm, "go_to_report")) {
          // The report page always receives type "room", with the user id from k_u_uid and the
          // room id from k_room_id.
          Intent intent = new Intent(cc.getContext(), OtherJubaoActivity.class);
          String u_uid = (String) cc.getParamItem("k_u_uid");
          String r_uid = (String) cc.getParamItem("k_room_id");
          intent.putExtra("uid", u_uid);
          intent.putExtra("rid", r_uid);
          intent.putExtra("type", "room");
          CommUtils.startActivity(cc.getContext(), intent);
        }
        else if (TextUtils.equals(kpm, "go_to_user_details_activity")) {
          startUserDetailsActivity(cc);
        }
        else if (TextUtils.equals(kpm, "go_to_abnormal_freed_back_activity")) {
          startAbnormalFeedbackActivity(cc);
        }
        else if (TextUtils.equals(kpm, "key_jump_my_tools_fragment")) {
          // startMyToolsFragment takes an int, so the Integer kpm2 is unboxed; a missing kpm2
          // throws NullPointerException.
          startMyToolsFragment(cc, (Integer) cc.getParamItem("kpm2"));
        }
        else if (TextUtils.equals(kpm, "key_jump_dress_store_activity")) {
          startDressStoreActivity(cc);
        }
        else if (TextUtils.equals(kpm, "go_my_label")) {
          startMyLabelActivity(cc);

        }else if (TextUtils.equals(kpm, "start_to_publish_dynamic")) {
          start2PublishDynamicActivity(cc);

        }

        // Every a_start_act request that reaches this line returns false, so CC treats the call as
        // finished without waiting. Only with_login (not logged in), with_bind, go_yzm and
        // with_user_data keep the call open; the logged-in with_login falls through the second chain
        // without a match.
        return false;


      case "action_get_wallet":
        // The wallet request is made with a null argument, and no CC result is sent for this
        // action.
        MineRepository mineRepository = new MineRepository();
        mineRepository.getUserWallet(null);
        break;

      // Unknown action names do nothing and reach the shared return false.
      default:
        break;
    }

    // Every path that breaks out of the switch ends here, so these actions never keep the call
    // waiting for a later result.
    return false;
  }

  private void startFriendsActivity(CC cc) {
    // Unlike the other launchers, this one starts the activity directly on the context. It adds
    // FLAG_ACTIVITY_NEW_TASK when that context is not an Activity, because Android requires a new
    // task to start an activity from a non-activity context.
    Intent intent = new Intent(cc.getContext(), FriendsActivity.class);
    if (!(cc.getContext() instanceof Activity)) {
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }
    cc.getContext().startActivity(intent);
  }

  //关闭未成年
  private void startCloseYoungBoyActivity(CC cc) {
    Intent intent = new Intent(cc.getContext(), CloseYongBoyActivity.class);
    CommUtils.startActivity(cc.getContext(), intent);
  }

  //未成年保护信息提示
  private void startYoungBoyPicActivity(CC cc) {
    Intent intent = new Intent(cc.getContext(), YongBoyPicActivity.class);
    CommUtils.startActivity(cc.getContext(), intent);
  }

  //开启未成年人保护模式
  private void startSettingActivity(CC cc) {
    Intent intent = new Intent(cc.getContext(), SettingYongBoyActivity.class);
    CommUtils.startActivity(cc.getContext(), intent);
  }

  //注销账号
  private void startLogoutActivity(CC cc) {
    Intent intent = new Intent(cc.getContext(), LogoutActivity.class);
    CommUtils.startActivity(cc.getContext(), intent);
  }

  //开启我的道具页
  private void startMyToolsFragment(CC cc,  int AppItemCode) {
    Intent intent = new Intent(cc.getContext(), MyStoreActivity.class);
    // The value from kpm2 is passed through unchanged as jump_fragment_pos for MyStoreActivity to
    // read.
    intent.putExtra("jump_fragment_pos",AppItemCode);
    CommUtils.startActivity(cc.getContext(), intent);
  }


  //开启装扮商城
  private void startDressStoreActivity(CC cc) {
    Log.e("tag1","onCall: 走到intent了");
    Intent intent = new Intent(cc.getContext(), DressStoreMainActivity.class);
    CommUtils.startActivity(cc.getContext(), intent);
  }

    //开启我的标签
    private void startMyLabelActivity(CC cc) {
        String otherUid = (String) cc.getParamItem("kpm2");
        // MyLabelEditActivity.start builds the intent from the context and the kpm2 uid, and
        // CommUtils then launches it like the other intents here.
        CommUtils.startActivity(cc.getContext(), MyLabelEditActivity.start(cc.getContext(),otherUid));

    }

    private void start2PublishDynamicActivity(CC cc) {
        // The launching activity comes from the parameter map, not from cc.getContext(), and is
        // passed with the draft entity to PublishDynamicActivity.start.
        Activity act = (Activity) cc.getParamItem("open_first_fill_gift_dia_select_act");
        PublishDraftEntity entity = (PublishDraftEntity) cc.getParamItem("start_to_publish_dynamic_data");
        PublishDynamicActivity.start(act, entity);

    }

  //personaluserActivity个人资料详细编辑
  private void startUserEditActivity(CC cc) {
    Intent intent = new Intent(cc.getContext(), PersonalUserActivity.class);
    CommUtils.startActivity(cc.getContext(), intent);
  }

  private void startUserWalletActivity(CC cc) {
    Intent intent = new Intent(cc.getContext(), UserWalletActivity.class);
    CommUtils.startActivity(cc.getContext(), intent);
  }

  private void startPicBannerActivity(CC cc) {

    List<String> picUrls = (List<String>) cc.getParamItem("key_string_list_pic_banner");
    String uid = (String) cc.getParamItem("key_string_list_pic_banner_uid");
    String name = (String) cc.getParamItem("key_string_list_pic_banner_name");
    int selectpos = (int) cc.getParamItem("key_string_list_pic_banner_position");
  }

  //开启用户详情界面
  private void startOtherUserInfomationActivity(CC cc) {
    // The "map" item must be an Integer here, or the cast fails before the page opens.
    int enterType = (int) cc.getParamItem("map");
    // Reads the uid from k_u_uid, while onIntentOtherInfoDetail reads it from uid; both take the
    // entry type from map.
    String uid = (String) cc.getParamItem("k_u_uid");
    Intent userIntent = UserDetailsActivity.getStartIntent(cc.getContext(), uid,enterType);
    CommUtils.startActivity(cc.getContext(), userIntent);
  }

  private void startInfomationActivity(CC cc) {
    //根据动态数量决定落地页
    int enterType = (int) cc.getParamItem("map");
    // Opens the page for the cached user, passing 1 when the user has any dynamics and 0
    // otherwise. For example, a dynamic_count of 3 gives 1 and a count of 0 gives 0. The cached
    // user must not be null here, or getUid() throws.
    Intent userIntent = UserDetailsActivity.getStartIntent(cc.getContext(), AppMemContext.getUserEntiry().getUid(),AppMemContext.getUserEntiry().getDynamic_count()>0?1:0,enterType);
    CommUtils.startActivity(cc.getContext(), userIntent);
  }

  private void startWeChatCert(CC cc) {
  }

  private void startPrivacy(CC cc) {
  }

  private void startChargeSetting(CC cc) {
  }

  private void startMyPicActivity(CC cc) {
    Intent intent = new Intent(cc.getContext(), com.lannetro.soundscape.ui.fragment.square.UserPhotoWallActivity.class);
    // The photo wall always opens for the logged-in user's own uid, taken from the cached user
    // entity.
    intent.putExtra("uid", AppMemContext.getUserEntiry().getUid());
    CommUtils.startActivity(cc.getContext(), intent);
  }

  private void startNoBindingRelationshipActivity(CC cc, String otherUid) {
  }

  private void startBindingRelationshipActivity(CC cc, String toUid, String targetUid) {
  }

  private void onIntentOtherInfoDetail(CC cc) {
    // Like the other detail launchers, map must be an Integer item or the unboxing cast throws
    // before any intent is built.
    int enterType = (int) cc.getParamItem("map");
    String uid = (String) cc.getParamItem("uid");
    Intent userIntent = UserDetailsActivity.getStartIntent(cc.getContext(), uid,enterType);
    CommUtils.startActivity(cc.getContext(), userIntent);
  }

  private void startGeneralSetting(CC cc) {
    Intent intent = new Intent(cc.getContext(), GeneralSettingActivity.class);
    CommUtils.startActivity(cc.getContext(), intent);
  }

  private void startUserDataActivity(CC cc) {
    Bundle bundle = new Bundle();
    // The call id travels in the bundle under callId, so UserDataFragment can complete the call
    // that onCall left open by returning true.
    bundle.putString("callId", cc.getCallId());
    SubPageActivity.startSubPageActivity(cc.getContext(), UserDataFragment.class, bundle);
  }

  //登录之前页面
  private void startLogin(CC cc) {
    LogUtils.e("--cp-startLogin---");
    // The login page receives the call id so it can send the result of the with_login or go_yzm
    // call once login finishes.
    UserPhoneCodeLoginActivity.start(cc.getContext(), cc.getCallId());
  }

  //绑定手机号
  private void startBindPhone(CC cc) {
    // The one-key page builds toasts and views, so it needs the main thread (async calls run on a pool).
    CommUtils.runOnUiThread(() -> OneKeyBindHelper.onekeyBind(cc.getContext(), cc.getCallId(), false));
  }

  private void startVoice(CC cc) {
  }

  //设置密码页
  private void setUserPassword(CC cc) {
    UserEntity usr = AppMemContext.getUserEntiry();
    // With no cached user, this only requests a fresh user profile and returns; the caller must
    // repeat the action once the profile has loaded.
    if (usr == null) {
      updateUserInfo();
      return;
    }
    // Only issetpass == 1 counts as a password already set; any other value opens the set-password
    // page.
    if (usr.getIssetpass() == 1) {
      ToastUtil.showToast("密码已设置");
    } else {
      //设置
      Bundle datas = new Bundle();
      // The bundle carries the user's real phone, jump_from 2, and a call_id string built from the
      // cached user's getCar_id() value.
      datas.putString("login_phone", AppMemContext.getUserEntiry().getRealphone());
      datas.putString("call_id", AppMemContext.getUserEntiry().getCar_id() + "");
      datas.putInt("jump_from", 2);
      SubPageActivity.startSubPageActivity(cc.getContext(), SetLoginPasswordFragment.class, datas);
    }

  }

  private void updateUserInfo() {
    MineRepository mineRepository = new MineRepository();
    // Without a login account no request is made. The repository is created first either way, but
    // it is only used when an account exists.
    if (AppMemContext.mLoginAccount == null) {
      return;
    }
    // The fetch is keyed by the login account's uid and passes CommEventUtil.GET_USER_INFO with
    // the request.
    mineRepository.getUserInfo(AppMemContext.mLoginAccount.getUid(), CommEventUtil.GET_USER_INFO);
  }

  //开启广告
  private void startAdvertiseActivity(CC cc) {
  }

  private void startPrivacyStatement(CC cc) {
    Intent intent = new Intent(cc.getContext(), WebViewActivity.class);
    // An item value of 1 opens the user agreement and any other integer opens the privacy
    // statement; a missing item throws when it is unboxed.
    if ((int) cc.getParamItem("go_pri_stat") == 1) {  //用户协议
      intent.putExtra("title", cc.getContext().getString(R.string.my_setting_str_user_agreement));
      intent.putExtra("url", WebUrls.WEB_USER_AGREEMENT);

    } else {
      //隐私声明
      intent.putExtra("title", cc.getContext().getString(R.string.my_setting_str_user_privacy_statement));
      intent.putExtra("url", WebUrls.WEB_USER_PRIVACE);
    }
    CommUtils.startActivity(cc.getContext(), intent);
  }

  //关注页
  private void startFollowFragment(CC cc) {
  }

  private void startDynaic(String uid, int position, CC cc) {
  }

  private void startDynamicDeatil(CC cc) {
    Intent dyDetailIntent = new Intent(cc.getContext(), DynamicDetailsActivity.class);
    String k_dynamic_id = (String) cc.getParamItem("key_dynamic_id");
    int k_show_poi = (int) cc.getParamItem("key_dynamic_show_poi");
    // The dynamic id arrives as a String and is parsed to an int by StringUtil.parseInt, while the
    // show flag is passed on as show_like unchanged.
    dyDetailIntent.putExtra("dynamic_id", StringUtil.parseInt(k_dynamic_id));
    dyDetailIntent.putExtra("show_like", k_show_poi);
    CommUtils.startActivity(cc.getContext(), dyDetailIntent);
  }

  private void cancelFollow(CC cc) {
    String eventbusID = (String) cc.getParamItem("kpm2");
    SquareRepository repository = new SquareRepository();
    // Cancelling always uses the fixed EVENT_CANCEL_FOLLOW constant, whereas addFollow takes its
    // event key from the caller's follow_live_bus item.
    repository.cancelFollow(eventbusID, CommEventUtil.EVENT_CANCEL_FOLLOW);
  }

  private void addFollow(CC cc) {
    String eventbusID = (String) cc.getParamItem("kpm2");
    String eventbus = (String) cc.getParamItem("follow_live_bus");
    SquareRepository repository = new SquareRepository();
    repository.follow(eventbusID, eventbus);
  }

  private void setBlack(CC cc) {
    String eventbusID = (String) cc.getParamItem("kpm2");
    // key_set_black_type must be an Integer item; it is passed to setBack along with kpm2 and the
    // caller's event key.
    int type = (int) cc.getParamItem("key_set_black_type");
    String eventbus = (String) cc.getParamItem("event_set_black_type");
    MineRepository mineRepository = new MineRepository();
    mineRepository.setBack(eventbusID, type, eventbus);
  }

  private void sharePic(CC cc) {
    String pic_url = (String) cc.getParamItem("share_url");
    String uid = (String) cc.getParamItem("share_news_id");
    // The share helpers run on AppMemContext.showAct rather than on the call's context.
    // share_news_id is passed as the third argument.
    ShareUtils.shareImageLink(AppMemContext.showAct, pic_url, uid);
  }

  private void getSavePicToPho(CC cc) {
    String pic_url = (String) cc.getParamItem("down_pic_pho");
    // Saving the picture also goes through showAct, using the URL from down_pic_pho.
    ShareUtils.saveUrltoBitmap(AppMemContext.showAct, pic_url);
  }

  private void shareLink(CC cc) {
    String url = (String) cc.getParamItem("share_url");
    String msg = (String) cc.getParamItem("share_news_id");
    // Link sharing is fixed to WeChat with a constant title. share_news_id supplies the message
    // text and share_url the link, and the last two arguments are null.
    ShareUtils.shareNews(AppMemContext.showAct, SHARE_MEDIA.WEIXIN, "上声漫时光 找个伴", msg, url, null, null);
  }

  private void updateUserInfoNew(CC cc) {
    // The map item must be a HashMap; the unchecked cast fails only if it is some other type.
    HashMap<String, Object> map = (HashMap<String, Object>) cc.getParamItem("map");
    UserServiceApi userServiceApi = RetrofitHelper.getInstance().create(UserServiceApi.class);
    // The request is composed with RxSchedulers.io_main() before subscribing, and its outcome is
    // reported only through UPDAT_USER events, never as a CC result.
    userServiceApi.updateUserdata(map).compose(RxSchedulers.io_main()).subscribeWith(new RxSubscriber<BaseResponse>() {

      @Override
      public void onSuccess(BaseResponse t) {
        // The flag is true only when a response exists and its code equals RESP_OK_CODE. For
        // example, a null response or any other code posts false.
        LiveBus.getDefault().postEvent(CommEventUtil.UPDAT_USER, null, t == null ? false : t.getCode() == HttpConstants.RESP_OK_CODE);
        // This runs after the event only for a code 200 response while a cached user exists.
        if (t != null && t.getCode() == HttpConstants.RESP_OK_CODE && AppMemContext.getUserEntiry() != null) {
          AppMemContext.getUserEntiry().setFate(1);
        }
      }

      // Failures post false on UPDAT_USER, so listeners learn the update did not succeed.
      @Override
      public void onFailure(String msg, int code) {
        LiveBus.getDefault().postEvent(CommEventUtil.UPDAT_USER, null, false);
      }
    });
  }

  private void startUserDetailsActivity(CC cc) {
    // k_curr_position must be an Integer item; its value becomes the entry type, with the uid
    // taken from kpm2.
    int map = ((int) cc.getParamItem("k_curr_position"));
    Intent intent = UserDetailsActivity.getStartIntent(cc.getContext(), (String) cc.getParamItem("kpm2"),map);
    CommUtils.startActivity(cc.getContext(), intent);
  }

  private void startAbnormalFeedbackActivity(CC cc) {
  }


  private void startUserFeedbackActivity(CC cc) {
  }

  private void startUserRechargeActivity(CC cc) {
    Intent intent = new Intent(cc.getContext(), UserRechargeActivity.class);

    String uid = ((String) cc.getParamItem("key_userrechange_convertUid"));
    // Unlike most reads here, this one supplies a default, so a missing key_userrechange_type
    // gives convert_type 0, while a missing uid is simply passed as null.
    int convert_type = (int) cc.getParamItem("key_userrechange_type", 0);

    intent.putExtra("convert_uid", uid);
    intent.putExtra("convert_type", convert_type);
    CommUtils.startActivity(cc.getContext(), intent);
  }


  private void startVerifiedActivity(CC cc) {
    Intent intent = new Intent(cc.getContext(), VerifiedActivity.class);
    // The two verification launchers differ only in their extras: this one sends choose_setting
    // "true" plus STAR_TAP 1, and the other sends "false" without STAR_TAP.
    intent.putExtra("choose_setting","true");
    intent.putExtra("STAR_TAP", 1);
    CommUtils.startActivity(cc.getContext(), intent);
  }

  private void startVerified2Activity(CC cc) {
    Intent intent = new Intent(cc.getContext(), VerifiedActivity.class);
    intent.putExtra("choose_setting","false");
    CommUtils.startActivity(cc.getContext(), intent);

  }

  private void startActChargeActivity(CC cc) {
  }


  private void startMineDressActivity(CC cc) {
    Intent intent = new Intent(cc.getContext(), MyStoreActivity.class);
    CommUtils.startActivity(cc.getContext(), intent);
  }

  private void startPhotoViewActivity(CC cc) {
  }

  private void startNobleStoreFragment(CC cc, int position) {
  }

  private void startUidNobleStoreFragment(CC cc, String userId) {
  }

  private void loadAllBadgeResource(CC cc) {
    // Badge loading is handed to AppResourceJobService as queued work, so nothing is loaded before
    // this call returns.
    AppResourceJobService.enqueueWork(cc.getContext());
  }

  //加载徽章
  private void reloadIdResource(CC cc) {
  }

  @Override
  public Boolean shouldActionRunOnMainThread(String actionName, CC cc) {
    // Returning null for every action states no thread preference, so CC's default threading
    // applies to all calls into this component.
    return null;
  }

}
