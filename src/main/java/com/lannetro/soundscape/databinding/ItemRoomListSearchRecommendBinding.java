/*
 * Binds the views of a recommended-room card with a ConstraintLayout root: eight image views, a
 * nested RecyclerView, a LinearLayout row, five plain text views and one MediumBoldTextView.
 * Either inflate overload builds the tree from the layout resource and hands it to bind, and bind
 * can also wrap an existing tree. bind resolves sixteen children by id one after another and stops
 * at the first miss, so every public field of a returned instance points at a view found in that
 * tree.
 */
package com.lannetro.soundscape.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.luck.picture.lib.widget.MediumBoldTextView;
import com.lannetro.soundscape.R;

public final class ItemRoomListSearchRecommendBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView border;

  @NonNull
  public final ImageView bottomTag;

  /**
   * Not a child lookup: bind sets it to the root view itself, so it and getRoot return the same
   * object.
   */
  @NonNull
  public final ConstraintLayout cl;

  /**
   * Holds only the reference; nothing in this class sets an adapter or layout manager on the
   * nested list.
   */
  @NonNull
  public final RecyclerView imRecyclerView;

  @NonNull
  public final ImageView imageFudai;

  @NonNull
  public final ImageView imageRecommend;

  @NonNull
  public final ImageView imageTag;

  @NonNull
  public final ImageView imgBg;

  @NonNull
  public final ImageView imgDiantai;

  @NonNull
  public final ImageView leftTag;

  @NonNull
  public final LinearLayout llNumber;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvRoomId;

  /**
   * Typed as the picture library's MediumBoldTextView, so the tv_tag view in the layout must be
   * that class or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final MediumBoldTextView tvTag;

  @NonNull
  public final TextView tvTagDiantai;

  private ItemRoomListSearchRecommendBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView border, @NonNull ImageView bottomTag, @NonNull ConstraintLayout cl,
      @NonNull RecyclerView imRecyclerView, @NonNull ImageView imageFudai,
      @NonNull ImageView imageRecommend, @NonNull ImageView imageTag, @NonNull ImageView imgBg,
      @NonNull ImageView imgDiantai, @NonNull ImageView leftTag, @NonNull LinearLayout llNumber,
      @NonNull TextView tvId, @NonNull TextView tvName, @NonNull TextView tvNum,
      @NonNull TextView tvRoomId, @NonNull MediumBoldTextView tvTag, @NonNull TextView tvTagDiantai) {
    this.rootView = rootView;
    this.border = border;
    this.bottomTag = bottomTag;
    this.cl = cl;
    this.imRecyclerView = imRecyclerView;
    this.imageFudai = imageFudai;
    this.imageRecommend = imageRecommend;
    this.imageTag = imageTag;
    this.imgBg = imgBg;
    this.imgDiantai = imgDiantai;
    this.leftTag = leftTag;
    this.llNumber = llNumber;
    this.tvId = tvId;
    this.tvName = tvName;
    this.tvNum = tvNum;
    this.tvRoomId = tvRoomId;
    this.tvTag = tvTag;
    this.tvTagDiantai = tvTagDiantai;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRoomListSearchRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRoomListSearchRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the card's own root while parent still supplies its
    // layout params; parent must be non-null when attachToParent is true, because addView is then
    // called on it.
    View root = inflater.inflate(R.layout.item_room_list_search_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRoomListSearchRecommendBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below.
    int id;
    // id always holds the most recent lookup, so after a break it names the first missing child in
    // this order; for example, if border and bottom_tag are found but im_recyclerView is not, the
    // message names im_recyclerView and no later view is checked.
    missingId: {
      id = R.id.border;
      ImageView border = ViewBindings.findChildViewById(rootView, id);
      if (border == null) {
        break missingId;
      }

      id = R.id.bottom_tag;
      ImageView bottomTag = ViewBindings.findChildViewById(rootView, id);
      if (bottomTag == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout; because it sits
      // among the lookups, a missing border or bottom_tag is reported before the root type is
      // checked.
      ConstraintLayout cl = (ConstraintLayout) rootView;

      id = R.id.im_recyclerView;
      RecyclerView imRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (imRecyclerView == null) {
        break missingId;
      }

      id = R.id.image_fudai;
      ImageView imageFudai = ViewBindings.findChildViewById(rootView, id);
      if (imageFudai == null) {
        break missingId;
      }

      id = R.id.image_recommend;
      ImageView imageRecommend = ViewBindings.findChildViewById(rootView, id);
      if (imageRecommend == null) {
        break missingId;
      }

      id = R.id.image_tag;
      ImageView imageTag = ViewBindings.findChildViewById(rootView, id);
      if (imageTag == null) {
        break missingId;
      }

      id = R.id.img_bg;
      ImageView imgBg = ViewBindings.findChildViewById(rootView, id);
      if (imgBg == null) {
        break missingId;
      }

      id = R.id.img_diantai;
      ImageView imgDiantai = ViewBindings.findChildViewById(rootView, id);
      if (imgDiantai == null) {
        break missingId;
      }

      id = R.id.left_tag;
      ImageView leftTag = ViewBindings.findChildViewById(rootView, id);
      if (leftTag == null) {
        break missingId;
      }

      id = R.id.ll_number;
      LinearLayout llNumber = ViewBindings.findChildViewById(rootView, id);
      if (llNumber == null) {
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

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_room_id;
      TextView tvRoomId = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomId == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      MediumBoldTextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.tv_tag_diantai;
      TextView tvTagDiantai = ViewBindings.findChildViewById(rootView, id);
      if (tvTagDiantai == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeed; arguments must follow the constructor's
      // parameter order, and since eight of them are ImageViews, swapping two of those would still
      // compile.
      return new ItemRoomListSearchRecommendBinding((ConstraintLayout) rootView, border, bottomTag,
          cl, imRecyclerView, imageFudai, imageRecommend, imageTag, imgBg, imgDiantai, leftTag,
          llNumber, tvId, tvName, tvNum, tvRoomId, tvTag, tvTagDiantai);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the exception text
    // is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
