/*
 * Binds the dialog_upd_room_announcement layout to five typed fields, an EditText, a LinearLayout
 * and three TextViews, plus the ConstraintLayout root. inflate builds the tree from that layout
 * and calls bind, which looks up each child by id and only constructs the binding when all five
 * are present.
 */
package com.lannetro.soundscape.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannetro.soundscape.R;

/**
 * 修改房间公告
 */
public final class DialogUpdRoomAnnouncementBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Text entry field; this class only exposes it and neither reads nor limits its contents, so
     * any length check is left to the caller.
     */
    @NonNull
    public final EditText edContent;

    @NonNull
    public final LinearLayout llBack;

    @NonNull
    public final TextView tvBind;

    @NonNull
    public final TextView tvNumMax;

    @NonNull
    public final TextView tvTil;

    /**
     * Private, so the only path to an instance is bind, which has already null-checked every view.
     */
    private DialogUpdRoomAnnouncementBinding(@NonNull ConstraintLayout rootView, @NonNull EditText edContent,
            @NonNull LinearLayout llBack, @NonNull TextView tvBind, @NonNull TextView tvNumMax,
            @NonNull TextView tvTil) {
        this.rootView = rootView;
        this.edContent = edContent;
        this.llBack = llBack;
        this.tvBind = tvBind;
        this.tvNumMax = tvNumMax;
        this.tvTil = tvTil;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogUpdRoomAnnouncementBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false, since addView is called on it without
     * a check.
     */
    @NonNull
    public static DialogUpdRoomAnnouncementBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps LayoutInflater from attaching and makes it return the layout root itself,
        // which bind needs for the cast to ConstraintLayout.
        View root = inflater.inflate(R.layout.dialog_upd_room_announcement, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogUpdRoomAnnouncementBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Five lookups run in order; the first that returns null breaks out with id left on that
        // view, so a missing tv_num_max, for example, stops the search after ed_content, ll_back
        // and tv_bind were found.
        missingId: {
            id = R.id.ed_content;
            EditText edContent = ViewBindings.findChildViewById(rootView, id);
            if (edContent == null) {
                break missingId;
            }

            id = R.id.ll_back;
            LinearLayout llBack = ViewBindings.findChildViewById(rootView, id);
            if (llBack == null) {
                break missingId;
            }

            id = R.id.tv_bind;
            TextView tvBind = ViewBindings.findChildViewById(rootView, id);
            if (tvBind == null) {
                break missingId;
            }

            id = R.id.tv_num_max;
            TextView tvNumMax = ViewBindings.findChildViewById(rootView, id);
            if (tvNumMax == null) {
                break missingId;
            }

            id = R.id.tv_til;
            TextView tvTil = ViewBindings.findChildViewById(rootView, id);
            if (tvTil == null) {
                break missingId;
            }

            // The cast needs the view passed to bind to be a ConstraintLayout; any other root type
            // throws ClassCastException here even when all ids are present.
            return new DialogUpdRoomAnnouncementBinding((ConstraintLayout) rootView, edContent, llBack, tvBind,
                    tvNumMax, tvTil);
        }
        // The failing id is turned into its resource name so the exception message shows which
        // view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
