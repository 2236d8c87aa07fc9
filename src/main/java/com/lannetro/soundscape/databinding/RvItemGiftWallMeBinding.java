/*
 * Binds one item of the user's own gift wall list: the item container, the gift image and its
 * background image, and text views for count and name. Both inflate overloads inflate the row
 * unattached, optionally add it to the parent, and end in bind. bind takes the container by
 * casting the root itself, then looks up four children in order. Each id is recorded before its
 * lookup, so a failed lookup leaves exactly that id for the exception.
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
 * 我的礼物墙
 */
public final class RvItemGiftWallMeBinding implements ViewBinding {
    /**
     * Set to the same object as clItem; both are the item's root ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clItem;

    @NonNull
    public final ImageView ivItemGiftWall;

    @NonNull
    public final ImageView ivItemGiftWallBg;

    /**
     * gift num
     */
    @NonNull
    public final TextView tvItemGiftWallCount;

    /**
     * gift name
     */
    @NonNull
    public final TextView tvItemGiftWallName;

    private RvItemGiftWallMeBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clItem, @NonNull ImageView ivItemGiftWall, @NonNull ImageView ivItemGiftWallBg, @NonNull TextView tvItemGiftWallCount, @NonNull TextView tvItemGiftWallName) {
        this.rootView = rootView;
        this.clItem = clItem;
        this.ivItemGiftWall = ivItemGiftWall;
        this.ivItemGiftWallBg = ivItemGiftWallBg;
        this.tvItemGiftWallCount = tvItemGiftWallCount;
        this.tvItemGiftWallName = tvItemGiftWallName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RvItemGiftWallMeBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the inflater cannot build layout params for the row's root; the caller
        // attaches it later.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RvItemGiftWallMeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so parent only shapes layout params; the optional addView and
        // the bind call both work on the same root.
        View root = inflater.inflate(R.layout.rv_item_gift_wall_me, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return RvItemGiftWallMeBinding.bind(root);
    }

    @NonNull
    public static RvItemGiftWallMeBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The container is the root view itself, so it comes from a cast; a root that is not a
            // ConstraintLayout throws ClassCastException before any child is checked.
            ConstraintLayout clItem = (ConstraintLayout) rootView;

            // Setting id before each lookup keeps it matched to the view under test, so the breaks
            // need no assignment of their own; a missing tv_item_gift_wall_count leaves id at
            // R.id.tv_item_gift_wall_count.
            id = R.id.iv_item_gift_wall;
            // The typed assignment casts the found view; a non-ImageView under this id throws
            // ClassCastException rather than reaching the null check.
            ImageView ivItemGiftWall = ViewBindings.findChildViewById(rootView, R.id.iv_item_gift_wall);
            if (ivItemGiftWall == null) {
                break missingId;
            }

            id = R.id.iv_item_gift_wall_bg;
            ImageView ivItemGiftWallBg = ViewBindings.findChildViewById(rootView, R.id.iv_item_gift_wall_bg);
            if (ivItemGiftWallBg == null) {
                break missingId;
            }

            id = R.id.tv_item_gift_wall_count;
            TextView tvItemGiftWallCount = ViewBindings.findChildViewById(rootView, R.id.tv_item_gift_wall_count);
            if (tvItemGiftWallCount == null) {
                break missingId;
            }

            id = R.id.tv_item_gift_wall_name;
            TextView tvItemGiftWallName = ViewBindings.findChildViewById(rootView, R.id.tv_item_gift_wall_name);
            if (tvItemGiftWallName == null) {
                break missingId;
            }

            return new RvItemGiftWallMeBinding((ConstraintLayout) rootView, clItem, ivItemGiftWall,
                    ivItemGiftWallBg, tvItemGiftWallCount, tvItemGiftWallName);
        }
        // Reached only through a break, since a successful bind returns inside the block; the
        // message ends in the entry name, e.g. ":id/tv_item_gift_wall_name".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
