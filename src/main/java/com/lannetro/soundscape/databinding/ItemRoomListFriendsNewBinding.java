/*
 * Holds the 16 named views of the item_room_list_friends_new layout, whose root is a FrameLayout,
 * as final fields. Both inflate overloads inflate the layout and pass the root to bind; bind takes
 * the root itself as cl, then searches for 15 required children in a fixed order and throws at the
 * first one missing. Only bind reaches the private constructor, so every field of a built binding
 * is non-null.
 */
package com.lannetro.soundscape.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.donkingliang.labels.LabelsView;
import com.opensource.svgaplayer.SVGAImageView;
import com.lannetro.soundscape.R;
import com.lannetro.soundscape.app.widget.SemiboldTextView;

public final class ItemRoomListFriendsNewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout cl;

  @NonNull
  public final ConstraintLayout consContent;

  @NonNull
  public final SVGAImageView imageParting;

  @NonNull
  public final ImageView imgHead;

  @NonNull
  public final ImageView ivOnline;

  @NonNull
  public final LabelsView labelView;

  @NonNull
  public final LinearLayout llContext;

  @NonNull
  public final ImageView llHello;

  @NonNull
  public final ImageView llHello11;

  @NonNull
  public final LinearLayout llSex;

  @NonNull
  public final LinearLayout lllayout;

  @NonNull
  public final RecyclerView rePhotoWall;

  @NonNull
  public final ConstraintLayout relativeLayout;

  @NonNull
  public final SemiboldTextView tvAge;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvName;

  /**
   * Private and called only from bind, with arguments in the order the fields are declared; it
   * stores them without checks.
   */
  private ItemRoomListFriendsNewBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout cl,
      @NonNull ConstraintLayout consContent, @NonNull SVGAImageView imageParting,
      @NonNull ImageView imgHead, @NonNull ImageView ivOnline, @NonNull LabelsView labelView,
      @NonNull LinearLayout llContext, @NonNull ImageView llHello, @NonNull ImageView llHello11,
      @NonNull LinearLayout llSex, @NonNull LinearLayout lllayout,
      @NonNull RecyclerView rePhotoWall, @NonNull ConstraintLayout relativeLayout,
      @NonNull SemiboldTextView tvAge, @NonNull TextView tvContent, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.cl = cl;
    this.consContent = consContent;
    this.imageParting = imageParting;
    this.imgHead = imgHead;
    this.ivOnline = ivOnline;
    this.labelView = labelView;
    this.llContext = llContext;
    this.llHello = llHello;
    this.llHello11 = llHello11;
    this.llSex = llSex;
    this.lllayout = lllayout;
    this.rePhotoWall = rePhotoWall;
    this.relativeLayout = relativeLayout;
    this.tvAge = tvAge;
    this.tvContent = tvContent;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the root passed to bind, which is also cl.
    return rootView;
  }

  @NonNull
  public static ItemRoomListFriendsNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is left unattached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRoomListFriendsNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's root; parent only shapes
    // the layout params, and the root is added by hand when requested. parent must be non-null if
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_room_list_friends_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRoomListFriendsNewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup first stores its id in id, so a break leaves id naming the missing view. Checks
    // stop at the first miss: with both ll_sex and tv_name absent, only ll_sex is reported,
    // because tv_name is never searched.
    missingId: {
      // The root is cast before any lookup and needs no id; a root that is not a FrameLayout
      // throws ClassCastException here, ahead of any missing-view report.
      FrameLayout cl = (FrameLayout) rootView;

      id = R.id.cons_content;
      ConstraintLayout consContent = ViewBindings.findChildViewById(rootView, id);
      if (consContent == null) {
        break missingId;
      }

      id = R.id.image_parting;
      // The generic lookup takes its type from the variable; a view of another type under
      // image_parting throws ClassCastException rather than breaking.
      SVGAImageView imageParting = ViewBindings.findChildViewById(rootView, id);
      if (imageParting == null) {
        break missingId;
      }

      id = R.id.img_head;
      ImageView imgHead = ViewBindings.findChildViewById(rootView, id);
      if (imgHead == null) {
        break missingId;
      }

      id = R.id.iv_online;
      ImageView ivOnline = ViewBindings.findChildViewById(rootView, id);
      if (ivOnline == null) {
        break missingId;
      }

      id = R.id.label_view;
      LabelsView labelView = ViewBindings.findChildViewById(rootView, id);
      if (labelView == null) {
        break missingId;
      }

      id = R.id.ll_context;
      LinearLayout llContext = ViewBindings.findChildViewById(rootView, id);
      if (llContext == null) {
        break missingId;
      }

      id = R.id.ll_hello;
      ImageView llHello = ViewBindings.findChildViewById(rootView, id);
      if (llHello == null) {
        break missingId;
      }

      id = R.id.ll_hello11;
      ImageView llHello11 = ViewBindings.findChildViewById(rootView, id);
      if (llHello11 == null) {
        break missingId;
      }

      id = R.id.ll_sex;
      LinearLayout llSex = ViewBindings.findChildViewById(rootView, id);
      if (llSex == null) {
        break missingId;
      }

      id = R.id.lllayout;
      LinearLayout lllayout = ViewBindings.findChildViewById(rootView, id);
      if (lllayout == null) {
        break missingId;
      }

      id = R.id.re_photo_wall;
      RecyclerView rePhotoWall = ViewBindings.findChildViewById(rootView, id);
      if (rePhotoWall == null) {
        break missingId;
      }

      id = R.id.relativeLayout;
      ConstraintLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.tv_age;
      SemiboldTextView tvAge = ViewBindings.findChildViewById(rootView, id);
      if (tvAge == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // All 15 lookups succeeded; casting the root again for rootView gives the same object
      // already held in cl.
      return new ItemRoomListFriendsNewBinding((FrameLayout) rootView, cl, consContent,
          imageParting, imgHead, ivOnline, labelView, llContext, llHello, llHello11, llSex,
          lllayout, rePhotoWall, relativeLayout, tvAge, tvContent, tvName);
    }
    // Only reached by a break; reports the full resource name, for example
    // "com.lannetro.soundscape:id/image_parting".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
