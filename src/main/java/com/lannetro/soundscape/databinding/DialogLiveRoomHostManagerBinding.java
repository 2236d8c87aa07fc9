/*
 * Binds the views of the live-room host-manager dialog layout, a LinearLayout root holding six
 * required text views, to typed fields. inflate builds the layout and passes its root to bind.
 * bind finds each child by id, stops at the first one absent and throws with that id's resource
 * name; otherwise it builds a binding that keeps the root and the children.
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
import com.lannetro.soundscape.utils.MediumBoldTextView;

public final class DialogLiveRoomHostManagerBinding implements ViewBinding {
  /**
   * Returned by getRoot as a LinearLayout. bind casts the view it is given, so a root of another
   * class throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDialogRoomManagerBaoMic;

  @NonNull
  public final TextView tvDialogRoomManagerCloseMic;

  @NonNull
  public final TextView tvDialogRoomManagerLockMic;

  /**
   * This is the only child typed as MediumBoldTextView. bind declares its local with that type, so
   * a plain TextView carrying this id would fail the assignment with ClassCastException.
   */
  @NonNull
  public final MediumBoldTextView tvDialogRoomManagerMicNum;

  @NonNull
  public final TextView tvDialogRoomManagerSwitchMic;

  @NonNull
  public final TextView tvDialogRoomManagerUpMic;

  private DialogLiveRoomHostManagerBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvDialogRoomManagerBaoMic,
      @NonNull TextView tvDialogRoomManagerCloseMic, @NonNull TextView tvDialogRoomManagerLockMic,
      @NonNull MediumBoldTextView tvDialogRoomManagerMicNum,
      @NonNull TextView tvDialogRoomManagerSwitchMic,
      @NonNull TextView tvDialogRoomManagerUpMic) {
    this.rootView = rootView;
    this.tvDialogRoomManagerBaoMic = tvDialogRoomManagerBaoMic;
    this.tvDialogRoomManagerCloseMic = tvDialogRoomManagerCloseMic;
    this.tvDialogRoomManagerLockMic = tvDialogRoomManagerLockMic;
    this.tvDialogRoomManagerMicNum = tvDialogRoomManagerMicNum;
    this.tvDialogRoomManagerSwitchMic = tvDialogRoomManagerSwitchMic;
    this.tvDialogRoomManagerUpMic = tvDialogRoomManagerUpMic;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLiveRoomHostManagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the caller must add the returned root to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLiveRoomHostManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the code below so that the returned view is always the root, never the
    // parent.
    View root = inflater.inflate(R.layout.dialog_live_room_host_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLiveRoomHostManagerBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block: each null lookup breaks out with id still set to the id just tried. For
    // example, if only lock_mic is absent, the exception names
    // R.id.tv_dialog_room_manager_lock_mic, after bao_mic and close_mic were already found.
    missingId: {
      id = R.id.tv_dialog_room_manager_bao_mic;
      TextView tvDialogRoomManagerBaoMic = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogRoomManagerBaoMic == null) {
        break missingId;
      }

      id = R.id.tv_dialog_room_manager_close_mic;
      TextView tvDialogRoomManagerCloseMic = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogRoomManagerCloseMic == null) {
        break missingId;
      }

      id = R.id.tv_dialog_room_manager_lock_mic;
      TextView tvDialogRoomManagerLockMic = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogRoomManagerLockMic == null) {
        break missingId;
      }

      id = R.id.tv_dialog_room_manager_mic_num;
      MediumBoldTextView tvDialogRoomManagerMicNum = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogRoomManagerMicNum == null) {
        break missingId;
      }

      id = R.id.tv_dialog_room_manager_switch_mic;
      TextView tvDialogRoomManagerSwitchMic = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogRoomManagerSwitchMic == null) {
        break missingId;
      }

      id = R.id.tv_dialog_room_manager_up_mic;
      TextView tvDialogRoomManagerUpMic = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogRoomManagerUpMic == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null views.
      return new DialogLiveRoomHostManagerBinding((LinearLayout) rootView,
          tvDialogRoomManagerBaoMic, tvDialogRoomManagerCloseMic, tvDialogRoomManagerLockMic,
          tvDialogRoomManagerMicNum, tvDialogRoomManagerSwitchMic, tvDialogRoomManagerUpMic);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
