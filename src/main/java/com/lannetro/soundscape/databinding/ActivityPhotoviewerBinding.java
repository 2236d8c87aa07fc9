/*
 * Gives typed access to the ten views of the activity_photoviewer layout under a LinearLayout
 * root: a ViewPagerFixed pager, an ImageButton, two ImageViews, three LinearLayouts and three
 * TextViews. inflate builds the tree and hands it to bind. bind resolves each view by id in a
 * fixed order and constructs the binding only when all ten are found; otherwise it throws with the
 * name of the first missing id.
 */
package com.lannetro.soundscape.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannetro.soundscape.R;
import com.wanglu.photoviewerlibrary.ViewPagerFixed;

/**
 * All public fields are final and are checked non-null before construction, so they can be used
 * without null checks for as long as the binding is held.
 */
public final class ActivityPhotoviewerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton ivFqbarRightBtn;

  @NonNull
  public final ImageView ivGiveLike;

  @NonNull
  public final ImageView ivPlayVoideHeartState;

  @NonNull
  public final LinearLayout llClick;

  /**
   * Typed as ViewPagerFixed, so the view under mLookPicVP must be that class or a subclass, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ViewPagerFixed mLookPicVP;

  @NonNull
  public final LinearLayout rllGiveLike;

  @NonNull
  public final LinearLayout rllPlayVoideHeartbeat;

  @NonNull
  public final TextView tvGiveLike;

  @NonNull
  public final TextView tvPicNum;

  @NonNull
  public final TextView tvPlayVoideHeartState;

  private ActivityPhotoviewerBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton ivFqbarRightBtn, @NonNull ImageView ivGiveLike,
      @NonNull ImageView ivPlayVoideHeartState, @NonNull LinearLayout llClick,
      @NonNull ViewPagerFixed mLookPicVP, @NonNull LinearLayout rllGiveLike,
      @NonNull LinearLayout rllPlayVoideHeartbeat, @NonNull TextView tvGiveLike,
      @NonNull TextView tvPicNum, @NonNull TextView tvPlayVoideHeartState) {
    this.rootView = rootView;
    this.ivFqbarRightBtn = ivFqbarRightBtn;
    this.ivGiveLike = ivGiveLike;
    this.ivPlayVoideHeartState = ivPlayVoideHeartState;
    this.llClick = llClick;
    this.mLookPicVP = mLookPicVP;
    this.rllGiveLike = rllGiveLike;
    this.rllPlayVoideHeartbeat = rllPlayVoideHeartbeat;
    this.tvGiveLike = tvGiveLike;
    this.tvPicNum = tvPicNum;
    this.tvPlayVoideHeartState = tvPlayVoideHeartState;
  }

  /**
   * Returns the LinearLayout root that was passed to bind, typed narrower than View so callers
   * need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhotoviewerBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's own layout attributes are not applied, since there is nothing
    // to create layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhotoviewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached. Attaching is done by addView below, which throws
    // NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.activity_photoviewer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhotoviewerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Setting id before each lookup makes the failure path name the right view. Example: with
      // ll_click missing, the three image lookups pass, the break leaves id at R.id.ll_click, and
      // the later six views are never searched.
      id = R.id.iv_fqbar_right_btn;
      ImageButton ivFqbarRightBtn = ViewBindings.findChildViewById(rootView, id);
      if (ivFqbarRightBtn == null) {
        break missingId;
      }

      id = R.id.iv_give_like;
      ImageView ivGiveLike = ViewBindings.findChildViewById(rootView, id);
      if (ivGiveLike == null) {
        break missingId;
      }

      id = R.id.iv_play_voide_heart_state;
      ImageView ivPlayVoideHeartState = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayVoideHeartState == null) {
        break missingId;
      }

      id = R.id.ll_click;
      LinearLayout llClick = ViewBindings.findChildViewById(rootView, id);
      if (llClick == null) {
        break missingId;
      }

      id = R.id.mLookPicVP;
      ViewPagerFixed mLookPicVP = ViewBindings.findChildViewById(rootView, id);
      if (mLookPicVP == null) {
        break missingId;
      }

      id = R.id.rll_give_like;
      LinearLayout rllGiveLike = ViewBindings.findChildViewById(rootView, id);
      if (rllGiveLike == null) {
        break missingId;
      }

      id = R.id.rll_play_voide_heartbeat;
      LinearLayout rllPlayVoideHeartbeat = ViewBindings.findChildViewById(rootView, id);
      if (rllPlayVoideHeartbeat == null) {
        break missingId;
      }

      id = R.id.tv_give_like;
      TextView tvGiveLike = ViewBindings.findChildViewById(rootView, id);
      if (tvGiveLike == null) {
        break missingId;
      }

      id = R.id.tv_pic_num;
      TextView tvPicNum = ViewBindings.findChildViewById(rootView, id);
      if (tvPicNum == null) {
        break missingId;
      }

      id = R.id.tv_play_voide_heart_state;
      TextView tvPlayVoideHeartState = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayVoideHeartState == null) {
        break missingId;
      }

      // Casts the root to LinearLayout, so any other root type throws ClassCastException even when
      // all ten children were found.
      return new ActivityPhotoviewerBinding((LinearLayout) rootView, ivFqbarRightBtn, ivGiveLike,
          ivPlayVoideHeartState, llClick, mLookPicVP, rllGiveLike, rllPlayVoideHeartbeat,
          tvGiveLike, tvPicNum, tvPlayVoideHeartState);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
