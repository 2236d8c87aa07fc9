/*
 * Binds the dialog_update layout, whose root is a RelativeLayout, to eleven typed child fields.
 * These include two RoundTextView widgets, a ProgressBar with its label and two RelativeLayout
 * groups. The inflate overloads create the tree and pass its root to bind. bind looks up every
 * child by id in a fixed order, casts the root to RelativeLayout and only then calls the private
 * constructor. Any missing id ends the lookups and makes bind throw, so a returned binding always
 * has all eleven fields set.
 */
package com.lannetro.soundscape.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannetro.soundscape.R;
import com.lannetro.soundscape.rounds.RoundTextView;

/**
 * 更新
 */
public final class DialogUpdateBinding implements ViewBinding {
    /**
     * Root typed RelativeLayout, unlike the ConstraintLayout roots of the other dialog bindings,
     * so getRoot returns that type.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView btnCancel;

    /**
     * bind assigns the looked-up view straight to this RoundTextView field, so a view of another
     * type under btn_update would fail with ClassCastException at that assignment.
     */
    @NonNull
    public final RoundTextView btnUpdate;

    @NonNull
    public final LinearLayout flTop;

    /**
     * Typed as plain View, so any widget kind under R.id.line is accepted, and callers get only
     * View methods on it without casting.
     */
    @NonNull
    public final View line;

    @NonNull
    public final LinearLayout llBottom;

    /**
     * The bar and tvProgress are separate views, and this class does not keep them in step, so
     * updating one leaves the other unchanged.
     */
    @NonNull
    public final ProgressBar pbProgress;

    @NonNull
    public final RelativeLayout rlProgress;

    @NonNull
    public final RelativeLayout rlTop;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvProgress;

    @NonNull
    public final RoundTextView tvVersionName;

    /**
     * Private; bind is the only caller, and it passes views it has already null-checked.
     */
    private DialogUpdateBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnCancel,
            @NonNull RoundTextView btnUpdate, @NonNull LinearLayout flTop, @NonNull View line,
            @NonNull LinearLayout llBottom, @NonNull ProgressBar pbProgress, @NonNull RelativeLayout rlProgress,
            @NonNull RelativeLayout rlTop, @NonNull TextView tvContent, @NonNull TextView tvProgress,
            @NonNull RoundTextView tvVersionName) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnUpdate = btnUpdate;
        this.flTop = flTop;
        this.line = line;
        this.llBottom = llBottom;
        this.pbProgress = pbProgress;
        this.rlProgress = rlProgress;
        this.rlTop = rlTop;
        this.tvContent = tvContent;
        this.tvProgress = tvProgress;
        this.tvVersionName = tvVersionName;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null whenever attachToParent is true, because addView is called on it
     * directly.
     */
    @NonNull
    public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Returns the layout's own root because false is passed; parent, when given, only supplies
        // layout params.
        View root = inflater.inflate(R.layout.dialog_update, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogUpdateBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Eleven lookups run in order, and the first null breaks out with id on that view; an
        // absent pb_progress, for example, stops the search after five views were found.
        missingId: {
            id = R.id.btn_cancel;
            ImageView btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.btn_update;
            RoundTextView btnUpdate = ViewBindings.findChildViewById(rootView, id);
            if (btnUpdate == null) {
                break missingId;
            }

            id = R.id.fl_top;
            LinearLayout flTop = ViewBindings.findChildViewById(rootView, id);
            if (flTop == null) {
                break missingId;
            }

            id = R.id.line;
            View line = ViewBindings.findChildViewById(rootView, id);
            if (line == null) {
                break missingId;
            }

            id = R.id.ll_bottom;
            LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
            if (llBottom == null) {
                break missingId;
            }

            id = R.id.pb_progress;
            ProgressBar pbProgress = ViewBindings.findChildViewById(rootView, id);
            if (pbProgress == null) {
                break missingId;
            }

            id = R.id.rl_progress;
            RelativeLayout rlProgress = ViewBindings.findChildViewById(rootView, id);
            if (rlProgress == null) {
                break missingId;
            }

            id = R.id.rl_top;
            RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
            if (rlTop == null) {
                break missingId;
            }

            id = R.id.tv_content;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tv_progress;
            TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
            if (tvProgress == null) {
                break missingId;
            }

            id = R.id.tv_version_name;
            RoundTextView tvVersionName = ViewBindings.findChildViewById(rootView, id);
            if (tvVersionName == null) {
                break missingId;
            }

            // The cast needs the view handed to bind to be a RelativeLayout; a root of another
            // type throws ClassCastException here.
            return new DialogUpdateBinding((RelativeLayout) rootView, btnCancel, btnUpdate, flTop, line, llBottom,
                    pbProgress, rlProgress, rlTop, tvContent, tvProgress, tvVersionName);
        }
        // Builds the message from the resource name of the last id tried, so it names only the
        // first missing view, not every missing one.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
