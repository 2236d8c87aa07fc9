package com.lannetro.soundscape.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lannetro.soundscape.R;

import java.util.Objects;

/**
 * A view binding class for the layout file `simple_spinner_item.xml`.
 * 
 * This class provides a convenient way to inflate and access the views
 * within `simple_spinner_item.xml`. It uses ViewBinding to reduce boilerplate code
 * associated with `findViewById` calls.
 * 
 * Usage:
 * ```java
 * // Inside an Activity or Fragment
 * SimpleSpinnerItemBinding binding = SimpleSpinnerItemBinding.inflate(getLayoutInflater());
 * setContentView(binding.getRoot());
 * binding.tvSpinnerItem.setText("Simple Spinner Item");
 * ```
 */
public final class SimpleSpinnerItemBinding implements ViewBinding {
    /**
     * The layout is a single TextView, so this root and tvSpinnerItem always refer to the same
     * object.
     */
    @NonNull
    private final TextView rootView;

    @NonNull
    public final TextView tvSpinnerItem;

    private SimpleSpinnerItemBinding(@NonNull TextView rootView, @NonNull TextView tvSpinnerItem) {
        this.rootView = rootView;
        this.tvSpinnerItem = tvSpinnerItem;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static SimpleSpinnerItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SimpleSpinnerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.simple_spinner_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SimpleSpinnerItemBinding bind(@NonNull View rootView) {
        // With no child lookups, a null root is the only failure checked before the casts. It
        // throws a NullPointerException whose message is "rootView".
        Objects.requireNonNull(rootView, "rootView");

        // The root itself is the item view, so text set on tvSpinnerItem changes the root. A root
        // of any other type throws ClassCastException.
        TextView tvSpinnerItem = (TextView) rootView;

        return new SimpleSpinnerItemBinding((TextView) rootView, tvSpinnerItem);
    }
}
