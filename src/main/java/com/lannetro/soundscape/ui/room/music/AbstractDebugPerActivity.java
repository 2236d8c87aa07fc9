/*
 * Gates a subclass behind three runtime permissions (phone state, read and write external storage)
 * using EasyPermissions. initViews starts the check, and the abstract onAppMustPerGranted runs
 * once all three are held. A denied request is asked again, or, if some permission is permanently
 * denied, the app settings dialog is shown instead. Coming back from settings re-checks, and the
 * activity finishes if anything is still missing. Declining the rationale sets isFinish, which
 * stops further prompts and closes the activity.
 */
package com.lannetro.soundscape.ui.room.music;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.LogUtils;
import com.lannetro.soundscape.R;
import com.lannetro.soundscape.app.base.BaseActivity;
import com.lannetro.soundscape.dialog.ToastUtil;

import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

public abstract class AbstractDebugPerActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks, EasyPermissions.RationaleCallbacks {

    public static final int MUST_PERMISSION_GRANTED = 120;
    private static final String[] PER_LIST = {Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * Set only when the user declines the rationale; once true, onPermissionsDenied neither asks
     * again nor opens settings, since the activity is already finishing.
     */
    private boolean isFinish = false;
    @Override
    public void initViews(Bundle savedInstanceState) {
        appPermissionTask();
    }

    /**
     * EasyPermissions calls this method again after a request with code 120 is fully granted, so a
     * grant at the system dialog reaches onAppMustPerGranted through the hasPermissions branch
     * even though onPermissionsGranted does nothing.
     */
    @AfterPermissionGranted(MUST_PERMISSION_GRANTED)
    public void appPermissionTask() {
        LogUtils.e("appPermissionTask");
        if (checkAppMustPermisson()) {
            sendPassCheckPer();
        } else {
            EasyPermissions.requestPermissions(this, this.getString(R.string.tips_access_permisson), MUST_PERMISSION_GRANTED, PER_LIST);
        }
    }

    private void sendPassCheckPer() {
        LogUtils.e("sendPassCheckPer");
        onAppMustPerGranted();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils.e("onActivityResult");
        // Only the result from the settings screen opened by AppSettingsDialog is handled; other
        // request codes go only to the superclass.
        if (requestCode == AppSettingsDialog.DEFAULT_SETTINGS_REQ_CODE) {
            if (checkAppMustPermisson()) {
                sendPassCheckPer();
            } else {
                finish();
                ToastUtil.showToast( R.string.tips_no_permisson);
            }

        }
    }

    public boolean checkAppMustPermisson() {
        LogUtils.e("---checkAppMustPermisson-----");

        return EasyPermissions.hasPermissions(this, PER_LIST);
    }

    public abstract void onAppMustPerGranted();

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        LogUtils.e("request  code =" + requestCode);

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the system result to EasyPermissions, which dispatches to onPermissionsGranted or
        // onPermissionsDenied on this activity and runs the annotated method on a full grant.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        LogUtils.e("onPermissionsDenied " + requestCode);

        // A permanently denied permission can no longer raise the system dialog, so the user is
        // sent to app settings and the outcome returns through onActivityResult; otherwise the
        // request repeats until granted or the rationale is declined.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms) && !isFinish) {
            new AppSettingsDialog.Builder(this)
                    .setTitle("权限申请")
                    .setRationale("为保证当前应用的正常运行，请到设置-应用权限中打开应用所需的【存储及设备信息】权限")
                    .build()
                    .show();
        } else if (!isFinish) {
            appPermissionTask();
        }

    }

    @Override
    public void onRationaleAccepted(int requestCode) {

    }

    @Override
    public void onRationaleDenied(int requestCode) {
        if (requestCode == MUST_PERMISSION_GRANTED){
            isFinish = true;
            finish();
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.common_per_activity;
    }
}
