/*
 * Gives typed access to the live_room_dialog_team_pk_object_recycle_item layout: ten required
 * child views, plus the LinearLayout root, which is also exposed as flBg. inflate builds the tree
 * and delegates to bind. bind walks the child ids in a fixed order and constructs the instance
 * only when all ten are found. Otherwise it reports the first missing id through a
 * NullPointerException.
 */
package com.lannetro.soundscape.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannetro.soundscape.R;
import com.lannetro.soundscape.ui.room.roomadapter.RoundAngleFrameLayout;
import com.lannetro.soundscape.utils.MediumBoldTextView;

public final class LiveRoomDialogTeamPkObjectRecycleItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout flBg;

  @NonNull
  public final FrameLayout flNum;

  @NonNull
  public final ImageView ivHat;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final ImageView ivHeart;

  @NonNull
  public final RelativeLayout rlHat;

  /**
   * This field's type is the app's RoundAngleFrameLayout, so the rl_level view in the layout must
   * be of that class. A view of another type fails the assignment in bind with ClassCastException.
   */
  @NonNull
  public final RoundAngleFrameLayout rlLevel;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final MediumBoldTextView tvValue;

  private LiveRoomDialogTeamPkObjectRecycleItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout flBg, @NonNull FrameLayout flNum, @NonNull ImageView ivHat,
      @NonNull ImageView ivHead, @NonNull ImageView ivHeart, @NonNull RelativeLayout rlHat,
      @NonNull RoundAngleFrameLayout rlLevel, @NonNull TextView tvLevel, @NonNull TextView tvName,
      @NonNull TextView tvNum, @NonNull MediumBoldTextView tvValue) {
    this.rootView = rootView;
    this.flBg = flBg;
    this.flNum = flNum;
    this.ivHat = ivHat;
    this.ivHead = ivHead;
    this.ivHeart = ivHeart;
    this.rlHat = rlHat;
    this.rlLevel = rlLevel;
    this.tvLevel = tvLevel;
    this.tvName = tvName;
    this.tvNum = tvNum;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveRoomDialogTeamPkObjectRecycleItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveRoomDialogTeamPkObjectRecycleItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies the root's layout parameters, while attaching is left to addView. A true
    // attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.live_room_dialog_team_pk_object_recycle_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveRoomDialogTeamPkObjectRecycleItemBinding bind(@NonNull View rootView) {
    // On a missing child, id holds the resource id reported in the exception.
    int id;
    missingId: {
      // flBg is the root itself, not a looked-up child. The cast runs before any lookup, so a root
      // that is not a LinearLayout fails with ClassCastException even if every child exists.
      LinearLayout flBg = (LinearLayout) rootView;

      // Lookups follow the field order, and the first null breaks out of the block. If both fl_num
      // and iv_hat are absent, only fl_num is reported.
      id = R.id.fl_num;
      FrameLayout flNum = ViewBindings.findChildViewById(rootView, id);
      if (flNum == null) {
        break missingId;
      }

      id = R.id.iv_hat;
      ImageView ivHat = ViewBindings.findChildViewById(rootView, id);
      if (ivHat == null) {
        break missingId;
      }

      id = R.id.iv_head;
      ImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_heart;
      ImageView ivHeart = ViewBindings.findChildViewById(rootView, id);
      if (ivHeart == null) {
        break missingId;
      }

      id = R.id.rl_hat;
      RelativeLayout rlHat = ViewBindings.findChildViewById(rootView, id);
      if (rlHat == null) {
        break missingId;
      }

      id = R.id.rl_level;
      RoundAngleFrameLayout rlLevel = ViewBindings.findChildViewById(rootView, id);
      if (rlLevel == null) {
        break missingId;
      }

      id = R.id.tv_level;
      TextView tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      // This is the last lookup. A view found under this id that is not a MediumBoldTextView
      // raises ClassCastException instead of the missing-view error.
      id = R.id.tv_Value;
      MediumBoldTextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      return new LiveRoomDialogTeamPkObjectRecycleItemBinding((LinearLayout) rootView, flBg, flNum,
          ivHat, ivHead, ivHeart, rlHat, rlLevel, tvLevel, tvName, tvNum, tvValue);
    }
    // Reached only through a break, with id still holding the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
