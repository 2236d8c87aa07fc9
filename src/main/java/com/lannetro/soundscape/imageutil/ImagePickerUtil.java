/*
 * Static entry points that open ImagePicker in multi mode with a CustomImgPickerPresenter2,
 * limited to one item, and deliver the pick to the given listener.
 */
package com.lannetro.soundscape.imageutil;

import android.app.Activity;

import com.ypx.imagepicker.ImagePicker;
import com.ypx.imagepicker.bean.MimeType;
import com.ypx.imagepicker.data.OnImagePickCompleteListener;

/**
 * The app's single-picture and single-video pickers.
 */
public class ImagePickerUtil {

    public static void commonSingleImagePicker(Activity activity, OnImagePickCompleteListener listener) {
        // Images only with GIF excluded and the camera tile shown; with a max of 1 it is set to
        // auto-complete on a single pick.
        ImagePicker.withMulti(new CustomImgPickerPresenter2())
                .setMaxCount(1)
                .mimeTypes(MimeType.ofImage())
                .filterMimeTypes(MimeType.GIF)
                .showCamera(true)
                .setSinglePickWithAutoComplete(true)
                .pick(activity, listener);
    }

    public static void commonSingleVideoPicker(Activity activity, OnImagePickCompleteListener listener) {
        // Videos only, in single-pick video mode, with the same one-item limit and auto-complete.
        ImagePicker.withMulti(new CustomImgPickerPresenter2())
                .setMaxCount(1)
                .mimeTypes(MimeType.ofVideo())
                .setVideoSinglePick(true)
                .setSinglePickWithAutoComplete(true)
                .pick(activity, listener);
    }
}
