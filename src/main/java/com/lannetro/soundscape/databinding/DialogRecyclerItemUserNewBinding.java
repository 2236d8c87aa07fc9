/*
 * Holds typed references to the views of the dialog_recycler_item_user_new layout, so callers
 * don't need to look views up by id again. Both inflate overloads build the view tree from that
 * layout and pass its root to bind. bind treats the root itself as the cl layout, resolves seven
 * child views by id in a fixed order, and calls the private constructor only when all of them were
 * found. An instance therefore exists only with every field filled, and no field changes after
 * construction.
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

import com.opensource.svgaplayer.SVGAImageView;
import com.lannetro.soundscape.R;
import com.lannetro.soundscape.utils.MediumBoldTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class DialogRecyclerItemUserNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same object as rootView, because bind casts the root once and passes it for both
   * parameters, so cl and getRoot() refer to one view.
   */
  @NonNull
  public final ConstraintLayout cl;

  @NonNull
  public final ImageView imgRoomOwner;

  @NonNull
  public final CircleImageView ivHead;

  @NonNull
  public final SVGAImageView svgaFrame;

  @NonNull
  public final TextView tvNikeName;

  @NonNull
  public final TextView tvVipLvDec;

  @NonNull
  public final ImageView tvWealthLh;

  @NonNull
  public final MediumBoldTextView tvWealthLv;

  /**
   * The constructor is private, so bind is the only way to build an instance, and that is why
   * every field can be non-null.
   */
  private DialogRecyclerItemUserNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cl, @NonNull ImageView imgRoomOwner,
      @NonNull CircleImageView ivHead, @NonNull SVGAImageView svgaFrame,
      @NonNull TextView tvNikeName, @NonNull TextView tvVipLvDec, @NonNull ImageView tvWealthLh,
      @NonNull MediumBoldTextView tvWealthLv) {
    this.rootView = rootView;
    this.cl = cl;
    this.imgRoomOwner = imgRoomOwner;
    this.ivHead = ivHead;
    this.svgaFrame = svgaFrame;
    this.tvNikeName = tvNikeName;
    this.tvVipLvDec = tvVipLvDec;
    this.tvWealthLh = tvWealthLh;
    this.tvWealthLv = tvWealthLv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRecyclerItemUserNewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root stays detached, and the caller has to add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRecyclerItemUserNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is passed as false even when a parent is given, so the call returns the inflated root
    // rather than the parent, which is what bind needs; the parent still supplies layout params
    // for the root. A true attachToParent then adds the root by hand, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.dialog_recycler_item_user_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRecyclerItemUserNewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The root must itself be a ConstraintLayout, or this cast throws ClassCastException before
      // any id is checked.
      ConstraintLayout cl = (ConstraintLayout) rootView;

      // Ids are checked in this fixed order, so if both img_room_owner and tv_wealth_lv are
      // absent, only img_room_owner is reported.
      id = R.id.img_room_owner;
      ImageView imgRoomOwner = ViewBindings.findChildViewById(rootView, id);
      if (imgRoomOwner == null) {
        break missingId;
      }

      id = R.id.iv_head;
      CircleImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.svga_frame;
      SVGAImageView svgaFrame = ViewBindings.findChildViewById(rootView, id);
      if (svgaFrame == null) {
        break missingId;
      }

      id = R.id.tv_nike_name;
      TextView tvNikeName = ViewBindings.findChildViewById(rootView, id);
      if (tvNikeName == null) {
        break missingId;
      }

      id = R.id.tv_vip_lv_dec;
      TextView tvVipLvDec = ViewBindings.findChildViewById(rootView, id);
      if (tvVipLvDec == null) {
        break missingId;
      }

      id = R.id.tv_wealth_lh;
      ImageView tvWealthLh = ViewBindings.findChildViewById(rootView, id);
      if (tvWealthLh == null) {
        break missingId;
      }

      id = R.id.tv_wealth_lv;
      // The lookup is generic, so the cast happens on assignment: a view of another class under
      // this id throws ClassCastException instead of taking the missing-id path.
      MediumBoldTextView tvWealthLv = ViewBindings.findChildViewById(rootView, id);
      if (tvWealthLv == null) {
        break missingId;
      }

      return new DialogRecyclerItemUserNewBinding((ConstraintLayout) rootView, cl, imgRoomOwner,
          ivHead, svgaFrame, tvNikeName, tvVipLvDec, tvWealthLh, tvWealthLv);
    }
    // Turns the numeric id back into its resource name so the message identifies the view, for
    // example ending in id/svga_frame when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
