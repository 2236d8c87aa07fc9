/*
 * Gives typed access to the views of the dialog_message_comm layout, whose root is a
 * ConstraintLayout. inflate builds the view tree and passes it to bind. bind resolves seven
 * descendants by id, including the nested ConstraintLayout lltitle, and either returns a binding
 * holding all of them or throws a NullPointerException naming the first id it could not find. The
 * binding keeps no state beyond these references.
 */
package com.lannetro.soundscape.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannetro.soundscape.R;
import com.lannetro.soundscape.utils.SmartTextView;

public final class DialogMessageCommBinding implements ViewBinding {
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootView;

    /**
     * Like every view field here, non-null and fixed for the binding's lifetime, because bind
     * constructs the object only once all seven lookups have succeeded.
     */
    @NonNull
    public final EditText etContent;

    /**
     * Typed as ConstraintLayout, so the view with id lltitle must be one, or the assignment in
     * bind fails with a ClassCastException.
     */
    @NonNull
    public final ConstraintLayout lltitle;

    @NonNull
    public final AppCompatTextView tvMessageCancel;

    @NonNull
    public final AppCompatTextView tvMessageConfirm;

    @NonNull
    public final AppCompatTextView tvMessageMessage;

    @NonNull
    public final SmartTextView tvMessageTitle;

    @NonNull
    public final View vMessageLine;

    private DialogMessageCommBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
            @NonNull EditText etContent, @NonNull ConstraintLayout lltitle,
            @NonNull AppCompatTextView tvMessageCancel,
            @NonNull AppCompatTextView tvMessageConfirm,
            @NonNull AppCompatTextView tvMessageMessage, @NonNull SmartTextView tvMessageTitle,
            @NonNull View vMessageLine) {
        this.rootView = rootView;
        this.etContent = etContent;
        this.lltitle = lltitle;
        this.tvMessageCancel = tvMessageCancel;
        this.tvMessageConfirm = tvMessageConfirm;
        this.tvMessageMessage = tvMessageMessage;
        this.tvMessageTitle = tvMessageTitle;
        this.vMessageLine = vMessageLine;
    }

    @Override
    @NonNull
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogMessageCommBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflating with no parent and no attachment, so the caller decides where
        // getRoot() goes.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogMessageCommBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is kept out of the inflater call so the returned view is always the layout
        // root. When attachToParent is true, parent must be non-null since addView is invoked on
        // it.
        View root = inflater.inflate(R.layout.dialog_message_comm, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogMessageCommBinding bind(@NonNull View rootView) {
        // Kept outside the labeled block so the failing id survives the break and reaches the
        // error message.
        int id;
        missingId: {
            id = R.id.et_content;
            // The search covers the views below rootView, so a view may sit at any depth under the
            // root, such as inside a nested layout.
            EditText etContent = ViewBindings.findChildViewById(rootView, id);
            if (etContent == null) {
                break missingId;
            }

            id = R.id.lltitle;
            ConstraintLayout lltitle = ViewBindings.findChildViewById(rootView, id);
            if (lltitle == null) {
                break missingId;
            }

            id = R.id.tv_message_cancel;
            AppCompatTextView tvMessageCancel = ViewBindings.findChildViewById(rootView, id);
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

            // Reached only when every lookup above returned a view, and the cast assumes the root
            // of dialog_message_comm is a ConstraintLayout.
            return new DialogMessageCommBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, etContent, lltitle, tvMessageCancel, tvMessageConfirm, tvMessageMessage, tvMessageTitle, vMessageLine);
        }
        // Example: if lltitle is missing, id still holds R.id.lltitle from the second step, and
        // the exception text is the fixed prefix followed by that id's package:id/lltitle resource
        // name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
