/*
 * Connects the friends_focus_item layout to typed references for one item view rooted at a
 * ConstraintLayout. inflate produces that root and hands it to bind, which treats the root itself
 * as the cl field and then looks up fourteen descendants by ID in a fixed order. Only after every
 * lookup succeeds does the private constructor store them, so each field belongs to the tree that
 * getRoot returns. The first absent ID ends bind with a NullPointerException naming it.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.opensource.svgaplayer.SVGAImageView;
import com.lannetro.soundscape.R;
import com.lannetro.soundscape.utils.MediumBoldTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FriendsFocusItemBinding implements ViewBinding {
  /**
   * This holds the same object as cl, since bind passes the cast root for both arguments.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * cl is not found by ID like the other fields. bind assigns it the root view directly, so it can
   * never be missing, only of the wrong class.
   */
  @NonNull
  public final ConstraintLayout cl;

  @NonNull
  public final ImageView imgLuzhi;

  @NonNull
  public final CircleImageView imgPic;

  @NonNull
  public final LinearLayout llAddFanstofriend;

  @NonNull
  public final LinearLayout llLableFriend;

  @NonNull
  public final LinearLayout llLableSex;

  @NonNull
  public final LinearLayout llLableSound;

  /**
   * Typed as ImageView, so the view under sv_dynamic_animation must be an ImageView or a subclass,
   * or the lookup's implicit cast throws ClassCastException.
   */
  @NonNull
  public final ImageView svDynamicAnimation;

  @NonNull
  public final SVGAImageView svgFrame;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvLableFriend;

  @NonNull
  public final TextView tvLableSound;

  @NonNull
  public final MediumBoldTextView tvName;

  @NonNull
  public final TextView tvSexLable;

  @NonNull
  public final ImageView zx;

  /**
   * The constructor is private, so only bind creates instances, and every field was checked
   * non-null first.
   */
  private FriendsFocusItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cl, @NonNull ImageView imgLuzhi, @NonNull CircleImageView imgPic,
      @NonNull LinearLayout llAddFanstofriend, @NonNull LinearLayout llLableFriend,
      @NonNull LinearLayout llLableSex, @NonNull LinearLayout llLableSound,
      @NonNull ImageView svDynamicAnimation, @NonNull SVGAImageView svgFrame, @NonNull TextView tvId,
      @NonNull TextView tvLableFriend, @NonNull TextView tvLableSound,
      @NonNull MediumBoldTextView tvName, @NonNull TextView tvSexLable, @NonNull ImageView zx) {
    this.rootView = rootView;
    this.cl = cl;
    this.imgLuzhi = imgLuzhi;
    this.imgPic = imgPic;
    this.llAddFanstofriend = llAddFanstofriend;
    this.llLableFriend = llLableFriend;
    this.llLableSex = llLableSex;
    this.llLableSound = llLableSound;
    this.svDynamicAnimation = svDynamicAnimation;
    this.svgFrame = svgFrame;
    this.tvId = tvId;
    this.tvLableFriend = tvLableFriend;
    this.tvLableSound = tvLableSound;
    this.tvName = tvName;
    this.tvSexLable = tvSexLable;
    this.zx = zx;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FriendsFocusItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so the root gets no layout params from a parent. Use the
    // three-argument form when one is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FriendsFocusItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the item's own root. Any parent only supplies
    // layout params for it.
    View root = inflater.inflate(R.layout.friends_focus_item, parent, false);
    // A non-null parent is required when attachToParent is true, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FriendsFocusItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    missingId: {
      // The cast is the first step in the block. A root that is not a ConstraintLayout throws
      // ClassCastException before any child is searched, and the missing-ID message is never
      // built.
      ConstraintLayout cl = (ConstraintLayout) rootView;

      // findChildViewById looks among rootView's descendants, so each ID below must sit under the
      // root, not on it.
      id = R.id.img_luzhi;
      ImageView imgLuzhi = ViewBindings.findChildViewById(rootView, id);
      if (imgLuzhi == null) {
        break missingId;
      }

      id = R.id.img_pic;
      CircleImageView imgPic = ViewBindings.findChildViewById(rootView, id);
      if (imgPic == null) {
        break missingId;
      }

      id = R.id.ll_add_fanstofriend;
      LinearLayout llAddFanstofriend = ViewBindings.findChildViewById(rootView, id);
      if (llAddFanstofriend == null) {
        break missingId;
      }

      id = R.id.ll_lable_friend;
      LinearLayout llLableFriend = ViewBindings.findChildViewById(rootView, id);
      if (llLableFriend == null) {
        break missingId;
      }

      id = R.id.ll_lable_sex;
      LinearLayout llLableSex = ViewBindings.findChildViewById(rootView, id);
      if (llLableSex == null) {
        break missingId;
      }

      id = R.id.ll_lable_sound;
      LinearLayout llLableSound = ViewBindings.findChildViewById(rootView, id);
      if (llLableSound == null) {
        break missingId;
      }

      id = R.id.sv_dynamic_animation;
      ImageView svDynamicAnimation = ViewBindings.findChildViewById(rootView, id);
      if (svDynamicAnimation == null) {
        break missingId;
      }

      // For example, if svg_frame is absent, id holds R.id.svg_frame when the break fires. The
      // message then ends with a name like <package>:id/svg_frame, and tv_id through zx are left
      // unchecked.
      id = R.id.svg_frame;
      SVGAImageView svgFrame = ViewBindings.findChildViewById(rootView, id);
      if (svgFrame == null) {
        break missingId;
      }

      id = R.id.tv_id;
      TextView tvId = ViewBindings.findChildViewById(rootView, id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tv_lable_friend;
      TextView tvLableFriend = ViewBindings.findChildViewById(rootView, id);
      if (tvLableFriend == null) {
        break missingId;
      }

      id = R.id.tv_lable_sound;
      TextView tvLableSound = ViewBindings.findChildViewById(rootView, id);
      if (tvLableSound == null) {
        break missingId;
      }

      id = R.id.tv_name;
      MediumBoldTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_sex_lable;
      TextView tvSexLable = ViewBindings.findChildViewById(rootView, id);
      if (tvSexLable == null) {
        break missingId;
      }

      id = R.id.zx;
      ImageView zx = ViewBindings.findChildViewById(rootView, id);
      if (zx == null) {
        break missingId;
      }

      // Reaching this return means all fourteen lookups succeeded. The root is passed twice, once
      // as the root view and once as cl.
      return new FriendsFocusItemBinding((ConstraintLayout) rootView, cl, imgLuzhi, imgPic,
          llAddFanstofriend, llLableFriend, llLableSex, llLableSound, svDynamicAnimation, svgFrame,
          tvId, tvLableFriend, tvLableSound, tvName, tvSexLable, zx);
    }
    // id still holds the value set just before the failing lookup. getResourceName turns it into a
    // readable package:type/entry string for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
