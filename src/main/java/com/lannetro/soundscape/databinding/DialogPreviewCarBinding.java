/*
 * Wraps the dialog_preview_car layout, whose root ConstraintLayout holds a single
 * NobleCarAlphaVideoView under the id media_player_view. inflate builds the tree detached,
 * optionally adds it to a parent, and hands it to bind; bind finds the video view or throws, so
 * the binding always carries it.
 */
package com.lannetro.soundscape.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannetro.soundscape.R;
import com.lannetro.soundscape.app.view.NobleCarAlphaVideoView;

public final class DialogPreviewCarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NobleCarAlphaVideoView mediaPlayerView;

  private DialogPreviewCarBinding(@NonNull ConstraintLayout rootView,
      @NonNull NobleCarAlphaVideoView mediaPlayerView) {
    this.rootView = rootView;
    this.mediaPlayerView = mediaPlayerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPreviewCarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPreviewCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; the parent still supplies layout params,
    // and the separate addView call handles attachment.
    View root = inflater.inflate(R.layout.dialog_preview_car, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPreviewCarBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.media_player_view;
      NobleCarAlphaVideoView mediaPlayerView = ViewBindings.findChildViewById(rootView, id);
      if (mediaPlayerView == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type makes this
      // throw ClassCastException.
      return new DialogPreviewCarBinding((ConstraintLayout) rootView, mediaPlayerView);
    }
    // id is R.id.media_player_view here, the only lookup, so the message always names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
