/*
 * Hosts an H5 page in a WebView, either full screen with a title bar or as a transparent dialog,
 * and lets the page drive native features through two JavaScript bridges. Launch extras read in
 * initBundleData shape the URL and layout that initWeb builds. WebViewClient hooks send payment,
 * WeChat and off-site links to other apps, and load callbacks drive the spinner and the error
 * view. Bridge calls arrive off the main thread, so UI work goes through runOnUiThread, view posts
 * or mHandler, which also writes results back into the page by loading javascript: URLs. Image
 * picking starts from the page's file chooser or a bridge call, runs through camera or album, and
 * ends in informH5Img; static helpers start this activity and run flow-pack payments through
 * Alipay or WeChat.
 */
package com.lannetro.soundscape.app.web;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentManager;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.lannetro.soundscape.R;
import com.lannetro.soundscape.app.api.http.RequestUtils;
import com.lannetro.soundscape.app.base.AbsLifecycleActivity;
import com.lannetro.soundscape.app.base.AppMemContext;
import com.lannetro.soundscape.app.base.BaseResponse;
import com.lannetro.soundscape.app.base.NoLeakDialogFragment;
import com.lannetro.soundscape.app.qny.QiniuHeadImCallback;
import com.lannetro.soundscape.app.repository.HttpConstants;
import com.lannetro.soundscape.app.repository.HttpUrl;
import com.lannetro.soundscape.app.util.DensityUtils;
import com.lannetro.soundscape.cc.CcProxy;
import com.lannetro.soundscape.data.entity.GiftPreviewDialog;
import com.lannetro.soundscape.data.entity.JumpRoomWebPageEntity;
import com.lannetro.soundscape.data.entity.UserEntity;
import com.lannetro.soundscape.data.entity.UserInfoVoiceEntity;
import com.lannetro.soundscape.dialog.BaseSelectDialog;
import com.lannetro.soundscape.dialog.CarPreviewDialog;
import com.lannetro.soundscape.dialog.GeneralDialog;
import com.lannetro.soundscape.dialog.LoadingDialog;
import com.lannetro.soundscape.dialog.ToastUtil;
import com.lannetro.soundscape.event.LiveBus;
import com.lannetro.soundscape.imageutil.ImagePickerUtil;
import com.lannetro.soundscape.sp.AppCnfSpHelper;
import com.lannetro.soundscape.sp.AppLocalContext;
import com.lannetro.soundscape.ui.fragment.minefragment.entity.OrderData;
import com.lannetro.soundscape.ui.fragment.square.entity.PublishDraftEntity;
import com.lannetro.soundscape.utils.ActivityTagUtil;
import com.lannetro.soundscape.utils.AppUtils;
import com.lannetro.soundscape.utils.CalendarEventUtils;
import com.lannetro.soundscape.utils.EnterRoomHelper;
import com.lannetro.soundscape.utils.PermissionUtil;
import com.lannetro.soundscape.utils.ResourceItem;
import com.lannetro.soundscape.utils.StatusBarUtil;
import com.lannetro.soundscape.utils.StringUtil;
import com.lannetro.soundscape.utils.pay.WXPay;
import com.lannetro.soundscape.utils.rx.HttpCommonParamInterceptor;
import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.data.OnImagePickCompleteListener;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 一般H5页面
 */

public class ShowWebActivity extends AbsLifecycleActivity<SubPageViewModel> implements WebLoadingListener, IWebView {

    private static final String TAG = ShowWebActivity.class.getSimpleName();

    private TextView tvTitle;
    private ImageView ivBack;
    private ImageView ivClose;
    private CustomWebView mWebView;
    private ProgressBar mProgressBar;
    private ImageView ivLoading;
    private RelativeLayout rlTop;
    private View viewTop;
    private FrameLayout flLoading;
    private ObjectAnimator objectAnimator;
    /**
     * Set by onLoadError; onLoadFinish reads it to hide the web area, bring back the title bar and
     * finish dialog-mode pages.
     */
    private boolean loadErrored = false;

    private FrameLayout mFlWeb;

    private static final String WEB_URL = "web_url";//加载地址
    private static final String WEB_URL_PARAMS = "web_url_params";//url拼接参数
    /**
     * mWebUrl starts as the launch extra; initWeb may append a status bar height query and the
     * extra params before loading it, and onLoadFinish later matches page names in the final
     * value.
     */
    private String mWebUrl, mWebUrlParams;
    private static final String WEB_SHOWTOP = "is_show_top";//显示顶部topbar
    private static final String WEB_ISDIALOG = "is_dialog";//是否dialog
    private static final String WEB_MARGINTOP = "margin_top";//dialog的margintop
    private static final String WEB_HEIGHT_BOTTOM = "height_bottom";//dialog的height
    private static final String CHAT_ROOM_ID = "CHAT_ROOM_ID";//房间id
    private String tag;
    /**
     * Room id sent to the page in the getUserInfo JavaScript call; 0 when the launcher gave none.
     */
    private int mChatRoomID;

    private boolean showTopBar = true;//是否显示topbar
    /**
     * True only when launched through startDia, startDialogWithTopMargin or startBottomDialog; it
     * makes the window and WebView transparent and closes the page on taps outside the WebView or
     * on a failed load.
     */
    private boolean isDialog = false;
    /**
     * Set when a task-finish event arrives while another activity is on top, or by taskStart type
     * 5.
     */
    private boolean needRefresh = false;
    /**
     * Pixel values from the launch intent; 0 leaves the WebView's default layout in that
     * dimension.
     */
    private int marginTop = 0;
    private int bottom = 0;
    /**
     * Image type the page passed to choorsePhoto; appended as the query of the url sent back
     * through choorsePhotoCallBack.
     */
    private int mPicType;
    private static final int PHOTO_REQUEST = 1;       //拍照

    private int mResumeType = 0;//0-onRestart时刷新H5页面  1-选择图片等操作后返回，onRestart时不刷新

    private static final int CALENDAR_PERMISSION_GRANTED = 10001;

    @Override
    public int getLayoutId() {
        return R.layout.activity_show_web;
    }

    /**
     * The window background is chosen before the views are built, so dialog mode shows the
     * previous screen behind a transparent page; isDialog must already have been read from the
     * intent by initBundleData. initView runs before initWeb because initWeb adds the WebView into
     * the mFlWeb container found there, and initWeb must also run before initListener wires the
     * refresh button that reloads mWebView.
     */
    @Override
    public void initViews(@Nullable Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        if (isDialog) {
            getWindow().getDecorView().setBackgroundColor(Color.TRANSPARENT);
        } else {
            getWindow().getDecorView().setBackgroundColor(Color.WHITE);
        }
        ActivityTagUtil.checkRepeat(this, mWebUrl);
        initView();
        initWeb();
        initData();
        initListener();
    }

    /**
     * 获取用户语音签名信息
     */
    private void initData() {
        // Nothing is requested when no user is held in memory; the reply arrives through the
        // getUserInfoVoice subscription in dataObserver.
        UserEntity userEntiry = AppMemContext.getUserEntiry();
        if (userEntiry == null) return;
        mViewModel.getUserInfoVoice(userEntiry.getUid());
    }

    @Override
    protected void dataObserver() {
        super.dataObserver();
        // A task-finish event reloads the page at once only if this activity class is on top of
        // the task, found by comparing class names with the top activity of the first entry of
        // getRunningTasks(1); otherwise it only sets needRefresh. Any ShowWebActivity instance on
        // top counts as this one.
        LiveBus.getDefault().absSubscribe(CommEventUtil.EVENT_KEY_TASKFINISH, Integer.class)
                .observe(this, integer -> {
                    if (mWebView != null) {
                        ActivityManager am = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
                        ComponentName cn = am.getRunningTasks(1).get(0).topActivity;
                        // 判断当前activity 是否在栈顶
                        String topActivity = cn.getClassName();
                        boolean isOnTop = TextUtils.equals(topActivity, ShowWebActivity.this.getClass().getName());
                        if (isOnTop) {
                            mWebView.reload();
                        } else {
                            needRefresh = true;
                        }
                    }
                });

        // A null voice reply schedules another request 800 ms later on mHandler, so the request
        // repeats while replies stay null; mUserVoice gates voice recording in taskStart and
        // helpAndFeedback.
        LiveBus.getDefault().absSubscribe(mViewModel.getUserInfoVoice, UserInfoVoiceEntity.class).observe(this, userInfoVoiceEntity -> {
            //语音签名
            mUserVoice = userInfoVoiceEntity;
            if (null == mUserVoice) {
                mHandler.postDelayed(() -> {
                    UserEntity userEntiry = AppMemContext.getUserEntiry();
                    mViewModel.getUserInfoVoice(userEntiry.getUid());
                }, 800l);
            }
        });

        // 只关闭当前页面
        LiveBus.getDefault().absSubscribe(CommEventUtil.EVENT_KEY_CLOSE_SHOW_WEB, Boolean.class)
                .observe(this, result -> {
                    // Only a true payload closes the page, and the isFinishing check keeps finish
                    // from being called twice.
                    if (result) {
                        if (!isFinishing()) {
                            finish();
                        }
                    }
                });
    }

    @Override
    protected void initBundleData() {
        // The portrait lock is skipped on API 26 and 27 only; on those two releases the platform
        // can throw when an activity with a translucent theme requests a fixed orientation.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O && Build.VERSION.SDK_INT != Build.VERSION_CODES.O_MR1) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        Intent intent = getIntent();
        // Every extra has a default: no URL or params gives null, the room id is 0, the top bar is
        // shown, dialog mode is off, and margin and height are 0.
        mWebUrl = getIntent().getStringExtra(WEB_URL);
        mWebUrlParams = getIntent().getStringExtra(WEB_URL_PARAMS);
        mChatRoomID = getIntent().getIntExtra(CHAT_ROOM_ID, 0);
        showTopBar = intent.getBooleanExtra(WEB_SHOWTOP, true);
        isDialog = intent.getBooleanExtra(WEB_ISDIALOG, false);
        marginTop = intent.getIntExtra(WEB_MARGINTOP, 0);
        bottom = intent.getIntExtra(WEB_HEIGHT_BOTTOM, 0);
    }

    @SuppressLint("SourceLockedOrientationActivity")
    @Override
    protected void initStatusBar() {
        // Transparent status bar with dark icons; the view_top spacer sized in initView keeps the
        // title bar below it.
        ImmersionBar.with(this).statusBarColor(R.color.transparent).statusBarDarkFont(true).init();
    }

    /**
     * Camera output file created by selectPhoto; the camera result handler compresses and uploads
     * its path.
     */
    private File fileUri;
    /**
     * URI handed to the camera as EXTRA_OUTPUT, a FileProvider content URI from API 24 and a file
     * URI below that.
     */
    private Uri imageUri;
    /**
     * Pending WebView file-chooser callback; informH5Img clears it before answering, so each
     * chooser request is answered at most once.
     */
    private ValueCallback<Uri[]> mFilePathCallback;

    //动效预览相关变量
    private String carResourcePath;
    private String giftResourcePath;
    private CarPreviewDialog.Builder carPreviewDialog;
    private GiftPreviewDialog.Builder giftPreviewDialog;

    private void initView() {
        // The car path ends with a slash and the gift path does not; the preview methods join
        // either with File(parent, child), which yields the same kind of child path in both cases.
        carResourcePath = getExternalFilesDir(Environment.DIRECTORY_MOVIES).toString() + "/u_cache/mp4/car/";
        giftResourcePath = getExternalFilesDir(Environment.DIRECTORY_MOVIES) + "/u_cache/mp4/gift";
        // Preview builders exist from the start; the bridge preview methods rebuild them only
        // after onDestroy has nulled them.
        carPreviewDialog = new CarPreviewDialog.Builder(this);
        giftPreviewDialog = new GiftPreviewDialog.Builder(this);

        mViewModel.setmView(this);
        mProgressBar = findViewById(R.id.progress_bar);
        ivBack = findViewById(R.id.iv_back);
        ivClose = findViewById(R.id.iv_close);
        tvTitle = findViewById(R.id.tv_title);
        rlTop = findViewById(R.id.rl_top);
        viewTop = findViewById(R.id.view_top);
        mFlWeb = findViewById(R.id.fl_web);
        ivLoading = findViewById(R.id.iv_loading);
        flLoading = findViewById(R.id.fl_loading);

        // The spacer view takes the status bar height so the title bar sits below the transparent
        // status bar; when no top bar is wanted rlTop is hidden and the page itself must leave
        // that space, see the height query in initWeb.
        ViewGroup.LayoutParams viewTopLayoutParams = viewTop.getLayoutParams();
        viewTopLayoutParams.height = StatusBarUtil.getStatusBarHeight(this);
        viewTop.setLayoutParams(viewTopLayoutParams);
        if (!showTopBar) {
            rlTop.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initListener() {
        // Both title-bar buttons finish the activity directly; only the hardware back key in
        // onKeyDown steps through page history first.
        ivBack.setOnClickListener(v -> finish());
        ivClose.setOnClickListener(v -> finish());
        findViewById(R.id.iv_refresh).setOnClickListener(v -> {
            if (mWebView != null) {
                mWebView.reload();
            }
        });

        // Every branch of this result handler ends in informH5Img, so the page's pending file
        // chooser is answered; a WebView chooser left unanswered keeps later file inputs on the
        // page from opening. On RESULT_OK the photo file is compressed and uploaded, and the
        // returned image URL becomes the single-element result.
        cameraLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    if (result.getResultCode() == RESULT_OK) {
                        if (fileUri == null || TextUtils.isEmpty(fileUri.getPath())) {
                            LogUtils.e(TAG, "initListener : fileUri == null ");
                            informH5Img(null);
                            return;
                        }
                        // The loading dialog is dismissed as the first step of the upload
                        // callback, on success and on failure alike.
                        LoadingDialog.showDialog(ShowWebActivity.this, "正在上传 ");
                        //上传并本地持久化
                        mViewModel.lubanCompressed(fileUri.getPath(), new QiniuHeadImCallback() {
                            @Override
                            public void qiNiuBack(boolean success, String qiNiuImageUrl, String errorMsg) {
                                LoadingDialog.dismissDialog();
                                if (success) {
                                    Uri[] uris = new Uri[1];
                                    uris[0] = Uri.parse(qiNiuImageUrl);
                                    informH5Img(uris);
                                } else {
                                    LogUtils.e("qiNiuBack error: " + errorMsg);
                                    informH5Img(null);
                                }
                            }
                        });
                    } else {
                        informH5Img(null);
                    }
                }
        );
    }

    /**
     * 根据Uri获取图片路径
     *
     * @param contentResolver ContentResolver
     * @param uri             图片uri
     * @return 转换的图片路径
     */
    public String getRealPathFromUri(ContentResolver contentResolver, Uri uri) {
        // From API 29 the path comes from the media store DATA column of the first row, or null
        // when the query returns no row; below that the URI's own path is returned unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            String[] filePathColumn = {MediaStore.Images.Media.DATA};
            try (Cursor cursor = contentResolver.query(uri, filePathColumn, null, null, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    int columnIndex = cursor.getColumnIndexOrThrow(filePathColumn[0]);
                    return cursor.getString(columnIndex);
                }
            }
            return null;
        } else {
            return uri.getPath();
        }
    }

    /**
     * Lowest WeChat versionCode that isWechatInstalled accepts; older installs are treated as
     * unusable.
     */
    private static final int MIN_SUPPORTED_WECHAT_VERSION = 1380;

    /**
     * Opens a WeChat deep link in a new task when a recent enough WeChat is present, otherwise
     * offers the download dialog. Each failure to start it is logged and turned into a dialog
     * offering a browser fallback; the outer catch covers errors thrown outside startActivity.
     */
    private void openWechatIntent(Uri uri) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            if (isWechatInstalled()) {
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    handleWechatOpenError("当前微信版本不支持此功能，请更新微信", e, uri);
                } catch (SecurityException e) {
                    handleWechatOpenError("权限受限，无法打开微信", e, uri);
                } catch (Exception e) {
                    handleWechatOpenError("无法打开微信", e, uri);
                }
            } else {
                showWechatDownloadDialog();
            }
        } catch (Exception e) {
            handleWechatOpenError("发生未知错误", e, uri);
        }
    }

    private boolean isWechatInstalled() {
        try {
            // GET_ACTIVITIES is passed only to obtain the PackageInfo; a missing package throws
            // NameNotFoundException and counts as not installed. An old version also returns false
            // but shows its own toast first, so openWechatIntent then shows the download dialog as
            // well.
            PackageInfo info = getPackageManager().getPackageInfo("com.tencent.mm", PackageManager.GET_ACTIVITIES);
            if (info.versionCode >= MIN_SUPPORTED_WECHAT_VERSION) {
                return true;
            } else {
                ToastUtil.showToast("微信版本过低，请更新后重试");
                return false;
            }
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Logs the cause and lets the user open a web page in a browser instead; cancelling does
     * nothing further.
     */
    private void handleWechatOpenError(String msg, Exception e, Uri uri) {
        Log.e("WechatOpen", msg, e);
        new AlertDialog.Builder(this)
                .setTitle("无法打开微信")
                .setMessage(msg + "\n\n是否尝试通过浏览器打开？")
                .setPositiveButton("浏览器打开", (d, w) -> openInBrowser(uri))
                .setNegativeButton("取消", null)
                .show();
    }

    private void openInBrowser(Uri uri) {
        try {
            // The deep link itself is not opened; convertWechatUrlToWeb swaps it for a fixed web
            // page, and any failure to start a browser ends in a toast.
            String webUrl = convertWechatUrlToWeb(uri.toString());
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(webUrl)));
        } catch (Exception e) {
            ToastUtil.showToast("无法打开链接");
        }
    }

    private String convertWechatUrlToWeb(String deeplinkUrl) {
        // Business deep links map to one fixed page and every other link to the general WeChat web
        // page.
        if (deeplinkUrl.startsWith("weixin://dl/business")) {
            return "https://work.weixin.qq.com/";
        }
        return "https://weixin.qq.com/";
    }

    private void showWechatDownloadDialog() {
        new AlertDialog.Builder(this)
                .setTitle("未安装微信")
                .setMessage("需要安装微信才能继续操作，是否现在下载？")
                .setPositiveButton("下载微信", (dialog, which) -> openWechatDownloadPage())
                .setNegativeButton("取消", null)
                .show();
    }

    private void openWechatDownloadPage() {
        try {
            Intent marketIntent = new Intent(Intent.ACTION_VIEW);
            marketIntent.setData(Uri.parse("market://details?id=com.tencent.mm"));
            startActivity(marketIntent);
        } catch (ActivityNotFoundException e) {
            Intent webIntent = new Intent(Intent.ACTION_VIEW);
            webIntent.setData(Uri.parse("https://weixin.qq.com/"));
            startActivity(webIntent);
        }
    }

    private void initWeb() {

        mWebView = new CustomWebView(getApplicationContext(), true);
        mWebView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        // The cache is cleared and caching switched off, so each open of this screen fetches the
        // page from the network.
        mWebView.clearCache(true);
        mWebView.clearHistory();
        mWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        mWebView.setWebLoadListener(this);
        // The WebView must be added to mFlWeb before its layout params are read below; the
        // FrameLayout supplies FrameLayout.LayoutParams during addView, which makes the casts
        // valid.
        mFlWeb.addView(mWebView);
        // A positive top margin pushes the page down by that many pixels, leaving the area above
        // it empty and transparent in dialog mode.
        if (marginTop > 0) {
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mWebView.getLayoutParams();
            layoutParams.topMargin = marginTop;
            mWebView.setLayoutParams(layoutParams);
        }
        // A positive bottom value gives the WebView a fixed height pinned to the bottom, forming a
        // bottom sheet; for example 600 gives a 600-pixel page area at the foot of the screen and
        // leaves the rest of mFlWeb empty.
        if (bottom > 0) {
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mWebView.getLayoutParams();
            layoutParams.height = bottom;
            layoutParams.gravity = Gravity.BOTTOM;
            mWebView.setLayoutParams(layoutParams);
        }
        mWebView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // Page scripts reach CustomJavascriptInterface as window.AndroidWebView; its methods run
        // on a WebView background thread, not the main thread.
        mWebView.addJavascriptInterface(new CustomJavascriptInterface(getApplicationContext()), "AndroidWebView");
        mWebView.addJavascriptInterface(new GmNewGuideJavascriptInterface(), "myFun"); // the name pages call the guide bridge by (as in LiveRoomH5ContainerActivity)
        // Downloads are not handled here; the URL goes to whatever app handles browsable VIEW
        // intents.
        mWebView.setDownloadListener((url, userAgent, contentDisposition, mimetype, contentLength) -> {
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            startActivity(intent);

        });

        mWebView.setWebViewClient(new WebViewClient() {
            //加载本地图片文件
            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                String requestUrl = request.getUrl().toString();
                if (requestUrl.startsWith("file://")) {
                    String imgFilePath = requestUrl.replace("file://", "");
                    FileInputStream fileReader = null;
                    try {
                        File imgFile = new File(imgFilePath);
                        // The data directory gets a trailing separator so that a sibling folder
                        // whose name merely begins with the data directory's name is not counted
                        // as inside it.
                        String dataDir = new File(getApplicationInfo().dataDir).getCanonicalPath() + File.separator;
                        if (imgFile.getCanonicalPath().startsWith(dataDir)) {
                            return super.shouldInterceptRequest(view, request);
                        }
                        fileReader = new FileInputStream(imgFile);
                        return new WebResourceResponse("image/*", "UTF-8", fileReader);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return super.shouldInterceptRequest(view, request);
            }

            @TargetApi(Build.VERSION_CODES.M)
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                LogUtils.e(TAG, "onReceivedError : " + error.toString());
                // Only main-frame failures replace the page; a failing image or script inside a
                // working page is only logged.
                if (request.isForMainFrame()) {
                    String errorMessage = error.getDescription().toString();
                    showCustomErrorPage(view, errorMessage);
                }
            }

            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                super.onReceivedHttpError(view, request, errorResponse);
                // An HTTP status such as 404 on the main document shows "HTTP错误: 404" on the error
                // page; statuses of sub-resources are ignored.
                if (request.isForMainFrame()) {
                    String errorMessage = "HTTP错误: " + errorResponse.getStatusCode();
                    showCustomErrorPage(view, errorMessage);
                }
            }

            // The older four-argument callback carries no frame information, so any error it
            // reports replaces the page.
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                showCustomErrorPage(view, description);
            }

            // The default request-based overload forwards to this String overload, so it sees each
            // navigation; returning true stops the WebView from loading the URL itself, while
            // super lets it load in place.
            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                LogUtils.e(TAG, "shouldOverrideUrlLoading : " + url);
                // Payment page URLs are matched case-insensitively by upper-casing them and handed
                // to an outside app; mResumeType 1 keeps onRestart from reloading this page on
                // return, so the page's state survives the payment round trip.
                if (!TextUtils.isEmpty(url) && url.toUpperCase().contains("OPENAPI.ALIPAY.COM")
                        || url.toUpperCase().contains("AGGPCPAY.FUIOUPAY.COM")) {
                    mResumeType = 1;
                    goPay = 2;
                    handleAlipayRedirect(url);
                    return true;
                }

                //微信链接跳转微信打开
                if (!TextUtils.isEmpty(url) && (url.toUpperCase().contains("WEIXIN://DL/BUSINESS/"))) {
                    // WeChat business deep links go to openWechatIntent, which also covers missing
                    // or outdated WeChat installs.
                    Uri wechatUri = Uri.parse(url);
                    openWechatIntent(wechatUri);
                    return true;
                }

                //本应用域名以外的网页不在此页面（带有JS接口）打开，交给浏览器
                Uri uri = Uri.parse(url);
                // Web links whose host is not one of this app's hosts open in an outside browser
                // and are consumed even when no browser exists, so the page never navigates there;
                // other schemes and app hosts fall through to default WebView handling.
                if (("http".equalsIgnoreCase(uri.getScheme()) || "https".equalsIgnoreCase(uri.getScheme())) && !isAppHost(uri.getHost())) {
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, uri).addCategory(Intent.CATEGORY_BROWSABLE));
                    } catch (ActivityNotFoundException e) {
                        LogUtils.e(TAG, "no browser for " + url, e);
                    }
                    return true;
                }

                return super.shouldOverrideUrlLoading(view, url);
            }

        });

        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // The page's document title replaces the title-bar text each time one is received.
                tvTitle.setText(title);
            }

            //5.0以上
            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                LogUtils.d(TAG, "onShowFileChooser");
                // MODE_OPEN, a single file, maps to single selection in choorsePhoto; returning
                // true commits to answering filePathCallback later, which informH5Img does.
                int mode = fileChooserParams.getMode();
                mFilePathCallback = filePathCallback;
                choorsePhoto(mode == WebChromeClient.FileChooserParams.MODE_OPEN);
                return true;
            }
        });

        // Without a top bar and without a top margin the page draws under the status bar, so the
        // status bar height in dp goes to the page as a height query parameter. A URL without a
        // query and a 24 dp status bar loads as page?height=24, and one that already has a query
        // gets &height=24 appended.
        if (!showTopBar && marginTop == 0) {
            //有些页面增加传递状态栏高度，以免UI不一致
            StringBuilder builderString = new StringBuilder(mWebUrl);
            if (mWebUrl.contains("?")) {
                builderString.append("&height=");
            } else {
                builderString.append("?height=");
            }
            builderString.append(DensityUtils.px2dp(this, StatusBarUtil.getStatusBarHeight(this)));
            mWebUrl = builderString.toString();
        }

        // Extra params are always joined with '&'; after the height step, params a=1 turn
        // page?height=24 into page?height=24&a=1.
        if (!TextUtils.isEmpty(mWebUrlParams)) {
            mWebUrl = mWebUrl + "&" + mWebUrlParams;
        }
        // 打印加载地址
        LogUtils.i("ShowWebActivity:load url:" + mWebUrl);
        mWebView.loadUrl(mWebUrl);
        // In dialog mode the WebView is transparent, and a tap on mFlWeb itself, which it receives
        // only outside the WebView once a margin or height shrinks it, closes the page.
        if (isDialog) {
            mWebView.setBackgroundColor(Color.TRANSPARENT);
            mFlWeb.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
    }

    /**
     * Set to 2 when a payment URL is handed off in shouldOverrideUrlLoading; starts at 1.
     */
    private int goPay = 1;

    /**
     * 是否本应用的域名：接口域名及H5页面域名
     */
    private static boolean isAppHost(String host) {
        // Hosts are taken from the six configured base URLs and compared ignoring case; a null
        // host, as from a URL without one, matches none and returns false.
        String[] baseUrls = {HttpUrl.BASE_URL, HttpUrl.BASE_URL1, HttpUrl.BASE_URL2,
                HttpConstants.BASE_URL, HttpConstants.BASE_H5_URL, HttpConstants.BASE_H5_API};
        for (String baseUrl : baseUrls) {
            if (host != null && host.equalsIgnoreCase(Uri.parse(baseUrl).getHost())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Starts the payment URL in a new task; a failure is only logged, and the WebView still does
     * not load the URL because the caller returns true.
     */
    private void handleAlipayRedirect(String url) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } catch (Exception e) {
            LogUtils.e(TAG, "Alipay redirect failed", e);
        }
    }

    /**
     * Builds a self-contained page with a centred failure heading and the given message, and loads
     * it as data so it needs no network and replaces whatever failed to load.
     */
    private void showCustomErrorPage(WebView view, String errorMessage) {
        String htmlData = "<!DOCTYPE html>\n" +
                "<html lang=\"en\">\n" +
                "<head>\n" +
                "    <meta charset=\"UTF-8\">\n" +
                "    <meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0\">\n" +
                "    <title>Document</title>\n" +

                "    <style>\n" +
                "        html, body {\n" +
                "            margin: 0;\n" +
                "            padding: 0;\n" +
                "        }\n" +
                "        .offline-message{\n" +
                "            height: 100vh;\n" +
                "            display: flex;\n" +
                "            justify-content: center;\n" +
                "            align-items: center;\n" +
                "            flex-direction: column;\n" +
                "            box-sizing: border-box;\n" +
                "        }\n" +
                "        h2,p {\n" +
                "            font-size: 14px;\n" +
                "            color: #727374;\n" +
                "            line-height: 20px;\n" +
                "            margin-top: 8px;\n" +
                "        }\n" +
                "    </style>\n" +
                "</head>\n" +
                "<body>\n" +
                "    <div class=\"offline-message\">\n" +
                "      <h2>页面加载失败</h2>\n" +
                "      <p>"+errorMessage+"</p>\n" +
                "    </div>\n" +
                "</body>\n" +
                "</html>";

        view.loadDataWithBaseURL(null, htmlData, "text/html", "UTF-8", null);
    }

    /**
     * The dialog is shown on the UI thread because the bridge's choorsePhoto calls this from a
     * WebView background thread. Type 1 is the camera and 2 the album; when the permission is
     * missing, the pending chooser is answered with null before the permission is requested, so
     * the page must ask again after the user grants it. Any other type also answers null.
     */
    private void choorsePhoto(boolean isSingle) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                BaseSelectDialog dialog = new BaseSelectDialog(ShowWebActivity.this, "拍摄", "从相册中选择");
                dialog.setCallback(type -> {
                    switch (type) {
                        case 1:
                            if (PermissionUtil.checkCameraPermission(ShowWebActivity.this)) {
                                selectPhoto();
                            } else {
                                informH5Img(null);
                                PermissionUtil.requestCamera(ShowWebActivity.this);
                            }
                            break;
                        case 2:
                            if (PermissionUtil.checkAlbumPermission(ShowWebActivity.this)) {
                                selectAlubm(isSingle);
                            } else {
                                informH5Img(null);
                                PermissionUtil.requestAlbumWeb(ShowWebActivity.this);
                            }
                            break;
                        default:
                            informH5Img(null);
                            break;
                    }
                });
                dialog.show();
            }
        });

    }

    /**
     * Registered in initListener and launched by selectPhoto; it has to be registered before any
     * photo is taken.
     */
    private ActivityResultLauncher<Intent> cameraLauncher;

    /**
     * 创建临时图片文件
     */
    private File createImageFile() {
        // Names the file from the current time, so a clock value of 1234 gives
        // temp_photo_1234.jpg, and files made in different milliseconds get different names.
        File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        return new File(storageDir, "temp_photo_" + System.currentTimeMillis() + ".jpg");
    }

    private void selectPhoto() {
        try {
            File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
            // createTempFile adds its own random part after the prefix, so the thread-time
            // component does not need to be unique.
            fileUri = File.createTempFile(
                    "JPEG_" + SystemClock.currentThreadTimeMillis() + "_",  /* prefix */
                    ".jpg",         /* suffix */
                    storageDir      /* directory */
            );

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                imageUri = FileProvider.getUriForFile(ShowWebActivity.this, "com.lannetro.soundscape.fileprovider", fileUri);
            } else {
                imageUri = Uri.fromFile(fileUri);
            }

            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
            // The camera writes into fileUri, and the launcher's result handler in initListener
            // reads it from there.
            cameraLauncher.launch(intent);
        } catch (IOException e) {
            LogUtils.e(TAG, "selectPhoto : " + e.getMessage());
            informH5Img(null);
        }
    }

    private Uri getHarmonyOSUri(Intent data) {
        // A harmonyUri string extra takes precedence over the intent data; a null intent gives
        // null.
        if (data != null && data.hasExtra("harmonyUri")) {
            return Uri.parse(data.getStringExtra("harmonyUri"));
        }
        return data != null ? data.getData() : null;
    }


    private void selectAlubm(boolean isSingle) {
        // The picker is opened on the UI thread through commonSingleImagePicker, and only the
        // first picked item is uploaded through mViewModel.upLoadImage; a null or empty pick does
        // nothing here.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                //选择图库
                Intent pickIntent = new Intent(Intent.ACTION_PICK, null);
                pickIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                try {
                    OnImagePickCompleteListener listener = new OnImagePickCompleteListener() {
                        @Override
                        public void onImagePickComplete(ArrayList<ImageItem> items) {
                            if (items != null && items.size() > 0) {
                                Uri image = items.get(0).getUri();
                                mViewModel.upLoadImage(ShowWebActivity.this, image);
                            }
                        }
                    };
                    ImagePickerUtil.commonSingleImagePicker(ShowWebActivity.this, listener);
                } catch (Exception e) {
                    LogUtils.e(TAG, "selectAlubm : " + e.getMessage());
                }

            }
        });
    }


    /**
     * Created with the activity on the main thread, so messages sent from bridge threads are
     * handled there. what 1 sends user info JSON built for mChatRoomID to the page's
     * winOcx.getUserInfo; what 2 sends a picked image url to winOcx.choorsePhotoCallBack. Both
     * skip the call once onDestroy has cleared mWebView.
     */
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    if (null != mWebView) {
                        Log.e("TagAA", "getUserInfomation=========: " + mChatRoomID);
                        mWebView.loadUrl("javascript:winOcx.getUserInfo(" + HttpCommonParamInterceptor.getJsonData(mChatRoomID) + ")");
                    } else {
                        LogUtils.d(TAG, "mWebView == null ", true);
                    }
                    break;
                case 2:
                    // The url is the message object plus '?' and mPicType: an uploaded a.jpg with
                    // picture type 3 becomes a.jpg?3, and a failure arrives as error?3.
                    String imgurl = msg.obj + "?" + mPicType;
                    JsonObject jsonObject = new JsonObject();
                    jsonObject.addProperty("url", imgurl);
                    if (null != mWebView) {
                        mWebView.loadUrl("javascript:winOcx.choorsePhotoCallBack(" + jsonObject.toString() + ")");
                    } else {
                        LogUtils.d(TAG, "mWebView == null ", true);
                    }
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    protected void onRestart() {
        // mResumeType 0 reloads the page on each return to this screen; 1, set while picking
        // images or paying, skips both the reload and the user refresh. Any other value, such as a
        // goMaterial type of 2, skips the reload but still refreshes the voice info through
        // initData.
        super.onRestart();
        //需要刷新H5页面
        if (mResumeType == 0 && mWebView != null) {
            mWebView.reload();
        }

        //选择图片后返回，不再刷新
        if (mResumeType == 1) {
            return;
        }

        //个人资料编辑完成需要刷新信息
        initData();
    }

    // 供H5调用的接口
    public class CustomJavascriptInterface {
        /**
         * Application context from initWeb; used to start activities and create calendar events
         * from bridge calls.
         */
        private final Context context;

        private CustomJavascriptInterface(Context context) {
            this.context = context;
        }

        @SuppressLint("ClipboardManager")
        @JavascriptInterface
        public void getCopyMsg(String head, String msg) {
            // head is ignored; only msg reaches the clipboard.
            copyValue(msg);
        }

        @JavascriptInterface
        public void getUserInfomation() {
            // Posted to mHandler because the javascript: reply must be loaded on the main thread,
            // not on this bridge thread.
            Message message = mHandler.obtainMessage();
            message.what = 1;
            mHandler.sendMessage(message);
        }

        @JavascriptInterface
        public void choorsePhoto(int picType) {
            // mResumeType 1 stops onRestart from reloading the page while the camera or picker is
            // in front; informH5Img sets it back to 0.
            mPicType = picType;
            mResumeType = 1;
            ShowWebActivity.this.choorsePhoto(false);
        }

        @JavascriptInterface
        public void goToBack() {
            // When the sign-in window flag is set, the main screen is notified before this page
            // closes.
            if (AppLocalContext.INSTANCE.getIsSignWindow()) {
                LiveBus.getDefault().absPostEvent(CommEventUtil.EVENT_KEY_SIGN_IN_MAIN, true);
            }
            finish();
        }

        @JavascriptInterface
        public void updateUser() {
            LiveBus.getDefault().absPostEvent(CommEventUtil.EVENT_KEY_IM_MONEY_SHENHE, true);
        }

        @JavascriptInterface
        public void saveImg(String url) {
            runOnUiThread(() -> CcProxy.getSavePicToPho(url));
        }


        @JavascriptInterface
        public void goBack() {
            goToBack();
        }

        @JavascriptInterface
        public void realnameAuth() {
            CcProxy.startVerifiedActivity();
        }

        @JavascriptInterface
        public void realpersonAuth() {
            CcProxy.startCertificationTipsActivity();
        }

        @JavascriptInterface
        public void func_gotoUserInfo(String uid) {
            CcProxy.startOtherUserInfo(uid, 1);
        }

        /**
         * Empty and "0" room ids are ignored.
         */
        @JavascriptInterface
        public void func_gotoRoomInfo(String rid, int type) {
            if (!TextUtils.isEmpty(rid) && !TextUtils.equals("0", rid)) {
                EnterRoomHelper.enterRoomFormH5(ShowWebActivity.this, String.valueOf(rid), type);
            }
        }

        @JavascriptInterface
        public void func_gotoretroaction() {
            CcProxy.startAbnormalFeedbackActivity();
        }

        @JavascriptInterface
        public void checkUserData(String uid) {
            CcProxy.startOtherUserInfo(uid, 1);
        }

        @JavascriptInterface
        public void goMaterial(int type, String uid) {
            // The page supplies mResumeType here, so how onRestart behaves after the profile
            // screen closes depends on the type passed in.
            mResumeType = type;
            CcProxy.startOtherUserInfo(uid, 1);
        }

        @JavascriptInterface
        public void setOnTvType(int type) {
            // Sends a single on_tv field to the user update call.
            HashMap<String, Object> map = new HashMap<>();
            map.put("on_tv", type);
            mViewModel.updateUserInfo(map);
        }


        @JavascriptInterface
        public void funcStartNowPays(String aliPayInfo) {
            // Requires Alipay to be installed. Only a non-http payload is started, as a deep link
            // in a new task because the context is the application context; an empty string or an
            // http payload does nothing after the install check.
            LogUtils.d(TAG, aliPayInfo);
            boolean aliPayInstalled = isAliPayInstalled(context);
            if (!aliPayInstalled) {
                ToastUtil.showToast("应用未安装");
                return;
            }

            if (TextUtils.isEmpty(aliPayInfo)) return;

            if (!aliPayInfo.startsWith("http")) {
                try {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.setData(Uri.parse(aliPayInfo));
                    context.startActivity(intent);
                } catch (Exception e) {
                    ToastUtil.showToast("支付应用未安装");
                    LogUtils.e(TAG, e.toString());
                }
            }
        }

        @JavascriptInterface
        public void taskStart(int type) {
            // Types 1 and 2 ask the main screen to show daily tasks with index 0 or 1 and then
            // close this page; the other listed types open a screen and keep it. Type 5 marks the
            // page for refresh and opens voice recording only after voice info has loaded;
            // unlisted types do nothing.
            boolean isFinish = false;
            switch (type) {
                case 1:
                    LiveBus.getDefault().absPostEvent(CommEventUtil.EVENT_KEY_DAILYTASK_MAIN, 0);
                    isFinish = true;
                    break;
                case 2:
                    LiveBus.getDefault().absPostEvent(CommEventUtil.EVENT_KEY_DAILYTASK_MAIN, 1);
                    isFinish = true;
                    break;
                case 3:
                    CcProxy.startEditUserinfoActivity();
                    break;
                case 4:
                    CcProxy.startMyPicActivity();
                    break;
                case 5:
                    needRefresh = true;
                    if (mUserVoice == null){
                        return;
                    }
                    CcProxy.startRecordVoice("");
                    break;
                case 6:
                    //实人认证
                    CcProxy.startCertificationTipsActivity();
                    break;
                case 10:
                    CcProxy.startMyDynamic();
                    break;
                case 11:
                    CcProxy.startVerifiedActivity();
                    break;
                case 12:
                    CcProxy.startWeChatCertActivity();
                    break;
                default:
                    break;
            }
            if (isFinish) {
                finish();
            }
        }

        @JavascriptInterface
        public void taskCenterAction(int type, String text, int roomType) {
            // Starts true, so only types 1 and 2, which send the room to the background and switch
            // the main screen's daily task view to 0 or 2, close this page; every other branch
            // clears it.
            boolean isFinish = true;
            switch (type) {
                case 1:
                    LiveBus.getDefault().absPostEvent(CommEventUtil.EVENT_ROOM_BACKGROUND2, true);
                    LiveBus.getDefault().absPostEvent(CommEventUtil.EVENT_KEY_DAILYTASK_MAIN, 0);
                    break;
                case 2:
                    LiveBus.getDefault().absPostEvent(CommEventUtil.EVENT_ROOM_BACKGROUND2, true);
                    LiveBus.getDefault().absPostEvent(CommEventUtil.EVENT_KEY_DAILYTASK_MAIN, 2);
                    break;
                case 99:
                    CcProxy.startDressStoreActivity();
                    isFinish = false;
                    break;
                case 4:
                    CcProxy.startEditUserinfoActivity();
                    isFinish = false;
                    break;
                case 3:
                    CcProxy.startMyPicActivity();
                    isFinish = false;
                    break;
                case 5:
                    //实名认证
                    CcProxy.startVerifiedActivity();
                    isFinish = false;
                    break;
                case 6:
                    // Recharge needs a signed-in user; is_use_h5_recharge 0 opens the native
                    // recharge screen and any other value opens the H5 pay page.
                    if (AppMemContext.getUserEntiry() == null) {
                        isFinish = false;
                        break;
                    }
                    if (AppMemContext.is_use_h5_recharge == 0) {
                        CcProxy.startUserRechargeActivity(AppMemContext.getUserEntiry().getUid(), 0);
                        isFinish = false;
                        break;
                    }
                    ShowWebActivity.start(AppMemContext.currentActivity, WebUrls.WEB_PAY_H5, false);
                    isFinish = false;
                    break;
                // When AppMemContext.rid is 0 the room id comes from the page's text; otherwise
                // the stored room is entered instead.
                case 7:
                    //进入直播间
                    if (AppMemContext.rid == 0) {
                        EnterRoomHelper.enterRoomFormH5(ShowWebActivity.this, text, roomType);
                        isFinish = false;
                        break;
                    }
                    EnterRoomHelper.enterRoomFormH5(ShowWebActivity.this, String.valueOf(AppMemContext.rid), roomType);
                    isFinish = false;
                    break;
                case 8:
                    // With album permission the saved square draft is restored into the publish
                    // screen; otherwise the permission is requested and onRequestPermissionsResult
                    // continues the flow.
                    if (PermissionUtil.checkAlbumPermission(ShowWebActivity.this)) {
                        //发布动态
                        String dynamicDraft = SPUtils.getInstance().getString("square_publish_draft");
                        PublishDraftEntity draftEntity = new Gson().fromJson(dynamicDraft, PublishDraftEntity.class);
                        CcProxy.start2PublishDynamicActivity(ShowWebActivity.this, draftEntity);
                    } else {
                        PermissionUtil.requestAlbum(ShowWebActivity.this);
                    }
                    isFinish = false;
                    break;
                default:
                    isFinish = false;
                    break;
            }
            if (isFinish) {
                finish();
            }
        }

        @JavascriptInterface
        public void shareLink(String url, String msg) {
            runOnUiThread(() -> CcProxy.startShareLink(url, msg));
        }

        @JavascriptInterface
        public void picLink(String url, String msg) {
            runOnUiThread(() -> CcProxy.startSharePic(url, msg));
        }

        @JavascriptInterface
        public void EnteringRoom(int roomid) {
            Log.e("Tagaaaa", "EnteringRoom: " + roomid);
            // Enters the room from the application context with type 1.
            EnterRoomHelper.enterRoom(context, String.valueOf(roomid), 1);
        }

        @JavascriptInterface
        public void helpAndFeedback(String data, String url) {
            // data is parsed as an int and selects the target. For 5, voice recording opens unless
            // the status is 0, which shows the signature is under review, and nothing happens
            // before voice info has loaded; 17 opens url with any app that handles VIEW.
            switch (StringUtil.parseInt(data)) {
                case 3:
                    CcProxy.startSetUserPassword();
                    break;
                case 5:
                    if (mUserVoice != null) {
                        if (StringUtil.parseInt(mUserVoice.getStatus()) != 0) {
                            CcProxy.startRecordVoice("");
                        } else {
                            ToastUtil.showToast("语音签名审核中暂无法编辑");
                        }
                    }
                    break;
                case 6:
                    CcProxy.startCertificationTipsActivity();
                    break;
                case 4:
                    // Same native-or-H5 recharge switch as taskCenterAction, but without a user
                    // id.
                    if (AppMemContext.is_use_h5_recharge == 0) {
                        CcProxy.startUserRechargeActivity("", 0);
                        break;
                    }
                    ShowWebActivity.start(AppMemContext.currentActivity, WebUrls.WEB_PAY_H5, false);
                    break;
                case 15:
                    CcProxy.startVerifiedActivity();
                    break;
                case 14:
                    AppUtils.openQQ(ShowWebActivity.this, url);
                    break;
                case 12:
                    CcProxy.startUserWalletActivity();
                    break;
                case 16:
                    CcProxy.startLogoutActivity();
                    break;
                case 17:
                    Uri uri = Uri.parse(url);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intent);
                    break;
                default:
                    break;
            }
        }

        /**
         * H5调用支付 相关参数
         * @param amount 支付金额
         * @param type 支付方式 wechat/alipay
         * @param params 附加参数
         */
        @JavascriptInterface
        public void h5Pay(String amount, String type, String params) {
            try {
                // An empty amount or type stops with a toast before any request is made.
                if (TextUtils.isEmpty(amount)) {
                    ToastUtil.showToast("金额不能为空");
                    return;
                }
                if (TextUtils.isEmpty(type)) {
                    ToastUtil.showToast("支付方式不能为空");
                    return;
                }
                // 转换支付方式
                int payType = 0;
                // English names are matched case-insensitively and Chinese names exactly; wechat
                // maps to channel 110 and alipay to 100, the order types requestFlowPayInfo uses
                // to pick the SDK. Unlike payFlowPack, a finished payment leaves this page open.
                String methodType = type.toLowerCase();
                if ("wechat".equals(methodType) || "微信".equals(type)) {
                    payType = 110;
                } else if ("alipay".equals(methodType) || "支付宝".equals(type)) {
                    payType = 100;
                } else {
                    ToastUtil.showToast("不支持的支付方式");
                    return;
                }
                // 调用支付逻辑
                LogUtils.e(TAG, "h5Pay: amount=" + amount + ", type=" + type + ", subtype=" + params);
                requestFlowPayInfo(ShowWebActivity.this, amount, String.valueOf(payType), params, new PayCallback() {
                    @Override
                    public void onAlipayCallback() {
                        ToastUtil.showToast("支付完成");
                    }
                    @Override
                    public void onWxPayCallback() {
                        ToastUtil.showToast("支付完成");
                    }
                });
            } catch (Exception e) {
                Log.e(TAG, "h5Pay error: ", e);
                ToastUtil.showToast("支付失败，请重试");
            }
        }

        /**
         * 礼物动效预览
         * @param resource 礼物数据
         */
        @JavascriptInterface
        public void func_previewEffect(String resource) {
            try {
                // An empty string or "{}" is rejected before parsing, as are an unparsable payload
                // and a missing resource type.
                if (TextUtils.isEmpty(resource) || resource.equals("{}")) {
                    ToastUtil.showToast("该资源，暂不支持预览");
                    return;
                }
                ResourceItem resourceItem = ResourceItem.parseFromJson(resource);
                if (resourceItem == null) {
                    ToastUtil.showToast("该资源，暂不支持预览");
                    return;
                }
                String type = "";
                Integer resourceType = resourceItem.getResourceType();
                if (resourceType == null) {
                    ToastUtil.showToast("该资源，暂不支持预览");
                    return;
                }
                // Resource type 2 previews an svga file and 3 an mp4; any other value is only
                // logged.
                switch (resourceType) {
                    case 2:
                        type = "svga";
                        break;
                    case 3:
                        type = "mp4";
                        break;
                    default:
                        Log.w(TAG, "func_previewEffect: unknown resource type: " + resourceType);
                        return;
                }
                // Item type 2 is a ride, looked up in the car folder; every other item is a gift.
                if (resourceItem.getType() == 2) {
                    onPreviewOfRide(resourceItem.getId(), type, carResourcePath);
                } else {
                    onPreviewOfGift(resourceItem.getId(), type, giftResourcePath, resourceType);
                }
            } catch (Exception e) {
                Log.e(TAG, "func_previewEffect error: ", e);
            }
        }

        private void onPreviewOfRide(String giftId, String type, String basePath) {
            // Ride files are named id.type, so ride 15 as mp4 is 15.mp4 in the car folder; when it
            // is missing a reload of that resource is requested and the user is asked to retry.
            // giftId must be a decimal integer, since parseInt otherwise throws into
            // func_previewEffect's catch.
            File carFile = new File(basePath, giftId + "." + type);
            if (!carFile.exists()) {
                ToastUtil.showToast("资源未准备就绪，请稍后再试");
                CcProxy.reloadCarResource(Integer.parseInt(giftId), type, true);
                return;
            }
            // The dialog is shown on the UI thread; an existing dialog is shown again rather than
            // built anew.
            runOnUiThread(() -> {
                if (carPreviewDialog == null) {
                    carPreviewDialog = new CarPreviewDialog.Builder(ShowWebActivity.this);
                }
                carPreviewDialog.startPreview(giftId, type);
                if (carPreviewDialog.getDialog() != null) {
                    carPreviewDialog.getDialog().show();
                } else {
                    carPreviewDialog.show();
                }
            });
        }

        private void onPreviewOfGift(String giftId, String type, String basePath, int resourceType) {
            // Gift files carry an mgift prefix, so gift 15 as mp4 is mgift15.mp4 in the gift
            // folder.
            File giftFile = new File(basePath, "mgift" + giftId + "." + type);
            if (!giftFile.exists()) {
                ToastUtil.showToast("资源未准备就绪，请稍后再试");
                CcProxy.reloadVideoGiftResource(Integer.parseInt(giftId), resourceType);
                return;
            }
            runOnUiThread(() -> {
                if (giftPreviewDialog == null) {
                    giftPreviewDialog = new GiftPreviewDialog.Builder(ShowWebActivity.this);
                }
                giftPreviewDialog.startPreview(giftId, type);
                if (giftPreviewDialog.getDialog() != null) {
                    giftPreviewDialog.getDialog().show();
                } else {
                    giftPreviewDialog.show();
                }
            });
        }

        @JavascriptInterface
        public void recharge() {
            CcProxy.startUserRechargeActivity("", 0);
        }

        @JavascriptInterface
        public void jumpToTaskCenterPage() {
            // Opens the task centre page from the current activity, then closes this one.
            ShowWebActivity.start(AppMemContext.currentActivity, WebUrls.WEBURL_TASK_CENTER_PG, false);
            // 点击后，关闭本页面
            finish();
        }

        @JavascriptInterface
        public void payFlowPack(String amount, String type, String methodType) {
            LogUtils.e("10092", "amount=" + amount + ",type=" + type + ",params=" + methodType);
            // Brackets are stripped, so [a,b] is sent as a,b; methodType must not be null here.
            // Both payment callbacks close the page after a successful payment.
            methodType = methodType.replace("[", "").replace("]", "");
            requestFlowPayInfo(ShowWebActivity.this, amount, type, methodType, new PayCallback() {
                @Override
                public void onAlipayCallback() {
                    ToastUtil.showToast("支付完成");
                    finish();
                }

                @Override
                public void onWxPayCallback() {
                    ToastUtil.showToast("支付完成");
                    finish();
                }
            });
        }

        /**
         * App 调用日历 设置事件提醒
         *
         * @param title          事件名称
         * @param description    事件描述
         * @param startTime      事件开始时间
         * @param endTime        事件结束时间
         * @param advanceMinutes 事件提前提醒分钟数（如果app支持弹窗提醒需要这个字段）
         *                       H5 调用格式 AndroidWebView.calendarReminder('abc','bcd',234245534545,234245634645,10);
         */
        @JavascriptInterface
        public void calendarReminder(String title, String description, long startTime, long endTime, int advanceMinutes) {
            // 判断是否已持有权限
            if (!XXPermissions.isGranted(ShowWebActivity.this, CalendarEventUtils.CALENDAR_PERMISSION)) {
                // Permission is requested only when missing. Full grant creates the event and
                // partial grant only logs; permanent denial offers a dialog whose confirm button
                // opens the app's permission settings, and temporary denial shows a toast.
                XXPermissions.with(ShowWebActivity.this)
                        .permission(CalendarEventUtils.CALENDAR_PERMISSION)
                        .request(new OnPermissionCallback() {
                            @Override
                            public void onGranted(@NonNull List<String> permissions, boolean all) {
                                if (all) { // 正常授予
                                    CalendarEventUtils.onCreateSchedule(context, title, description, startTime, endTime, advanceMinutes);
                                } else { // 部分授予
                                    LogUtils.d(TAG, "获取部分权限成功，但部分权限未正常授予");
                                }
                            }

                            @Override
                            public void onDenied(@NonNull List<String> permissions, boolean never) {
                                if (never) { // 永久拒绝
                                    GeneralDialog generalDialog = new GeneralDialog(ShowWebActivity.this);
                                    generalDialog.setTitle("请开启日历权限");
                                    generalDialog.setContent("请允许声漫时光访问您的日历，以便正常使用事件提醒功能，");
                                    generalDialog.setBtnText("取消", "去设置");
                                    generalDialog.setOnClickListener(new GeneralDialog.OnClickListener() {
                                        @Override
                                        public void onCancel() {
                                            ToastUtil.showToast("事件设置失败，请在授予权限后重试。");
                                        }

                                        @Override
                                        public void onCertification() {
                                            // 如果是被永久拒绝就跳转到应用权限系统设置页面
                                            XXPermissions.startPermissionActivity(context, permissions);
                                        }
                                    }).show();

                                } else { // 暂时拒绝
                                    LogUtils.d(TAG, "获取日历权限失败");
                                    ToastUtil.showToast("事件设置失败，请在授予权限后重试。");
                                }
                            }
                        });
            } else {
                CalendarEventUtils.onCreateSchedule(context, title, description, startTime, endTime, advanceMinutes);
            }
        }

        /**
         * app页面跳转规则
         * @param roomId      指定房间Id
         * @param showType    展示类型
         * @param schemeUrl   跳转地址
         * @param roomType  指定房间类型
         */
        @JavascriptInterface
        public void jumpRoomWebPage(String roomId, int showType, String schemeUrl, int roomType) {
            // roomId must be a decimal integer string, since parseInt throws otherwise. The jump
            // event is posted first, and then the room is entered through func_gotoRoomInfo, which
            // skips empty or "0" ids.
            JumpRoomWebPageEntity jumpRoomWebPageEntity = new JumpRoomWebPageEntity();
            jumpRoomWebPageEntity.setRoomID(Integer.parseInt(roomId));
            jumpRoomWebPageEntity.setShowType(showType);
            jumpRoomWebPageEntity.setUrl(schemeUrl);
            LiveBus.getDefault().absPostEvent(CommEventUtil.EVENT_KEY_JUMP_ROOM_WEB_PAGE, jumpRoomWebPageEntity);
            func_gotoRoomInfo(roomId, roomType);
        }
    }

    /**
     * Exposed to page scripts as window.myFun; like the other bridge, its methods run on a WebView
     * background thread.
     */
    public class GmNewGuideJavascriptInterface {

        @JavascriptInterface
        public void goRecharge() {
            // Shows the native recharge dialog or the H5 pay page, as chosen in showRecharge.
            showRecharge(getSupportFragmentManager(), 1);
        }

        @JavascriptInterface
        public String getNcodeAndTime() {
            // One timestamp feeds both parts, so the page gets the signature together with the
            // time it was made for, joined by ':'; a time of 1000 gives the signature followed by
            // :1000.
            long currentTimeMillis = System.currentTimeMillis() ;
            return HttpCommonParamInterceptor.getSign(currentTimeMillis) + ":" +  currentTimeMillis;
        }

        @JavascriptInterface
        public String getUserData() {
            // User data for the page, serialized to JSON with Gson.
            return new Gson().toJson(H5Utils.makeHtmlInfo(""));
        }

        @JavascriptInterface
        public void commonToast(String content) {
            if (!TextUtils.isEmpty(content)) {
                ToastUtil.showToast(content);
            }
        }

        @JavascriptInterface
        public void setGmNewGuide(String content) {
            AppCnfSpHelper.getInstance().setGmNewGuide(content);
        }

        @JavascriptInterface
        public String getGmNewGuide(String content) {
            return AppCnfSpHelper.getInstance().getGmNewGuide(content);
        }

        @JavascriptInterface
        public void resetBackground() {
            // Posted to the WebView because this bridge method runs off the main thread; the
            // background drawable's alpha is also set to 0.
            mWebView.post(() -> {
                mWebView.setBackgroundColor(Color.TRANSPARENT);
                mWebView.getBackground().setAlpha(0);
            });
        }

        /**
         *
         * @param roomID 房间id，为空时不处理
         * @param roomType  int类型房间类型
         */
        @JavascriptInterface
        public void openTaskLive(String roomID, int roomType) {
            // Empty room ids are ignored; otherwise this page finishes and the room is entered
            // with this activity as the launching context.
            if (!TextUtils.isEmpty(roomID)) {
                finish();
                EnterRoomHelper.enterRoomFormH5(ShowWebActivity.this, String.valueOf(roomID), roomType);
            }
        }

        @JavascriptInterface
        public void goPay() {
            CcProxy.startUserRechargeActivity("", 0);
        }


        /**
         * 去快速充值
         */
        @JavascriptInterface
        public void goQuicklyPay(){
            CcProxy.startUserRechargeActivity("",0);
        }


        @JavascriptInterface
        public void closePage(){
            ShowWebActivity.this.finish();
        }
    }




    /**
     * 获取TAG
     *
     * @return tag
     */
    public String getTag() {
        return tag;
    }

    /**
     * 设置TAG
     *
     * @param tag 设置tag
     */
    public void setTag(String tag) {
        this.tag = tag;
    }

    // 支付宝SDK支付
    public static void startALiPaySDK(Activity activity, String aliPayInfo, String third_pay, PayCallback payCallback) {
        // Alipay SDK payment is delegated to LiveRoomH5ContainerActivity.
        LiveRoomH5ContainerActivity.startALiPaySDK(activity, aliPayInfo, third_pay, payCallback);
    }

    //微信支付
    public static void startWxPay(Context context, OrderData.ParamsBean bean, String third_pay, PayCallback callback) {
        WXPay.init(context, bean.getAppid());//要在支付前调用
        // Error codes 1, 2 and 3 map to the toasts below and other codes show nothing; success
        // reaches only callback.onWxPayCallback, and cancel only shows a toast.
        WXPay.getInstance().doPay(
                bean.getAppid(),
                bean.getPartnerid(),
                bean.getPrepayid(),
                bean.getPackageX(),
                bean.getNoncestr(),
                bean.getTimestamp(),
                bean.getSign(),
                new WXPay.WXPayResultCallBack() {
                    @Override
                    public void onSuccess() {
                        if (null != callback) {
                            callback.onWxPayCallback();
                        }
                    }

                    @Override
                    public void onError(int error_code) {
                        if (error_code == 1) { //  未安装微信或微信版本太低
                            ToastUtil.showToast("未安装微信或微信版本过低");
                        } else if (error_code == 2) { //  参数错误
                            ToastUtil.showToast("参数错误");
                        } else if (error_code == 3) { //  支付失败
                            ToastUtil.showToast("支付失败");
                        }
                    }

                    @Override
                    public void onCancel() {
                        ToastUtil.showToast("支付取消");
                    }
                });
    }

    public static void requestFlowPayInfo(Activity activity, String price, String channel, String third_pay, PayCallback callback) {
        // price and channel are parsed to ints before the flow-pack order request. A null
        // response, a non-OK code or missing data ends in a toast. Order type 100 pays through the
        // Alipay SDK with the signed string from params, 110 through WeChat, and any other type
        // does nothing.
        RequestUtils.getInstance().payFlowPack(StringUtil.parseInt(price), StringUtil.parseInt(channel), "", 0, third_pay, "flow_limit", response -> {
            if (response == null) {
                ToastUtil.showToast("获取购买信息为空");
                return;
            }
            if (!(response.getCode() == HttpConstants.RESP_OK_CODE) || response.getData() == null || null == response.getData()) {
                ToastUtil.showToast(response.getMessage());
                return;
            }
            OrderData data = response.getData();
            String orderId = data.getOrderid();
            if (data.getType() == 100) {
                // After the SDK reports success, the order status report is sent without waiting
                // for its reply; one second later on the main looper, flow info listeners are
                // notified, the user's meal info is refreshed and the caller's callback runs.
                startALiPaySDK(activity, data.getParams().getSign(), data.getThird_pay(), new PayCallback() {
                    @Override
                    public void onAlipayCallback() {
                        //上报 （成功-失败） 状态
                        RequestUtils.getInstance().checkOrderStatus(orderId, new RequestUtils.RequestCallback() {
                            @Override
                            public void callback(BaseResponse response) {
                            }
                        });
                        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                            @Override
                            public void run() {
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
            } else if (data.getType() == 110) {
                // Same completion path as the Alipay branch, ending in the caller's
                // onWxPayCallback.
                startWxPay(activity, data.getParams(), data.getThird_pay(), new PayCallback() {
                    @Override
                    public void onWxPayCallback() {
                        //上报 （成功-失败） 状态
                        RequestUtils.getInstance().checkOrderStatus(orderId, new RequestUtils.RequestCallback() {
                            @Override
                            public void callback(BaseResponse response) {
                            }
                        });
                        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                            @Override
                            public void run() {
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
        });
    }

    /**
     * Each payment path calls only the method matching its channel, so implementers must handle
     * both.
     */
    public interface PayCallback {
        void onAlipayCallback();

        void onWxPayCallback();
    }

    @Override
    public void informH5Img(Uri[] picurl) {
        // The chooser callback is taken and cleared before it is invoked, so a second call cannot
        // answer the same chooser twice; the answer is posted to the UI thread.
        if (mFilePathCallback != null) {
            ValueCallback<Uri[]> callback = mFilePathCallback;
            mFilePathCallback = null;
            runOnUiThread(() -> callback.onReceiveValue(picurl));
        }
        // The page is also told through winOcx.choorsePhotoCallBack, with error as the url on
        // failure, and only the first URI is reported; either way mResumeType returns to 0 so
        // later returns to this screen reload the page again.
        if (picurl == null) {
            Message message = mHandler.obtainMessage();
            message.what = 2;
            message.obj = "error";
            mHandler.sendMessage(message);
            mResumeType = 0;
            return;
        }
        LogUtils.e(TAG, "upImgToQiniu : " + picurl[0]);
        Message message = mHandler.obtainMessage();
        message.what = 2;
        message.obj = picurl[0].toString();
        mHandler.sendMessage(message);
        mResumeType = 0;
    }


    public void showRecharge(final FragmentManager fm, int type) {
        // The native branch needs a signed-in user, since it reads the user id for convert_uid;
        // type is passed as convert_type.
        if (AppMemContext.is_use_h5_recharge == 0) {
            final NoLeakDialogFragment f = CcProxy.getUserRechargeFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("convert_type", type);
            bundle.putString("convert_uid", AppMemContext.getUserEntiry().getUid());
            f.setArguments(bundle);
            f.show(fm, "UserRechargeFragment");
        } else {
            ShowWebActivity.start(AppMemContext.currentActivity, WebUrls.WEB_PAY_H5, false);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // grantResults is scanned up to the first denied entry; an empty array leaves
        // isHaveAllPermissions at its previous value. A full grant restores the saved square draft
        // into the publish screen.
        if (requestCode == 392) {
            //发布动态，相册和相机权限
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    isHaveAllPermissions = false;
                    break;
                } else {
                    isHaveAllPermissions = true;
                }
            }

            if (isHaveAllPermissions) {
                String dynamicDraft = SPUtils.getInstance().getString("square_publish_draft");
                PublishDraftEntity draftEntity = new Gson().fromJson(dynamicDraft, PublishDraftEntity.class);
                CcProxy.start2PublishDynamicActivity(this, draftEntity);
            } else {
                ToastUtil.showToast("请正确设置权限");
            }
        } else if (requestCode == 394) {
            // This branch rechecks album permission itself and, when it is granted, opens the
            // album picker.
            if (PermissionUtil.checkAlbumPermission(this)) {
                boolean isSingle = true;
                selectAlubm(isSingle);
            } else {
                ToastUtil.showToast("请正确设置权限");
            }
        }
    }

    public static void startAliNowPay(Context context, String aliPayInfo, boolean flag) {
        if (context == null || TextUtils.isEmpty(aliPayInfo)) {
            return;
        }

        if (!isAliPayInstalled(context)) {
            ToastUtil.showToast("请先安装支付宝");
            return;
        }

        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);

            // 空格转义
            String processedUrl = aliPayInfo.replace(" ", "%20");

            // 非alipays://及http开头的地址才指定支付宝包名
            if (!processedUrl.startsWith("alipays://") && !processedUrl.startsWith("http")) {
                intent.setPackage("com.eg.android.AlipayGphone");
            }

            intent.setData(Uri.parse(processedUrl));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            // 检查是否有可处理的应用
            if (intent.resolveActivity(context.getPackageManager()) != null) {
                context.startActivity(intent);
            } else {
                ToastUtil.showToast("无法调起支付");
            }
        } catch (Exception e) {
            LogUtils.e(TAG, "调起支付失败: " + e.getMessage());
            ToastUtil.showToast("调起支付失败");
        }
    }

    public static void startWxNowPay(Context context, String aliPayInfo, boolean flag) {
        // Opens the given link with whichever app handles it; when none does, the WeChat entry in
        // the app market opens, and without a market the WeChat mobile web site. Any exception
        // ends in a short toast.
        try {
            // 核心跳转逻辑
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(aliPayInfo));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            PackageManager pm = context.getPackageManager();

            // 首先检查是否有应用能处理该协议
            if (intent.resolveActivity(pm) != null) {
                context.startActivity(intent);
            } else {
                // 检查应用市场是否可用
                if (isMarketAvailable(pm)) {
                    Intent marketIntent = new Intent(Intent.ACTION_VIEW);
                    marketIntent.setData(Uri.parse("market://details?id=com.tencent.mm"));
                    marketIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(marketIntent);
                } else {
                    // 最后的备选方案：打开微信官网
                    Intent webIntent = new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://weixin.qq.com/m"));
                    webIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(webIntent);
                }
            }
        } catch (Exception e) {
            LogUtils.e(TAG, "WeChat pay redirect failed", e);
            Toast.makeText(context, "跳转微信失败，请手动打开微信", Toast.LENGTH_SHORT).show();
        }
    }

    // 检查市场应用是否可用
    public static boolean isMarketAvailable(PackageManager packageManager) {
        Intent marketIntent = new Intent(Intent.ACTION_VIEW);
        marketIntent.setData(Uri.parse("market://details?id=com.tencent.mm"));
        ComponentName componentName = marketIntent.resolveActivity(packageManager);
        return componentName != null;
    }

    public static boolean isAliPayInstalled(Context context) {
        boolean flag = false;
        try {
            // Flags 0 asks only for basic package info; a missing package throws and leaves the
            // result false.
            if (context.getPackageManager().getPackageInfo("com.eg.android.AlipayGphone", 0) != null) {
                flag = true;
            }
        } catch (PackageManager.NameNotFoundException e) {
            // 未安装支付宝
        }
        return flag;
    }

    public static void start(Context context, String web_url, boolean isShowTop) {
        // A null context or empty URL starts nothing. FLAG_ACTIVITY_NEW_TASK is added for
        // non-activity contexts, which Android requires when starting an activity from outside an
        // activity.
        if (context != null && !TextUtils.isEmpty(web_url)) {
            Intent intent = new Intent(context, ShowWebActivity.class);
            intent.putExtra(WEB_URL, web_url);
            intent.putExtra(WEB_SHOWTOP, isShowTop);
            intent.putExtra(WEB_ISDIALOG, false);
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }
    }

    /**
     * 启动以Activity
     *
     * @param context       context
     * @param webUrl        网页url
     * @param webUrlParams, url参数
     * @param isShowTop     是否显示标题头
     */
    public static void start(Context context, String webUrl, String webUrlParams, boolean isShowTop) {
        // Same as the three-argument start, plus URL params that initWeb appends with '&'.
        if (context != null && !TextUtils.isEmpty(webUrl)) {
            Intent intent = new Intent(context, ShowWebActivity.class);
            intent.putExtra(WEB_URL, webUrl);
            intent.putExtra(WEB_URL_PARAMS, webUrlParams);
            intent.putExtra(WEB_SHOWTOP, isShowTop);
            intent.putExtra(WEB_ISDIALOG, false);
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }
    }

    /**
     * 启动以Activity
     *
     * @param context       context
     * @param rid           房间id
     * @param webUrl        网页url
     * @param webUrlParams, url参数
     * @param isShowTop     是否显示标题头
     */
    public static void start(Context context, int rid, String webUrl, String webUrlParams, boolean isShowTop) {
        // Also passes the room id that the page receives in its getUserInfo call.
        if (context != null && !TextUtils.isEmpty(webUrl)) {
            Intent intent = new Intent(context, ShowWebActivity.class);
            intent.putExtra(WEB_URL, webUrl);
            intent.putExtra(WEB_URL_PARAMS, webUrlParams);
            intent.putExtra(CHAT_ROOM_ID, rid);
            intent.putExtra(WEB_SHOWTOP, isShowTop);
            intent.putExtra(WEB_ISDIALOG, false);
            intent.putExtra(WEB_ISDIALOG, false);
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }
    }

    /**
     * @param context context
     * @param rid     房间id
     * @param weburl  网页url
     */
    public static void startDia(Context context, int rid, String weburl) {
        // Starts in dialog mode with no top bar and a full-size transparent WebView; a failed load
        // finishes it in onLoadFinish.
        if (context != null && !TextUtils.isEmpty(weburl)) {
            Intent intent = new Intent(context, ShowWebActivity.class);
            intent.putExtra(WEB_URL, weburl);
            intent.putExtra(CHAT_ROOM_ID, rid);
            intent.putExtra(WEB_SHOWTOP, false);
            intent.putExtra(WEB_ISDIALOG, true);
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }
    }

    /**
     * 以弹窗形式启动，设置网页顶部边距
     *
     * @param context context
     * @param weburl  网页url
     * @param top     顶部边距
     */
    public static void startDialogWithTopMargin(Context context, String weburl, int top) {
        // No null or empty checks here, unlike start; top is a pixel margin applied in initWeb,
        // and a positive value also skips the status bar height query.
        Intent intent = new Intent(context, ShowWebActivity.class);
        intent.putExtra(WEB_URL, weburl);
        intent.putExtra(WEB_SHOWTOP, false);
        intent.putExtra(WEB_ISDIALOG, true);
        intent.putExtra(WEB_SHOWTOP, false);
        intent.putExtra(WEB_MARGINTOP, top);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * @param context context
     * @param weburl  网页url
     * @param bottom  网页高度
     */
    public static void startBottomDialog(Context context, String weburl, int bottom) {
        // bottom is the WebView height in pixels, pinned to the bottom of the screen by initWeb;
        // the status bar height query is still added because marginTop is 0.
        Intent intent = new Intent(context, ShowWebActivity.class);
        intent.putExtra(WEB_URL, weburl);
        intent.putExtra(WEB_SHOWTOP, false);
        intent.putExtra(WEB_ISDIALOG, true);
        intent.putExtra(WEB_SHOWTOP, false);
        intent.putExtra(WEB_HEIGHT_BOTTOM, bottom);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }


    @Override
    public void onBackPressed() {
        // The back key reaches this only when the page has no history left, since onKeyDown
        // consumes it otherwise.
        super.onBackPressed();
        finish();
    }

    private boolean isHaveAllPermissions = true;
    /**
     * Voice signature info from the view model; null until loaded, which gates voice recording in
     * the bridges.
     */
    private UserInfoVoiceEntity mUserVoice;

    /**
     * Preview dialogs are dismissed when the screen is paused, so they are not left open behind
     * another screen.
     */
    @Override
    protected void onPause() {
        super.onPause();
        // 页面暂停时关闭礼物、座驾预览弹窗
        if (giftPreviewDialog != null && giftPreviewDialog.getDialog() != null && giftPreviewDialog.getDialog().isShowing()) {
            giftPreviewDialog.getDialog().dismiss();
        }
        if (null != carPreviewDialog && carPreviewDialog.getDialog() != null && carPreviewDialog.getDialog().isShowing()) {
            carPreviewDialog.getDialog().dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        // Preview video views are released and the builders nulled; the bridge preview methods
        // rebuild them if called later.
        if (giftPreviewDialog != null) {
            giftPreviewDialog.releaseVideoView();
            giftPreviewDialog = null;
        }

        if (carPreviewDialog != null) {
            carPreviewDialog.releaseVideoView();
            carPreviewDialog = null;
        }
        ActivityTagUtil.onDestroy(this);
        // The WebView is blanked, stopped and stripped of JavaScript, history, cache, child views
        // and clients before destroy; nulling the field then makes the null checks in mHandler and
        // the task-finish observer skip later calls.
        if (mWebView != null) {
            mWebView.loadUrl("about:blank");
            mWebView.stopLoading();
            mWebView.getSettings().setJavaScriptEnabled(false);
            mWebView.clearHistory();
            mWebView.clearCache(true);
            mWebView.removeAllViewsInLayout();
            mWebView.removeAllViews();
            mWebView.setWebChromeClient(null);
            mWebView.setWebViewClient(null);
            mWebView.destroy();
            mWebView = null;
        }
        super.onDestroy();

    }

    @Override
    public void onLoadError(){
        loadErrored = true;
    }
    @Override
    public void onLoadStart() {
        ivLoading.setVisibility(View.VISIBLE);
        // Spins the loading icon one full turn every 800 ms, repeating until onLoadFinish clears
        // it.
        objectAnimator = ObjectAnimator.ofFloat(ivLoading, "rotation", 360f);
        objectAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        objectAnimator.setRepeatMode(ObjectAnimator.RESTART);
        objectAnimator.setInterpolator(new LinearInterpolator());
        objectAnimator.setDuration(800);
        objectAnimator.start();
        flLoading.setVisibility(View.VISIBLE);
    }

    @Override
    public void onLoadFinish() {
        // A failed load hides the web area; without a top bar the title bar and spacer come back
        // so the user still has back and close buttons, and a dialog-mode page is finished.
        mProgressBar.setVisibility(View.GONE);
        ivLoading.clearAnimation();
        ivLoading.setVisibility(View.GONE);
        objectAnimator = null;
        flLoading.setVisibility(View.GONE);
        if (loadErrored){
            mFlWeb.setVisibility(View.GONE);
        }else {
            mFlWeb.setVisibility(View.VISIBLE);
        }
        if (!showTopBar) {
            if (loadErrored){
                rlTop.setVisibility(View.VISIBLE);
                viewTop.setVisibility(View.VISIBLE);
            }else {
                rlTop.setVisibility(View.GONE);
                viewTop.setVisibility(View.GONE);
            }
            // Status bar mode follows the final URL: dark for wealthSystem pages and light for
            // every other page.
            if (mWebUrl.contains("wealthSystem")) {
                StatusBarUtil.setDarkMode(this);
            } else if (mWebUrl.contains("charmSystem")) {
                StatusBarUtil.setLightMode(this);
            } else {
                StatusBarUtil.setLightMode(this);
            }
        }

        if (isDialog && loadErrored){
            finish();
        }
    }

    @Override
    public void hindProgressBar() {
        mProgressBar.setVisibility(View.GONE);
    }

    /**
     * 更新加载进度
     */
    @Override
    public void startProgress(int newProgress) {
        // The bar shows while loading and hides itself at 100.
        mProgressBar.setVisibility(View.VISIBLE);
        mProgressBar.setProgress(newProgress);
        if (newProgress == 100) {
            mProgressBar.setVisibility(View.GONE);
        }

    }

    @SuppressLint("ClipboardManager")
    private void copyValue(String id) {
        // The toast appears only when the clipboard service was found.
        ClipboardManager cm = (ClipboardManager) this
                .getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData mClipData = ClipData
                .newPlainText("Label", id);
        if (null != cm) {
            cm.setPrimaryClip(mClipData);
            ToastUtil.showToast("复制成功");
        }
    }

    /**
     * Returns the media store DATA path when the query finds a row, otherwise the URI's own path.
     */
    private String getRealPathFromUri(Uri uri) {
        String path = null;
        String[] filePathColumn = {MediaStore.Images.Media.DATA};
        try (Cursor cursor = getContentResolver().query(uri, filePathColumn, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int columnIndex = cursor.getColumnIndexOrThrow(filePathColumn[0]);
                path = cursor.getString(columnIndex);
            }
        }
        if (null == path) {
            path = uri.getPath();
        }
        return path;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first walks the WebView history; only on its first page does the key reach the
        // activity, which then finishes.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mWebView != null && mWebView.canGoBack()) {
                LogUtils.i("onkeydown url:" + mWebView.getUrl());
                mWebView.goBack();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

}
