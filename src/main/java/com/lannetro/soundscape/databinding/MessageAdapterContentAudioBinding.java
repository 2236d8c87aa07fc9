/*
 * Binds the message_adapter_content_audio layout, whose root is a LinearLayout, and exposes seven
 * required child views, including three containers, two images and two texts. inflate builds the
 * tree and hands it to bind. bind looks up each child in declaration order and returns a binding
 * only when all are found. Otherwise it throws, naming the first ID whose lookup returned null.
 */
package com.lannetro.soundscape.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannetro.soundscape.R;

/**
 * Immutable holder. Fields are set once in the private constructor, which only bind reaches after
 * every null check.
 */
public final class MessageAdapterContentAudioBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each child field is non-null in any instance, and its declared type must match the layout or
   * the unchecked assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout audioContentLl;

  @NonNull
  public final ImageView audioPlay;

  @NonNull
  public final ImageView audioPlayIv;

  @NonNull
  public final TextView audioTimeTv;

  @NonNull
  public final LinearLayout llReward;

  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final TextView tvReward;

  private MessageAdapterContentAudioBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout audioContentLl, @NonNull ImageView audioPlay,
      @NonNull ImageView audioPlayIv, @NonNull TextView audioTimeTv,
      @NonNull LinearLayout llReward, @NonNull RelativeLayout rlRoot,
      @NonNull TextView tvReward) {
    this.rootView = rootView;
    this.audioContentLl = audioContentLl;
    this.audioPlay = audioPlay;
    this.audioPlayIv = audioPlayIv;
    this.audioTimeTv = audioTimeTv;
    this.llReward = llReward;
    this.rlRoot = rlRoot;
    this.tvReward = tvReward;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageAdapterContentAudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageAdapterContentAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater returns the layout's own root for bind. When attachToParent is
    // true, the root is added manually and parent must not be null.
    View root = inflater.inflate(R.layout.message_adapter_content_audio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Unlike the bindings whose root is also exposed as a field, this one never casts the root until
   * construction succeeds. So a root of the wrong type is detected only after all seven lookups
   * pass.
   */
  @NonNull
  public static MessageAdapterContentAudioBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The ID is set before the lookup so that, on break, it identifies the failed view. For
      // example, if audio_content_ll and audio_play exist but audio_play_iv does not, the message
      // names audio_play_iv.
      id = R.id.audio_content_ll;
      LinearLayout audioContentLl = ViewBindings.findChildViewById(rootView, id);
      if (audioContentLl == null) {
        break missingId;
      }

      id = R.id.audio_play;
      ImageView audioPlay = ViewBindings.findChildViewById(rootView, id);
      if (audioPlay == null) {
        break missingId;
      }

      id = R.id.audio_play_iv;
      ImageView audioPlayIv = ViewBindings.findChildViewById(rootView, id);
      if (audioPlayIv == null) {
        break missingId;
      }

      id = R.id.audio_time_tv;
      TextView audioTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (audioTimeTv == null) {
        break missingId;
      }

      // This lookup runs only if all four audio views before it were found. A missing ll_reward is
      // reported only when nothing earlier is missing.
      id = R.id.ll_reward;
      LinearLayout llReward = ViewBindings.findChildViewById(rootView, id);
      if (llReward == null) {
        break missingId;
      }

      id = R.id.rl_root;
      RelativeLayout rlRoot = ViewBindings.findChildViewById(rootView, id);
      if (rlRoot == null) {
        break missingId;
      }

      id = R.id.tv_reward;
      TextView tvReward = ViewBindings.findChildViewById(rootView, id);
      if (tvReward == null) {
        break missingId;
      }

      // The root cast happens here, so a non-LinearLayout root throws ClassCastException at this
      // point, not the missing-view error.
      return new MessageAdapterContentAudioBinding((LinearLayout) rootView, audioContentLl,
          audioPlay, audioPlayIv, audioTimeTv, llReward, rlRoot, tvReward);
    }
    // Reached only by a break. The resource name of the failed ID is used in the exception text,
    // and an ID unknown to the resources makes this call throw instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
