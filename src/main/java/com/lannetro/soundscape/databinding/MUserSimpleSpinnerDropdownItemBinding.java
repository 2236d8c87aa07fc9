/*
 * Binds the m_user_simple_spinner_dropdown_item layout: a LinearLayout root, a TextView and one
 * plain View. inflate creates the tree and delegates to bind, which checks both children in order.
 * If either is absent, bind throws with the name of the first missing ID, so an instance always
 * has both children set.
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

public final class MUserSimpleSpinnerDropdownItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout lineLayout;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vSpiinerDropdownItem;

  /**
   * rootView and lineLayout hold the same LinearLayout, since bind passes the cast root for both
   * parameters.
   */
  private MUserSimpleSpinnerDropdownItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout lineLayout, @NonNull TextView tvTitle,
      @NonNull View vSpiinerDropdownItem) {
    this.rootView = rootView;
    this.lineLayout = lineLayout;
    this.tvTitle = tvTitle;
    this.vSpiinerDropdownItem = vSpiinerDropdownItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MUserSimpleSpinnerDropdownItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MUserSimpleSpinnerDropdownItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so the layout's own root comes back. When attaching is
    // requested, addView is called on parent, which must then be non-null.
    View root = inflater.inflate(R.layout.m_user_simple_spinner_dropdown_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MUserSimpleSpinnerDropdownItemBinding bind(@NonNull View rootView) {
    // The cast happens before any child check, so a root of another type fails with
    // ClassCastException and not the missing-view error.
    LinearLayout lineLayout = (LinearLayout) rootView;

    int id;
    missingId: {
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Checked only after tv_title is found. If both are missing, the message names tv_title.
      id = R.id.v_spiiner_dropdown_item;
      View vSpiinerDropdownItem = ViewBindings.findChildViewById(rootView, id);
      if (vSpiinerDropdownItem == null) {
        break missingId;
      }

      // Created only after both lookups succeed, so neither view field is ever null.
      return new MUserSimpleSpinnerDropdownItemBinding((LinearLayout) rootView, lineLayout, tvTitle,
          vSpiinerDropdownItem);
    }
    // The resource name of the failed ID is resolved for the exception text. An unknown ID makes
    // getResourceName itself throw instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
