/*
 * Collects the views of the dialog_msg_show_manager layout, three CheckBoxes and three TextViews
 * under a ConstraintLayout root, into one object. inflate produces the tree, and bind resolves the
 * six views by id. bind returns the binding when all are present and otherwise throws a
 * NullPointerException that names the first missing id. bind only stores references and does not
 * read or change the boxes' checked state.
 */
package com.lannetro.soundscape.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannetro.soundscape.R;

public final class DialogMsgShowManagerBinding implements ViewBinding {
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootView;

    /**
     * The three CheckBox fields must match CheckBox views in the layout, since bind assigns each
     * lookup result to a CheckBox variable and a mismatch fails with ClassCastException.
     */
    @NonNull
    public final CheckBox cbCloseChatMsg;

    @NonNull
    public final CheckBox cbCloseJoinMsg;

    @NonNull
    public final CheckBox cbShowAllMsg;

    /**
     * The TextView fields are non-null for the same reason as the CheckBoxes: the constructor runs
     * only after every lookup succeeds.
     */
    @NonNull
    public final TextView txtCloseChatMsg;

    @NonNull
    public final TextView txtCloseJoinMsg;

    @NonNull
    public final TextView txtMsgTitle;

    private DialogMsgShowManagerBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
            @NonNull CheckBox cbCloseChatMsg, @NonNull CheckBox cbCloseJoinMsg,
            @NonNull CheckBox cbShowAllMsg, @NonNull TextView txtCloseChatMsg,
            @NonNull TextView txtCloseJoinMsg, @NonNull TextView txtMsgTitle) {
        this.rootView = rootView;
        this.cbCloseChatMsg = cbCloseChatMsg;
        this.cbCloseJoinMsg = cbCloseJoinMsg;
        this.cbShowAllMsg = cbShowAllMsg;
        this.txtCloseChatMsg = txtCloseChatMsg;
        this.txtCloseJoinMsg = txtCloseJoinMsg;
        this.txtMsgTitle = txtMsgTitle;
    }

    @Override
    @NonNull
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogMsgShowManagerBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with a null parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogMsgShowManagerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is never delegated to the inflater, so root is always the layout root. A true
        // attachToParent then calls addView on parent, which therefore must not be null.
        View root = inflater.inflate(R.layout.dialog_msg_show_manager, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogMsgShowManagerBinding bind(@NonNull View rootView) {
        // The id of the lookup in progress, which is what the error message reports after a break.
        int id;
        missingId: {
            // Ids are checked alphabetically, so the cb_ ids come before the txt_ ids and a
            // missing CheckBox is reported ahead of a missing TextView.
            id = R.id.cb_close_chat_msg;
            CheckBox cbCloseChatMsg = ViewBindings.findChildViewById(rootView, id);
            if (cbCloseChatMsg == null) {
                break missingId;
            }

            id = R.id.cb_close_join_msg;
            CheckBox cbCloseJoinMsg = ViewBindings.findChildViewById(rootView, id);
            if (cbCloseJoinMsg == null) {
                break missingId;
            }

            id = R.id.cb_show_all_msg;
            CheckBox cbShowAllMsg = ViewBindings.findChildViewById(rootView, id);
            if (cbShowAllMsg == null) {
                break missingId;
            }

            id = R.id.txt_close_chat_msg;
            TextView txtCloseChatMsg = ViewBindings.findChildViewById(rootView, id);
            if (txtCloseChatMsg == null) {
                break missingId;
            }

            id = R.id.txt_close_join_msg;
            TextView txtCloseJoinMsg = ViewBindings.findChildViewById(rootView, id);
            if (txtCloseJoinMsg == null) {
                break missingId;
            }

            id = R.id.txt_msg_title;
            TextView txtMsgTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtMsgTitle == null) {
                break missingId;
            }

            return new DialogMsgShowManagerBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, cbCloseChatMsg, cbCloseJoinMsg, cbShowAllMsg, txtCloseChatMsg, txtCloseJoinMsg, txtMsgTitle);
        }
        // Example: if cb_show_all_msg is missing, id holds R.id.cb_show_all_msg after the third
        // step, and its resource name is appended to the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
