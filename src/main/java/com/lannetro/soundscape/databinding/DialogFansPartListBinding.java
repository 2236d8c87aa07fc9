/*
 * Binds the dialog_fans_part_list layout, whose root must be a ConstraintLayout, and exposes
 * eighteen descendant views as public final fields. These include a RecyclerView, a
 * SmartRefreshLayout and a NestedScrollView alongside plain text and image views. inflate creates
 * the tree and passes it to bind. bind checks each required id in turn and either builds the
 * binding or throws for the first id it cannot find. The root stays private and is reached only
 * through getRoot().
 */
package com.lannetro.soundscape.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lannetro.soundscape.R;
import com.lannetro.soundscape.ui.room.roomview.CommonFansIconView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Every instance comes from bind, so its fields are never null, and it holds only references to
 * views it does not create or own.
 */
public final class DialogFansPartListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CommonFansIconView cfiv;

    @NonNull
    public final ConstraintLayout clJoin;

    @NonNull
    public final ConstraintLayout clMine;

    @NonNull
    public final ImageView imgBack;

    @NonNull
    public final CircleImageView imgHeadMine;

    @NonNull
    public final CircleImageView ivHeadimg;

    @NonNull
    public final ImageView ivRank;

    @NonNull
    public final LinearLayout llBack;

    @NonNull
    public final LinearLayout llJoinMine;

    @NonNull
    public final NestedScrollView ns;

    @NonNull
    public final RecyclerView recy;

    @NonNull
    public final SmartRefreshLayout srl;

    @NonNull
    public final TextView tvIntimacy;

    @NonNull
    public final TextView tvIntimacyValue;

    @NonNull
    public final TextView tvNameMine;

    @NonNull
    public final TextView tvNickName;

    @NonNull
    public final TextView tvRank;

    @NonNull
    public final TextView tvTil;

    /**
     * Private, so the only path in is bind's final return. Several neighbouring parameters share a
     * type, such as the TextViews from tvIntimacy to tvTil, so the order here and in that call
     * must stay in step, or fields silently swap views.
     */
    private DialogFansPartListBinding(@NonNull ConstraintLayout rootView, @NonNull CommonFansIconView cfiv,
            @NonNull ConstraintLayout clJoin, @NonNull ConstraintLayout clMine, @NonNull ImageView imgBack,
            @NonNull CircleImageView imgHeadMine, @NonNull CircleImageView ivHeadimg, @NonNull ImageView ivRank,
            @NonNull LinearLayout llBack, @NonNull LinearLayout llJoinMine, @NonNull NestedScrollView ns,
            @NonNull RecyclerView recy, @NonNull SmartRefreshLayout srl, @NonNull TextView tvIntimacy,
            @NonNull TextView tvIntimacyValue, @NonNull TextView tvNameMine, @NonNull TextView tvNickName,
            @NonNull TextView tvRank, @NonNull TextView tvTil) {
        this.rootView = rootView;
        this.cfiv = cfiv;
        this.clJoin = clJoin;
        this.clMine = clMine;
        this.imgBack = imgBack;
        this.imgHeadMine = imgHeadMine;
        this.ivHeadimg = ivHeadimg;
        this.ivRank = ivRank;
        this.llBack = llBack;
        this.llJoinMine = llJoinMine;
        this.ns = ns;
        this.recy = recy;
        this.srl = srl;
        this.tvIntimacy = tvIntimacy;
        this.tvIntimacyValue = tvIntimacyValue;
        this.tvNameMine = tvNameMine;
        this.tvNickName = tvNickName;
        this.tvRank = tvRank;
        this.tvTil = tvTil;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogFansPartListBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut with a null parent and attachToParent false; the caller attaches getRoot()
        // wherever it is needed.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogFansPartListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates without attaching so that the returned view is the ConstraintLayout root
        // itself; passing parent still lets the root pick up layout params suited to that
        // container.
        View root = inflater.inflate(R.layout.dialog_fans_part_list, parent, false);
        // Adding the root manually keeps the result of inflate as the layout root that bind
        // expects. With attachToParent true, parent has to be non-null, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogFansPartListBinding bind(@NonNull View rootView) {
        // Stops at the first missing child view and reports its resource name.
        int id;
        missingId: {
            // id is overwritten before each lookup so that the code after the block can report
            // which one failed; later lookups run only if every earlier one returned a view.
            id = R.id.cfiv;
            CommonFansIconView cfiv = ViewBindings.findChildViewById(rootView, id);
            if (cfiv == null) {
                break missingId;
            }

            id = R.id.cl_join;
            ConstraintLayout clJoin = ViewBindings.findChildViewById(rootView, id);
            if (clJoin == null) {
                break missingId;
            }

            id = R.id.cl_mine;
            ConstraintLayout clMine = ViewBindings.findChildViewById(rootView, id);
            if (clMine == null) {
                break missingId;
            }

            id = R.id.img_back;
            ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
            if (imgBack == null) {
                break missingId;
            }

            id = R.id.img_head_mine;
            CircleImageView imgHeadMine = ViewBindings.findChildViewById(rootView, id);
            if (imgHeadMine == null) {
                break missingId;
            }

            id = R.id.iv_headimg;
            CircleImageView ivHeadimg = ViewBindings.findChildViewById(rootView, id);
            if (ivHeadimg == null) {
                break missingId;
            }

            id = R.id.iv_rank;
            ImageView ivRank = ViewBindings.findChildViewById(rootView, id);
            if (ivRank == null) {
                break missingId;
            }

            id = R.id.ll_back;
            LinearLayout llBack = ViewBindings.findChildViewById(rootView, id);
            if (llBack == null) {
                break missingId;
            }

            id = R.id.ll_join_mine;
            LinearLayout llJoinMine = ViewBindings.findChildViewById(rootView, id);
            if (llJoinMine == null) {
                break missingId;
            }

            id = R.id.ns;
            NestedScrollView ns = ViewBindings.findChildViewById(rootView, id);
            if (ns == null) {
                break missingId;
            }

            id = R.id.recy;
            // findChildViewById is generic, so the found view is cast to RecyclerView here. A view
            // of another class under this id throws ClassCastException rather than taking the
            // missing-id path.
            RecyclerView recy = ViewBindings.findChildViewById(rootView, id);
            if (recy == null) {
                break missingId;
            }

            id = R.id.srl;
            // The same applies to types from outside libraries: the view with id srl has to be a
            // SmartRefreshLayout or a subclass of it.
            SmartRefreshLayout srl = ViewBindings.findChildViewById(rootView, id);
            if (srl == null) {
                break missingId;
            }

            id = R.id.tv_intimacy;
            TextView tvIntimacy = ViewBindings.findChildViewById(rootView, id);
            if (tvIntimacy == null) {
                break missingId;
            }

            id = R.id.tv_intimacy_value;
            TextView tvIntimacyValue = ViewBindings.findChildViewById(rootView, id);
            if (tvIntimacyValue == null) {
                break missingId;
            }

            id = R.id.tv_name_mine;
            TextView tvNameMine = ViewBindings.findChildViewById(rootView, id);
            if (tvNameMine == null) {
                break missingId;
            }

            id = R.id.tv_nick_name;
            TextView tvNickName = ViewBindings.findChildViewById(rootView, id);
            if (tvNickName == null) {
                break missingId;
            }

            id = R.id.tv_rank;
            TextView tvRank = ViewBindings.findChildViewById(rootView, id);
            if (tvRank == null) {
                break missingId;
            }

            id = R.id.tv_til;
            TextView tvTil = ViewBindings.findChildViewById(rootView, id);
            if (tvTil == null) {
                break missingId;
            }

            // Reached only when all eighteen lookups returned a view. The root is cast last, so a
            // root that is not a ConstraintLayout throws ClassCastException even though every
            // child was present.
            return new DialogFansPartListBinding((ConstraintLayout) rootView, cfiv, clJoin, clMine, imgBack,
                    imgHeadMine, ivHeadimg, ivRank, llBack, llJoinMine, ns, recy, srl, tvIntimacy, tvIntimacyValue,
                    tvNameMine, tvNickName, tvRank, tvTil);
        }
        // Only a break gets here. If iv_rank is missing, for instance, the seven lookups before it
        // succeeded, id is R.id.iv_rank, the message carries that resource name, and ll_back
        // through tv_til are not looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
