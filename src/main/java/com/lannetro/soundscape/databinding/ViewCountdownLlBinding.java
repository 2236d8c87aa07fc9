/*
 * Binds a layout with a LinearLayout root and four required TextViews. Inflation through either
 * overload, or a direct call on an existing view, ends in bind. bind finds the four TextViews
 * under the root in a fixed order and builds the holder only if all are present. The first missing
 * one is named in a NullPointerException.
 */
package com.lannetro.soundscape.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannetro.soundscape.R;

public final class ViewCountdownLlBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvMinuteOne;

    @NonNull
    public final TextView tvMinuteTwo;

    @NonNull
    public final TextView tvSecondOne;

    @NonNull
    public final TextView tvSecondTwo;

    private ViewCountdownLlBinding(@NonNull LinearLayout rootView,
            @NonNull TextView tvMinuteOne, @NonNull TextView tvMinuteTwo,
            @NonNull TextView tvSecondOne, @NonNull TextView tvSecondTwo) {
        this.rootView = rootView;
        this.tvMinuteOne = tvMinuteOne;
        this.tvMinuteTwo = tvMinuteTwo;
        this.tvSecondOne = tvSecondOne;
        this.tvSecondTwo = tvSecondTwo;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewCountdownLlBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached: no parent, no attaching, and the root's XML layout parameters are
        // dropped.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewCountdownLlBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Supplying parent lets the inflater create matching layout parameters, while attaching
        // stays under this method's control; attachToParent true with a null parent fails at
        // addView.
        View root = inflater.inflate(R.layout.view_countdown_ll, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewCountdownLlBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // The order is tv_minute_one, tv_minute_two, tv_second_one, tv_second_two; if for example
        // tv_minute_two and tv_second_two are both missing, the exception names tv_minute_two.
        missingId: {
            id = R.id.tv_minute_one;
            TextView tvMinuteOne = ViewBindings.findChildViewById(rootView, id);
            if (tvMinuteOne == null) {
                break missingId;
            }

            id = R.id.tv_minute_two;
            TextView tvMinuteTwo = ViewBindings.findChildViewById(rootView, id);
            if (tvMinuteTwo == null) {
                break missingId;
            }

            id = R.id.tv_second_one;
            TextView tvSecondOne = ViewBindings.findChildViewById(rootView, id);
            if (tvSecondOne == null) {
                break missingId;
            }

            id = R.id.tv_second_two;
            TextView tvSecondTwo = ViewBindings.findChildViewById(rootView, id);
            if (tvSecondTwo == null) {
                break missingId;
            }

            // Casting to LinearLayout happens only after all four TextViews are found, so a root
            // of another type fails here with ClassCastException.
            return new ViewCountdownLlBinding((LinearLayout) rootView, tvMinuteOne, tvMinuteTwo,
                    tvSecondOne, tvSecondTwo);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
