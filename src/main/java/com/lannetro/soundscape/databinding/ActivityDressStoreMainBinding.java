/*
 * Binds the activity_dress_store_main layout, a ConstraintLayout root holding six views. They
 * include a custom SlidingTabLayout, a classic androidx ViewPager, a ConstraintLayout, an
 * ImageButton, an ImageView and a TextView. inflate builds the view tree and delegates to bind.
 * bind resolves the six child ids in field order and either returns a holder with all of them or
 * throws for the first id it could not find. Every reference is final, so a holder stays tied to
 * the one view tree it was bound to.
 */
package com.lannetro.soundscape.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.lannetro.soundscape.R;
import com.lannetro.soundscape.ui.fragment.minefragment.tablayout.SlidingTabLayout;

public final class ActivityDressStoreMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView instructions;

  @NonNull
  public final ImageButton ivFqbarLeftBtn;

  @NonNull
  public final SlidingTabLayout tabLayoutMain;

  @NonNull
  public final ConstraintLayout tabTop;

  @NonNull
  public final TextView tvBag;

  @NonNull
  public final ViewPager viewpagerMain;

  /**
   * Only bind calls this, and only after each argument has passed its null check.
   */
  private ActivityDressStoreMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView instructions, @NonNull ImageButton ivFqbarLeftBtn,
      @NonNull SlidingTabLayout tabLayoutMain, @NonNull ConstraintLayout tabTop,
      @NonNull TextView tvBag, @NonNull ViewPager viewpagerMain) {
    this.rootView = rootView;
    this.instructions = instructions;
    this.ivFqbarLeftBtn = ivFqbarLeftBtn;
    this.tabLayoutMain = tabLayoutMain;
    this.tabTop = tabTop;
    this.tvBag = tvBag;
    this.viewpagerMain = viewpagerMain;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDressStoreMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDressStoreMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the view. It is attached below only on
    // request, and parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_dress_store_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDressStoreMainBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The labelled block gives one shared exit for any failed lookup. A break skips the return and
    // lands on the throw, with id still set to the lookup that failed.
    missingId: {
      id = R.id.instructions;
      ImageView instructions = ViewBindings.findChildViewById(rootView, id);
      if (instructions == null) {
        break missingId;
      }

      id = R.id.iv_fqbar_left_btn;
      ImageButton ivFqbarLeftBtn = ViewBindings.findChildViewById(rootView, id);
      if (ivFqbarLeftBtn == null) {
        break missingId;
      }

      id = R.id.tabLayout_main;
      // Typed to the app's own SlidingTabLayout. A different widget class under this id makes the
      // assignment throw ClassCastException rather than report a missing view.
      SlidingTabLayout tabLayoutMain = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutMain == null) {
        break missingId;
      }

      id = R.id.tab_top;
      ConstraintLayout tabTop = ViewBindings.findChildViewById(rootView, id);
      if (tabTop == null) {
        break missingId;
      }

      id = R.id.tv_bag;
      TextView tvBag = ViewBindings.findChildViewById(rootView, id);
      if (tvBag == null) {
        break missingId;
      }

      id = R.id.viewpager_main;
      ViewPager viewpagerMain = ViewBindings.findChildViewById(rootView, id);
      if (viewpagerMain == null) {
        break missingId;
      }

      // The root cast requires bind to receive this layout's ConstraintLayout root.
      return new ActivityDressStoreMainBinding((ConstraintLayout) rootView, instructions,
          ivFqbarLeftBtn, tabLayoutMain, tabTop, tvBag, viewpagerMain);
    }
    // Reached only through a break. The exception message names the failing id by its full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
