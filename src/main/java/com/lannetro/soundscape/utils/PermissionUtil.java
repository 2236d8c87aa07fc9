/*
 * Checks and requests Android runtime permissions for storage, camera, microphone and location,
 * grouping each need as a fixed array of manifest permission names. The check methods report
 * whether every permission in a group is granted. The request methods return early below API 23 or
 * when the group is already granted. Otherwise they use the rationale flag to choose one of two
 * GeneralDialog prompts: the first asks the system through Activity.requestPermissions, and the
 * second opens the app's system settings page through toSetting. System answers reach the calling
 * Activity's onRequestPermissionsResult, which can tell them apart only by the request codes
 * declared here.
 */
package com.lannetro.soundscape.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.LogUtils;
import com.lannetro.soundscape.dialog.GeneralDialog;

public class PermissionUtil {
    /**
     * Shared by requestLocation, requestCamera, requestVoice and requestVoiceandCamera, so a
     * result handler cannot tell those four requests apart by code alone.
     */
    public static final int REQUEST_CODE = 0x187;
    /**
     * Request code that only requestAlbum passes to the system.
     */
    public static final int REQUEST_PIC_CODE = 0x188;
    /**
     * Request code that only requestAlbum2 passes, letting a caller handle its storage result
     * apart from requestAlbum's.
     */
    public static final int REQUEST_PIC_CODE_T = 0x189;
    /**
     * Request code that only requestAlbumWeb passes.
     */
    public static final int REQUEST_PIC_CODE_WEB = 0x18a;
    /**
     * Log tag passed to LogUtils, taken from the simple class name.
     */
    private static final String TAG = PermissionUtil.class.getSimpleName();
    //相册权限
    private static final String[] ALBUM_PERMISSION = new String[]{
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    /**
     * Single-entry group that requestVoice reads by index 0 to get its rationale flag.
     */
    private static final String[] VOICE_PERMISSION = new String[]{
            Manifest.permission.RECORD_AUDIO
    };
    /**
     * Order matters: requestVoiceandCamera reads index 0 (microphone) and index 1 (camera) when it
     * computes the rationale flag.
     */
    private static final String[] VOICE_PERMISSIONTWO = new String[]{
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.CAMERA
    };

    /**
     * Both entries are read by index in requestLocation, so the array must keep exactly these two
     * positions.
     */
    private static final String[] LOCATION_PERMISSION = new String[]{
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
    };
    /**
     * Public and includes both storage permissions, so a camera check fails whenever storage is
     * denied, even if the camera itself is granted.
     */
    public static final String[] CAMERA_PERMISSION = new String[]{
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    /**
     * 检查是否拥有相册权限
     */
    public static boolean checkAlbumPermission(Context context) {
        // Before API 23 permissions are granted at install time, so no runtime check is made.
        if (Build.VERSION.SDK_INT < 23) {
            //小于6.0，一般是允许的
            return true;
        }
        // True only if both read and write storage permissions are granted.
        return checkPermission(context, ALBUM_PERMISSION);
    }
    /**
     * 检查是否拥有相机权限
     */
    public static boolean checkCameraPermission(Context context) {
        // Same install-time shortcut as the album check.
        if (Build.VERSION.SDK_INT < 23) {
            //小于6.0，一般是允许的
            return true;
        }
        // Requires all three entries of CAMERA_PERMISSION, storage included.
        return checkPermission(context, CAMERA_PERMISSION);
    }
    //检测是否有录音权限
    public static boolean checkVoicePermission(Context context) {
        if (Build.VERSION.SDK_INT < 23) {
            //小于6.0，一般是允许的
            return true;
        }
        // Checks the microphone permission only.
        return checkPermission(context, VOICE_PERMISSION);
    }
    //检测是否有录音和相机权限
    public static boolean checkVoiceandCameraPermission(Context context) {
        if (Build.VERSION.SDK_INT < 23) {
            //小于6.0，一般是允许的
            return true;
        }
        // True only when both the microphone and the camera are granted.
        return checkPermission(context, VOICE_PERMISSIONTWO);
    }
    /**
     * 检查是否拥有定位权限
     */
    public static boolean checkAddressPermission(Context context) {
        // There is no version guard here because checkPermission itself returns true below API 23.
        return checkPermission(context, LOCATION_PERMISSION);
    }

    /**
     * 请求定位权限
     */
    public static void requestLocation(Activity context) {
        // The guard also protects the callbacks below, which call the framework's
        // Activity.requestPermissions, a method that exists only from API 23.
        if (Build.VERSION.SDK_INT < 23) {
            return;
        }
        boolean hasPermission = checkPermission(context, LOCATION_PERMISSION);
        // Already granted: the method only logs, and no dialog or callback follows.
        if (hasPermission) {
            LogUtils.i(TAG, "已拥有定位权限");
            return;
        }

        //当权限被拒绝的时候，再次申请权限的时候可以返回true
        boolean shouldShowRationale = ActivityCompat.shouldShowRequestPermissionRationale(context, LOCATION_PERMISSION[0])
                && ActivityCompat.shouldShowRequestPermissionRationale(context, LOCATION_PERMISSION[1]);
        // The flag is true only if both fine and coarse location were denied before. The system
        // also reports false before the first request and after the user asked not to be asked
        // again, so all of these cases take this first-prompt branch.
        if (!shouldShowRationale) {
            // The confirm button triggers the system prompt. The cancel button closes the dialog
            // without notifying the caller.
            new GeneralDialog(context)
                    .setTitle("权限申请")
                    .setContent("请允许使用您的位置，用于发布动态/查看动态信息")
                    .setBtnText("取消", "好的")
                    .setOnClickListener(new GeneralDialog.OnClickListener() {
                        @Override
                        public void onCertification() {
                            // The answer arrives asynchronously in the Activity's
                            // onRequestPermissionsResult with REQUEST_CODE.
                            context.requestPermissions(LOCATION_PERMISSION, REQUEST_CODE);
                        }

                        // The body is empty, so a refusal here leaves the permission ungranted and
                        // the caller gets no result.
                        @Override
                        public void onCancel() {

                        }
                    }).show();
        } else {
            // The user has refused before, so this dialog's confirm button sends them to the app's
            // settings page instead of asking the system again.
            new GeneralDialog(context)
                    .setTitle("请开启定位权限")
                    .setContent("请允许使用您的位置，用于发布动态/查看动态信息")
                    .setBtnText("取消", "去设置")
                    .setOnClickListener(new GeneralDialog.OnClickListener() {
                        @Override
                        public void onCertification() {
                            // Opens the system details page for this package, where the user can
                            // grant permissions by hand.
                            toSetting(context);
                        }

                        @Override
                        public void onCancel() {

                        }
                    }).show();
        }
    }

    /**
     * 请求相册权限
     */
    public static void requestAlbum(Activity context) {
        // Same version guard as requestLocation, needed for the same Activity.requestPermissions
        // call.
        if (Build.VERSION.SDK_INT < 23) {
            return;
        }
        // Both read and write storage must already be granted for this early return.
        boolean hasPermission = checkPermission(context, ALBUM_PERMISSION);
        if (hasPermission) {
            LogUtils.i(TAG, "已拥有读取存储权限");
            return;
        }
        //当权限被拒绝的时候，再次申请权限的时候可以返回true
        boolean shouldShowRationale = ActivityCompat.shouldShowRequestPermissionRationale(context, ALBUM_PERMISSION[0]);
        // Only READ_EXTERNAL_STORAGE's rationale flag is consulted. A denial of only the write
        // permission therefore still takes this first-prompt branch.
        if (!shouldShowRationale) {
            new GeneralDialog(context)
                    .setTitle("权限申请")
                    .setContent("请允许读取和使用相册，用于发布动态/发送聊天图片/更改直播间封面/头像上传/视频签名上传/注册成为主播/请允许访问您的存储/用于拍照存放")
                    .setBtnText("取消", "授权")
                    .setOnClickListener(new GeneralDialog.OnClickListener() {
                        @Override
                        public void onCertification() {
                            // Both storage permissions are requested together, and the reply is
                            // tagged REQUEST_PIC_CODE.
                            context.requestPermissions(ALBUM_PERMISSION, REQUEST_PIC_CODE);
                        }

                        @Override
                        public void onCancel() {

                        }
                    }).show();
        } else {
            // Reached after an earlier denial of READ_EXTERNAL_STORAGE. The confirm button opens
            // settings.
            new GeneralDialog(context)
                    .setTitle("请开启相册权限")
                    .setContent("请允许读取和使用相册，用于发布动态/发送聊天图片/更改直播间封面/头像上传/视频签名上传/注册成为主播/请允许访问您的存储/用于拍照存放")
                    .setBtnText("取消", "去设置")
                    .setOnClickListener(new GeneralDialog.OnClickListener() {
                        @Override
                        public void onCertification() {
                            toSetting(context);
                        }

                        @Override
                        public void onCancel() {

                        }
                    }).show();
        }
    }
    /**
     * 请求相册权限
     */
    public static void requestAlbumWeb(Activity context) {
        // Same flow and dialogs as requestAlbum. The only differences are the confirm button text
        // and the request code REQUEST_PIC_CODE_WEB.
        if (Build.VERSION.SDK_INT < 23) {
            return;
        }
        boolean hasPermission = checkPermission(context, ALBUM_PERMISSION);
        if (hasPermission) {
            LogUtils.i(TAG, "已拥有读取存储权限");
            return;
        }
        //当权限被拒绝的时候，再次申请权限的时候可以返回true
        boolean shouldShowRationale = ActivityCompat.shouldShowRequestPermissionRationale(context, ALBUM_PERMISSION[0]);
        // Decided by READ_EXTERNAL_STORAGE's rationale flag alone, as in requestAlbum.
        if (!shouldShowRationale) {
            new GeneralDialog(context)
                    .setTitle("权限申请")
                    .setContent("请允许读取和使用相册，用于发布动态/发送聊天图片/更改直播间封面/头像上传/视频签名上传/注册成为主播/请允许访问您的存储/用于拍照存放")
                    .setBtnText("取消", "好的")
                    .setOnClickListener(new GeneralDialog.OnClickListener() {
                        @Override
                        public void onCertification() {
                            // The REQUEST_PIC_CODE_WEB tag lets the Activity route this storage
                            // result to its own handler.
                            context.requestPermissions(ALBUM_PERMISSION, REQUEST_PIC_CODE_WEB);
                        }

                        @Override
                        public void onCancel() {

                        }
                    }).show();
        } else {
            new GeneralDialog(context)
                    .setTitle("请开启相册权限")
                    .setContent("请允许读取和使用相册，用于发布动态/发送聊天图片/更改直播间封面/头像上传/视频签名上传/注册成为主播/请允许访问您的存储/用于拍照存放")
                    .setBtnText("取消", "去设置")
                    .setOnClickListener(new GeneralDialog.OnClickListener() {
                        @Override
                        public void onCertification() {
                            toSetting(context);
                        }

                        @Override
                        public void onCancel() {

                        }
                    }).show();
        }
    }

    /**
     * Identical to requestAlbumWeb except for the request code REQUEST_PIC_CODE_T, which gives a
     * caller a third way to tell a storage result apart.
     */
    public static void requestAlbum2(Activity context) {
        if (Build.VERSION.SDK_INT < 23) {
            return;
        }
        boolean hasPermission = checkPermission(context, ALBUM_PERMISSION);
        if (hasPermission) {
            LogUtils.i(TAG, "已拥有读取存储权限");
            return;
        }
        //当权限被拒绝的时候，再次申请权限的时候可以返回true
        boolean shouldShowRationale = ActivityCompat.shouldShowRequestPermissionRationale(context, ALBUM_PERMISSION[0]);
        if (!shouldShowRationale) {
            new GeneralDialog(context)
                    .setTitle("权限申请")
                    .setContent("请允许读取和使用相册，用于发布动态/发送聊天图片/更改直播间封面/头像上传/视频签名上传/注册成为主播/请允许访问您的存储/用于拍照存放")
                    .setBtnText("取消", "好的")
                    .setOnClickListener(new GeneralDialog.OnClickListener() {
                        @Override
                        public void onCertification() {
                            // The reply is tagged REQUEST_PIC_CODE_T.
                            context.requestPermissions(ALBUM_PERMISSION, REQUEST_PIC_CODE_T);
                        }

                        @Override
                        public void onCancel() {

                        }
                    }).show();
        } else {
            new GeneralDialog(context)
                    .setTitle("请开启相册权限")
                    .setContent("请允许读取和使用相册，用于发布动态/发送聊天图片/更改直播间封面/头像上传/视频签名上传/注册成为主播/请允许访问您的存储/用于拍照存放")
                    .setBtnText("取消", "去设置")
                    .setOnClickListener(new GeneralDialog.OnClickListener() {
                        @Override
                        public void onCertification() {
                            toSetting(context);
                        }

                        @Override
                        public void onCancel() {

                        }
                    }).show();
        }
    }
    /**
     * 请求相机权限
     */
    public static void requestCamera(Activity context) {
        // Same version guard as the other request methods.
        if (Build.VERSION.SDK_INT < 23) {
            return;
        }
        // Skips the dialogs only when the camera and both storage permissions are all granted.
        boolean hasPermission = checkPermission(context, CAMERA_PERMISSION);
        if (hasPermission) {
            LogUtils.i(TAG, "已拥有相机权限");
            return;
        }
        //当权限被拒绝的时候，再次申请权限的时候可以返回true
        boolean shouldShowRationale = ActivityCompat.shouldShowRequestPermissionRationale(context, CAMERA_PERMISSION[0])
                || ActivityCompat.shouldShowRequestPermissionRationale(context, ALBUM_PERMISSION[0]);
        // The branch is decided by the rationale flags of CAMERA and READ_EXTERNAL_STORAGE, the
        // first entry of ALBUM_PERMISSION.
        if (!shouldShowRationale) {
            // Reached only when neither flag is set; the write-storage flag is never consulted.
            new GeneralDialog(context)
                    .setTitle("权限申请")
                    .setContent("请允许访问您的相机，用于发布动态/发送聊天图片/更改直播间封面/头像上传/视频签名上传，请允许访问您的存储，用于拍照存放")
                    .setBtnText("取消", "好的")
                    .setOnClickListener(new GeneralDialog.OnClickListener() {
                        @Override
                        public void onCertification() {
                            // All three permissions are requested at once under the shared
                            // REQUEST_CODE.
                            context.requestPermissions(CAMERA_PERMISSION, REQUEST_CODE);
                        }

                        @Override
                        public void onCancel() {

                        }
                    }).show();
        } else {
            // The confirm button leads to the settings page.
            new GeneralDialog(context)
                    .setTitle("请开启相册权限")
                    .setContent("请允许访问您的相机，用于发布动态/发送聊天图片/更改直播间封面/头像上传/视频签名上传，请允许访问您的存储，用于拍照存放")
                    .setBtnText("取消", "去设置")
                    .setOnClickListener(new GeneralDialog.OnClickListener() {
                        @Override
                        public void onCertification() {
                            toSetting(context);
                        }

                        @Override
                        public void onCancel() {

                        }
                    }).show();
        }
    }

    /**
     * 请求录音权限
     */
    public static void requestVoice(Activity context, String content, String sContent) {
        // The caller supplies both dialog bodies: content for the first-prompt dialog and sContent
        // for the settings dialog.
        if (Build.VERSION.SDK_INT < 23) {
            return;
        }
        // The microphone alone is checked.
        boolean hasPermission = checkPermission(context, VOICE_PERMISSION);
        if (hasPermission) {
            LogUtils.i(TAG, "已拥有录音权限");
            return;
        }
        //当权限被拒绝的时候，再次申请权限的时候可以返回true
        boolean shouldShowRationale = ActivityCompat.shouldShowRequestPermissionRationale(context, VOICE_PERMISSION[0]);
        // The first prompt shows the caller's content text.
        if (!shouldShowRationale) {
            new GeneralDialog(context)
                    .setTitle("权限申请")
                    .setContent(content)
                    .setBtnText("取消", "好的")
                    .setOnClickListener(new GeneralDialog.OnClickListener() {
                        @Override
                        public void onCertification() {
                            // The reply carries REQUEST_CODE, the same code the location and
                            // camera requests use.
                            context.requestPermissions(VOICE_PERMISSION, REQUEST_CODE);
                        }

                        @Override
                        public void onCancel() {

                        }
                    }).show();
        } else {
            // This branch shows the caller's sContent text and offers the settings page.
            new GeneralDialog(context)
                    .setTitle("请开启麦克风权限")
                    .setContent(sContent)
                    .setBtnText("取消", "去设置")
                    .setOnClickListener(new GeneralDialog.OnClickListener() {
                        @Override
                        public void onCertification() {
                            toSetting(context);
                        }

                        @Override
                        public void onCancel() {

                        }
                    }).show();
        }
    }

    //请求两个权限
    public static void requestVoiceandCamera(Activity context, String content, String sContent) {
        // Follows the same pattern as requestVoice, but for the microphone and the camera
        // together.
        if (Build.VERSION.SDK_INT < 23) {
            return;
        }
        // Returns early only when both permissions are granted.
        boolean hasPermission = checkPermission(context, VOICE_PERMISSIONTWO);
        if (hasPermission) {
            LogUtils.i(TAG, "已拥有录音和相机权限");
            return;
        }
        //当权限被拒绝的时候，再次申请权限的时候可以返回true
        boolean shouldShowRationale = ActivityCompat.shouldShowRequestPermissionRationale(context, VOICE_PERMISSIONTWO[0]) ||
                ActivityCompat.shouldShowRequestPermissionRationale(context, VOICE_PERMISSIONTWO[1]);
        // The rationale flags are joined with OR, unlike requestLocation's AND. If either
        // permission was refused before, the user goes straight to the settings dialog.
        if (!shouldShowRationale) {
            new GeneralDialog(context)
                    .setTitle("权限申请")
                    .setContent(content)
                    .setBtnText("取消", "好的")
                    .setOnClickListener(new GeneralDialog.OnClickListener() {
                        @Override
                        public void onCertification() {
                            // Both permissions go to the system in one request under REQUEST_CODE.
                            context.requestPermissions(VOICE_PERMISSIONTWO, REQUEST_CODE);
                        }

                        @Override
                        public void onCancel() {

                        }
                    }).show();
        } else {
            // The caller's sContent explains why the settings page is needed.
            new GeneralDialog(context)
                    .setTitle("请开启麦克风和相机权限")
                    .setContent(sContent)
                    .setBtnText("取消", "去设置")
                    .setOnClickListener(new GeneralDialog.OnClickListener() {
                        @Override
                        public void onCertification() {
                            toSetting(context);
                        }

                        @Override
                        public void onCancel() {

                        }
                    }).show();
        }
    }

    /**
     * 检查是否存在权限
     */
    public static boolean checkPermission(Context context, String... permissions) {
        // This guard makes every caller true below API 23 and logs a line on each such call.
        if (Build.VERSION.SDK_INT < 23) {
            LogUtils.i(TAG, "hasPermissions: API version < M, returning true by default");
            return true;
        }
        // Stops at the first permission not granted. For example, with CAMERA_PERMISSION where the
        // camera is granted but read storage is denied, it returns false on the second entry and
        // never checks write storage. With no arguments the loop does not run and the result is
        // true.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * 去设置
     */
    public static void toSetting(Context context) {
        // Builds an explicit intent for the system's per-application details screen, where the
        // user can change the app's permissions.
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The package: scheme with this app's own package name selects the details page for this
        // app.
        intent.setData(Uri.parse("package:" + context.getPackageName()));
        // Every caller in this class passes an Activity, so the settings screen opens over the
        // current task.
        context.startActivity(intent);
    }
}
