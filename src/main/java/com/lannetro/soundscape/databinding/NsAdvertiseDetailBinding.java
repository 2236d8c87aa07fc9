/*
 * Binds the ns_advertise_detail layout: a LinearLayout root with a LollipopFixedWebView, a
 * FrameLayout and a ProgressBar. inflate builds the tree, and bind collects the children by ID,
 * building the binding only when all three lookups succeed and throwing with the missing ID's name
 * otherwise. webLin refers to the root view itself, so it and getRoot return the same object.
 */
package com.lannetro.soundscape.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannetro.soundscape.R;
import com.lannetro.soundscape.app.view.LollipopFixedWebView;

public final class NsAdvertiseDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the app's LollipopFixedWebView; the layout must use that class for
   * advertise_detail_content or bind throws ClassCastException.
   */
  @NonNull
  public final LollipopFixedWebView advertiseDetailContent;

  @NonNull
  public final FrameLayout mainContent;

  /**
   * Same object as rootView, kept as a separate public field.
   */
  @NonNull
  public final LinearLayout webLin;

  @NonNull
  public final ProgressBar webProgressbar;

  private NsAdvertiseDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LollipopFixedWebView advertiseDetailContent, @NonNull FrameLayout mainContent,
      @NonNull LinearLayout webLin, @NonNull ProgressBar webProgressbar) {
    this.rootView = rootView;
    this.advertiseDetailContent = advertiseDetailContent;
    this.mainContent = mainContent;
    this.webLin = webLin;
    this.webProgressbar = webProgressbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NsAdvertiseDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NsAdvertiseDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached lets parent supply layout params; the view is added only when
    // attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.ns_advertise_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NsAdvertiseDetailBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.advertise_detail_content;
      LollipopFixedWebView advertiseDetailContent = ViewBindings.findChildViewById(rootView, id);
      if (advertiseDetailContent == null) {
        break missingId;
      }

      id = R.id.main_content;
      FrameLayout mainContent = ViewBindings.findChildViewById(rootView, id);
      if (mainContent == null) {
        break missingId;
      }

      // Taken from the root by cast instead of a lookup, so it cannot be missing. id keeps
      // main_content's ID here, but no break can follow until the next assignment.
      LinearLayout webLin = (LinearLayout) rootView;

      id = R.id.web_progressbar;
      ProgressBar webProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (webProgressbar == null) {
        break missingId;
      }

      return new NsAdvertiseDetailBinding((LinearLayout) rootView, advertiseDetailContent,
          mainContent, webLin, webProgressbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
