/*
 * Wraps the dialog_fans_part2 layout, whose root must be a FrameLayout, and publishes twenty-one
 * of its descendants as final fields. Callers inflate through one of the two inflate overloads or
 * hand an already inflated tree to bind. Either way bind looks up every child by id in a fixed
 * sequence and builds the instance only after all of them are found. Nothing is mutable after
 * construction, so one instance can be kept for the lifetime of its view tree. Views are read
 * through these fields and the root through getRoot().
 */
package com.lannetro.soundscape.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannetro.soundscape.R;
import com.lannetro.soundscape.ui.room.roomview.CommonFansIconView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Implementing ViewBinding lets code that only knows the interface still reach the root through
 * getRoot().
 */
public final class DialogFansPart2Binding implements ViewBinding {
    /**
     * The root is private while every child is public; getRoot() hands it out typed as FrameLayout
     * rather than plain View.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ConstraintLayout cl1;

    @NonNull
    public final ConstraintLayout cl2;

    @NonNull
    public final ImageView imgBg;

    @NonNull
    public final ImageView imgCldp;

    @NonNull
    public final CircleImageView imgFans1;

    @NonNull
    public final CircleImageView imgFans2;

    @NonNull
    public final CircleImageView imgFans3;

    @NonNull
    public final CircleImageView imgHeadToUser1;

    @NonNull
    public final ImageView imgLeftFansTq;

    @NonNull
    public final ImageView imgRightFansTq;

    @NonNull
    public final ImageView imgShuoming;

    @NonNull
    public final LinearLayout ll1;

    @NonNull
    public final LinearLayout ll2;

    @NonNull
    public final LinearLayout llHead;

    @NonNull
    public final LinearLayout llJoinFens;

    @NonNull
    public final TextView tvCldp;

    @NonNull
    public final CommonFansIconView tvFansPartBrand;

    @NonNull
    public final TextView tvFansSize;

    @NonNull
    public final TextView tvJoinFens;

    @NonNull
    public final TextView tvNameFansAnchor;

    @NonNull
    public final TextView tvTil;

    private DialogFansPart2Binding(@NonNull FrameLayout rootView, @NonNull ConstraintLayout cl1,
            @NonNull ConstraintLayout cl2, @NonNull ImageView imgBg, @NonNull ImageView imgCldp,
            @NonNull CircleImageView imgFans1, @NonNull CircleImageView imgFans2, @NonNull CircleImageView imgFans3,
            @NonNull CircleImageView imgHeadToUser1, @NonNull ImageView imgLeftFansTq,
            @NonNull ImageView imgRightFansTq, @NonNull ImageView imgShuoming, @NonNull LinearLayout ll1,
            @NonNull LinearLayout ll2, @NonNull LinearLayout llHead, @NonNull LinearLayout llJoinFens,
            @NonNull TextView tvCldp, @NonNull CommonFansIconView tvFansPartBrand, @NonNull TextView tvFansSize,
            @NonNull TextView tvJoinFens, @NonNull TextView tvNameFansAnchor, @NonNull TextView tvTil) {
        this.rootView = rootView;
        this.cl1 = cl1;
        this.cl2 = cl2;
        this.imgBg = imgBg;
        this.imgCldp = imgCldp;
        this.imgFans1 = imgFans1;
        this.imgFans2 = imgFans2;
        this.imgFans3 = imgFans3;
        this.imgHeadToUser1 = imgHeadToUser1;
        this.imgLeftFansTq = imgLeftFansTq;
        this.imgRightFansTq = imgRightFansTq;
        this.imgShuoming = imgShuoming;
        this.ll1 = ll1;
        this.ll2 = ll2;
        this.llHead = llHead;
        this.llJoinFens = llJoinFens;
        this.tvCldp = tvCldp;
        this.tvFansPartBrand = tvFansPartBrand;
        this.tvFansSize = tvFansSize;
        this.tvJoinFens = tvJoinFens;
        this.tvNameFansAnchor = tvNameFansAnchor;
        this.tvTil = tvTil;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogFansPart2Binding inflate(@NonNull LayoutInflater inflater) {
        // Same as calling the three-argument form with a null parent and no attaching, so the root
        // gets no layout params from any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogFansPart2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false, even when the caller asks to attach. parent is used only
        // to build layout params for the root, and the return value remains the layout's own root.
        View root = inflater.inflate(R.layout.dialog_fans_part2, parent, false);
        // Attaching by hand keeps root pointed at the inflated FrameLayout. Inflating with
        // attachToRoot true would return parent instead, and bind would then search the wrong
        // view. A true flag with a null parent throws at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogFansPart2Binding bind(@NonNull View rootView) {
        // Stops at the first missing child view and reports its resource name.
        int id;
        missingId: {
            // Lookups follow the alphabetical order of the field names. id is reassigned before
            // each one, so when a lookup returns null and the block is left, id still names the
            // view that was not found.
            id = R.id.cl1;
            ConstraintLayout cl1 = ViewBindings.findChildViewById(rootView, id);
            if (cl1 == null) {
                break missingId;
            }

            id = R.id.cl2;
            ConstraintLayout cl2 = ViewBindings.findChildViewById(rootView, id);
            if (cl2 == null) {
                break missingId;
            }

            id = R.id.img_bg;
            ImageView imgBg = ViewBindings.findChildViewById(rootView, id);
            if (imgBg == null) {
                break missingId;
            }

            id = R.id.img_cldp;
            ImageView imgCldp = ViewBindings.findChildViewById(rootView, id);
            if (imgCldp == null) {
                break missingId;
            }

            id = R.id.img_fans1;
            CircleImageView imgFans1 = ViewBindings.findChildViewById(rootView, id);
            if (imgFans1 == null) {
                break missingId;
            }

            id = R.id.img_fans2;
            CircleImageView imgFans2 = ViewBindings.findChildViewById(rootView, id);
            if (imgFans2 == null) {
                break missingId;
            }

            id = R.id.img_fans3;
            CircleImageView imgFans3 = ViewBindings.findChildViewById(rootView, id);
            if (imgFans3 == null) {
                break missingId;
            }

            id = R.id.img_head_to_user1;
            CircleImageView imgHeadToUser1 = ViewBindings.findChildViewById(rootView, id);
            if (imgHeadToUser1 == null) {
                break missingId;
            }

            id = R.id.img_left_fans_tq;
            ImageView imgLeftFansTq = ViewBindings.findChildViewById(rootView, id);
            if (imgLeftFansTq == null) {
                break missingId;
            }

            id = R.id.img_right_fans_tq;
            ImageView imgRightFansTq = ViewBindings.findChildViewById(rootView, id);
            if (imgRightFansTq == null) {
                break missingId;
            }

            id = R.id.img_shuoming;
            ImageView imgShuoming = ViewBindings.findChildViewById(rootView, id);
            if (imgShuoming == null) {
                break missingId;
            }

            id = R.id.ll1;
            LinearLayout ll1 = ViewBindings.findChildViewById(rootView, id);
            if (ll1 == null) {
                break missingId;
            }

            id = R.id.ll2;
            LinearLayout ll2 = ViewBindings.findChildViewById(rootView, id);
            if (ll2 == null) {
                break missingId;
            }

            id = R.id.ll_head;
            LinearLayout llHead = ViewBindings.findChildViewById(rootView, id);
            if (llHead == null) {
                break missingId;
            }

            id = R.id.ll_join_fens;
            LinearLayout llJoinFens = ViewBindings.findChildViewById(rootView, id);
            if (llJoinFens == null) {
                break missingId;
            }

            id = R.id.tv_cldp;
            TextView tvCldp = ViewBindings.findChildViewById(rootView, id);
            if (tvCldp == null) {
                break missingId;
            }

            id = R.id.tv_fans_part_brand;
            // The declared type fixes what the view with this id must be. Because the result is
            // cast to the variable's type, a view of another class gives a ClassCastException at
            // this line, not the missing-view error below.
            CommonFansIconView tvFansPartBrand = ViewBindings.findChildViewById(rootView, id);
            if (tvFansPartBrand == null) {
                break missingId;
            }

            id = R.id.tv_fans_size;
            TextView tvFansSize = ViewBindings.findChildViewById(rootView, id);
            if (tvFansSize == null) {
                break missingId;
            }

            id = R.id.tv_join_fens;
            TextView tvJoinFens = ViewBindings.findChildViewById(rootView, id);
            if (tvJoinFens == null) {
                break missingId;
            }

            id = R.id.tv_name_fans_anchor;
            TextView tvNameFansAnchor = ViewBindings.findChildViewById(rootView, id);
            if (tvNameFansAnchor == null) {
                break missingId;
            }

            id = R.id.tv_til;
            TextView tvTil = ViewBindings.findChildViewById(rootView, id);
            if (tvTil == null) {
                break missingId;
            }

            // Runs only when every lookup passed. The root cast comes last, so a root that is not
            // a FrameLayout fails here with ClassCastException after all children were found.
            return new DialogFansPart2Binding((FrameLayout) rootView, cl1, cl2, imgBg, imgCldp, imgFans1, imgFans2,
                    imgFans3, imgHeadToUser1, imgLeftFansTq, imgRightFansTq, imgShuoming, ll1, ll2, llHead, llJoinFens,
                    tvCldp, tvFansPartBrand, tvFansSize, tvJoinFens, tvNameFansAnchor, tvTil);
        }
        // Reached only through a break. For example, if img_fans2 is absent, cl1 through img_fans1
        // were already found, id equals R.id.img_fans2, and img_fans3 and every later lookup are
        // skipped. getResourceName gives the full package:id/entry form of that id for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
