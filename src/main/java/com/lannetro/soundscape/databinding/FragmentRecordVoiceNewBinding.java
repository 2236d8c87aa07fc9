/*
 * Binds a voice-recording layout. inflate creates the view tree from its resource, and bind
 * collects nine required children into a holder with the root: three image buttons, two icons, a
 * circular progress view, a record progress view and two text views. Children are looked up in a
 * fixed order, and the first one missing stops binding with a NullPointerException that names it.
 * Holders are built only when all nine are present, so no field needs a null check.
 */
package com.lannetro.soundscape.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannetro.soundscape.R;
import com.lannetro.soundscape.app.view.CircleProgressView;
import com.lannetro.soundscape.app.view.IMRecordProgressView;

public final class FragmentRecordVoiceNewBinding implements ViewBinding {
  /**
   * Root ConstraintLayout returned by getRoot; the children below are found inside it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnRecording;

  @NonNull
  public final ImageButton btnRecordingAgain;

  @NonNull
  public final ImageButton btnRecordingOk;

  @NonNull
  public final CircleProgressView circleProgress;

  @NonNull
  public final ImageView icBut1;

  @NonNull
  public final ImageView icBut2;

  @NonNull
  public final IMRecordProgressView recordView;

  @NonNull
  public final TextView tvRecordVoiceTime;

  @NonNull
  public final TextView tvRecordingTips;

  /**
   * The constructor is private, so only bind creates instances, after finding each argument.
   */
  private FragmentRecordVoiceNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnRecording, @NonNull ImageButton btnRecordingAgain,
      @NonNull ImageButton btnRecordingOk, @NonNull CircleProgressView circleProgress,
      @NonNull ImageView icBut1, @NonNull ImageView icBut2,
      @NonNull IMRecordProgressView recordView, @NonNull TextView tvRecordVoiceTime,
      @NonNull TextView tvRecordingTips) {
    this.rootView = rootView;
    this.btnRecording = btnRecording;
    this.btnRecordingAgain = btnRecordingAgain;
    this.btnRecordingOk = btnRecordingOk;
    this.circleProgress = circleProgress;
    this.icBut1 = icBut1;
    this.icBut2 = icBut2;
    this.recordView = recordView;
    this.tvRecordVoiceTime = tvRecordVoiceTime;
    this.tvRecordingTips = tvRecordingTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecordVoiceNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is not attached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecordVoiceNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false, so the inflater never attaches. Attaching, when asked, is done
    // by addView, which throws a NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.fragment_record_voice_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecordVoiceNewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // id is assigned before each lookup so it still names the absent view after the break. For
      // example, with circle_progress missing, the three button lookups pass and the exception
      // reports circle_progress.
      id = R.id.btn_recording;
      ImageButton btnRecording = ViewBindings.findChildViewById(rootView, id);
      if (btnRecording == null) {
        break missingId;
      }

      id = R.id.btn_recording_again;
      ImageButton btnRecordingAgain = ViewBindings.findChildViewById(rootView, id);
      if (btnRecordingAgain == null) {
        break missingId;
      }

      id = R.id.btn_recording_ok;
      ImageButton btnRecordingOk = ViewBindings.findChildViewById(rootView, id);
      if (btnRecordingOk == null) {
        break missingId;
      }

      id = R.id.circle_progress;
      CircleProgressView circleProgress = ViewBindings.findChildViewById(rootView, id);
      if (circleProgress == null) {
        break missingId;
      }

      id = R.id.ic_but1;
      ImageView icBut1 = ViewBindings.findChildViewById(rootView, id);
      if (icBut1 == null) {
        break missingId;
      }

      id = R.id.ic_but2;
      ImageView icBut2 = ViewBindings.findChildViewById(rootView, id);
      if (icBut2 == null) {
        break missingId;
      }

      id = R.id.recordView;
      // The found view is cast to IMRecordProgressView when assigned, so a view of another class
      // under this id throws ClassCastException instead of the missing-view exception.
      IMRecordProgressView recordView = ViewBindings.findChildViewById(rootView, id);
      if (recordView == null) {
        break missingId;
      }

      id = R.id.tv_record_voice_time;
      TextView tvRecordVoiceTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordVoiceTime == null) {
        break missingId;
      }

      id = R.id.tv_recording_tips;
      TextView tvRecordingTips = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordingTips == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned views; the root cast requires a
      // ConstraintLayout.
      return new FragmentRecordVoiceNewBinding((ConstraintLayout) rootView, btnRecording,
          btnRecordingAgain, btnRecordingOk, circleProgress, icBut1, icBut2, recordView,
          tvRecordVoiceTime, tvRecordingTips);
    }
    // id still holds the value set just before the failing lookup; getResourceName turns it into a
    // readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
