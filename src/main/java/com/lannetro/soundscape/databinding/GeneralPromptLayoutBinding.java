/*
 * Binds a layout whose ConstraintLayout root holds an ImageView, a RoundTextView and a TextView.
 * Both inflate methods reduce to bind, which reuses the root as containerEmpty and then looks up
 * iv_empty_layout, rtv_empty_layout and tv_empty_layout in that order. A binding is returned only
 * when all three lookups succeed; otherwise bind throws NullPointerException carrying the resource
 * name of the first missing ID.
 */
package com.lannetro.soundscape.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannetro.soundscape.R;
import com.lannetro.soundscape.rounds.RoundTextView;

public final class GeneralPromptLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Not a child view: bind stores the root here, so containerEmpty and getRoot() are the same
     * object.
     */
    @NonNull
    public final ConstraintLayout containerEmpty;

    @NonNull
    public final ImageView ivEmptyLayout;

    @NonNull
    public final RoundTextView rtvEmptyLayout;

    @NonNull
    public final TextView tvEmptyLayout;

    private GeneralPromptLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout containerEmpty, @NonNull ImageView ivEmptyLayout,
            @NonNull RoundTextView rtvEmptyLayout, @NonNull TextView tvEmptyLayout) {
        this.rootView = rootView;
        this.containerEmpty = containerEmpty;
        this.ivEmptyLayout = ivEmptyLayout;
        this.rtvEmptyLayout = rtvEmptyLayout;
        this.tvEmptyLayout = tvEmptyLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GeneralPromptLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GeneralPromptLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false so the call returns the layout root; the explicit
        // addView that follows needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.general_prompt_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GeneralPromptLayoutBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Cast before any lookup, so a root of another type throws ClassCastException even if
            // every ID is present.
            ConstraintLayout containerEmpty = (ConstraintLayout) rootView;

            id = R.id.iv_empty_layout;
            ImageView ivEmptyLayout = ViewBindings.findChildViewById(rootView, id);
            if (ivEmptyLayout == null) {
                break missingId;
            }

            id = R.id.rtv_empty_layout;
            // The generic lookup is cast to RoundTextView, so a view with this ID of another class
            // throws ClassCastException instead of taking the missing-ID path.
            RoundTextView rtvEmptyLayout = ViewBindings.findChildViewById(rootView, id);
            if (rtvEmptyLayout == null) {
                break missingId;
            }

            id = R.id.tv_empty_layout;
            TextView tvEmptyLayout = ViewBindings.findChildViewById(rootView, id);
            if (tvEmptyLayout == null) {
                break missingId;
            }

            return new GeneralPromptLayoutBinding((ConstraintLayout) rootView, containerEmpty,
                    ivEmptyLayout, rtvEmptyLayout, tvEmptyLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
