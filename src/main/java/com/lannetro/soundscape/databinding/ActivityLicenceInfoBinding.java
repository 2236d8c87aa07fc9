/*
 * Binds activity_licence_info to fourteen typed fields, most of them text views plus three image
 * buttons and a title bar container. inflate loads the layout and passes the root to bind. bind
 * looks up each id in a fixed order and constructs the binding only when every lookup succeeds.
 * The first id with no matching view stops the lookups, and bind throws with that id's resource
 * name, so no binding ever holds a null field.
 */
package com.lannetro.soundscape.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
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

public final class ActivityLicenceInfoBinding implements ViewBinding {
  /**
   * Typed as LinearLayout because bind casts the inflated root to it. A layout with a different
   * root class fails there.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton ibTips;

  @NonNull
  public final ImageButton ivFqbarLeftBtn;

  @NonNull
  public final ImageButton ivFqbarRightBtn;

  /**
   * Typed TextView, unlike the ImageButton fields beside it. bind fetches it as a TextView, so the
   * view with this id must be a TextView or a subclass, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final TextView ivFqbarRightText;

  @NonNull
  public final ConstraintLayout titleBarConcly;

  @NonNull
  public final TextView tvCustomerService;

  @NonNull
  public final TextView tvFqbarDeployDnayic;

  @NonNull
  public final SemiboldTextView tvFqbarTitle;

  @NonNull
  public final MediumBoldTextView tvUserApp;

  @NonNull
  public final MediumBoldTextView tvUserBeian;

  @NonNull
  public final MediumBoldTextView tvUserDianxin;

  @NonNull
  public final MediumBoldTextView tvUserLicence;

  @NonNull
  public final MediumBoldTextView tvUserNet;

  @NonNull
  public final MediumBoldTextView tvUserQiyin;

  /**
   * Private, so bind is the only place instances are made, after it has checked each argument for
   * null.
   */
  private ActivityLicenceInfoBinding(@NonNull LinearLayout rootView, @NonNull ImageButton ibTips,
      @NonNull ImageButton ivFqbarLeftBtn, @NonNull ImageButton ivFqbarRightBtn,
      @NonNull TextView ivFqbarRightText, @NonNull ConstraintLayout titleBarConcly,
      @NonNull TextView tvCustomerService, @NonNull TextView tvFqbarDeployDnayic,
      @NonNull SemiboldTextView tvFqbarTitle, @NonNull MediumBoldTextView tvUserApp,
      @NonNull MediumBoldTextView tvUserBeian, @NonNull MediumBoldTextView tvUserDianxin,
      @NonNull MediumBoldTextView tvUserLicence, @NonNull MediumBoldTextView tvUserNet,
      @NonNull MediumBoldTextView tvUserQiyin) {
    this.rootView = rootView;
    this.ibTips = ibTips;
    this.ivFqbarLeftBtn = ivFqbarLeftBtn;
    this.ivFqbarRightBtn = ivFqbarRightBtn;
    this.ivFqbarRightText = ivFqbarRightText;
    this.titleBarConcly = titleBarConcly;
    this.tvCustomerService = tvCustomerService;
    this.tvFqbarDeployDnayic = tvFqbarDeployDnayic;
    this.tvFqbarTitle = tvFqbarTitle;
    this.tvUserApp = tvUserApp;
    this.tvUserBeian = tvUserBeian;
    this.tvUserDianxin = tvUserDianxin;
    this.tvUserLicence = tvUserLicence;
    this.tvUserNet = tvUserNet;
    this.tvUserQiyin = tvUserQiyin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false). The root is left detached and without container layout
   * params, so the caller attaches getRoot() itself.
   */
  @NonNull
  public static ActivityLicenceInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLicenceInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached even when attaching, so parent only provides layout params. The addView
    // below does the attaching and needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_licence_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLicenceInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // A null lookup breaks out of this block with id set to the id just tried. The constructor
    // call at the end runs only if no break happened.
    missingId: {
      id = R.id.ib_tips;
      // findChildViewById searches below rootView. Its generic return type is cast at this
      // assignment, so a view of the wrong class throws here instead of returning null.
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

      id = R.id.tv_user_app;
      MediumBoldTextView tvUserApp = ViewBindings.findChildViewById(rootView, id);
      if (tvUserApp == null) {
        break missingId;
      }

      id = R.id.tv_user_beian;
      MediumBoldTextView tvUserBeian = ViewBindings.findChildViewById(rootView, id);
      if (tvUserBeian == null) {
        break missingId;
      }

      id = R.id.tv_user_dianxin;
      MediumBoldTextView tvUserDianxin = ViewBindings.findChildViewById(rootView, id);
      if (tvUserDianxin == null) {
        break missingId;
      }

      id = R.id.tv_user_licence;
      MediumBoldTextView tvUserLicence = ViewBindings.findChildViewById(rootView, id);
      if (tvUserLicence == null) {
        break missingId;
      }

      id = R.id.tv_user_net;
      MediumBoldTextView tvUserNet = ViewBindings.findChildViewById(rootView, id);
      if (tvUserNet == null) {
        break missingId;
      }

      id = R.id.tv_user_qiyin;
      MediumBoldTextView tvUserQiyin = ViewBindings.findChildViewById(rootView, id);
      if (tvUserQiyin == null) {
        break missingId;
      }

      // All fourteen lookups have returned non-null views by this point, matching the
      // constructor's @NonNull parameters.
      return new ActivityLicenceInfoBinding((LinearLayout) rootView, ibTips, ivFqbarLeftBtn,
          ivFqbarRightBtn, ivFqbarRightText, titleBarConcly, tvCustomerService,
          tvFqbarDeployDnayic, tvFqbarTitle, tvUserApp, tvUserBeian, tvUserDianxin, tvUserLicence,
          tvUserNet, tvUserQiyin);
    }
    // Example: if iv_fqbar_right_text is absent, the first three lookups succeed, id stays
    // R.id.iv_fqbar_right_text, and the message ends in id/iv_fqbar_right_text. The ten ids after
    // it are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
