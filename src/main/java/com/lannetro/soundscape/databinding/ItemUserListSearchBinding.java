/*
 * Binds the item_user_list_search layout: a LinearLayout root with nine required descendants,
 * including an SVGAImageView, a CircleImageView, a ConstraintLayout and a SemiboldTextView. bind
 * first takes the root itself as cl. It then looks up each child by id in a fixed order and stops
 * at the first one missing, throwing a NullPointerException with that id's resource name. On
 * success the private rootView and the public cl hold the same root view, and every field is final
 * after construction.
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
import com.lannetro.soundscape.app.widget.SemiboldTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemUserListSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The root LinearLayout itself, the same object getRoot returns; it is obtained by a cast, not
   * by a lookup.
   */
  @NonNull
  public final LinearLayout cl;

  @NonNull
  public final SVGAImageView imgParting;

  @NonNull
  public final CircleImageView imgUser;

  @NonNull
  public final ImageView llOpenSelect;

  @NonNull
  public final LinearLayout llSex;

  @NonNull
  public final ConstraintLayout rlHeader;

  @NonNull
  public final SemiboldTextView tvAge;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final ImageView tvLight;

  @NonNull
  public final TextView tvName;

  /**
   * Private, so only bind creates instances, after confirming that all ten views exist.
   */
  private ItemUserListSearchBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout cl,
      @NonNull SVGAImageView imgParting, @NonNull CircleImageView imgUser,
      @NonNull ImageView llOpenSelect, @NonNull LinearLayout llSex,
      @NonNull ConstraintLayout rlHeader, @NonNull SemiboldTextView tvAge, @NonNull TextView tvId,
      @NonNull ImageView tvLight, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.cl = cl;
    this.imgParting = imgParting;
    this.imgUser = imgUser;
    this.llOpenSelect = llOpenSelect;
    this.llSex = llSex;
    this.rlHeader = rlHeader;
    this.tvAge = tvAge;
    this.tvId = tvId;
    this.tvLight = tvLight;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserListSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached view with no container-derived LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserListSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the return value is the layout root that bind expects.
    View root = inflater.inflate(R.layout.item_user_list_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserListSearchBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the exception naming its id.
    int id;
    missingId: {
      // The root is cast to LinearLayout before any lookup, so a different root type throws
      // ClassCastException before any missing-child check.
      LinearLayout cl = (LinearLayout) rootView;

      // The search order decides which id the error names: if both tv_age and tv_name are absent,
      // the message names tv_age, because it is checked first.
      id = R.id.img_parting;
      SVGAImageView imgParting = ViewBindings.findChildViewById(rootView, id);
      if (imgParting == null) {
        break missingId;
      }

      id = R.id.img_user;
      CircleImageView imgUser = ViewBindings.findChildViewById(rootView, id);
      if (imgUser == null) {
        break missingId;
      }

      id = R.id.ll_open_select;
      ImageView llOpenSelect = ViewBindings.findChildViewById(rootView, id);
      if (llOpenSelect == null) {
        break missingId;
      }

      id = R.id.ll_sex;
      LinearLayout llSex = ViewBindings.findChildViewById(rootView, id);
      if (llSex == null) {
        break missingId;
      }

      id = R.id.rl_header;
      ConstraintLayout rlHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlHeader == null) {
        break missingId;
      }

      id = R.id.tv_age;
      // The declared type fixes the cast of the found view, so a view with this id that is not a
      // SemiboldTextView throws ClassCastException instead of being reported missing.
      SemiboldTextView tvAge = ViewBindings.findChildViewById(rootView, id);
      if (tvAge == null) {
        break missingId;
      }

      id = R.id.tv_id;
      TextView tvId = ViewBindings.findChildViewById(rootView, id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tv_light;
      ImageView tvLight = ViewBindings.findChildViewById(rootView, id);
      if (tvLight == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The root is passed as both rootView and cl, so the two fields refer to one object.
      return new ItemUserListSearchBinding((LinearLayout) rootView, cl, imgParting, imgUser,
          llOpenSelect, llSex, rlHeader, tvAge, tvId, tvLight, tvName);
    }
    // At this point id holds the first id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
