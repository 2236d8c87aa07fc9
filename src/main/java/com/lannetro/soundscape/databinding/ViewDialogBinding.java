/*
 * Binds a layout with a LinearLayout root and five required descendants: two Buttons, an
 * ImageView, a LinearLayout and a TextView. The root is also exposed a second time as
 * clFragmentDressStoreRoot. Both inflate methods and direct callers reach bind, which resolves the
 * descendants in order and builds the holder only when all of them are present. Otherwise bind
 * throws a NullPointerException with the first missing resource name.
 */
package com.lannetro.soundscape.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannetro.soundscape.R;

public final class ViewDialogBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnNeg;

    @NonNull
    public final Button btnPos;

    @NonNull
    public final LinearLayout clFragmentDressStoreRoot;

    @NonNull
    public final ImageView imgLine;

    @NonNull
    public final LinearLayout llAlert;

    @NonNull
    public final TextView tvTitle;

    private ViewDialogBinding(@NonNull LinearLayout rootView, @NonNull Button btnNeg,
            @NonNull Button btnPos, @NonNull LinearLayout clFragmentDressStoreRoot,
            @NonNull ImageView imgLine, @NonNull LinearLayout llAlert, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.btnNeg = btnNeg;
        this.btnPos = btnPos;
        this.clFragmentDressStoreRoot = clFragmentDressStoreRoot;
        this.imgLine = imgLine;
        this.llAlert = llAlert;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with a null parent, returning a detached root whose XML layout parameters are
        // not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent is passed only for layout parameters; attaching happens below on request, so
        // parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.view_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewDialogBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        missingId: {
            // The buttons are checked first, so a missing btn_neg is reported even if later views
            // are also absent.
            id = R.id.btn_neg;
            Button btnNeg = ViewBindings.findChildViewById(rootView, id);
            if (btnNeg == null) {
                break missingId;
            }

            id = R.id.btn_pos;
            Button btnPos = ViewBindings.findChildViewById(rootView, id);
            if (btnPos == null) {
                break missingId;
            }

            // The root cast sits between the button and image lookups: with both buttons found but
            // a non-LinearLayout root, a ClassCastException comes before img_line is checked.
            LinearLayout clFragmentDressStoreRoot = (LinearLayout) rootView;

            id = R.id.img_line;
            ImageView imgLine = ViewBindings.findChildViewById(rootView, id);
            if (imgLine == null) {
                break missingId;
            }

            id = R.id.ll_alert;
            LinearLayout llAlert = ViewBindings.findChildViewById(rootView, id);
            if (llAlert == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // rootView is passed as both the root and clFragmentDressStoreRoot, so the two fields
            // refer to one LinearLayout.
            return new ViewDialogBinding((LinearLayout) rootView, btnNeg, btnPos,
                    clFragmentDressStoreRoot, imgLine, llAlert, tvTitle);
        }
        // id holds the last attempted lookup, which is the failed one, so the name matches the
        // absent view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
