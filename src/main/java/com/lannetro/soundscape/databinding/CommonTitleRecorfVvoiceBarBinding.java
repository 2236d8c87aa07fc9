/*
 * Binds the common_title_recorf_vvoice_bar layout into eight final view references, one of which
 * is the root. Callers inflate through either overload, which hands the root to bind. bind
 * resolves the children in field order and builds the instance only if none is missing. Otherwise
 * it throws a NullPointerException naming the first id that could not be found.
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

public final class CommonTitleRecorfVvoiceBarBinding implements ViewBinding {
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
   * Refers to the root itself, taken by a cast in bind, so it always equals getRoot.
   */
  @NonNull
  public final ConstraintLayout titleBarConcly;

  @NonNull
  public final TextView tvCustomerService;

  @NonNull
  public final TextView tvFqbarDeployDnayic;

  @NonNull
  public final TextView tvFqbarTitle;

  private CommonTitleRecorfVvoiceBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton ibTips, @NonNull ImageButton ivFqbarLeftBtn,
      @NonNull ImageButton ivFqbarRightBtn, @NonNull TextView ivFqbarRightText,
      @NonNull ConstraintLayout titleBarConcly, @NonNull TextView tvCustomerService,
      @NonNull TextView tvFqbarDeployDnayic, @NonNull TextView tvFqbarTitle) {
    this.rootView = rootView;
    this.ibTips = ibTips;
    this.ivFqbarLeftBtn = ivFqbarLeftBtn;
    this.ivFqbarRightBtn = ivFqbarRightBtn;
    this.ivFqbarRightText = ivFqbarRightText;
    this.titleBarConcly = titleBarConcly;
    this.tvCustomerService = tvCustomerService;
    this.tvFqbarDeployDnayic = tvFqbarDeployDnayic;
    this.tvFqbarTitle = tvFqbarTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonTitleRecorfVvoiceBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and attaches nothing; adding the root to a hierarchy is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonTitleRecorfVvoiceBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only informs the root's layout params. Attaching happens solely
    // through addView below, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.common_title_recorf_vvoice_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonTitleRecorfVvoiceBarBinding bind(@NonNull View rootView) {
    // Records the id being looked up, so the exception below names the view that failed.
    int id;
    // Each null result breaks out past the constructor. With several views absent, only the
    // earliest in field order is reported; for example, iv_fqbar_right_btn would be reported ahead
    // of tv_fqbar_title.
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

      // A root that is not a ConstraintLayout throws ClassCastException here, once the four
      // preceding lookups have succeeded.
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

      return new CommonTitleRecorfVvoiceBarBinding((ConstraintLayout) rootView, ibTips,
          ivFqbarLeftBtn, ivFqbarRightBtn, ivFqbarRightText, titleBarConcly, tvCustomerService,
          tvFqbarDeployDnayic, tvFqbarTitle);
    }
    // Reached only through a break; converts the stored id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
