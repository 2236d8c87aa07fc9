/*
 * Holds the views of the item_guard_list layout: a ConstraintLayout root with an image, eight text
 * views and one StrokeTextView. inflate creates the row, optionally attaches it, then calls bind.
 * bind requires each child id in turn and constructs the binding once all are found. ccList is not
 * looked up as a child; it is the root itself, so ccList and getRoot return the same object.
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
import com.lannetro.soundscape.ui.view.StrokeTextView;

public final class ItemGuardListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same object as rootView; bind fills it by casting the root rather than searching
   * the children.
   */
  @NonNull
  public final ConstraintLayout ccList;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final TextView tvCurrentGuard;

  @NonNull
  public final TextView tvDays;

  @NonNull
  public final TextView tvDaysNew;

  @NonNull
  public final TextView tvGuardLift;

  @NonNull
  public final StrokeTextView tvGuardType;

  @NonNull
  public final TextView tvGuardXf;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNetGuard;

  private ItemGuardListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout ccList, @NonNull ImageView ivAvatar,
      @NonNull TextView tvCurrentGuard, @NonNull TextView tvDays, @NonNull TextView tvDaysNew,
      @NonNull TextView tvGuardLift, @NonNull StrokeTextView tvGuardType,
      @NonNull TextView tvGuardXf, @NonNull TextView tvName, @NonNull TextView tvNetGuard) {
    this.rootView = rootView;
    this.ccList = ccList;
    this.ivAvatar = ivAvatar;
    this.tvCurrentGuard = tvCurrentGuard;
    this.tvDays = tvDays;
    this.tvDaysNew = tvDaysNew;
    this.tvGuardLift = tvGuardLift;
    this.tvGuardType = tvGuardType;
    this.tvGuardXf = tvGuardXf;
    this.tvName = tvName;
    this.tvNetGuard = tvNetGuard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGuardListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGuardListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater size the row for that parent, while attaching stays under
    // the control of attachToParent. A true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_guard_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGuardListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block lets any failed lookup jump to a single error path. id is updated before
    // each search, so after a break it names the view that was not found.
    missingId: {
      // Because the root is cast directly, a root that is not a ConstraintLayout throws
      // ClassCastException here, before any child lookup runs.
      ConstraintLayout ccList = (ConstraintLayout) rootView;

      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tv_current_guard;
      TextView tvCurrentGuard = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentGuard == null) {
        break missingId;
      }

      id = R.id.tv_days;
      TextView tvDays = ViewBindings.findChildViewById(rootView, id);
      if (tvDays == null) {
        break missingId;
      }

      id = R.id.tv_days_new;
      TextView tvDaysNew = ViewBindings.findChildViewById(rootView, id);
      if (tvDaysNew == null) {
        break missingId;
      }

      id = R.id.tv_guard_lift;
      TextView tvGuardLift = ViewBindings.findChildViewById(rootView, id);
      if (tvGuardLift == null) {
        break missingId;
      }

      id = R.id.tv_guard_type;
      StrokeTextView tvGuardType = ViewBindings.findChildViewById(rootView, id);
      if (tvGuardType == null) {
        break missingId;
      }

      id = R.id.tv_guard_xf;
      TextView tvGuardXf = ViewBindings.findChildViewById(rootView, id);
      if (tvGuardXf == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_net_guard;
      TextView tvNetGuard = ViewBindings.findChildViewById(rootView, id);
      if (tvNetGuard == null) {
        break missingId;
      }

      // The root is cast a second time for the private rootView field, so both fields refer to the
      // same view.
      return new ItemGuardListBinding((ConstraintLayout) rootView, ccList, ivAvatar, tvCurrentGuard,
          tvDays, tvDaysNew, tvGuardLift, tvGuardType, tvGuardXf, tvName, tvNetGuard);
    }
    // This is reached only through a break. The resource name gives the message a readable id such
    // as com.lannetro.soundscape:id/tv_name instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
