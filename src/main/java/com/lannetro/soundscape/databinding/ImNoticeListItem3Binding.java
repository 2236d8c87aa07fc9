/*
 * Binds the im_notice_list_item3 layout, whose ConstraintLayout root holds twelve child views
 * looked up by id: a CardView, image views, text views and a LinearLayout. The root is also
 * exposed a second time as noticeItemRoot. inflate, with or without a parent, inflates the layout
 * without letting the inflater attach it, optionally adds it to the parent, and hands the root to
 * bind. bind checks each id in a fixed order. It either returns a binding with every field set or
 * throws a NullPointerException naming the first absent id.
 */
package com.lannetro.soundscape.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannetro.soundscape.R;
import com.lannetro.soundscape.utils.MediumBoldTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ImNoticeListItem3Binding implements ViewBinding {
  /**
   * Root passed to bind; noticeItemRoot refers to the same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cvNoticeMediaShow;

  @NonNull
  public final MediumBoldTextView decorateCheck;

  @NonNull
  public final CircleImageView ivNoticeHeadimg;

  @NonNull
  public final ImageView ivNoticePic;

  @NonNull
  public final ImageView ivNoticeVideoPlayIcon;

  /**
   * Not a separate child: bind sets it to the cast root, so it and getRoot() return the same
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout noticeItemRoot;

  @NonNull
  public final MediumBoldTextView tvCheckout;

  @NonNull
  public final TextView tvNoticeDesc;

  @NonNull
  public final MediumBoldTextView tvNoticeName;

  @NonNull
  public final TextView tvNoticeTime;

  @NonNull
  public final TextView tvNoticeTypeTextDesc;

  @NonNull
  public final LinearLayout voiceContainer;

  @NonNull
  public final MediumBoldTextView voiceTime;

  private ImNoticeListItem3Binding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cvNoticeMediaShow, @NonNull MediumBoldTextView decorateCheck,
      @NonNull CircleImageView ivNoticeHeadimg, @NonNull ImageView ivNoticePic,
      @NonNull ImageView ivNoticeVideoPlayIcon, @NonNull ConstraintLayout noticeItemRoot,
      @NonNull MediumBoldTextView tvCheckout, @NonNull TextView tvNoticeDesc,
      @NonNull MediumBoldTextView tvNoticeName, @NonNull TextView tvNoticeTime,
      @NonNull TextView tvNoticeTypeTextDesc, @NonNull LinearLayout voiceContainer,
      @NonNull MediumBoldTextView voiceTime) {
    this.rootView = rootView;
    this.cvNoticeMediaShow = cvNoticeMediaShow;
    this.decorateCheck = decorateCheck;
    this.ivNoticeHeadimg = ivNoticeHeadimg;
    this.ivNoticePic = ivNoticePic;
    this.ivNoticeVideoPlayIcon = ivNoticeVideoPlayIcon;
    this.noticeItemRoot = noticeItemRoot;
    this.tvCheckout = tvCheckout;
    this.tvNoticeDesc = tvNoticeDesc;
    this.tvNoticeName = tvNoticeName;
    this.tvNoticeTime = tvNoticeTime;
    this.tvNoticeTypeTextDesc = tvNoticeTypeTextDesc;
    this.voiceContainer = voiceContainer;
    this.voiceTime = voiceTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImNoticeListItem3Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater sets no layout params on the root, so its own layout_width and
    // layout_height attributes go unused until something adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImNoticeListItem3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching, while parent still shapes the layout
    // params. When attachToParent is true, parent must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.im_notice_list_item3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImNoticeListItem3Binding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it names the view that was missing.
    int id;
    missingId: {
      id = R.id.cv_notice_media_show;
      CardView cvNoticeMediaShow = ViewBindings.findChildViewById(rootView, id);
      if (cvNoticeMediaShow == null) {
        break missingId;
      }

      id = R.id.decorateCheck;
      MediumBoldTextView decorateCheck = ViewBindings.findChildViewById(rootView, id);
      if (decorateCheck == null) {
        break missingId;
      }

      id = R.id.iv_notice_headimg;
      CircleImageView ivNoticeHeadimg = ViewBindings.findChildViewById(rootView, id);
      if (ivNoticeHeadimg == null) {
        break missingId;
      }

      id = R.id.iv_notice_pic;
      ImageView ivNoticePic = ViewBindings.findChildViewById(rootView, id);
      if (ivNoticePic == null) {
        break missingId;
      }

      id = R.id.iv_notice_video_play_icon;
      ImageView ivNoticeVideoPlayIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivNoticeVideoPlayIcon == null) {
        break missingId;
      }

      // The root itself is used for noticeItemRoot, so no lookup or null check is needed. This
      // cast runs only after the first five lookups, so if cv_notice_media_show is missing the
      // NullPointerException comes before any ClassCastException for a root of the wrong type.
      ConstraintLayout noticeItemRoot = (ConstraintLayout) rootView;

      id = R.id.tv_checkout;
      MediumBoldTextView tvCheckout = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckout == null) {
        break missingId;
      }

      id = R.id.tv_notice_desc;
      TextView tvNoticeDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvNoticeDesc == null) {
        break missingId;
      }

      id = R.id.tv_notice_name;
      MediumBoldTextView tvNoticeName = ViewBindings.findChildViewById(rootView, id);
      if (tvNoticeName == null) {
        break missingId;
      }

      id = R.id.tv_notice_time;
      TextView tvNoticeTime = ViewBindings.findChildViewById(rootView, id);
      if (tvNoticeTime == null) {
        break missingId;
      }

      id = R.id.tv_notice_type_text_desc;
      TextView tvNoticeTypeTextDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvNoticeTypeTextDesc == null) {
        break missingId;
      }

      id = R.id.voiceContainer;
      LinearLayout voiceContainer = ViewBindings.findChildViewById(rootView, id);
      if (voiceContainer == null) {
        break missingId;
      }

      id = R.id.voiceTime;
      MediumBoldTextView voiceTime = ViewBindings.findChildViewById(rootView, id);
      if (voiceTime == null) {
        break missingId;
      }

      // The root is cast a second time for the rootView field; both casts yield the same object.
      return new ImNoticeListItem3Binding((ConstraintLayout) rootView, cvNoticeMediaShow,
          decorateCheck, ivNoticeHeadimg, ivNoticePic, ivNoticeVideoPlayIcon,
          noticeItemRoot, tvCheckout, tvNoticeDesc, tvNoticeName, tvNoticeTime,
          tvNoticeTypeTextDesc, voiceContainer, voiceTime);
    }
    // The message carries the full resource name of the missing view, for example
    // "com.lannetro.soundscape:id/voiceTime".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
