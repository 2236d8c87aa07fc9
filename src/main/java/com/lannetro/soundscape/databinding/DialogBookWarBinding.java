/*
 * Binds the dialog_book_war layout to typed fields. The layout is a ConstraintLayout holding a
 * background and a close ImageView, two MediumBoldTextView action buttons, room id, nickname and
 * time TextViews, two content TextViews and a SemiboldTextView title. Callers either inflate it or
 * bind an existing view; both paths end in bind. bind checks the ten children in field order, then
 * either constructs the binding with all of them or throws naming the first absent id. Since each
 * field is final and set once, a binding stays tied to the one view tree it was built from.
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
import com.lannetro.soundscape.app.widget.SemiboldTextView;
import com.lannetro.soundscape.utils.MediumBoldTextView;

public final class DialogBookWarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivClose;

  /**
   * tvAboutCancel and tvAboutOk are typed MediumBoldTextView and tvTitle is SemiboldTextView. The
   * layout must use those classes under these ids, or the typed assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final MediumBoldTextView tvAboutCancel;

  @NonNull
  public final MediumBoldTextView tvAboutOk;

  @NonNull
  public final TextView tvContent1;

  @NonNull
  public final TextView tvContent2;

  @NonNull
  public final TextView tvRoomId;

  @NonNull
  public final TextView tvRoomNickName;

  @NonNull
  public final TextView tvRoomTime;

  @NonNull
  public final SemiboldTextView tvTitle;

  private DialogBookWarBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBg,
      @NonNull ImageView ivClose, @NonNull MediumBoldTextView tvAboutCancel,
      @NonNull MediumBoldTextView tvAboutOk, @NonNull TextView tvContent1,
      @NonNull TextView tvContent2, @NonNull TextView tvRoomId, @NonNull TextView tvRoomNickName,
      @NonNull TextView tvRoomTime, @NonNull SemiboldTextView tvTitle) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.ivClose = ivClose;
    this.tvAboutCancel = tvAboutCancel;
    this.tvAboutOk = tvAboutOk;
    this.tvContent1 = tvContent1;
    this.tvContent2 = tvContent2;
    this.tvRoomId = tvRoomId;
    this.tvRoomNickName = tvRoomNickName;
    this.tvRoomTime = tvRoomTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and attachToParent false, so the returned root has no parent and
   * no parent-derived layout parameters.
   */
  @NonNull
  public static DialogBookWarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBookWarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the layout root, not the parent,
    // which is what bind needs; attaching follows only when requested.
    View root = inflater.inflate(R.layout.dialog_book_war, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also usable on a view inflated elsewhere. rootView must be the dialog_book_war root, since the
   * lookups search under it and the final cast needs a ConstraintLayout.
   */
  @NonNull
  public static DialogBookWarBinding bind(@NonNull View rootView) {
    // id tracks the current lookup so the error below can name the missing view.
    int id;
    missingId: {
      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_about_cancel;
      MediumBoldTextView tvAboutCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvAboutCancel == null) {
        break missingId;
      }

      id = R.id.tv_about_ok;
      MediumBoldTextView tvAboutOk = ViewBindings.findChildViewById(rootView, id);
      if (tvAboutOk == null) {
        break missingId;
      }

      id = R.id.tv_content1;
      TextView tvContent1 = ViewBindings.findChildViewById(rootView, id);
      if (tvContent1 == null) {
        break missingId;
      }

      id = R.id.tv_content2;
      TextView tvContent2 = ViewBindings.findChildViewById(rootView, id);
      if (tvContent2 == null) {
        break missingId;
      }

      id = R.id.tv_room_id;
      TextView tvRoomId = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomId == null) {
        break missingId;
      }

      id = R.id.tv_room_nick_name;
      TextView tvRoomNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomNickName == null) {
        break missingId;
      }

      id = R.id.tv_room_time;
      TextView tvRoomTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      // This is the last lookup, so if only tv_title is missing, every earlier view has been found
      // and then discarded before the throw.
      SemiboldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogBookWarBinding((ConstraintLayout) rootView, ivBg, ivClose, tvAboutCancel,
          tvAboutOk, tvContent1, tvContent2, tvRoomId, tvRoomNickName, tvRoomTime, tvTitle);
    }
    // Reports the name for id, not the number. With iv_close missing, the first check passes and
    // the second sets id to R.id.iv_close before breaking, so that name is what appears.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
