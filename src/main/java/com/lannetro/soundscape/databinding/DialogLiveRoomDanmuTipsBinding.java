/*
 * Binds the dialog_live_room_danmu_tips layout, a ConstraintLayout root with nine required
 * children (a LinearLayout, three ImageViews, three TextViews, a NestedScrollView and an
 * EditText), to typed final fields. inflate builds the tree and passes it to bind, or bind wraps a
 * tree the caller already has. bind checks the ids one by one in field order and creates the
 * binding only if all nine resolve. Otherwise it throws a NullPointerException naming the first id
 * it could not find.
 */
package com.lannetro.soundscape.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannetro.soundscape.R;

public final class DialogLiveRoomDanmuTipsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound as a LinearLayout, so callers treat it as a container and not as a single widget.
   */
  @NonNull
  public final LinearLayout ccOk;

  @NonNull
  public final ImageView imSm;

  @NonNull
  public final ImageView imZs;

  /**
   * Bound as a TextView despite the iv prefix, so text APIs are available and ImageView ones are
   * not.
   */
  @NonNull
  public final TextView ivOk;

  @NonNull
  public final ImageView ivTipsBg;

  @NonNull
  public final TextView lbNum;

  @NonNull
  public final NestedScrollView llSc;

  /**
   * Bound as an EditText despite the tv prefix, so callers can read and edit the typed text
   * through it.
   */
  @NonNull
  public final EditText tvEdit;

  @NonNull
  public final TextView tvRule;

  /**
   * Takes views already found by bind. The constructor is private, so bind is the only way to
   * obtain an instance.
   */
  private DialogLiveRoomDanmuTipsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout ccOk, @NonNull ImageView imSm, @NonNull ImageView imZs,
      @NonNull TextView ivOk, @NonNull ImageView ivTipsBg, @NonNull TextView lbNum,
      @NonNull NestedScrollView llSc, @NonNull EditText tvEdit, @NonNull TextView tvRule) {
    this.rootView = rootView;
    this.ccOk = ccOk;
    this.imSm = imSm;
    this.imZs = imZs;
    this.ivOk = ivOk;
    this.ivTipsBg = ivTipsBg;
    this.lbNum = lbNum;
    this.llSc = llSc;
    this.tvEdit = tvEdit;
    this.tvRule = tvRule;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so layout params declared on the root are not
   * applied.
   */
  @NonNull
  public static DialogLiveRoomDanmuTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLiveRoomDanmuTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout root itself. Attaching is then done
    // separately so that bind always receives that root and never the parent.
    View root = inflater.inflate(R.layout.dialog_live_room_danmu_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the ConstraintLayout root of this layout because of the final cast. The
   * lookups search only its descendants.
   */
  @NonNull
  public static DialogLiveRoomDanmuTipsBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // Order matters for the error. With cc_ok through iv_tips_bg all found and lb_num missing,
      // id ends as R.id.lb_num and the exception names lb_num, even if later views are also
      // missing.
      id = R.id.cc_ok;
      LinearLayout ccOk = ViewBindings.findChildViewById(rootView, id);
      if (ccOk == null) {
        break missingId;
      }

      id = R.id.im_sm;
      ImageView imSm = ViewBindings.findChildViewById(rootView, id);
      if (imSm == null) {
        break missingId;
      }

      id = R.id.im_zs;
      ImageView imZs = ViewBindings.findChildViewById(rootView, id);
      if (imZs == null) {
        break missingId;
      }

      id = R.id.iv_ok;
      TextView ivOk = ViewBindings.findChildViewById(rootView, id);
      if (ivOk == null) {
        break missingId;
      }

      id = R.id.iv_tips_bg;
      ImageView ivTipsBg = ViewBindings.findChildViewById(rootView, id);
      if (ivTipsBg == null) {
        break missingId;
      }

      id = R.id.lb_num;
      TextView lbNum = ViewBindings.findChildViewById(rootView, id);
      if (lbNum == null) {
        break missingId;
      }

      // The scroll container and the EditText are separate lookups, so either one can be the
      // reported missing view.
      id = R.id.ll_sc;
      NestedScrollView llSc = ViewBindings.findChildViewById(rootView, id);
      if (llSc == null) {
        break missingId;
      }

      id = R.id.tv_edit;
      EditText tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tv_rule;
      TextView tvRule = ViewBindings.findChildViewById(rootView, id);
      if (tvRule == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeeded.
      return new DialogLiveRoomDanmuTipsBinding((ConstraintLayout) rootView, ccOk, imSm, imZs, ivOk,
          ivTipsBg, lbNum, llSc, tvEdit, tvRule);
    }
    // Maps the failing id to its package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
