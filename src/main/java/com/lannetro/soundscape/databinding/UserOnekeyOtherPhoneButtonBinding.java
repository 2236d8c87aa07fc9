/*
 * Binds a layout whose root is a RelativeLayout and whose one required child is a TextView,
 * exposing both as final references. Inflation and direct binding meet in bind, which resolves the
 * TextView below the root. When the TextView is missing, the failure is raised at bind time with
 * the resource name rather than later as a null field.
 */
package com.lannetro.soundscape.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannetro.soundscape.R;

/**
 * 其它手机号登录按钮对应的布局
 */
public final class UserOnekeyOtherPhoneButtonBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView tvOtherPhoneLogin;

    private UserOnekeyOtherPhoneButtonBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView tvOtherPhoneLogin) {
        this.rootView = rootView;
        this.tvOtherPhoneLogin = tvOtherPhoneLogin;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UserOnekeyOtherPhoneButtonBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating detached: no parent, no attaching, and the root's XML layout
        // parameters are dropped.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UserOnekeyOtherPhoneButtonBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is never left to the inflater, so the value handed to bind is always the
        // layout's own root; the addView below needs a non-null parent when attachToParent is
        // true.
        View root = inflater.inflate(R.layout.user_onekey_other_phone_button, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UserOnekeyOtherPhoneButtonBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        missingId: {
            id = R.id.tv_other_phone_login;
            TextView tvOtherPhoneLogin = ViewBindings.findChildViewById(rootView, id);
            if (tvOtherPhoneLogin == null) {
                break missingId;
            }

            // Returns only after the TextView is found; the root itself is not searched for the
            // id, only its descendants.
            return new UserOnekeyOtherPhoneButtonBinding((RelativeLayout) rootView, tvOtherPhoneLogin);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
