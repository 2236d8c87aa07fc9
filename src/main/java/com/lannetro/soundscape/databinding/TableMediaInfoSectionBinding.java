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
 * A view binding class for the layout file `table_media_info_section.xml`.
 * 
 * This class provides a convenient way to inflate and access the views
 * within `table_media_info_section.xml`. It uses ViewBinding to reduce boilerplate code
 * associated with `findViewById` calls.
 * 
 * Usage:
 * ```java
 * // Inside an Activity or Fragment
 * TableMediaInfoSectionBinding binding = TableMediaInfoSectionBinding.inflate(getLayoutInflater());
 * setContentView(binding.getRoot());
 * binding.name.setText("Table Media Info Section");
 * ```
 */
public final class TableMediaInfoSectionBinding implements ViewBinding {
    /**
     * The root is a TableRow whose single required child uses the id name, the same id the row
     * layouts use. Lookups only search under this root.
     */
    @NonNull
    private final TableRow rootView;

    @NonNull
    public final TextView name;

    private TableMediaInfoSectionBinding(@NonNull TableRow rootView, @NonNull TextView name) {
        this.rootView = rootView;
        this.name = name;
    }

    @Override
    @NonNull
    public TableRow getRoot() {
        return rootView;
    }

    @NonNull
    public static TableMediaInfoSectionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TableMediaInfoSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false keeps inflation from attaching; parent only contributes layout params.
        View root = inflater.inflate(R.layout.table_media_info_section, parent, false);
        // A null parent with attachToParent true throws a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TableMediaInfoSectionBinding bind(@NonNull View rootView) {
        int id;
        // Only one view is required, so any failure here names name.
        missingId: {
            id = R.id.name;
            TextView name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout's top element is not a TableRow.
            return new TableMediaInfoSectionBinding((TableRow) rootView, name);
        }
        // Resolves to a name like "com.lannetro.soundscape:id/name" for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
