/*
 * Holds typed references to the views of the common_title_bar layout, so callers can reach them
 * without their own findViewById calls. Both inflate overloads build the view tree and pass its
 * root to bind. bind resolves each child by resource id in field order and only then calls the
 * private constructor. An instance is therefore never built with a null view: the first id that
 * fails to resolve ends bind with a NullPointerException naming it. Nine public references are
 * kept, and one of them is the root itself.
 */
package com.lannetro.soundscape.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannetro.soundscape.R;

public final class CommonTitleBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton ibTips;

  @NonNull
  public final ImageButton ivFqbarLeftBtn;

  @NonNull
  public final ImageButton ivFqbarRightBtn;

  @NonNull
  public final TextView ivFqbarRightText;

  /**
   * This is the same object as rootView, because bind fills it by casting the root rather than by
   * a child lookup.
   */
  @NonNull
  public final ConstraintLayout titleBarConcly;

  @NonNull
  public final TextView tvCustomerService;

  @NonNull
  public final TextView tvFqbarDeployDnayic;

  @NonNull
  public final TextView tvFqbarTitle;

  @NonNull
  public final View view;

  private CommonTitleBarBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton ibTips,
      @NonNull ImageButton ivFqbarLeftBtn, @NonNull ImageButton ivFqbarRightBtn,
      @NonNull TextView ivFqbarRightText, @NonNull ConstraintLayout titleBarConcly,
      @NonNull TextView tvCustomerService, @NonNull TextView tvFqbarDeployDnayic,
      @NonNull TextView tvFqbarTitle, @NonNull View view) {
    this.rootView = rootView;
    this.ibTips = ibTips;
    this.ivFqbarLeftBtn = ivFqbarLeftBtn;
    this.ivFqbarRightBtn = ivFqbarRightBtn;
    this.ivFqbarRightText = ivFqbarRightText;
    this.titleBarConcly = titleBarConcly;
    this.tvCustomerService = tvCustomerService;
    this.tvFqbarDeployDnayic = tvFqbarDeployDnayic;
    this.tvFqbarTitle = tvFqbarTitle;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given and nothing is attached, so the caller must add getRoot to a hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here the parent only shapes the root's layout params. Attaching is left to the explicit
    // addView below, so attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.common_title_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonTitleBarBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the view that was missing.
    int id;
    // A null lookup breaks out of this block and skips the constructor. If tv_customer_service and
    // tv_fqbar_title were both absent, id would still hold tv_customer_service when the message is
    // built.
    missingId: {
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

      // Throws ClassCastException if the root is not a ConstraintLayout; this line runs only after
      // the four lookups above succeed.
      ConstraintLayout titleBarConcly = (ConstraintLayout) rootView;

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
      TextView tvFqbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFqbarTitle == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      return new CommonTitleBarBinding((ConstraintLayout) rootView, ibTips, ivFqbarLeftBtn,
          ivFqbarRightBtn, ivFqbarRightText, titleBarConcly, tvCustomerService,
          tvFqbarDeployDnayic, tvFqbarTitle, view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces here as an exception carrying its resource name, never as a null
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
