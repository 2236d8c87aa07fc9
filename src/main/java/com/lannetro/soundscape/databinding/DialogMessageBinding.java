/*
 * Wraps the inflated dialog_message layout, whose root is a CardView, and hands out typed
 * references to six of its descendant views. Both inflate overloads end in bind, which looks up
 * each view by id in a fixed order and builds the binding only when every lookup succeeds.
 * Otherwise it throws a NullPointerException naming the first id it could not find. Callers read
 * the views from the public final fields and place getRoot() wherever the dialog content belongs.
 */
package com.lannetro.soundscape.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannetro.soundscape.R;
import com.lannetro.soundscape.utils.SmartTextView;

public final class DialogMessageBinding implements ViewBinding {
    @NonNull
    private final androidx.cardview.widget.CardView rootView;

    /**
     * Each public field is assigned once in the constructor and is never null, since bind reaches
     * the constructor only after all six lookups have returned a view.
     */
    @NonNull
    public final EditText etContent;

    @NonNull
    public final SmartTextView tvMessageCancel;

    @NonNull
    public final AppCompatTextView tvMessageConfirm;

    @NonNull
    public final AppCompatTextView tvMessageMessage;

    @NonNull
    public final SmartTextView tvMessageTitle;

    @NonNull
    public final View vMessageLine;

    private DialogMessageBinding(@NonNull androidx.cardview.widget.CardView rootView,
            @NonNull EditText etContent, @NonNull SmartTextView tvMessageCancel,
            @NonNull AppCompatTextView tvMessageConfirm,
            @NonNull AppCompatTextView tvMessageMessage, @NonNull SmartTextView tvMessageTitle,
            @NonNull View vMessageLine) {
        this.rootView = rootView;
        this.etContent = etContent;
        this.tvMessageCancel = tvMessageCancel;
        this.tvMessageConfirm = tvMessageConfirm;
        this.tvMessageMessage = tvMessageMessage;
        this.tvMessageTitle = tvMessageTitle;
        this.vMessageLine = vMessageLine;
    }

    @Override
    @NonNull
    public androidx.cardview.widget.CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogMessageBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with false means the root gets no parent layout params and is returned
        // unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogMessageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, so it returns the layout root rather than the
        // parent, and attaching is then done by hand. With attachToParent true, the parent must be
        // non-null because addView is called on it.
        View root = inflater.inflate(R.layout.dialog_message, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogMessageBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so that after a break it still holds the id whose
        // lookup failed.
        int id;
        missingId: {
            // Ids are checked in alphabetical order, so when several views are missing only the
            // first one in this order is named.
            id = R.id.et_content;
            EditText etContent = ViewBindings.findChildViewById(rootView, id);
            if (etContent == null) {
                break missingId;
            }

            id = R.id.tv_message_cancel;
            SmartTextView tvMessageCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvMessageCancel == null) {
                break missingId;
            }

            id = R.id.tv_message_confirm;
            AppCompatTextView tvMessageConfirm = ViewBindings.findChildViewById(rootView, id);
            if (tvMessageConfirm == null) {
                break missingId;
            }

            id = R.id.tv_message_message;
            AppCompatTextView tvMessageMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvMessageMessage == null) {
                break missingId;
            }

            id = R.id.tv_message_title;
            SmartTextView tvMessageTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvMessageTitle == null) {
                break missingId;
            }

            id = R.id.v_message_line;
            View vMessageLine = ViewBindings.findChildViewById(rootView, id);
            if (vMessageLine == null) {
                break missingId;
            }

            return new DialogMessageBinding((androidx.cardview.widget.CardView) rootView, etContent,
                    tvMessageCancel, tvMessageConfirm, tvMessageMessage, tvMessageTitle,
                    vMessageLine);
        }
        // Example: with et_content present but tv_message_cancel absent, the second break leaves
        // id at R.id.tv_message_cancel, so the message ends with that id's full resource name in
        // package:id/tv_message_cancel form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
