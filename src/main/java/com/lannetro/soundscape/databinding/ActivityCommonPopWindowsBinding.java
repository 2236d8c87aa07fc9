/*
 * Holds typed references to the views of the activity_common_pop_windows layout, whose root is a
 * LinearLayout, so callers reach thirty-two child views without doing their own id lookups. Both
 * inflate overloads inflate the layout without attaching it, optionally add it to a parent, and
 * then hand the root to bind. bind resolves the thirty-two ids one after another, in the same
 * order as the fields. It constructs the holder only when none is missing, and otherwise reports
 * the first absent id by resource name in a NullPointerException.
 */
package com.lannetro.soundscape.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannetro.soundscape.R;
import com.lannetro.soundscape.utils.MediumBoldTextView;

/**
 * Instances can only come from bind, through inflate or directly, because the constructor is
 * private; all fields are final, so the references stay fixed for the holder's lifetime.
 */
public final class ActivityCommonPopWindowsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnReceive;

  @NonNull
  public final ConstraintLayout ccNew;

  @NonNull
  public final ConstraintLayout ccNewYearDialog;

  @NonNull
  public final ConstraintLayout clDaily;

  @NonNull
  public final Button icNewYearBut;

  @NonNull
  public final ImageView idDaily;

  @NonNull
  public final ImageView imAnnual;

  @NonNull
  public final ImageView imExit;

  @NonNull
  public final ImageView imNewYearAvatarFrame;

  /**
   * Declared as TextView, so the view with id im_new_year_avatar_name must be a TextView or a
   * subclass for bind to succeed.
   */
  @NonNull
  public final TextView imNewYearAvatarName;

  @NonNull
  public final ImageView imNewYearBubble;

  @NonNull
  public final ImageView imageHead;

  @NonNull
  public final ImageView imageHeadQrj;

  @NonNull
  public final LinearLayout llList;

  @NonNull
  public final LinearLayout llTitle;

  /**
   * MediumBoldTextView is the project's own class, so the layout has to declare that class (or a
   * subclass) for medium_qrj; the same holds for medium_time, tv_title and tv_title_qrj.
   */
  @NonNull
  public final MediumBoldTextView mediumQrj;

  @NonNull
  public final MediumBoldTextView mediumTime;

  /**
   * Typed as plain View, so any kind of view carrying the new_year_vv id satisfies the lookup;
   * callers must cast themselves to use anything more specific.
   */
  @NonNull
  public final View newYearVv;

  @NonNull
  public final LinearLayout rewardContainer;

  @NonNull
  public final LinearLayout rewardContainerQrj;

  @NonNull
  public final RelativeLayout rlBack;

  @NonNull
  public final TextView ttNewYearFrameTime;

  @NonNull
  public final TextView tvAvater;

  @NonNull
  public final TextView tvAvaterText;

  @NonNull
  public final TextView tvBubble;

  @NonNull
  public final TextView tvBubbleText;

  @NonNull
  public final TextView tvNewYearBubbleName;

  @NonNull
  public final TextView tvNewYearBubbleTime;

  @NonNull
  public final TextView tvRewardDesc;

  @NonNull
  public final MediumBoldTextView tvTitle;

  @NonNull
  public final MediumBoldTextView tvTitleQrj;

  @NonNull
  public final View vvNewYearBubble;

  /**
   * Stores the references without checking them; the null screening happens in bind before this is
   * reached, so every field is non-null when built that way.
   */
  private ActivityCommonPopWindowsBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnReceive, @NonNull ConstraintLayout ccNew,
      @NonNull ConstraintLayout ccNewYearDialog, @NonNull ConstraintLayout clDaily,
      @NonNull Button icNewYearBut, @NonNull ImageView idDaily, @NonNull ImageView imAnnual,
      @NonNull ImageView imExit, @NonNull ImageView imNewYearAvatarFrame,
      @NonNull TextView imNewYearAvatarName, @NonNull ImageView imNewYearBubble,
      @NonNull ImageView imageHead, @NonNull ImageView imageHeadQrj, @NonNull LinearLayout llList,
      @NonNull LinearLayout llTitle, @NonNull MediumBoldTextView mediumQrj,
      @NonNull MediumBoldTextView mediumTime, @NonNull View newYearVv,
      @NonNull LinearLayout rewardContainer, @NonNull LinearLayout rewardContainerQrj,
      @NonNull RelativeLayout rlBack, @NonNull TextView ttNewYearFrameTime,
      @NonNull TextView tvAvater, @NonNull TextView tvAvaterText, @NonNull TextView tvBubble,
      @NonNull TextView tvBubbleText, @NonNull TextView tvNewYearBubbleName,
      @NonNull TextView tvNewYearBubbleTime, @NonNull TextView tvRewardDesc,
      @NonNull MediumBoldTextView tvTitle, @NonNull MediumBoldTextView tvTitleQrj,
      @NonNull View vvNewYearBubble) {
    this.rootView = rootView;
    this.btnReceive = btnReceive;
    this.ccNew = ccNew;
    this.ccNewYearDialog = ccNewYearDialog;
    this.clDaily = clDaily;
    this.icNewYearBut = icNewYearBut;
    this.idDaily = idDaily;
    this.imAnnual = imAnnual;
    this.imExit = imExit;
    this.imNewYearAvatarFrame = imNewYearAvatarFrame;
    this.imNewYearAvatarName = imNewYearAvatarName;
    this.imNewYearBubble = imNewYearBubble;
    this.imageHead = imageHead;
    this.imageHeadQrj = imageHeadQrj;
    this.llList = llList;
    this.llTitle = llTitle;
    this.mediumQrj = mediumQrj;
    this.mediumTime = mediumTime;
    this.newYearVv = newYearVv;
    this.rewardContainer = rewardContainer;
    this.rewardContainerQrj = rewardContainerQrj;
    this.rlBack = rlBack;
    this.ttNewYearFrameTime = ttNewYearFrameTime;
    this.tvAvater = tvAvater;
    this.tvAvaterText = tvAvaterText;
    this.tvBubble = tvBubble;
    this.tvBubbleText = tvBubbleText;
    this.tvNewYearBubbleName = tvNewYearBubbleName;
    this.tvNewYearBubbleTime = tvNewYearBubbleTime;
    this.tvRewardDesc = tvRewardDesc;
    this.tvTitle = tvTitle;
    this.tvTitleQrj = tvTitleQrj;
    this.vvNewYearBubble = vvNewYearBubble;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout the holder was bound to, which callers pass to setContentView or
    // add to a hierarchy.
    return rootView;
  }

  @NonNull
  public static ActivityCommonPopWindowsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attaching; the root then has no layout params derived from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommonPopWindowsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for building the root's layout params, with
    // attachment left to the addView call below; a true attachToParent with a null parent fails
    // with NullPointerException there.
    View root = inflater.inflate(R.layout.activity_common_pop_windows, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind is reached whether or not the root was attached, so missing views are detected in both
    // paths.
    return bind(root);
  }

  /**
   * Can also be called on a root inflated elsewhere, as long as its tree holds all thirty-two ids
   * with compatible view classes.
   */
  @NonNull
  public static ActivityCommonPopWindowsBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // The labelled block lets every failed lookup jump to one shared error path instead of
    // repeating the throw thirty-two times.
    missingId: {
      id = R.id.btn_receive;
      // findChildViewById searches beneath rootView and returns null when nothing has the id; its
      // generic return is cast on assignment, so a view with the right id but an incompatible
      // class throws ClassCastException here, not the missing-view error.
      Button btnReceive = ViewBindings.findChildViewById(rootView, id);
      if (btnReceive == null) {
        break missingId;
      }

      id = R.id.cc_new;
      ConstraintLayout ccNew = ViewBindings.findChildViewById(rootView, id);
      if (ccNew == null) {
        break missingId;
      }

      id = R.id.cc_new_year_dialog;
      ConstraintLayout ccNewYearDialog = ViewBindings.findChildViewById(rootView, id);
      if (ccNewYearDialog == null) {
        break missingId;
      }

      id = R.id.cl_daily;
      ConstraintLayout clDaily = ViewBindings.findChildViewById(rootView, id);
      if (clDaily == null) {
        break missingId;
      }

      id = R.id.ic_new_year_but;
      // Typed as Button like btn_receive; the layout's view with id ic_new_year_but must therefore
      // be a Button or subclass.
      Button icNewYearBut = ViewBindings.findChildViewById(rootView, id);
      if (icNewYearBut == null) {
        break missingId;
      }

      id = R.id.id_daily;
      ImageView idDaily = ViewBindings.findChildViewById(rootView, id);
      if (idDaily == null) {
        break missingId;
      }

      id = R.id.im_annual;
      ImageView imAnnual = ViewBindings.findChildViewById(rootView, id);
      if (imAnnual == null) {
        break missingId;
      }

      id = R.id.im_exit;
      ImageView imExit = ViewBindings.findChildViewById(rootView, id);
      if (imExit == null) {
        break missingId;
      }

      id = R.id.im_new_year_avatar_frame;
      ImageView imNewYearAvatarFrame = ViewBindings.findChildViewById(rootView, id);
      if (imNewYearAvatarFrame == null) {
        break missingId;
      }

      id = R.id.im_new_year_avatar_name;
      TextView imNewYearAvatarName = ViewBindings.findChildViewById(rootView, id);
      if (imNewYearAvatarName == null) {
        break missingId;
      }

      id = R.id.im_new_year_bubble;
      ImageView imNewYearBubble = ViewBindings.findChildViewById(rootView, id);
      if (imNewYearBubble == null) {
        break missingId;
      }

      id = R.id.image_head;
      ImageView imageHead = ViewBindings.findChildViewById(rootView, id);
      if (imageHead == null) {
        break missingId;
      }

      id = R.id.image_head_qrj;
      ImageView imageHeadQrj = ViewBindings.findChildViewById(rootView, id);
      if (imageHeadQrj == null) {
        break missingId;
      }

      id = R.id.ll_list;
      LinearLayout llList = ViewBindings.findChildViewById(rootView, id);
      if (llList == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.medium_qrj;
      // The check order is fixed, so if both medium_qrj and a later id such as tv_title are
      // missing, only medium_qrj is named in the exception.
      MediumBoldTextView mediumQrj = ViewBindings.findChildViewById(rootView, id);
      if (mediumQrj == null) {
        break missingId;
      }

      id = R.id.medium_time;
      MediumBoldTextView mediumTime = ViewBindings.findChildViewById(rootView, id);
      if (mediumTime == null) {
        break missingId;
      }

      id = R.id.new_year_vv;
      // Because the target type is View, this lookup fails only on absence, never on class
      // mismatch.
      View newYearVv = ViewBindings.findChildViewById(rootView, id);
      if (newYearVv == null) {
        break missingId;
      }

      id = R.id.reward_container;
      LinearLayout rewardContainer = ViewBindings.findChildViewById(rootView, id);
      if (rewardContainer == null) {
        break missingId;
      }

      id = R.id.reward_container_qrj;
      LinearLayout rewardContainerQrj = ViewBindings.findChildViewById(rootView, id);
      if (rewardContainerQrj == null) {
        break missingId;
      }

      id = R.id.rl_back;
      // rl_back is the only RelativeLayout the holder requires; a layout change to another
      // container type would need this field's type changed too.
      RelativeLayout rlBack = ViewBindings.findChildViewById(rootView, id);
      if (rlBack == null) {
        break missingId;
      }

      id = R.id.tt_new_year_frame_time;
      TextView ttNewYearFrameTime = ViewBindings.findChildViewById(rootView, id);
      if (ttNewYearFrameTime == null) {
        break missingId;
      }

      id = R.id.tv_avater;
      TextView tvAvater = ViewBindings.findChildViewById(rootView, id);
      if (tvAvater == null) {
        break missingId;
      }

      id = R.id.tv_avater_text;
      TextView tvAvaterText = ViewBindings.findChildViewById(rootView, id);
      if (tvAvaterText == null) {
        break missingId;
      }

      id = R.id.tv_bubble;
      TextView tvBubble = ViewBindings.findChildViewById(rootView, id);
      if (tvBubble == null) {
        break missingId;
      }

      id = R.id.tv_bubble_text;
      TextView tvBubbleText = ViewBindings.findChildViewById(rootView, id);
      if (tvBubbleText == null) {
        break missingId;
      }

      id = R.id.tv_new_year_bubble_name;
      TextView tvNewYearBubbleName = ViewBindings.findChildViewById(rootView, id);
      if (tvNewYearBubbleName == null) {
        break missingId;
      }

      id = R.id.tv_new_year_bubble_time;
      TextView tvNewYearBubbleTime = ViewBindings.findChildViewById(rootView, id);
      if (tvNewYearBubbleTime == null) {
        break missingId;
      }

      id = R.id.tv_reward_desc;
      TextView tvRewardDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardDesc == null) {
        break missingId;
      }

      id = R.id.tv_title;
      MediumBoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_qrj;
      MediumBoldTextView tvTitleQrj = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleQrj == null) {
        break missingId;
      }

      id = R.id.vv_new_year_bubble;
      // The last of the thirty-two checks; reaching past it means every required view was found.
      View vvNewYearBubble = ViewBindings.findChildViewById(rootView, id);
      if (vvNewYearBubble == null) {
        break missingId;
      }

      // Casting the root to LinearLayout assumes the layout's top element is one; a different root
      // class throws ClassCastException even after all lookups pass.
      return new ActivityCommonPopWindowsBinding((LinearLayout) rootView, btnReceive, ccNew,
          ccNewYearDialog, clDaily, icNewYearBut, idDaily, imAnnual, imExit, imNewYearAvatarFrame,
          imNewYearAvatarName, imNewYearBubble, imageHead, imageHeadQrj, llList, llTitle,
          mediumQrj, mediumTime, newYearVv, rewardContainer, rewardContainerQrj, rlBack,
          ttNewYearFrameTime, tvAvater, tvAvaterText, tvBubble, tvBubbleText, tvNewYearBubbleName,
          tvNewYearBubbleTime, tvRewardDesc, tvTitle, tvTitleQrj, vvNewYearBubble);
    }
    // Example: with every view present except tv_reward_desc, id still equals R.id.tv_reward_desc
    // here, so the message reads "Missing required view with ID: " followed by that id's full
    // resource name in the package:id/tv_reward_desc form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
