/*
 * Holds typed references to the views of the dialog_red_envelop_list_item layout, including the
 * project's CountDownLinearLayout and MediumBoldTextView. inflate creates the tree from that
 * layout and passes the root to bind. bind casts the root to ConstraintLayout for clItemBg, then
 * resolves five children by id in a fixed order. It constructs the binding only if every lookup
 * succeeds, and otherwise throws with the name of the first id it could not find.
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
import com.lannetro.soundscape.ui.room.roomview.CountDownLinearLayout;
import com.lannetro.soundscape.utils.MediumBoldTextView;

public final class DialogRedEnvelopListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the root itself, not a child found by id; bind passes the same object here and as
   * rootView.
   */
  @NonNull
  public final ConstraintLayout clItemBg;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final ImageView ivRobRedEnvelop;

  @NonNull
  public final CountDownLinearLayout robRedEnvelopCountDown;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final MediumBoldTextView tvName;

  /**
   * The constructor is private, so every instance comes from bind with all fields non-null.
   */
  private DialogRedEnvelopListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clItemBg, @NonNull ImageView ivHead,
      @NonNull ImageView ivRobRedEnvelop, @NonNull CountDownLinearLayout robRedEnvelopCountDown,
      @NonNull TextView tvCount, @NonNull MediumBoldTextView tvName) {
    this.rootView = rootView;
    this.clItemBg = clItemBg;
    this.ivHead = ivHead;
    this.ivRobRedEnvelop = ivRobRedEnvelop;
    this.robRedEnvelopCountDown = robRedEnvelopCountDown;
    this.tvCount = tvCount;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRedEnvelopListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRedEnvelopListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so the inflated root is returned and can be bound. A true attachToParent
    // adds it to parent afterwards and needs parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_red_envelop_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRedEnvelopListItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root of another type fails with ClassCastException,
      // not with the missing-view message.
      ConstraintLayout clItemBg = (ConstraintLayout) rootView;

      id = R.id.ivHead;
      ImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.ivRobRedEnvelop;
      ImageView ivRobRedEnvelop = ViewBindings.findChildViewById(rootView, id);
      if (ivRobRedEnvelop == null) {
        break missingId;
      }

      id = R.id.robRedEnvelopCountDown;
      // The view under this id must be a CountDownLinearLayout or a subclass of it; the cast on
      // assignment rejects a plain LinearLayout.
      CountDownLinearLayout robRedEnvelopCountDown = ViewBindings.findChildViewById(rootView, id);
      if (robRedEnvelopCountDown == null) {
        break missingId;
      }

      id = R.id.tvCount;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      // tvName is looked up last, so its absence is reported only when the four views before it
      // were all found.
      id = R.id.tvName;
      MediumBoldTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new DialogRedEnvelopListItemBinding((ConstraintLayout) rootView, clItemBg, ivHead,
          ivRobRedEnvelop, robRedEnvelopCountDown, tvCount, tvName);
    }
    // For a missing count text, this yields a name ending in id/tvCount, which the message below
    // includes.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
