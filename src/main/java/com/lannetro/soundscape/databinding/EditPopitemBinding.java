/*
 * Gives typed access to the edit_popitem layout, a LinearLayout root with the single required
 * TextView shop_mounth, created through inflate or bind.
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

public final class EditPopitemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView shopMounth;

  private EditPopitemBinding(@NonNull LinearLayout rootView, @NonNull TextView shopMounth) {
    this.rootView = rootView;
    this.shopMounth = shopMounth;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditPopitemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditPopitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added by hand, so the result is always the layout root;
    // attaching needs a non-null parent.
    View root = inflater.inflate(R.layout.edit_popitem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditPopitemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With only one lookup, reaching the code after this block always means shop_mounth was
    // absent.
    missingId: {
      id = R.id.shop_mounth;
      TextView shopMounth = ViewBindings.findChildViewById(rootView, id);
      if (shopMounth == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a LinearLayout.
      return new EditPopitemBinding((LinearLayout) rootView, shopMounth);
    }
    // The message then ends in id/shop_mounth.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so bind never returns a binding without shop_mounth.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
