/*
 * Connects the friend_activity_record_voice layout to typed view references for a ConstraintLayout
 * screen. inflate produces the tree, and bind walks fifteen IDs in a fixed order; the title bar is
 * wrapped in its own binding class as soon as it is found. Only when every lookup succeeds does
 * the private constructor store the views, so getRoot and all the fields belong to one tree. Any
 * absent ID stops the walk and throws a NullPointerException carrying that ID's resource name.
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

public final class FriendActivityRecordVoiceBinding implements ViewBinding {
  /**
   * This holds the root passed to bind after it is cast to ConstraintLayout, and getRoot returns
   * this same object.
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
  public final ImageView icRipple1;

  @NonNull
  public final ImageView icRipple2;

  /**
   * Typed as a plain View, so any view class under iv_recording_bg satisfies the lookup. Only View
   * methods are available without a cast.
   */
  @NonNull
  public final View ivRecordingBg;

  @NonNull
  public final IMRecordProgressView recordView;

  /**
   * A child binding built from the title_bar view. Its fields are filled by
   * CommonTitleRecorfVvoiceBarBinding.bind, which applies its own required-view checks.
   */
  @NonNull
  public final CommonTitleRecorfVvoiceBarBinding titleBar;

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
   * Reachable only through bind, so a caller never sees an instance with a null field.
   */
  private FriendActivityRecordVoiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnRecording, @NonNull ImageButton btnRecordingAgain,
      @NonNull ImageButton btnRecordingOk, @NonNull CircleProgressView circleProgress,
      @NonNull ImageView icRipple1, @NonNull ImageView icRipple2, @NonNull View ivRecordingBg,
      @NonNull IMRecordProgressView recordView,
      @NonNull CommonTitleRecorfVvoiceBarBinding titleBar, @NonNull TextView tvContent,
      @NonNull TextView tvRecordVoiceTime, @NonNull TextView tvRecordingTips,
      @NonNull TextView tvRefresh, @NonNull TextView tvSpeak, @NonNull TextView tvTop) {
    this.rootView = rootView;
    this.btnRecording = btnRecording;
    this.btnRecordingAgain = btnRecordingAgain;
    this.btnRecordingOk = btnRecordingOk;
    this.circleProgress = circleProgress;
    this.icRipple1 = icRipple1;
    this.icRipple2 = icRipple2;
    this.ivRecordingBg = ivRecordingBg;
    this.recordView = recordView;
    this.titleBar = titleBar;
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
  public static FriendActivityRecordVoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root is neither sized by nor added to any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FriendActivityRecordVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so LayoutInflater can create matching layout params. Passing false
    // keeps inflate returning the layout's root instead of the parent.
    View root = inflater.inflate(R.layout.friend_activity_record_voice, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FriendActivityRecordVoiceBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    // id is written before each lookup, so when a break jumps out of this block it names exactly
    // the view that failed.
    missingId: {
      id = R.id.btn_recording;
      // findChildViewById is generic and its cast is unchecked. A view of the wrong class under
      // this ID throws ClassCastException on assignment rather than being reported as missing.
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

      id = R.id.ic_ripple1;
      ImageView icRipple1 = ViewBindings.findChildViewById(rootView, id);
      if (icRipple1 == null) {
        break missingId;
      }

      id = R.id.ic_ripple2;
      ImageView icRipple2 = ViewBindings.findChildViewById(rootView, id);
      if (icRipple2 == null) {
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

      id = R.id.title_bar;
      // If title_bar exists but one of its own required children does not, the exception comes
      // from the nested bind below and names that child. tv_content and every later ID are then
      // never searched.
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      CommonTitleRecorfVvoiceBarBinding binding_titleBar = CommonTitleRecorfVvoiceBarBinding.bind(titleBar);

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

      // Reaching this line means all fifteen lookups returned non-null. The root cast is checked
      // only now.
      return new FriendActivityRecordVoiceBinding((ConstraintLayout) rootView, btnRecording,
          btnRecordingAgain, btnRecordingOk, circleProgress, icRipple1, icRipple2, ivRecordingBg,
          recordView, binding_titleBar, tvContent, tvRecordVoiceTime, tvRecordingTips, tvRefresh,
          tvSpeak, tvTop);
    }
    // getResourceName turns the numeric ID into package:type/entry form so the message names the
    // view. It resolves through rootView's Resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
