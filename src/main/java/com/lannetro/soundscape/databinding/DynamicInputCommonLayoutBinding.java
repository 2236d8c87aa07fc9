/*
 * Gives typed access to the views of the dynamic_input_common_layout layout, whose top view must
 * be a ConstraintLayout. Both inflate methods end in bind, which checks ten child ids in a fixed
 * order and hands the results to the private constructor. clEt is not looked up; bind casts the
 * root itself into it. A missing child makes bind throw a NullPointerException that names the
 * first absent id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannetro.soundscape.R;
import com.lannetro.soundscape.app.widget.SemiboldTextView;

public final class DynamicInputCommonLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not a separate child: bind casts the root into this field, so clEt and getRoot() are the same
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout clEt;

  @NonNull
  public final EditText etCommonInput;

  @NonNull
  public final ImageView faceBtn;

  @NonNull
  public final ImageView imageLike;

  @NonNull
  public final LinearLayout llInput;

  @NonNull
  public final LinearLayout llLeft;

  @NonNull
  public final LinearLayout llSendCommon;

  @NonNull
  public final TextView tvCommentNum;

  @NonNull
  public final TextView tvLikeNum;

  @NonNull
  public final SemiboldTextView tvSendCommon;

  @NonNull
  public final View view1;

  private DynamicInputCommonLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clEt, @NonNull EditText etCommonInput,
      @NonNull ImageView faceBtn, @NonNull ImageView imageLike, @NonNull LinearLayout llInput,
      @NonNull LinearLayout llLeft, @NonNull LinearLayout llSendCommon,
      @NonNull TextView tvCommentNum, @NonNull TextView tvLikeNum,
      @NonNull SemiboldTextView tvSendCommon, @NonNull View view1) {
    this.rootView = rootView;
    this.clEt = clEt;
    this.etCommonInput = etCommonInput;
    this.faceBtn = faceBtn;
    this.imageLike = imageLike;
    this.llInput = llInput;
    this.llLeft = llLeft;
    this.llSendCommon = llSendCommon;
    this.tvCommentNum = tvCommentNum;
    this.tvLikeNum = tvLikeNum;
    this.tvSendCommon = tvSendCommon;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DynamicInputCommonLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DynamicInputCommonLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout root even when parent is
    // given; addView then attaches it only if asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.dynamic_input_common_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DynamicInputCommonLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // On a null lookup the break skips to the exception below with id still set to the id that was
    // searched for, so the message names exactly that view.
    missingId: {
      // Cast instead of looked up because findChildViewById searches the root's descendants, not
      // the root itself; a root of another type fails here with ClassCastException before any
      // child is checked.
      ConstraintLayout clEt = (ConstraintLayout) rootView;

      id = R.id.et_common_input;
      EditText etCommonInput = ViewBindings.findChildViewById(rootView, id);
      if (etCommonInput == null) {
        break missingId;
      }

      id = R.id.face_btn;
      ImageView faceBtn = ViewBindings.findChildViewById(rootView, id);
      if (faceBtn == null) {
        break missingId;
      }

      id = R.id.image_like;
      ImageView imageLike = ViewBindings.findChildViewById(rootView, id);
      if (imageLike == null) {
        break missingId;
      }

      id = R.id.ll_input;
      LinearLayout llInput = ViewBindings.findChildViewById(rootView, id);
      if (llInput == null) {
        break missingId;
      }

      id = R.id.ll_left;
      LinearLayout llLeft = ViewBindings.findChildViewById(rootView, id);
      if (llLeft == null) {
        break missingId;
      }

      id = R.id.ll_send_common;
      LinearLayout llSendCommon = ViewBindings.findChildViewById(rootView, id);
      if (llSendCommon == null) {
        break missingId;
      }

      id = R.id.tvCommentNum;
      TextView tvCommentNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentNum == null) {
        break missingId;
      }

      id = R.id.tvLikeNum;
      TextView tvLikeNum = ViewBindings.findChildViewById(rootView, id);
      if (tvLikeNum == null) {
        break missingId;
      }

      id = R.id.tv_send_common;
      SemiboldTextView tvSendCommon = ViewBindings.findChildViewById(rootView, id);
      if (tvSendCommon == null) {
        break missingId;
      }

      id = R.id.view1;
      // Typed as plain View, so any kind of view carrying this id satisfies the check.
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      // The root appears twice in this call, once as rootView and once as clEt.
      return new DynamicInputCommonLayoutBinding((ConstraintLayout) rootView, clEt, etCommonInput,
          faceBtn, imageLike, llInput, llLeft, llSendCommon, tvCommentNum, tvLikeNum, tvSendCommon,
          view1);
    }
    // Produces a name such as one ending in id/face_btn when that lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
