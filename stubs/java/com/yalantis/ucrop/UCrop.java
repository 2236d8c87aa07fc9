// Stand-in for com.yalantis.ucrop.UCrop (uCrop): request builder; UCropActivity returns the source image uncropped.
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

public class UCrop {
    public static final int REQUEST_CROP = 69, RESULT_ERROR = 96;
    static final String EXTRA_INPUT = "com.yalantis.ucrop.InputUri", EXTRA_OUTPUT = "com.yalantis.ucrop.OutputUri", EXTRA_ERROR = "com.yalantis.ucrop.Error";
    private final Intent intent = new Intent();

    private UCrop(Uri source, Uri destination) {
        intent.putExtra(EXTRA_INPUT, source).putExtra(EXTRA_OUTPUT, destination);
    }

    public static UCrop of(Uri source, Uri destination) { return new UCrop(source, destination); }
    /**
     * All three builder options ignore their arguments here. In uCrop they set the crop frame's
     * aspect ratio, the largest output size and the crop screen's options.
     */
    public UCrop withAspectRatio(float x, float y) { return this; }
    public UCrop withMaxResultSize(int width, int height) { return this; }
    public UCrop withOptions(Options options) { return this; }

    public void start(Activity activity) {
        activity.startActivityForResult(new Intent(intent).setClass(activity, UCropActivity.class), REQUEST_CROP);
    }

    public static Uri getOutput(Intent result) { return result.getParcelableExtra(EXTRA_OUTPUT); }
    public static Throwable getError(Intent result) { return (Throwable) result.getSerializableExtra(EXTRA_ERROR); }

    public static class Options {
        /**
         * These setters have empty bodies here. In uCrop each one stores its value for the crop
         * screen to use.
         */
        public void setHideBottomControls(boolean b) {}
        public void setToolbarColor(int color) {}
        public void setStatusBarColor(int color) {}
        public void setFreeStyleCropEnabled(boolean b) {}
        public void setToolbarWidgetColor(int color) {}
        public void setToolbarCancelDrawable(int drawable) {}
    }
}
