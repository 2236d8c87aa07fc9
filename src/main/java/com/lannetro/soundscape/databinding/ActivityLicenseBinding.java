/*
 * Binds activity_license to five text views under a LinearLayout root. inflate loads the layout
 * and hands the root to bind, which looks up each id in order and builds the binding only when all
 * are found. Otherwise bind throws with the resource name of the first missing id.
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

public final class ActivityLicenseBinding implements ViewBinding {
  /**
   * Typed as LinearLayout because bind casts the inflated root to it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView icp;

  @NonNull
  public final TextView license;

  @NonNull
  public final TextView license2;

  @NonNull
  public final TextView license3;

  @NonNull
  public final TextView wenwangwen;

  private ActivityLicenseBinding(@NonNull LinearLayout rootView, @NonNull TextView icp,
      @NonNull TextView license, @NonNull TextView license2, @NonNull TextView license3,
      @NonNull TextView wenwangwen) {
    this.rootView = rootView;
    this.icp = icp;
    this.license = license;
    this.license2 = license2;
    this.license3 = license3;
    this.wenwangwen = wenwangwen;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLicenseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLicenseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent, when given, only supplies layout params. The addView below attaches the root and
    // needs parent non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_license, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLicenseBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // A null lookup breaks out with id holding the id just tried, skipping the constructor.
    missingId: {
      id = R.id.icp;
      TextView icp = ViewBindings.findChildViewById(rootView, id);
      if (icp == null) {
        break missingId;
      }

      id = R.id.license;
      TextView license = ViewBindings.findChildViewById(rootView, id);
      if (license == null) {
        break missingId;
      }

      id = R.id.license2;
      TextView license2 = ViewBindings.findChildViewById(rootView, id);
      if (license2 == null) {
        break missingId;
      }

      id = R.id.license3;
      TextView license3 = ViewBindings.findChildViewById(rootView, id);
      if (license3 == null) {
        break missingId;
      }

      id = R.id.wenwangwen;
      TextView wenwangwen = ViewBindings.findChildViewById(rootView, id);
      if (wenwangwen == null) {
        break missingId;
      }

      return new ActivityLicenseBinding((LinearLayout) rootView, icp, license, license2, license3,
          wenwangwen);
    }
    // Example: if license2 is absent, icp and license are found, id stays R.id.license2, and the
    // message ends in id/license2. license3 and wenwangwen are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
