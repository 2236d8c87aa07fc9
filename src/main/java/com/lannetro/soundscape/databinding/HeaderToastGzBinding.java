/*
 * Binds a layout with a RelativeLayout root to twelve descendants found by ID, which form six
 * pairs: cl, imgHeading, llGoImPeople, tvContent, tvGoImPeople and tvNickname, each matched by a
 * field of the same name with a Message suffix. Both inflate methods end in bind, which checks the
 * twelve IDs in a fixed order and builds the binding only when all are found; otherwise it throws
 * NullPointerException naming the first missing ID. Unlike the other bindings here with a
 * ConstraintLayout field called cl, this cl is a child looked up by ID, not the root.
 */
package com.lannetro.soundscape.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannetro.soundscape.R;

public final class HeaderToastGzBinding implements ViewBinding {
    /**
     * The RelativeLayout root returned by getRoot(); bind obtains it by an unchecked cast of the
     * View it was given.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * A ConstraintLayout found by the ID cl beneath the root, not the root itself, since the root
     * here is a RelativeLayout.
     */
    @NonNull
    public final ConstraintLayout cl;

    @NonNull
    public final ConstraintLayout clMessage;

    @NonNull
    public final ImageView imgHeading;

    @NonNull
    public final ImageView imgHeadingMessage;

    @NonNull
    public final LinearLayout llGoImPeople;

    @NonNull
    public final LinearLayout llGoImPeopleMessage;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvContentMessage;

    @NonNull
    public final TextView tvGoImPeople;

    @NonNull
    public final TextView tvGoImPeopleMessage;

    @NonNull
    public final TextView tvNickname;

    @NonNull
    public final TextView tvNicknameMessage;

    /**
     * Private and check-free: the fields are final and assigned once, so a binding keeps pointing
     * at the views bind found in one tree.
     */
    private HeaderToastGzBinding(@NonNull RelativeLayout rootView, @NonNull ConstraintLayout cl,
            @NonNull ConstraintLayout clMessage, @NonNull ImageView imgHeading,
            @NonNull ImageView imgHeadingMessage, @NonNull LinearLayout llGoImPeople,
            @NonNull LinearLayout llGoImPeopleMessage, @NonNull TextView tvContent,
            @NonNull TextView tvContentMessage, @NonNull TextView tvGoImPeople,
            @NonNull TextView tvGoImPeopleMessage, @NonNull TextView tvNickname,
            @NonNull TextView tvNicknameMessage) {
        this.rootView = rootView;
        this.cl = cl;
        this.clMessage = clMessage;
        this.imgHeading = imgHeading;
        this.imgHeadingMessage = imgHeadingMessage;
        this.llGoImPeople = llGoImPeople;
        this.llGoImPeopleMessage = llGoImPeopleMessage;
        this.tvContent = tvContent;
        this.tvContentMessage = tvContentMessage;
        this.tvGoImPeople = tvGoImPeople;
        this.tvGoImPeopleMessage = tvGoImPeopleMessage;
        this.tvNickname = tvNickname;
        this.tvNicknameMessage = tvNicknameMessage;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HeaderToastGzBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HeaderToastGzBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps the return the layout root instead of parent; parent still
        // shapes its layout params, and attachToParent true requires a non-null parent for
        // addView.
        View root = inflater.inflate(R.layout.header_toast_gz, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HeaderToastGzBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Checks run in field order, each plain ID just before its _message partner; with
            // img_heading_message and tv_nickname both missing, the break happens at
            // img_heading_message and tv_nickname is never checked.
            id = R.id.cl;
            // findChildViewById returns null when no descendant of the root has the ID; a match of
            // another class fails on the cast to the local type instead.
            ConstraintLayout cl = ViewBindings.findChildViewById(rootView, id);
            if (cl == null) {
                break missingId;
            }

            id = R.id.cl_message;
            ConstraintLayout clMessage = ViewBindings.findChildViewById(rootView, id);
            if (clMessage == null) {
                break missingId;
            }

            id = R.id.img_heading;
            ImageView imgHeading = ViewBindings.findChildViewById(rootView, id);
            if (imgHeading == null) {
                break missingId;
            }

            id = R.id.img_heading_message;
            ImageView imgHeadingMessage = ViewBindings.findChildViewById(rootView, id);
            if (imgHeadingMessage == null) {
                break missingId;
            }

            id = R.id.ll_go_im_people;
            LinearLayout llGoImPeople = ViewBindings.findChildViewById(rootView, id);
            if (llGoImPeople == null) {
                break missingId;
            }

            id = R.id.ll_go_im_people_message;
            LinearLayout llGoImPeopleMessage = ViewBindings.findChildViewById(rootView, id);
            if (llGoImPeopleMessage == null) {
                break missingId;
            }

            id = R.id.tv_content;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tv_content_message;
            TextView tvContentMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvContentMessage == null) {
                break missingId;
            }

            id = R.id.tv_go_im_people;
            TextView tvGoImPeople = ViewBindings.findChildViewById(rootView, id);
            if (tvGoImPeople == null) {
                break missingId;
            }

            id = R.id.tv_go_im_people_message;
            TextView tvGoImPeopleMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvGoImPeopleMessage == null) {
                break missingId;
            }

            id = R.id.tv_nickname;
            TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
            if (tvNickname == null) {
                break missingId;
            }

            id = R.id.tv_nickname_message;
            TextView tvNicknameMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvNicknameMessage == null) {
                break missingId;
            }

            // Reached only when all twelve lookups passed; the root cast comes last, so a root
            // that is not a RelativeLayout throws ClassCastException here.
            return new HeaderToastGzBinding((RelativeLayout) rootView, cl, clMessage, imgHeading,
                    imgHeadingMessage, llGoImPeople, llGoImPeopleMessage, tvContent,
                    tvContentMessage, tvGoImPeople, tvGoImPeopleMessage, tvNickname,
                    tvNicknameMessage);
        }
        // Only a break reaches this; getResourceName turns the int held in id into its full
        // resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view is reported at bind time as an unchecked NullPointerException, so callers
        // need not declare or catch it.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
