/*
 * Gives typed access to the seventeen child views of the item_room_list_1 layout, whose root is a
 * ConstraintLayout. The inflate overloads inflate that layout and pass its root to bind, which
 * looks up each child by ID in a fixed order and throws on the first one absent. bind can also
 * wrap a view inflated elsewhere. Every field, including the nested ConstraintLayout cl, comes
 * from a child lookup, so none aliases the root, which is reached only through getRoot.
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

public final class ItemRoomList1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView border;

  @NonNull
  public final ImageView bottomTag;

  /**
   * A ConstraintLayout found by ID under the root, a separate view from rootView.
   */
  @NonNull
  public final ConstraintLayout cl;

  /**
   * Only the view reference is held; this class sets no adapter or layout manager on it.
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
   * This MediumBoldTextView is the com.luck.picture.lib.widget class, not one from the app's own
   * packages, so the tv_tag view must be that class or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final MediumBoldTextView tvTag;

  @NonNull
  public final TextView tvTagDiantai;

  private ItemRoomList1Binding(@NonNull ConstraintLayout rootView, @NonNull ImageView border,
      @NonNull ImageView bottomTag, @NonNull ConstraintLayout cl,
      @NonNull RecyclerView imRecyclerView, @NonNull ImageView imageFudai,
      @NonNull ImageView imageRecommend, @NonNull ImageView imageTag, @NonNull ImageView imgBg,
      @NonNull ImageView imgDiantai, @NonNull ImageView leftTag, @NonNull LinearLayout llNumber,
      @NonNull TextView tvId, @NonNull TextView tvName, @NonNull TextView tvNum,
      @NonNull TextView tvRoomId, @NonNull MediumBoldTextView tvTag,
      @NonNull TextView tvTagDiantai) {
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
  public static ItemRoomList1Binding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes yield no LayoutParams until it is added to
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRoomList1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attachToRoot false makes the inflater return the layout root for bind instead of
    // parent.
    View root = inflater.inflate(R.layout.item_room_list_1, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true; parent must then be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRoomList1Binding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and is reported by its ID.
    int id;
    missingId: {
      // id is set before each of the seventeen lookups so the code after the block can name
      // whichever view was absent; with border and tv_num both missing, only border is reported
      // because it is checked first.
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

      id = R.id.cl;
      // findChildViewById searches the children of rootView and their descendants, so this finds
      // the inner cl and not the root ConstraintLayout itself.
      ConstraintLayout cl = ViewBindings.findChildViewById(rootView, id);
      if (cl == null) {
        break missingId;
      }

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

      // The root's ConstraintLayout type is checked only by this cast, after all lookups pass, so
      // a different root type fails with ClassCastException instead of the missing-view message.
      return new ItemRoomList1Binding((ConstraintLayout) rootView, border, bottomTag, cl,
          imRecyclerView, imageFudai, imageRecommend, imageTag, imgBg, imgDiantai, leftTag, llNumber,
          tvId, tvName, tvNum, tvRoomId, tvTag, tvTagDiantai);
    }
    // getResourceName maps the int ID to its package:id/name form, e.g. one ending in
    // id/tv_tag_diantai when that last view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
