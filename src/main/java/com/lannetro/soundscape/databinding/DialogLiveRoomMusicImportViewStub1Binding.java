/*
 * Binds the dialog_live_room_music_import_view_stub1 layout, a LinearLayout root with one required
 * text view, to a typed field. bind returns a binding of the root and tv_add_music, or throws
 * naming that id when it is absent.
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

public final class DialogLiveRoomMusicImportViewStub1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAddMusic;

  private DialogLiveRoomMusicImportViewStub1Binding(@NonNull LinearLayout rootView,
      @NonNull TextView tvAddMusic) {
    this.rootView = rootView;
    this.tvAddMusic = tvAddMusic;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLiveRoomMusicImportViewStub1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLiveRoomMusicImportViewStub1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params while attach stays false, so the root is returned and is
    // attached only below.
    View root = inflater.inflate(R.layout.dialog_live_room_music_import_view_stub1, parent, false);
    // A true flag with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLiveRoomMusicImportViewStub1Binding bind(@NonNull View rootView) {
    // With a single lookup, id can only be R.id.tv_add_music when the block is left by a break.
    int id;
    missingId: {
      id = R.id.tv_add_music;
      TextView tvAddMusic = ViewBindings.findChildViewById(rootView, id);
      if (tvAddMusic == null) {
        break missingId;
      }

      return new DialogLiveRoomMusicImportViewStub1Binding((LinearLayout) rootView, tvAddMusic);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
