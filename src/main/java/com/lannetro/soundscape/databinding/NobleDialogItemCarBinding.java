/*
 * Binds the three views of the noble_dialog_item_car layout, two ImageViews and a
 * NobleCarAlphaVideoView, to final fields. inflate creates the layout and passes its root to bind.
 * bind looks up each child by ID and constructs the binding only when all are found, throwing with
 * the missing ID's name otherwise.
 */
package com.lannetro.soundscape.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannetro.soundscape.R;
import com.lannetro.soundscape.app.view.NobleCarAlphaVideoView;

public final class NobleDialogItemCarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivNobleItemDialogBg;

  @NonNull
  public final ImageView ivNobleItemDialogContent;

  /**
   * Declared as the app's NobleCarAlphaVideoView; bind's assignment throws ClassCastException if
   * the layout uses another class for media_player_view.
   */
  @NonNull
  public final NobleCarAlphaVideoView mediaPlayerView;

  private NobleDialogItemCarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivNobleItemDialogBg, @NonNull ImageView ivNobleItemDialogContent,
      @NonNull NobleCarAlphaVideoView mediaPlayerView) {
    this.rootView = rootView;
    this.ivNobleItemDialogBg = ivNobleItemDialogBg;
    this.ivNobleItemDialogContent = ivNobleItemDialogContent;
    this.mediaPlayerView = mediaPlayerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NobleDialogItemCarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NobleDialogItemCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here; the view is added to it afterwards only when
    // attachToParent is true, which then requires parent to be non-null.
    View root = inflater.inflate(R.layout.noble_dialog_item_car, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NobleDialogItemCarBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID first so a missing view can be named in the exception.
    int id;
    // Lookup order sets which ID is reported when several are missing: the background image is
    // checked first, then the content image, then the video view.
    missingId: {
      id = R.id.iv_noble_item_dialog_bg;
      ImageView ivNobleItemDialogBg = ViewBindings.findChildViewById(rootView, id);
      if (ivNobleItemDialogBg == null) {
        break missingId;
      }

      id = R.id.iv_noble_item_dialog_content;
      ImageView ivNobleItemDialogContent = ViewBindings.findChildViewById(rootView, id);
      if (ivNobleItemDialogContent == null) {
        break missingId;
      }

      id = R.id.media_player_view;
      NobleCarAlphaVideoView mediaPlayerView = ViewBindings.findChildViewById(rootView, id);
      if (mediaPlayerView == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so bind rejects a root of any other type with
      // ClassCastException.
      return new NobleDialogItemCarBinding((ConstraintLayout) rootView, ivNobleItemDialogBg,
          ivNobleItemDialogContent, mediaPlayerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
