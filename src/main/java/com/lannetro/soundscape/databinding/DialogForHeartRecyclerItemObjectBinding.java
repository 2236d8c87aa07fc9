/*
 * Binds the dialog_for_heart_recycler_item_object layout, whose root must be a FrameLayout, and
 * keeps nine descendant views as final fields. One of them is an SVGAImageView, and the rest are
 * image and text views under a ConstraintLayout. bind resolves the children one id at a time and
 * creates the object through its private constructor only once all are present. Otherwise it
 * throws for the first absent id. The inflate overloads only create the view tree and delegate to
 * bind.
 */
package com.lannetro.soundscape.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.opensource.svgaplayer.SVGAImageView;
import com.lannetro.soundscape.R;

public final class DialogForHeartRecyclerItemObjectBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ConstraintLayout flBg;

    @NonNull
    public final ImageView ivHead;

    @NonNull
    public final ImageView ivSelectBg;

    @NonNull
    public final ImageView ivSelectUnBg;

    @NonNull
    public final SVGAImageView svgaHat;

    @NonNull
    public final TextView tvManLevel;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvNum;

    @NonNull
    public final TextView tvWomanLevel;

    /**
     * Called from bind alone, after its null checks, so none of these fields is ever null.
     * tvManLevel, tvName, tvNum and tvWomanLevel are all TextViews next to each other, so their
     * order must match the call in bind.
     */
    private DialogForHeartRecyclerItemObjectBinding(@NonNull FrameLayout rootView, @NonNull ConstraintLayout flBg,
            @NonNull ImageView ivHead, @NonNull ImageView ivSelectBg, @NonNull ImageView ivSelectUnBg,
            @NonNull SVGAImageView svgaHat, @NonNull TextView tvManLevel, @NonNull TextView tvName,
            @NonNull TextView tvNum, @NonNull TextView tvWomanLevel) {
        this.rootView = rootView;
        this.flBg = flBg;
        this.ivHead = ivHead;
        this.ivSelectBg = ivSelectBg;
        this.ivSelectUnBg = ivSelectUnBg;
        this.svgaHat = svgaHat;
        this.tvManLevel = tvManLevel;
        this.tvName = tvName;
        this.tvNum = tvNum;
        this.tvWomanLevel = tvWomanLevel;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogForHeartRecyclerItemObjectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogForHeartRecyclerItemObjectBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is always inflated unattached, so the returned view is the FrameLayout itself;
        // parent contributes only layout params.
        View root = inflater.inflate(R.layout.dialog_for_heart_recycler_item_object, parent, false);
        // The manual add keeps root pointing at the layout root. When attachToParent is true, a
        // null parent fails here with NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogForHeartRecyclerItemObjectBinding bind(@NonNull View rootView) {
        // Stops at the first missing child view and reports its resource name.
        int id;
        missingId: {
            id = R.id.fl_bg;
            ConstraintLayout flBg = ViewBindings.findChildViewById(rootView, id);
            if (flBg == null) {
                break missingId;
            }

            id = R.id.iv_head;
            ImageView ivHead = ViewBindings.findChildViewById(rootView, id);
            if (ivHead == null) {
                break missingId;
            }

            id = R.id.iv_select_bg;
            ImageView ivSelectBg = ViewBindings.findChildViewById(rootView, id);
            if (ivSelectBg == null) {
                break missingId;
            }

            id = R.id.iv_select_un_bg;
            ImageView ivSelectUnBg = ViewBindings.findChildViewById(rootView, id);
            if (ivSelectUnBg == null) {
                break missingId;
            }

            id = R.id.svga_hat;
            // The view found under svga_hat must be an SVGAImageView. The result is cast to that
            // type on assignment, so any other class throws ClassCastException instead of taking
            // the missing-view path.
            SVGAImageView svgaHat = ViewBindings.findChildViewById(rootView, id);
            if (svgaHat == null) {
                break missingId;
            }

            id = R.id.tv_man_level;
            TextView tvManLevel = ViewBindings.findChildViewById(rootView, id);
            if (tvManLevel == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_num;
            TextView tvNum = ViewBindings.findChildViewById(rootView, id);
            if (tvNum == null) {
                break missingId;
            }

            id = R.id.tv_woman_level;
            TextView tvWomanLevel = ViewBindings.findChildViewById(rootView, id);
            if (tvWomanLevel == null) {
                break missingId;
            }

            // The FrameLayout cast happens only after all nine children were found, so a root of
            // another type fails here with ClassCastException.
            return new DialogForHeartRecyclerItemObjectBinding((FrameLayout) rootView, flBg, ivHead, ivSelectBg,
                    ivSelectUnBg, svgaHat, tvManLevel, tvName, tvNum, tvWomanLevel);
        }
        // Only a break reaches this point. If svga_hat is absent, fl_bg through iv_select_un_bg
        // were found, id is R.id.svga_hat, and tv_man_level and the lookups after it never run.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
