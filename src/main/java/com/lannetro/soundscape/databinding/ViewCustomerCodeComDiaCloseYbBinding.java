/*
 * Binds a layout with a RelativeLayout root, one required EditText and four required TextViews. It
 * uses the same ids and field names as ViewCustomerCodeComBinding but inflates a different layout
 * resource. Each inflate path ends in bind, which looks the five views up in a fixed order. bind
 * returns a fully populated holder or throws a NullPointerException naming the first view it could
 * not find.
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

public final class ViewCustomerCodeComDiaCloseYbBinding implements ViewBinding {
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

    private ViewCustomerCodeComDiaCloseYbBinding(@NonNull RelativeLayout rootView,
            @NonNull EditText et, @NonNull TextView itemIv1, @NonNull TextView itemIv2,
            @NonNull TextView itemIv3, @NonNull TextView itemIv4) {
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
    public static ViewCustomerCodeComDiaCloseYbBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Inflates detached; the root's XML layout parameters are ignored without a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewCustomerCodeComDiaCloseYbBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attaching is done by hand below so the returned root is the inflated view; parent is
        // still passed so layout parameters suit it, and must be non-null when attachToParent is
        // true.
        View root = inflater.inflate(R.layout.view_customer_code_com_dia_close_yb, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewCustomerCodeComDiaCloseYbBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // The labeled block lets any failed lookup jump straight to the throw with id still set to
        // that lookup's id.
        missingId: {
            // et is checked first, so when et and any TextView are all missing, the message names
            // et.
            id = R.id.et;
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

            // The root must be a RelativeLayout; this is checked only after every child lookup has
            // succeeded.
            return new ViewCustomerCodeComDiaCloseYbBinding((RelativeLayout) rootView, et, itemIv1,
                    itemIv2, itemIv3, itemIv4);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
