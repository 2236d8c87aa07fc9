/*
 * Runs a profile form where the user sets a nickname, sex, birthday and avatar, and can enter an
 * optional invite code, before the profile is submitted through MineViewModel.updateUserdata.
 * Server results come back through the LiveBus and LiveEventBus subscriptions set up in
 * dataObserver, and each handler updates the shared fields and the views. Each edit and most
 * server replies write a draft into SPUtils under "user_cache", and initData reads that draft back
 * when the screen opens again. To change the avatar, the user takes a photo or picks one, crops
 * it, and the cropped file is uploaded; the upload reply arrives on uplodHeadImgEk. The
 * isNeedChangeHead and isNeedChangeName flags decide whether server-suggested random avatars and
 * names may overwrite what is on screen.
 */
package com.lannetro.soundscape.ui.activity.login;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lannetro.soundscape.R;
import com.lannetro.soundscape.app.api.inter.FragmentBackPressListener;
import com.lannetro.soundscape.app.base.AppMemContext;
import com.lannetro.soundscape.app.bases.AbsLifecycleFragment;
import com.lannetro.soundscape.app.qny.QiNiuUploadManager;
import com.lannetro.soundscape.app.repository.HttpConstants;
import com.lannetro.soundscape.app.util.CropUtils;
import com.lannetro.soundscape.app.util.KeyboardUtil;
import com.lannetro.soundscape.app.web.H5Utils;
import com.lannetro.soundscape.app.widget.textviews.SimpleTextWatcher;
import com.lannetro.soundscape.cc.CcProxy;
import com.lannetro.soundscape.comm.UserEventUtil;
import com.lannetro.soundscape.data.entity.CallBackEntity;
import com.lannetro.soundscape.data.entity.RandomNameHeadEntity;
import com.lannetro.soundscape.dialog.GeneralDialog;
import com.lannetro.soundscape.dialog.ToastUtil;
import com.lannetro.soundscape.event.LiveBus;
import com.lannetro.soundscape.imageutil.ImagePickerUtil;
import com.lannetro.soundscape.picture.ImageLoader;
import com.lannetro.soundscape.ui.activity.home.mine.MineViewModel;
import com.lannetro.soundscape.utils.MyGlideRoundedCornersTransformation;
import com.lannetro.soundscape.utils.PermissionUtil;
import com.lannetro.soundscape.utils.ProgressDialogUtil;
import com.lannetro.soundscape.utils.StatisticsUtil;
import com.lannetro.soundscape.utils.TimeSelectUtil;
import com.lannetro.soundscape.utils.TimeUtil;
import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.data.OnImagePickCompleteListener;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Typed on MineViewModel, so mViewModel exposes the request methods and the event keys observed in
 * dataObserver. System back presses arrive through onBackPress from FragmentBackPressListener.
 */
public class UserDataFragment extends AbsLifecycleFragment<MineViewModel> implements View.OnClickListener, FragmentBackPressListener {


    /**
     * intent flag，从哪个界面进入
     */
    public static final String KEY_FROM = "key_from";
    /**
     * 头像
     */
    public static final String KEY_AVATAR = "key_avatar";
    /**
     * 昵称
     */
    public static final String KEY_NAME = "key_name";
    /**
     * callid
     */
    public static final String KEY_TAG_CALL_ID = "callid";

    /**
     * 是否具有所有的权限
     */
    private boolean isHaveAllPermissions = true;
    /**
     * 动态获取权限需要的参数，TakePhoto
     */
    private static final int MUST_PERMISSION_GRANTED_TAKE_PHOTO = 1;
    /**
     * 图片权限需要的请求码
     */
    private static final int MUST_PERMISSION_GRANTED_PIC = 2;
    /**
     * 必须的权限请求拍照
     */
    private static final String[] takePhotoPermission = {Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * 必须的权限请求存储
     */
    private static final String[] picPermission = {Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * 调用相机的requestCode
     */
    private static final int REQUEST_CAMERA = 6;
    /**
     * 相机拍照返回照片处理requestCode
     */
    private static final int REQUEST_PHOTO = 5;
    /**
     * 剪裁图片的返回码
     */
    private static final int REQUEST_PICKED = 7;
    /**
     * head_save is what is shown and cached, either a local path or a URL. headImg is what
     * updateUserdata sends, and it is cleared to "" whenever it is not an http URL.
     */
    private String head_save;//保存提交到服务器的头像地址,用于重新进界面的时候显示用
    private ImageView placeAvatar;
    private ConstraintLayout mRootView;
    private EditText etNikeName, edCode;
    private ImageView tvMan;
    private ImageView tvWoman;
    private TextView tvBirth, done, llRefresh;
    //需要传递的参数
    private String nikeName, headImg, bindCode;
    /**
     * Only 1 (the tv_man button) or 2 (tv_woman) is set here, and a cached value is forced into
     * that range in initData.
     */
    private int sex = 1;
    /**
     * initData calls changeSexIcon, which replaces this initial value with the default date for
     * the current sex.
     */
    private String birthDay = "2004-01-01";
    private String callId;
    private Dialog loadingDialog;
    //判断名字是否合格
    private boolean isNickOk = true;
    /**
     * The values 1 and 2 turn off automatic replacement of the avatar and name in initData. The
     * default is 0 when the argument is absent.
     */
    private int from;//从哪里进来的
    /**
     * Private cache file that the crop writes to, and also the destination of the copy on SDK 29
     * and above.
     */
    private Uri uploadUri;
    /**
     * MediaStore row created before the camera starts, so the photo can still be found when the
     * camera result has no data URI.
     */
    private Uri photoUri;
    /**
     * Crop output location in the shared pictures store, which is used on SDK 29 and above.
     */
    private Uri mediaHeadImageUri;
    private Uri mPrivateHeadImageUri;
    private GeneralDialog dialog1;
    private GeneralDialog dialog2;
    private GeneralDialog closeDialog;

    /**
     * 是否需要自动替换头像和昵称
     */
    private boolean isNeedChangeHead = true;
    /**
     * True only while the name field is empty or still holds the last random name. The text
     * watcher recomputes it on every edit.
     */
    private boolean isNeedChangeName = true;
    /**
     * The name from the latest recommendation, which the text watcher compares against to tell
     * whether the user has typed their own name.
     */
    private String lastRandomName = "";


    private int currentStep = 0;

    @Override
    protected void getIntentData(@NonNull Bundle arguments) {
        super.getIntentData(arguments);
        callId = arguments.getString("callId");
        nikeName = arguments.getString(KEY_NAME);
        headImg = head_save = arguments.getString(KEY_AVATAR);
        from = arguments.getInt(KEY_FROM, 0);
    }


    @Override
    protected void dataObserver() {
        super.dataObserver();
        // Any String posted on "userdata_fragment" closes the hosting activity, whatever its
        // content.
        LiveEventBus.get("userdata_fragment", String.class).observe(this, s -> {
            finishActivity();
        });
        // When the invite-code bind reports RESP_OK_CODE and both the name and the birthday are
        // present, the profile is submitted again with the current fields and the invite code read
        // from the field.
        LiveBus.getDefault().absSubscribe(mViewModel.bindCode, Integer.class).observe(this, aBoolean -> {
            if (aBoolean == HttpConstants.RESP_OK_CODE) {
                if (!TextUtils.isEmpty(etNikeName.getText()) && !TextUtils.isEmpty(birthDay)) {
                    //请求一次修改用户信息
                    invite_code = edCode.getText().toString();
                    showProgressDialog("用户信息同步中...");
                    //请求服务器注册用户
                    mViewModel.updateUserdata(nikeName, sex + "", birthDay, headImg, invite_code);
                }
            }
        });
        // Upload result handler. A null entity, empty data or code 0 counts as failure and shows
        // the server message when there is one. On success, head_save takes the returned data,
        // headImg is cleared, and recommended avatars stop overwriting it. saveSp runs on both
        // paths.
        LiveBus.getDefault().subscribe(mViewModel.uplodHeadImgEk, CallBackEntity.class).observe(this, s -> {
            dismissProgressDialog();
            if (s == null) {
                ToastUtil.showToast("头像上传失败");
            } else {
                if (TextUtils.isEmpty(s.getData()) || s.getCode() == 0) {
                    ToastUtil.showToast(TextUtils.isEmpty(s.getMessage()) ? "头像上传失败" : s.getMessage());
                } else {
                    ToastUtil.showToast("头像上传成功");
                    ImageLoader.getInstance().loadRoundTransformation(getContext(), head_save, placeAvatar, MyGlideRoundedCornersTransformation.CornerType.ALL, 100);
                    head_save = s.getData();
                    headImg = "";
                    isNeedChangeHead = false;
                }
            }
            saveSp();
        });
        // lastRandomName is always updated here, while the avatar and name are replaced only when
        // their flags allow. Calling setText fires the text watcher, which sets nikeName to the
        // trimmed text. For example, "Luna" equals lastRandomName "Luna", so isNeedChangeName
        // stays true.
        LiveBus.getDefault().absSubscribe(mViewModel.getUserRecommendAvatar, RandomNameHeadEntity.class).observe(this, s -> {
            LogUtils.e("getUserRecommendAvatar---" + s.toString());
            lastRandomName = s.getUsername();
            if (isNeedChangeHead) {
                headImg = s.getHead_img();
                head_save = s.getHead_img();
                ImageLoader.getInstance().loadRoundTransformation(getContext(), s.getHead_img(), placeAvatar, MyGlideRoundedCornersTransformation.CornerType.ALL, 100);
            }
            if (isNeedChangeName) {
                etNikeName.setText(s.getUsername());
            }
            saveSp();
        });
        //获取注册用户的昵称，头像
        LiveBus.getDefault().absSubscribe(mViewModel.randomNickname, RandomNameHeadEntity.class).observe(this, s -> {
            lastRandomName = s.getUsername();
            if (isNeedChangeHead) {
                headImg = s.getHead_img();
                head_save = s.getHead_img();
                ImageLoader.getInstance().loadRoundTransformation(getContext(), s.getHead_img(), placeAvatar, MyGlideRoundedCornersTransformation.CornerType.ALL, 100);
            }
            etNikeName.setText(s.getUsername());
            //刷新不更新换名成功
            isNeedChangeName = true;
            saveSp();
        });

        // A true result starts the label screen, closes this one and removes the draft, so the
        // next visit starts empty. A false result only closes the progress dialog.
        LiveBus.getDefault().subscribe(mViewModel.updateUserInfoEk, Boolean.class).observe(this, s -> {
            LogUtils.e("updateUserInfoEk---" + s);
            dismissProgressDialog();
            if (s) {
                AppMemContext.choose_room_id_cli = 1;
                CcProxy.startMyLabelActivity("IntentStartTypeLogin");
                finishActivity();
                SPUtils.getInstance().remove("user_cache");
            }
        });
        // Observer for EVENT_BIND_INVITE_CODE.
        LiveBus.getDefault().absSubscribe(UserEventUtil.EVENT_BIND_INVITE_CODE, Boolean.class).observe(this, s -> s.booleanValue());
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        //进入此界面上传日志
        initView();
        initData();
        initEvent();
    }

    private void dismissProgressDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    private void initView() {
        StatisticsUtil.onEvent("dssUserData_start");
        placeAvatar = (ImageView) getViewById(R.id.placeAvatar);//头像
        mRootView = (ConstraintLayout) getViewById(R.id.root_view);
        etNikeName = (EditText) getViewById(R.id.et_nike_name);//昵称
        edCode = (EditText) getViewById(R.id.ed_code);//邀请码
        tvMan = (ImageView) getViewById(R.id.tv_man);//男生
        tvWoman = (ImageView) getViewById(R.id.tv_woman);//女生
        tvBirth = (TextView) getViewById(R.id.tv_birth);//生日
        done = (TextView) getViewById(R.id.done);
        llRefresh = (TextView) getViewById(R.id.ll_random);
        getViewById(R.id.tv_birth).setOnClickListener(this);

        // commit writes the flag synchronously before setup continues.
        SharedPreferences sp = getActivity().getSharedPreferences("bind_yzm", Context.MODE_PRIVATE);
        sp.edit().putBoolean("bind_choose", true).commit();
    }

    private void initData() {
        // A draft saved by saveSp restores the form. Any cached sex other than 2 becomes 1.
        String spCache = SPUtils.getInstance().getString("user_cache");
        if (!TextUtils.isEmpty(spCache)) {
            Gson gson = new Gson();
            UserCache cache = gson.fromJson(spCache, UserCache.class);
            head_save = cache.headImg;
            headImg = cache.headImg;
            sex = cache.sex;
            nikeName = cache.nikeName;
            isNeedChangeName = cache.isNeedChangeName;
            isNeedChangeHead = cache.isNeedChangeHead;
            birthDay = cache.birthDay;
            sex = sex == 2 ? 2 : 1;
        } else {
            sex = 1;
        }
        // Besides the icons, this resets birthDay to the default for the sex, requests a
        // recommended avatar and saves the draft.
        changeSexIcon();
        if (from == 1 || from == 2) {
            isNeedChangeHead = false;
            isNeedChangeName = false;
        }
        //初始化用户信息
        if (TextUtils.isEmpty(nikeName)) {
            nikeName = AppMemContext.getUserEntiry().getNickname();
        }
        if (TextUtils.isEmpty(nikeName)) {
            isNeedChangeName = true;
        } else {
            etNikeName.setText(nikeName);
        }

        if (!TextUtils.isEmpty(birthDay)) {
            tvBirth.setText(birthDay);
        }
        // The avatar falls back to the user entity the same way. An empty result lets a
        // recommendation fill it, and a non-empty one is drawn at once.
        if (TextUtils.isEmpty(head_save)) {
            head_save = AppMemContext.getUserEntiry().getHeadimage();
            headImg = AppMemContext.getUserEntiry().getHeadimage();
        }
        if (TextUtils.isEmpty(headImg)) {
            isNeedChangeHead = true;
        } else {
            ImageLoader.getInstance().loadRoundTransformation(getContext(), headImg, placeAvatar, MyGlideRoundedCornersTransformation.CornerType.ALL, 100);
        }
        //本地头像需先上传
        if (!TextUtils.isEmpty(headImg) && !headImg.contains("http")) {
            headImg = "";
            mViewModel.uploadHeadImage(head_save);
        }
        // 登录IM
        AppMemContext.loginUserToTxIm();
    }

    private void initEvent() {
        // The on-screen back arrow opens the same exit dialog as the system back key.
        getViewById(R.id.iv_left_back).setOnClickListener(v -> onBackPress());
        placeAvatar.setOnClickListener(this);
        etNikeName.setOnClickListener(this);
        tvMan.setOnClickListener(this);
        tvWoman.setOnClickListener(this);
        done.setOnClickListener(this);
        llRefresh.setOnClickListener(this);
        // Tapping empty space hides the keyboard for both text fields.
        mRootView.setOnClickListener(v -> {
            KeyboardUtil.hideKeyboard(etNikeName);
            KeyboardUtil.hideKeyboard(edCode);
        });
        addTextWatcher();
    }

    private void addTextWatcher() {
        etNikeName.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The trimmed text becomes the submitted name. For example, with lastRandomName
                // "Luna", typing "Lunar" sets isNeedChangeName to false, so later recommendations
                // leave the name alone.
                nikeName = s.toString().trim();
                isNeedChangeName = TextUtils.equals(nikeName, lastRandomName);
                saveSp();
            }
        });
        edCode.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The invite code is bold while non-empty and returns to normal weight when the
                // field is cleared.
                bindCode = s.toString().trim();
                if (s.length() > 0) {
                    edCode.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                } else {
                    edCode.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                }
            }
        });
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .titleBar(R.id.iv_left_back)
                .init();
    }


    @Override
    public void onClick(View v) {
        // The sex buttons set 1 or 2 and refresh the icons. Through changeSexIcon this also resets
        // the birthday and fetches a new recommendation.
        if (v.getId() == R.id.tv_man) {
            StatisticsUtil.onEvent("910");
            sex = 1;
            changeSexIcon();
        } else if (v.getId() == R.id.tv_woman) {
            StatisticsUtil.onEvent("911");
            sex = 2;
            changeSexIcon();
        } else if (v.getId() == R.id.placeAvatar) {//点击头像
            StatisticsUtil.onEvent("913");
            showUploadImgDialog();
        } else if (v.getId() == R.id.tv_birth) {
            selectBirth();
        } else if (v.getId() == R.id.done) {
            StatisticsUtil.onEvent("dssUserData_clickConfirm");
            updateUserdata();
        } else if (v.getId() == R.id.ll_random) {
            // The refresh button asks for a random nickname for the current sex, which is handled
            // by the randomNickname observer.
            mViewModel.getRandomNickname(String.valueOf(sex));
        }
    }

    /**
     * Filled from the invite code field just before each submit, both here and in the bindCode
     * observer.
     */
    private String invite_code = "";

    /**
     * Shows the progress dialog, which the updateUserInfoEk observer closes. A headImg without
     * "http" is sent as "", and a null one is passed through unchanged.
     */
    private void updateUserdata() {
        invite_code = edCode.getText().toString();
        //修改用户信息
        showProgressDialog("用户信息同步中...");

        if (headImg != null && !headImg.contains("http")) {
            headImg = "";
        }
        mViewModel.updateUserdata(nikeName, sex + "", birthDay, headImg, invite_code);
    }

    /**
     * The keys match the fields of UserCache, so Gson in initData can read the JSON back.
     * head_save is stored rather than headImg, which keeps a local path that initData can upload
     * again.
     */
    private void saveSp() {
        Map<String, Object> map = new HashMap<>();
        map.put("sex", sex);
        map.put("nikeName", nikeName);
        map.put("birthDay", birthDay);
        map.put("headImg", head_save);
        map.put("isNeedChangeHead", isNeedChangeHead);
        map.put("isNeedChangeName", isNeedChangeName);
        SPUtils.getInstance().put("user_cache", new JSONObject(map).toString());
    }

    /**
     * 弹出上传头像的弹出框..
     */
    private void showUploadImgDialog() {
        // The list positions follow this array: 0 is the camera, 1 is the gallery and 2 is cancel.
        final String[] items = {getString(R.string.update_icon_camera), getString(R.string.update_icon_gallery), getString(R.string.cancel)};
        AlertDialog alertDialog = new AlertDialog.Builder(getContext(), R.style.CustomBgTransparentDialog).create();
        alertDialog.show();
        Window window = alertDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        View layout = getLayoutInflater().inflate(R.layout.shop_poplayout, null);
        window.setContentView(layout);
        TextView vipName = (TextView) layout.findViewById(R.id.vipName);
        vipName.setVisibility(View.GONE);
        ListView gridView = (ListView) layout.findViewById(R.id.shop_pop_listview);

        PopAdapter adapter = new PopAdapter(getContext(), items);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener((parent, view, position, id) -> {
            if (position == 2) {
                alertDialog.dismiss();
                return;
            }
            // Both sources need external storage in the MEDIA_MOUNTED state. Otherwise a toast is
            // shown and nothing starts.
            if (!TextUtils.equals(Environment.getExternalStorageState(), Environment.MEDIA_MOUNTED)) {
                ToastUtil.showToast("未检测到sd卡");
                alertDialog.dismiss();
                return;
            }
            if (position == 0) {
                // With the permission already granted, the capture or picker starts at once.
                // Otherwise PermissionUtil asks for it and the dialog closes.
                if (PermissionUtil.checkCameraPermission(getActivity())) {
                    takePhoto();
                } else {
                    PermissionUtil.requestCamera(getActivity());
                }
            } else if (position == 1) {
                if (PermissionUtil.checkAlbumPermission(getActivity())) {
                    invokePhoto();
                } else {
                    PermissionUtil.requestAlbum(getActivity());
                }
            }
            alertDialog.dismiss();
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The loop stops at the first denied result, so one denial blocks the camera. An empty
        // results array leaves the previous value of isHaveAllPermissions in place.
        if (requestCode == MUST_PERMISSION_GRANTED_TAKE_PHOTO) {
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    isHaveAllPermissions = false;
                    break;
                }
                isHaveAllPermissions = true;
            }
            // 拥有全部权限
            if (isHaveAllPermissions) {
                takePhoto();
            } else {
                ToastUtil.showToast("请正确设置权限");
            }
        } else if (requestCode == MUST_PERMISSION_GRANTED_PIC) {
            // For the gallery, only the first result is checked.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {//选择图片
                invokePhoto();
            } else {
                ToastUtil.showToast("请正确设置权限");
            }
        }
    }


    /**
     * Inserts an empty MediaStore row titled with a timestamp formatted down to the second, and
     * passes its URI as EXTRA_OUTPUT so the camera writes the photo there. photoUri is kept for
     * onActivityResult.
     */
    private void takePhoto() {
        Intent imageCaptureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        String timeStamp = new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss").format(new Date());
        String fileName = timeStamp;
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.TITLE, fileName);
        photoUri = getContext().getContentResolver().insert(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        imageCaptureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
        startActivityForResult(imageCaptureIntent, REQUEST_CAMERA);
    }

    /**
     * Returns early when the fragment is detached. The first picked item goes straight to
     * cropping, and an empty selection does nothing.
     */
    private void invokePhoto() {
        Intent intent = new Intent(Intent.ACTION_PICK, null);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        try {
            if (getActivity() == null) return;
            ImagePickerUtil.commonSingleImagePicker(getActivity(), new OnImagePickCompleteListener() {
                @Override
                public void onImagePickComplete(ArrayList<ImageItem> items) {
                    if (items != null && items.size() > 0) {
                        doCropPhoto(items.get(0).getUri());
                    }
                }
            });
        } catch (Exception ex) {

        }
    }

    private void selectBirth() {
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        // The date picker receives the current sex. The picked date is formatted by TimeUtil into
        // both birthDay and the label, and then the draft is saved.
        TimeSelectUtil.timeSelect(getContext(), sex, new TimeCallback() {
            @Override
            public void onTimeSelected(Date date, View v) {
                birthDay = TimeUtil.INSTANCE.getDate(date.getTime());
                tvBirth.setText(TimeUtil.INSTANCE.getDate(date.getTime()));
                if (!TextUtils.isEmpty(etNikeName.getText()) && !TextUtils.isEmpty(birthDay)) {
                }
                saveSp();
            }
        });
    }

    /**
     * For example, sex 2 selects the woman icon and sets birthDay to "2007-01-01", while sex 1
     * gives "2000-01-01". Each call also requests a recommended avatar for that sex, which can
     * replace the avatar and name while their flags allow.
     */
    private void changeSexIcon() {
        tvWoman.setImageResource(sex == 2 ? R.mipmap.ic_sex_women_select : R.mipmap.ic_sex_women_un);
        tvMan.setImageResource(sex == 1 ? R.mipmap.ic_sex_man_select : R.mipmap.ic_sex_man_un);
        birthDay = sex == 1 ? "2000-01-01" : "2007-01-01";
        tvBirth.setText(birthDay);

        mViewModel.getRecommendAvatar(String.valueOf(sex));
        saveSp();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK, such as a cancelled camera or crop, are ignored.
        if (resultCode == Activity.RESULT_OK) {
            // A successful result for request code 1 opens the camera again.
            if (requestCode == 1) {
                takePhoto();
                return;
            }
            switch (requestCode) {
                case 292:
                    // The image path from the "img_path" extra goes to uploadHeadImg with type 1.
                    String imgPath = data.getStringExtra("img_path");
                    uploadHeadImg(imgPath, 1);
                    break;
                case REQUEST_CAMERA://拍照
                    // The data URI is preferred. When the camera returns none, the photo written
                    // to photoUri is used. A null URI still reaches doCropPhoto.
                    Uri uri = null;
                    if (data != null && data.getData() != null) {
                        uri = data.getData();
                    }
                    if (uri == null) {
                        if (photoUri != null) {
                            uri = photoUri;
                        }
                    }
                    doCropPhoto(uri);
                    break;
                case REQUEST_PHOTO://返回拍照的文件路径
                    if (data != null) {
                        Uri pictureUri = data.getData();
                        if (getActivity() != null) {
                            // CropUtils checks the picked image first and calls continueCrop only
                            // when cropping should go ahead.
                            CropUtils.checkShowImageAttentionAndContinueCrop(getActivity(), pictureUri, new CropUtils.IContinueCropListener() {
                                @Override
                                public void continueCrop() {
                                    doCropPhoto(pictureUri);
                                }
                            });
                        }

                    }
                    break;
                case REQUEST_PICKED://裁剪后的路径
                    // On SDK 29 and above the crop wrote to mediaHeadImageUri. That file is copied
                    // to the private uploadUri and uploaded from the copy's path. Below 29 the
                    // crop wrote directly to the uploadUri file.
                    if (Build.VERSION.SDK_INT >= 29) {//android 10+ 使用
                        if (mediaHeadImageUri != null && !TextUtils.isEmpty(mediaHeadImageUri.getPath())) {
                            try {
                                mPrivateHeadImageUri = CropUtils.getInstance().copyFile(getActivity(), mediaHeadImageUri, uploadUri);
                            } catch (IOException e) {
                                e.printStackTrace();
                                ToastUtil.showToast("图片存储异常");
                                // A failed copy leaves the switch without uploading.
                                break;
                            }
                            File file = new File(mPrivateHeadImageUri.getPath());
                            if (file.exists()) {
                                uploadImg(file.getPath());
                                // The upload handler in dataObserver closes this dialog.
                                showProgressDialog("正在上传中...请稍候");
                            } else {
                                ToastUtil.showToast("图片存储异常");
                            }
                        }

                    } else {
                        if (uploadUri != null && !TextUtils.isEmpty(uploadUri.getPath())) {
                            File file = new File(uploadUri.getPath());
                            if (file.exists()) {
                                uploadImg(file.getPath());
                                showProgressDialog("正在上传中...请稍候");
                            } else {
                                ToastUtil.showToast("图片存储异常");
                            }
                        }
                    }
                    break;
            }
        }
    }

    /**
     * One dialog instance is reused. The title is passed only when it is first created, and later
     * calls just show it again.
     */
    private void showProgressDialog(String title) {
        if (loadingDialog == null) {
            loadingDialog = ProgressDialogUtil.showProgressDialog(getContext(), title, true);
        }
        loadingDialog.show();
    }

    private void uploadImg(String s) {//上传图片
        // The local path is shown until the upload reply replaces head_save with the returned
        // data.
        head_save = s;
        mViewModel.uploadHeadImage(s);
    }

    private void doCropPhoto(Uri uri) {
        File cacheDir = H5Utils.getPrivatePicCachDirFile();
        uploadUri = Uri.parse("file://" + new File(cacheDir, System.currentTimeMillis() + ".jpg"));
        mediaHeadImageUri = CropUtils.getInstance().createImageUriToPictures(getActivity());
        // Both output URIs are passed in, and onActivityResult reads the one that matches the SDK
        // level.
        Intent intent = CropUtils.getInstance().getCropImageIntent(uri, getActivity(), uploadUri, mediaHeadImageUri);
        try {
            if (intent == null) {
                ToastUtil.showToast("图片异常，请重新选择!");
                return;
            }
            // The crop is asked for a 1:1 ratio at 600 by 600 pixels. A null intent or an
            // exception when starting the crop only shows a toast.
            intent.putExtra("aspectX", 1);// 裁剪比例及输出图片大小
            intent.putExtra("aspectY", 1);
            intent.putExtra("outputX", 600);
            intent.putExtra("outputY", 600);
            startActivityForResult(intent, REQUEST_PICKED);
        } catch (Exception e) {
            ToastUtil.showToast("图片异常，请重新选择!");
        }
    }

    private void uploadHeadImg(String imgPath, int type) {
        // On success the local path is displayed and cached, and headImg is cleared, so a submit
        // sends "" for the avatar.
        QiNiuUploadManager.getInstance().uploadImg(imgPath, type, (isSuccess, result) -> {
            if (isSuccess) {
                head_save = imgPath;
                headImg = "";
                ImageLoader.getInstance().loadRoundTransformation(getContext(), imgPath, placeAvatar, MyGlideRoundedCornersTransformation.CornerType.ALL, 100);
            }
        });
    }

    @Override
    public boolean onBackPress() {
        closeDialog = new GeneralDialog(getActivity())
                .setTitle("温馨提示")
                .setContent("确定要退出应用吗？\n就差一步啦！")
                .setBtnText("狠心放弃", "继续完善")
                .setOnClickListener(new GeneralDialog.OnClickListener() {
                    @Override
                    public void onCertification() {
                        closeDialog.dismiss();
                    }

                    @Override
                    public void onCancel() {
                        finishActivity();
                    }
                });
        closeDialog.show();
        return true;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_user_data_new;
    }

    /**
     * Gson target for the "user_cache" JSON written by saveSp. Its default values apply to any key
     * the JSON lacks.
     */
    static class UserCache {
        int sex = 1;
        String nikeName;
        String birthDay;
        String headImg;
        boolean isNeedChangeHead = true;
        boolean isNeedChangeName = true;
    }
}
