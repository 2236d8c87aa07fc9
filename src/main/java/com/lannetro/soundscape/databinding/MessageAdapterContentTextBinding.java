/*
 * Gives typed access to the message_adapter_content_text layout. Either inflate overload builds
 * the view tree and passes it to bind, which looks up the reward row, the body text and the reward
 * text by id once and throws if any one is missing. Fields are set only in the private
 * constructor, so each instance stays tied to one view tree.
 */
package com.lannetro.soundscape.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannetro.soundscape.R;

public final class MessageAdapterContentTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llReward;

  @NonNull
  public final TextView msgBodyTv;

  @NonNull
  public final TextView tvReward;

  private MessageAdapterContentTextBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llReward, @NonNull TextView msgBodyTv, @NonNull TextView tvReward) {
    this.rootView = rootView;
    this.llReward = llReward;
    this.msgBodyTv = msgBodyTv;
    this.tvReward = tvReward;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageAdapterContentTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageAdapterContentTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets parent supply layout params while this
    // method controls attachment. When attachToParent is true, parent must be non-null or addView
    // throws.
    View root = inflater.inflate(R.layout.message_adapter_content_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageAdapterContentTextBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the null check, so the first missing view leaves id naming
    // it. For example, a layout without msg_body_tv exits with id set to R.id.msg_body_tv, and
    // tv_reward is never looked up.
    missingId: {
      id = R.id.ll_reward;
      LinearLayout llReward = ViewBindings.findChildViewById(rootView, id);
      if (llReward == null) {
        break missingId;
      }

      id = R.id.msg_body_tv;
      TextView msgBodyTv = ViewBindings.findChildViewById(rootView, id);
      if (msgBodyTv == null) {
        break missingId;
      }

      id = R.id.tv_reward;
      TextView tvReward = ViewBindings.findChildViewById(rootView, id);
      if (tvReward == null) {
        break missingId;
      }

      return new MessageAdapterContentTextBinding((LinearLayout) rootView, llReward, msgBodyTv,
          tvReward);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
