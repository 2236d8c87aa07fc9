/*
 * Binds the activity_center_list_item layout: a ConstraintLayout root holding an ImageView, a
 * RoundTextView, a TextView, a MediumBoldTextView and a plain View. Each inflate call builds a
 * fresh view tree and returns a new binding for it. bind can also wrap a view that was inflated
 * elsewhere; in both cases all five ids must be present or bind throws.
 */
package com.lannetro.soundscape.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannetro.soundscape.R;
import com.lannetro.soundscape.rounds.RoundTextView;
import com.lannetro.soundscape.utils.MediumBoldTextView;

public final class ActivityCenterListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each field points into the view tree of a single root, set once in the constructor, so a
   * binding stays tied to the root it was built from.
   */
  @NonNull
  public final ImageView ivActivity;

  @NonNull
  public final RoundTextView rtvActivityLook;

  @NonNull
  public final TextView tvActivityBody;

  @NonNull
  public final MediumBoldTextView tvActivityTitle;

  /**
   * Typed as View, so any view class with the view_line id satisfies the lookup.
   */
  @NonNull
  public final View viewLine;

  private ActivityCenterListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivActivity, @NonNull RoundTextView rtvActivityLook,
      @NonNull TextView tvActivityBody, @NonNull MediumBoldTextView tvActivityTitle,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.ivActivity = ivActivity;
    this.rtvActivityLook = rtvActivityLook;
    this.tvActivityBody = tvActivityBody;
    this.tvActivityTitle = tvActivityTitle;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCenterListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With a parent and attachToParent false, the inflated view gets the parent's layout parameters
   * but is left for the caller to add; passing true adds it at once.
   */
  @NonNull
  public static ActivityCenterListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_center_list_item, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCenterListItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Ids are checked in the order iv_activity, rtv_activity_look, tv_activity_body,
    // tv_activity_title, view_line; id holds the current one, so the message after the block names
    // the first that is absent.
    missingId: {
      id = R.id.iv_activity;
      ImageView ivActivity = ViewBindings.findChildViewById(rootView, id);
      if (ivActivity == null) {
        break missingId;
      }

      id = R.id.rtv_activity_look;
      RoundTextView rtvActivityLook = ViewBindings.findChildViewById(rootView, id);
      if (rtvActivityLook == null) {
        break missingId;
      }

      id = R.id.tv_activity_body;
      TextView tvActivityBody = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityBody == null) {
        break missingId;
      }

      id = R.id.tv_activity_title;
      MediumBoldTextView tvActivityTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityTitle == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Only reached when all five lookups returned a view; the root cast expects a
      // ConstraintLayout.
      return new ActivityCenterListItemBinding((ConstraintLayout) rootView, ivActivity,
          rtvActivityLook, tvActivityBody, tvActivityTitle, viewLine);
    }
    // getResourceName gives the full name, e.g. "com.lannetro.soundscape:id/rtv_activity_look", so the
    // message shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
