/*
 * Binds the dialog_monthly_cardlnfo layout, a ConstraintLayout root holding six TextViews and one
 * Button, to typed fields. Inflation always ends in bind, which fetches the seven views by id in
 * alphabetical order. bind stops at the first view that is absent and throws a
 * NullPointerException with its resource name. Otherwise it returns a binding whose fields all
 * point into the same view tree.
 */
package com.lannetro.soundscape.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannetro.soundscape.R;

public final class DialogMonthlyCardlnfoBinding implements ViewBinding {
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootView;

    /**
     * Fields are public and final so callers read them directly, and none can be null once a
     * binding exists.
     */
    @NonNull
    public final TextView tvDailyFlower;

    @NonNull
    public final TextView tvDailyLoudspeaker;

    @NonNull
    public final TextView tvDailyNum;

    /**
     * Declared as Button while the other tv-prefixed fields are TextViews, so the view with id
     * tv_monthly_but must be a Button, or the assignment in bind throws a ClassCastException.
     */
    @NonNull
    public final Button tvMonthlyBut;

    @NonNull
    public final TextView tvMonthlyFlower;

    @NonNull
    public final TextView tvMonthlyLoudspeaker;

    @NonNull
    public final TextView tvMonthlyNum;

    private DialogMonthlyCardlnfoBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
            @NonNull TextView tvDailyFlower, @NonNull TextView tvDailyLoudspeaker,
            @NonNull TextView tvDailyNum, @NonNull Button tvMonthlyBut,
            @NonNull TextView tvMonthlyFlower, @NonNull TextView tvMonthlyLoudspeaker,
            @NonNull TextView tvMonthlyNum) {
        this.rootView = rootView;
        this.tvDailyFlower = tvDailyFlower;
        this.tvDailyLoudspeaker = tvDailyLoudspeaker;
        this.tvDailyNum = tvDailyNum;
        this.tvMonthlyBut = tvMonthlyBut;
        this.tvMonthlyFlower = tvMonthlyFlower;
        this.tvMonthlyLoudspeaker = tvMonthlyLoudspeaker;
        this.tvMonthlyNum = tvMonthlyNum;
    }

    @Override
    @NonNull
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogMonthlyCardlnfoBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut for inflating with no parent, so the root is returned detached and without
        // parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogMonthlyCardlnfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false is passed here whatever the caller asked, so the inflater returns the layout root.
        // The manual addView below then attaches it, which needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_monthly_cardlnfo, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogMonthlyCardlnfoBinding bind(@NonNull View rootView) {
        // Holds the id currently being looked up, so after a break it is the id that was not
        // found.
        int id;
        missingId: {
            id = R.id.tv_daily_flower;
            TextView tvDailyFlower = ViewBindings.findChildViewById(rootView, id);
            if (tvDailyFlower == null) {
                break missingId;
            }

            id = R.id.tv_daily_loudspeaker;
            TextView tvDailyLoudspeaker = ViewBindings.findChildViewById(rootView, id);
            if (tvDailyLoudspeaker == null) {
                break missingId;
            }

            id = R.id.tv_daily_num;
            TextView tvDailyNum = ViewBindings.findChildViewById(rootView, id);
            if (tvDailyNum == null) {
                break missingId;
            }

            id = R.id.tv_monthly_but;
            Button tvMonthlyBut = ViewBindings.findChildViewById(rootView, id);
            if (tvMonthlyBut == null) {
                break missingId;
            }

            id = R.id.tv_monthly_flower;
            TextView tvMonthlyFlower = ViewBindings.findChildViewById(rootView, id);
            if (tvMonthlyFlower == null) {
                break missingId;
            }

            id = R.id.tv_monthly_loudspeaker;
            TextView tvMonthlyLoudspeaker = ViewBindings.findChildViewById(rootView, id);
            if (tvMonthlyLoudspeaker == null) {
                break missingId;
            }

            id = R.id.tv_monthly_num;
            TextView tvMonthlyNum = ViewBindings.findChildViewById(rootView, id);
            if (tvMonthlyNum == null) {
                break missingId;
            }

            // All seven references are passed in the order of the constructor's parameters, which
            // matches the field order.
            return new DialogMonthlyCardlnfoBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, tvDailyFlower, tvDailyLoudspeaker, tvDailyNum, tvMonthlyBut, tvMonthlyFlower, tvMonthlyLoudspeaker, tvMonthlyNum);
        }
        // Example: if only tv_monthly_num is missing, the first six lookups succeed, the seventh
        // breaks with id set to R.id.tv_monthly_num, and that name goes into the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
