/*
 * Binds the two child views of the dialog_secret layout to public fields, with inflate overloads
 * that inflate the layout and delegate to bind. bind looks up both ids, casts the root to
 * ConstraintLayout and throws a NullPointerException naming whichever required id is missing
 * first.
 */
package com.lannetro.soundscape.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannetro.soundscape.R;

public final class DialogSecretBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivHeadImgShenmiren;

    @NonNull
    public final RelativeLayout rlShem;

    /**
     * Only bind calls this constructor, after both lookups have returned non-null views.
     */
    private DialogSecretBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivHeadImgShenmiren, @NonNull RelativeLayout rlShem) {
        this.rootView = rootView;
        this.ivHeadImgShenmiren = ivHeadImgShenmiren;
        this.rlShem = rlShem;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogSecretBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogSecretBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies LayoutParams only; attaching is done by hand below so the returned
        // view stays the layout root, and parent must be non-null if attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_secret, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogSecretBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Assigned before the lookup so the error path can report this id if the view is
            // missing.
            id = R.id.iv_head_img_shenmiren;
            ImageView ivHeadImgShenmiren = ViewBindings.findChildViewById(rootView, id);
            if (ivHeadImgShenmiren == null) {
                break missingId;
            }

            id = R.id.rl_shem;
            RelativeLayout rlShem = ViewBindings.findChildViewById(rootView, id);
            if (rlShem == null) {
                break missingId;
            }

            // Reached only when both views are found; the root must be a ConstraintLayout, or this
            // cast throws.
            return new DialogSecretBinding((ConstraintLayout) rootView, ivHeadImgShenmiren, rlShem);
        }
        // id still holds the failed lookup, so the message names the view that the layout is
        // missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
