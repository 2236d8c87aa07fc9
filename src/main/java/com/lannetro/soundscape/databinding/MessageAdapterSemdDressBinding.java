/*
 * Binds the message_adapter_semd_dress layout, a ConstraintLayout root holding two parallel sets
 * of views: an SVGAImageView, a LinearLayout body and a TextView, each with an R-suffixed
 * counterpart. inflate builds the tree, and bind requires all six views, checking each plain view
 * before its R-suffixed pair. This class sets no content or visibility; it only exposes the views.
 */
package com.lannetro.soundscape.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.opensource.svgaplayer.SVGAImageView;
import com.lannetro.soundscape.R;

public final class MessageAdapterSemdDressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The layout must declare this id as an SVGAImageView from the SVGA player library, or the typed
   * assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final SVGAImageView imgGiftMsg;

  @NonNull
  public final SVGAImageView imgGiftMsgR;

  @NonNull
  public final LinearLayout msgBodyLl;

  @NonNull
  public final LinearLayout msgBodyLlR;

  @NonNull
  public final TextView tvGiftMsg;

  @NonNull
  public final TextView tvGiftMsgR;

  private MessageAdapterSemdDressBinding(@NonNull ConstraintLayout rootView,
      @NonNull SVGAImageView imgGiftMsg, @NonNull SVGAImageView imgGiftMsgR,
      @NonNull LinearLayout msgBodyLl, @NonNull LinearLayout msgBodyLlR, @NonNull TextView tvGiftMsg,
      @NonNull TextView tvGiftMsgR) {
    this.rootView = rootView;
    this.imgGiftMsg = imgGiftMsg;
    this.imgGiftMsgR = imgGiftMsgR;
    this.msgBodyLl = msgBodyLl;
    this.msgBodyLlR = msgBodyLlR;
    this.tvGiftMsg = tvGiftMsg;
    this.tvGiftMsgR = tvGiftMsgR;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageAdapterSemdDressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageAdapterSemdDressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached, with layout params from parent. Attachment is a separate step
    // so it happens at most once.
    View root = inflater.inflate(R.layout.message_adapter_semd_dress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageAdapterSemdDressBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The first null among the six lookups ends the block with id set to that view. For example,
      // a missing img_gift_msg_r is reported even if later views are also missing.
      id = R.id.img_gift_msg;
      SVGAImageView imgGiftMsg = ViewBindings.findChildViewById(rootView, id);
      if (imgGiftMsg == null) {
        break missingId;
      }

      id = R.id.img_gift_msg_r;
      SVGAImageView imgGiftMsgR = ViewBindings.findChildViewById(rootView, id);
      if (imgGiftMsgR == null) {
        break missingId;
      }

      id = R.id.msg_body_ll;
      LinearLayout msgBodyLl = ViewBindings.findChildViewById(rootView, id);
      if (msgBodyLl == null) {
        break missingId;
      }

      id = R.id.msg_body_ll_r;
      LinearLayout msgBodyLlR = ViewBindings.findChildViewById(rootView, id);
      if (msgBodyLlR == null) {
        break missingId;
      }

      id = R.id.tv_gift_msg;
      TextView tvGiftMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftMsg == null) {
        break missingId;
      }

      id = R.id.tv_gift_msg_r;
      TextView tvGiftMsgR = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftMsgR == null) {
        break missingId;
      }

      // Only reached when all six views exist. The root cast requires a ConstraintLayout.
      return new MessageAdapterSemdDressBinding((ConstraintLayout) rootView, imgGiftMsg,
          imgGiftMsgR, msgBodyLl, msgBodyLlR, tvGiftMsg, tvGiftMsgR);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
