/*
 * Binds the message_adapter_content_image layout, a LinearLayout root with five required children:
 * two ImageViews, a LinearLayout and two TextViews. inflate builds the view tree and delegates to
 * bind. bind checks each child in declaration order. If every lookup succeeds it returns the
 * binding, otherwise it throws with the resource name of the first ID that was absent.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannetro.soundscape.R;

public final class MessageAdapterContentImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView contentImageIv;

  @NonNull
  public final LinearLayout llReward;

  @NonNull
  public final TextView tvReward;

  /**
   * Like every view field here, it is non-null in any instance. Its type must match the layout, or
   * the unchecked assignment in bind throws ClassCastException.
   */
  @NonNull
  public final TextView videoDurationTv;

  @NonNull
  public final ImageView videoPlayBtn;

  private MessageAdapterContentImageBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView contentImageIv, @NonNull LinearLayout llReward, @NonNull TextView tvReward,
      @NonNull TextView videoDurationTv, @NonNull ImageView videoPlayBtn) {
    this.rootView = rootView;
    this.contentImageIv = contentImageIv;
    this.llReward = llReward;
    this.tvReward = tvReward;
    this.videoDurationTv = videoDurationTv;
    this.videoPlayBtn = videoPlayBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageAdapterContentImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageAdapterContentImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. When attachToParent is true, addView is called on
    // parent, so it must not be null.
    View root = inflater.inflate(R.layout.message_adapter_content_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * No field mirrors the root, so the root is cast only once, at construction.
   */
  @NonNull
  public static MessageAdapterContentImageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The ID is stored before each lookup so a break leaves it naming the missing view. For
      // example, with content_image_iv present and ll_reward absent, the message names ll_reward
      // and the three remaining IDs are not checked.
      id = R.id.content_image_iv;
      ImageView contentImageIv = ViewBindings.findChildViewById(rootView, id);
      if (contentImageIv == null) {
        break missingId;
      }

      id = R.id.ll_reward;
      LinearLayout llReward = ViewBindings.findChildViewById(rootView, id);
      if (llReward == null) {
        break missingId;
      }

      id = R.id.tv_reward;
      TextView tvReward = ViewBindings.findChildViewById(rootView, id);
      if (tvReward == null) {
        break missingId;
      }

      id = R.id.video_duration_tv;
      TextView videoDurationTv = ViewBindings.findChildViewById(rootView, id);
      if (videoDurationTv == null) {
        break missingId;
      }

      id = R.id.video_play_btn;
      ImageView videoPlayBtn = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayBtn == null) {
        break missingId;
      }

      // Reached only after all five lookups pass. A root that is not a LinearLayout throws
      // ClassCastException here, not the missing-view error.
      return new MessageAdapterContentImageBinding((LinearLayout) rootView, contentImageIv,
          llReward, tvReward, videoDurationTv, videoPlayBtn);
    }
    // Converts the failed ID to its resource name for the message. An ID unknown to the resources
    // makes getResourceName throw before the NullPointerException is built.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
