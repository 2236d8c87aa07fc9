/*
 * Shows a swipeable full-screen preview of the image URLs passed in the launching intent, with a
 * page counter, and lets the user save the tapped image to external storage. initViews reads the
 * extras and binds the views, then initData wires the pager, adapter and counter. Tapping a page
 * opens a bottom dialog, and its action goes through the storage permission check before saveImage
 * runs. saveImage downloads the URL held in urls on a worker thread and passes the decoded bitmap
 * to saveImageToGallery. The permission-granted path and the return from the settings screen also
 * end in saveImage.
 */
package com.lannetro.soundscape.ui.fragment.minefragment;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.lannetro.soundscape.R;
import com.lannetro.soundscape.app.base.AbsLifecycleActivity;
import com.lannetro.soundscape.dialog.GeneralDialog;
import com.lannetro.soundscape.ui.activity.home.mine.MineViewModel;
import com.lannetro.soundscape.ui.adpter.MyImageAdapter;
import com.lannetro.soundscape.ui.fragment.minefragment.dialog.DownOrBackDialog;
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
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * Implements the EasyPermissions callbacks so that the result of the storage request made in
 * requestPermission arrives at onPermissionsGranted or onPermissionsDenied.
 */
public class PicPreviewActivity extends AbsLifecycleActivity<MineViewModel> implements EasyPermissions.PermissionCallbacks {
    /**
     * Request code for the storage permission request; onPermissionsGranted does not look at the
     * code and saves on any grant.
     */
    private static final int REQUEST_CODE_SAVE_IMG = 10;
    private ViewPager mBanner;
    /**
     * One-based page number kept as text, because the counter label is built straight from it; it
     * starts as the "position" extra and is rewritten on each page change.
     */
    private String positions;
    private ArrayList<String> imgList;
    private LinearLayout ll_heart, ll_zan;
    private TextView tv_heart, tv_zan, tv_pic_num, tv_pic;
    private MyImageAdapter adapter;

    private int currentPosition;
    private String id, isLikeNum;
    private DownOrBackDialog downOrBackDialog;
    /**
     * URL of the image tapped last in the pager; saveImage reads it when its worker thread runs,
     * not when the save is requested.
     */
    private String urls;
    private String photo_id;

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        Intent intent = getIntent();
        positions = intent.getStringExtra("position");
        String img = intent.getStringExtra("img");
        imgList = (ArrayList<String>) intent.getSerializableExtra("imgs");

        initView();
        initData();
    }

    @Override
    protected void initStatusBar() {
        StatusBarUtil.setTransparentStatusBar(this, false);
        StatusBarUtil.setDarkMode(this);
    }
    private void initData() {
        // The counter shows the position over the total, e.g. position "3" with five images gives
        // "3/5".
        tv_pic_num.setText(positions + "/" + imgList.size());
        adapter = new MyImageAdapter(imgList, this);
        mBanner.setAdapter(adapter);
        // The pager opens on the page named by the one-based "position" extra, without animation.
        // The counter keeps the "position" extra text until the first page change.
        mBanner.setCurrentItem(Integer.parseInt(positions) - 1,false);
        mBanner.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener(){
           @Override
           public void onPageSelected(int position) {
               super.onPageSelected(position);
               // ViewPager indexes are zero-based, so page index 2 becomes the label "3".
               positions = position + 1 + "";
               imgList.size();
               tv_pic_num.setText(positions + "/" + imgList.size());
           }
       });
        adapter.setCallback(new MyImageAdapter.SelectCallback() {
            @Override
            public void call(int position) {
                // The adapter reports the index of the tapped page, and that index picks the URL
                // to save.
                urls = imgList.get(position);
                downOrBackDialog = new DownOrBackDialog(PicPreviewActivity.this);
                // Zero padding, MATCH_PARENT width and BOTTOM gravity together make the dialog
                // span the full screen width along the bottom edge.
                downOrBackDialog.getWindow().getDecorView().setPadding(0, 0, 0, 0);
                WindowManager.LayoutParams layoutParams = downOrBackDialog.getWindow().getAttributes();
                layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
                layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
                downOrBackDialog.getWindow().setAttributes(layoutParams);
                downOrBackDialog.getWindow().setGravity(Gravity.BOTTOM);
                downOrBackDialog.setCallback(new DownOrBackDialog.SelectCallback() {
                    @Override
                    public void call(int position) {
                        // Any action the dialog reports leads to the permission check; its
                        // position argument is not used.
                        requestPermission();
                    }
                });
                // Showing a dialog tied to an activity that is finishing can throw, so the dialog
                // is skipped then.
                if(!isFinishing()) {
                    downOrBackDialog.show();
                }

            }
        });
    }

    @Override
    protected void dataObserver() {
        super.dataObserver();
    }


    private void initView() {
        mBanner = findViewById(R.id.banner);
        ll_heart = findViewById(R.id.ll_heart);
        tv_heart = findViewById(R.id.tv_heart);
        ll_zan = findViewById(R.id.ll_zan);
        tv_zan = findViewById(R.id.tv_zan);
        tv_pic_num = findViewById(R.id.tv_pic_num);
        tv_pic = findViewById(R.id.tv_pic);
        FrameLayout fram = findViewById(R.id.fram);
    }


    /**
     * 保存图片
     */
    private void requestPermission() {
        // Runtime permissions exist from API 23 (M); below that the manifest grant is enough, so
        // the save starts at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            String[] mPermissionList = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
            // Both the read and write storage permissions must already be held to skip the
            // explanation dialog.
            if (EasyPermissions.hasPermissions(getApplicationContext(), mPermissionList)) {
                saveImage();
                return;
            }
            // An explanation dialog comes first; only its confirm button starts the system
            // request, and cancelling leaves nothing saved.
            new GeneralDialog(this)
                    .setTitle("权限申请")
                    .setContent("需要您同意读取sd卡的权限，用于保存图片、发布动态修改头像，修改语音视频签名！")
                    .setBtnText("取消", "好的")
                    .setOnClickListener(new GeneralDialog.OnClickListener() {
                        @Override
                        public void onCertification() {
                            EasyPermissions.requestPermissions(PicPreviewActivity.this, "保存图片需要读取sd卡的权限", REQUEST_CODE_SAVE_IMG,
                                    mPermissionList);
                        }

                        @Override
                        public void onCancel() {
                        }
                    }).show();
        } else {
            saveImage();
        }
    }

    private void saveImage() {
        new Thread(new Runnable() {
            // Held as a field of the Runnable so the decoded bitmap stays reachable after the try
            // block that fills it.
            Bitmap bitmap = null;

            @Override
            public void run() {
                URL url = null;
                try {
                    // A malformed URL is only logged, and the thread ends without saving.
                    url = new URL(urls);
                    try {
                        URLConnection openConnection = url.openConnection();
                        InputStream inputStream = openConnection.getInputStream();
                        try {
                            bitmap = BitmapFactory.decodeStream(new BufferedInputStream(inputStream));
                        } finally {
                            inputStream.close();
                            if (openConnection instanceof HttpURLConnection) {
                                ((HttpURLConnection) openConnection).disconnect();
                            }
                        }
                        // decodeStream returns null when the data is not a decodable image; then
                        // no file is written and no toast is shown.
                        if (bitmap != null) {
                            saveImageToGallery(PicPreviewActivity.this, bitmap);
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                } catch (MalformedURLException e) {
                    e.printStackTrace();
                }

            }
        }).start();
    }

    private class MyTask extends AsyncTask<String, String, String> {
        @Override
        protected String doInBackground(String... strings) {
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            if(!isFinishing()) {
                downOrBackDialog.show();
            }
        }
    }

    private Bitmap decodeUriAsBitmapFromNet(String strings) {
        URL url = null;
        try {
            url = new URL(strings);
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        Bitmap bitmap = null;
        try {
            HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
            urlConnection.setDoInput(true);
            urlConnection.connect();
            InputStream input = urlConnection.getInputStream();
            bitmap = BitmapFactory.decodeStream(input);
            input.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bitmap;
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the system result to EasyPermissions, which then calls onPermissionsGranted or
        // onPermissionsDenied on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> list) {
        saveImage();
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> list) {
        // When a permission is permanently denied, the system no longer prompts, so the user is
        // sent to the app settings screen; its return comes back through onActivityResult.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, list)) {
            new AppSettingsDialog.Builder(this).build().show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // On return from that settings screen, the save runs only if both storage permissions are
        // now held.
        if (requestCode == AppSettingsDialog.DEFAULT_SETTINGS_REQ_CODE
                && EasyPermissions.hasPermissions(this, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)) saveImage();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_pic_preview;
    }

    /**
     * Writes the bitmap as a JPEG into a fixed folder under the external storage root, then adds
     * it to the media store and broadcasts a scan so gallery apps list it.
     */
    public static void saveImageToGallery(Context context, Bitmap bmp) {
        // 首先保存图片
        File appDir = new File(Environment.getExternalStorageDirectory(), "Boohee");
        // If the folder cannot be created, opening the file below throws FileNotFoundException and
        // the method returns before the media store is touched.
        if (!appDir.exists()) {
            appDir.mkdir();
        }
        // Naming each file by the current time in milliseconds gives repeated saves distinct
        // names, unless two saves fall in the same millisecond.
        String fileName = System.currentTimeMillis() + ".jpg";
        File file = new File(appDir, fileName);
        try {
            FileOutputStream fos = new FileOutputStream(file);
            // Quality 100 is the highest JPEG quality; the output is JPEG whatever the format of
            // the downloaded image.
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return;
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }

        // 其次把文件插入到系统图库
        try {
            // insertImage adds the file to the media store as its own entry; a failure there is
            // only logged, and the scan broadcast and toast still follow.
            MediaStore.Images.Media.insertImage(context.getContentResolver(),
                    file.getAbsolutePath(), fileName, null);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        // 最后通知图库更新
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                Uri.fromFile(file)));
        ToastUtil.toastShortMessage("已保存到系统相册");
    }
}
