/*
 * Base activity that runs a permission check through EasyPermissions when its views are
 * initialised. appPermissionTask either shows a confirmation dialog that then requests the
 * subclass's getPerList, or calls onPerGranted at once. Request results are passed to
 * EasyPermissions, which re-runs the annotated appPermissionTask on a full grant, or calls
 * onPermissionsDenied or onRationaleDenied otherwise. When isMustPer is true and a permission is
 * permanently denied, the system settings dialog is opened. On return, onActivityResult either
 * proceeds or finishes the screen.
 */
package com.lannetro.soundscape.app.base;

import android.content.Intent;
import android.os.Bundle;

import com.lannetro.soundscape.R;
import com.lannetro.soundscape.app.bases.AbsViewModel;
import com.lannetro.soundscape.dialog.GeneralDialog;
import com.lannetro.soundscape.dialog.ToastUtil;

import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

public abstract class AbstractAccessPerActivity<T extends AbsViewModel<?>> extends AbsLifecycleActivity<T> implements EasyPermissions.PermissionCallbacks, EasyPermissions.RationaleCallbacks {

    public abstract void onPerGranted();

    public abstract String[] getPerList();

    private static final int MUST_PERMISSION_GRANTED = 120;

    /**
     * Set only when onRationaleDenied finishes the activity, so a later denial callback does not
     * open the settings dialog on a closing screen.
     */
    private boolean isFinish = false;

    /**
     * When true, the next appPermissionTask call shows the request dialog even if every permission
     * is already held, then clears itself so it applies once.
     */
    public boolean isFirstEnterMustPer = false;

    /**
     * Defaults to optional permissions: appPermissionTask then calls onPerGranted without asking
     * even when some are missing, and no denial closes the activity.
     */
    public boolean isMustPer() {
        return false;
    }

    /**
     * Subclasses returning false must call appPermissionTask themselves; otherwise initViews
     * starts the check.
     */
    public boolean isAutoCheckPer() {
        return true;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        if (isAutoCheckPer()) {
            appPermissionTask();
        }
    }

    /**
     * 权限申请
     */
    @AfterPermissionGranted(MUST_PERMISSION_GRANTED)
    public void appPermissionTask() {
        // Example: with mandatory permissions and one missing, the dialog appears; with optional
        // permissions and one missing, onPerGranted runs directly. Cancelling the dialog does
        // nothing, so no grant callback follows.
        if ((!checkAppMustPermisson() && isMustPer()) || isFirstEnterMustPer) {
            isFirstEnterMustPer = false;
            new GeneralDialog(this).setTitle("权限申请")
                    .setContent(getString(R.string.tips_access_permisson))
                    .setBtnText("取消", "好的")
                    .setOnClickListener(new GeneralDialog.OnClickListener() {
                        @Override
                        public void onCertification() {
                            EasyPermissions.requestPermissions(AbstractAccessPerActivity.this,
                                    getString(R.string.tips_access_permisson),
                                    MUST_PERMISSION_GRANTED, getPerList());
                        }

                        @Override
                        public void onCancel() {

                        }
                    }).show();
        } else {
            sendPassCheckPer();
        }
    }

    /**
     * 权限校验通过
     */
    private void sendPassCheckPer() {
        onPerGranted();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        //实现EsayPermissions的回调
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Runs on return from the system settings screen opened by AppSettingsDialog; permissions
        // are re-read because the user may have changed them outside this activity.
        if (requestCode == AppSettingsDialog.DEFAULT_SETTINGS_REQ_CODE) {
            if (checkAppMustPermisson()) {
                sendPassCheckPer();
            } else {
                if (isMustPer()) {
                    finish();
                    ToastUtil.showToast(R.string.tips_no_permisson);
                } else {
                    ToastUtil.showToast(R.string.tips_no_sure);
                }
            }
        }
    }

    /**
     * 判断是否具有所需的全部权限
     */
    public boolean checkAppMustPermisson() {
        return EasyPermissions.hasPermissions(this, getPerList());
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // A permanent denial of mandatory permissions can no longer be asked for in-app, so the
        // user is sent to settings; any other denial goes back through appPermissionTask, which
        // shows the dialog again for mandatory permissions or proceeds for optional ones.
        if (isMustPer() && EasyPermissions.somePermissionPermanentlyDenied(this, perms) && !isFinish) {
            new AppSettingsDialog.Builder(this)
                    .setTitle("权限申请")
                    .setRationale("为保证当前应用的正常运行，请到设置-应用权限中打开应用所需的【存储及设备信息】权限")
                    .build()
                    .show();
        } else {
            appPermissionTask();
        }
    }

    /**
     * 权限拒绝
     */
    @Override
    public void onRationaleDenied(int requestCode) {
        // A mandatory request declined at the rationale closes the screen; for optional
        // permissions or another request code the subclass continues as if granted.
        if (requestCode == MUST_PERMISSION_GRANTED && isMustPer()) {
            //关闭当前页面
            isFinish = true;
            finish();
        } else {
            sendPassCheckPer();
        }
    }

    @Override
    public void onRationaleAccepted(int requestCode) {

    }

    @Override
    public int getLayoutId() {
        // Subclasses that need their own screen layout override this.
        return R.layout.common_per_activity;
    }

}
