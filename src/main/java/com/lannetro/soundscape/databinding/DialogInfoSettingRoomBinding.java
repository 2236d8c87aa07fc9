/*
 * Binds the dialog_info_setting_room layout: two text inputs, a rounded image view, several
 * container layouts, a back icon and text labels, each exposed as a public final field. inflate
 * and bind follow the same path as the other bindings: inflate builds the tree, then bind checks
 * twelve child ids in order and passes them to the private constructor. The cl field is not looked
 * up; bind fills it with the root itself. A missing id makes bind throw a NullPointerException
 * naming the first absent resource.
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
import com.tencent.smtt.sdk.ui.dialog.widget.RoundImageView;

public final class DialogInfoSettingRoomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the same object as rootView, because bind assigns the cast root here rather than
   * searching for a child.
   */
  @NonNull
  public final ConstraintLayout cl;

  @NonNull
  public final LinearLayout clRoomGg;

  @NonNull
  public final LinearLayout clRoomName;

  @NonNull
  public final ConstraintLayout clRoomPic;

  @NonNull
  public final ConstraintLayout clUpdPic;

  @NonNull
  public final EditText edContent;

  @NonNull
  public final EditText edRoomName;

  @NonNull
  public final ImageView imageView8;

  @NonNull
  public final ImageView imgBack;

  /**
   * RoundImageView comes from a library. bind requires the view at img_room_pic to be of that
   * class.
   */
  @NonNull
  public final RoundImageView imgRoomPic;

  @NonNull
  public final LinearLayout llOk;

  @NonNull
  public final TextView tvNumMax;

  @NonNull
  public final TextView tvTil;

  /**
   * Private, so only bind builds instances, after all twelve lookups have succeeded. Several
   * parameters share a type, so their order must match the call in bind.
   */
  private DialogInfoSettingRoomBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cl, @NonNull LinearLayout clRoomGg,
      @NonNull LinearLayout clRoomName, @NonNull ConstraintLayout clRoomPic,
      @NonNull ConstraintLayout clUpdPic, @NonNull EditText edContent, @NonNull EditText edRoomName,
      @NonNull ImageView imageView8, @NonNull ImageView imgBack,
      @NonNull RoundImageView imgRoomPic, @NonNull LinearLayout llOk,
      @NonNull TextView tvNumMax, @NonNull TextView tvTil) {
    this.rootView = rootView;
    this.cl = cl;
    this.clRoomGg = clRoomGg;
    this.clRoomName = clRoomName;
    this.clRoomPic = clRoomPic;
    this.clUpdPic = clUpdPic;
    this.edContent = edContent;
    this.edRoomName = edRoomName;
    this.imageView8 = imageView8;
    this.imgBack = imgBack;
    this.imgRoomPic = imgRoomPic;
    this.llOk = llOk;
    this.tvNumMax = tvNumMax;
    this.tvTil = tvTil;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInfoSettingRoomBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root unattached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInfoSettingRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so root is the layout's own root. The manual
    // addView below needs a non-null parent when attachToParent is true, or it throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.dialog_info_setting_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInfoSettingRoomBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup writes id first, so a break leaves id at the missing view. If ed_content is
    // found but ed_room_name is not, the message names ed_room_name.
    missingId: {
      // This cast comes before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException before any missing id can be reported.
      ConstraintLayout cl = (ConstraintLayout) rootView;

      id = R.id.cl_room_gg;
      LinearLayout clRoomGg = ViewBindings.findChildViewById(rootView, id);
      if (clRoomGg == null) {
        break missingId;
      }

      id = R.id.cl_room_name;
      LinearLayout clRoomName = ViewBindings.findChildViewById(rootView, id);
      if (clRoomName == null) {
        break missingId;
      }

      id = R.id.cl_room_pic;
      ConstraintLayout clRoomPic = ViewBindings.findChildViewById(rootView, id);
      if (clRoomPic == null) {
        break missingId;
      }

      id = R.id.cl_upd_pic;
      ConstraintLayout clUpdPic = ViewBindings.findChildViewById(rootView, id);
      if (clUpdPic == null) {
        break missingId;
      }

      id = R.id.ed_content;
      // Both inputs must be EditText. A different widget class at these ids throws
      // ClassCastException instead of a missing-view error.
      EditText edContent = ViewBindings.findChildViewById(rootView, id);
      if (edContent == null) {
        break missingId;
      }

      id = R.id.ed_room_name;
      EditText edRoomName = ViewBindings.findChildViewById(rootView, id);
      if (edRoomName == null) {
        break missingId;
      }

      id = R.id.imageView8;
      ImageView imageView8 = ViewBindings.findChildViewById(rootView, id);
      if (imageView8 == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_room_pic;
      RoundImageView imgRoomPic = ViewBindings.findChildViewById(rootView, id);
      if (imgRoomPic == null) {
        break missingId;
      }

      id = R.id.ll_ok;
      LinearLayout llOk = ViewBindings.findChildViewById(rootView, id);
      if (llOk == null) {
        break missingId;
      }

      id = R.id.tv_num_max;
      TextView tvNumMax = ViewBindings.findChildViewById(rootView, id);
      if (tvNumMax == null) {
        break missingId;
      }

      id = R.id.tv_til;
      // tv_til is also used by DialogInfoListRoomBinding, but the lookup is made under this
      // binding's root, so the two bindings hold different views.
      TextView tvTil = ViewBindings.findChildViewById(rootView, id);
      if (tvTil == null) {
        break missingId;
      }

      // rootView and cl receive the same object.
      return new DialogInfoSettingRoomBinding((ConstraintLayout) rootView, cl, clRoomGg, clRoomName,
          clRoomPic, clUpdPic, edContent, edRoomName, imageView8, imgBack, imgRoomPic, llOk,
          tvNumMax, tvTil);
    }
    // The resource name of the first missing id is appended to the message, and later ids are not
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
