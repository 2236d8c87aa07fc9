/*
 * Holds typed references to the root ConstraintLayout of layout activity_userphotowall and to four
 * views inside it. Both inflate overloads build the view tree and pass it to bind. bind looks the
 * four child views up by id in a fixed order and constructs the binding only when every lookup
 * succeeds. Otherwise it throws a NullPointerException naming the first id it could not find. The
 * fields are final, so a binding stays tied to one view tree.
 */
package com.lannetro.soundscape.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannetro.soundscape.R;

public final class ActivityUserphotowallBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout ccLl;

  @NonNull
  public final ImageView ivReturn;

  @NonNull
  public final LinearLayoutCompat llTop;

  @NonNull
  public final RecyclerView revPhoto;

  private ActivityUserphotowallBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout ccLl, @NonNull ImageView ivReturn,
      @NonNull LinearLayoutCompat llTop, @NonNull RecyclerView revPhoto) {
    this.rootView = rootView;
    this.ccLl = ccLl;
    this.ivReturn = ivReturn;
    this.llTop = llTop;
    this.revPhoto = revPhoto;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserphotowallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserphotowallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and, when asked, attaches by hand afterwards; the
    // parent still supplies layout params for the root. Passing attachToParent true with a null
    // parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.activity_userphotowall, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserphotowallBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // A failed lookup breaks out with id still set to that view's id; e.g. if cc_ll is found but
    // iv_return is not, the message below names iv_return and later views are never searched.
    missingId: {
      id = R.id.cc_ll;
      ConstraintLayout ccLl = ViewBindings.findChildViewById(rootView, id);
      if (ccLl == null) {
        break missingId;
      }

      id = R.id.iv_return;
      ImageView ivReturn = ViewBindings.findChildViewById(rootView, id);
      if (ivReturn == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayoutCompat llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.rev_photo;
      RecyclerView revPhoto = ViewBindings.findChildViewById(rootView, id);
      if (revPhoto == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root throws
      // ClassCastException only here, after all four lookups have passed.
      return new ActivityUserphotowallBinding((ConstraintLayout) rootView, ccLl, ivReturn, llTop,
          revPhoto);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
