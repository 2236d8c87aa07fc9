/*
 * Binds a ranking-list row with a ConstraintLayout root holding a CircleImageView, an
 * SVGAImageView, a BoldTextView and three plain text views (hint, money, nike name). Either
 * inflate overload builds the tree from the layout resource and passes it to bind, and bind can
 * also wrap an existing tree. bind resolves six children by id in a fixed order and throws on the
 * first one it cannot find, so a returned instance has every field set.
 */
package com.lannetro.soundscape.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.opensource.svgaplayer.SVGAImageView;
import com.lannetro.soundscape.R;
import com.lannetro.soundscape.app.view.BoldTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemRoomRankingListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView civRoomRankingListHead;

  /**
   * Not a child lookup: bind sets it to the root view itself, so it and getRoot return the same
   * object.
   */
  @NonNull
  public final ConstraintLayout cl;

  /**
   * Exposed as is; any animation it shows must be loaded and started by the caller.
   */
  @NonNull
  public final SVGAImageView svgaFrame;

  @NonNull
  public final TextView tvItemRoomRankingListHint;

  /**
   * BoldTextView is the app's own view class, so the layout's tv_label_lv must be that type or a
   * subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final BoldTextView tvLabelLv;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvNikeName;

  private ItemRoomRankingListBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView civRoomRankingListHead, @NonNull ConstraintLayout cl,
      @NonNull SVGAImageView svgaFrame, @NonNull TextView tvItemRoomRankingListHint,
      @NonNull BoldTextView tvLabelLv, @NonNull TextView tvMoney, @NonNull TextView tvNikeName) {
    this.rootView = rootView;
    this.civRoomRankingListHead = civRoomRankingListHead;
    this.cl = cl;
    this.svgaFrame = svgaFrame;
    this.tvItemRoomRankingListHint = tvItemRoomRankingListHint;
    this.tvLabelLv = tvLabelLv;
    this.tvMoney = tvMoney;
    this.tvNikeName = tvNikeName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRoomRankingListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRoomRankingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the row's own root while parent still supplies its
    // layout params; parent must be non-null when attachToParent is true, because addView is then
    // called on it.
    View root = inflater.inflate(R.layout.item_room_ranking_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRoomRankingListBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below.
    int id;
    // id always holds the most recent lookup, so after a break it names the first missing child;
    // for example, if the avatar and svga_frame are found but tv_item_room_ranking_list_hint is
    // not, that id is reported and the remaining three are never checked.
    missingId: {
      id = R.id.civ_room_ranking_list_head;
      CircleImageView civRoomRankingListHead = ViewBindings.findChildViewById(rootView, id);
      if (civRoomRankingListHead == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout; a missing avatar
      // is reported before this check runs.
      ConstraintLayout cl = (ConstraintLayout) rootView;

      id = R.id.svga_frame;
      SVGAImageView svgaFrame = ViewBindings.findChildViewById(rootView, id);
      if (svgaFrame == null) {
        break missingId;
      }

      id = R.id.tv_item_room_ranking_list_hint;
      TextView tvItemRoomRankingListHint = ViewBindings.findChildViewById(rootView, id);
      if (tvItemRoomRankingListHint == null) {
        break missingId;
      }

      id = R.id.tv_label_lv;
      BoldTextView tvLabelLv = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelLv == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_nike_name;
      TextView tvNikeName = ViewBindings.findChildViewById(rootView, id);
      if (tvNikeName == null) {
        break missingId;
      }

      // Reached only after all six lookups return non-null views.
      return new ItemRoomRankingListBinding((ConstraintLayout) rootView, civRoomRankingListHead, cl,
          svgaFrame, tvItemRoomRankingListHint, tvLabelLv, tvMoney, tvNikeName);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the exception text
    // is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
