/*
 * Tracks every activity in the process through lifecycle callbacks once init registers this object
 * on the Application. Creation adds an activity to a list and destruction removes it, so the list
 * runs from oldest to newest and backs getTopActivity, indexOf, getActivity and finishAll. A
 * started-minus-stopped counter marks the app as in the background when it reaches zero, and that
 * state is persisted under "SP_Notification_Status". Start and resume also update
 * AppMemContext.showAct and decide whether the floating window is hidden or shown for the incoming
 * screen.
 */
package com.lannetro.soundscape.start;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.lannetro.soundscape.app.base.AppMemContext;
import com.lannetro.soundscape.cc.CcProxy;
import com.lannetro.soundscape.event.LiveBus;
import com.lannetro.soundscape.suspension.FloatWindowUtil;

import java.util.LinkedList;

public class ActivityManager implements Application.ActivityLifecycleCallbacks {
    private static ActivityManager sInstance;
    /**
     * Ordered by creation; the last element is the newest live activity.
     */
    private final LinkedList<Activity> mActivities = new LinkedList<>();
    /**
     * Incremented on start and decremented on stop; zero means no activity is visible.
     */
    public static int stateCount = 0;

    private ActivityManager() { }

    public static final String ROOM_LIST_SEARCH_ACTIVITY_LOGUOUTACTIVITY = "com.lannetro.soundscape.ui.fragment.minefragment.LogoutActivity";/**注销视图*/
    public static final String ROOM_LIST_SEARCH_ACTIVITY_USERPHOEODELOGINACTIVITY = "com.lannetro.soundscape.ui.activity.login.UserPhoneCodeLoginActivity";/**手机验证码登录视图*/
    public static final String ROOM_ACTIVITY_PATH = "com.lannetro.soundscape.ui.room.RoomActivity";/*直播间视图*/
    public static final String LIVE_ROOM_H5_ACTIVITY__PATH = "com.lannetro.soundscape.app.web.LiveRoomH5ContainerActivity";/*直播间H5视图*/
    public static final String ROOM_LIST_SEARCH_ACTIVITY_ACTIVITY_PATH = "com.lannetro.soundscape.ui.activity.login.ThirdLoginHandlerActivity";/*第三方登录页面*/
    public static final String TT_REWARD_ACTIVITY_PATH = "com.bytedance.sdk.openadsdk.activity.base.TTRewardExpressVideoActivity";/*视频激励视图*/
    public static final String TENCENT_PHOTO_VIEW_ACTIVITY_PATH = "com.tencent.qcloud.tim.uikit.component.photoview.PhotoViewActivity";/*预览视图*/
    public static final String ONE_KEY_ACTIVITY_PATH = "cn.jiguang.verifysdk.CtLoginActivity";/*移动认证一键登录界面*/


    /**
     * Created on first call without locking.
     */
    public static ActivityManager getInstance() {
        if (sInstance == null) {
            sInstance = new ActivityManager();
        }
        return sInstance;
    }

    public void init(Application application) {
        application.registerActivityLifecycleCallbacks(this);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        mActivities.add(activity);
        // Each created activity triggers the push start call while the privacy flag is set, not
        // just the first.
        if(AppMemContext.SURE_PRIVACY)
        {
            CcProxy.callStartUmPush();
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        floatWindowActivityHandle(activity);
        stateCount++;
        // Any started activity means the app is in the foreground, so true is written directly.
        SPUtils.getInstance().put("SP_Notification_Status",true);
        AppMemContext.showAct = activity;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        floatWindowActivityHandle(activity);
        // Either of the two one-key login screens counts; both names are compared against the
        // resumed activity's class.
        if(TextUtils.equals(activity.getComponentName().getClassName(),ONE_KEY_ACTIVITY_PATH)||TextUtils.equals(activity.getComponentName().getClassName(),"com.cmic.sso.sdk.activity.LoginAuthActivity"))
        {
            LiveBus.getDefault().absPostEventDelayed("splash_activity","splash_finish",100);/*一键登录界面已显示，通知关闭启动页*/
        }
        AppMemContext.showAct = activity;
        // One-shot flag: the event is posted on the next resume only, then cleared so later
        // resumes skip it.
        if(AppMemContext.isBroadcatNum){
            LiveBus.getDefault().absPostEvent("young_boy_ds", true);
            AppMemContext.isBroadcatNum = false;
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
        stateCount--;
        // Stores whether the app is still in the foreground after this stop; two started
        // activities dropping to one keeps true, dropping to zero writes false.
        SPUtils.getInstance().put("SP_Notification_Status",!ActivityManager.isBackground());
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        mActivities.remove(activity);
    }

    /**
     * 获取顶层Activity
     *
     * @return 顶层Activity
     */
    public Activity getTopActivity() {
        // LinkedList.getLast throws NoSuchElementException if no activity has been created yet or
        // all were destroyed.
        return mActivities.getLast();
    }

    /**
     * 获取指定Activity的索引
     * 说明：返回的索引是以bottom-top（自底向上）顺序记录着Activity
     *
     * @param activity 指定Activity
     * @return 指定Activity的索引
     */
    public int indexOf(Activity activity) {
        return mActivities.indexOf(activity);
    }

    /**
     * 获取指定索引处的Activity
     *
     * @param idx bottom-top（自底向上）顺序记录着的Activity的索引
     * @return 指定索引处的Activity
     */
    public Activity getActivity(int idx) {
        return mActivities.get(idx);
    }

    /**
     * 结束所有的Activity
     */
    public void finishAll() {
        // Walks from newest to oldest; entries are not removed here but later, in
        // onActivityDestroyed.
        for (int idx = mActivities.size() - 1; idx >= 0; --idx) {
            Activity activity = mActivities.get(idx);
            activity.finish();
            // Passing 0 for both animations suppresses the close transition.
            activity.overridePendingTransition(0, 0); // 不需要动画效果
        }
    }

    public static boolean isBackground() {
        return stateCount == 0;
    }

    private void floatWindowActivityHandle(Activity activity) {
        if (AppMemContext.isShowFloatView) {
            // The seven listed screens only hide the floating window; any other screen has it
            // hidden and then re-shown, attached to that activity.
            if (TextUtils.equals(activity.getComponentName().getClassName(), ROOM_ACTIVITY_PATH) || TextUtils.equals(activity.getComponentName().getClassName(), LIVE_ROOM_H5_ACTIVITY__PATH) || TextUtils.equals(activity.getComponentName().getClassName(),TT_REWARD_ACTIVITY_PATH)||TextUtils.equals(activity.getComponentName().getClassName(),TENCENT_PHOTO_VIEW_ACTIVITY_PATH)||TextUtils.equals(activity.getComponentName().getClassName(),ROOM_LIST_SEARCH_ACTIVITY_ACTIVITY_PATH)||TextUtils.equals(activity.getComponentName().getClassName(),ROOM_LIST_SEARCH_ACTIVITY_USERPHOEODELOGINACTIVITY)||TextUtils.equals(activity.getComponentName().getClassName(), ROOM_LIST_SEARCH_ACTIVITY_LOGUOUTACTIVITY)) {
                LogUtils.e("RoomChatFragment", "dissmiss------------");
                FloatWindowUtil.getInstance().dismissWindow();
            } else {
                FloatWindowUtil.getInstance().dismissWindow();
                FloatWindowUtil.getInstance().showPermissionWindow(activity);
            }
        }
    }

}
