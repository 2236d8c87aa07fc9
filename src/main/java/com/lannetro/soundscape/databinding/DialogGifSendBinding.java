/*
 * Binds the dialog_gif_send layout: a FrameLayout root holding a CirclePageIndicator and a
 * CustomViewPager2. inflate builds the tree and hands it to bind. bind finds both children by ID,
 * indicator first, and returns the binding, or throws NullPointerException with the missing ID's
 * resource name.
 */
package com.lannetro.soundscape.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannetro.soundscape.R;
import com.lannetro.soundscape.app.view.CustomViewPager2;
import com.lannetro.soundscape.ui.room.roomdialog.CirclePageIndicator;

public final class DialogGifSendBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the given root to FrameLayout, so the layout must start with
   * one.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CirclePageIndicator indicator;

  @NonNull
  public final CustomViewPager2 viewPager;

  private DialogGifSendBinding(@NonNull FrameLayout rootView,
      @NonNull CirclePageIndicator indicator, @NonNull CustomViewPager2 viewPager) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGifSendBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the layout without a parent, so nothing is attached and no container layout params
    // apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGifSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the inflater returning the layout's root rather than parent.
    View root = inflater.inflate(R.layout.dialog_gif_send, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGifSendBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If indicator is missing, the viewPager lookup never runs and id stays R.id.indicator for the
    // message below.
    missingId: {
      id = R.id.indicator;
      CirclePageIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.viewPager;
      CustomViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new DialogGifSendBinding((FrameLayout) rootView, indicator, viewPager);
    }
    // Converts the failing ID to its full resource name so the exception says which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
