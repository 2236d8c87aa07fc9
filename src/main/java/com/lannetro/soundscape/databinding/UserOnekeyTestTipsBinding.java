/*
 * Binds a layout with a RelativeLayout root and one required child that is held only as a plain
 * View. Both inflate methods pass their result to bind, which checks that the child exists before
 * building the holder. If the child is missing, a NullPointerException carrying its resource name
 * is thrown.
 */
package com.lannetro.soundscape.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannetro.soundscape.R;

public final class UserOnekeyTestTipsBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final View test;

    private UserOnekeyTestTipsBinding(@NonNull RelativeLayout rootView, @NonNull View test) {
        this.rootView = rootView;
        this.test = test;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UserOnekeyTestTipsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, leaving the returned root detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UserOnekeyTestTipsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent supplies the layout parameters, while addView adds the view only when asked, so a
        // null parent is allowed only with attachToParent false.
        View root = inflater.inflate(R.layout.user_onekey_test_tips, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UserOnekeyTestTipsBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        missingId: {
            id = R.id.test;
            // Because the target type is plain View, any widget carrying this id passes; only its
            // absence fails.
            View test = ViewBindings.findChildViewById(rootView, id);
            if (test == null) {
                break missingId;
            }

            return new UserOnekeyTestTipsBinding((RelativeLayout) rootView, test);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
