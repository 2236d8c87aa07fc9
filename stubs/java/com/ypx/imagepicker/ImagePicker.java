// Stand-in for YImagePicker (com.ypx.imagepicker): ImagePicker. No picker UI: a pick returns the media files of the directory set by setPickSource (for tests).
package com.ypx.imagepicker;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.builder.MultiPickerBuilder;
import com.ypx.imagepicker.data.OnImagePickCompleteListener;
import com.ypx.imagepicker.presenter.IPickerPresenter;

import java.io.File;
import java.util.ArrayList;

public class ImagePicker {
    private static volatile File pickSource;

    /** The directory whose files a pick returns, in name order; null (the default) makes every pick a cancel. */
    public static void setPickSource(File directory) {
        pickSource = directory;
    }

    public static File getPickSource() {
        return pickSource;
    }

    public static MultiPickerBuilder withMulti(IPickerPresenter presenter) {
        return new MultiPickerBuilder(presenter);
    }

    /** Preview of picked items; nothing is removed in this stand-in, so the same items come back. */
    public static void preview(Activity activity, IPickerPresenter presenter, ArrayList<ImageItem> items, int position,
                               OnImagePickCompleteListener listener) {
        ArrayList<ImageItem> result = new ArrayList<>(items);
        new Handler(Looper.getMainLooper()).post(() -> listener.onImagePickComplete(result));
    }
}
