/*
 * Gives typed, final references to the views of the fragment_social layout, so callers read fields
 * instead of repeating id lookups. Either inflate overload inflates the layout and hands its root
 * to bind, and bind can also wrap a root inflated elsewhere. bind looks up sixteen required views
 * below the root in a fixed order. It stops at the first absent one and throws a
 * NullPointerException naming its id; otherwise it passes all of them, with the root, to the
 * private constructor. The object keeps these references and no other state.
 */
package com.lannetro.soundscape.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.lannetro.soundscape.R;
import com.lannetro.soundscape.utils.MediumBoldTextView;

public final class FragmentSocialBinding implements ViewBinding {
  /**
   * Root of the inflated layout; bind stores the very View it was given, cast to RelativeLayout,
   * rather than finding it by id.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageNetClose;

  @NonNull
  public final ImageView ivIcWarning;

  @NonNull
  public final ImageView ivNotificationClose;

  @NonNull
  public final ImageView ivNotificationWarning;

  @NonNull
  public final ImageView ivVoiceClose;

  @NonNull
  public final ImageView ivVoiceWarning;

  @NonNull
  public final LinearLayout llTipInfo;

  @NonNull
  public final RecyclerView recy;

  @NonNull
  public final RelativeLayout rlNetwork;

  @NonNull
  public final RelativeLayout rlNotification;

  @NonNull
  public final RelativeLayout rlOpen;

  @NonNull
  public final RelativeLayout rlVoice;

  @NonNull
  public final SmartRefreshLayout srlSocial;

  @NonNull
  public final TextView tvEmpty;

  /**
   * Declared as MediumBoldTextView, so the view with id tv_open must be of that class or a
   * subclass for bind to succeed.
   */
  @NonNull
  public final MediumBoldTextView tvOpen;

  @NonNull
  public final TextView tvT1;

  private FragmentSocialBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imageNetClose,
      @NonNull ImageView ivIcWarning, @NonNull ImageView ivNotificationClose,
      @NonNull ImageView ivNotificationWarning, @NonNull ImageView ivVoiceClose,
      @NonNull ImageView ivVoiceWarning, @NonNull LinearLayout llTipInfo,
      @NonNull RecyclerView recy, @NonNull RelativeLayout rlNetwork,
      @NonNull RelativeLayout rlNotification, @NonNull RelativeLayout rlOpen,
      @NonNull RelativeLayout rlVoice, @NonNull SmartRefreshLayout srlSocial,
      @NonNull TextView tvEmpty, @NonNull MediumBoldTextView tvOpen, @NonNull TextView tvT1) {
    this.rootView = rootView;
    this.imageNetClose = imageNetClose;
    this.ivIcWarning = ivIcWarning;
    this.ivNotificationClose = ivNotificationClose;
    this.ivNotificationWarning = ivNotificationWarning;
    this.ivVoiceClose = ivVoiceClose;
    this.ivVoiceWarning = ivVoiceWarning;
    this.llTipInfo = llTipInfo;
    this.recy = recy;
    this.rlNetwork = rlNetwork;
    this.rlNotification = rlNotification;
    this.rlOpen = rlOpen;
    this.rlVoice = rlVoice;
    this.srlSocial = srlSocial;
    this.tvEmpty = tvEmpty;
    this.tvOpen = tvOpen;
    this.tvT1 = tvT1;
  }

  /**
   * Returns the root as a RelativeLayout, narrowing the View return type declared by ViewBinding.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSocialBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater builds no layout params from the root's layout_ attributes,
    // and the root stays unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSocialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so its layout params apply to the root; attachToRoot stays false
    // because LayoutInflater would then return the parent, and bind must receive the layout's own
    // root.
    View root = inflater.inflate(R.layout.fragment_social, parent, false);
    // Passing true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSocialBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Lookups run in field order, so when several views are absent only the first one's id ends up
    // in the message.
    missingId: {
      id = R.id.image_net_close;
      // findChildViewById searches below rootView, not rootView itself, and its generic result is
      // cast to the declared type, so a view of the wrong class under this id fails with
      // ClassCastException instead of the missing-view error.
      ImageView imageNetClose = ViewBindings.findChildViewById(rootView, id);
      if (imageNetClose == null) {
        break missingId;
      }

      id = R.id.iv_ic_warning;
      ImageView ivIcWarning = ViewBindings.findChildViewById(rootView, id);
      if (ivIcWarning == null) {
        break missingId;
      }

      id = R.id.iv_notification_close;
      ImageView ivNotificationClose = ViewBindings.findChildViewById(rootView, id);
      if (ivNotificationClose == null) {
        break missingId;
      }

      id = R.id.iv_notification_warning;
      ImageView ivNotificationWarning = ViewBindings.findChildViewById(rootView, id);
      if (ivNotificationWarning == null) {
        break missingId;
      }

      id = R.id.iv_voice_close;
      ImageView ivVoiceClose = ViewBindings.findChildViewById(rootView, id);
      if (ivVoiceClose == null) {
        break missingId;
      }

      id = R.id.iv_voice_warning;
      ImageView ivVoiceWarning = ViewBindings.findChildViewById(rootView, id);
      if (ivVoiceWarning == null) {
        break missingId;
      }

      id = R.id.ll_tip_info;
      LinearLayout llTipInfo = ViewBindings.findChildViewById(rootView, id);
      if (llTipInfo == null) {
        break missingId;
      }

      id = R.id.recy;
      RecyclerView recy = ViewBindings.findChildViewById(rootView, id);
      if (recy == null) {
        break missingId;
      }

      id = R.id.rl_network;
      RelativeLayout rlNetwork = ViewBindings.findChildViewById(rootView, id);
      if (rlNetwork == null) {
        break missingId;
      }

      id = R.id.rl_notification;
      RelativeLayout rlNotification = ViewBindings.findChildViewById(rootView, id);
      if (rlNotification == null) {
        break missingId;
      }

      id = R.id.rl_open;
      RelativeLayout rlOpen = ViewBindings.findChildViewById(rootView, id);
      if (rlOpen == null) {
        break missingId;
      }

      id = R.id.rl_voice;
      RelativeLayout rlVoice = ViewBindings.findChildViewById(rootView, id);
      if (rlVoice == null) {
        break missingId;
      }

      id = R.id.srl_social;
      SmartRefreshLayout srlSocial = ViewBindings.findChildViewById(rootView, id);
      if (srlSocial == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tv_open;
      MediumBoldTextView tvOpen = ViewBindings.findChildViewById(rootView, id);
      if (tvOpen == null) {
        break missingId;
      }

      id = R.id.tv_t1;
      TextView tvT1 = ViewBindings.findChildViewById(rootView, id);
      if (tvT1 == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded; the cast requires the layout root to be a
      // RelativeLayout.
      return new FragmentSocialBinding((RelativeLayout) rootView, imageNetClose, ivIcWarning,
          ivNotificationClose, ivNotificationWarning, ivVoiceClose, ivVoiceWarning, llTipInfo,
          recy, rlNetwork, rlNotification, rlOpen, rlVoice, srlSocial, tvEmpty, tvOpen, tvT1);
    }
    // Example: if only iv_voice_close is absent, the first four lookups succeed and the fifth
    // breaks out with id still holding R.id.iv_voice_close, which getResourceName turns into a
    // name of the form package:id/iv_voice_close.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
