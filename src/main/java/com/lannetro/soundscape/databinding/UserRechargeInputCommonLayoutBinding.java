/*
 * Binds a layout whose ConstraintLayout root is exposed twice: as the binding root and as clEt.
 * Four descendants are also required: an EditText, a LinearLayout and two ImageViews. Callers
 * inflate through either inflate method or pass an existing view to bind. bind resolves the
 * descendants one by one and throws a NullPointerException with the first missing resource name,
 * so a holder is only ever built with every field set.
 */
package com.lannetro.soundscape.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannetro.soundscape.R;

public final class UserRechargeInputCommonLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clEt;

    @NonNull
    public final EditText etCommonInput;

    @NonNull
    public final LinearLayout llInput;

    @NonNull
    public final ImageView llSendCommon;

    @NonNull
    public final ImageView payBtn;

    private UserRechargeInputCommonLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clEt, @NonNull EditText etCommonInput,
            @NonNull LinearLayout llInput, @NonNull ImageView llSendCommon,
            @NonNull ImageView payBtn) {
        this.rootView = rootView;
        this.clEt = clEt;
        this.etCommonInput = etCommonInput;
        this.llInput = llInput;
        this.llSendCommon = llSendCommon;
        this.payBtn = payBtn;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UserRechargeInputCommonLayoutBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Inflates detached, with no parent to derive layout parameters from.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UserRechargeInputCommonLayoutBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with attachToRoot false gives the root parameters suited to the parent
        // while keeping the inflated root as the return value; parent must be non-null when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.user_recharge_input_common_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UserRechargeInputCommonLayoutBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        missingId: {
            // clEt is the root cast, not a lookup, so it can never be the missing view and always
            // equals the binding root.
            ConstraintLayout clEt = (ConstraintLayout) rootView;

            // Children are checked in this fixed order and the first absent one ends the search;
            // for example, if both ll_input and pay_btn are missing, only ll_input is named in the
            // exception.
            id = R.id.et_common_input;
            EditText etCommonInput = ViewBindings.findChildViewById(rootView, id);
            if (etCommonInput == null) {
                break missingId;
            }

            id = R.id.ll_input;
            LinearLayout llInput = ViewBindings.findChildViewById(rootView, id);
            if (llInput == null) {
                break missingId;
            }

            id = R.id.ll_send_common;
            ImageView llSendCommon = ViewBindings.findChildViewById(rootView, id);
            if (llSendCommon == null) {
                break missingId;
            }

            id = R.id.pay_btn;
            ImageView payBtn = ViewBindings.findChildViewById(rootView, id);
            if (payBtn == null) {
                break missingId;
            }

            // rootView is passed as both the root and clEt, so both fields refer to the same
            // ConstraintLayout.
            return new UserRechargeInputCommonLayoutBinding((ConstraintLayout) rootView, clEt,
                    etCommonInput, llInput, llSendCommon, payBtn);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
