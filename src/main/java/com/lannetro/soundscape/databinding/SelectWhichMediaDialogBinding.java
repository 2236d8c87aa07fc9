package com.lannetro.soundscape.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannetro.soundscape.R;

/**
 * A view binding class for the layout file `select_which_media_dialog.xml`.
 * 
 * This class provides a convenient way to inflate and access the views
 * within `select_which_media_dialog.xml`. It uses ViewBinding to reduce boilerplate code
 * associated with `findViewById` calls.
 * 
 * Usage:
 * ```java
 * // Inside an Activity or Fragment
 * SelectWhichMediaDialogBinding binding = SelectWhichMediaDialogBinding.inflate(getLayoutInflater());
 * setContentView(binding.getRoot());
 * binding.tvSelectPhoto.setText("Select Photo");
 * binding.tvSelectVideo.setText("Select Video");
 * ```
 */
public final class SelectWhichMediaDialogBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvSelectPhoto;

    @NonNull
    public final TextView tvSelectVideo;

    private SelectWhichMediaDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView tvSelectPhoto,
            @NonNull TextView tvSelectVideo) {
        this.rootView = rootView;
        this.tvSelectPhoto = tvSelectPhoto;
        this.tvSelectVideo = tvSelectVideo;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SelectWhichMediaDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SelectWhichMediaDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater never attaches here, so a non-null parent only supplies layout params;
        // attaching is done below so bind still receives the inflated layout's own root.
        View root = inflater.inflate(R.layout.select_which_media_dialog, parent, false);
        // When attachToParent is true, parent must be non-null, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SelectWhichMediaDialogBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in field order. The first null exits this block with id still holding that
        // view's id, so only one missing view is reported per failure.
        missingId: {
            id = R.id.tv_select_photo;
            TextView tvSelectPhoto = ViewBindings.findChildViewById(rootView, id);
            if (tvSelectPhoto == null) {
                break missingId;
            }

            id = R.id.tv_select_video;
            TextView tvSelectVideo = ViewBindings.findChildViewById(rootView, id);
            if (tvSelectVideo == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout's top element is not a LinearLayout.
            return new SelectWhichMediaDialogBinding((LinearLayout) rootView, tvSelectPhoto, tvSelectVideo);
        }
        // Yields the full name, for example "com.lannetro.soundscape:id/tv_select_video" when only the
        // video label is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
