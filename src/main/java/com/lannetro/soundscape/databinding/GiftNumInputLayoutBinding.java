/*
 * Binds a layout whose ConstraintLayout root holds a nested ConstraintLayout, an EditText and a
 * TextView. inflate creates the view tree and bind wires it: the root itself becomes clChat, and
 * cl_chat_content, et_input_chat_msg and tv_send_msg are looked up in order. Missing any of the
 * three makes bind throw with that ID's resource name; reading text or handling clicks is left to
 * callers.
 */
package com.lannetro.soundscape.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannetro.soundscape.R;

public final class GiftNumInputLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Same object as rootView; bind looks up no separate ID for it.
     */
    @NonNull
    public final ConstraintLayout clChat;

    @NonNull
    public final ConstraintLayout clChatContent;

    @NonNull
    public final EditText etInputChatMsg;

    @NonNull
    public final TextView tvSendMsg;

    private GiftNumInputLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clChat, @NonNull ConstraintLayout clChatContent,
            @NonNull EditText etInputChatMsg, @NonNull TextView tvSendMsg) {
        this.rootView = rootView;
        this.clChat = clChat;
        this.clChatContent = clChatContent;
        this.etInputChatMsg = etInputChatMsg;
        this.tvSendMsg = tvSendMsg;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GiftNumInputLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GiftNumInputLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false makes inflate return the layout's root; addView then attaches it when
        // asked, which needs a non-null parent.
        View root = inflater.inflate(R.layout.gift_num_input_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GiftNumInputLayoutBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Assigned before any check can break, so a root that is not a ConstraintLayout throws
            // ClassCastException rather than the missing-ID error.
            ConstraintLayout clChat = (ConstraintLayout) rootView;

            id = R.id.cl_chat_content;
            ConstraintLayout clChatContent = ViewBindings.findChildViewById(rootView, id);
            if (clChatContent == null) {
                break missingId;
            }

            id = R.id.et_input_chat_msg;
            EditText etInputChatMsg = ViewBindings.findChildViewById(rootView, id);
            if (etInputChatMsg == null) {
                break missingId;
            }

            id = R.id.tv_send_msg;
            TextView tvSendMsg = ViewBindings.findChildViewById(rootView, id);
            if (tvSendMsg == null) {
                break missingId;
            }

            return new GiftNumInputLayoutBinding((ConstraintLayout) rootView, clChat, clChatContent,
                    etInputChatMsg, tvSendMsg);
        }
        // Example: with et_input_chat_msg absent, id still holds that ID from its step, so the
        // message names et_input_chat_msg and tv_send_msg is never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
