/*
 * Binds the about-me layout to typed fields: inflate builds the view tree from
 * R.layout.fragment_about_me and passes it to bind, which looks up each required child by id and
 * constructs the binding. bind checks the children in a fixed order and throws as soon as one is
 * missing, naming its resource. The root view is exposed both through getRoot() and through the
 * public field root, and both refer to the same object.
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

import com.donkingliang.labels.LabelsView;
import com.lannetro.soundscape.R;

public final class FragmentAboutMeBinding implements ViewBinding {
  /**
   * Same object as root; kept private so that getRoot() can satisfy ViewBinding.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAboutMeVoicePlay;

  @NonNull
  public final LabelsView lvAboutMe;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView tvAboutMeAddress;

  @NonNull
  public final TextView tvAboutMeLabelNull;

  @NonNull
  public final TextView tvAboutMeOccupation;

  @NonNull
  public final TextView tvAboutMeUserEmotion;

  @NonNull
  public final TextView tvAboutMeUserId;

  @NonNull
  public final TextView tvAboutMeVoiceDro;

  @NonNull
  public final View vAboutMeVoiceBg;

  private FragmentAboutMeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivAboutMeVoicePlay, @NonNull LabelsView lvAboutMe,
      @NonNull ConstraintLayout root, @NonNull TextView tvAboutMeAddress,
      @NonNull TextView tvAboutMeLabelNull, @NonNull TextView tvAboutMeOccupation,
      @NonNull TextView tvAboutMeUserEmotion, @NonNull TextView tvAboutMeUserId,
      @NonNull TextView tvAboutMeVoiceDro, @NonNull View vAboutMeVoiceBg) {
    this.rootView = rootView;
    this.ivAboutMeVoicePlay = ivAboutMeVoicePlay;
    this.lvAboutMe = lvAboutMe;
    this.root = root;
    this.tvAboutMeAddress = tvAboutMeAddress;
    this.tvAboutMeLabelNull = tvAboutMeLabelNull;
    this.tvAboutMeOccupation = tvAboutMeOccupation;
    this.tvAboutMeUserEmotion = tvAboutMeUserEmotion;
    this.tvAboutMeUserId = tvAboutMeUserId;
    this.tvAboutMeVoiceDro = tvAboutMeVoiceDro;
    this.vAboutMeVoiceBg = vAboutMeVoiceBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAboutMeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes from the XML are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAboutMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false and adds the view afterwards, because passing true
    // would make inflate return the parent instead of the new root.
    View root = inflater.inflate(R.layout.fragment_about_me, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAboutMeBinding bind(@NonNull View rootView) {
    // id is set before every lookup so that, when a break leaves the labeled block, it still holds
    // the id that failed.
    int id;
    missingId: {
      id = R.id.iv_about_me_voice_play;
      ImageView ivAboutMeVoicePlay = ViewBindings.findChildViewById(rootView, id);
      if (ivAboutMeVoicePlay == null) {
        break missingId;
      }

      id = R.id.lv_about_me;
      LabelsView lvAboutMe = ViewBindings.findChildViewById(rootView, id);
      if (lvAboutMe == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a layout whose root is not a ConstraintLayout
      // throws ClassCastException here.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.tv_about_me_address;
      TextView tvAboutMeAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAboutMeAddress == null) {
        break missingId;
      }

      id = R.id.tv_about_me_label_null;
      TextView tvAboutMeLabelNull = ViewBindings.findChildViewById(rootView, id);
      if (tvAboutMeLabelNull == null) {
        break missingId;
      }

      id = R.id.tv_about_me_occupation;
      TextView tvAboutMeOccupation = ViewBindings.findChildViewById(rootView, id);
      if (tvAboutMeOccupation == null) {
        break missingId;
      }

      id = R.id.tv_about_me_user_emotion;
      TextView tvAboutMeUserEmotion = ViewBindings.findChildViewById(rootView, id);
      if (tvAboutMeUserEmotion == null) {
        break missingId;
      }

      id = R.id.tv_about_me_user_id;
      TextView tvAboutMeUserId = ViewBindings.findChildViewById(rootView, id);
      if (tvAboutMeUserId == null) {
        break missingId;
      }

      id = R.id.tv_about_me_voice_dro;
      TextView tvAboutMeVoiceDro = ViewBindings.findChildViewById(rootView, id);
      if (tvAboutMeVoiceDro == null) {
        break missingId;
      }

      id = R.id.v_about_me_voice_bg;
      View vAboutMeVoiceBg = ViewBindings.findChildViewById(rootView, id);
      if (vAboutMeVoiceBg == null) {
        break missingId;
      }

      // Reached only when every lookup has succeeded; rootView fills both the private rootView
      // slot and the public root slot.
      return new FragmentAboutMeBinding((ConstraintLayout) rootView, ivAboutMeVoicePlay, lvAboutMe,
          root, tvAboutMeAddress, tvAboutMeLabelNull, tvAboutMeOccupation, tvAboutMeUserEmotion,
          tvAboutMeUserId, tvAboutMeVoiceDro, vAboutMeVoiceBg);
    }
    // getResourceName turns the int id into package:type/entry form; for example, a missing label
    // view gives "Missing required view with ID: com.lannetro.soundscape:id/lv_about_me".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
