/*
 * Binds one row of the intimacy ranking list: a CommonFansIconView, a circular avatar, a rank
 * image and rank text, an intimacy label and value, and a nickname, all inside a ConstraintLayout
 * root. Both inflate overloads inflate the row unattached, optionally add it to the parent, and
 * end in bind. bind looks up seven children in a fixed order and takes the container by casting
 * the root. A missing child records its id and breaks out of the labeled block, and the code after
 * the block throws with that id's resource name.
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
import com.lannetro.soundscape.ui.room.roomview.CommonFansIconView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * 亲密榜
 */
public final class RvItemHostFansLiveroomBinding implements ViewBinding {
    /**
     * The same object as clHflItem; bind casts the passed view to ConstraintLayout for both.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CommonFansIconView cfiv;

    /**
     * The root itself, not a nested view, so no lookup under R.id is needed for it.
     */
    @NonNull
    public final ConstraintLayout clHflItem;

    /**
     * Typed as CircleImageView from the de.hdodenhof library, so bind requires that class under
     * iv_headimg.
     */
    @NonNull
    public final CircleImageView ivHeadimg;

    /**
     * ivRank and tvRank are separate views under iv_rank and tv_rank, one an ImageView and the
     * other a TextView.
     */
    @NonNull
    public final ImageView ivRank;

    @NonNull
    public final TextView tvIntimacy;

    @NonNull
    public final TextView tvIntimacyValue;

    @NonNull
    public final TextView tvNickName;

    @NonNull
    public final TextView tvRank;

    private RvItemHostFansLiveroomBinding(@NonNull ConstraintLayout rootView, @NonNull CommonFansIconView cfiv, @NonNull ConstraintLayout clHflItem, @NonNull CircleImageView ivHeadimg, @NonNull ImageView ivRank, @NonNull TextView tvIntimacy, @NonNull TextView tvIntimacyValue, @NonNull TextView tvNickName, @NonNull TextView tvRank) {
        this.rootView = rootView;
        this.cfiv = cfiv;
        this.clHflItem = clHflItem;
        this.ivHeadimg = ivHeadimg;
        this.ivRank = ivRank;
        this.tvIntimacy = tvIntimacy;
        this.tvIntimacyValue = tvIntimacyValue;
        this.tvNickName = tvNickName;
        this.tvRank = tvRank;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RvItemHostFansLiveroomBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the row's root gets no layout params from a container; the caller
        // attaches it later.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RvItemHostFansLiveroomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches; parent only shapes layout params, and addView runs only
        // when attachToParent is true, before bind.
        View root = inflater.inflate(R.layout.rv_item_host_fans_liveroom, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return RvItemHostFansLiveroomBinding.bind(root);
    }

    @NonNull
    public static RvItemHostFansLiveroomBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Lookup order decides which id the exception names: cfiv is checked first, then the
            // root is cast, then the remaining six children.
            CommonFansIconView cfiv = ViewBindings.findChildViewById(rootView, R.id.cfiv);
            if (cfiv == null) {
                id = R.id.cfiv;
                break missingId;
            }
            CommonFansIconView binding_cfiv = (CommonFansIconView) cfiv;

            // The container is taken by casting the root instead of by lookup; a root that is not
            // a ConstraintLayout throws ClassCastException here, after cfiv was found.
            ConstraintLayout clHflItem = (ConstraintLayout) rootView;

            // The generic lookup casts to CircleImageView at this assignment, so a plain ImageView
            // under iv_headimg throws ClassCastException instead of reaching the null check.
            CircleImageView ivHeadimg = ViewBindings.findChildViewById(rootView, R.id.iv_headimg);
            if (ivHeadimg == null) {
                id = R.id.iv_headimg;
                break missingId;
            }
            CircleImageView binding_ivHeadimg = (CircleImageView) ivHeadimg;

            ImageView ivRank = ViewBindings.findChildViewById(rootView, R.id.iv_rank);
            if (ivRank == null) {
                id = R.id.iv_rank;
                break missingId;
            }
            ImageView binding_ivRank = (ImageView) ivRank;

            TextView tvIntimacy = ViewBindings.findChildViewById(rootView, R.id.tv_intimacy);
            if (tvIntimacy == null) {
                id = R.id.tv_intimacy;
                break missingId;
            }
            TextView binding_tvIntimacy = (TextView) tvIntimacy;

            // The intimacy label and its value are distinct views under tv_intimacy and
            // tv_intimacy_value, checked in that order.
            TextView tvIntimacyValue = ViewBindings.findChildViewById(rootView, R.id.tv_intimacy_value);
            if (tvIntimacyValue == null) {
                id = R.id.tv_intimacy_value;
                break missingId;
            }
            TextView binding_tvIntimacyValue = (TextView) tvIntimacyValue;

            TextView tvNickName = ViewBindings.findChildViewById(rootView, R.id.tv_nick_name);
            if (tvNickName == null) {
                id = R.id.tv_nick_name;
                break missingId;
            }
            TextView binding_tvNickName = (TextView) tvNickName;

            TextView tvRank = ViewBindings.findChildViewById(rootView, R.id.tv_rank);
            if (tvRank == null) {
                id = R.id.tv_rank;
                break missingId;
            }
            TextView binding_tvRank = (TextView) tvRank;

            // Casting rootView again yields the same object as clHflItem, so the rootView field
            // and clHflItem refer to one view.
            return new RvItemHostFansLiveroomBinding((ConstraintLayout) rootView, binding_cfiv,
                    clHflItem, binding_ivHeadimg, binding_ivRank, binding_tvIntimacy,
                    binding_tvIntimacyValue, binding_tvNickName, binding_tvRank);
        }
        // Reached only through a break; a missing tv_rank gives a message ending in ":id/tv_rank".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
