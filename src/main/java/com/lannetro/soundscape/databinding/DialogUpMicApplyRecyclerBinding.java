/*
 * Binds the dialog_up_mic_apply_recycler layout. The inflate overloads build the tree, and bind
 * finds an ImageView, a RecyclerView and an included section, which it wraps in its own
 * GeneralPromptLayoutBinding. All three are then stored with the root cast to ConstraintLayout,
 * and a missing id makes bind throw rather than return.
 */
package com.lannetro.soundscape.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannetro.soundscape.R;

/**
 * 上麦申请 上麦
 */
public final class DialogUpMicApplyRecyclerBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView clearApply;

    /**
     * Nested binding for the view found under R.id.no_result, so its children are reached through
     * this object rather than through a plain View.
     */
    @NonNull
    public final GeneralPromptLayoutBinding noResult;

    @NonNull
    public final RecyclerView rvList;

    private DialogUpMicApplyRecyclerBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView clearApply,
            @NonNull GeneralPromptLayoutBinding noResult, @NonNull RecyclerView rvList) {
        this.rootView = rootView;
        this.clearApply = clearApply;
        this.noResult = noResult;
        this.rvList = rvList;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogUpMicApplyRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogUpMicApplyRecyclerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // false is passed so the layout's own root comes back; attaching is done by addView, which
        // needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_up_mic_apply_recycler, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogUpMicApplyRecyclerBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        missingId: {
            id = R.id.clearApply;
            ImageView clearApply = ViewBindings.findChildViewById(rootView, id);
            if (clearApply == null) {
                break missingId;
            }

            // This lookup is typed View, not a concrete widget, because only its nested binding is
            // kept.
            id = R.id.no_result;
            View noResult = ViewBindings.findChildViewById(rootView, id);
            if (noResult == null) {
                break missingId;
            }
            // Runs before rv_list is checked, so the nested bind runs even when rv_list later
            // proves missing and the whole call throws.
            GeneralPromptLayoutBinding binding_noResult = GeneralPromptLayoutBinding.bind(noResult);

            id = R.id.rv_list;
            RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
            if (rvList == null) {
                break missingId;
            }

            return new DialogUpMicApplyRecyclerBinding((ConstraintLayout) rootView, clearApply, binding_noResult,
                    rvList);
        }
        // id holds whichever of the three lookups failed first, for example R.id.rv_list when only
        // the list is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
