/*
 * Binds the views of the live-room music dialog layout to typed fields, including two ViewStubs
 * and a nested RoomLivePlayConsoleBinding for an included console view. bind finds seven children
 * by id in order and throws naming the first absent one. The console view is wrapped in its own
 * binding as soon as it is found, before the remaining lookups.
 */
package com.lannetro.soundscape.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannetro.soundscape.R;

public final class DialogLiveRoomMusicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clTitleBar;

  @NonNull
  public final TextView ivAddMusic;

  /**
   * Holds a binding, not a View; the console's views are reached through that object's own fields.
   */
  @NonNull
  public final RoomLivePlayConsoleBinding livePlayConsole;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvTitle;

  /**
   * Holds the ViewStub found at bind time. The field keeps that stub reference even after the stub
   * inflates its layout.
   */
  @NonNull
  public final ViewStub vsAddMusic;

  @NonNull
  public final ViewStub vsImportMusic;

  private DialogLiveRoomMusicBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTitleBar, @NonNull TextView ivAddMusic,
      @NonNull RoomLivePlayConsoleBinding livePlayConsole, @NonNull RecyclerView rvList,
      @NonNull TextView tvTitle, @NonNull ViewStub vsAddMusic, @NonNull ViewStub vsImportMusic) {
    this.rootView = rootView;
    this.clTitleBar = clTitleBar;
    this.ivAddMusic = ivAddMusic;
    this.livePlayConsole = livePlayConsole;
    this.rvList = rvList;
    this.tvTitle = tvTitle;
    this.vsAddMusic = vsAddMusic;
    this.vsImportMusic = vsImportMusic;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLiveRoomMusicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLiveRoomMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_live_room_music, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLiveRoomMusicBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cl_title_bar;
      ConstraintLayout clTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (clTitleBar == null) {
        break missingId;
      }

      id = R.id.iv_add_music;
      TextView ivAddMusic = ViewBindings.findChildViewById(rootView, id);
      if (ivAddMusic == null) {
        break missingId;
      }

      id = R.id.live_play_console;
      // Looked up as a plain View first, so the null check can break with this id before the
      // nested binding is built.
      View livePlayConsole = ViewBindings.findChildViewById(rootView, id);
      if (livePlayConsole == null) {
        break missingId;
      }
      // The nested bind runs here, before rv_list and the rest are looked up.
      RoomLivePlayConsoleBinding binding_livePlayConsole = RoomLivePlayConsoleBinding.bind(livePlayConsole);

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vs_add_music;
      ViewStub vsAddMusic = ViewBindings.findChildViewById(rootView, id);
      if (vsAddMusic == null) {
        break missingId;
      }

      id = R.id.vs_import_music;
      ViewStub vsImportMusic = ViewBindings.findChildViewById(rootView, id);
      if (vsImportMusic == null) {
        break missingId;
      }

      return new DialogLiveRoomMusicBinding((ConstraintLayout) rootView, clTitleBar, ivAddMusic,
          binding_livePlayConsole, rvList, tvTitle, vsAddMusic, vsImportMusic);
    }
    // Only reached via a break, with id holding the last id tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
