/*
 * Gives typed access to the views of the my_activity_about_us layout. inflate builds the layout
 * and passes the root to bind, or a caller with an existing root calls bind directly. bind looks
 * up each of the 25 required child views by id in a fixed order and either builds the binding from
 * all of them or throws on the first one it cannot find. The fields are final and set once, so
 * they keep pointing at the views found when bind ran.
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
import com.lannetro.soundscape.utils.MediumBoldTextView;

/**
 * The constructor is private, so bind is the only way to get an instance, and every field is
 * checked as non-null before construction.
 */
public final class MyActivityAboutUsBinding implements ViewBinding {
  /**
   * This is the view bind received, cast to LinearLayout. It is returned by getRoot and is never
   * itself searched for by id.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView accountCancellation;

  @NonNull
  public final ImageButton ibTips;

  @NonNull
  public final ImageButton ivFqbarLeftBtn;

  @NonNull
  public final ImageButton ivFqbarRightBtn;

  /**
   * This is a TextView despite the iv prefix it shares with the two image buttons above, and bind
   * requires that class at iv_fqbar_right_text.
   */
  @NonNull
  public final TextView ivFqbarRightText;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ConstraintLayout titleBarConcly;

  @NonNull
  public final MediumBoldTextView tvAboutUpdate;

  @NonNull
  public final TextView tvAnchorManagement;

  @NonNull
  public final MediumBoldTextView tvAnchorStandard;

  @NonNull
  public final TextView tvCustomerService;

  @NonNull
  public final TextView tvFqbarDeployDnayic;

  @NonNull
  public final SemiboldTextView tvFqbarTitle;

  @NonNull
  public final TextView tvLicense;

  @NonNull
  public final TextView tvUploadImLog;

  @NonNull
  public final TextView tvUploadVoiceLog;

  @NonNull
  public final MediumBoldTextView tvUserAgreement;

  @NonNull
  public final MediumBoldTextView tvUserLicence;

  @NonNull
  public final TextView tvUserManagement;

  @NonNull
  public final MediumBoldTextView tvUserPrivacyStatement;

  @NonNull
  public final MediumBoldTextView tvUserStandard;

  @NonNull
  public final MediumBoldTextView txtVersions;

  /**
   * The three vv_userTextview fields are plain TextViews. Their ids keep the mixed-case spelling
   * used in the layout, and bind must match that spelling.
   */
  @NonNull
  public final TextView vvUserTextview2;

  @NonNull
  public final TextView vvUserTextview3;

  @NonNull
  public final TextView vvUserTextview99;

  /**
   * Assigns its arguments without checking them, relying on bind to have rejected any null.
   */
  private MyActivityAboutUsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView accountCancellation, @NonNull ImageButton ibTips,
      @NonNull ImageButton ivFqbarLeftBtn, @NonNull ImageButton ivFqbarRightBtn,
      @NonNull TextView ivFqbarRightText, @NonNull ImageView ivLogo,
      @NonNull ConstraintLayout titleBarConcly, @NonNull MediumBoldTextView tvAboutUpdate,
      @NonNull TextView tvAnchorManagement, @NonNull MediumBoldTextView tvAnchorStandard,
      @NonNull TextView tvCustomerService, @NonNull TextView tvFqbarDeployDnayic,
      @NonNull SemiboldTextView tvFqbarTitle, @NonNull TextView tvLicense,
      @NonNull TextView tvUploadImLog, @NonNull TextView tvUploadVoiceLog,
      @NonNull MediumBoldTextView tvUserAgreement, @NonNull MediumBoldTextView tvUserLicence,
      @NonNull TextView tvUserManagement, @NonNull MediumBoldTextView tvUserPrivacyStatement,
      @NonNull MediumBoldTextView tvUserStandard, @NonNull MediumBoldTextView txtVersions,
      @NonNull TextView vvUserTextview2, @NonNull TextView vvUserTextview3,
      @NonNull TextView vvUserTextview99) {
    this.rootView = rootView;
    this.accountCancellation = accountCancellation;
    this.ibTips = ibTips;
    this.ivFqbarLeftBtn = ivFqbarLeftBtn;
    this.ivFqbarRightBtn = ivFqbarRightBtn;
    this.ivFqbarRightText = ivFqbarRightText;
    this.ivLogo = ivLogo;
    this.titleBarConcly = titleBarConcly;
    this.tvAboutUpdate = tvAboutUpdate;
    this.tvAnchorManagement = tvAnchorManagement;
    this.tvAnchorStandard = tvAnchorStandard;
    this.tvCustomerService = tvCustomerService;
    this.tvFqbarDeployDnayic = tvFqbarDeployDnayic;
    this.tvFqbarTitle = tvFqbarTitle;
    this.tvLicense = tvLicense;
    this.tvUploadImLog = tvUploadImLog;
    this.tvUploadVoiceLog = tvUploadVoiceLog;
    this.tvUserAgreement = tvUserAgreement;
    this.tvUserLicence = tvUserLicence;
    this.tvUserManagement = tvUserManagement;
    this.tvUserPrivacyStatement = tvUserPrivacyStatement;
    this.tvUserStandard = tvUserStandard;
    this.txtVersions = txtVersions;
    this.vvUserTextview2 = vvUserTextview2;
    this.vvUserTextview3 = vvUserTextview3;
    this.vvUserTextview99 = vvUserTextview99;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, because with true the inflater would return the parent
    // instead of the new root, and bind must receive the root. The parent still supplies layout
    // params.
    View root = inflater.inflate(R.layout.my_activity_about_us, parent, false);
    // parent may be null only when attachToParent is false. Otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ViewGroup. findChildViewById looks only among its children, so an id set on
   * rootView itself does not count.
   */
  @NonNull
  public static MyActivityAboutUsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break leaves this block with id set to the lookup that just failed, which is the value the
    // message below reports. For example, if ib_tips and txt_versions were both missing, only
    // ib_tips would be named, because it is checked first.
    missingId: {
      id = R.id.account_cancellation;
      // The expected class comes from the declared type. A view found at account_cancellation but
      // not a TextView causes a ClassCastException rather than a break.
      TextView accountCancellation = ViewBindings.findChildViewById(rootView, id);
      if (accountCancellation == null) {
        break missingId;
      }

      id = R.id.ib_tips;
      ImageButton ibTips = ViewBindings.findChildViewById(rootView, id);
      if (ibTips == null) {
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

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.title_bar_concly;
      ConstraintLayout titleBarConcly = ViewBindings.findChildViewById(rootView, id);
      if (titleBarConcly == null) {
        break missingId;
      }

      id = R.id.tv_about_update;
      // Here the view must be a MediumBoldTextView or a subclass of it. A plain TextView at
      // tv_about_update makes bind throw.
      MediumBoldTextView tvAboutUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tvAboutUpdate == null) {
        break missingId;
      }

      id = R.id.tv_anchor_management;
      TextView tvAnchorManagement = ViewBindings.findChildViewById(rootView, id);
      if (tvAnchorManagement == null) {
        break missingId;
      }

      id = R.id.tv_anchor_standard;
      MediumBoldTextView tvAnchorStandard = ViewBindings.findChildViewById(rootView, id);
      if (tvAnchorStandard == null) {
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

      id = R.id.tv_license;
      TextView tvLicense = ViewBindings.findChildViewById(rootView, id);
      if (tvLicense == null) {
        break missingId;
      }

      id = R.id.tv_upload_im_log;
      TextView tvUploadImLog = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadImLog == null) {
        break missingId;
      }

      id = R.id.tv_upload_voice_log;
      TextView tvUploadVoiceLog = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadVoiceLog == null) {
        break missingId;
      }

      id = R.id.tv_user_agreement;
      MediumBoldTextView tvUserAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvUserAgreement == null) {
        break missingId;
      }

      id = R.id.tv_user_licence;
      MediumBoldTextView tvUserLicence = ViewBindings.findChildViewById(rootView, id);
      if (tvUserLicence == null) {
        break missingId;
      }

      id = R.id.tv_user_management;
      TextView tvUserManagement = ViewBindings.findChildViewById(rootView, id);
      if (tvUserManagement == null) {
        break missingId;
      }

      id = R.id.tv_user_privacy_statement;
      MediumBoldTextView tvUserPrivacyStatement = ViewBindings.findChildViewById(rootView, id);
      if (tvUserPrivacyStatement == null) {
        break missingId;
      }

      id = R.id.tv_user_standard;
      MediumBoldTextView tvUserStandard = ViewBindings.findChildViewById(rootView, id);
      if (tvUserStandard == null) {
        break missingId;
      }

      id = R.id.txt_versions;
      MediumBoldTextView txtVersions = ViewBindings.findChildViewById(rootView, id);
      if (txtVersions == null) {
        break missingId;
      }

      id = R.id.vv_userTextview2;
      TextView vvUserTextview2 = ViewBindings.findChildViewById(rootView, id);
      if (vvUserTextview2 == null) {
        break missingId;
      }

      id = R.id.vv_userTextview3;
      TextView vvUserTextview3 = ViewBindings.findChildViewById(rootView, id);
      if (vvUserTextview3 == null) {
        break missingId;
      }

      id = R.id.vv_userTextview99;
      TextView vvUserTextview99 = ViewBindings.findChildViewById(rootView, id);
      if (vvUserTextview99 == null) {
        break missingId;
      }

      // Runs only when all 25 lookups succeed. The cast throws ClassCastException if the inflated
      // root is not a LinearLayout.
      return new MyActivityAboutUsBinding((LinearLayout) rootView, accountCancellation, ibTips,
          ivFqbarLeftBtn, ivFqbarRightBtn, ivFqbarRightText, ivLogo, titleBarConcly, tvAboutUpdate,
          tvAnchorManagement, tvAnchorStandard, tvCustomerService, tvFqbarDeployDnayic,
          tvFqbarTitle, tvLicense, tvUploadImLog, tvUploadVoiceLog, tvUserAgreement, tvUserLicence,
          tvUserManagement, tvUserPrivacyStatement, tvUserStandard, txtVersions, vvUserTextview2,
          vvUserTextview3, vvUserTextview99);
    }
    // Resolves the failing numeric id to its resource name so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null ensures a caller never holds a binding with a null
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
