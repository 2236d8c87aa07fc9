/*
 * Wraps the inflated activity_commom_expressions layout so callers get its ConstraintLayout root
 * and four child views as typed final fields. Both inflate overloads end in bind. bind looks up
 * each required id beneath the root in a fixed order and builds the holder only when every lookup
 * succeeds. If a lookup fails, it throws a NullPointerException that names the first id it could
 * not find.
 */
package com.lannetro.soundscape.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannetro.soundscape.R;

public final class ActivityCommomExpressionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backLl;

  @NonNull
  public final ConstraintLayout cc;

  @NonNull
  public final RecyclerView reList;

  @NonNull
  public final ImageView settingIv;

  private ActivityCommomExpressionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backLl, @NonNull ConstraintLayout cc, @NonNull RecyclerView reList,
      @NonNull ImageView settingIv) {
    this.rootView = rootView;
    this.backLl = backLl;
    this.cc = cc;
    this.reList = reList;
    this.settingIv = settingIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommomExpressionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout params and is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommomExpressionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only so it can build layout params for the root; attaching
    // happens in the explicit addView below, so passing true for attachToParent requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_commom_expressions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommomExpressionsBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.back_ll;
      ImageView backLl = ViewBindings.findChildViewById(rootView, id);
      if (backLl == null) {
        break missingId;
      }

      id = R.id.cc;
      ConstraintLayout cc = ViewBindings.findChildViewById(rootView, id);
      if (cc == null) {
        break missingId;
      }

      id = R.id.re_list;
      RecyclerView reList = ViewBindings.findChildViewById(rootView, id);
      if (reList == null) {
        break missingId;
      }

      id = R.id.setting_iv;
      ImageView settingIv = ViewBindings.findChildViewById(rootView, id);
      if (settingIv == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type fails here
      // with ClassCastException after all four lookups have passed.
      return new ActivityCommomExpressionsBinding((ConstraintLayout) rootView, backLl, cc, reList,
          settingIv);
    }
    // Example: if back_ll is found but cc is not, id still holds R.id.cc when the block is left,
    // so the message ends with the resource name of cc.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
