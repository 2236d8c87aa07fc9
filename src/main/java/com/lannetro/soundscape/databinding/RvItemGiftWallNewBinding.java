/*
 * Binds one item of the updated gift wall list: the item container, the gift image with its
 * background, a TextView under tv_dl, and count and name views typed as MediumBoldTextView. Both
 * inflate overloads inflate the row unattached, optionally add it to the parent, and end in bind.
 * bind casts the root to get the container, then looks up five children in order, recording each
 * id just before its lookup so the exception names the first one missing.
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
import com.lannetro.soundscape.utils.MediumBoldTextView;

/**
 * 更新后的礼物墙item
 */
public final class RvItemGiftWallNewBinding implements ViewBinding {
    /**
     * Set to the same object as clItem; the row's root is also its item container.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clItem;

    @NonNull
    public final ImageView ivItemGiftWall;

    @NonNull
    public final ImageView ivItemGiftWallBg;

    @NonNull
    public final TextView tvDl;

    /**
     * Count and name are typed MediumBoldTextView, so the lookups in bind cast to that class and a
     * view of another type under these ids throws ClassCastException.
     */
    @NonNull
    public final MediumBoldTextView tvItemGiftWallCount;

    @NonNull
    public final MediumBoldTextView tvItemGiftWallName;

    private RvItemGiftWallNewBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clItem, @NonNull ImageView ivItemGiftWall, @NonNull ImageView ivItemGiftWallBg, @NonNull TextView tvDl, @NonNull MediumBoldTextView tvItemGiftWallCount, @NonNull MediumBoldTextView tvItemGiftWallName) {
        this.rootView = rootView;
        this.clItem = clItem;
        this.ivItemGiftWall = ivItemGiftWall;
        this.ivItemGiftWallBg = ivItemGiftWallBg;
        this.tvDl = tvDl;
        this.tvItemGiftWallCount = tvItemGiftWallCount;
        this.tvItemGiftWallName = tvItemGiftWallName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RvItemGiftWallNewBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent means the inflater has no container to derive layout params from; the caller
        // attaches the row itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RvItemGiftWallNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches; parent only shapes layout params, and addView runs only
        // when attachToParent is true, before bind.
        View root = inflater.inflate(R.layout.rv_item_gift_wall_new, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return RvItemGiftWallNewBinding.bind(root);
    }

    @NonNull
    public static RvItemGiftWallNewBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The container is the root itself, taken by cast; a root of another type throws
            // ClassCastException before any child lookup.
            ConstraintLayout clItem = (ConstraintLayout) rootView;

            // id is set before each lookup, so at each break it already names the view that was
            // not found.
            id = R.id.iv_item_gift_wall;
            ImageView ivItemGiftWall = ViewBindings.findChildViewById(rootView, R.id.iv_item_gift_wall);
            if (ivItemGiftWall == null) {
                break missingId;
            }

            id = R.id.iv_item_gift_wall_bg;
            ImageView ivItemGiftWallBg = ViewBindings.findChildViewById(rootView, R.id.iv_item_gift_wall_bg);
            if (ivItemGiftWallBg == null) {
                break missingId;
            }

            // tv_dl is checked after the two images and before the two MediumBoldTextViews; if
            // tv_dl and tv_item_gift_wall_name were both absent, the message would name tv_dl.
            id = R.id.tv_dl;
            TextView tvDl = ViewBindings.findChildViewById(rootView, R.id.tv_dl);
            if (tvDl == null) {
                break missingId;
            }

            id = R.id.tv_item_gift_wall_count;
            // Casting to MediumBoldTextView happens at this assignment, before the null check, so
            // a wrong type fails here rather than as a missing id.
            MediumBoldTextView tvItemGiftWallCount = ViewBindings.findChildViewById(rootView, R.id.tv_item_gift_wall_count);
            if (tvItemGiftWallCount == null) {
                break missingId;
            }

            id = R.id.tv_item_gift_wall_name;
            MediumBoldTextView tvItemGiftWallName = ViewBindings.findChildViewById(rootView, R.id.tv_item_gift_wall_name);
            if (tvItemGiftWallName == null) {
                break missingId;
            }

            return new RvItemGiftWallNewBinding((ConstraintLayout) rootView, clItem, ivItemGiftWall,
                    ivItemGiftWallBg, tvDl, tvItemGiftWallCount, tvItemGiftWallName);
        }
        // Reached only through a break; a missing tv_item_gift_wall_name gives a message ending in
        // ":id/tv_item_gift_wall_name".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
