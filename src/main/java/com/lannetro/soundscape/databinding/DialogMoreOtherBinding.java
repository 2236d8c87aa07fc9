/*
 * Supplies typed references to the ten views of the dialog_more_other layout: four LinearLayouts,
 * three TextViews and three plain Views under a ConstraintLayout root. The inflate overloads build
 * the tree and delegate to bind. bind checks the ids one after another and either constructs the
 * binding with all ten or throws a NullPointerException for the first missing id, so a half-filled
 * binding is never returned.
 */
package com.lannetro.soundscape.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannetro.soundscape.R;

public final class DialogMoreOtherBinding implements ViewBinding {
    /**
     * Private, and exposed through getRoot() with its ConstraintLayout type.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootView;

    @NonNull
    public final LinearLayout llBack;

    @NonNull
    public final LinearLayout llJubao;

    @NonNull
    public final LinearLayout llNoguanzhu;

    @NonNull
    public final LinearLayout llShielding;

    @NonNull
    public final TextView tvJubao;

    @NonNull
    public final TextView tvNoguanzhu;

    @NonNull
    public final TextView tvShielding;

    /**
     * view, view2 and viewNoll are typed as plain View, so any widget with those ids satisfies the
     * lookup, but only the View API is available on them.
     */
    @NonNull
    public final View view;

    @NonNull
    public final View view2;

    @NonNull
    public final View viewNoll;

    /**
     * Takes the ten children in the same order they are looked up in bind, and only bind calls it.
     */
    private DialogMoreOtherBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
            @NonNull LinearLayout llBack, @NonNull LinearLayout llJubao,
            @NonNull LinearLayout llNoguanzhu, @NonNull LinearLayout llShielding,
            @NonNull TextView tvJubao, @NonNull TextView tvNoguanzhu,
            @NonNull TextView tvShielding, @NonNull View view, @NonNull View view2,
            @NonNull View viewNoll) {
        this.rootView = rootView;
        this.llBack = llBack;
        this.llJubao = llJubao;
        this.llNoguanzhu = llNoguanzhu;
        this.llShielding = llShielding;
        this.tvJubao = tvJubao;
        this.tvNoguanzhu = tvNoguanzhu;
        this.tvShielding = tvShielding;
        this.view = view;
        this.view2 = view2;
        this.viewNoll = viewNoll;
    }

    @Override
    @NonNull
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogMoreOtherBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and without attaching, returning a standalone root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogMoreOtherBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach, so root is the layout root itself. attachToParent
        // true requires a non-null parent, as addView is then called on it.
        View root = inflater.inflate(R.layout.dialog_more_other, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogMoreOtherBinding bind(@NonNull View rootView) {
        // Assigned before each lookup so that, when a break leaves the block, it names the view
        // that was not found.
        int id;
        missingId: {
            // The order runs through the four ll_ ids, then the three tv_ ids, then view, view2
            // and view_noll. With several views absent, only the earliest in this order is
            // reported.
            id = R.id.ll_back;
            LinearLayout llBack = ViewBindings.findChildViewById(rootView, id);
            if (llBack == null) {
                break missingId;
            }

            id = R.id.ll_jubao;
            LinearLayout llJubao = ViewBindings.findChildViewById(rootView, id);
            if (llJubao == null) {
                break missingId;
            }

            id = R.id.ll_noguanzhu;
            LinearLayout llNoguanzhu = ViewBindings.findChildViewById(rootView, id);
            if (llNoguanzhu == null) {
                break missingId;
            }

            id = R.id.ll_shielding;
            LinearLayout llShielding = ViewBindings.findChildViewById(rootView, id);
            if (llShielding == null) {
                break missingId;
            }

            id = R.id.tv_jubao;
            TextView tvJubao = ViewBindings.findChildViewById(rootView, id);
            if (tvJubao == null) {
                break missingId;
            }

            id = R.id.tv_noguanzhu;
            TextView tvNoguanzhu = ViewBindings.findChildViewById(rootView, id);
            if (tvNoguanzhu == null) {
                break missingId;
            }

            id = R.id.tv_shielding;
            TextView tvShielding = ViewBindings.findChildViewById(rootView, id);
            if (tvShielding == null) {
                break missingId;
            }

            id = R.id.view;
            View view = ViewBindings.findChildViewById(rootView, id);
            if (view == null) {
                break missingId;
            }

            id = R.id.view2;
            View view2 = ViewBindings.findChildViewById(rootView, id);
            if (view2 == null) {
                break missingId;
            }

            id = R.id.view_noll;
            View viewNoll = ViewBindings.findChildViewById(rootView, id);
            if (viewNoll == null) {
                break missingId;
            }

            // Reached only after all ten lookups succeed, and the cast requires the root of
            // dialog_more_other to be a ConstraintLayout.
            return new DialogMoreOtherBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, llBack, llJubao, llNoguanzhu, llShielding, tvJubao, tvNoguanzhu, tvShielding, view, view2, viewNoll);
        }
        // Example: if view2 alone is absent, the first eight lookups pass, the ninth breaks with
        // id equal to R.id.view2, and the message ends with that id's resource name, ending
        // id/view2.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
