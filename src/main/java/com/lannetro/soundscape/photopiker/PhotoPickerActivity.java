/*
 * Lets the user pick one image from device storage or take a new photo, optionally crops it to a
 * square, and returns its file path to the caller. onCreate reads the mode from intent extras,
 * builds a three-column grid backed by the shared images list, and loads images once storage
 * permission is granted (request 1001). A tapped image either goes straight back through setResult
 * or through UCrop first; the camera tile asks for camera permission (request 1002), then starts
 * capture with request code 1. onActivityResult handles both the crop and the capture result, and
 * every successful path ends with the same result intent carrying an img_path extra.
 */
package com.lannetro.soundscape.photopiker;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.MediaStore.Files.FileColumns;
import android.provider.MediaStore.Images;
import android.provider.MediaStore.MediaColumns;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.lannetro.soundscape.R;
import com.lannetro.soundscape.utils.ScreenUtils;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class PhotoPickerActivity extends AppCompatActivity implements AdapterClick, View.OnClickListener {

    // 这个地址是sd卡上，我们用来保存一些临时数据的地址
    public static final String SDCardRoot = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + PhotoPickerActivity.FILE_PATH + File.separator;
    public static final String CROP_IMAGE_CACHE_DIR = "crop_images";

    public static final int BASE_PHOTO_REQUEST_CODE = 0X123;
    public static final int MY_SELECT_HEAD_IMAGE_REQUEST_CODE = 0X124;
    public static final int MY_SELECT_COVER_IMAGE_REQUEST_CODE = 0X125;

    private static final String FILE_PATH = "tomato";

    /**
     * Queries the external files table, which holds all media, so SELECTION_NOT_GIF narrows it to
     * images.
     */
    private static final Uri QUERY_URI = MediaStore.Files.getContentUri("external");
    private static final String DURATION = "duration";
    private static final String NOT_GIF = "!='image/gif'";

    // 按媒体类型和文件大小筛选
    private static final String SELECTION = FileColumns.MEDIA_TYPE + "=?"
            + " AND " + MediaColumns.SIZE + ">0";
    /**
     * The single placeholder takes the media type from getSelectionArgsForSingleMediaType. Size >
     * 0 drops empty files, and the MIME check drops GIFs.
     */
    private static final String SELECTION_NOT_GIF = FileColumns.MEDIA_TYPE + "=?"
            + " AND " + MediaColumns.SIZE + ">0"
            + " AND " + MediaColumns.MIME_TYPE + NOT_GIF;// 过滤掉GIF

    /**
     * Column order matters: onLoadFinished reads indexes 1, 2 and 3 as name, date added and file
     * path, so reordering breaks the reads.
     */
    private static final String[] PROJECTION = {
            Images.ImageColumns._ID,
            Images.ImageColumns.DISPLAY_NAME,
            Images.ImageColumns.DATE_ADDED,
            Images.ImageColumns.DATA,
            Images.ImageColumns.MIME_TYPE,
            Images.ImageColumns.WIDTH,
            Images.ImageColumns.HEIGHT, DURATION};

    private static final String ORDER_BY = Images.Media._ID + " DESC";//按ID倒序排列
    /**
     * These are defaults only; getConfigMode overwrites them from intent extras before the adapter
     * is built.
     */
    public boolean IS_CROP = false;
    public boolean IS_SINGLE = true;
    public boolean IS_CAMERA = true;
    /**
     * This same list instance is handed to the adapter, and the loader appends to it directly.
     */
    private final List<ImageData> images = new ArrayList<>();
    public int AMOUNT = 1;
    private ImageCaptureManager captureManager;
    private RecyclerView recyclerView;
    private ImageAdapter imageAdapter;

    /**
     * Comes from the select_class extra and is used as the component of every result intent.
     */
    public Class CLAZZ = null;
    private ImageView back;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_activity_photopicker);

        // 读取模式缓存
        getConfigMode();

        captureManager = new ImageCaptureManager(this);
        recyclerView = (RecyclerView) findViewById(R.id.rv_img);
        back = (ImageView) findViewById(R.id.iv_back);
        back.setOnClickListener(this);
        // The span count of 3 must match the span passed to GridSpacingItemDecoration so the 16dp
        // spacing lines up with the columns.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        recyclerView.setHasFixedSize(true);
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(3, ScreenUtils.Companion.dip2px(this, 16), true));
        recyclerView.setLayoutManager(gridLayoutManager);
        // Must follow getConfigMode, because IS_CAMERA decides whether the adapter shows the
        // camera tile.
        imageAdapter = new ImageAdapter(images, this, IS_CAMERA, this);
        recyclerView.setAdapter(imageAdapter);

        // From API 23, storage must be granted at runtime. If permission is missing, loading waits
        // for onRequestPermissionsResult with code 1001; if it is denied, the grid stays empty
        // apart from the camera tile.
        if (Build.VERSION.SDK_INT >= 23) {
            int checkReadPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
            int checkWritePermission = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (checkReadPermission != PackageManager.PERMISSION_GRANTED || checkWritePermission != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1001);
            } else {
                initData();
            }
        } else {
            initData();
        }
    }

    /**
     * 模式判断
     */
    private void getConfigMode() {
        CLAZZ = (Class) getIntent().getSerializableExtra("select_class");
        IS_SINGLE = getIntent().getBooleanExtra("select_single", true);

        // In single mode AMOUNT keeps its default of 1, whatever the extras say.
        if (!IS_SINGLE) {
            AMOUNT = getIntent().getIntExtra("select_amount", 1);
        }
        IS_CROP = getIntent().getBooleanExtra("select_crop", false);
        IS_CAMERA = getIntent().getBooleanExtra("select_camera", true);
    }

    //用户点击权限的时的回调方法
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only grantResults[0] is checked, which is READ_EXTERNAL_STORAGE because it comes first
        // in the requested array.
        if (requestCode == 1001 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {//读写权限请求返回后,加载SD卡上的图片
            initData();
        }

        // 1002 comes from cameraClick; the capture is started with request code 1, which
        // onActivityResult matches.
        if (requestCode == 1002 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {//相机权限请求返回后,开启相机
            try {
                Intent intent = captureManager.dispatchTakePictureIntent();
                startActivityForResult(intent, 1);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    private void initData() {
        // 这个方法有三个参数 第一个参数 传第一个type 现在是1
        //第二个参数 默认传递一个bundle 直接传null 就是了
        //第三个参数 接口回调 LoaderManager.LoaderCallbacks<Cursor> 是调用管理器
        LoaderManager.getInstance(this).initLoader(1, null, new LoaderManager.LoaderCallbacks<Cursor>() {


            @Override
            public Loader<Cursor> onCreateLoader(int i, Bundle bundle) {
                // MEDIA_TYPE value 1 is MediaStore's image media type, so only image rows match.
                String[] args = getSelectionArgsForSingleMediaType(1);
                // CursorLoader 是一个管理Cursor的Loader
                return new CursorLoader(PhotoPickerActivity.this, QUERY_URI, PROJECTION, SELECTION_NOT_GIF,
                        args, ORDER_BY);
            }

            @Override
            public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {
                // 防止没有图片
                if (cursor != null && cursor.getCount() > 0) {
                    cursor.moveToFirst();

                    do {
                        // 这里只获得了原始图片的地址和文件名
                        String path = cursor.getString(cursor.getColumnIndexOrThrow(PROJECTION[3]));
                        String name = cursor.getString(cursor.getColumnIndexOrThrow(PROJECTION[1]));
                        long time = cursor.getLong(cursor.getColumnIndexOrThrow(PROJECTION[2]));
                        ImageData image = new ImageData(path, name, time);
                        images.add(image);
                    } while (cursor.moveToNext());
                    // Passes the same list back, so this mainly triggers notifyDataSetChanged to
                    // show the appended rows.
                    imageAdapter.setImageList(images);
                }
                LoaderManager.getInstance(PhotoPickerActivity.this).destroyLoader(1);
            }

            @Override
            public void onLoaderReset(Loader<Cursor> loader) {

            }
        });
    }

    /**
     * 获得只有一个参数的SelectionArgs，用于按媒体类型筛选
     *
     * @param mediaType 类型
     * @return 查询参数
     */
    private static String[] getSelectionArgsForSingleMediaType(int mediaType) {
        // Wraps the type as a one-element string array to fill the single placeholder in the
        // selection.
        return new String[]{String.valueOf(mediaType)};
    }

    private void immersive() {
        if (Build.VERSION.SDK_INT < 19) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //5.0以上使用原生方法
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.parseColor("#50000000"));
            int option = window.getDecorView().getSystemUiVisibility()//获取当前设置
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN//内容延伸到状态栏下方
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION//隐藏导航栏
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;//保持布局稳定
            window.getDecorView().setSystemUiVisibility(option);
        } else {
            //5.0以下使用半透明状态栏
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    // 图片的点击
    @Override
    public void imgClick(ImageData image) {
        // In crop mode the result is sent later from onActivityResult; otherwise the original file
        // path goes back at once.
        if (IS_CROP) {
            // 处理图片的裁剪
            startCrop(image);
        } else {
            Intent intent = new Intent(this, CLAZZ);
            intent.putExtra("img_path", image.path);
            // Result code 10086, with the path in img_path; the same code and extra are used after
            // cropping and after capture.
            setResult(10086, intent);
            finish();
        }
    }

    /**
     * 开始裁剪
     *
     * @param image 图片
     */
    private void startCrop(ImageData image) {
        getFileUri(image.path);
    }

    /**
     * Builds the source and destination URIs and launches UCrop, whose result comes back to
     * onActivityResult as UCrop.REQUEST_CROP. Each call creates a new output file in the crop
     * cache folder.
     */
    private void getFileUri(String filePath) {
        File fromFile = new File(filePath);
        Uri sourceUri;
        String thumbName = Files.getRandomFileName("jpg");
        File toFile = Files.makeFile(SDCardRoot + CROP_IMAGE_CACHE_DIR + File.separator + thumbName);
        Uri uri;
        // From API 23 the source is exposed through the FileProvider authority; in both branches
        // the destination stays a plain file Uri.
        if (Build.VERSION.SDK_INT >= 23) {
            sourceUri = FileProvider.getUriForFile(this, "com.lannetro.soundscape.fileprovider", fromFile);
            uri = Uri.fromFile(toFile);
        } else {
            sourceUri = Uri.fromFile(fromFile);
            uri = Uri.fromFile(toFile);
        }
        // Hides UCrop's bottom controls and disables free-style cropping, so the crop frame keeps
        // the fixed ratio set below.
        UCrop.Options options = new UCrop.Options();
        options.setHideBottomControls(true);
        options.setToolbarColor(ActivityCompat.getColor(PhotoPickerActivity.this, R.color.color_181818));
        options.setStatusBarColor(ActivityCompat.getColor(PhotoPickerActivity.this, R.color.color_181818));
        options.setFreeStyleCropEnabled(false);
        options.setToolbarWidgetColor(ActivityCompat.getColor(PhotoPickerActivity.this, R.color.white));
        options.setToolbarCancelDrawable(R.mipmap.commom_picker_back);
        // Forces a 1:1 crop and scales the output down to at most 400 by 400 pixels.
        UCrop.of(sourceUri, uri)
                .withAspectRatio(1.0f, 1.0f)
                .withMaxResultSize(400, 400)
                .withOptions(options)
                .start(PhotoPickerActivity.this);
    }

    // 相机的点击
    @Override
    public void cameraClick() {


        if (Build.VERSION.SDK_INT >= 23) {
            int checkCameraPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
            //如果没有获取相机权限,就去提示用户开启
            if (checkCameraPermission != 0) {
                requestPermissions(new String[]{Manifest.permission.CAMERA}, 1002);
            } else {//有权限直接开启相机
                try {
                    Intent intent = captureManager.dispatchTakePictureIntent();
                    // Request code 1 is matched in onActivityResult, which then reads the path
                    // from captureManager.
                    startActivityForResult(intent, 1);
                } catch (IOException e) {
                    e.printStackTrace();
                    Toast.makeText(this, "无法打开相机", Toast.LENGTH_SHORT).show();
                }
            }
        } else {
            try {
                Intent intent = captureManager.dispatchTakePictureIntent();
                startActivityForResult(intent, 1);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The crop output was given as a file Uri, so getPath yields a filesystem path for img_path.
        if (resultCode == RESULT_OK && requestCode == UCrop.REQUEST_CROP) {//裁剪完成
            // 如果对当前的data进行判空
            if (null == data) {
                return;
            }

            // The Uri UCrop returns is the destination file Uri built in getFileUri.
            final Uri output = UCrop.getOutput(data);

            String result = output.getPath();
            Intent intent = new Intent(this, CLAZZ);
            intent.putExtra("img_path", result);
            setResult(10086, intent);
            finish();

        } else if (resultCode == UCrop.RESULT_ERROR) {//异常处理
            // 如果对当前的data进行判空
            if (null == data) {
                return;
            }
            // The returned error is not used; the picker stays open so another image can be
            // chosen.
            UCrop.getError(data);

        } else if (requestCode == 1 && resultCode == RESULT_OK && captureManager.getCurrentPhotoPath() != null) {
            // 相机的回调
            captureManager.galleryAddPic();

            // The captured photo follows the same choice as imgClick: it is cropped from its path,
            // or that path is returned directly.
            if (IS_CROP) {
                getFileUri(captureManager.getCurrentPhotoPath());
            } else {
                Intent intent = new Intent(this, CLAZZ);
                intent.putExtra("img_path", captureManager.getCurrentPhotoPath());
                setResult(10086, intent);
                finish();
            }
        }
    }

    @Override
    public void onClick(View view) {
        // Only the back icon registers this listener, so any click here closes the picker without
        // setting a result.
        finish();
    }
}
