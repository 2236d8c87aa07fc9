/*
 * Binds a head item layout: a ConstraintLayout root holding a nested ConstraintLayout, a circular
 * avatar and a ranking image. Both inflate overloads inflate the layout unattached, optionally add
 * it to the parent, and end in bind. bind looks up the three children in order inside a labeled
 * block, breaks out with the id of the first one missing, and the code after the block throws with
 * that id's resource name.
 */
package com.lannetro.soundscape.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannetro.soundscape.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ScuffleRecycleHeadItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * A separate descendant found under R.id.cl_head, not the root; rootView and clHead are
     * different views.
     */
    @NonNull
    public final ConstraintLayout clHead;

    /**
     * Typed as CircleImageView from the de.hdodenhof library, so bind requires that class under
     * iv_head.
     */
    @NonNull
    public final CircleImageView ivHead;

    @NonNull
    public final ImageView ivRanking;

    /**
     * Only bind calls this private constructor, after all three children are found.
     */
    private ScuffleRecycleHeadItemBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clHead, @NonNull CircleImageView ivHead, @NonNull ImageView ivRanking) {
        this.rootView = rootView;
        this.clHead = clHead;
        this.ivHead = ivHead;
        this.ivRanking = ivRanking;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ScuffleRecycleHeadItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater builds no layout params for the root; the caller
        // attaches the view itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ScuffleRecycleHeadItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches; parent only shapes layout params, and addView runs only
        // when attachToParent is true, before bind.
        View root = inflater.inflate(R.layout.scuffle_recycle_head_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return ScuffleRecycleHeadItemBinding.bind(root);
    }

    @NonNull
    public static ScuffleRecycleHeadItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Children are checked in the order cl_head, iv_head, iv_ranking; if iv_head and
            // iv_ranking were both absent the exception would name iv_head.
            ConstraintLayout clHead = ViewBindings.findChildViewById(rootView, R.id.cl_head);
            if (clHead == null) {
                id = R.id.cl_head;
                break missingId;
            }
            ConstraintLayout binding_clHead = (ConstraintLayout) clHead;

            CircleImageView ivHead = ViewBindings.findChildViewById(rootView, R.id.iv_head);
            if (ivHead == null) {
                id = R.id.iv_head;
                break missingId;
            }
            CircleImageView binding_ivHead = (CircleImageView) ivHead;

            ImageView ivRanking = ViewBindings.findChildViewById(rootView, R.id.iv_ranking);
            if (ivRanking == null) {
                id = R.id.iv_ranking;
                break missingId;
            }
            ImageView binding_ivRanking = (ImageView) ivRanking;

            // The root is cast to ConstraintLayout only after all three lookups succeed, so a root
            // of another type throws ClassCastException after the ids were checked.
            return new ScuffleRecycleHeadItemBinding((ConstraintLayout) rootView, binding_clHead,
                    binding_ivHead, binding_ivRanking);
        }
        // Reached only through a break; a missing iv_ranking gives a message ending in
        // ":id/iv_ranking", in getResourceName's package:type/entry form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
