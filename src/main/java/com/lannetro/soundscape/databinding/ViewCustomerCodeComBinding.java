/*
 * Binds a layout whose RelativeLayout root holds one required EditText and four required
 * TextViews. Both inflate methods and direct callers go through bind, which resolves the EditText
 * first and then the TextViews in numeric order. It constructs the holder only when all five are
 * present, and otherwise throws a NullPointerException naming the first absent resource.
 */
package com.lannetro.soundscape.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannetro.soundscape.R;

public final class ViewCustomerCodeComBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final EditText et;

    @NonNull
    public final TextView itemIv1;

    @NonNull
    public final TextView itemIv2;

    @NonNull
    public final TextView itemIv3;

    @NonNull
    public final TextView itemIv4;

    private ViewCustomerCodeComBinding(@NonNull RelativeLayout rootView, @NonNull EditText et,
            @NonNull TextView itemIv1, @NonNull TextView itemIv2, @NonNull TextView itemIv3,
            @NonNull TextView itemIv4) {
        this.rootView = rootView;
        this.et = et;
        this.itemIv1 = itemIv1;
        this.itemIv2 = itemIv2;
        this.itemIv3 = itemIv3;
        this.itemIv4 = itemIv4;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewCustomerCodeComBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the result is detached and its XML layout parameters are not
        // applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewCustomerCodeComBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent informs layout parameters without the inflater attaching the view, so bind
        // always receives the layout's own root; a null parent is only valid when attachToParent
        // is false.
        View root = inflater.inflate(R.layout.view_customer_code_com, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewCustomerCodeComBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // id is reassigned before each lookup, and the labeled break skips the constructor. If et
        // is present but item_iv3 is missing, the code after the block reads item_iv3 from id.
        missingId: {
            id = R.id.et;
            // The search covers descendants of rootView, not rootView itself.
            EditText et = ViewBindings.findChildViewById(rootView, id);
            if (et == null) {
                break missingId;
            }

            id = R.id.item_iv1;
            TextView itemIv1 = ViewBindings.findChildViewById(rootView, id);
            if (itemIv1 == null) {
                break missingId;
            }

            id = R.id.item_iv2;
            TextView itemIv2 = ViewBindings.findChildViewById(rootView, id);
            if (itemIv2 == null) {
                break missingId;
            }

            id = R.id.item_iv3;
            TextView itemIv3 = ViewBindings.findChildViewById(rootView, id);
            if (itemIv3 == null) {
                break missingId;
            }

            id = R.id.item_iv4;
            TextView itemIv4 = ViewBindings.findChildViewById(rootView, id);
            if (itemIv4 == null) {
                break missingId;
            }

            // The RelativeLayout cast runs only after all five lookups succeed; another root type
            // then fails with ClassCastException.
            return new ViewCustomerCodeComBinding((RelativeLayout) rootView, et, itemIv1, itemIv2,
                    itemIv3, itemIv4);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
