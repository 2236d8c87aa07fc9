/*
 * Gives typed access to the fragment_set_login_password layout: two EditTexts, two CheckBoxes, two
 * LinearLayouts, a SemiboldTextView, an ImageButton, two nested ConstraintLayouts and two hint
 * texts. bind resolves these twelve child views by ID in declaration order. It builds the binding
 * only when all are present and otherwise throws a NullPointerException naming the first absent
 * ID. Both inflate overloads end in bind, and the root must be a ConstraintLayout.
 */
package com.lannetro.soundscape.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannetro.soundscape.R;
import com.lannetro.soundscape.app.widget.SemiboldTextView;
import com.lannetro.soundscape.utils.MediumBoldTextView;

public final class FragmentSetLoginPasswordBinding implements ViewBinding {
    /**
     * Root of the layout, exposed through getRoot rather than as a public field.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final SemiboldTextView btnSetPassword;

    /**
     * The two CheckBoxes share a type, so only the lookups in bind tell them apart:
     * cb_show_password fills this field and cb_show_password_1 fills cbShowPassword1.
     */
    @NonNull
    public final CheckBox cbShowPassword;

    @NonNull
    public final CheckBox cbShowPassword1;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final LinearLayout container2;

    /**
     * Like the CheckBoxes, the two EditTexts are told apart only by ID: et_password fills this
     * field and et_password_1 fills etPassword1.
     */
    @NonNull
    public final EditText etPassword;

    @NonNull
    public final EditText etPassword1;

    @NonNull
    public final ImageButton ivFragmentSetLoginLeftBack;

    @NonNull
    public final ConstraintLayout llBottom;

    @NonNull
    public final ConstraintLayout llTob;

    @NonNull
    public final MediumBoldTextView tvFragmentForgetPasswordSmsHint1;

    /**
     * A plain TextView, unlike the first hint, which is typed MediumBoldTextView.
     */
    @NonNull
    public final TextView tvFragmentForgetPasswordSmsHint2;

    /**
     * Private and order-sensitive: several parameters share a type (two CheckBoxes, two
     * LinearLayouts, two EditTexts, two ConstraintLayouts), so bind must pass them in exactly this
     * order, or fields would silently hold the wrong views.
     */
    private FragmentSetLoginPasswordBinding(@NonNull ConstraintLayout rootView,
            @NonNull SemiboldTextView btnSetPassword, @NonNull CheckBox cbShowPassword,
            @NonNull CheckBox cbShowPassword1, @NonNull LinearLayout container,
            @NonNull LinearLayout container2, @NonNull EditText etPassword,
            @NonNull EditText etPassword1, @NonNull ImageButton ivFragmentSetLoginLeftBack,
            @NonNull ConstraintLayout llBottom, @NonNull ConstraintLayout llTob,
            @NonNull MediumBoldTextView tvFragmentForgetPasswordSmsHint1,
            @NonNull TextView tvFragmentForgetPasswordSmsHint2) {
        this.rootView = rootView;
        this.btnSetPassword = btnSetPassword;
        this.cbShowPassword = cbShowPassword;
        this.cbShowPassword1 = cbShowPassword1;
        this.container = container;
        this.container2 = container2;
        this.etPassword = etPassword;
        this.etPassword1 = etPassword1;
        this.ivFragmentSetLoginLeftBack = ivFragmentSetLoginLeftBack;
        this.llBottom = llBottom;
        this.llTob = llTob;
        this.tvFragmentForgetPasswordSmsHint1 = tvFragmentForgetPasswordSmsHint1;
        this.tvFragmentForgetPasswordSmsHint2 = tvFragmentForgetPasswordSmsHint2;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSetLoginPasswordBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent, so the returned root is neither attached nor given a
        // container's layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSetLoginPasswordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches; when attachToParent is true, the parent must be non-null
        // because addView is called on it directly.
        View root = inflater.inflate(R.layout.fragment_set_login_password, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSetLoginPasswordBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup first stores its ID in id; the break on a null result leaves that ID for the
        // error path. If container2 is the first absent view, the message names container2 and the
        // lookups after it are skipped.
        missingId: {
            id = R.id.btn_set_password;
            SemiboldTextView btnSetPassword = ViewBindings.findChildViewById(rootView, id);
            if (btnSetPassword == null) {
                break missingId;
            }

            id = R.id.cb_show_password;
            CheckBox cbShowPassword = ViewBindings.findChildViewById(rootView, id);
            if (cbShowPassword == null) {
                break missingId;
            }

            id = R.id.cb_show_password_1;
            CheckBox cbShowPassword1 = ViewBindings.findChildViewById(rootView, id);
            if (cbShowPassword1 == null) {
                break missingId;
            }

            id = R.id.container;
            LinearLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.container2;
            LinearLayout container2 = ViewBindings.findChildViewById(rootView, id);
            if (container2 == null) {
                break missingId;
            }

            id = R.id.et_password;
            EditText etPassword = ViewBindings.findChildViewById(rootView, id);
            if (etPassword == null) {
                break missingId;
            }

            id = R.id.et_password_1;
            EditText etPassword1 = ViewBindings.findChildViewById(rootView, id);
            if (etPassword1 == null) {
                break missingId;
            }

            id = R.id.iv_fragment_set_login_left_back;
            ImageButton ivFragmentSetLoginLeftBack = ViewBindings.findChildViewById(rootView, id);
            if (ivFragmentSetLoginLeftBack == null) {
                break missingId;
            }

            id = R.id.ll_bottom;
            ConstraintLayout llBottom = ViewBindings.findChildViewById(rootView, id);
            if (llBottom == null) {
                break missingId;
            }

            id = R.id.ll_tob;
            ConstraintLayout llTob = ViewBindings.findChildViewById(rootView, id);
            if (llTob == null) {
                break missingId;
            }

            id = R.id.tv_fragment_forget_password_sms_hint1;
            MediumBoldTextView tvFragmentForgetPasswordSmsHint1 = ViewBindings.findChildViewById(rootView, id);
            if (tvFragmentForgetPasswordSmsHint1 == null) {
                break missingId;
            }

            id = R.id.tv_fragment_forget_password_sms_hint2;
            TextView tvFragmentForgetPasswordSmsHint2 = ViewBindings.findChildViewById(rootView, id);
            if (tvFragmentForgetPasswordSmsHint2 == null) {
                break missingId;
            }

            // Reached only when all twelve lookups returned views; the cast throws
            // ClassCastException if the bound view is not a ConstraintLayout.
            return new FragmentSetLoginPasswordBinding((ConstraintLayout) rootView, btnSetPassword,
                    cbShowPassword, cbShowPassword1, container, container2, etPassword, etPassword1,
                    ivFragmentSetLoginLeftBack, llBottom, llTob, tvFragmentForgetPasswordSmsHint1,
                    tvFragmentForgetPasswordSmsHint2);
        }
        // Maps the ID recorded before the failed lookup to its resource name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
