/*
 * Gives typed access to a layout with a RelativeLayout root and a single required ImageView child.
 * Whether it is reached through inflate or called directly on a view the caller already has, bind
 * does the checking. It finds the child under the root and, if the child is absent, reports that
 * child's resource name in a NullPointerException rather than building a holder.
 */
package com.lannetro.soundscape.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannetro.soundscape.R;

/**
 * 顶部图片
 */
public final class UserOnekeyOneKeyCustomviewTopImgBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView imgTopIcon;

    private UserOnekeyOneKeyCustomviewTopImgBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView imgTopIcon) {
        this.rootView = rootView;
        this.imgTopIcon = imgTopIcon;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UserOnekeyOneKeyCustomviewTopImgBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Equivalent to the three-argument inflate with a null parent and no attaching, so the
        // result is detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UserOnekeyOneKeyCustomviewTopImgBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Layout parameters come from parent even though attaching is deferred; addView then runs
        // only on request, so parent may be null only when attachToParent is false.
        View root = inflater.inflate(R.layout.user_onekey_one_key_customview_top_img, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UserOnekeyOneKeyCustomviewTopImgBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        missingId: {
            id = R.id.img_top_icon;
            ImageView imgTopIcon = ViewBindings.findChildViewById(rootView, id);
            if (imgTopIcon == null) {
                break missingId;
            }

            // The cast requires the bound root to be a RelativeLayout; any other view type fails
            // here with a ClassCastException after the child lookup has already succeeded.
            return new UserOnekeyOneKeyCustomviewTopImgBinding((RelativeLayout) rootView, imgTopIcon);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
