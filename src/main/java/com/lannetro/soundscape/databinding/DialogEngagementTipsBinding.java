/*
 * Holds the view tree inflated from the dialog_engagement_tips layout and exposes its four
 * required child views as final fields, so callers reach them without repeated lookups. Both
 * inflate overloads lead into bind. bind resolves each child by resource id and only then builds
 * an instance through the private constructor. A missing child stops bind with a
 * NullPointerException that names its id, and a root that is not a CardView fails at the cast.
 */
package com.lannetro.soundscape.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannetro.soundscape.R;
import com.lannetro.soundscape.utils.SmartTextView;

public final class DialogEngagementTipsBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final SmartTextView tvMessageCancel;

    @NonNull
    public final AppCompatTextView tvMessageConfirm;

    @NonNull
    public final AppCompatTextView tvMessageMessage;

    @NonNull
    public final View vMessageLine;

    /**
     * Private, so bind is the only way to get an instance, and every value stored here has already
     * passed bind's null check.
     */
    private DialogEngagementTipsBinding(@NonNull CardView rootView, @NonNull SmartTextView tvMessageCancel,
            @NonNull AppCompatTextView tvMessageConfirm, @NonNull AppCompatTextView tvMessageMessage,
            @NonNull View vMessageLine) {
        this.rootView = rootView;
        this.tvMessageCancel = tvMessageCancel;
        this.tvMessageConfirm = tvMessageConfirm;
        this.tvMessageMessage = tvMessageMessage;
        this.vMessageLine = vMessageLine;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogEngagementTipsBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent, so the inflated root is attached to nothing and gets no layout
        // params from a container; the caller must place getRoot() somewhere itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogEngagementTipsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false here, so parent only supplies layout params and the
        // returned view stays the layout's own root, which bind needs. With attachToParent true,
        // parent must not be null, or addView throws.
        View root = inflater.inflate(R.layout.dialog_engagement_tips, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogEngagementTipsBinding bind(@NonNull View rootView) {
        // Stops at the first missing child view and reports its resource name.
        int id;
        missingId: {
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

            id = R.id.v_message_line;
            View vMessageLine = ViewBindings.findChildViewById(rootView, id);
            if (vMessageLine == null) {
                break missingId;
            }

            // The cast runs only after all four lookups succeed, so a layout whose root is not a
            // CardView passes every check and then fails with ClassCastException.
            return new DialogEngagementTipsBinding((CardView) rootView, tvMessageCancel, tvMessageConfirm,
                    tvMessageMessage, vMessageLine);
        }
        // Reached only through a break, and id still holds the last id assigned. If
        // tv_message_confirm is absent, the message names that id, and tv_message_message and
        // v_message_line are never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
