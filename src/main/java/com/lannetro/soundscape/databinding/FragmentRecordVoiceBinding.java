/*
 * Binds the voice-recording screen. inflate creates its layout, and bind gathers fourteen required
 * children into one holder with the root: image buttons, a circular progress view, a record
 * progress view, a background view, two icons and several text views. bind checks the children one
 * at a time in a fixed order. The first absent id ends the search and is reported in a
 * NullPointerException with its resource name, so later children are not checked. A holder is
 * returned only when all fourteen were found, so every field is non-null.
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

public final class FragmentRecordVoiceBinding implements ViewBinding {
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

  /**
   * Typed as a plain View, so any widget with the iv_recording_bg id is accepted; callers that
   * need widget-specific methods must cast it themselves.
   */
  @NonNull
  public final View ivRecordingBg;

  /**
   * The lookup in bind takes its type from the variable it is assigned to. A view of another class
   * under the recordView id therefore fails with ClassCastException, not with the missing-view
   * exception.
   */
  @NonNull
  public final IMRecordProgressView recordView;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvRecordVoiceTime;

  @NonNull
  public final TextView tvRecordingTips;

  @NonNull
  public final TextView tvRefresh;

  @NonNull
  public final TextView tvSpeak;

  @NonNull
  public final TextView tvTop;

  /**
   * The constructor is private; its fourteen arguments come in the same order that bind looks them
   * up, and each must be non-null.
   */
  private FragmentRecordVoiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnRecording, @NonNull ImageButton btnRecordingAgain,
      @NonNull ImageButton btnRecordingOk, @NonNull CircleProgressView circleProgress,
      @NonNull ImageView icBut1, @NonNull ImageView icBut2, @NonNull View ivRecordingBg,
      @NonNull IMRecordProgressView recordView, @NonNull TextView tvContent,
      @NonNull TextView tvRecordVoiceTime, @NonNull TextView tvRecordingTips,
      @NonNull TextView tvRefresh, @NonNull TextView tvSpeak, @NonNull TextView tvTop) {
    this.rootView = rootView;
    this.btnRecording = btnRecording;
    this.btnRecordingAgain = btnRecordingAgain;
    this.btnRecordingOk = btnRecordingOk;
    this.circleProgress = circleProgress;
    this.icBut1 = icBut1;
    this.icBut2 = icBut2;
    this.ivRecordingBg = ivRecordingBg;
    this.recordView = recordView;
    this.tvContent = tvContent;
    this.tvRecordVoiceTime = tvRecordVoiceTime;
    this.tvRecordingTips = tvRecordingTips;
    this.tvRefresh = tvRefresh;
    this.tvSpeak = tvSpeak;
    this.tvTop = tvTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecordVoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecordVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached. When attachToParent is true, it is added to the parent before
    // bind runs, so it stays attached even if bind then throws.
    View root = inflater.inflate(R.layout.fragment_record_voice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecordVoiceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Each id is assigned before its lookup so the break carries it out of the block. For
      // example, if tv_speak is the only absent child, the twelve lookups before it succeed, id
      // holds R.id.tv_speak, and tv_top is never checked.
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

      id = R.id.iv_recording_bg;
      View ivRecordingBg = ViewBindings.findChildViewById(rootView, id);
      if (ivRecordingBg == null) {
        break missingId;
      }

      id = R.id.recordView;
      IMRecordProgressView recordView = ViewBindings.findChildViewById(rootView, id);
      if (recordView == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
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

      id = R.id.tv_refresh;
      TextView tvRefresh = ViewBindings.findChildViewById(rootView, id);
      if (tvRefresh == null) {
        break missingId;
      }

      id = R.id.tv_speak;
      TextView tvSpeak = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeak == null) {
        break missingId;
      }

      id = R.id.tv_top;
      TextView tvTop = ViewBindings.findChildViewById(rootView, id);
      if (tvTop == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups succeed; the cast throws ClassCastException if the
      // layout's root is not a ConstraintLayout.
      return new FragmentRecordVoiceBinding((ConstraintLayout) rootView, btnRecording,
          btnRecordingAgain, btnRecordingOk, circleProgress, icBut1, icBut2, ivRecordingBg,
          recordView, tvContent, tvRecordVoiceTime, tvRecordingTips, tvRefresh, tvSpeak, tvTop);
    }
    // getResourceName gives the full resource name for the failed id, which makes the message
    // readable instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
