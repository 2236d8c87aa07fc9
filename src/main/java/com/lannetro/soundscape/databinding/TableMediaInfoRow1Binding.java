package com.lannetro.soundscape.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannetro.soundscape.R;

/**
 * A view binding class for the layout file `table_media_info_row1.xml`.
 * 
 * This class provides a convenient way to inflate and access the views
 * within `table_media_info_row1.xml`. It uses ViewBinding to reduce boilerplate code
 * associated with `findViewById` calls.
 * 
 * Usage:
 * ```java
 * // Inside an Activity or Fragment
 * TableMediaInfoRow1Binding binding = TableMediaInfoRow1Binding.inflate(getLayoutInflater());
 * setContentView(binding.getRoot());
 * binding.name.setText("Table Media Info Row 1");
 * binding.value.setText("Table Media Info Row 1");
 * ```
 */
public final class TableMediaInfoRow1Binding implements ViewBinding {
    /**
     * The root is a TableRow. The ids name and value are also used by the row2 layout, but lookups
     * search only under this root, so each binding gets its own views.
     */
    @NonNull
    private final TableRow rootView;

    @NonNull
    public final TextView name;

    @NonNull
    public final TextView value;

    private TableMediaInfoRow1Binding(@NonNull TableRow rootView, @NonNull TextView name, @NonNull TextView value) {
        this.rootView = rootView;
        this.name = name;
        this.value = value;
    }

    @Override
    @NonNull
    public TableRow getRoot() {
        return rootView;
    }

    @NonNull
    public static TableMediaInfoRow1Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TableMediaInfoRow1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with false means parent only supplies layout params; attaching is done below.
        View root = inflater.inflate(R.layout.table_media_info_row1, parent, false);
        // parent must be non-null whenever attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TableMediaInfoRow1Binding bind(@NonNull View rootView) {
        int id;
        // name is checked before value, so if both are missing only name is reported.
        missingId: {
            id = R.id.name;
            TextView name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            id = R.id.value;
            TextView value = ViewBindings.findChildViewById(rootView, id);
            if (value == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout's top element is not a TableRow.
            return new TableMediaInfoRow1Binding((TableRow) rootView, name, value);
        }
        // Gives a full name such as "com.lannetro.soundscape:id/value" for the thrown message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
