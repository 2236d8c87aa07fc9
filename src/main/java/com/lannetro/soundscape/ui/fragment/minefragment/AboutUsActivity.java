/*
 * Shows the about page: the app version, links that open agreement and policy pages in
 * ShowWebActivity or licence screens, an update check, two log-upload actions and an
 * account-cancellation entry. The update check sends a request tagged with
 * CHECK_UPDATA_VERSION_ABOUT, and its answer comes back through a LiveBus subscription set up in
 * dataObserver. A log upload first collects the matching files under the app's external data
 * directory into a path list plus comma-joined names and suffixes, then hands all three to
 * QiNiuUploadManager. The IM log is zipped on a worker thread first, and the zip path is passed
 * back to the main thread through handler. A loading dialog stays up from the click until the
 * upload or the check reports back.
 */
package com.lannetro.soundscape.ui.fragment.minefragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ZipUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.lannetro.soundscape.R;
import com.lannetro.soundscape.app.base.AbstractCommonViewActivity;
import com.lannetro.soundscape.app.base.AppMemContext;
import com.lannetro.soundscape.app.qny.QiNiuUploadManager;
import com.lannetro.soundscape.app.vm.SettingViewModel;
import com.lannetro.soundscape.app.web.ShowWebActivity;
import com.lannetro.soundscape.app.web.WebUrls;
import com.lannetro.soundscape.data.entity.AppInfoEntity;
import com.lannetro.soundscape.dialog.LoadDialog;
import com.lannetro.soundscape.dialog.LoadingDialog;
import com.lannetro.soundscape.dialog.ToastUtil;
import com.lannetro.soundscape.dialog.UpdateAppDialog;
import com.lannetro.soundscape.event.LiveBus;
import com.lannetro.soundscape.ui.fragment.minefragment.cancelltionactivity.CancellationActivity;
import com.lannetro.soundscape.utils.FileUtils;
import com.lannetro.soundscape.utils.StringUtil;
import com.lannetro.soundscape.utils.ThreadPoolWrap;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.RejectedExecutionException;

/**
 * 类说明：关于我们界面
 */
public class AboutUsActivity extends AbstractCommonViewActivity<SettingViewModel> implements View.OnClickListener {

    private TextView txtVersions;
    private TextView tvLicence, tvAnchorStandard, tvUserStandard;
    private TextView mTvUserAgreement;//用户协议
    private TextView mTvAnchorManagement;//主播管理
    private TextView mTvUserManagement;//用户管理
    private TextView mTvAboutUpdate;//检查更新
    private View mVleft;
    private TextView mUploadBtn;
    private TextView mUploadIMLogBtn;
    private TextView account_cancellation;
    /**
     * Main-thread handler used only to delay the update check by 500 ms after the loading dialog
     * appears; its pending callbacks are dropped in onDestroy.
     */
    private final Handler mHandler = new Handler();
    /**
     * Message code telling handler that msg.obj holds the path of a finished IM log zip that is
     * ready to upload.
     */
    private static final int MSG_UP_IMLOG = 0x01;

    /**
     * Used both as the tag passed to checkUpdate and as the LiveBus key subscribed in
     * dataObserver, so the two must stay equal for the result to reach this screen.
     */
    private String CHECK_UPDATA_VERSION_ABOUT = "check_updata_version_about";


    private int logoClickCount = 0;
    private long logoLastClickTime = 0;
    /**
     * Together with COUNTS: four logo taps count as one rapid series in continuousClick when the
     * first of them falls within 2000 ms of the latest.
     */
    final static long DURATION = 2000;//默认时长：2s
    final static int COUNTS = 4;//默认点击次数:4次


    @Override
    public int getLayoutId() {
        return R.layout.my_activity_about_us;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        initView();
        initData();
    }

    private void initView() {
        tvAnchorStandard = findViewById(R.id.tv_anchor_standard);
        tvAnchorStandard.setOnClickListener(this);
        tvUserStandard = findViewById(R.id.tv_user_standard);
        tvUserStandard.setOnClickListener(this);
        txtVersions = findViewById(R.id.txt_versions);
        txtVersions.setText("V" + AppUtils.getAppVersionName());
        tvLicence = findViewById(R.id.tv_user_licence);
        tvLicence.setOnClickListener(this);
        mTvUserAgreement = findViewById(R.id.tv_user_agreement);
        mTvAnchorManagement = findViewById(R.id.tv_anchor_management);
        mTvUserManagement = findViewById(R.id.tv_user_management);
        mTvAboutUpdate = findViewById(R.id.tv_about_update);
        mVleft = findViewById(R.id.iv_fqbar_left_btn);
        mUploadBtn = findViewById(R.id.tv_upload_voice_log);
        mUploadBtn.setOnClickListener(this);
        mUploadIMLogBtn = findViewById(R.id.tv_upload_im_log);
        // Shows the dialog first, then requests the check 500 ms later; only the LiveBus observer
        // in dataObserver closes the dialog, on either outcome.
        mTvAboutUpdate.setOnClickListener(v -> {
            LoadingDialog.showDialog(AboutUsActivity.this,"正在检测更新");
            mHandler.postDelayed(()->{
                mViewModel.checkUpdate(CHECK_UPDATA_VERSION_ABOUT);
            },500);
        });
        account_cancellation = findViewById(R.id.account_cancellation);
        account_cancellation.setOnClickListener(this);
        mUploadIMLogBtn.setOnClickListener(this);
        mTvUserAgreement.setOnClickListener(this);
        mTvAnchorManagement.setOnClickListener(this);
        mTvUserManagement.setOnClickListener(this);
        findViewById(R.id.tv_license).setOnClickListener(this);
        findViewById(R.id.iv_logo).setOnClickListener(this);
        mVleft.setOnClickListener(this);

        findViewById(R.id.tv_user_privacy_statement).setOnClickListener(this);
    }

    private void initData(){

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_user_agreement){
            ShowWebActivity.start(this, WebUrls.WEB_USER_AGREEMENT, false);
        } else if (v.getId() == R.id.tv_anchor_standard){
            ShowWebActivity.start(this, WebUrls.WEB_HOST_ADMIN, false);
        } else if (v.getId() == R.id.tv_user_standard){
            ShowWebActivity.start(this, WebUrls.WEB_USER_MANAGEMENT, false);
        } else if (v.getId() == R.id.tv_user_privacy_statement){
            ShowWebActivity.start(this, WebUrls.WEB_USER_PRIVACE, false);
        } else if (R.id.iv_fqbar_left_btn == v.getId()) {
            finish();
        } else if (R.id.tv_user_licence == v.getId()) {
            LicenceInfoActivity.open(this);
        } else if (R.id.tv_license == v.getId()) {
            LicenseActivity.open(this);
        } else if (R.id.iv_logo == v.getId()) {
            continuousClick(COUNTS, DURATION);
        } else if (R.id.tv_upload_voice_log == v.getId()) {
            // Skips the upload when the activity is going away, so no dialog is shown over a
            // closing window.
            if (isFinishing() || isDestroyed() || getWindow() == null) {
                return;
            }
            LoadDialog.show(this, "正在上传...", R.color.color_half_transparent);
            // This directory is searched recursively, and only files whose full path contains
            // "agora" are collected; the directory is not deleted after the upload.
            String voiceFilePath = "/storage/emulated/0/Android/data/" + AppMemContext.mAppContext.getPackageName();
            uploadLogFile(voiceFilePath, "agora",false);
        } else if (R.id.tv_upload_im_log == v.getId()) {
            if (isFinishing() || isDestroyed() || getWindow() == null) {
                return;
            }
            LoadDialog.show(this, "正在上传...", R.color.color_half_transparent);
            try {
                // Zipping runs on the pool. The result goes back to the main thread, as a
                // MSG_UP_IMLOG message on success or as a posted onUploadFailed otherwise, because
                // the dialog and the toasts are handled there.
                ThreadPoolWrap.getThreadPool().executeTask(new Runnable() {
                    @Override
                    public void run() {
                        String logDir = "/storage/emulated/0/Android/data/" + AppMemContext.mAppContext.getPackageName()
                                + "/files/log/tencent/imsdk/";
                        String desPath = "/storage/emulated/0/Android/data/" + AppMemContext.mAppContext.getPackageName()
                                + "/files/log/Imxlog.zip";
                        try {
                            if (ZipUtils.zipFile(logDir, desPath)) {
                                Message msg = handler.obtainMessage();
                                msg.what = MSG_UP_IMLOG;
                                msg.obj = desPath;
                                handler.sendMessage(msg);
                            } else {
                                handler.post(() -> onUploadFailed());
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                            LogUtils.e("FileDir", "IOException = " + e.toString());
                            handler.post(() -> onUploadFailed());
                        }
                    }
                });

            } catch (RejectedExecutionException r) {
                // When the pool refuses the task, the same zip and hand-off run on the main thread
                // after 500 ms, which is why a failure here calls onUploadFailed directly.
                new Handler(Looper.getMainLooper()).postDelayed(() -> {
                    String logDir = "/storage/emulated/0/Android/data/" + AppMemContext.mAppContext.getPackageName()
                            + "/files/log/tencent/imsdk/";
                    String desPath = "/storage/emulated/0/Android/data/" + AppMemContext.mAppContext.getPackageName()
                            + "/files/log/Imxlog.zip";
                    try {
                        if (ZipUtils.zipFile(logDir, desPath)) {
                            Message msg = handler.obtainMessage();
                            msg.what = MSG_UP_IMLOG;
                            msg.obj = desPath;
                            handler.sendMessage(msg);
                        } else {
                            onUploadFailed();
                        }

                    } catch (IOException e) {

                        LogUtils.e("FileDir", "IOException = " + e.toString());
                        onUploadFailed();
                    }
                }, 500);
            }
        } else if (R.id.account_cancellation == v.getId()) {//注销账户
            // user_status 3 and 2 only show a toast, 0 and 1 open CancellationActivity, and any
            // other value does nothing.
            if (AppMemContext.getUserEntiry().getUser_status() == 3) {
                ToastUtil.showToast("已注销成功");
            }
            if (AppMemContext.getUserEntiry().getUser_status() == 2) {
                ToastUtil.showToast("已提交注销申请");
            }
            if (AppMemContext.getUserEntiry().getUser_status() == 1 || AppMemContext.getUserEntiry().getUser_status() == 0) {
                startActivity(new Intent(this, CancellationActivity.class));
            }
        }
    }

    /**
     * 按后缀类型搜索查找文件，并将文件路径存入List中
     *
     * @param dir
     * @param fileList
     */
    private void searchFile2ListBySuffixType(File dir, List<String> fileList,
                                             StringBuffer names, StringBuffer suffix, String folder) {
        // Walks dir depth first; a missing path adds nothing. For each file whose absolute path
        // contains folder and whose name has at least one dot, the full path goes into fileList.
        // The text before the first dot goes into names and the text between the first and second
        // dots goes into suffix, each followed by a comma, so all three stay in the same order.
        // Example: x.log.1 gives name x and suffix log, and a name with no dot is skipped.
        if (dir.exists()) {
            if (dir.isDirectory()) {// 判断是文件还是文件夹
                File[] files = dir.listFiles();// 获取文件夹下的所有文件
                for (int i = 0; i < files.length; i++) {
                    searchFile2ListBySuffixType(files[i], fileList, names, suffix, folder);
                }
            } else {
                if (dir.getAbsolutePath().contains(folder)) {
                    String[] fileNames = dir.getName().split("\\.");
                    if (fileNames.length > 1) {
                        fileList.add(dir.getAbsolutePath());
                        LogUtils.e("FileDir", "real file name  = " + fileNames[0]);
                        names.append(fileNames[0]);
                        names.append(",");
                        suffix.append(fileNames[1]);
                        suffix.append(",");
                    }

                }
            }

        }

    }


    @SuppressLint("HandlerLeak")
    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_UP_IMLOG:
                    String zipFile = (String) msg.obj;
                    // The zip path itself is the search root. It is a single file whose path
                    // contains "zip", so the search yields just that file, and it is deleted once
                    // every upload has succeeded.
                    uploadLogFile(zipFile,"zip", true);
                    break;
            }
        }
    };

    /**
     * Collects the files to send and stops with an empty-result toast when nothing matched;
     * otherwise it uploads them all in one call to QiNiuUploadManager. When isNeedDelFile is set,
     * basePath is deleted after full success.
     */
    private void uploadLogFile(String basePath,String folderName, boolean isNeedDelFile) {
        AppMemContext.mAppContext.getApplicationContext().getFilesDir();
        File fileDir = new File(basePath);
        List<String> filesList = new ArrayList<>();
        StringBuffer nameSb = new StringBuffer();
        StringBuffer suffixSb = new StringBuffer();
        if (fileDir.exists()) {
            searchFile2ListBySuffixType(fileDir, filesList, nameSb, suffixSb,folderName);
        }
        LogUtils.e("FileDir", "file size = " + filesList.size() + "nameSb = " + nameSb.toString() + " suffixSb = " + suffixSb.toString());

        // An empty list means no file matched, so the dialog is closed here instead of waiting for
        // an upload callback.
        if (filesList.size() == 0 || nameSb.length() == 0) {
            LoadDialog.dismiss();
            ToastUtil.showToast(R.string.tips_upload_null);
            return;
        }

        // Each matched file appended a comma to both buffers, so each ends in one here; for
        // example "a,b," becomes "a,b" and "log,txt," becomes "log,txt".
        nameSb.deleteCharAt(nameSb.length() - 1);
        suffixSb.deleteCharAt(suffixSb.length() - 1);
        LogUtils.e("FileDir", "nameSb = " + nameSb.toString() + " suffixSb = " + suffixSb.toString());
        QiNiuUploadManager qiNiuUploadManager = QiNiuUploadManager.getInstance();
        qiNiuUploadManager.uploadLogFile(nameSb.toString(), suffixSb.toString(), filesList,
                new QiNiuUploadManager.IUploadResultListener() {
                    // Counts successes for this call only. The success toast, dialog dismissal and
                    // optional deletion happen only once every file in filesList has reported
                    // success. A failure dismisses the dialog and shows a failure toast.
                    private int successCount = 0;

                    @Override
                    public void uploadResult(boolean flag,int position) {
                        if (flag) {
                            successCount++;
                            if (successCount == filesList.size()) {
                                ToastUtil.showToast("上传成功！");
                                LoadDialog.dismiss();
                                LogUtils.e("FileDir","real success = "+flag);
                                if (isNeedDelFile) {
                                    FileUtils.deleteFile(basePath);
                                }

                            }
                        } else {
                            onUploadFailed();
                        }
                        LogUtils.e("FileDir", "flag = " + flag);

                    }
                });
    }


    /**
     * Closes the loading dialog and shows a failure toast; it is shared by the zip errors and by
     * failed upload results.
     */
    private void onUploadFailed() {
        LoadDialog.dismiss();
        ToastUtil.showToast("上传失败");
    }

    @Override
    protected void dataObserver() {
        super.dataObserver();
        LiveBus.getDefault().subscribe(CHECK_UPDATA_VERSION_ABOUT, AppInfoEntity.class).observe(this, new Observer<AppInfoEntity>() {
            @Override
            public void onChanged(AppInfoEntity appInfoEntity) {
                // Shows the update dialog only for a non-null result whose is_show_update is not
                // "0" and whose parsed version_code is above the installed code, for example 105
                // against an installed 104. A null result or an equal code falls to the else
                // branch, which tells the user the app is current.
                if (appInfoEntity != null && !TextUtils.equals(appInfoEntity.getIs_show_update(), "0") && StringUtil.parseInt(appInfoEntity.getVersion_code()) > AppUtils.getAppVersionCode()) {
                    LoadingDialog.dismissDialog();
                    UpdateAppDialog updateAppDialog = new UpdateAppDialog(AboutUsActivity.this, appInfoEntity, AppMemContext.mApp);
                    updateAppDialog.show();
                } else {
                    LoadingDialog.dismissDialog();
                    ToastUtil.showToast("已是最新版本");
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ThreadPoolWrap threadPool = ThreadPoolWrap.getThreadPool();
        threadPool.shutdown();
        // Drops queued zip results and the delayed update check so neither reaches this activity
        // after it is gone; the dialog is closed for the same reason.
        handler.removeCallbacksAndMessages(null);
        mHandler.removeCallbacksAndMessages(null);
        LoadDialog.dismiss();
    }

    /**
     * Holds the last COUNTS logo tap times in uptime milliseconds, oldest first; the slots stay
     * zero until enough taps arrive.
     */
    long[] mHits = new long[COUNTS];

    /**
     * Shifts the times left, stores the current time in the last slot, and replaces the array with
     * a fresh one of size count when the oldest stored tap is within time of now. Example with
     * 2000 ms: taps at 0, 500, 1000 and 1500 ms leave the oldest at 0, which is within 2000 of
     * 1500, so the series resets. Taps 1000 ms apart never reset, because the oldest is then 3000
     * ms back.
     */
    private void continuousClick(int count, long time) {
        System.arraycopy(mHits, 1, mHits, 0, mHits.length - 1);
        mHits[mHits.length - 1] = SystemClock.uptimeMillis();
        if (mHits[0] >= (SystemClock.uptimeMillis() - time)) {
            mHits = new long[count];
        }

    }

    @Override
    protected void initStatusBar() {
        super.initStatusBar();
        // The status bar is white, so dark icons are requested to keep them visible.
        ImmersionBar.with(this).statusBarColor("#FFFFFF")
                .statusBarDarkFont(true)
                .init();
    }

}
