/*
 * Gives typed access to the dialog_preview_gift layout: a root ConstraintLayout and one
 * NobleGiftAlphaVideoView with id media_player_view. The id is the same one the car preview
 * binding uses, but each class inflates its own layout and expects its own video view type.
 * Construction runs inflate, then bind, which returns a binding only if that view exists.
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
import com.lannetro.soundscape.app.view.NobleGiftAlphaVideoView;

public final class DialogPreviewGiftBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NobleGiftAlphaVideoView mediaPlayerView;

  private DialogPreviewGiftBinding(@NonNull ConstraintLayout rootView,
      @NonNull NobleGiftAlphaVideoView mediaPlayerView) {
    this.rootView = rootView;
    this.mediaPlayerView = mediaPlayerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPreviewGiftBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is returned detached; the caller adds it where it is shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPreviewGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_preview_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPreviewGiftBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.media_player_view;
      NobleGiftAlphaVideoView mediaPlayerView = ViewBindings.findChildViewById(rootView, id);
      if (mediaPlayerView == null) {
        break missingId;
      }

      return new DialogPreviewGiftBinding((ConstraintLayout) rootView, mediaPlayerView);
    }
    // With a single lookup, reaching this line means media_player_view was not found under the
    // root.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
