/*
 * Binds the vv_user_fragment_my_store_new layout, with its two buttons, three RecyclerViews, an
 * image, a linear container, a text view and a view flipper under a ConstraintLayout root. inflate
 * creates the tree without attaching it, adds it to parent only when asked, and passes it to bind.
 * bind looks up each required ID in a fixed order, stops at the first one absent and throws with
 * its resource name. When every lookup succeeds, the references are stored once and returned
 * through the public final fields.
 */
package com.lannetro.soundscape.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannetro.soundscape.R;

/**
 * Only inflate and bind create instances, and a returned instance always has all nine child
 * references non-null.
 */
public final class VvUserFragmentMyStoreNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button but1;

  @NonNull
  public final Button but2;

  @NonNull
  public final ImageView iconNameChangeCard;

  @NonNull
  public final RecyclerView innerTabLayout;

  @NonNull
  public final LinearLayout llActivityBadgeFancyNew;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView slidingTabLayout;

  @NonNull
  public final TextView tvNoDa;

  @NonNull
  public final ViewFlipper viewFlipperNew;

  /**
   * Takes references already checked by bind and stores them without further checks.
   */
  private VvUserFragmentMyStoreNewBinding(@NonNull ConstraintLayout rootView, @NonNull Button but1,
      @NonNull Button but2, @NonNull ImageView iconNameChangeCard,
      @NonNull RecyclerView innerTabLayout, @NonNull LinearLayout llActivityBadgeFancyNew,
      @NonNull RecyclerView recyclerView, @NonNull RecyclerView slidingTabLayout,
      @NonNull TextView tvNoDa, @NonNull ViewFlipper viewFlipperNew) {
    this.rootView = rootView;
    this.but1 = but1;
    this.but2 = but2;
    this.iconNameChangeCard = iconNameChangeCard;
    this.innerTabLayout = innerTabLayout;
    this.llActivityBadgeFancyNew = llActivityBadgeFancyNew;
    this.recyclerView = recyclerView;
    this.slidingTabLayout = slidingTabLayout;
    this.tvNoDa = tvNoDa;
    this.viewFlipperNew = viewFlipperNew;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VvUserFragmentMyStoreNewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout params are not applied and the view is left unattached
    // for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VvUserFragmentMyStoreNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps root equal to the inflated layout root even when parent is given; parent
    // then only supplies layout params.
    View root = inflater.inflate(R.layout.vv_user_fragment_my_store_new, parent, false);
    // A true attachToParent with a null parent throws NullPointerException here, before any
    // binding happens.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VvUserFragmentMyStoreNewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    missingId: {
      // The assignment casts the found view to Button, so a different view type under but1 throws
      // ClassCastException, not the missing-view error.
      id = R.id.but1;
      Button but1 = ViewBindings.findChildViewById(rootView, id);
      if (but1 == null) {
        break missingId;
      }

      id = R.id.but2;
      Button but2 = ViewBindings.findChildViewById(rootView, id);
      if (but2 == null) {
        break missingId;
      }

      id = R.id.icon_name_change_card;
      ImageView iconNameChangeCard = ViewBindings.findChildViewById(rootView, id);
      if (iconNameChangeCard == null) {
        break missingId;
      }

      id = R.id.innerTabLayout;
      RecyclerView innerTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (innerTabLayout == null) {
        break missingId;
      }

      id = R.id.ll_activity_badge_fancy_new;
      LinearLayout llActivityBadgeFancyNew = ViewBindings.findChildViewById(rootView, id);
      if (llActivityBadgeFancyNew == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // This ID name is also looked up by the store binding; each lookup searches only its own
      // rootView, so the two do not clash.
      id = R.id.slidingTabLayout;
      RecyclerView slidingTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (slidingTabLayout == null) {
        break missingId;
      }

      id = R.id.tv_no_da;
      TextView tvNoDa = ViewBindings.findChildViewById(rootView, id);
      if (tvNoDa == null) {
        break missingId;
      }

      // The last check, so if viewFlipper_new is missing but every earlier ID exists, the error
      // names viewFlipper_new.
      id = R.id.viewFlipper_new;
      ViewFlipper viewFlipperNew = ViewBindings.findChildViewById(rootView, id);
      if (viewFlipperNew == null) {
        break missingId;
      }

      // Runs only when all nine lookups succeeded; the cast fails if the layout's root is not a
      // ConstraintLayout.
      return new VvUserFragmentMyStoreNewBinding((ConstraintLayout) rootView, but1, but2,
          iconNameChangeCard, innerTabLayout, llActivityBadgeFancyNew, recyclerView,
          slidingTabLayout, tvNoDa, viewFlipperNew);
    }
    // For example, if only tv_no_da is missing, id holds R.id.tv_no_da and the message ends with
    // that ID's package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
