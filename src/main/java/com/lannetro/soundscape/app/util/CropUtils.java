package com.lannetro.soundscape.app.util;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import com.lannetro.soundscape.dialog.ToastUtil;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Helpers for cropping a picked picture with the system crop screen. From Android 10 the crop
 * writes into a MediaStore picture, which is then copied into the app's private file.
 */
public class CropUtils {

    private static final CropUtils INSTANCE = new CropUtils();

    public interface IContinueCropListener {
        void continueCrop();
    }

    public static CropUtils getInstance() {
        return INSTANCE;
    }

    /** Goes on to the crop only for a picture (not a GIF); otherwise tells the user. */
    public static void checkShowImageAttentionAndContinueCrop(Activity activity, Uri uri, IContinueCropListener listener) {
        String type = uri == null ? null : activity.getContentResolver().getType(uri);
        if (uri != null && (type == null || (type.startsWith("image/") && !type.equals("image/gif")))) {
            listener.continueCrop();
        } else {
            ToastUtil.showToast("请选择静态图片");
        }
    }

    /** A new picture entry in the shared Pictures folder (Android 10+), else null. */
    public Uri createImageUriToPictures(Context context) {
        if (Build.VERSION.SDK_INT < 29) {
            return null;
        }
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "crop_" + System.currentTimeMillis() + ".jpg");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        return context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
    }

    /** The system crop intent for source; output goes to mediaUri (Android 10+) or privateUri. */
    public Intent getCropImageIntent(Uri source, Activity activity, Uri privateUri, Uri mediaUri) {
        if (source == null) {
            return null;
        }
        Uri out = Build.VERSION.SDK_INT >= 29 ? mediaUri : privateUri;
        if (out == null) {
            return null;
        }
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(source, "image/*");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        intent.putExtra("crop", "true");
        intent.putExtra("scale", true);
        intent.putExtra("return-data", false);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, out);
        intent.putExtra("outputFormat", "JPEG");
        return intent;
    }

    /** Copies the picture at from into the file of the file:// uri to, and returns to. */
    public Uri copyFile(Context context, Uri from, Uri to) throws IOException {
        try (InputStream in = context.getContentResolver().openInputStream(from);
             OutputStream out = new FileOutputStream(to.getPath())) {
            if (in == null) {
                throw new IOException("cannot read " + from);
            }
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) != -1) {
                out.write(buf, 0, n);
            }
        }
        return to;
    }
}
