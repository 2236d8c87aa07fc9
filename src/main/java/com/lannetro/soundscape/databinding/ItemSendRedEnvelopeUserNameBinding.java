/*
 * Binds a small item with a LinearLayout root, a name TextView and a plain view named view_name.
 * Either inflate overload builds the tree from the layout resource and hands it to bind, which
 * finds both children by id and throws a NullPointerException naming the first one it cannot find.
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

public final class ItemSendRedEnvelopeUserNameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvName;

  /**
   * Declared as plain View, so any view type in the layout with this id satisfies the lookup.
   */
  @NonNull
  public final View viewName;

  private ItemSendRedEnvelopeUserNameBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvName, @NonNull View viewName) {
    this.rootView = rootView;
    this.tvName = tvName;
    this.viewName = viewName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSendRedEnvelopeUserNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSendRedEnvelopeUserNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the item's own root while parent still supplies its
    // layout params; parent must be non-null when attachToParent is true, because addView is then
    // called on it.
    View root = inflater.inflate(R.layout.item_send_red_envelope_user_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSendRedEnvelopeUserNameBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below.
    int id;
    // tv_name is checked before view_name, so if both are absent the message names tv_name.
    missingId: {
      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.view_name;
      View viewName = ViewBindings.findChildViewById(rootView, id);
      if (viewName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, and runs only after
      // both children are found.
      return new ItemSendRedEnvelopeUserNameBinding((LinearLayout) rootView, tvName, viewName);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the exception text
    // is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
