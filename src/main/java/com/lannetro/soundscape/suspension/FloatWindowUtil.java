/*
 * Shows a single floating overlay window for a live room. It displays the host avatar and room
 * title, and lets the user drag the window and snap it to a screen edge. showPermissionWindow
 * checks the overlay permission and then builds the view, adds it through the WindowManager,
 * requests audio focus and starts four looping rotation animations. Until dismissWindow removes
 * the view and clears the references, the shared mWindowManager and mView fields stay non-null,
 * and while they are non-null showWindow will not build a second window. The window position is
 * kept in AppMemContext.floatViewX/Y, so a later showWindow restores it.
 */
package com.lannetro.soundscape.suspension;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;
import android.view.animation.BounceInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.LogUtils;
import com.lannetro.soundscape.R;
import com.lannetro.soundscape.app.base.AppMemContext;
import com.lannetro.soundscape.app.web.CommEventUtil;
import com.lannetro.soundscape.cc.CcProxy;
import com.lannetro.soundscape.data.entity.MicStatusManager;
import com.lannetro.soundscape.data.entity.OnlineMicEntity;
import com.lannetro.soundscape.dialog.GeneralDialog;
import com.lannetro.soundscape.dialog.ToastUtil;
import com.lannetro.soundscape.event.LiveBus;
import com.lannetro.soundscape.picture.ImageLoader;
import com.lannetro.soundscape.sp.AppCnfSpHelper;
import com.lannetro.soundscape.utils.ScreenUtils;

/**
 * Process-wide singleton, so every caller shares one overlay, one set of animators and one
 * layout-params object.
 */
public class FloatWindowUtil {

    /**
     * Together with mView, being null here is the "nothing shown" state that showWindow requires
     * before it builds a window; dismissWindow sets both back to null.
     */
    private WindowManager mWindowManager; // 窗口控制类
    private WindowManager.LayoutParams mLayoutParams;// 悬浮窗参数
    private View mView; // 悬浮窗view
    /**
     * Kept so setTitle can change the text after the window is shown; it is null before showWindow
     * and after dismissWindow.
     */
    private TextView mTitle; // 悬浮窗内容

    private final Point point = new Point(); // 坐标
    /**
     * Filled in initListener from the system status_bar_height dimension and subtracted from the
     * window y while dragging; stays 0 if that dimension is not found.
     */
    private int statusBarHeight = 0;// 状态栏高度
    private static final int mViewWidth = 100;// 悬浮窗宽度
    // 动画
    private ObjectAnimator objectAnimatorHead;
    /**
     * Created in startAnimations and cancelled and nulled in stopAllAnimations, along with the
     * head animator above.
     */
    private ObjectAnimator objectAnimatorOne;
    private ObjectAnimator objectAnimatorTwo;
    private ObjectAnimator objectAnimatorThree;
    //创建关闭按钮
    private ImageView close;

    private int type;

    private FloatWindowUtil() {
    }

    /**
     * Holder idiom: INSTANCE is created when getInstance first touches this class, and JVM class
     * initialisation makes that creation happen once even across threads.
     */
    private static class SingletonInstance {
        private static final FloatWindowUtil INSTANCE = new FloatWindowUtil();
    }

    public static FloatWindowUtil getInstance() {
        return SingletonInstance.INSTANCE;
    }


    /**
     * 显示悬浮权限窗口
     */
    public void showPermissionWindow(Context context) {
        // Shows the window if permission is already granted; otherwise it only opens the settings
        // screen, and the caller has to call again once the user grants permission.
        showWindow(context);
    }


    /**
     * 检查并处理悬浮窗权限
     */
    private boolean checkOverlayPermission(Context context) {
        // canDrawOverlays exists only from API 23, where the permission is granted at runtime; on
        // older levels the manifest grant is enough.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return Settings.canDrawOverlays(context);
        }
        return true; // Android 6.0 以下默认有权限
    }

    /**
     * 请求悬浮窗权限
     */
    private void requestOverlayPermission(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                    Uri.parse("package:" + context.getPackageName()));
            // NEW_TASK is required when starting an activity from a non-Activity context, such as
            // an application context.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
        ToastUtil.showToast("请授予悬浮窗权限以使用该功能");
    }

    /***
     * 展示悬浮窗
     * @param context 上下文
     */
    private void showWindow(final Context context) {

        // 检查悬浮窗权限
        if (!checkOverlayPermission(context)) {
            // Nothing is built here and nothing re-triggers automatically after the user grants
            // permission in settings.
            LogUtils.e("FloatWindowUtil", "No overlay permission, request it");
            requestOverlayPermission(context);
            return;
        }

        LogUtils.e("RoomChatFragment", "FloatWindowUtil showWindow");
        // The else branch runs both when a window already exists and when the avatar URL or title
        // is empty, and in either case it sets the show-float flag to false.
        if (mWindowManager == null && mView == null && !TextUtils.isEmpty(AppMemContext.hostHeadImg) && !TextUtils.isEmpty(AppMemContext.roomTitle)) {
            // 使用ApplicationContext避免内存泄漏
            final Context appContext = context.getApplicationContext();
            if (appContext == null) {
                LogUtils.e("FloatWindowUtil", "Application context is null");
                return;
            }

            // 获取WindowManager服务 - 使用系统服务
            mWindowManager = (WindowManager) appContext.getSystemService(Context.WINDOW_SERVICE);
            if (mWindowManager == null) {
                return;
            }
            // 获取LayoutInflater
            LayoutInflater mLayoutInflater = LayoutInflater.from(appContext);
            // 获取浮窗布局
            mView = mLayoutInflater.inflate(R.layout.live_room_view_float_log, null);
            // 获取窗口宽高
            mWindowManager.getDefaultDisplay().getSize(point);
            //初始化
            final ImageView ivFloat = mView.findViewById(R.id.iv_float);
            final ImageView ivOne = mView.findViewById(R.id.iv_anim_one);
            final ImageView ivTwo = mView.findViewById(R.id.iv_anim_two);
            final ImageView ivThree = mView.findViewById(R.id.iv_anim_three);

            ImageLoader.getInstance().loadCircle(appContext, AppMemContext.hostHeadImg, ivFloat);

            mTitle = mView.findViewById(R.id.tv_title);
            mTitle.setText(AppMemContext.roomTitle);

            // 设置关闭按钮
            close = mView.findViewById(R.id.iv_close);
            close.setClickable(true);
            // The lambda captures the caller's context (not appContext) and later uses it to build
            // the confirmation dialog.
            close.setOnClickListener(v -> {
                // Three outcomes: on a mic that is not the host's gives the disconnect warning; on
                // the host's own mic gives the three-minute-close warning; not on a mic at all
                // exits immediately with no dialog.
                if (AppMemContext.isSelfOnMic && !isSelfOnHostMic()) {
                    //用户自己在麦上，但不是房主的麦
                    showMessageDialog(context, "退出后将断开连麦，是否退出房间?");
                    return;
                }
                if (AppMemContext.isSelfOnMic && isSelfOnHostMic()) {
                    //用户自己在房主的麦上，3分钟后关闭直播间
                    String message = "将断开连麦并于3分钟后关闭直播间，是否退出？";
                    showMessageDialog(context, message);
                    return;
                }
                // 关闭悬浮窗并退出直播间
                AppMemContext.setIsShowFloatView(false);
                LiveBus.getDefault().absPostEvent(CommEventUtil.EVENT_CLOSE_ROOM_MESSAGE, false);
                CcProxy.dismissFloatView();
                CcProxy.exitLogin();
            });

            // Needs mView to exist already, and it also sets statusBarHeight. The touch listener
            // reads mLayoutParams only when an event arrives, which happens after addView, so
            // creating the params afterwards is fine.
            initListener(appContext);
            mLayoutParams = createLayoutParams(appContext);
            // 请求音频焦点
            requestAudioFocus(appContext);

            // 应用保存的位置
            mView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            // A stored 0 counts as "no saved position", so the default is the right edge at 65% of
            // the screen height. Example: on a 1080x2340 screen with a 200px-wide view, x = 880
            // and y = (int)(2340*0.65) = 1521. A window deliberately saved at x or y 0 is also
            // moved back to this default.
            if (AppMemContext.floatViewX == 0) {
                AppMemContext.floatViewX = ScreenUtils.Companion.getScreenWidth(appContext) - mView.getMeasuredWidth();
            }
            if (AppMemContext.floatViewY == 0) {
                AppMemContext.floatViewY = (int) (ScreenUtils.Companion.getScreenHeight(appContext) * 0.65);
            }

            // 确保位置有效
            int screenWidth = ScreenUtils.Companion.getScreenWidth(appContext);
            int screenHeight = ScreenUtils.Companion.getScreenHeight(appContext);
            // Clamps into [0, screen - size]. Example: x 1000 with width 200 on a 1080 screen
            // gives 880, and -50 gives 0. If the view is wider than the screen, min goes negative
            // and max brings it back to 0.
            AppMemContext.floatViewX = Math.max(0, Math.min(AppMemContext.floatViewX, screenWidth - mView.getMeasuredWidth()));
            AppMemContext.floatViewY = Math.max(0, Math.min(AppMemContext.floatViewY, screenHeight - mView.getMeasuredHeight()));

            mLayoutParams.x = AppMemContext.floatViewX;
            mLayoutParams.y = AppMemContext.floatViewY;
            // 添加视图到窗口管理器
            mWindowManager.addView(mView, mLayoutParams);
            // 启动所有动画
            startAnimations(ivFloat, ivOne, ivTwo, ivThree);
        } else {
            AppMemContext.setIsShowFloatView(false);
        }
    }

    /**
     * 显示消息对话框
     */
    private void showMessageDialog(Context context, String message) {
        // Neither callback dismisses the dialog here, so any dismissal depends on GeneralDialog
        // itself.
        GeneralDialog dialog = new GeneralDialog(context);
        dialog.setContent(message).setBtnText("关闭", "留在直播间").setOnClickListener(new GeneralDialog.OnClickListener() {
            @Override
            public void onCancel() {
                // Clears the cached mic and float state before the close-room event and logout.
                AppMemContext.isHostOnMic = false;
                AppMemContext.isShowFloatView = false;
                AppMemContext.isSelfOnMic = false;
                AppMemContext.onCleanMicStatus();
                AppCnfSpHelper.getInstance().setLiveOpenWindow(true);
                LiveBus.getDefault().absPostEvent(CommEventUtil.EVENT_CLOSE_ROOM_MESSAGE, false);
                CcProxy.dismissFloatView();
                CcProxy.exitLogin();
            }

            @Override
            public void onCertification() {
                // Set before the launch call so the flag is already true when the room activity
                // starts; this matches the tap handler in initListener.
                AppMemContext.isShowFloatViewOnClick = true;
                CcProxy.floatWindowStartRoomActivity();
            }
        }).show();
    }

    /**
     * 创建悬浮窗布局参数
     */
    private WindowManager.LayoutParams createLayoutParams(Context context) {
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();

        // 设置悬浮窗类型
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // From API 26 apps must use TYPE_APPLICATION_OVERLAY for overlay windows; TYPE_PHONE
            // is only used below that level.
            params.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            params.type = WindowManager.LayoutParams.TYPE_PHONE;
        }

        params.format = PixelFormat.RGBA_8888;

        // 设置标志位（不获取焦点，窗口外的触摸交给下层处理）
        params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
                | WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED;

        // A top-left gravity makes params.x/y plain pixel offsets from the top-left corner, which
        // the clamping in showWindow and during drag relies on.
        params.gravity = Gravity.START | Gravity.TOP;
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;

        return params;
    }

    /**
     * 启动所有动画
     */
    private void startAnimations(ImageView ivFloat, ImageView ivOne,
                                 ImageView ivTwo, ImageView ivThree) {

        // 头像动画 - 360度/9秒
        objectAnimatorHead = ObjectAnimator.ofFloat(ivFloat, "rotation", 360);
        objectAnimatorHead.setDuration(9000);
        objectAnimatorHead.setRepeatCount(ValueAnimator.INFINITE);
        objectAnimatorHead.setRepeatMode(ValueAnimator.RESTART);
        objectAnimatorHead.setInterpolator(new LinearInterpolator());
        objectAnimatorHead.start();

        // 第一层动画 - 360度/3秒
        objectAnimatorOne = ObjectAnimator.ofFloat(ivOne, "rotation", 360);
        objectAnimatorOne.setDuration(3000);
        objectAnimatorOne.setRepeatCount(ValueAnimator.INFINITE);
        objectAnimatorOne.setRepeatMode(ValueAnimator.RESTART);
        objectAnimatorOne.setInterpolator(new LinearInterpolator());
        objectAnimatorOne.start();

        // 第二层动画 - -360度/3秒
        objectAnimatorTwo = ObjectAnimator.ofFloat(ivTwo, "rotation", -360);
        objectAnimatorTwo.setDuration(3000);
        objectAnimatorTwo.setRepeatCount(ValueAnimator.INFINITE);
        objectAnimatorTwo.setRepeatMode(ValueAnimator.RESTART);
        objectAnimatorTwo.setInterpolator(new LinearInterpolator());
        objectAnimatorTwo.start();

        // 第三层动画 - 360度/3秒
        objectAnimatorThree = ObjectAnimator.ofFloat(ivThree, "rotation", 360);
        objectAnimatorThree.setDuration(3000);
        objectAnimatorThree.setRepeatCount(ValueAnimator.INFINITE);
        objectAnimatorThree.setRepeatMode(ValueAnimator.RESTART);
        objectAnimatorThree.setInterpolator(new LinearInterpolator());
        objectAnimatorThree.start();
    }

    /**
     * 请求音频焦点
     */
    private void requestAudioFocus(Context context) {
        // Failure is only logged; showWindow goes on adding the window whether or not focus is
        // granted.
        try {
            AudioManager audioManager = (AudioManager) context.getSystemService(
                    Context.AUDIO_SERVICE);

            if (audioManager != null) {
                // 请求音频焦点
                int result = audioManager.requestAudioFocus(
                        null, // 不需要焦点变化回调
                        AudioManager.STREAM_MUSIC, // 使用音乐流
                        AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK // 短暂获得焦点，其他音频可降低音量
                );

                if (result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
                    LogUtils.d("FloatWindowUtil", "音频焦点请求成功");
                } else {
                    LogUtils.w("FloatWindowUtil", "音频焦点请求失败: " + result);
                }
            }
        } catch (Exception e) {
            LogUtils.e("FloatWindowUtil", "请求音频焦点失败: " + e.getMessage());
        }
    }

    /**
     * 释放音频焦点
     */
    private void abandonAudioFocus(Context context) {
        try {
            AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            if (audioManager != null) {
                // Passes the same null listener as requestAudioFocus so the abandon call matches
                // that request.
                int result = audioManager.abandonAudioFocus(null);
                if (result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
                    LogUtils.d("FloatWindowUtil", "音频焦点释放成功");
                }
            }
        } catch (Exception e) {
            LogUtils.e("FloatWindowUtil", "释放音频焦点失败: " + e.getMessage());
        }
    }

    /**
     * Maps roomUserType to a confirmation text: 0 gives null, 1 and 2 give the two mic warnings,
     * and any other value keeps the empty string.
     */
    private String getMessage() {
        String message = "";
        switch (AppMemContext.roomUserType) {
            case 0:
                message = null;
                break;
            case 1:
                message = "退出后将断开连麦，是否退出房间?";
                break;
            case 2:
                message = "将断开连麦并于3分钟后关闭直播间，是否退出？";
                break;
        }
        return message;
    }

    /***
     * 设置文本
     * @param title 标题
     */
    public void setTitle(String title) {
        // Does nothing when no window is shown, because mTitle is null then.
        if (mTitle != null) {
            mTitle.setText(title);
        }
    }

    /***
     * 设置监听事件
     */
    private void initListener(final Context context) {
        try {
            // Reached through performClick from the touch listener on a tap without drag; it opens
            // the room only while the show-float flag is true.
            mView.setOnClickListener(v -> {
                if (AppMemContext.isShowFloatView) {
                    AppMemContext.isShowFloatViewOnClick = true;
                    CcProxy.floatWindowStartRoomActivity();
                }

            });

            // Platform distance in pixels that a finger must move before the gesture counts as a
            // drag instead of a tap.
            final int mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();

            int identifier = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
            if (identifier > 0) {
                statusBarHeight = context.getResources().getDimensionPixelSize(identifier);
            }

            mView.setOnTouchListener(new View.OnTouchListener() {
                // These fields belong to the listener instance and carry state from one event of a
                // gesture to the next.
                private float startX; // 按下时的X坐标
                private float startY; // 按下时的Y坐标
                private VelocityTracker velocityTracker; // 速度追踪器
                private boolean isDragging = false; // 标记是否正在拖动


                @Override
                public boolean onTouch(View v, MotionEvent event) {

                    final int action = event.getAction();

                    // 初始化速度追踪器（只创建一次）
                    if (velocityTracker == null) {
                        velocityTracker = VelocityTracker.obtain();
                    }
                    velocityTracker.addMovement(event);
                    switch (action) {
                        case MotionEvent.ACTION_DOWN: {
                            // 按下时记录起始位置
                            startX = event.getRawX();
                            startY = event.getRawY();
                            isDragging = false;

                            event.getX();
                            event.getY();

                            // 检查是否点击在关闭按钮区域
                            if (close != null) {
                                // 获取关闭按钮在屏幕中的位置
                                int[] location = new int[2];
                                close.getLocationOnScreen(location);
                                int closeLeft = location[0];
                                int closeTop = location[1];
                                int closeWidth = close.getWidth();
                                int closeHeight = close.getHeight();

                                // 检查触摸点是否在关闭按钮区域内
                                float rawX = event.getRawX();
                                float rawY = event.getRawY();
                                if (rawX >= closeLeft && rawX <= closeLeft + closeWidth &&
                                        rawY >= closeTop && rawY <= closeTop + closeHeight) {
                                    // 在关闭按钮区域内，不拦截，让按钮自己处理
                                    return false; // 返回false，不消费事件
                                }
                            }
                            // Claiming DOWN is what makes the following MOVE and UP events reach
                            // this listener.
                            return true;
                        }

                        case MotionEvent.ACTION_MOVE: {
                            // 计算手指滑动的距离
                            float moveX = event.getRawX() - startX;
                            float moveY = event.getRawY() - startY;

                            // 如果滑动距离超过 touchSlop，就认为是拖动
                            if (!isDragging && (Math.abs(moveX) > mTouchSlop || Math.abs(moveY) > mTouchSlop)) {
                                isDragging = true;
                                // Removes the pressed highlight so a drag does not look like a
                                // pending tap.
                                mView.setPressed(false);
                            }
                            if (isDragging) {
                                // 更新悬浮窗坐标
                                mLayoutParams.x = (int) (event.getRawX() - mView.getWidth() / 2);
                                mLayoutParams.y = (int) (event.getRawY() - mView.getHeight() / 2 - statusBarHeight);

                                // 获取当前位置并限制在屏幕范围内
                                int screenWidth = mWindowManager.getDefaultDisplay().getWidth();
                                int screenHeight = mWindowManager.getDefaultDisplay().getHeight();

                                // Same clamp as in showWindow, but bounded by the display size
                                // from the WindowManager instead of ScreenUtils.
                                mLayoutParams.x = Math.max(0, Math.min(mLayoutParams.x, screenWidth - mView.getWidth()));
                                mLayoutParams.y = Math.max(0, Math.min(mLayoutParams.y, screenHeight - mView.getHeight()));

                                // 保存当前位置
                                AppMemContext.floatViewX = mLayoutParams.x;
                                AppMemContext.floatViewY = mLayoutParams.y;

                                // 更新窗口位置
                                updateViewLayout();
                            }
                            return true;
                        }
                        case MotionEvent.ACTION_UP:
                        case MotionEvent.ACTION_CANCEL: {

                            // 回收速度追踪器
                            if (velocityTracker != null) {
                                velocityTracker.recycle();
                                velocityTracker = null;
                            }
                            // A tap (no drag) fires the click only on UP; a CANCEL without a drag
                            // does nothing.
                            if (!isDragging) {
                                // 如果没有拖动，当成点击事件
                                if (action == MotionEvent.ACTION_UP) {
                                    mView.performClick();
                                }
                            } else {
                                // 执行吸边动画
                                performStickToSide();
                                isDragging = false;
                            }
                            return true;
                        }
                    }
                    // Actions not handled above, such as extra pointers, are not consumed.
                    return false;
                }

                /**
                 * 执行吸边动画
                 */
                private void performStickToSide() {
                    int screenWidth = mWindowManager.getDefaultDisplay().getWidth();
                    int screenHeight = mWindowManager.getDefaultDisplay().getHeight();

                    // 1. 水平方向：向左或向右吸附
                    int targetX;
                    // 判断悬浮窗中心点在屏幕左侧还是右侧
                    boolean isRightSide = mLayoutParams.x + mView.getWidth() / 2 >= screenWidth / 2;

                    if (isRightSide) {
                        // 吸到右边
                        targetX = screenWidth - mView.getWidth();
                    } else {
                        // 吸到左边
                        targetX = 0;
                    }

                    // 2. 垂直方向：保持原位，但限制在屏幕范围内
                    int targetY = Math.max(0, Math.min(mLayoutParams.y, screenHeight - mView.getHeight()));

                    // 如果 AppMemContext.floatViewY 不为0，优先使用存储的值
                    if (AppMemContext.floatViewY != 0) {
                        targetY = AppMemContext.floatViewY;
                    }

                    // 创建动画：水平吸边，垂直保持位置
                    ValueAnimator animatorX = ValueAnimator.ofInt(mLayoutParams.x, targetX);
                    ValueAnimator animatorY = ValueAnimator.ofInt(mLayoutParams.y, targetY);
                    animatorX.setDuration(300);
                    animatorX.setInterpolator(new BounceInterpolator());
                    animatorX.addUpdateListener((animation) -> {
                        int value = (int) animation.getAnimatedValue();
                        mLayoutParams.x = value;
                        updateViewLayout();
                    });

                    animatorY.setDuration(300);
                    animatorY.setInterpolator(new BounceInterpolator());
                    animatorY.addUpdateListener((animation) -> {
                        int value = (int) animation.getAnimatedValue();
                        mLayoutParams.y = value;
                        updateViewLayout();
                    });

                    // 开始动画
                    animatorX.start();
                    animatorY.start();

                    // 保存最终位置
                    AppMemContext.floatViewX = targetX;
                    AppMemContext.floatViewY = targetY;
                }
            });
        } catch (Exception e) {
            // If wiring fails, the error is logged and showWindow still adds the window, possibly
            // without click or drag handling.
            LogUtils.e("flooooaaa", e.getMessage());
        }
    }

    /***
     * 删除悬浮窗
     */
    public void dismissWindow() {
        // 释放音频焦点（使用悬浮窗view的context）
        if (mView != null && mView.getContext() != null) {
            // The view was inflated from the application context, so this releases focus through
            // that same context.
            abandonAudioFocus(mView.getContext());
        }
        // Animators are stopped before removal, and their fields are nulled so a second dismiss
        // has nothing left to cancel.
        stopAllAnimations();
        try {
            if (mWindowManager != null && mView != null) {
                LogUtils.e("RoomChatFragment", "FloatWindowUtil dismissWindow");
                // Removes the view synchronously. Any exception, for example when the view is not
                // attached, is only logged.
                mWindowManager.removeViewImmediate(mView);
            }
        } catch (Exception e) {
            LogUtils.e(e.getMessage());
        } finally {
            // 确保所有引用都被清除
            mWindowManager = null;
            mView = null;
            mTitle = null;
        }
    }

    /**
     * 停止所有动画
     */
    private void stopAllAnimations() {
        // Each animator is cancelled only while running, then dropped so it can be collected with
        // the removed view.
        if (objectAnimatorHead != null) {
            if (objectAnimatorHead.isRunning()) {
                objectAnimatorHead.cancel();
            }
            objectAnimatorHead = null;
        }

        if (objectAnimatorOne != null) {
            if (objectAnimatorOne.isRunning()) {
                objectAnimatorOne.cancel();
            }
            objectAnimatorOne = null;
        }

        if (objectAnimatorTwo != null) {
            if (objectAnimatorTwo.isRunning()) {
                objectAnimatorTwo.cancel();
            }
            objectAnimatorTwo = null;
        }

        if (objectAnimatorThree != null) {
            if (objectAnimatorThree.isRunning()) {
                objectAnimatorThree.cancel();
            }
            objectAnimatorThree = null;
        }
    }

    /***
     * 更新浮窗位置
     */
    private void updateViewLayout() {
        // Because dismissWindow nulls mView, frames from a snap animation that is still running
        // after dismissal are skipped here.
        if (mView != null && mLayoutParams != null) {
            mWindowManager.updateViewLayout(mView, mLayoutParams);
        }
    }

    /***
     * 隐藏悬浮窗
     */
    public void hideWindow() {
        // GONE keeps the window attached with its animators and fields intact, so visibleWindow
        // can restore it and showWindow still treats it as shown.
        if (mView != null) {
            mView.setVisibility(View.GONE);
        }
    }

    /***
     * 显示悬浮窗
     */
    public void visibleWindow() {
        if (mView != null) {
            mView.setVisibility(View.VISIBLE);
        }
    }

    /***
     * 判断自己是否在房主的麦上
     */
    private boolean isSelfOnHostMic() {
        // Returns false when there is no host entry or no current user. TextUtils.equals treats
        // two null uids as equal.
        OnlineMicEntity host = MicStatusManager.getInstance().getHostStatusEntity().getHostOnline();
        if (host == null || AppMemContext.getUserEntiry() == null) {
            return false;
        }
        return TextUtils.equals(host.getUid(), AppMemContext.getUserEntiry().getUid());

    }

    /**
     * Callback contract with a single method, for asking the implementer to show a permission
     * prompt.
     */
    public interface OnPermissionListener {

        // 显示权限申请弹框
        void showPermissionDialog();
    }


}
