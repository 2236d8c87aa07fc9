package com.lannetro.soundscape.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TableLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannetro.soundscape.R;

/**
 * A view binding class for the layout file `table_media_info.xml`.
 * 
 * This class provides a convenient way to inflate and access the views
 * within `table_media_info.xml`. It uses ViewBinding to reduce boilerplate code
 * associated with `findViewById` calls.
 * 
 * Usage:
 * ```java
 * // Inside an Activity or Fragment
 * TableMediaInfoBinding binding = TableMediaInfoBinding.inflate(getLayoutInflater());
 * setContentView(binding.getRoot());
 * ```
 */
public final class TableMediaInfoBinding implements ViewBinding {
    /**
     * bind casts the root to ScrollView, so the layout's top element must be a ScrollView.
     */
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final TableLayout table;

    private TableMediaInfoBinding(@NonNull ScrollView rootView, @NonNull TableLayout table) {
        this.rootView = rootView;
        this.table = table;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static TableMediaInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TableMediaInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates without attaching, using parent only for layout params.
        View root = inflater.inflate(R.layout.table_media_info, parent, false);
        // parent must be non-null when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TableMediaInfoBinding bind(@NonNull View rootView) {
        int id;
        // With a single required view, any failure names table.
        missingId: {
            id = R.id.table;
            TableLayout table = ViewBindings.findChildViewById(rootView, id);
            if (table == null) {
                break missingId;
            }

            // A root of another type throws ClassCastException here.
            return new TableMediaInfoBinding((ScrollView) rootView, table);
        }
        // The message names the id in full, for example "com.lannetro.soundscape:id/table".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
