/*
 * Gives typed access to the views of the live_room_fly_gift1 layout: a RelativeLayout root and six
 * required children, including a CircleImageView, a FrameLayout, two ImageViews and a LinearLayout
 * with a TextView. Both inflate overloads funnel into bind. bind checks the ids in declaration
 * order and builds the object only when all are found. A missing child raises NullPointerException
 * naming the first absent id.
 */
package com.lannetro.soundscape.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannetro.soundscape.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class LiveRoomFlyGift1Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleImageView cvHead;

  @NonNull
  public final FrameLayout fragmentHead;

  @NonNull
  public final ImageView imageHeadBg;

  @NonNull
  public final ImageView ivGift;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView tvContent;

  private LiveRoomFlyGift1Binding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView cvHead, @NonNull FrameLayout fragmentHead,
      @NonNull ImageView imageHeadBg, @NonNull ImageView ivGift, @NonNull LinearLayout llContent,
      @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.cvHead = cvHead;
    this.fragmentHead = fragmentHead;
    this.imageHeadBg = imageHeadBg;
    this.ivGift = ivGift;
    this.llContent = llContent;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveRoomFlyGift1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveRoomFlyGift1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to resolve the root's layout parameters. Attaching is done by addView
    // when asked, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.live_room_fly_gift1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveRoomFlyGift1Binding bind(@NonNull View rootView) {
    // On a missing child, id holds the resource id reported in the exception.
    int id;
    missingId: {
      // The order of these checks decides which id is reported. If cv_head and iv_gift are both
      // absent, the message names cv_head, because the block is left at the first null.
      id = R.id.cv_head;
      // The view under cv_head must be a CircleImageView from the hdodenhof library. Another view
      // type here throws ClassCastException rather than the missing-view error.
      CircleImageView cvHead = ViewBindings.findChildViewById(rootView, id);
      if (cvHead == null) {
        break missingId;
      }

      id = R.id.fragment_head;
      FrameLayout fragmentHead = ViewBindings.findChildViewById(rootView, id);
      if (fragmentHead == null) {
        break missingId;
      }

      id = R.id.image_head_bg;
      ImageView imageHeadBg = ViewBindings.findChildViewById(rootView, id);
      if (imageHeadBg == null) {
        break missingId;
      }

      id = R.id.iv_gift;
      ImageView ivGift = ViewBindings.findChildViewById(rootView, id);
      if (ivGift == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all six lookups have succeeded.
      return new LiveRoomFlyGift1Binding((RelativeLayout) rootView, cvHead, fragmentHead,
          imageHeadBg, ivGift, llContent, tvContent);
    }
    // Builds the message from the resource name held in id, for example
    // com.lannetro.soundscape:id/tv_content when that is the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
