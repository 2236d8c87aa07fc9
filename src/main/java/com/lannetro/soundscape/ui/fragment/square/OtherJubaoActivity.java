/*
 * Collects a report against a user, dynamic, comment or room, chosen by the "type" extra, with a
 * reason capped at 200 characters, an 11-character phone number and one or more screenshots. Each
 * gallery pick is uploaded through mViewModel, and the URL returned on uplodHeadImgEk_t is added
 * to stringList, which backs the horizontal picture list. On submit the fields are checked, then
 * requestType builds the parameters for that type and calls the matching view-model method. A
 * report observer in dataObserver closes the screen when the server answers with RESP_OK_CODE.
 */
package com.lannetro.soundscape.ui.fragment.square;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.LogUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.lannetro.soundscape.R;
import com.lannetro.soundscape.app.base.AbsLifecycleActivity;
import com.lannetro.soundscape.app.base.BaseResponse;
import com.lannetro.soundscape.app.repository.HttpConstants;
import com.lannetro.soundscape.app.util.CropUtils;
import com.lannetro.soundscape.app.web.CommEventUtil;
import com.lannetro.soundscape.app.web.H5Utils;
import com.lannetro.soundscape.data.entity.CallBackEntity;
import com.lannetro.soundscape.event.LiveBus;
import com.lannetro.soundscape.rounds.RoundLinearLayout;
import com.lannetro.soundscape.ui.activity.home.mine.MineViewModel;
import com.lannetro.soundscape.ui.adpter.OtherJubaoPicAdapter;
import com.lannetro.soundscape.utils.PermissionUtil;
import com.lannetro.soundscape.utils.ProgressDialogUtil;
import com.lannetro.soundscape.utils.ToastUtil;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * MineViewModel supplies mViewModel, which handles both the screenshot upload and the four report
 * calls; the activity is its own click listener for the back button and the submit layout.
 */
public class OtherJubaoActivity extends AbsLifecycleActivity<MineViewModel> implements View.OnClickListener{


    /**
     * Request codes sent with startActivityForResult and matched in onActivityResult:
     * REQUEST_PHOTO is the gallery pick, REQUEST_PICKED and REQUEST_ALBUM_PICKED are the two crop
     * results chosen by the issqa flag of doCropPhoto, and the REQUEST_CAMERA case does nothing.
     */
    private static final int REQUEST_PHOTO = 5;

    private static final int REQUEST_CAMERA = 6;
    private static final int REQUEST_PICKED = 7;

    private static final int REQUEST_ALBUM_PICKED = 8;
    /**
     * uploadUri is the private cache file the crop writes to, or that the crop output is copied
     * into on Android 10 and later; mediaHeadImageUri is the crop target in shared pictures. Both
     * are set by doCropPhoto and must still hold when onActivityResult reads them.
     */
    private Uri mediaHeadImageUri, uploadUri, mPrivateHeadImageUri;
    /**
     * Copies of the launching Intent extras: id comes from "ids" and is sent as the "type"
     * parameter, type selects the branch in requestType, and the rest identify the reported
     * target.
     */
    private String id,uid,dynamicId,comment_id, type,rid;
    private ImageButton iv_fqbar_left_btn;
    private TextView tv_fqbar_title;
    private RoundLinearLayout iv_fqbar_right_text;
    private TextView tv_ed_num;
    public final static int UPDATE_SIGN = 0x002;
    public final static int SELECT_CITY = 0x003;
    private RecyclerView recy;
    private OtherJubaoPicAdapter otherJubaoPicAdapter;
    /**
     * Remote URLs of uploaded screenshots in upload order; they back the adapter, are joined with
     * commas into the "screenshot" parameter, and at least one is needed to submit.
     */
    private ArrayList<String> stringList;
    private EditText et_msg,etPhone;
    private String phone;
    private Uri uri;
    private Dialog loadingDialog;


    @Override
    protected void initStatusBar() {
        super.initStatusBar();
        ImmersionBar.with(this).statusBarColor(R.color.white).statusBarDarkFont(true).init();
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        Intent intent = getIntent();
        id = intent.getStringExtra("ids");
        uid = intent.getStringExtra("uid");
        type = intent.getStringExtra("type");
        dynamicId = intent.getStringExtra("dynamicId");
        comment_id = intent.getStringExtra("comment_id");
        rid = intent.getStringExtra("rid");
        initView();
    }

    private void initView() {
        iv_fqbar_left_btn = (ImageButton)findViewById(R.id.iv_fqbar_left_btn);
        iv_fqbar_left_btn.setOnClickListener(this);
        tv_fqbar_title = (TextView)findViewById(R.id.tv_fqbar_title);
        iv_fqbar_right_text = (RoundLinearLayout)findViewById(R.id.iv_fqbar_right_text);
        iv_fqbar_right_text.setOnClickListener(this);
        tv_ed_num = (TextView)findViewById(R.id.tv_ed_num);
        et_msg = (EditText)findViewById(R.id.et_msg);
        etPhone = (EditText)findViewById(R.id.et_phone);

        recy = (RecyclerView)findViewById(R.id.recy);
        // The watcher reads stringList, which is assigned further down; this works because it only
        // fires on later text changes, after initView has finished.
        et_msg.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The counter shows the raw length first, so pasting up to 205 characters briefly
                // shows "205/200"; the setText below re-enters this watcher with 200 characters,
                // which writes "200/200" and skips the cut.
                String tex = et_msg.getText().toString();
                int len = tex.length();
                tv_ed_num.setText(len+"/200");
                if (editable.toString().length() >200){
                    // The cursor is read before the cut and clamped after it: a cursor at 205 in a
                    // 205-character text moves to 200, the new end.
                    int editStart = Selection.getSelectionEnd(editable);
                    //截取自身包含的中文，和他以前的字符串
                    String newStr = editable.toString().substring(0,200);
                    et_msg.setText(newStr);
                    Editable newEditable = et_msg.getText();
                    int newLen = newEditable.length();
                    if (editStart > newLen) {
                        editStart = newEditable.length();
                    }//设置新光标所在的位置
                    Selection.setSelection(newEditable, editStart);
                }
                if (et_msg.getText().length()>0&&stringList.size()>0){
                    et_msg.setClickable(true);
                }else {
                    et_msg.setClickable(false);
                }
            }
        });
        // Horizontal layout so the screenshot thumbnails sit in one row.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        recy.setLayoutManager(layoutManager);
        stringList = new ArrayList<>();
        initData();
    }

    /**
     * Each run builds a new adapter over the same stringList, which is how a newly uploaded URL
     * appears; the callback is attached again because it belongs to the adapter instance.
     */
    private void initData() {
        otherJubaoPicAdapter = new OtherJubaoPicAdapter(stringList,this);
        recy.setAdapter(otherJubaoPicAdapter);
        otherJubaoPicAdapter.setItemSelectedCallBack(new OtherJubaoPicAdapter.ItemSelectedCallBack() {
            @Override
            public void convert(int position) {
            }

            @Override
            public void convert_add(int position) {
                if (PermissionUtil.checkAlbumPermission(OtherJubaoActivity.this)) {
                    invokePhoto();
                } else {
                    PermissionUtil.requestAlbum(OtherJubaoActivity.this);
                }
            }
        });
    }

    protected void invokePhoto() {
        // Picks one image from external media; if no activity can handle the Intent, the exception
        // is swallowed and nothing happens.
        Intent intent = new Intent(Intent.ACTION_PICK, null);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        try {
            startActivityForResult(intent, REQUEST_PHOTO);
        } catch (Exception e) {
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_other_jubao;
    }

    @Override
    public void onClick(View view) {
        // The two checks are separate ifs, not else-if, but the IDs differ, so at most one branch
        // runs; backing out posts PLAY_VIDEO_ACTIVITY_JUBAO = true before finishing, the same as
        // onBackPressed.
        if(view.getId() == R.id.iv_fqbar_left_btn){
            LiveBus.getDefault().absPostEvent(CommEventUtil.PLAY_VIDEO_ACTIVITY_JUBAO, Boolean.valueOf(true));
            finish();
        }if(view.getId() == R.id.iv_fqbar_right_text) {
            phone = etPhone.getText().toString().toString();
            //发布
            if (TextUtils.equals("", et_msg.getText().toString())){
                ToastUtil.toastShortMessage("请填写举报内容");
                return;
            }else if (TextUtils.equals("", phone)){
                ToastUtil.toastShortMessage("很感谢您的反馈，为方便联系你处理结果，请您留下您的联系方式。");
                return;
            }else if (phone.length()!=11){
                ToastUtil.toastShortMessage("很感谢您的反馈，为方便联系你处理结果，请您留下您的正确联系方式。");
                return;
            }else {
                if (stringList.size()>0){
                    requestType(type);
                }else {
                    ToastUtil.toastShortMessage("请上传证据截图");
                }
            }
        }
    }

    private void requestType(String type){
        // Joins the URLs with commas and no trailing separator, so ["a","b","c"] becomes "a,b,c"
        // and a single URL is sent as is.
        String pic="";
        for (int i =0;i<stringList.size();i++){
            if (i==0){
                pic=stringList.get(i);
            }else {
                pic =pic+","+stringList.get(i);
            }
        }
        // Every branch sends user_qq as "" plus phone, screenshot and reason; user, dynamic and
        // comment also send report_uid and the id extra under "type", while room sends only rid as
        // its target. A type that matches no case sends nothing and the screen stays open.
        switch (type){
            case "user":
                HashMap<String, String> params = new HashMap<>();
                params.put("type", id);
                params.put("report_uid", uid);
                params.put("user_qq", "");
                params.put("phone", phone);
                params.put("screenshot", pic);
                params.put("reason", et_msg.getText().toString());
                mViewModel.getReportUser(params);
                break;
            case "dynamic":
                HashMap<String, String> dynamicParams = new HashMap<>();
                dynamicParams.put("dynamic_id", dynamicId);
                dynamicParams.put("report_uid", uid);
                dynamicParams.put("type", id);
                dynamicParams.put("phone", phone);
                dynamicParams.put("user_qq", "");
                dynamicParams.put("screenshot", pic);
                dynamicParams.put("reason", et_msg.getText().toString());
                mViewModel.getReportDynamic(dynamicParams);
                break;
            case "comments":
                HashMap<String, String> commentParams = new HashMap<>();
                commentParams.put("dynamic_id", dynamicId);
                commentParams.put("comment_id", comment_id);
                commentParams.put("report_uid", uid);
                commentParams.put("type", id);
                commentParams.put("phone", phone);
                commentParams.put("user_qq", "");
                commentParams.put("screenshot", pic);
                commentParams.put("reason", et_msg.getText().toString());
                mViewModel.getReportComment(commentParams);
                break;
            case "room"://举报房间
                HashMap<String, String> roomParams = new HashMap<>();
                roomParams.put("rid", rid);
                roomParams.put("user_qq", "");
                roomParams.put("phone", phone);
                roomParams.put("screenshot", pic);
                roomParams.put("reason", et_msg.getText().toString());
                mViewModel.postReportRoom(roomParams);
                break;
        }
    }

    /**
     * Crop output goes to a new .jpg in the private picture cache, named by
     * System.currentTimeMillis(). A null crop Intent shows a toast asking the user to choose
     * again; issqa selects REQUEST_ALBUM_PICKED, otherwise REQUEST_PICKED, and launch exceptions
     * are swallowed.
     */
    protected void doCropPhoto(Uri uri, boolean issqa) {
        File tmpFile = H5Utils.getPrivatePicCachDirFile();
        uploadUri = Uri.parse("file://" + new File(tmpFile, System.currentTimeMillis() + ".jpg").toString());// 把切割好的图片保存的指定的位置
        mediaHeadImageUri = CropUtils.getInstance().createImageUriToPictures(this);
        Intent cropIntent = CropUtils.getInstance().getCropImageIntent(uri, this, uploadUri, mediaHeadImageUri);
        try {
            if (cropIntent == null) {
                ToastUtil.toastShortMessage("图片异常，请重新选择!");
            } else {
                if (issqa) {
                    startActivityForResult(cropIntent, REQUEST_ALBUM_PICKED);
                } else {
                    startActivityForResult(cropIntent, REQUEST_PICKED);
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * The dialog is created only on the first call and reused after that, so a message passed on a
     * later call is not applied.
     */
    public void showProgressDialog(String message) {
        if (loadingDialog == null) {
            loadingDialog = ProgressDialogUtil.showProgressDialog(this,message, true);
        }
        loadingDialog.show();
    }

    private void uploadAlbumImg(String amrFile,int type) {
        // The result comes back asynchronously on mViewModel.uplodHeadImgEk_t, where dataObserver
        // dismisses the dialog and stores the URL.
        mViewModel.upImgToQiniu_t(amrFile,type);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored for every request code, so stringList is left unchanged.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CAMERA:
                    break;
                case REQUEST_PHOTO:
                    if (data != null) {
                        // The content URI is resolved to a file path through the DATA column, and
                        // that file is uploaded as picked, with no crop.
                        uri = data.getData();
                        Cursor cursor = null;
                        try {
                            String[] proj = {MediaStore.Images.Media.DATA};
                            cursor = getContentResolver().query(uri, proj, null, null, null);
                            if (cursor == null || !cursor.moveToFirst()) {
                                ToastUtil.toastShortMessage("图片存储异常");
                                // This break leaves the switch, but the finally block still closes
                                // the cursor.
                                break;
                            }
                            int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                            String path = cursor.getString(column_index);
                            if (path == null) {
                                ToastUtil.toastShortMessage("图片存储异常");
                                break;
                            }
                            File file = new File(path);
                            if (file.exists()) {
                                // The upload starts before the dialog is shown; the dialog is
                                // dismissed when the upload result arrives.
                                uploadAlbumImg(file.getPath(),4);
                                showProgressDialog("正在上传中...请稍候");
                            } else {
                                ToastUtil.toastShortMessage("图片存储异常");
                            }
                        } finally {
                            if (cursor != null) {
                                cursor.close();
                            }
                        }
                    }
                    break;
                case REQUEST_PICKED:
                    // From Android 10 (Q) the crop result at mediaHeadImageUri is copied into the
                    // private uploadUri file before upload; below that, the crop wrote straight to
                    // uploadUri. Nothing runs if doCropPhoto never set the URI that is checked.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        if (mediaHeadImageUri != null && !TextUtils.isEmpty(mediaHeadImageUri.getPath())) {
                            try {
                                mPrivateHeadImageUri = CropUtils.getInstance().copyFile(this, mediaHeadImageUri, uploadUri);
                            } catch (IOException ex) {
                                ex.printStackTrace();
                            }
                            final File file = new File(mPrivateHeadImageUri.getPath());
                            if (file.exists()) {
                                uploadAlbumImg(file.getPath(),4);
                                showProgressDialog("正在上传中...请稍候");
                            } else {
                                ToastUtil.toastShortMessage("图片存储异常");
                            }
                        }
                    } else {
                        if (uploadUri != null && !TextUtils.isEmpty(uploadUri.getPath())) {
                            final File file = new File(uploadUri.getPath());
                            if (file.exists()) {
                                uploadAlbumImg(file.getPath(),4);
                                showProgressDialog("正在上传中...请稍候");
                            } else {
                                ToastUtil.toastShortMessage("图片存储异常");
                            }
                        }
                    }
                    break;
                // Same handling as REQUEST_PICKED; only the progress message on Android 10 and
                // later differs.
                case REQUEST_ALBUM_PICKED:
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        if (mediaHeadImageUri != null && !TextUtils.isEmpty(mediaHeadImageUri.getPath())) {
                            try {
                                mPrivateHeadImageUri = CropUtils.getInstance().copyFile(this, mediaHeadImageUri, uploadUri);
                            } catch (IOException ex) {
                                ex.printStackTrace();
                            }
                            final File file = new File(mPrivateHeadImageUri.getPath());
                            if (file.exists()) {
                                uploadAlbumImg(file.getPath(),4);
                                showProgressDialog("正在上传图片中...请稍候");
                            } else {
                                ToastUtil.toastShortMessage("图片存储异常");
                            }
                        }
                    } else {
                        if (uploadUri != null && !TextUtils.isEmpty(uploadUri.getPath())) {
                            final File file = new File(uploadUri.getPath());
                            if (file.exists()) {
                                uploadAlbumImg(file.getPath(),4);
                                showProgressDialog("正在上传中...请稍候");
                            } else {
                                ToastUtil.toastShortMessage("图片存储异常");
                            }
                        }
                    }
                    break;
            }
        }
    }

    public void dismissProgressDialog() {
        if (null != loadingDialog && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }


    @Override
    protected void dataObserver() {
        super.dataObserver();
        // The dialog is dismissed first, whatever the outcome. A null result shows "upload
        // failed"; a code of 0 or empty data shows the server message, or "upload failed" when
        // there is none; otherwise the URL is appended and initData rebuilds the list.
        LiveBus.getDefault().subscribe(mViewModel.uplodHeadImgEk_t, CallBackEntity.class)
                .observe(this, qnTokenResult -> {
                    dismissProgressDialog();
                    LogUtils.e("qnTokenResult token = " + qnTokenResult);
                    if (qnTokenResult == null) {
                        ToastUtil.toastShortMessage("上传失败");
                    } else if (qnTokenResult.getCode() == 0 || TextUtils.isEmpty(qnTokenResult.getData())) {
                        if (TextUtils.isEmpty(qnTokenResult.getMessage())) {
                            ToastUtil.toastShortMessage("上传失败");
                        } else {
                            ToastUtil.toastShortMessage(qnTokenResult.getMessage());
                        }
                    } else {
                        ToastUtil.toastShortMessage("上传成功");
                        String qiniuUrl = qnTokenResult.getData();
                        stringList.add(qiniuUrl);
                        initData();
                    }
                });
        // Each report channel closes the screen only when the code equals
        // HttpConstants.RESP_OK_CODE, after a toast saying the report will be handled within 7
        // working days; a null reply or any other code leaves the form open with no message.
        LiveBus.getDefault().absSubscribe(mViewModel.reportUser, BaseResponse.class).observe(this, data -> {
            if (data!=null){
                if (data.getCode()==HttpConstants.RESP_OK_CODE){
                    ToastUtil.toastShortMessage("我们已经收到您的举报信息，将在7个工作日内受理");
                    finish();
                }
            }
        });
        LiveBus.getDefault().absSubscribe(mViewModel.reportDynamic, BaseResponse.class).observe(this, data -> {
            if (data!=null){
                if (data.getCode()==HttpConstants.RESP_OK_CODE){
                    ToastUtil.toastShortMessage("我们已经收到您的举报信息，将在7个工作日内受理");
                    // Of the four report types, only the dynamic report also posts
                    // PLAY_VIDEO_ACTIVITY_JUBAO = true on success, the same event the back button
                    // posts.
                    LiveBus.getDefault().absPostEvent(CommEventUtil.PLAY_VIDEO_ACTIVITY_JUBAO, Boolean.valueOf(true));
                    finish();
                }
            }
        });
        LiveBus.getDefault().absSubscribe(mViewModel.reportComment, BaseResponse.class).observe(this, data -> {
            if (data!=null){
                if (data.getCode()==HttpConstants.RESP_OK_CODE){
                    ToastUtil.toastShortMessage("我们已经收到您的举报信息，将在7个工作日内受理");
                    finish();
                }
            }
        });
        LiveBus.getDefault().absSubscribe(mViewModel.reportRoom, BaseResponse.class).observe(this, data -> {//举报房间成功
            if (data!=null){
                if (data.getCode()==HttpConstants.RESP_OK_CODE){
                    ToastUtil.toastShortMessage("我们已经收到您的举报信息，将在7个工作日内受理！");
                    finish();
                }
            }
        });
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        LiveBus.getDefault().absPostEvent(CommEventUtil.PLAY_VIDEO_ACTIVITY_JUBAO, Boolean.valueOf(true));
    }
}
