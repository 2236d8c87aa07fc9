/*
 * Binds the views of the dialog_send_dress_store_item layout, which holds a CheckBox, a
 * CircleImageView, two TextViews and a plain View. inflate creates the tree and passes its root to
 * bind. bind finds five required children by id and reuses the root itself as the cl field. A
 * missing child stops binding with a NullPointerException naming the absent id.
 */
package com.lannetro.soundscape.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannetro.soundscape.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class DialogSendDressStoreItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox ckSelect;

  /**
   * Same object as rootView: bind fills it from the root instead of a lookup, so it can never be
   * reported missing.
   */
  @NonNull
  public final ConstraintLayout cl;

  @NonNull
  public final CircleImageView imgHead;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final View viewLine;

  private DialogSendDressStoreItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox ckSelect, @NonNull ConstraintLayout cl, @NonNull CircleImageView imgHead,
      @NonNull TextView tvId, @NonNull TextView tvName, @NonNull View viewLine) {
    this.rootView = rootView;
    this.ckSelect = ckSelect;
    this.cl = cl;
    this.imgHead = imgHead;
    this.tvId = tvId;
    this.tvName = tvName;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSendDressStoreItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSendDressStoreItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Any parent only supplies layout parameters here. Attaching is done separately below so that
    // bind gets the item root rather than the parent that an attaching inflate would return.
    View root = inflater.inflate(R.layout.dialog_send_dress_store_item, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSendDressStoreItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // A null lookup breaks out of this block to the error path, leaving in id the first id that
    // could not be found.
    missingId: {
      id = R.id.ck_select;
      CheckBox ckSelect = ViewBindings.findChildViewById(rootView, id);
      if (ckSelect == null) {
        break missingId;
      }

      // Both this cast and the one in the return throw ClassCastException if the item root is not
      // a ConstraintLayout.
      ConstraintLayout cl = (ConstraintLayout) rootView;

      id = R.id.img_head;
      CircleImageView imgHead = ViewBindings.findChildViewById(rootView, id);
      if (imgHead == null) {
        break missingId;
      }

      id = R.id.tv_id;
      TextView tvId = ViewBindings.findChildViewById(rootView, id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // rootView is passed twice, as the private root and as cl, so getRoot() and cl return the
      // same view.
      return new DialogSendDressStoreItemBinding((ConstraintLayout) rootView, ckSelect, cl, imgHead,
          tvId, tvName, viewLine);
    }
    // getResourceName turns the numeric id into a package:type/entry name, so a missing tv_name is
    // reported as something like <package>:id/tv_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
