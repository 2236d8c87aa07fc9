/*
 * Holds typed references to the ten id-bearing child views of the dialog_red_envelope_rob layout
 * and its ConstraintLayout root. inflate creates the tree from that layout and passes its root to
 * bind. bind looks up each child by id in a fixed order and stops at the first one missing,
 * throwing with that id's resource name. Only after all ten are found does it cast the root and
 * call the private constructor. The root is not aliased to any public field and is reached through
 * getRoot().
 */
package com.lannetro.soundscape.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannetro.soundscape.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class DialogRedEnvelopeRobBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by id as a descendant, like clRedEnvelopeOpen; neither of them is the root.
   */
  @NonNull
  public final ConstraintLayout clRedEnvelopeClose;

  @NonNull
  public final ConstraintLayout clRedEnvelopeOpen;

  @NonNull
  public final CircleImageView imgOpenUser;

  @NonNull
  public final ImageView ivRedEnvelopeOpenClose;

  @NonNull
  public final ImageView ivRedEnvelopeRob;

  @NonNull
  public final ImageView ivRedEnvelopeRobBg;

  @NonNull
  public final ImageView ivRedEnvelopeRobClose;

  @NonNull
  public final LinearLayout llOpenMore;

  @NonNull
  public final TextView tvOpenHave;

  @NonNull
  public final TextView tvOpenName;

  /**
   * The constructor takes the root plus ten children in the order bind found them. Several
   * parameters share the ImageView type, so a swapped argument would still compile, and the
   * argument order must match the parameter order.
   */
  private DialogRedEnvelopeRobBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRedEnvelopeClose, @NonNull ConstraintLayout clRedEnvelopeOpen,
      @NonNull CircleImageView imgOpenUser, @NonNull ImageView ivRedEnvelopeOpenClose,
      @NonNull ImageView ivRedEnvelopeRob, @NonNull ImageView ivRedEnvelopeRobBg,
      @NonNull ImageView ivRedEnvelopeRobClose, @NonNull LinearLayout llOpenMore,
      @NonNull TextView tvOpenHave, @NonNull TextView tvOpenName) {
    this.rootView = rootView;
    this.clRedEnvelopeClose = clRedEnvelopeClose;
    this.clRedEnvelopeOpen = clRedEnvelopeOpen;
    this.imgOpenUser = imgOpenUser;
    this.ivRedEnvelopeOpenClose = ivRedEnvelopeOpenClose;
    this.ivRedEnvelopeRob = ivRedEnvelopeRob;
    this.ivRedEnvelopeRobBg = ivRedEnvelopeRobBg;
    this.ivRedEnvelopeRobClose = ivRedEnvelopeRobClose;
    this.llOpenMore = llOpenMore;
    this.tvOpenHave = tvOpenHave;
    this.tvOpenName = tvOpenName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRedEnvelopeRobBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRedEnvelopeRobBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so the inflated root comes back rather than the parent, which only supplies
    // layout params. When attachToParent is true the root is added afterwards, and that requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_red_envelope_rob, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRedEnvelopeRobBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Ids are checked in this order, so if cl_red_envelope_close and tv_open_name are both
      // absent, the message names only cl_red_envelope_close.
      id = R.id.cl_red_envelope_close;
      ConstraintLayout clRedEnvelopeClose = ViewBindings.findChildViewById(rootView, id);
      if (clRedEnvelopeClose == null) {
        break missingId;
      }

      id = R.id.cl_red_envelope_open;
      ConstraintLayout clRedEnvelopeOpen = ViewBindings.findChildViewById(rootView, id);
      if (clRedEnvelopeOpen == null) {
        break missingId;
      }

      id = R.id.img_open_user;
      // The result is cast to CircleImageView on assignment, so a plain ImageView under this id
      // throws ClassCastException rather than the missing-view exception.
      CircleImageView imgOpenUser = ViewBindings.findChildViewById(rootView, id);
      if (imgOpenUser == null) {
        break missingId;
      }

      id = R.id.iv_red_envelope_open_close;
      // These four ImageView lookups are told apart only by id; the cast on assignment can't tell
      // one ImageView from another.
      ImageView ivRedEnvelopeOpenClose = ViewBindings.findChildViewById(rootView, id);
      if (ivRedEnvelopeOpenClose == null) {
        break missingId;
      }

      id = R.id.iv_red_envelope_rob;
      ImageView ivRedEnvelopeRob = ViewBindings.findChildViewById(rootView, id);
      if (ivRedEnvelopeRob == null) {
        break missingId;
      }

      id = R.id.iv_red_envelope_rob_bg;
      ImageView ivRedEnvelopeRobBg = ViewBindings.findChildViewById(rootView, id);
      if (ivRedEnvelopeRobBg == null) {
        break missingId;
      }

      id = R.id.iv_red_envelope_rob_close;
      ImageView ivRedEnvelopeRobClose = ViewBindings.findChildViewById(rootView, id);
      if (ivRedEnvelopeRobClose == null) {
        break missingId;
      }

      id = R.id.ll_open_more;
      // llOpenMore is a LinearLayout, so the cast rejects other view groups under this id.
      LinearLayout llOpenMore = ViewBindings.findChildViewById(rootView, id);
      if (llOpenMore == null) {
        break missingId;
      }

      id = R.id.tv_open_have;
      TextView tvOpenHave = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenHave == null) {
        break missingId;
      }

      id = R.id.tv_open_name;
      TextView tvOpenName = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenName == null) {
        break missingId;
      }

      // The root cast happens only here, so a root that isn't a ConstraintLayout is detected only
      // once all ten children are present.
      return new DialogRedEnvelopeRobBinding((ConstraintLayout) rootView, clRedEnvelopeClose,
          clRedEnvelopeOpen, imgOpenUser, ivRedEnvelopeOpenClose, ivRedEnvelopeRob,
          ivRedEnvelopeRobBg, ivRedEnvelopeRobClose, llOpenMore, tvOpenHave, tvOpenName);
    }
    // If only the last lookup failed, the name ends in id/tv_open_name, and the message below
    // carries it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
