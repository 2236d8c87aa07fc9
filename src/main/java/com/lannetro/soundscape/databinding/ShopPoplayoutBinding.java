package com.lannetro.soundscape.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannetro.soundscape.R;

/**
 * A view binding class for the layout file `shop_poplayout.xml`.
 * 
 * This class provides a convenient way to inflate and access the views
 * within `shop_poplayout.xml`. It uses ViewBinding to reduce boilerplate code
 * associated with `findViewById` calls.
 * 
 * Usage:
 * ```java
 * // Inside an Activity or Fragment
 * ShopPoplayoutBinding binding = ShopPoplayoutBinding.inflate(getLayoutInflater());
 * setContentView(binding.getRoot());
 * binding.vipName.setText("VIP Name");
 * ```
 */
public final class ShopPoplayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ListView shopPopListview;

    @NonNull
    public final TextView vipName;

    private ShopPoplayoutBinding(@NonNull LinearLayout rootView, @NonNull ListView shopPopListview,
            @NonNull TextView vipName) {
        this.rootView = rootView;
        this.shopPopListview = shopPopListview;
        this.vipName = vipName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ShopPoplayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ShopPoplayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false lets parent supply layout params without attaching; the optional attach
        // happens explicitly next.
        View root = inflater.inflate(R.layout.shop_poplayout, parent, false);
        // parent may be null only when attachToParent is false; otherwise this line throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ShopPoplayoutBinding bind(@NonNull View rootView) {
        int id;
        // Checks stop at the first null lookup, leaving id set to that view. If both views are
        // missing, only shop_pop_listview is named.
        missingId: {
            id = R.id.shop_pop_listview;
            ListView shopPopListview = ViewBindings.findChildViewById(rootView, id);
            if (shopPopListview == null) {
                break missingId;
            }

            id = R.id.vipName;
            TextView vipName = ViewBindings.findChildViewById(rootView, id);
            if (vipName == null) {
                break missingId;
            }

            // A root that is not a LinearLayout fails here with ClassCastException rather than the
            // missing-view error.
            return new ShopPoplayoutBinding((LinearLayout) rootView, shopPopListview, vipName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The message reads like "Missing required view with ID: com.lannetro.soundscape:id/vipName".
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
