/*
 * Gives typed access to a layout whose root is a RelativeLayout holding one required ImageView.
 * Both inflate methods end in bind, which looks the child up under the root and builds the holder
 * only when the child is found. If the child is absent, bind throws a NullPointerException that
 * names the missing resource instead of returning a partly filled holder.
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
 * 其它手机号登录按钮对应的布局
 */
public final class UserOnekeyOneKeyCustomviewAnotherPhoneBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivOtherLogin;

    private UserOnekeyOneKeyCustomviewAnotherPhoneBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView ivOtherLogin) {
        this.rootView = rootView;
        this.ivOtherLogin = ivOtherLogin;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UserOnekeyOneKeyCustomviewAnotherPhoneBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root's XML layout parameters are not applied and the
        // view is left detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UserOnekeyOneKeyCustomviewAnotherPhoneBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed so the inflater can build layout parameters for its type, while
        // attaching stays manual so the returned root is the inflated view and not the parent;
        // parent must be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.user_onekey_one_key_customview_another_phone, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UserOnekeyOneKeyCustomviewAnotherPhoneBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        missingId: {
            id = R.id.iv_other_login;
            ImageView ivOtherLogin = ViewBindings.findChildViewById(rootView, id);
            if (ivOtherLogin == null) {
                break missingId;
            }

            return new UserOnekeyOneKeyCustomviewAnotherPhoneBinding((RelativeLayout) rootView, ivOtherLogin);
        }
        // id still holds the lookup that failed, so the message names that exact view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
