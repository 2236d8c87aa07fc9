/*
 * Shows a user's photos in a swipeable full-screen pager that opens on the page named by the
 * launching intent, with a like button and a save-to-gallery action. initViews reads the intent
 * extras, initView binds the views, and initData fills the pager and wires the listeners, in that
 * order. Like taps go to MineViewModel, and dataObserver receives the replies through LiveBus and
 * updates the like fields of the shared imgList in place. Saving runs requestPermission, then
 * saveImage downloads the last tapped image on a worker thread, then saveImageToGallery writes it
 * and registers it with MediaStore. The fields photo_id and urls are set by the page and image-tap
 * callbacks and read later by the like and save paths.
 */
package com.lannetro.soundscape.ui.fragment.minefragment;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.gson.internal.LinkedTreeMap;
import com.lannetro.soundscape.R;
import com.lannetro.soundscape.app.base.AbsLifecycleActivity;
import com.lannetro.soundscape.app.base.AppMemContext;
import com.lannetro.soundscape.app.base.BaseResponse;
import com.lannetro.soundscape.app.repository.HttpConstants;
import com.lannetro.soundscape.data.entity.UserPhotosBeanXX;
import com.lannetro.soundscape.dialog.GeneralDialog;
import com.lannetro.soundscape.event.LiveBus;
import com.lannetro.soundscape.ui.activity.home.mine.MineViewModel;
import com.lannetro.soundscape.ui.adpter.MyImageAdapter;
import com.lannetro.soundscape.ui.fragment.minefragment.dialog.DownOrBackDialog;
import com.lannetro.soundscape.utils.GiftAnimationUtil;
import com.lannetro.soundscape.utils.StatusBarUtil;
import com.lannetro.soundscape.utils.ToastUtil;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * Implements the EasyPermissions callbacks so that results forwarded from
 * onRequestPermissionsResult arrive in onPermissionsGranted and onPermissionsDenied.
 */
public class PicBannerActivity extends AbsLifecycleActivity<MineViewModel> implements EasyPermissions.PermissionCallbacks{


    /**
     * Uid of the profile whose photos are shown, kept as a string. It is parsed to an int for like
     * requests and used as the JSON key when reading the heart reply.
     */
    private String uid;
    private String nickname;

    private ViewPager mBanner;
    private LinearLayout ll_heart;
    private TextView tv_heart;
    private LinearLayout ll_zan;
    private TextView tv_zan;
    private TextView tv_pic_num;
    private TextView tv_pic;
    /**
     * Selects the like target: "1" likes the avatar and "2" likes album photos. With any other
     * value a tap on the like button does nothing.
     */
    private String id;
    /**
     * The 1-based index of the current page, kept as a string, for example "3". It is rewritten on
     * every page change and shown in the counter.
     */
    private String positions;
    /**
     * Copy of the intent's photo list. The like observers change its entries in place, so swiping
     * back to a page shows the updated count.
     */
    private ArrayList<UserPhotosBeanXX> imgList;
    private int currentPosition;
    private String isLikeNum;
    /**
     * Base image URL of the last image tapped in the pager. The save thread reads it when it runs,
     * not when the dialog opens.
     */
    private String urls;
    private DownOrBackDialog downOrBackDialog;
    private MyImageAdapter adapter;
    /**
     * Id of the photo on the visible page, as a string. The value "0" sends the like to the avatar
     * request instead of the photo request.
     */
    private String photo_id;

    /**
     * Replaced in initViews by the intent extra, which is null when the extra is missing. initData
     * checks for that null.
     */
    private ArrayList<UserPhotosBeanXX> userInfoDataEntitya = new ArrayList<>();

    @Override
    public void initViews(Bundle savedInstanceState) {
        // Extras must be read before initView, which compares uid with the logged-in user. Views
        // must be bound before initData, which writes to them.
        super.initViews(savedInstanceState);
        Intent mIntent = getIntent();
        uid = mIntent.getStringExtra("uid");
        nickname=mIntent.getStringExtra("nickname");
        id = mIntent.getStringExtra("id");
        positions=mIntent.getStringExtra("position");
        userInfoDataEntitya = (ArrayList<UserPhotosBeanXX>) mIntent.getSerializableExtra("mUserInfodatas");

        initView();
        initData();

    }

    @Override
    protected void initStatusBar() {
        StatusBarUtil.setTransparentStatusBar(this, false);
        StatusBarUtil.setDarkMode(PicBannerActivity.this);
    }

    /**
     * If the extra is missing, imgList stays empty and the like label keeps its layout text. The
     * counter then reads, for example, "1/0".
     */
    private void initData() {
        imgList = new ArrayList<>();
        if (userInfoDataEntitya != null) {
            for (int i = 0; i < userInfoDataEntitya.size(); i++) {
                imgList.add(userInfoDataEntitya.get(i));
            }
        }
        tv_pic_num.setText(positions + "/" + imgList.size());
        ArrayList<String> list = new ArrayList<>();

        // Only URL strings go to the adapter, so page i always matches imgList index i, and the
        // callbacks index imgList directly.
        for (int i = 0; i < imgList.size(); i++) {
            list.add(imgList.get(i).getUrl());
        }
        adapter = new MyImageAdapter(list, this);
        mBanner.setAdapter(adapter);
        // The intent's "position" is 1-based, so "3" selects index 2. It must parse as an int and,
        // for a non-empty list, fall within 1..imgList.size(), or the get calls below throw.
        int position = Integer.parseInt(positions) - 1;

        // Label rules: a liked photo shows "已赞" plus its count. An unliked photo shows "点赞" alone
        // when the count is "0", and "点赞" plus the count otherwise. For example, is_like "0" and
        // like_num "4" give "点赞4".
        if (imgList.size() > 0) {
            if (TextUtils.equals("1", imgList.get(position).getIs_like())) {
                tv_zan.setText("已赞" + imgList.get(position).getLike_num());
            } else {
                if (TextUtils.equals("0", imgList.get(position).getLike_num())) {
                    tv_zan.setText("点赞");
                } else {
                    tv_zan.setText("点赞" + imgList.get(position).getLike_num());
                }
            }
            isLikeNum = imgList.get(position).getIs_like();
            // Concatenating with "" turns the id into a string, so it can be compared with "0" and
            // later parsed by the like click.
            photo_id = "" + imgList.get(position).getId();
        }
        ll_heart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mViewModel.getBeckoning(uid);

            }
        });

        ll_zan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //点赞
                if (TextUtils.equals("1", id)) {//头像点赞
                    //点赞
                    int userId = Integer.parseInt(uid);
                    mViewModel.getLikeHeadimg(userId);
                } else if (TextUtils.equals("2", id)) {//相册点赞
                    if (TextUtils.equals("0", photo_id)) {
                        //点赞头像
                        int userId = Integer.parseInt(uid);
                        mViewModel.getLikeHeadimg(userId);
                    } else {
                        // Integer.parseInt throws NumberFormatException if uid or photo_id is not
                        // numeric. Nothing in this listener catches it.
                        int toUid = Integer.parseInt(uid);
                        int photoId = Integer.parseInt(photo_id);
                        mViewModel.getLikePhoto(photoId, toUid);
                    }
                }
            }
        });

        // The page listener is added only after this jump, so the jump does not fire
        // onPageSelected. That is why the first page's label and photo_id are set by hand above.
        mBanner.setCurrentItem(position, false);
        mBanner.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Keeps photo_id on the visible page, so a like tap and the photo-like reply both
                // target the photo currently shown.
                photo_id = "" + imgList.get(position).getId();

                if (TextUtils.equals("1", imgList.get(position).getIs_like())) {
                    tv_zan.setText("已赞" + imgList.get(position).getLike_num());
                } else {
                    if (TextUtils.equals("0", imgList.get(position).getLike_num())) {
                        tv_zan.setText("点赞");
                    } else {
                        tv_zan.setText("点赞" + imgList.get(position).getLike_num());
                    }
                }
                // Converts the 0-based page index to the 1-based form used in the counter, so page
                // 2 becomes "3".
                positions = position + 1 + "";

                int count = imgList.size();
                tv_pic_num.setText(positions + "/" + imgList.size());
            }
        });

        adapter.setCallback(new MyImageAdapter.SelectCallback() {
            @Override
            public void call(int position) {
                // Saving uses getBaseimg_url, not the getUrl value the pager displays.
                urls = imgList.get(position).getBaseimg_url();

                downOrBackDialog = new DownOrBackDialog(PicBannerActivity.this);

                // Zero padding and a full-width, wrap-height window with bottom gravity make the
                // dialog sit as a strip along the bottom of the screen.
                downOrBackDialog.getWindow().getDecorView().setPadding(0, 0, 0, 0);
                WindowManager.LayoutParams lp = downOrBackDialog.getWindow().getAttributes();
                lp.width = WindowManager.LayoutParams.FILL_PARENT;

                lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
                downOrBackDialog.getWindow().setAttributes(lp);

                //设置显示位置
                downOrBackDialog.getWindow().setGravity(Gravity.BOTTOM);
                // The position passed to the dialog callback is ignored, so any selection in the
                // dialog starts the save.
                downOrBackDialog.setCallback(new DownOrBackDialog.SelectCallback() {
                    @Override
                    public void call(int position) {
                        //保存图片
                        requestPermission();
                    }
                });
                // Showing a dialog while the activity is finishing can fail because its window
                // token is going away, so the show is skipped then.
                if (!PicBannerActivity.this.isFinishing()) {
                    downOrBackDialog.show();
                }
            }
        });
    }

    /**
     * 请求权限
     */
    private static final int REQUEST_CODE_SAVE_IMG = 10;

    /**
     * Below API 23, storage permissions are granted at install time, so the save starts at once.
     */
    private void requestPermission() {
        if (Build.VERSION.SDK_INT >= 23) {
            String[] mPermissionList = new String[]{
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE};
            if (EasyPermissions.hasPermissions(getApplicationContext(), mPermissionList)) {
                saveImage();
            } else {
                // An explanatory dialog comes first. Only its confirm button calls
                // EasyPermissions.requestPermissions, and cancelling ends the flow without saving.
                new GeneralDialog(PicBannerActivity.this)
                        .setTitle("权限申请")
                        .setContent("需要您同意读取sd卡的权限，用于保存图片、发布动态修改头像，修改语音视频签名！")
                        .setBtnText("取消", "好的")
                        .setOnClickListener(new GeneralDialog.OnClickListener() {
                            @Override
                            public void onCertification() {
                                EasyPermissions.requestPermissions(PicBannerActivity.this, "保存图片需要读取sd卡的权限", REQUEST_CODE_SAVE_IMG, mPermissionList);

                            }
                            @Override
                            public void onCancel() {
                            }
                        })
                        .show();
            }
        } else {
            saveImage();
        }

    }
    private class MyTask extends AsyncTask<String, String, String> {

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);

                if (!PicBannerActivity.this.isFinishing()) {
                    downOrBackDialog.show();
                }

                }

        @Override
        protected String doInBackground(String... arg0) {

            return null;
        }


    }
    /**
     * The download runs on a new thread because Android forbids network I/O on the main thread.
     */
    private void saveImage() {
        new Thread(new Runnable() {
            Bitmap bitmap = null;
            @Override
            public void run() {

                URL urla=null;
                try {
                    // A malformed urls value ends in the catch below: the error is printed and
                    // nothing is saved or shown to the user.
                    urla = new URL(urls);

                    InputStream inStream = null;
                    try {
                        inStream=urla.openConnection().getInputStream();
                        // decodeStream returns null for data it cannot decode. In that case
                        // nothing is written and no message appears.
                        bitmap = BitmapFactory.decodeStream(new BufferedInputStream(inStream));
                        if (bitmap != null) {
                            saveImageToGallery(PicBannerActivity.this, bitmap);
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    } finally {
                        // The finally block closes the stream whether decoding succeeded or threw.
                        if (inStream != null) {
                            try {
                                inStream.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }


                } catch (MalformedURLException e1) {
                    e1.printStackTrace();
                }

            }
        }).start();
    }
    /**
     * 从网络获取图片
     */
    private Bitmap decodeUriAsBitmapFromNet(String url) {
        Bitmap bitmap = null;
        URL aURL = null;
        try {
            aURL = new URL(url);

        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) aURL.openConnection();
            conn.setDoInput(true);
            conn.connect();
            InputStream is = conn.getInputStream();
            bitmap = BitmapFactory.decodeStream(is);
            is.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bitmap;
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Forwarding to EasyPermissions is what makes the grant and deny callbacks below run.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        //这一步是将回到的回调交由EasyPermissions框架处理
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * The request code is not checked, so any grant delivered to this activity starts a save of
     * the current urls.
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        //这个方法回调表示已经获取到当前的权限
        saveImage();
    }
    /**
     * When a permission is permanently denied, the settings dialog is shown. The return from the
     * settings screen is handled in onActivityResult.
     */
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        //同理，这个方法回调表示拒绝当前的权限
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            //跳转到设置界面去让用户手动开启
            new AppSettingsDialog.Builder(this).build().show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
                // Returning from the app settings screen starts the save again only if the
                // permissions were granted there.
                if (requestCode == AppSettingsDialog.DEFAULT_SETTINGS_REQ_CODE
                        && EasyPermissions.hasPermissions(this, Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    //从设置界面返回回调，这里可以做一些额外逻辑
                    saveImage();
                }

    }
    /**
     * Static and independent of activity state. It writes a JPEG at quality 100 into a fixed
     * folder under the external storage root, inserts the file into MediaStore, then requests a
     * media scan. Each failure shows "保存失败" and returns early. The file name is the current time
     * in milliseconds plus ".jpg".
     */
    public static void saveImageToGallery(Context context, Bitmap bmp) {
        // 首先保存图片
        File appDir = new File(Environment.getExternalStorageDirectory(), "Boohee");
        if (!appDir.exists()) {
            // mkdir creates one level and its result is not checked. If the folder is still
            // missing, FileOutputStream throws FileNotFoundException and the failure toast
            // appears.
            appDir.mkdir();
        }
        String fileName = System.currentTimeMillis() + ".jpg";
        File file = new File(appDir, fileName);
        try {
            FileOutputStream fos = new FileOutputStream(file);
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            ToastUtil.toastShortMessage("保存失败");
            return;
        } catch (IOException e) {
            e.printStackTrace();
            ToastUtil.toastShortMessage("保存失败");
            return;
        }

        // 其次把文件插入到系统图库
        try {
            // insertImage copies the file into the MediaStore image collection and returns a null
            // URI when the insert fails.
            if (MediaStore.Images.Media.insertImage(context.getContentResolver(),
                    file.getAbsolutePath(), fileName, null) == null) {
                ToastUtil.toastShortMessage("保存失败");
                return;
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            ToastUtil.toastShortMessage("保存失败");
            return;
        }
        // 最后通知图库更新
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                Uri.fromFile(file)));
        ToastUtil.toastShortMessage("已保存到系统相册");

    }

    private void initView() {
        mBanner = (ViewPager) findViewById(R.id.banner);

        ll_heart = (LinearLayout) findViewById(R.id.ll_heart);
        tv_heart = (TextView) findViewById(R.id.tv_heart);
        ll_zan = (LinearLayout) findViewById(R.id.ll_zan);
        tv_zan = (TextView) findViewById(R.id.tv_zan);
        tv_pic_num = (TextView) findViewById(R.id.tv_pic_num);
        tv_pic = (TextView) findViewById(R.id.tv_pic);
        FrameLayout mFrameLayout = (FrameLayout) findViewById(R.id.fram);
        if(TextUtils.equals(uid,AppMemContext.getUserEntiry().getUid())){
            ll_heart.setVisibility(View.GONE);
            mFrameLayout.setBackgroundColor(Color.BLACK);
        }else{
            ll_heart.setVisibility(View.GONE);
            mFrameLayout.setBackgroundColor(Color.BLACK);
        }
        tv_pic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TextUtils.equals(uid,AppMemContext.getUserEntiry().getUid());
            }
        });
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_pic_banner;
    }

    /**
     * The subscriptions are keyed by fields of the view model and observed with this activity as
     * owner. They stop delivering when the activity is destroyed.
     */
    @Override
    protected void dataObserver() {
        super.dataObserver();

        LiveBus.getDefault().absSubscribe(mViewModel.getBeckoning, BaseResponse.class).observe(this, result -> {
            if (result == null) {
                return;
            }
            // The toast depends on the response code, but gift parsing below runs for any non-null
            // result.
            if (result.getCode() == HttpConstants.RESP_OK_CODE) {
                ToastUtil.toastShortMessage("心动已送达");
            }
            try {
                Object data = result.getData();
                if (data == null) {
                    return;
                }
                // Gson produces LinkedTreeMap for untyped JSON objects. Wrapping it in JSONObject
                // reads data shaped like {uid: {gift_img: ...}}. A missing key or a wrong type
                // throws and is caught below.
                LinkedTreeMap mapData = (LinkedTreeMap) data;

                JSONObject uidJson = new JSONObject(mapData).getJSONObject(uid);
                if (uidJson == null) {
                    return;
                }

                String gift_img = uidJson.getString("gift_img");
                if (TextUtils.isEmpty(gift_img)) {
                    return;
                }
                // Plays the gift animation for the image URL found in the reply.
                GiftAnimationUtil.showGift(gift_img, true, PicBannerActivity.this);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });

        //点赞相册
        LiveBus.getDefault().absSubscribe(mViewModel.getLikePhoto, BaseResponse.class).observe(this, result -> {
            // Nothing changes unless the server answered with the OK code.
            if (result == null || result.getCode() != HttpConstants.RESP_OK_CODE) {
                return;
            }

            // Only the entry whose id matches photo_id and is not yet liked is updated. Its count
            // goes up by one on the client, so "4" becomes "5", and the label switches to liked.
            for (int i = 0; i < imgList.size(); i++) {
                if (TextUtils.equals(photo_id, "" + imgList.get(i).getId())
                        && !TextUtils.equals("1", imgList.get(i).getIs_like())) {
                    // Integer.parseInt throws if like_num is not numeric, for example an empty
                    // string. This observer has no catch.
                    int likeNum = Integer.parseInt(imgList.get(i).getLike_num());
                    int j = likeNum + 1;
                    imgList.get(i).setLike_num("" + j);
                    imgList.get(i).setIs_like("1");
                    tv_zan.setText("已赞" + imgList.get(i).getLike_num());
                }
            }
        });

        //点赞头像
        LiveBus.getDefault().absSubscribe(mViewModel.getLikeHeadimg, BaseResponse.class).observe(this, result -> {
            // This observer checks only for null, not the response code.
            if (result == null) {
                return;
            }

            // Every entry in imgList gets its count raised by one and is marked liked. The label
            // ends on the last entry's count.
            for (int i = 0; i < imgList.size(); i++) {
                int like_num = Integer.parseInt(imgList.get(i).getLike_num());
                int j = like_num + 1;
                imgList.get(i).setLike_num("" + j);
                imgList.get(i).setIs_like("1");
                tv_zan.setText("已赞" + imgList.get(i).getLike_num());
            }
        });
    }
}
