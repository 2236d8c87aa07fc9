/*
 * Binds the activity_common_yong_boy layout, whose root and ll_close child are both
 * RoundLinearLayout, together with a MediumBoldTextView child, into one holder. inflate builds the
 * tree without attaching it, optionally adds it to a parent, and delegates to bind. bind checks
 * ll_close and then ll_to_set_yongboy. It throws a NullPointerException naming the first id that
 * is absent.
 */
package com.lannetro.soundscape.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannetro.soundscape.R;
import com.lannetro.soundscape.rounds.RoundLinearLayout;
import com.lannetro.soundscape.utils.MediumBoldTextView;

public final class ActivityCommonYongBoyBinding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final RoundLinearLayout llClose;

  @NonNull
  public final MediumBoldTextView llToSetYongboy;

  private ActivityCommonYongBoyBinding(@NonNull RoundLinearLayout rootView,
      @NonNull RoundLinearLayout llClose, @NonNull MediumBoldTextView llToSetYongboy) {
    this.rootView = rootView;
    this.llClose = llClose;
    this.llToSetYongboy = llToSetYongboy;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommonYongBoyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommonYongBoyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params; attachToParent true needs a non-null parent
    // because addView is called on it directly.
    View root = inflater.inflate(R.layout.activity_common_yong_boy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommonYongBoyBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ll_close;
      RoundLinearLayout llClose = ViewBindings.findChildViewById(rootView, id);
      if (llClose == null) {
        break missingId;
      }

      id = R.id.ll_to_set_yongboy;
      // Declared as MediumBoldTextView, so the view with id ll_to_set_yongboy must be of that
      // class or a subclass, whatever its id suggests.
      MediumBoldTextView llToSetYongboy = ViewBindings.findChildViewById(rootView, id);
      if (llToSetYongboy == null) {
        break missingId;
      }

      // Requires the layout's root to be a RoundLinearLayout; another root class fails here with
      // ClassCastException.
      return new ActivityCommonYongBoyBinding((RoundLinearLayout) rootView, llClose, llToSetYongboy
          );
    }
    // Example: if ll_close is present but ll_to_set_yongboy is absent, id holds
    // R.id.ll_to_set_yongboy, and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
