/*
 * Wraps the view tree of the activity_user_setting layout and gives typed, non-null access to each
 * child view that bind looks up by ID. Both inflate overloads inflate that layout and hand the
 * result to bind. bind finds every child in a fixed order and passes them all to the private
 * constructor, which stores them in public final fields. If any lookup fails, no binding is built
 * and bind throws a NullPointerException naming the first missing ID. getRoot returns the root
 * that bind received, cast to ConstraintLayout.
 */
package com.lannetro.soundscape.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannetro.soundscape.R;
import com.lannetro.soundscape.app.widget.SemiboldTextView;
import com.lannetro.soundscape.ui.fragment.message.DisableClickSwitch;
import com.lannetro.soundscape.utils.MediumBoldTextView;

public final class ActivityUserSettingBinding implements ViewBinding {
  /**
   * The view passed to bind, kept as a ConstraintLayout; it is private and reached only through
   * getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Like every public view field below, this is set once in the constructor from a lookup in bind
   * that has already been checked for null, so it is never null on a built binding.
   */
  @NonNull
  public final MediumBoldTextView exitLogin;

  @NonNull
  public final ImageButton ibTips;

  @NonNull
  public final ImageView imJump;

  @NonNull
  public final ImageButton ivFqbarLeftBtn;

  @NonNull
  public final ImageButton ivFqbarRightBtn;

  @NonNull
  public final TextView ivFqbarRightText;

  @NonNull
  public final LinearLayout llAbout;

  @NonNull
  public final LinearLayout llAllowFollowedIntoRoom;

  @NonNull
  public final LinearLayout llBlacklist;

  @NonNull
  public final LinearLayout llCommon;

  @NonNull
  public final LinearLayout llCum;

  @NonNull
  public final LinearLayout llGen;

  @NonNull
  public final LinearLayout llLogout;

  @NonNull
  public final LinearLayout llMsg;

  @NonNull
  public final LinearLayout llOther;

  @NonNull
  public final LinearLayout llPrivacy;

  @NonNull
  public final LinearLayout llPwd;

  @NonNull
  public final LinearLayout llRefuseStranger;

  @NonNull
  public final LinearLayout llRefuseStrangerChat;

  @NonNull
  public final LinearLayout llSm;

  @NonNull
  public final LinearLayout llTeenagers;

  @NonNull
  public final LinearLayout llToll;

  /**
   * The three switches are looked up by ID like the other views; the binding only holds references
   * to them and sets no state or listeners on them.
   */
  @NonNull
  public final DisableClickSwitch switchAllowFollowedIntoRoom;

  @NonNull
  public final DisableClickSwitch switchRefuseStranger;

  @NonNull
  public final DisableClickSwitch switchRefuseStrangerChat;

  /**
   * A ConstraintLayout nested inside the layout, separate from the root ConstraintLayout that
   * getRoot returns.
   */
  @NonNull
  public final ConstraintLayout titleBarConcly;

  @NonNull
  public final TextView tvCustomerService;

  @NonNull
  public final TextView tvFqbarDeployDnayic;

  @NonNull
  public final SemiboldTextView tvFqbarTitle;

  @NonNull
  public final MediumBoldTextView tvLogout;

  @NonNull
  public final MediumBoldTextView tvPwd;

  @NonNull
  public final TextView tvRefuseStranger;

  @NonNull
  public final TextView tvRefuseStrangerChat;

  @NonNull
  public final TextView tvSm;

  @NonNull
  public final TextView tvSwitchAllowFollowedIntoRoom;

  @NonNull
  public final TextView tvVersion;

  /**
   * This field holds the child whose ID is named view, not the root; use getRoot for the root.
   */
  @NonNull
  public final View view;

  @NonNull
  public final View viewLine;

  /**
   * Private, so a binding can only be obtained through inflate or bind. Arguments are matched by
   * position, and many are the same type: swapping two LinearLayout or TextView arguments here or
   * at the call in bind still compiles but wires fields to the wrong views.
   */
  private ActivityUserSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull MediumBoldTextView exitLogin, @NonNull ImageButton ibTips,
      @NonNull ImageView imJump, @NonNull ImageButton ivFqbarLeftBtn,
      @NonNull ImageButton ivFqbarRightBtn, @NonNull TextView ivFqbarRightText,
      @NonNull LinearLayout llAbout, @NonNull LinearLayout llAllowFollowedIntoRoom,
      @NonNull LinearLayout llBlacklist, @NonNull LinearLayout llCommon, @NonNull LinearLayout llCum,
      @NonNull LinearLayout llGen, @NonNull LinearLayout llLogout, @NonNull LinearLayout llMsg,
      @NonNull LinearLayout llOther, @NonNull LinearLayout llPrivacy, @NonNull LinearLayout llPwd,
      @NonNull LinearLayout llRefuseStranger, @NonNull LinearLayout llRefuseStrangerChat,
      @NonNull LinearLayout llSm, @NonNull LinearLayout llTeenagers, @NonNull LinearLayout llToll,
      @NonNull DisableClickSwitch switchAllowFollowedIntoRoom,
      @NonNull DisableClickSwitch switchRefuseStranger,
      @NonNull DisableClickSwitch switchRefuseStrangerChat,
      @NonNull ConstraintLayout titleBarConcly, @NonNull TextView tvCustomerService,
      @NonNull TextView tvFqbarDeployDnayic, @NonNull SemiboldTextView tvFqbarTitle,
      @NonNull MediumBoldTextView tvLogout, @NonNull MediumBoldTextView tvPwd,
      @NonNull TextView tvRefuseStranger, @NonNull TextView tvRefuseStrangerChat,
      @NonNull TextView tvSm, @NonNull TextView tvSwitchAllowFollowedIntoRoom,
      @NonNull TextView tvVersion, @NonNull View view, @NonNull View viewLine) {
    this.rootView = rootView;
    this.exitLogin = exitLogin;
    this.ibTips = ibTips;
    this.imJump = imJump;
    this.ivFqbarLeftBtn = ivFqbarLeftBtn;
    this.ivFqbarRightBtn = ivFqbarRightBtn;
    this.ivFqbarRightText = ivFqbarRightText;
    this.llAbout = llAbout;
    this.llAllowFollowedIntoRoom = llAllowFollowedIntoRoom;
    this.llBlacklist = llBlacklist;
    this.llCommon = llCommon;
    this.llCum = llCum;
    this.llGen = llGen;
    this.llLogout = llLogout;
    this.llMsg = llMsg;
    this.llOther = llOther;
    this.llPrivacy = llPrivacy;
    this.llPwd = llPwd;
    this.llRefuseStranger = llRefuseStranger;
    this.llRefuseStrangerChat = llRefuseStrangerChat;
    this.llSm = llSm;
    this.llTeenagers = llTeenagers;
    this.llToll = llToll;
    this.switchAllowFollowedIntoRoom = switchAllowFollowedIntoRoom;
    this.switchRefuseStranger = switchRefuseStranger;
    this.switchRefuseStrangerChat = switchRefuseStrangerChat;
    this.titleBarConcly = titleBarConcly;
    this.tvCustomerService = tvCustomerService;
    this.tvFqbarDeployDnayic = tvFqbarDeployDnayic;
    this.tvFqbarTitle = tvFqbarTitle;
    this.tvLogout = tvLogout;
    this.tvPwd = tvPwd;
    this.tvRefuseStranger = tvRefuseStranger;
    this.tvRefuseStrangerChat = tvRefuseStrangerChat;
    this.tvSm = tvSm;
    this.tvSwitchAllowFollowedIntoRoom = tvSwitchAllowFollowedIntoRoom;
    this.tvVersion = tvVersion;
    this.view = view;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same instance on every call, the one that was passed to bind.
    return rootView;
  }

  @NonNull
  public static ActivityUserSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument inflate with no parent, so the root's layout params are
    // not resolved against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. The false
    // flag keeps the inflater from attaching it, and the attach is done by hand below, so bind
    // always receives the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.activity_user_setting, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null; with a null parent this line throws
      // NullPointerException.
      parent.addView(root);
    }
    // Any failure in bind happens after the view may already have been added to the parent above.
    return bind(root);
  }

  /**
   * Works on a view tree from inflate or one inflated elsewhere from the same layout. Returns a
   * fully populated binding or throws; it never returns a partial binding.
   */
  @NonNull
  public static ActivityUserSettingBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so that after a break the code below the block knows
    // which ID was missing.
    int id;
    // Each failed lookup breaks out of this labeled block, which skips the return and falls
    // through to the exception below.
    missingId: {
      // Lookups run in this order, so if several views are absent the exception names the first
      // one in this sequence, here exit_login before ib_tips and so on.
      id = R.id.exit_login;
      // findChildViewById searches the children of rootView and their descendants, not rootView
      // itself, and returns null if rootView is not a ViewGroup. The generic result is cast to the
      // variable's type, so a view with this ID but another class throws ClassCastException rather
      // than taking the null path.
      MediumBoldTextView exitLogin = ViewBindings.findChildViewById(rootView, id);
      if (exitLogin == null) {
        break missingId;
      }

      id = R.id.ib_tips;
      ImageButton ibTips = ViewBindings.findChildViewById(rootView, id);
      if (ibTips == null) {
        break missingId;
      }

      id = R.id.im_jump;
      ImageView imJump = ViewBindings.findChildViewById(rootView, id);
      if (imJump == null) {
        break missingId;
      }

      id = R.id.iv_fqbar_left_btn;
      ImageButton ivFqbarLeftBtn = ViewBindings.findChildViewById(rootView, id);
      if (ivFqbarLeftBtn == null) {
        break missingId;
      }

      id = R.id.iv_fqbar_right_btn;
      ImageButton ivFqbarRightBtn = ViewBindings.findChildViewById(rootView, id);
      if (ivFqbarRightBtn == null) {
        break missingId;
      }

      id = R.id.iv_fqbar_right_text;
      TextView ivFqbarRightText = ViewBindings.findChildViewById(rootView, id);
      if (ivFqbarRightText == null) {
        break missingId;
      }

      id = R.id.ll_about;
      LinearLayout llAbout = ViewBindings.findChildViewById(rootView, id);
      if (llAbout == null) {
        break missingId;
      }

      id = R.id.ll_allowFollowedIntoRoom;
      LinearLayout llAllowFollowedIntoRoom = ViewBindings.findChildViewById(rootView, id);
      if (llAllowFollowedIntoRoom == null) {
        break missingId;
      }

      id = R.id.ll_blacklist;
      LinearLayout llBlacklist = ViewBindings.findChildViewById(rootView, id);
      if (llBlacklist == null) {
        break missingId;
      }

      id = R.id.ll_common;
      LinearLayout llCommon = ViewBindings.findChildViewById(rootView, id);
      if (llCommon == null) {
        break missingId;
      }

      id = R.id.ll_cum;
      LinearLayout llCum = ViewBindings.findChildViewById(rootView, id);
      if (llCum == null) {
        break missingId;
      }

      id = R.id.ll_gen;
      LinearLayout llGen = ViewBindings.findChildViewById(rootView, id);
      if (llGen == null) {
        break missingId;
      }

      id = R.id.ll_logout;
      LinearLayout llLogout = ViewBindings.findChildViewById(rootView, id);
      if (llLogout == null) {
        break missingId;
      }

      id = R.id.ll_msg;
      LinearLayout llMsg = ViewBindings.findChildViewById(rootView, id);
      if (llMsg == null) {
        break missingId;
      }

      id = R.id.ll_other;
      LinearLayout llOther = ViewBindings.findChildViewById(rootView, id);
      if (llOther == null) {
        break missingId;
      }

      id = R.id.ll_privacy;
      LinearLayout llPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (llPrivacy == null) {
        break missingId;
      }

      id = R.id.ll_pwd;
      LinearLayout llPwd = ViewBindings.findChildViewById(rootView, id);
      if (llPwd == null) {
        break missingId;
      }

      id = R.id.ll_refuseStranger;
      LinearLayout llRefuseStranger = ViewBindings.findChildViewById(rootView, id);
      if (llRefuseStranger == null) {
        break missingId;
      }

      id = R.id.ll_refuseStrangerChat;
      LinearLayout llRefuseStrangerChat = ViewBindings.findChildViewById(rootView, id);
      if (llRefuseStrangerChat == null) {
        break missingId;
      }

      id = R.id.ll_sm;
      LinearLayout llSm = ViewBindings.findChildViewById(rootView, id);
      if (llSm == null) {
        break missingId;
      }

      id = R.id.ll_teenagers;
      LinearLayout llTeenagers = ViewBindings.findChildViewById(rootView, id);
      if (llTeenagers == null) {
        break missingId;
      }

      id = R.id.ll_toll;
      LinearLayout llToll = ViewBindings.findChildViewById(rootView, id);
      if (llToll == null) {
        break missingId;
      }

      // A found switch is accepted regardless of its on or off state; only its presence is
      // checked.
      id = R.id.switchAllowFollowedIntoRoom;
      DisableClickSwitch switchAllowFollowedIntoRoom = ViewBindings.findChildViewById(rootView, id);
      if (switchAllowFollowedIntoRoom == null) {
        break missingId;
      }

      id = R.id.switchRefuseStranger;
      DisableClickSwitch switchRefuseStranger = ViewBindings.findChildViewById(rootView, id);
      if (switchRefuseStranger == null) {
        break missingId;
      }

      id = R.id.switchRefuseStrangerChat;
      DisableClickSwitch switchRefuseStrangerChat = ViewBindings.findChildViewById(rootView, id);
      if (switchRefuseStrangerChat == null) {
        break missingId;
      }

      id = R.id.title_bar_concly;
      ConstraintLayout titleBarConcly = ViewBindings.findChildViewById(rootView, id);
      if (titleBarConcly == null) {
        break missingId;
      }

      id = R.id.tv_customer_service;
      TextView tvCustomerService = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerService == null) {
        break missingId;
      }

      id = R.id.tv_fqbar_deploy_dnayic;
      TextView tvFqbarDeployDnayic = ViewBindings.findChildViewById(rootView, id);
      if (tvFqbarDeployDnayic == null) {
        break missingId;
      }

      id = R.id.tv_fqbar_title;
      SemiboldTextView tvFqbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFqbarTitle == null) {
        break missingId;
      }

      id = R.id.tv_logout;
      MediumBoldTextView tvLogout = ViewBindings.findChildViewById(rootView, id);
      if (tvLogout == null) {
        break missingId;
      }

      id = R.id.tv_pwd;
      MediumBoldTextView tvPwd = ViewBindings.findChildViewById(rootView, id);
      if (tvPwd == null) {
        break missingId;
      }

      id = R.id.tv_refuseStranger;
      TextView tvRefuseStranger = ViewBindings.findChildViewById(rootView, id);
      if (tvRefuseStranger == null) {
        break missingId;
      }

      id = R.id.tv_refuseStrangerChat;
      TextView tvRefuseStrangerChat = ViewBindings.findChildViewById(rootView, id);
      if (tvRefuseStrangerChat == null) {
        break missingId;
      }

      id = R.id.tv_sm;
      TextView tvSm = ViewBindings.findChildViewById(rootView, id);
      if (tvSm == null) {
        break missingId;
      }

      id = R.id.tv_switchAllowFollowedIntoRoom;
      TextView tvSwitchAllowFollowedIntoRoom = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitchAllowFollowedIntoRoom == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      // This ID is simply named view; the lookup works like the others.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Reached only when all 38 lookups succeeded. The cast throws ClassCastException if the
      // layout's root is not a ConstraintLayout, so the layout's root element and this cast must
      // stay in step.
      return new ActivityUserSettingBinding((ConstraintLayout) rootView, exitLogin, ibTips, imJump,
          ivFqbarLeftBtn, ivFqbarRightBtn, ivFqbarRightText, llAbout, llAllowFollowedIntoRoom,
          llBlacklist, llCommon, llCum, llGen, llLogout, llMsg, llOther, llPrivacy, llPwd,
          llRefuseStranger, llRefuseStrangerChat, llSm, llTeenagers, llToll,
          switchAllowFollowedIntoRoom, switchRefuseStranger, switchRefuseStrangerChat,
          titleBarConcly, tvCustomerService, tvFqbarDeployDnayic, tvFqbarTitle, tvLogout, tvPwd,
          tvRefuseStranger, tvRefuseStrangerChat, tvSm, tvSwitchAllowFollowedIntoRoom, tvVersion,
          view, viewLine);
    }
    // The numeric ID is turned into its resource name so the message is readable, e.g.
    // "com.lannetro.soundscape:id/ll_about". If the ID has no name, getResourceName throws
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as an exception rather than returned as null, so callers never
    // receive a binding with absent fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
