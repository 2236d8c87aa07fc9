/*
 * Binds the publish screen layout to typed view references. inflate builds the view tree from
 * R.layout.activity_publish_dynamic, optionally adds it to a parent, and then hands the root to
 * bind. bind looks up every required child by id in a fixed order and builds the binding only when
 * all of them are found; otherwise it throws, naming the first missing id. The resulting object
 * holds final references, so callers read views straight from its public fields and getRoot
 * without repeated lookups.
 */
package com.lannetro.soundscape.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannetro.soundscape.R;
import com.lannetro.soundscape.app.widget.SemiboldTextView;
import com.lannetro.soundscape.ui.weiget.RecordProgressView;

/**
 * Instances can only be created through bind, because the constructor is private, so every field
 * refers to a view found in the same view tree.
 */
public final class ActivityPublishDynamicBinding implements ViewBinding {
  /**
   * Returned by getRoot. It holds the same RelativeLayout object as the public rootView field,
   * because bind passes the root into both constructor slots.
   */
  @NonNull
  private final RelativeLayout rootView_;

  @NonNull
  public final ImageView cancelRecord;

  @NonNull
  public final EditText etDynamicContent;

  @NonNull
  public final ImageView icRecordClick;

  @NonNull
  public final ImageView imgCloseTd;

  @NonNull
  public final ImageView ivAddress;

  @NonNull
  public final ImageView ivAddressState;

  @NonNull
  public final ImageView ivAddvideo;

  @NonNull
  public final ImageView ivVideo;

  @NonNull
  public final ImageView ivVoicePlay;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llTd;

  @NonNull
  public final LinearLayout llVoice;

  @NonNull
  public final LinearLayout llVoicePlays;

  @NonNull
  public final LinearLayout recordIv;

  @NonNull
  public final RecordProgressView recordView;

  @NonNull
  public final TextView recordingTime;

  @NonNull
  public final TextView recordingTip;

  @NonNull
  public final RelativeLayout rlAddress;

  @NonNull
  public final RelativeLayout rlVideo;

  /**
   * Not filled by a child lookup: bind stores the root view itself here, so it is identical to
   * getRoot().
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final SemiboldTextView rtvPublish;

  @NonNull
  public final RecyclerView rvDynamicMedia;

  @NonNull
  public final TextView sendRecord;

  @NonNull
  public final RelativeLayout title;

  @NonNull
  public final ImageButton tvCancel;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvMoretextNum;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only stores references; it performs no null checks of its own and relies on bind having
   * verified each argument.
   */
  private ActivityPublishDynamicBinding(@NonNull RelativeLayout rootView_,
      @NonNull ImageView cancelRecord, @NonNull EditText etDynamicContent,
      @NonNull ImageView icRecordClick, @NonNull ImageView imgCloseTd, @NonNull ImageView ivAddress,
      @NonNull ImageView ivAddressState, @NonNull ImageView ivAddvideo, @NonNull ImageView ivVideo,
      @NonNull ImageView ivVoicePlay, @NonNull View line, @NonNull LinearLayout llContent,
      @NonNull LinearLayout llTd, @NonNull LinearLayout llVoice, @NonNull LinearLayout llVoicePlays,
      @NonNull LinearLayout recordIv, @NonNull RecordProgressView recordView,
      @NonNull TextView recordingTime, @NonNull TextView recordingTip,
      @NonNull RelativeLayout rlAddress, @NonNull RelativeLayout rlVideo,
      @NonNull RelativeLayout rootView, @NonNull SemiboldTextView rtvPublish,
      @NonNull RecyclerView rvDynamicMedia, @NonNull TextView sendRecord,
      @NonNull RelativeLayout title, @NonNull ImageButton tvCancel, @NonNull TextView tvLocation,
      @NonNull TextView tvMoretextNum, @NonNull TextView tvTitle) {
    this.rootView_ = rootView_;
    this.cancelRecord = cancelRecord;
    this.etDynamicContent = etDynamicContent;
    this.icRecordClick = icRecordClick;
    this.imgCloseTd = imgCloseTd;
    this.ivAddress = ivAddress;
    this.ivAddressState = ivAddressState;
    this.ivAddvideo = ivAddvideo;
    this.ivVideo = ivVideo;
    this.ivVoicePlay = ivVoicePlay;
    this.line = line;
    this.llContent = llContent;
    this.llTd = llTd;
    this.llVoice = llVoice;
    this.llVoicePlays = llVoicePlays;
    this.recordIv = recordIv;
    this.recordView = recordView;
    this.recordingTime = recordingTime;
    this.recordingTip = recordingTip;
    this.rlAddress = rlAddress;
    this.rlVideo = rlVideo;
    this.rootView = rootView;
    this.rtvPublish = rtvPublish;
    this.rvDynamicMedia = rvDynamicMedia;
    this.sendRecord = sendRecord;
    this.title = title;
    this.tvCancel = tvCancel;
    this.tvLocation = tvLocation;
    this.tvMoretextNum = tvMoretextNum;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the layout's own top view, never the parent it may have been added to.
    return rootView_;
  }

  @NonNull
  public static ActivityPublishDynamicBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so LayoutInflater cannot generate layout params for the root from a
    // parent, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPublishDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the root's layout attributes become LayoutParams. attachToRoot
    // is false so that inflate returns the layout's own root rather than the parent, and bind
    // needs that root to find the children.
    View root = inflater.inflate(R.layout.activity_publish_dynamic, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null; otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    // addView has already run at this point, so if a child view is missing, bind throws after the
    // view has been added to the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityPublishDynamicBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Every failed lookup jumps out of this labeled block to the error path below, with id still
    // holding the failing id. The success path leaves only through the return at the block's end.
    missingId: {
      id = R.id.cancelRecord;
      // findChildViewById searches the descendants of rootView and returns null when no view has
      // the id. A found view of another type would fail the implicit cast at this assignment.
      ImageView cancelRecord = ViewBindings.findChildViewById(rootView, id);
      if (cancelRecord == null) {
        break missingId;
      }

      id = R.id.et_dynamic_content;
      EditText etDynamicContent = ViewBindings.findChildViewById(rootView, id);
      if (etDynamicContent == null) {
        break missingId;
      }

      id = R.id.ic_record_click;
      ImageView icRecordClick = ViewBindings.findChildViewById(rootView, id);
      if (icRecordClick == null) {
        break missingId;
      }

      id = R.id.img_close_td;
      ImageView imgCloseTd = ViewBindings.findChildViewById(rootView, id);
      if (imgCloseTd == null) {
        break missingId;
      }

      id = R.id.iv_address;
      ImageView ivAddress = ViewBindings.findChildViewById(rootView, id);
      if (ivAddress == null) {
        break missingId;
      }

      id = R.id.iv_address_state;
      ImageView ivAddressState = ViewBindings.findChildViewById(rootView, id);
      if (ivAddressState == null) {
        break missingId;
      }

      id = R.id.iv_addvideo;
      ImageView ivAddvideo = ViewBindings.findChildViewById(rootView, id);
      if (ivAddvideo == null) {
        break missingId;
      }

      id = R.id.iv_video;
      ImageView ivVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivVideo == null) {
        break missingId;
      }

      id = R.id.iv_voice_play;
      ImageView ivVoicePlay = ViewBindings.findChildViewById(rootView, id);
      if (ivVoicePlay == null) {
        break missingId;
      }

      id = R.id.line;
      // Typed as plain View, so any widget with this id is accepted.
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_td;
      LinearLayout llTd = ViewBindings.findChildViewById(rootView, id);
      if (llTd == null) {
        break missingId;
      }

      id = R.id.ll_voice;
      LinearLayout llVoice = ViewBindings.findChildViewById(rootView, id);
      if (llVoice == null) {
        break missingId;
      }

      id = R.id.ll_voice_plays;
      LinearLayout llVoicePlays = ViewBindings.findChildViewById(rootView, id);
      if (llVoicePlays == null) {
        break missingId;
      }

      id = R.id.recordIv;
      LinearLayout recordIv = ViewBindings.findChildViewById(rootView, id);
      if (recordIv == null) {
        break missingId;
      }

      id = R.id.recordView;
      // The found view must be a RecordProgressView or a subclass of it.
      RecordProgressView recordView = ViewBindings.findChildViewById(rootView, id);
      if (recordView == null) {
        break missingId;
      }

      id = R.id.recordingTime;
      TextView recordingTime = ViewBindings.findChildViewById(rootView, id);
      if (recordingTime == null) {
        break missingId;
      }

      id = R.id.recording_Tip;
      TextView recordingTip = ViewBindings.findChildViewById(rootView, id);
      if (recordingTip == null) {
        break missingId;
      }

      id = R.id.rl_address;
      RelativeLayout rlAddress = ViewBindings.findChildViewById(rootView, id);
      if (rlAddress == null) {
        break missingId;
      }

      id = R.id.rl_video;
      RelativeLayout rlVideo = ViewBindings.findChildViewById(rootView, id);
      if (rlVideo == null) {
        break missingId;
      }

      // The root itself is cast rather than looked up. This throws ClassCastException if the
      // inflated root is not a RelativeLayout, and the same object is later stored as both
      // rootView_ and rootView.
      RelativeLayout rootView_ = (RelativeLayout) rootView;

      id = R.id.rtv_publish;
      SemiboldTextView rtvPublish = ViewBindings.findChildViewById(rootView, id);
      if (rtvPublish == null) {
        break missingId;
      }

      id = R.id.rv_dynamic_media;
      RecyclerView rvDynamicMedia = ViewBindings.findChildViewById(rootView, id);
      if (rvDynamicMedia == null) {
        break missingId;
      }

      id = R.id.sendRecord;
      TextView sendRecord = ViewBindings.findChildViewById(rootView, id);
      if (sendRecord == null) {
        break missingId;
      }

      id = R.id.title;
      RelativeLayout title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      ImageButton tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_moretext_num;
      TextView tvMoretextNum = ViewBindings.findChildViewById(rootView, id);
      if (tvMoretextNum == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast root fills the rootView_ parameter in first position, and the local rootView_
      // fills the public rootView parameter after rlVideo, so both fields point at one view.
      return new ActivityPublishDynamicBinding((RelativeLayout) rootView, cancelRecord,
          etDynamicContent, icRecordClick, imgCloseTd, ivAddress, ivAddressState, ivAddvideo,
          ivVideo, ivVoicePlay, line, llContent, llTd, llVoice, llVoicePlays, recordIv, recordView,
          recordingTime, recordingTip, rlAddress, rlVideo, rootView_, rtvPublish, rvDynamicMedia,
          sendRecord, title, tvCancel, tvLocation, tvMoretextNum, tvTitle);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full
    // "package:type/entry" name, so a missing tv_title yields a message ending in the name
    // registered for R.id.tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so callers catching that type also catch a missing view.
    // Only the first missing id in lookup order is reported, even if several views are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
