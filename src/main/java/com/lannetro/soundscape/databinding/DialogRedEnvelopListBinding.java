/*
 * Holds typed references to the five id-bearing child views of the dialog_red_envelop_list layout
 * plus its root. inflate builds the tree from that layout and hands the root to bind. bind finds
 * each child by id in a fixed order and builds the binding only when all five exist; otherwise it
 * throws, naming the first missing id. Unlike the layouts that alias their root, clContent here is
 * a separate child found by id.
 */
package com.lannetro.soundscape.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannetro.soundscape.R;

public final class DialogRedEnvelopListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This field is typed only as View, so any view class carrying this id satisfies the lookup
   * without a cast failure.
   */
  @NonNull
  public final View bgRedEnvelopeBut;

  @NonNull
  public final Button btnSendRedEnvelop;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final RecyclerView rvARedEnvelope;

  private DialogRedEnvelopListBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bgRedEnvelopeBut, @NonNull Button btnSendRedEnvelop,
      @NonNull ConstraintLayout clContent, @NonNull ImageView imgClose,
      @NonNull RecyclerView rvARedEnvelope) {
    this.rootView = rootView;
    this.bgRedEnvelopeBut = bgRedEnvelopeBut;
    this.btnSendRedEnvelop = btnSendRedEnvelop;
    this.clContent = clContent;
    this.imgClose = imgClose;
    this.rvARedEnvelope = rvARedEnvelope;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRedEnvelopListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRedEnvelopListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false so that the inflated root, not the parent, is returned while the parent
    // supplies layout params. When attachToParent is true, the root is added afterwards, and that
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_red_envelop_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRedEnvelopListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // This view is checked first, so if it and rvARedEnvelope are both absent, the message names
      // bg_red_envelope_but.
      id = R.id.bg_red_envelope_but;
      View bgRedEnvelopeBut = ViewBindings.findChildViewById(rootView, id);
      if (bgRedEnvelopeBut == null) {
        break missingId;
      }

      id = R.id.btn_send_red_envelop;
      // The generic result is cast to Button on assignment, so a view of another class under this
      // id throws ClassCastException rather than reaching the missing-id path.
      Button btnSendRedEnvelop = ViewBindings.findChildViewById(rootView, id);
      if (btnSendRedEnvelop == null) {
        break missingId;
      }

      id = R.id.cl_content;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.rvARedEnvelope;
      RecyclerView rvARedEnvelope = ViewBindings.findChildViewById(rootView, id);
      if (rvARedEnvelope == null) {
        break missingId;
      }

      // The root is cast only here, after every child was found, so a root that isn't a
      // ConstraintLayout shows up only when all five ids are present.
      return new DialogRedEnvelopListBinding((ConstraintLayout) rootView, bgRedEnvelopeBut,
          btnSendRedEnvelop, clContent, imgClose, rvARedEnvelope);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
