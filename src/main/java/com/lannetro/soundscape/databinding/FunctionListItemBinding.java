/*
 * Binds a layout with a LinearLayout root holding an ImageView and a TextView. Both inflate paths
 * end in bind, which finds iv_func and txt_title by ID and hands them, with the root, to the
 * private constructor. lineFunc is not a separate view but the root cast to LinearLayout, so it
 * and getRoot() are one object.
 */
package com.lannetro.soundscape.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannetro.soundscape.R;

public final class FunctionListItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivFunc;

    /**
     * Same object as rootView; changing padding or visibility through it affects the whole item.
     */
    @NonNull
    public final LinearLayout lineFunc;

    @NonNull
    public final TextView txtTitle;

    private FunctionListItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivFunc,
            @NonNull LinearLayout lineFunc, @NonNull TextView txtTitle) {
        this.rootView = rootView;
        this.ivFunc = ivFunc;
        this.lineFunc = lineFunc;
        this.txtTitle = txtTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FunctionListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FunctionListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps the return value the inflated root, with parent only supplying
        // layout params; attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.function_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FunctionListItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.iv_func;
            ImageView ivFunc = ViewBindings.findChildViewById(rootView, id);
            if (ivFunc == null) {
                break missingId;
            }

            // Sits between the two lookups but is not an ID lookup, so it cannot break out; a root
            // that is not a LinearLayout throws ClassCastException here, after iv_func was found.
            LinearLayout lineFunc = (LinearLayout) rootView;

            id = R.id.txt_title;
            TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtTitle == null) {
                break missingId;
            }

            return new FunctionListItemBinding((LinearLayout) rootView, ivFunc, lineFunc, txtTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
