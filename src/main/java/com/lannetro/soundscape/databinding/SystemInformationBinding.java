/*
 * Binds the views of the system_information layout: a ConstraintLayout root with one ImageView and
 * one TextView found by id. inflate builds the tree from R.layout.system_information and hands it
 * to bind. bind looks up the image first, then the text, and returns a binding only when both are
 * present. Otherwise it throws, naming the first id it could not find.
 */
package com.lannetro.soundscape.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannetro.soundscape.R;

/**
 * A view binding class for the layout file `system_information.xml`.
 * 
 * This class provides a convenient way to inflate and access the views
 * within `system_information.xml`. It uses ViewBinding to reduce boilerplate code
 * associated with `findViewById` calls.
 * 
 * Usage:
 * ```java
 * // Inside an Activity or Fragment
 * SystemInformationBinding binding = SystemInformationBinding.inflate(getLayoutInflater());
 * setContentView(binding.getRoot());
 * binding.ivSystemInformationBg.setImageDrawable(drawable);
 * binding.tvSystemInformationContent.setText("System Information Content");
 * ```
 */
public final class SystemInformationBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind casts the inflated root to ConstraintLayout, so another root class
     * throws ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivSystemInformationBg;

    @NonNull
    public final TextView tvSystemInformationContent;

    /**
     * Private, so only bind creates instances, after checking both children for null.
     */
    private SystemInformationBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivSystemInformationBg, @NonNull TextView tvSystemInformationContent) {
        this.rootView = rootView;
        this.ivSystemInformationBg = ivSystemInformationBg;
        this.tvSystemInformationContent = tvSystemInformationContent;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SystemInformationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SystemInformationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent only shapes layout params. It is added to just below when attachToParent is
        // true, and then parent must not be null.
        View root = inflater.inflate(R.layout.system_information, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SystemInformationBinding bind(@NonNull View rootView) {
        // Records the id being looked up, so after a break the exception can name the view that
        // was not found.
        int id;
        missingId: {
            // The generic lookup result is cast to ImageView, so a view with this id but another
            // class throws ClassCastException rather than breaking out.
            id = R.id.iv_system_information_bg;
            ImageView ivSystemInformationBg = ViewBindings.findChildViewById(rootView, id);
            if (ivSystemInformationBg == null) {
                break missingId;
            }

            id = R.id.tv_system_information_content;
            TextView tvSystemInformationContent = ViewBindings.findChildViewById(rootView, id);
            if (tvSystemInformationContent == null) {
                break missingId;
            }

            // Reached only when both lookups succeeded. The root cast comes after them, so the
            // root's class is checked last.
            return new SystemInformationBinding((ConstraintLayout) rootView, ivSystemInformationBg,
                    tvSystemInformationContent);
        }
        // Converts the numeric id into a readable name such as
        // "com.lannetro.soundscape:id/tv_system_information_content".
        String missingId = rootView.getResources().getResourceName(id);
        // If both children are absent, only iv_system_information_bg is reported, because it is
        // looked up first.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
