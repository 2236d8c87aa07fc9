/*
 * Hosts a web page, usually a game or activity page, as an overlay on a live room, and bridges it
 * to native room, share, recharge and payment features. onCreate reads the launch extras and
 * finishes at once if the URL or room ID is missing. It then builds the H5 user info, shows a
 * loading dialog and configures the WebView, whose client, two JavaScript bridges and event-bus
 * observers all act on the shared webView field. The isDestroyedForSure flag is set first in
 * onDestroy so that work already posted skips a torn-down WebView. The static payment helpers
 * order through the server and then hand off to the Alipay or WeChat SDK.
 */
package com.lannetro.soundscape.app.web;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.JavascriptInterface;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.FragmentManager;

import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.Utils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.gyf.immersionbar.ImmersionBar;
import com.lannetro.soundscape.R;
import com.lannetro.soundscape.app.api.http.RequestUtils;
import com.lannetro.soundscape.app.base.AppMemContext;
import com.lannetro.soundscape.app.base.BaseActivity;
import com.lannetro.soundscape.app.base.BaseResponse;
import com.lannetro.soundscape.app.base.NoLeakDialogFragment;
import com.lannetro.soundscape.app.repository.HttpConstants;
import com.lannetro.soundscape.cc.CcProxy;
import com.lannetro.soundscape.data.entity.HtmlUserInfoEntiry;
import com.lannetro.soundscape.data.entity.ShareEntity;
import com.lannetro.soundscape.dialog.GeneralTipDialog;
import com.lannetro.soundscape.dialog.ToastUtil;
import com.lannetro.soundscape.event.LiveBus;
import com.lannetro.soundscape.sp.AppLocalContext;
import com.lannetro.soundscape.ui.fragment.minefragment.advertise.WebViewInterface;
import com.lannetro.soundscape.ui.fragment.minefragment.entity.OrderData;
import com.lannetro.soundscape.ui.fragment.minefragment.entity.Platform;
import com.lannetro.soundscape.ui.fragment.minefragment.entity.ShareBean;
import com.lannetro.soundscape.ui.fragment.minefragment.entity.WebViewJsCallback;
import com.lannetro.soundscape.ui.room.roomentity.ClickMengChongGameResultBodyEntity;
import com.lannetro.soundscape.utils.EnterRoomHelper;
import com.lannetro.soundscape.utils.NetworkUtils;
import com.lannetro.soundscape.utils.ScreenUtils;
import com.lannetro.soundscape.utils.ShareUtil;
import com.lannetro.soundscape.utils.StringUtil;
import com.lannetro.soundscape.utils.UiUtil;
import com.lannetro.soundscape.utils.pay.PayResult;
import com.lannetro.soundscape.utils.pay.ResultChecker;
import com.lannetro.soundscape.utils.pay.WXPay;
import com.lannetro.soundscape.utils.rx.HttpCommonParamInterceptor;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Map;

public class LiveRoomH5ContainerActivity extends BaseActivity {

    private static final String TAG = "LiveRoomH5ContainerAct";

    /**
     * When true, links on the launch URL's host stay inside this WebView; when false,
     * shouldOverrideUrlLoading sends every link to the advertise activity.
     */
    private boolean isGame = false;
    /**
     * Loaded once in initWebView. The getUrl callback can overwrite this field later, but
     * isSameHostAsLaunchUrl rereads the original intent extra rather than this field.
     */
    private String url = "";
    private WebView webView;
    private String h5Title = "";
    private int roomId, gameType;
    private Dialog loadingDialog;
    private View exitView;
    /**
     * The listener is referenced here only weakly; unregisterListeners resolves it at destroy time
     * and passes whatever get() returns.
     */
    private WeakReference<Utils.OnAppStatusChangedListener> appStatusChangedListenerRef;
    /**
     * Set on each onPageFinished and never reset, so after the first finished load it stays true
     * even across reloads. It gates JavaScript injection in handleMengChongGameResult and the
     * dialog dismissal in onResume.
     */
    private boolean isWebViewLoaded = false;

    /**
     * Values of the "show_type" extra read by configureWebViewLayout; any other value, including
     * the default 0, keeps the height from the layout file.
     */
    public static final int SHOW_TYPE_WRAP = 1; // 高度自适应
    public static final int SHOW_TYPE_MATCH = 2;// 全屏
    public static final int SHOW_TYPE_HALF_SCREEN = 4;// 半屏
    // 分享用到的变量
    private int mGameShowtype;
    private String shareTitle, shareUrl, shareContent, thumbUrl;

    /**
     * Must be built before setupJavascriptInterfaces runs, because it is handed to
     * WebViewInterface there.
     */
    private HtmlUserInfoEntiry userInfo;// h5用户信息类 用途：互传数据给H5
    /**
     * Set before any teardown in onDestroy and checked by bridge calls and posted tasks, because
     * these can run after the WebView has been destroyed and nulled.
     */
    private boolean isDestroyedForSure = false;

    /**
     * The message is escaped with htmlEncode before it fills %s, so a description containing < or
     * & shows as text; each %% in the CSS becomes a single % after formatting.
     */
    private void showCustomErrorPage(WebView view, String errorMsg) {
        String html = String.format(
                "<!DOCTYPE html><html><head><meta charset=\"UTF-8\"><meta name=\"viewport\" " +
                        "content=\"width=device-width, initial-scale=1.0\"><title>Error</title>" +
                        "<style>html, body { margin: 0; padding: 0; height: 100%%; }" +
                        ".error-container { height: 100%%; display: flex; justify-content: center; " +
                        "align-items: center; flex-direction: column; }" +
                        "h2, p { font-size: 14px; color: #727374; line-height: 20px; margin-top: 8px; }" +
                        "</style></head><body><div class=\"error-container\"><h2>页面加载失败</h2>" +
                        "<p>%s</p></div></body></html>",
                android.text.TextUtils.htmlEncode(errorMsg)
        );

        // 安全地调用loadDataWithBaseURL方法
        if (!isDestroyedForSure && view != null) {
            // A null base URL loads the markup as plain data. The load is skipped once the
            // activity is destroyed or the view is gone.
            view.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
        }
    }

    // 安全地加载URL
    private void safeLoadUrl(String url) {
        // Every page load in this class, including the javascript: call in getUserInfomation, goes
        // through this check.
        if (!isDestroyedForSure && webView != null) {
            webView.loadUrl(url);
        }
    }

    @Override
    protected void initStatusBar() {
        // The "fish" extra changes only fitsSystemWindows: false lets content draw under the
        // transparent status bar, and true pads the content below it.
        boolean fish = getIntent().getBooleanExtra("fish", false);
        if (fish) {
            ImmersionBar.with(this)
                    .fitsSystemWindows(false)
                    .statusBarDarkFont(true)
                    .keyboardEnable(true)
                    .statusBarColor(R.color.transparent)
                    .init();
        } else {
            ImmersionBar.with(this)
                    .fitsSystemWindows(true)
                    .statusBarDarkFont(true)
                    .keyboardEnable(true)
                    .statusBarColor(R.color.transparent)
                    .init();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Orientation is locked only for opaque themes, because some Android releases throw when a
        // translucent activity requests a fixed orientation.
        if (!isTranslucentOrFloating(this)) {
            //强制竖屏
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        // Parsing must come first, since validation and all later setup read the parsed fields.
        parseIntentData();

        validateRequiredData();
        // validateRequiredData may have called finish(); returning here means no dialog, listener
        // or WebView is created for a bad launch.
        if (isFinishing()) {
            return;
        }

        // Has to run before initWebView, which passes userInfo to the JavaScript bridge.
        initHtmlInfo();

        initViews(savedInstanceState);

        initAppStatusListener();

        initWebView();
    }

    /**
     * Resolves windowIsTranslucent from the current theme; any nonzero data counts as translucent,
     * and a failure during lookup is swallowed so the result stays false.
     */
    public static boolean isTranslucentOrFloating(Activity activity) {
        boolean isTranslucentOrFloating = false;
        try {
            TypedValue typedValue = new TypedValue();
            activity.getTheme().resolveAttribute(android.R.attr.windowIsTranslucent, typedValue, true);
            if (typedValue.data != 0) {
                isTranslucentOrFloating = true;
            }
        } catch (Exception ignore) {

        }
        return isTranslucentOrFloating;
    }

    /**
     * 解析Intent数据
     */
    private void parseIntentData() {
        Intent intent = getIntent();
        // Missing extras fall back to false, 0 or null; a missing title leaves h5Title null, which
        // is passed on to the advertise activity as is.
        isGame = intent.getBooleanExtra("isGame", false);
        h5Title = intent.getStringExtra("title");
        gameType = intent.getIntExtra("gameType", 0);
        roomId = intent.getIntExtra("roomId", 0);
        url = intent.getStringExtra("url");
        mGameShowtype = intent.getIntExtra("show_type", 0);
    }

    /**
     * 验证必要参数
     */
    private void validateRequiredData() {
        // The URL is checked before the room ID, and each branch returns right after finish(), so
        // a launch missing both shows only the URL toast.
        if (TextUtils.isEmpty(url)) {
            ToastUtil.showToast("游戏加载出错!");
            finish();
            return;
        }
        if (roomId == 0) {
            ToastUtil.showToast("获取房间信息失败!");
            finish();
            return;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_liveroom_games;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // Only the loading dialog is shown here; the views themselves are looked up later in
        // initWebView.
        showLoadingDialog();
    }

    /**
     * 初始化空白退出区域
     */
    private void initExitView() {
        exitView = findViewById(R.id.blank_exit);
        // Tapping the blank area outside the WebView closes the page through the overridden
        // finish(), so the exit animation plays.
        exitView.setOnClickListener(v -> finish());
    }

    /**
     * 初始化WebView
     */
    private void initWebView() {
        initExitView();
        webView = findViewById(R.id.game_webview);
        // 透明背景
        webView.setBackgroundColor(Color.TRANSPARENT);
        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);

        configureWebViewSettings();

        configureWebViewLayout();

        setupWebViewClients();

        setupJavascriptInterfaces();

        setupWebViewListeners();

        // Uses the same slide-in resource that finish() passes as its enter animation.
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.activity_games_bottom_in);
        webView.startAnimation(animation);

        // The URL is loaded last so that the client, bridges and listeners are already attached
        // when the first page starts.
        safeLoadUrl(url);
    }

    /**
     * 配置WebView设置
     */
    private void configureWebViewSettings() {
        WebSettings settings = webView.getSettings();
        // JavaScript must be on for both bridges added in setupJavascriptInterfaces to be
        // reachable.
        settings.setJavaScriptEnabled(true);
        settings.setDefaultTextEncodingName("utf-8");

        // 基本设置
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setSavePassword(false);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            // Pages loaded from file URLs are denied access to other files and to other origins.
            settings.setAllowFileAccessFromFileURLs(false);
            settings.setAllowUniversalAccessFromFileURLs(false);
        }

        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        // The cache mode is chosen once at setup: when offline, only cached copies are used so a
        // page seen before can still render. It is not re-evaluated if the network returns.
        settings.setCacheMode(NetworkUtils.isConnected() ? WebSettings.LOAD_DEFAULT : WebSettings.LOAD_CACHE_ONLY);

        // This is a static switch, so it applies to every WebView in the process, not just this
        // one.
        WebView.setWebContentsDebuggingEnabled(false);
    }

    /**
     * 配置WebView布局参数
     */
    private void configureWebViewLayout() {
        // Heights add the status bar to the screen height; for example, a 2200 px screen with an
        // 80 px bar gives 2280 for SHOW_TYPE_MATCH and 1140 for SHOW_TYPE_HALF_SCREEN, using
        // integer division. Width is always set to the screen width.
        final ViewGroup.LayoutParams layoutParams = webView.getLayoutParams();
        int screenHeight = ScreenUtils.Companion.getScreenHeight(this);
        int statusBarHeight = BarUtils.getStatusBarHeight();

        switch (mGameShowtype) {
            case SHOW_TYPE_WRAP:
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                break;
            case SHOW_TYPE_MATCH:
                layoutParams.height = screenHeight + statusBarHeight;
                break;
            case SHOW_TYPE_HALF_SCREEN:
                layoutParams.height = (screenHeight + statusBarHeight) / 2;
                break;
            default:
                break;
        }
        layoutParams.width = ScreenUtils.Companion.getScreenWidth(this);
        webView.setLayoutParams(layoutParams);
    }

    /**
     * 设置WebView客户端
     */
    private void setupWebViewClients() {
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (isGame) {
                    if (view != null && isSameHostAsLaunchUrl(url)) {
                        view.loadUrl(url);
                    } else if (view != null) {
                        navigateToAdvertiseActivity(url);
                    }
                } else {
                    navigateToAdvertiseActivity(url);
                }
                return true;
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // Only main-frame failures replace the page, so a failing image or script does not
                // wipe out a page that otherwise loaded.
                if (isActivityValid() && request.isForMainFrame()) {
                    showCustomErrorPage(view, error.getDescription().toString());
                }
            }

            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                if (isActivityValid() && request.isForMainFrame()) {
                    // For example, a 404 on the main document shows "HTTP错误: 404" on the error
                    // page.
                    showCustomErrorPage(view, "HTTP错误: " + errorResponse.getStatusCode());
                }
            }

            // Legacy overload used on older API levels. It has no request object, so any reported
            // error replaces the page.
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                if (isActivityValid()) {
                    showCustomErrorPage(view, description);
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                isWebViewLoaded = true;
                dismissLoadingDialog();
            }
        });

        // Downloads are handed to another app as a browsable VIEW intent. If no app can open the
        // URL, startActivity throws, and the exception is logged and reported with a toast.
        webView.setDownloadListener((url, userAgent, contentDisposition, mimetype, contentLength) -> {
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                startActivity(intent);
            } catch (Exception e) {
                LogUtils.e(TAG, "Failed to handle download", e);
                ToastUtil.showToast("无法打开链接");
            }
        });
    }

    /**
     * 设置JavaScript接口
     */
    private void setupJavascriptInterfaces() {
        // Carries the room ID as a string and is handed, together with userInfo, to
        // WebViewInterface below; its overrides are the native side of the "myFun" bridge.
        WebViewJsCallback webViewJsCallback = new WebViewJsCallback(this, String.valueOf(roomId), 3) {
            @Override
            public void closeWebViewPage() {
                finish();
            }

            @Override
            public void adjustWebHeight(float v) {
                // 安全检查
                if (isDestroyedForSure || webView == null) {
                    // Skips posting at all once the page is torn down.
                    return;
                }

                // The post moves the layout change onto the UI thread. The check inside repeats
                // because destruction can happen between posting and running.
                webView.post(() -> {
                    // 再次检查，防止在post执行时已被销毁
                    if (isDestroyedForSure || webView == null || webView.getContext() == null) {
                        return;
                    }

                    // The value is in dp; for example, 300 on a density of 3 gives 900 px. Zero or
                    // a negative result is logged and the current height is kept.
                    int webHeight = SizeUtils.dp2px(v);
                    if (webHeight > 0) {
                        ViewGroup.LayoutParams layoutParams = webView.getLayoutParams();
                        layoutParams.height = webHeight;
                        webView.setLayoutParams(layoutParams);
                    } else {
                        LogUtils.e(TAG, "adjustWebHeight webHeight < 0，webHeight == " + v);
                    }
                });
            }

            @Override
            public void func_gotoUserInfo(String uid) {
                CcProxy.startOtherUserInfo(uid, 1);
            }

            @Override
            public void getUrl(String openUrl) {
                // Only the field changes; the page that is showing stays as it is.
                LiveRoomH5ContainerActivity.this.url = openUrl;
            }

            @Override
            public void goPay() {
                handlePayment();
            }

            @Override
            public void openTaskLive(String liveRoomIdForHtml, int roomType) {
                // An empty room ID is ignored. Otherwise this page finishes before the room is
                // entered, so it does not stay on top of the new room.
                if (!TextUtils.isEmpty(liveRoomIdForHtml)) {
                    finish();
                    EnterRoomHelper.enterRoomFormH5(LiveRoomH5ContainerActivity.this, liveRoomIdForHtml, roomType);
                }
            }

            @Override
            public void goQuicklyPay() {
                handlePayment();
            }

            @Override
            public void resetWebViewBackground() {
                // The change is posted to the UI thread because bridge calls can arrive off the
                // main thread.
                runOnUiThread(() -> {
                    webView.setBackgroundColor(Color.TRANSPARENT);
                    webView.getBackground().setAlpha(0);
                });
            }

            @Override
            public void pushWebview(String url) {
                navigateToAdvertiseActivity(url);
            }

            @Override
            public void openDialog(String url) {
                // Opens another copy of this activity at full height (show type 2,
                // SHOW_TYPE_MATCH) with the same room ID, so its validation passes. isGame and the
                // title are not passed, so that copy sends every link out.
                Intent intent = new Intent(LiveRoomH5ContainerActivity.this, LiveRoomH5ContainerActivity.class);
                intent.putExtra("show_type", 2);
                intent.putExtra("roomId", LiveRoomH5ContainerActivity.this.roomId);
                intent.putExtra("url", url);
                startActivity(intent);
            }

            @Override
            public void updateGoldCoinNum(int i) {
                // Relays the page's new gold-coin count to native observers through the event bus.
                LiveBus.getDefault().absPostEvent(CommEventUtil.EVENT_KEY_UPDATE_GOLD_COIN, i);
            }

            @Override
            public void postShare(String postData) {
                // Only stores the share data; the actual share happens later, when a
                // platform-selection event arrives.
                handleShare(postData);
            }

            @Override
            public void showIntegralRule() {
            }
        };

        WebViewInterface webViewInterface = new WebViewInterface(this, userInfo, webViewJsCallback);
        // Two bridges are exposed, under "myFun" and "AndroidWebView". Both stay attached to every
        // page this WebView loads, including same-host navigations in game mode.
        webView.addJavascriptInterface(webViewInterface, "myFun");
        webView.addJavascriptInterface(new CustomJavascriptInterface(), "AndroidWebView");
    }

    /**
     * 设置WebView监听器
     */
    private void setupWebViewListeners() {
        // Every observer here is registered with this activity as its lifecycle owner.
        LiveBus.getDefault().absSubscribe(CommEventUtil.EVENT_UI_SHOW_INFORM_SHARE, Platform.class)
                .observe(this, platform -> handleSharePlatformSelection(platform));

        LiveBus.getDefault().subscribe(CommEventUtil.EVENT_LIVE_SHARE_LIVE_ROOM_RESULT, Boolean.class)
                .observe(this, this::handleShareResult);

        LiveBus.getDefault().absSubscribe(CommEventUtil.EVENT_LIVE_CLOSE_H5_GAME, Boolean.class)
                .observe(this, closeH5Game -> {
                    // Ignores false values and any close event that arrives while the page is
                    // already finishing or destroyed.
                    if (closeH5Game && !isFinishing() && !isDestroyedForSure) {
                        finish();
                    }
                });

        LiveBus.getDefault().subscribe(CommEventUtil.ROOM_CLICK_MENGCHONG_GAME_RESULT, ClickMengChongGameResultBodyEntity.class)
                .observe(this, this::handleMengChongGameResult);

        LiveBus.getDefault().absSubscribe(CommEventUtil.EVENT_KEY_TASKFINISH, Integer.class).observe(this, integer -> {
            if (webView == null) {
                return;
            }
            ActivityManager am = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
            // Reads the top task's top activity and reloads only when it is this class. For
            // example, when a nested copy opened by openDialog is on top, that copy reloads and
            // the one below it does not.
            List<ActivityManager.RunningTaskInfo> runningTaskInfoList = am.getRunningTasks(1);
            ActivityManager.RunningTaskInfo runningTaskInfo = runningTaskInfoList.get(0);
            ComponentName componentName = runningTaskInfo.topActivity;
            String topActivityClassName = componentName.getClassName();
            // 当前页面在栈顶时刷新
            if (TextUtils.equals(topActivityClassName, getClass().getName())) {
                webView.reload();
            }
        });
    }

    // 支付处理相关方法
    private void handlePayment() {
        // A value of 0 opens the native recharge screen; any other value opens the H5 pay page in
        // ShowWebActivity over the current activity.
        if (AppMemContext.is_use_h5_recharge == 0) {
            CcProxy.startUserRechargeActivity("", 0);
        } else {
            ShowWebActivity.start(AppMemContext.currentActivity, WebUrls.WEB_PAY_H5, false);
        }
    }

    private boolean isSameHostAsLaunchUrl(String target) {
        String base = getIntent().getStringExtra("url");
        if (base == null || target == null) {
            return false;
        }
        String baseHost = Uri.parse(base).getHost();
        return baseHost != null && baseHost.equalsIgnoreCase(Uri.parse(target).getHost());
    }

    // 导航相关方法
    private void navigateToAdvertiseActivity(String url) {
        // The advertise activity receives the target URL, this page's title and a fixed "liveroom"
        // marker.
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        bundle.putString("title", h5Title);
        bundle.putString("liveroom", "liveroom");
        CcProxy.startAdvertiseActivity(bundle);
    }

    // 分享相关方法
    private void handleShare(String postData) {
        // A malformed payload, or the JSON literal null (which yields a null bean), ends in the
        // catch block and leaves the previously stored share fields unchanged.
        try {
            Gson gson = new Gson();
            ShareBean share = gson.fromJson(postData, ShareBean.class);
            shareUrl = share.getShareUrl();
            thumbUrl = share.getThumbUrl();
            shareTitle = share.getShareTitle();
            shareContent = share.getShareContent();
        } catch (Exception e) {
            LogUtils.e(TAG, "Failed to parse share data", e);
        }
    }

    /**
     * Shares whatever the page last posted; the outcome returns on
     * EVENT_LIVE_SHARE_LIVE_ROOM_RESULT, which handleShareResult observes.
     */
    private void handleSharePlatformSelection(Platform platform) {
        ShareEntity shareEntity = new ShareEntity();
        shareEntity.setUrl(shareUrl);
        shareEntity.setImage(thumbUrl);
        shareEntity.setTitle(shareTitle);
        shareEntity.setContent(shareContent);

        ShareUtil.shareLiveRoom(this, shareEntity, platform, CommEventUtil.EVENT_LIVE_SHARE_LIVE_ROOM_RESULT);
    }

    private void handleShareResult(Boolean result) {
        // Maps the share outcome to a success or failure toast.
        int shareResId = result ? R.string.common_share_success : R.string.common_share_fail;
        com.lannetro.soundscape.dialog.ToastUtil.showToast(
                ((android.app.Activity) this).getResources().getString(shareResId)
        );
    }

    /**
     * 处理萌宠游戏结果
     */
    private void handleMengChongGameResult(ClickMengChongGameResultBodyEntity data) {
        // 安全检查
        if (isDestroyedForSure || webView == null || !isWebViewLoaded) {
            return;
        }

        // The entity is serialized and spliced in as a JavaScript object literal, giving a call
        // like window.mengChongRoomSocket({...}).
        String json = GsonUtils.toJson(data);
        webView.evaluateJavascript("window.mengChongRoomSocket(" + json + ")", null);
    }

    /**
     * 初始化H5用户信息
     */
    private void initHtmlInfo() {
        // Built from the room ID as a string; setupJavascriptInterfaces hands it to
        // WebViewInterface.
        userInfo = H5Utils.makeHtmlInfo(String.valueOf(roomId));
    }

    /**
     * 初始化应用状态监听器
     */
    private void initAppStatusListener() {
        Utils.OnAppStatusChangedListener listener = new Utils.OnAppStatusChangedListener() {
            @Override
            public void onForeground(Activity activity) {
            }

            @Override
            public void onBackground(Activity activity) {
                // When the app goes to the background while this activity is the one reported, the
                // page closes itself; coming back to the foreground does nothing.
                if (activity == LiveRoomH5ContainerActivity.this) {
                    finish();
                }
            }
        };

        appStatusChangedListenerRef = new WeakReference<>(listener);
        // Registered once per onCreate, and unregistered in onDestroy through the weak reference.
        AppUtils.registerAppStatusChangedListener(listener);
    }

    /**
     * 显示加载对话框
     */
    private void showLoadingDialog() {
        // Returns early when a dialog is already showing, so repeated calls do not stack dialogs.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            return;
        }

        // 安全检查
        if (isActivityValid()) {
            // The dialog is created only while the activity is neither finishing nor destroyed.
            loadingDialog = UiUtil.showProgressDialog(this, "正在加载中", true);
            loadingDialog.show();
        }
    }

    /**
     * 隐藏加载对话框
     */
    private void dismissLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        if (webView != null) {
            // Forwards the activity lifecycle to the WebView.
            webView.onResume();
        }

        // If the page has already finished loading, any loading dialog still showing is closed.
        if (isWebViewLoaded) {
            dismissLoadingDialog();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

        if (webView != null) {
            // Pauses the WebView along with the activity; onResume resumes it.
            webView.onPause();
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Called after super.finish so the slide-out plays. Every exit path here, including a
        // blank-area tap, bridge close and going to the background, goes through this override.
        overridePendingTransition(R.anim.activity_games_bottom_in, R.anim.activity_games_bottom_out);
    }

    @Override
    protected void onDestroy() {
        // Set before teardown so that bridge calls and posted tasks running afterwards return
        // early.
        isDestroyedForSure = true;

        cleanupWebView();

        cleanupDialogs();

        unregisterListeners();

        super.onDestroy();
    }

    /**
     * 清理WebView
     */
    private void cleanupWebView() {
        if (webView != null) {
            // The WebView is detached from its parent, stopped and stripped of its clients before
            // destroy(), so no further client callbacks reach this activity. Nulling the field
            // makes later checks short-circuit.
            ViewGroup parent = (ViewGroup) webView.getParent();
            if (parent != null) {
                parent.removeView(webView);
            }
            webView.stopLoading();
            webView.setWebChromeClient(null);
            webView.setWebViewClient(null);
            webView.destroy();
            webView = null;
        }
    }

    /**
     * 清理对话框
     */
    private void cleanupDialogs() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        // Cleared even when the dialog was not showing, so no reference to it outlives the
        // activity.
        loadingDialog = null;
    }

    /**
     * 注销监听器
     */
    private void unregisterListeners() {
        if (appStatusChangedListenerRef != null) {
            // get() may return null if the listener has already been collected; that value is
            // still passed to unregister.
            AppUtils.unregisterAppStatusChangedListener(appStatusChangedListenerRef.get());
            appStatusChangedListenerRef.clear();
            appStatusChangedListenerRef = null;
        }
    }

    @Override
    protected void onRestart() {
        // Returning from a stopped state reloads the page. isWebViewLoaded stays true and the
        // loading dialog is not shown again.
        super.onRestart();
        if (webView != null) {
            webView.reload();
        }
    }

    /**
     * Static helper that hands the order's signed fields to WXPay. Only onSuccess reaches the
     * callback; error codes 1, 2 and 3 each show a toast, and any other error code shows nothing.
     */
    public static void startWxPay(Context context, OrderData.ParamsBean data, String thirdPaymentNumber,
                                  ShowWebActivity.PayCallback callback) {

        WXPay.init(context, data.getAppid()); //要在支付前调用
        WXPay w = WXPay.getInstance(); //获取微信支付实例
        //doPay去调用微信支付
        w.doPay(data.getAppid(), data.getPartnerid(), data.getPrepayid(), data.getPackageX(), data.getNoncestr(), data.getTimestamp(), data.getSign(), new WXPay.WXPayResultCallBack() {
            @Override
            public void onSuccess() {//支付成功
                if (callback != null) {
                    callback.onWxPayCallback();
                }
            }

            @Override
            public void onError(int error_code) {//支付失败
                switch (error_code) {
                    case 1:
                        ToastUtil.showToast("未安装微信或微信版本过低");
                        break;
                    case 2:
                        ToastUtil.showToast("参数错误");
                        break;
                    case 3:
                        ToastUtil.showToast("支付失败");
                        break;
                }
            }

            @Override
            public void onCancel() {//支付取消
                ToastUtil.showToast("支付取消");
            }
        });
    }

    //支付宝支付
    public static void startALiPaySDK(final Activity activity, String sign, final String thirdPaymentNumber,
                                      ShowWebActivity.PayCallback callback) {

        // sign 为支付宝 scheme 时直接调起客户端，否则走支付宝SDK支付
        if (sign.startsWith("alipays://")) {
            // 直接处理支付宝 scheme
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(sign));
                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                activity.startActivity(intent);
                LogUtils.e(TAG, "已调起支付宝客户端");
            } catch (Exception e) {
                LogUtils.e(TAG, "Failed to handle alipay", e);
                ToastUtil.showToast("无法打开支付宝，请确保已安装支付宝客户端");
            }
        } else {
            final Runnable payRunnable = new Runnable() {
                @Override
                public void run() {
                    PayTask alipay = new PayTask(activity);
                    Map<String, String> result = alipay.payV2(sign, true);
                    final PayResult payResult = new PayResult(result);
                    // The outcome is handled on the UI thread because it shows dialogs and toasts.
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                            String resultStatus = payResult.getResultStatus();
                            // 判断resultStatus 为9000则代表支付成功
                            ResultChecker rc = new ResultChecker(resultInfo);
                            // A checkSign value of 1 shows the tamper warning and skips the status
                            // entirely. Otherwise only status 9000 reaches the callback, 6001 and
                            // 5000 show toasts, and any other status shows the failure dialog.
                            int retVal = rc.checkSign();
                            if (retVal == 1) {
                                GeneralTipDialog generalTipDialog = new GeneralTipDialog(activity);
                                generalTipDialog.setTitle("提示").setContent("验证失败！你的订单信息可能已被非法篡改。").show();
                            } else {
                                if (TextUtils.equals(resultStatus, "9000")) {
                                    if (callback != null) {
                                        callback.onAlipayCallback();
                                    }
                                } else if (TextUtils.equals(resultStatus, "6001")) {
                                    ToastUtil.showToast("支付取消");
                                } else if (TextUtils.equals(resultStatus, "5000")) {
                                    ToastUtil.showToast("重复请求，请稍后再试");
                                } else {
                                    // 其他值就可以判断为支付失败，包括用户主动取消支付，或者系统返回的错误
                                    GeneralTipDialog generalTipDialog = new GeneralTipDialog(activity);
                                    generalTipDialog.setTitle("提示").setContent("支付失败.").show();
                                }
                            }
                        }
                    });
                }
            };
            // 启动线程进行支付
            Thread payThread = new Thread(payRunnable);
            // Each SDK payment starts its own thread; nothing here waits for it or stops it.
            payThread.start();
        }
    }

    public static void requestFlowPayInfo(Activity activity, String amount, String type, String subtype,
                                          ShowWebActivity.PayCallback callback) {
        // Amount and type arrive as strings and are converted to ints before the order request.
        Log.e("PayDebug", "requestFlowPayInfo called: amount=" + amount + ", type=" + type + ", subtype=" + subtype);
        int parseInt = StringUtil.parseInt(amount);
        int i = StringUtil.parseInt(type);
        RequestUtils.getInstance().payFlowPack2(parseInt, i, subtype, response -> {
            if (response == null) {
                ToastUtil.showToast("获取购买信息为空");
                return;
            }
            Log.e("PayDebug", "payFlowPack2 response: code=" + response.getCode() + ", message=" + response.getMessage());
            // Only an OK code with non-null data proceeds; any other response shows the server
            // message. Order types other than 100, 221, 110 and 220 do nothing.
            if (response.getCode() == HttpConstants.RESP_OK_CODE && response.getData() != null) {
                OrderData data = response.getData();
                String orderId = data.getOrderid();
                Log.e(TAG, "getType---: " + data.getType());
                if (data.getType() == 100 || data.getType() == 221) { // 阿里
                    //支付宝支付
                    startALiPaySDK(activity, data.getParams().getSign(), data.getThird_pay(), new ShowWebActivity.PayCallback() {
                        @Override
                        public void onAlipayCallback() {
                            // The order-status check result is ignored. After a fixed 1000 ms
                            // delay on the main thread, the flow-info event is posted, meal info
                            // is refreshed, and then the caller's callback runs.
                            RequestUtils.getInstance().checkOrderStatus(orderId, new RequestUtils.RequestCallback<String>() {
                                @Override
                                public void callback(BaseResponse<String> data) {

                                }
                            });
                            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    //更新流量信息
                                    LiveBus.getDefault().postEvent(CommEventUtil.EVENT_KEY_UPDATE_FLOW_INFO, new Object());
                                    CcProxy.updateUserMealInfo();
                                    if (callback != null) {
                                        callback.onAlipayCallback();
                                    }
                                }
                            }, 1000);

                        }

                        @Override
                        public void onWxPayCallback() {

                        }
                    });
                } else if (data.getType() == 110 || data.getType() == 220) {
                    //微信支付
                    startWxPay(activity, data.getParams(), data.getThird_pay(), new ShowWebActivity.PayCallback() {
                        @Override
                        public void onWxPayCallback() {
                            // Same follow-up as the Alipay branch: a status check with its result
                            // ignored, then the refresh and callback after 1000 ms.
                            RequestUtils.getInstance().checkOrderStatus(orderId, new RequestUtils.RequestCallback<String>() {
                                @Override
                                public void callback(BaseResponse<String> data) {

                                }
                            });
                            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    //更新流量信息
                                    LiveBus.getDefault().postEvent(CommEventUtil.EVENT_KEY_UPDATE_FLOW_INFO, new Object());
                                    CcProxy.updateUserMealInfo();
                                    if (callback != null) {
                                        callback.onWxPayCallback();
                                    }
                                }
                            }, 1000);
                        }

                        @Override
                        public void onAlipayCallback() {
                        }
                    });
                }
            } else {
                ToastUtil.showToast(response.getMessage());
            }
        });
    }

    /**
     * 开通充值,兼容H5通道和原通道
     */
    public void showRecharge(FragmentManager supportFragmentManager, int convertType) {
        // A value of 0 shows the native recharge fragment with the convert type and the current
        // user's uid; any other value opens the H5 pay page instead.
        if (AppMemContext.is_use_h5_recharge == 0) {
            NoLeakDialogFragment userRechargeFragment = CcProxy.getUserRechargeFragment();
            Bundle b = new Bundle();
            b.putInt("convert_type", convertType);
            b.putString("convert_uid", AppMemContext.getUserEntiry().getUid());
            userRechargeFragment.setArguments(b);
            userRechargeFragment.show(supportFragmentManager, "UserRechargeFragment");
        } else {
            // 跳转到H5充值
            ShowWebActivity.start(AppMemContext.currentActivity, WebUrls.WEB_PAY_H5, false);
        }
    }

    /**
     * 检查Activity是否有效
     */
    private boolean isActivityValid() {
        // False once finish() has been called or the activity is destroyed; error pages and the
        // loading dialog use this check.
        return !(isFinishing() || isDestroyed());
    }

    // 自定义JS接口
    private class CustomJavascriptInterface {

        @JavascriptInterface
        public void resetBackground() {
            // 安全检查
            if (isDestroyedForSure || webView == null) {
                return;
            }

            runOnUiThread(() -> {
                // 再次检查，防止在runOnUiThread执行时已被销毁
                if (isDestroyedForSure || webView == null) {
                    return;
                }

                webView.setBackgroundColor(Color.TRANSPARENT);
                if (webView.getBackground() != null) {
                    webView.getBackground().setAlpha(0);
                }
            });
        }

        @JavascriptInterface
        public void h5Pay(String paramsJson) {
            try {
                if (TextUtils.isEmpty(paramsJson)) {
                    ToastUtil.showToast("参数不能为空");
                    return;
                }
                // Parses the bridge argument as a JSON object. Missing keys default to an empty
                // string, while a non-object root or non-primitive values throw and are caught by
                // the generic handler below.
                JsonObject paramsObj = new JsonParser().parse(paramsJson).getAsJsonObject();
                // 兼容前端不传某些字段
                String amount = paramsObj.has("amount") ? paramsObj.get("amount").getAsString() : "";
                String type = paramsObj.has("type") ? paramsObj.get("type").getAsString() : "";
                String subtype = paramsObj.has("subtype") ? paramsObj.get("subtype").getAsString() : "";
                Log.e("TagA", "h5Pay: " + amount + "--------" + type + "--------" + subtype);
                if (TextUtils.isEmpty(amount)) {
                    ToastUtil.showToast("金额不能为空");
                    return;
                }
                if (TextUtils.isEmpty(type)) {
                    ToastUtil.showToast("支付方式不能为空");
                    return;
                }

                int typeInt;
                String lowerType = type.toLowerCase();
                // Payment names are matched without case for the English names and exactly for the
                // Chinese names and numeric codes. For example, "Alipay" maps to 100 and "110" to
                // 110, while "220" is rejected here even though requestFlowPayInfo would accept
                // it.
                if ("wechat".equals(lowerType) || "微信".equals(type) || "110".equals(type)) {
                    typeInt = 110;
                } else if ("alipay".equals(lowerType) || "支付宝".equals(type) || "100".equals(type)) {
                    typeInt = 100;
                } else {
                    ToastUtil.showToast("不支持的支付方式");
                    return;
                }
                LogUtils.e(TAG, "h5Pay: amount=" + amount + ", type=" + type + ", subtype=" + subtype);
                // The integer type is turned back into a string because requestFlowPayInfo parses
                // it again.
                requestFlowPayInfo(LiveRoomH5ContainerActivity.this, amount, String.valueOf(typeInt), subtype, new ShowWebActivity.PayCallback() {
                    @Override
                    public void onAlipayCallback() {
                        ToastUtil.showToast("支付完成");
                    }

                    @Override
                    public void onWxPayCallback() {
                        ToastUtil.showToast("支付完成");
                    }
                });
            } catch (JsonSyntaxException e) {
                Log.e(TAG, "h5Pay json parse error: ", e);
                ToastUtil.showToast("参数格式错误");
            } catch (Exception e) {
                Log.e(TAG, "h5Pay error: ", e);
                ToastUtil.showToast("支付失败，请重试");
            }
        }

        @JavascriptInterface
        public void goRecharge() {
            // Opens recharge with convert type 1 through the same H5-or-native switch as
            // showRecharge.
            showRecharge(getSupportFragmentManager(), 1);
        }

        @JavascriptInterface
        public void goToBack() {
            // When the sign-in window flag is set, the main-sign-in event is posted before this
            // page closes.
            if (AppLocalContext.INSTANCE.getIsSignWindow()) {
                LiveBus.getDefault().absPostEvent(CommEventUtil.EVENT_KEY_SIGN_IN_MAIN, true);
            }
            finish();
        }

        @JavascriptInterface
        public void getUserInfomation() {
            // 安全检查
            if (webView == null || isDestroyedForSure) {
                return;
            }

            runOnUiThread(() -> {
                // 再次检查，防止在runOnUiThread执行时已被销毁
                if (webView == null || isDestroyedForSure) {
                    return;
                }

                Log.e("TagAA", "getUserInfomation: " + roomId);
                // Pushes the common request parameters for this room into the page by calling
                // winOcx.getUserInfo through a javascript: URL.
                safeLoadUrl("javascript:winOcx.getUserInfo(" + HttpCommonParamInterceptor.getJsonData(roomId) + ")");
            });
        }

        @JavascriptInterface
        public void func_gotoRoomInfo(String liveRoomIdForHtml, int roomType) {
            // Enters the given room directly from the bridge thread; this page is not finished
            // first.
            EnterRoomHelper.enterRoomFormH5(LiveRoomH5ContainerActivity.this, liveRoomIdForHtml, roomType);
        }
    }

}
