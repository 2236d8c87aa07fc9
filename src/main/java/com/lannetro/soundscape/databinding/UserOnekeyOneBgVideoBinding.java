/*
 * Wraps the background-video layout, a RelativeLayout root holding one VideoView found by id
 * suf_video. inflate builds the tree and calls bind, which returns the binding or throws a
 * NullPointerException naming suf_video when it is absent.
 */
package com.lannetro.soundscape.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannetro.soundscape.R;

public final class UserOnekeyOneBgVideoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final VideoView sufVideo;

  private UserOnekeyOneBgVideoBinding(@NonNull RelativeLayout rootView,
      @NonNull VideoView sufVideo) {
    this.rootView = rootView;
    this.sufVideo = sufVideo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserOnekeyOneBgVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserOnekeyOneBgVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.user_onekey_one_bg_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserOnekeyOneBgVideoBinding bind(@NonNull View rootView) {
    // id has no initial value; Java accepts reading it after the block because the only break
    // follows its assignment, and the block otherwise ends in return.
    int id;
    missingId: {
      id = R.id.suf_video;
      VideoView sufVideo = ViewBindings.findChildViewById(rootView, id);
      if (sufVideo == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after the lookup, so a root of another class
      // passes the lookup and then throws ClassCastException.
      return new UserOnekeyOneBgVideoBinding((RelativeLayout) rootView, sufVideo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
