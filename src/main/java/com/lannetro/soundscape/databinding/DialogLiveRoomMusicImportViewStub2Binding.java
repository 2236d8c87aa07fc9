/*
 * Holds direct references to the four required child views of the
 * dialog_live_room_music_import_view_stub2 layout under a ConstraintLayout root. Callers either
 * inflate the layout through an inflate method, which passes the new view to bind, or give an
 * already inflated view to bind directly. bind resolves every ID in turn and either builds the
 * binding or throws, naming the first absent ID.
 */
package com.lannetro.soundscape.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannetro.soundscape.R;

/**
 * 直播间导入音乐界面
 */
public final class DialogLiveRoomMusicImportViewStub2Binding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the given view to ConstraintLayout, so a root of another class
   * fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivLoadingStatus;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvLoadingText;

  @NonNull
  public final TextView tvMusicName;

  private DialogLiveRoomMusicImportViewStub2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivLoadingStatus, @NonNull TextView tvCancel,
      @NonNull TextView tvLoadingText, @NonNull TextView tvMusicName) {
    this.rootView = rootView;
    this.ivLoadingStatus = ivLoadingStatus;
    this.tvCancel = tvCancel;
    this.tvLoadingText = tvLoadingText;
    this.tvMusicName = tvMusicName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLiveRoomMusicImportViewStub2Binding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a parent and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLiveRoomMusicImportViewStub2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told never to attach, so the parent only supplies layout params and
    // attaching happens below; a true attachToParent with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.dialog_live_room_music_import_view_stub2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLiveRoomMusicImportViewStub2Binding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id first, so after a break id names the missing view; if
    // iv_loading_status is found but tv_cancel is not, the exception names tv_cancel.
    missingId: {
      id = R.id.iv_loading_status;
      ImageView ivLoadingStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivLoadingStatus == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_loading_text;
      TextView tvLoadingText = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadingText == null) {
        break missingId;
      }

      id = R.id.tv_music_name;
      TextView tvMusicName = ViewBindings.findChildViewById(rootView, id);
      if (tvMusicName == null) {
        break missingId;
      }

      return new DialogLiveRoomMusicImportViewStub2Binding((ConstraintLayout) rootView,
          ivLoadingStatus, tvCancel, tvLoadingText, tvMusicName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
