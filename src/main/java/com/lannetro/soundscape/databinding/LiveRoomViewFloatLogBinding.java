/*
 * Binds the live_room_view_float_log layout: a ConstraintLayout root holding three animation
 * images, a close image, a CircleImageView, a RelativeLayout and a title text. The inflate
 * overloads produce the hierarchy, and bind resolves all seven children by id, returning a binding
 * only if each one is found. The fields are final, so a binding always refers to the single
 * hierarchy it was built from.
 */
package com.lannetro.soundscape.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannetro.soundscape.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class LiveRoomViewFloatLogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAnimOne;

  @NonNull
  public final ImageView ivAnimThree;

  @NonNull
  public final ImageView ivAnimTwo;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final CircleImageView ivFloat;

  @NonNull
  public final RelativeLayout rl;

  @NonNull
  public final TextView tvTitle;

  private LiveRoomViewFloatLogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivAnimOne, @NonNull ImageView ivAnimThree, @NonNull ImageView ivAnimTwo,
      @NonNull ImageView ivClose, @NonNull CircleImageView ivFloat,
      @NonNull RelativeLayout rl, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivAnimOne = ivAnimOne;
    this.ivAnimThree = ivAnimThree;
    this.ivAnimTwo = ivAnimTwo;
    this.ivClose = ivClose;
    this.ivFloat = ivFloat;
    this.rl = rl;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveRoomViewFloatLogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller must attach getRoot() and supply its LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveRoomViewFloatLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in this call, so the return value is the layout's root. When
    // attachToParent is true, the next step adds it, which needs a non-null parent.
    View root = inflater.inflate(R.layout.live_room_view_float_log, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveRoomViewFloatLogBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the exception.
    int id;
    // The lookups run in this order, so iv_anim_three is checked before iv_anim_two; if both are
    // missing, the exception names iv_anim_three. A break skips every later lookup.
    missingId: {
      id = R.id.iv_anim_one;
      ImageView ivAnimOne = ViewBindings.findChildViewById(rootView, id);
      if (ivAnimOne == null) {
        break missingId;
      }

      id = R.id.iv_anim_three;
      ImageView ivAnimThree = ViewBindings.findChildViewById(rootView, id);
      if (ivAnimThree == null) {
        break missingId;
      }

      id = R.id.iv_anim_two;
      ImageView ivAnimTwo = ViewBindings.findChildViewById(rootView, id);
      if (ivAnimTwo == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_float;
      CircleImageView ivFloat = ViewBindings.findChildViewById(rootView, id);
      if (ivFloat == null) {
        break missingId;
      }

      id = R.id.rl;
      RelativeLayout rl = ViewBindings.findChildViewById(rootView, id);
      if (rl == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all seven views were found; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new LiveRoomViewFloatLogBinding((ConstraintLayout) rootView, ivAnimOne, ivAnimThree,
          ivAnimTwo, ivClose, ivFloat, rl, tvTitle);
    }
    // getResourceName gives the full "package:id/entry" name of the first missing view, for
    // example ending in "id/iv_close".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
