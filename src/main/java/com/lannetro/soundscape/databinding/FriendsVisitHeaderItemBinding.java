/*
 * Binds a layout whose LinearLayout root holds one TextView, tvDate; inflate passes the inflated
 * root to bind, which looks up tv_date and either builds the binding or throws with the missing
 * ID's resource name.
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

/**
 * 最近访问 日期 item
 */
public final class FriendsVisitHeaderItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvDate;

    private FriendsVisitHeaderItemBinding(@NonNull LinearLayout rootView, @NonNull TextView tvDate) {
        this.rootView = rootView;
        this.tvDate = tvDate;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FriendsVisitHeaderItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FriendsVisitHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches, so the returned View is the layout root itself; attaching
        // is then done by addView, which needs a non-null parent.
        View root = inflater.inflate(R.layout.friends_visit_header_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FriendsVisitHeaderItemBinding bind(@NonNull View rootView) {
        int id;
        // id is set before the lookup so the break path below can report which ID was missing.
        missingId: {
            id = R.id.tv_date;
            TextView tvDate = ViewBindings.findChildViewById(rootView, id);
            if (tvDate == null) {
                break missingId;
            }

            // The root is cast unchecked, so a root that is not a LinearLayout throws
            // ClassCastException here, after tv_date was found.
            return new FriendsVisitHeaderItemBinding((LinearLayout) rootView, tvDate);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
