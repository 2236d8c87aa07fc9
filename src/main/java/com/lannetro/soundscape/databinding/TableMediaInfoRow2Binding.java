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
 * A view binding class for the layout file `table_media_info_row2.xml`.
 * 
 * This class provides a convenient way to inflate and access the views
 * within `table_media_info_row2.xml`. It uses ViewBinding to reduce boilerplate code
 * associated with `findViewById` calls.
 * 
 * Usage:
 * ```java
 * // Inside an Activity or Fragment
 * TableMediaInfoRow2Binding binding = TableMediaInfoRow2Binding.inflate(getLayoutInflater());
 * setContentView(binding.getRoot());
 * binding.name.setText("Table Media Info Row 2");
 * binding.value.setText("Table Media Info Row 2");
 * ```
 */
public final class TableMediaInfoRow2Binding implements ViewBinding {
    /**
     * This binding shares the ids name and value with the row1 layout. Lookups stay within this
     * TableRow root, so each binding gets its own views.
     */
    @NonNull
    private final TableRow rootView;

    @NonNull
    public final TextView name;

    @NonNull
    public final TextView value;

    private TableMediaInfoRow2Binding(@NonNull TableRow rootView, @NonNull TextView name, @NonNull TextView value) {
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
    public static TableMediaInfoRow2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TableMediaInfoRow2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent, if given, only provides layout params here; attaching is a separate step.
        View root = inflater.inflate(R.layout.table_media_info_row2, parent, false);
        // When attachToParent is true, parent must be non-null or addView throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TableMediaInfoRow2Binding bind(@NonNull View rootView) {
        int id;
        // Stops at the first missing view: name, then value. The id left in id is the one
        // reported.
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

            // A root that is not a TableRow throws ClassCastException instead of the missing-view
            // error.
            return new TableMediaInfoRow2Binding((TableRow) rootView, name, value);
        }
        // For example, "com.lannetro.soundscape:id/name" when the name cell is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
