/*
 * Wraps the view tree of one dialog_rob_red_envelop_detail_list_item row with typed fields for its
 * root and six required children. The inflate overloads create the tree and pass its root to bind.
 * bind checks the children in a fixed order and throws on the first one missing, so a returned
 * binding never holds a null view.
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

import de.hdodenhof.circleimageview.CircleImageView;

public final class DialogRobRedEnvelopDetailListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView, since bind assigns the cast root to both.
   */
  @NonNull
  public final ConstraintLayout clItemBg;

  @NonNull
  public final CircleImageView ivHead;

  @NonNull
  public final ImageView ivKing;

  @NonNull
  public final ImageView ivKingName;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  private DialogRobRedEnvelopDetailListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clItemBg, @NonNull CircleImageView ivHead,
      @NonNull ImageView ivKing, @NonNull ImageView ivKingName, @NonNull TextView tvCount,
      @NonNull TextView tvName, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.clItemBg = clItemBg;
    this.ivHead = ivHead;
    this.ivKing = ivKing;
    this.ivKingName = ivKingName;
    this.tvCount = tvCount;
    this.tvName = tvName;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRobRedEnvelopDetailListItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRobRedEnvelopDetailListItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while not attaching lets its layout params apply to the root;
    // attachToParent true requires a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.dialog_rob_red_envelop_detail_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRobRedEnvelopDetailListItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Fails with ClassCastException before any lookup if the root is not a ConstraintLayout.
      ConstraintLayout clItemBg = (ConstraintLayout) rootView;

      id = R.id.ivHead;
      // The search covers views below the root, not the root itself, and the result is cast to the
      // declared type at this assignment, so a view with this ID of another class throws
      // ClassCastException.
      CircleImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_king;
      ImageView ivKing = ViewBindings.findChildViewById(rootView, id);
      if (ivKing == null) {
        break missingId;
      }

      id = R.id.iv_king_name;
      ImageView ivKingName = ViewBindings.findChildViewById(rootView, id);
      if (ivKingName == null) {
        break missingId;
      }

      id = R.id.tvCount;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      return new DialogRobRedEnvelopDetailListItemBinding((ConstraintLayout) rootView, clItemBg,
          ivHead, ivKing, ivKingName, tvCount, tvName, tvTime);
    }
    // Resources.getResourceName gives a package:type/entry string, so a missing tvCount throws
    // with a message ending in a name of the form package:id/tvCount; only the first missing ID in
    // lookup order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
