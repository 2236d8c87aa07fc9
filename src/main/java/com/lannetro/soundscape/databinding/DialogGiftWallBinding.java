/*
 * Binds the dialog_gift_wall layout: a ConstraintLayout root plus nine children looked up by ID
 * (three images, five text views and a background view). The root itself is also exposed as the
 * container field. inflate produces the tree and passes its root to bind. bind fills every field
 * or throws NullPointerException with the resource name of the first missing child.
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
import com.lannetro.soundscape.utils.MediumBoldTextView;

public final class DialogGiftWallBinding implements ViewBinding {
  /**
   * Same object as container; both come from the single cast of rootView in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not a separate child: bind assigns the root itself here, so changes made through container and
   * through getRoot() affect one view.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView ivDialogGiftWall;

  @NonNull
  public final ImageView ivDialogGiftWallBg;

  @NonNull
  public final ImageView ivDialogGiftWallClose;

  @NonNull
  public final MediumBoldTextView tvDialogGiftWallLevel;

  @NonNull
  public final MediumBoldTextView tvDialogGiftWallName;

  @NonNull
  public final MediumBoldTextView tvDialogGiftWallType;

  @NonNull
  public final MediumBoldTextView tvDialogGiftWallValue;

  @NonNull
  public final TextView tvGiftName;

  @NonNull
  public final View viewBg;

  /**
   * Private; bind is the only caller, and it passes rootView twice, as the root and as container.
   */
  private DialogGiftWallBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull ImageView ivDialogGiftWall,
      @NonNull ImageView ivDialogGiftWallBg, @NonNull ImageView ivDialogGiftWallClose,
      @NonNull MediumBoldTextView tvDialogGiftWallLevel,
      @NonNull MediumBoldTextView tvDialogGiftWallName,
      @NonNull MediumBoldTextView tvDialogGiftWallType,
      @NonNull MediumBoldTextView tvDialogGiftWallValue, @NonNull TextView tvGiftName,
      @NonNull View viewBg) {
    this.rootView = rootView;
    this.container = container;
    this.ivDialogGiftWall = ivDialogGiftWall;
    this.ivDialogGiftWallBg = ivDialogGiftWallBg;
    this.ivDialogGiftWallClose = ivDialogGiftWallClose;
    this.tvDialogGiftWallLevel = tvDialogGiftWallLevel;
    this.tvDialogGiftWallName = tvDialogGiftWallName;
    this.tvDialogGiftWallType = tvDialogGiftWallType;
    this.tvDialogGiftWallValue = tvDialogGiftWallValue;
    this.tvGiftName = tvGiftName;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGiftWallBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation, so the root gets no parent layout params and the caller must attach
    // getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGiftWallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the call returns this layout's root, which bind needs for both the
    // root and container fields.
    View root = inflater.inflate(R.layout.dialog_gift_wall, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null or this line throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGiftWallBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    ConstraintLayout container = (ConstraintLayout) rootView;
    // Because the cast above runs before any lookup, a root that is not a ConstraintLayout fails
    // with ClassCastException even if every child exists. The root is taken directly rather than
    // searched for by ID, since the child lookups only search beneath rootView.
    int id;
    // Nine lookups follow in fixed order, each recording its ID in id first. The first one that
    // returns null breaks out, so only that ID is reported and later views are not checked.
    missingId: {
      id = R.id.iv_dialog_gift_wall;
      ImageView ivDialogGiftWall = ViewBindings.findChildViewById(rootView, id);
      if (ivDialogGiftWall == null) {
        break missingId;
      }

      id = R.id.iv_dialog_gift_wall_bg;
      ImageView ivDialogGiftWallBg = ViewBindings.findChildViewById(rootView, id);
      if (ivDialogGiftWallBg == null) {
        break missingId;
      }

      id = R.id.iv_dialog_gift_wall_close;
      ImageView ivDialogGiftWallClose = ViewBindings.findChildViewById(rootView, id);
      if (ivDialogGiftWallClose == null) {
        break missingId;
      }

      id = R.id.tv_dialog_gift_wall_level;
      MediumBoldTextView tvDialogGiftWallLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogGiftWallLevel == null) {
        break missingId;
      }

      id = R.id.tv_dialog_gift_wall_name;
      MediumBoldTextView tvDialogGiftWallName = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogGiftWallName == null) {
        break missingId;
      }

      id = R.id.tv_dialog_gift_wall_type;
      MediumBoldTextView tvDialogGiftWallType = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogGiftWallType == null) {
        break missingId;
      }

      id = R.id.tv_dialog_gift_wall_value;
      MediumBoldTextView tvDialogGiftWallValue = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogGiftWallValue == null) {
        break missingId;
      }

      // tv_gift_name is bound as a plain TextView, unlike the four MediumBoldTextView fields
      // looked up before it.
      id = R.id.tv_gift_name;
      TextView tvGiftName = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftName == null) {
        break missingId;
      }

      id = R.id.view_bg;
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed; rootView is cast again, but it is the same
      // object already held in container.
      return new DialogGiftWallBinding((ConstraintLayout) rootView, container, ivDialogGiftWall,
          ivDialogGiftWallBg, ivDialogGiftWallClose, tvDialogGiftWallLevel, tvDialogGiftWallName,
          tvDialogGiftWallType, tvDialogGiftWallValue, tvGiftName, viewBg);
    }
    // For example, if the three images are found but tv_dialog_gift_wall_level is not, id is
    // R.id.tv_dialog_gift_wall_level. The message then ends in "id/tv_dialog_gift_wall_level".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
