/*
 * Binds the main_activity layout: a ConstraintLayout root, a FanqieBottomTabView and a
 * FrameLayout. inflate builds the tree and calls bind, which finds the two children in a fixed
 * order. Any that is missing makes bind throw with its resource name, so a returned binding always
 * has all three references set.
 */
package com.lannetro.soundscape.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannetro.soundscape.R;
import com.lannetro.soundscape.ui.activity.home.FanqieBottomTabView;

public final class MainActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final FanqieBottomTabView mainBottomTab;

  @NonNull
  public final FrameLayout vpMainContent;

  /**
   * container and rootView receive the same object from bind. Changing one through either field
   * affects the other.
   */
  private MainActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull FanqieBottomTabView mainBottomTab,
      @NonNull FrameLayout vpMainContent) {
    this.rootView = rootView;
    this.container = container;
    this.mainBottomTab = mainBottomTab;
    this.vpMainContent = vpMainContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params. Attachment is done separately when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.main_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainActivityBinding bind(@NonNull View rootView) {
    // Casting the root comes first, so a root that is not a ConstraintLayout throws
    // ClassCastException before any child is looked up.
    ConstraintLayout container = (ConstraintLayout) rootView;

    int id;
    missingId: {
      // Each ID is recorded before its lookup so the error path can name the one that returned
      // null. The declared type FanqieBottomTabView must match the layout, since the lookup's
      // result is assigned unchecked.
      id = R.id.mainBottomTab;
      FanqieBottomTabView mainBottomTab = ViewBindings.findChildViewById(rootView, id);
      if (mainBottomTab == null) {
        break missingId;
      }

      id = R.id.vp_main_content;
      FrameLayout vpMainContent = ViewBindings.findChildViewById(rootView, id);
      if (vpMainContent == null) {
        break missingId;
      }

      // Reached only when both children were found.
      return new MainActivityBinding((ConstraintLayout) rootView, container, mainBottomTab,
          vpMainContent);
    }
    // The name resolved here is that of the first missing view, mainBottomTab before
    // vp_main_content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
