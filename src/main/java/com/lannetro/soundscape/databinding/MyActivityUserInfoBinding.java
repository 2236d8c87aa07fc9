/*
 * Builds a typed holder for the user info layout, with thirty-one required descendants: buttons,
 * an avatar, a labels view, row containers, text views, an edit field and an included title bar.
 * inflate reads the XML and passes the root to bind. bind looks each id up in a fixed order and
 * fills local variables one by one; the included title bar is wrapped in its own binding class
 * before the remaining text views are checked. Only when every lookup succeeds does bind call the
 * private constructor; otherwise it breaks out of the labelled block and throws with the name of
 * the id that failed.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.donkingliang.labels.LabelsView;
import com.lannetro.soundscape.R;
import com.lannetro.soundscape.utils.MediumBoldTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class MyActivityUserInfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton ibSign;

  @NonNull
  public final ImageButton ibTag;

  /**
   * CircleImageView comes from the de.hdodenhof circleimageview library, so the layout must
   * declare that exact class under iv_head.
   */
  @NonNull
  public final CircleImageView ivHead;

  @NonNull
  public final ImageView ivVoicePlay;

  @NonNull
  public final ImageButton ivVoiceReset;

  /**
   * LabelsView comes from the donkingliang labels library; bind casts the found view to it.
   */
  @NonNull
  public final LabelsView labelView;

  @NonNull
  public final LinearLayout llAddress;

  @NonNull
  public final LinearLayout llBirthday;

  @NonNull
  public final LinearLayout llEmoState;

  @NonNull
  public final LinearLayout llHead;

  @NonNull
  public final LinearLayout llJob;

  @NonNull
  public final LinearLayout llNickname;

  @NonNull
  public final LinearLayout llSex;

  @NonNull
  public final LinearLayout llSign;

  @NonNull
  public final LinearLayout llTag;

  @NonNull
  public final LinearLayout llVoice;

  @NonNull
  public final LinearLayout llVoiceHide;

  @NonNull
  public final LinearLayout llVoicePlay;

  /**
   * Typed as LinearLayout; bind assigns the view under rv_video_sign to a LinearLayout variable,
   * so the layout must use that class there.
   */
  @NonNull
  public final LinearLayout rvVideoSign;

  /**
   * Holds the binding of the included title bar, not its root view; callers reach the bar's
   * widgets through this object.
   */
  @NonNull
  public final CommonTitleBarMineEditBinding titleBar;

  @NonNull
  public final TextView tvBirthday;

  @NonNull
  public final TextView tvDro;

  @NonNull
  public final TextView tvEmoState;

  @NonNull
  public final TextView tvJob;

  /**
   * A MediumBoldTextView from the app's utils package, unlike the plain TextView fields around it.
   */
  @NonNull
  public final MediumBoldTextView tvLeftTitle;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvSex;

  /**
   * Typed as EditText, so the view under tv_signature must be an EditText or a subclass.
   */
  @NonNull
  public final EditText tvSignature;

  @NonNull
  public final TextView tvVideoState;

  @NonNull
  public final TextView tvVoiceState;

  /**
   * Private and called only from bind after every lookup has returned non-null, so no field of a
   * built instance is ever null.
   */
  private MyActivityUserInfoBinding(@NonNull RelativeLayout rootView, @NonNull ImageButton ibSign,
      @NonNull ImageButton ibTag, @NonNull CircleImageView ivHead, @NonNull ImageView ivVoicePlay,
      @NonNull ImageButton ivVoiceReset, @NonNull LabelsView labelView,
      @NonNull LinearLayout llAddress, @NonNull LinearLayout llBirthday,
      @NonNull LinearLayout llEmoState, @NonNull LinearLayout llHead, @NonNull LinearLayout llJob,
      @NonNull LinearLayout llNickname, @NonNull LinearLayout llSex, @NonNull LinearLayout llSign,
      @NonNull LinearLayout llTag, @NonNull LinearLayout llVoice,
      @NonNull LinearLayout llVoiceHide, @NonNull LinearLayout llVoicePlay,
      @NonNull LinearLayout rvVideoSign, @NonNull CommonTitleBarMineEditBinding titleBar,
      @NonNull TextView tvBirthday, @NonNull TextView tvDro, @NonNull TextView tvEmoState,
      @NonNull TextView tvJob, @NonNull MediumBoldTextView tvLeftTitle,
      @NonNull TextView tvNickname, @NonNull TextView tvPrice, @NonNull TextView tvSex,
      @NonNull EditText tvSignature, @NonNull TextView tvVideoState, @NonNull TextView tvVoiceState) {
    this.rootView = rootView;
    this.ibSign = ibSign;
    this.ibTag = ibTag;
    this.ivHead = ivHead;
    this.ivVoicePlay = ivVoicePlay;
    this.ivVoiceReset = ivVoiceReset;
    this.labelView = labelView;
    this.llAddress = llAddress;
    this.llBirthday = llBirthday;
    this.llEmoState = llEmoState;
    this.llHead = llHead;
    this.llJob = llJob;
    this.llNickname = llNickname;
    this.llSex = llSex;
    this.llSign = llSign;
    this.llTag = llTag;
    this.llVoice = llVoice;
    this.llVoiceHide = llVoiceHide;
    this.llVoicePlay = llVoicePlay;
    this.rvVideoSign = rvVideoSign;
    this.titleBar = titleBar;
    this.tvBirthday = tvBirthday;
    this.tvDro = tvDro;
    this.tvEmoState = tvEmoState;
    this.tvJob = tvJob;
    this.tvLeftTitle = tvLeftTitle;
    this.tvNickname = tvNickname;
    this.tvPrice = tvPrice;
    this.tvSex = tvSex;
    this.tvSignature = tvSignature;
    this.tvVideoState = tvVideoState;
    this.tvVoiceState = tvVoiceState;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false); the returned tree has no parent until the
    // caller adds getRoot() somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the return value equal to the layout root that bind expects;
    // attaching by hand afterwards needs a non-null parent, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.my_activity_user_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyActivityUserInfoBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its id.
    int id;
    // Lookups stop at the first null, so when several views are absent only the earliest in this
    // order appears in the message, e.g. with ib_tag and tv_sex both gone, only ib_tag is
    // reported.
    missingId: {
      id = R.id.ib_sign;
      // Each findChildViewById call searches the views below rootView, not rootView itself, so a
      // top-level element carrying one of these ids would not be found.
      ImageButton ibSign = ViewBindings.findChildViewById(rootView, id);
      if (ibSign == null) {
        break missingId;
      }

      id = R.id.ib_tag;
      ImageButton ibTag = ViewBindings.findChildViewById(rootView, id);
      if (ibTag == null) {
        break missingId;
      }

      id = R.id.iv_head;
      // The generic return is cast by this assignment; a view of any class other than
      // CircleImageView or a subclass throws ClassCastException rather than reaching the
      // missing-id path.
      CircleImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_voice_play;
      ImageView ivVoicePlay = ViewBindings.findChildViewById(rootView, id);
      if (ivVoicePlay == null) {
        break missingId;
      }

      id = R.id.iv_voice_reset;
      ImageButton ivVoiceReset = ViewBindings.findChildViewById(rootView, id);
      if (ivVoiceReset == null) {
        break missingId;
      }

      id = R.id.label_view;
      LabelsView labelView = ViewBindings.findChildViewById(rootView, id);
      if (labelView == null) {
        break missingId;
      }

      id = R.id.ll_address;
      LinearLayout llAddress = ViewBindings.findChildViewById(rootView, id);
      if (llAddress == null) {
        break missingId;
      }

      id = R.id.ll_birthday;
      LinearLayout llBirthday = ViewBindings.findChildViewById(rootView, id);
      if (llBirthday == null) {
        break missingId;
      }

      id = R.id.ll_emo_state;
      LinearLayout llEmoState = ViewBindings.findChildViewById(rootView, id);
      if (llEmoState == null) {
        break missingId;
      }

      id = R.id.ll_head;
      LinearLayout llHead = ViewBindings.findChildViewById(rootView, id);
      if (llHead == null) {
        break missingId;
      }

      id = R.id.ll_job;
      LinearLayout llJob = ViewBindings.findChildViewById(rootView, id);
      if (llJob == null) {
        break missingId;
      }

      id = R.id.ll_nickname;
      LinearLayout llNickname = ViewBindings.findChildViewById(rootView, id);
      if (llNickname == null) {
        break missingId;
      }

      id = R.id.ll_sex;
      LinearLayout llSex = ViewBindings.findChildViewById(rootView, id);
      if (llSex == null) {
        break missingId;
      }

      id = R.id.ll_sign;
      LinearLayout llSign = ViewBindings.findChildViewById(rootView, id);
      if (llSign == null) {
        break missingId;
      }

      id = R.id.ll_tag;
      LinearLayout llTag = ViewBindings.findChildViewById(rootView, id);
      if (llTag == null) {
        break missingId;
      }

      id = R.id.ll_voice;
      LinearLayout llVoice = ViewBindings.findChildViewById(rootView, id);
      if (llVoice == null) {
        break missingId;
      }

      id = R.id.ll_voice_hide;
      LinearLayout llVoiceHide = ViewBindings.findChildViewById(rootView, id);
      if (llVoiceHide == null) {
        break missingId;
      }

      id = R.id.ll_voice_play;
      LinearLayout llVoicePlay = ViewBindings.findChildViewById(rootView, id);
      if (llVoicePlay == null) {
        break missingId;
      }

      id = R.id.rv_video_sign;
      LinearLayout rvVideoSign = ViewBindings.findChildViewById(rootView, id);
      if (rvVideoSign == null) {
        break missingId;
      }

      id = R.id.title_bar;
      // Found as a plain View because the binding for the included layout, not the view, is what
      // the holder keeps.
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // The nested bind runs on the found view right away, so the title bar's own views are bound
      // before tv_birthday is looked up.
      CommonTitleBarMineEditBinding binding_titleBar = CommonTitleBarMineEditBinding.bind(titleBar);

      id = R.id.tv_birthday;
      TextView tvBirthday = ViewBindings.findChildViewById(rootView, id);
      if (tvBirthday == null) {
        break missingId;
      }

      id = R.id.tv_dro;
      TextView tvDro = ViewBindings.findChildViewById(rootView, id);
      if (tvDro == null) {
        break missingId;
      }

      id = R.id.tv_emo_state;
      TextView tvEmoState = ViewBindings.findChildViewById(rootView, id);
      if (tvEmoState == null) {
        break missingId;
      }

      id = R.id.tv_job;
      TextView tvJob = ViewBindings.findChildViewById(rootView, id);
      if (tvJob == null) {
        break missingId;
      }

      id = R.id.tv_left_title;
      // tvLeftTitle must be a MediumBoldTextView from com.lannetro.soundscape.utils.
      MediumBoldTextView tvLeftTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftTitle == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_sex;
      TextView tvSex = ViewBindings.findChildViewById(rootView, id);
      if (tvSex == null) {
        break missingId;
      }

      id = R.id.tv_signature;
      // The variable type makes this an EditText cast, so a TextView placed under tv_signature
      // throws ClassCastException here.
      EditText tvSignature = ViewBindings.findChildViewById(rootView, id);
      if (tvSignature == null) {
        break missingId;
      }

      id = R.id.tv_video_state;
      TextView tvVideoState = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoState == null) {
        break missingId;
      }

      id = R.id.tv_voice_state;
      TextView tvVoiceState = ViewBindings.findChildViewById(rootView, id);
      if (tvVoiceState == null) {
        break missingId;
      }

      // The cast of the root needs the layout's top-level element to be a RelativeLayout; the
      // argument order must match the constructor, and because many parameters share a type, a
      // swap would still compile.
      return new MyActivityUserInfoBinding((RelativeLayout) rootView, ibSign, ibTag, ivHead,
          ivVoicePlay, ivVoiceReset, labelView, llAddress, llBirthday, llEmoState, llHead, llJob,
          llNickname, llSex, llSign, llTag, llVoice, llVoiceHide, llVoicePlay, rvVideoSign,
          binding_titleBar, tvBirthday, tvDro, tvEmoState, tvJob, tvLeftTitle, tvNickname, tvPrice,
          tvSex, tvSignature, tvVideoState, tvVoiceState);
    }
    // The name has the form package:id/entry, for example com.lannetro.soundscape:id/ll_voice_hide
    // when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception text is the fixed prefix followed by the full resource name, e.g. Missing
    // required view with ID: com.lannetro.soundscape:id/tv_job.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
