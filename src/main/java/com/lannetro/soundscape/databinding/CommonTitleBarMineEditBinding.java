/*
 * Binds the common_title_bar_mine_edit layout into eight final view references, one of which is
 * the root. The inflate overloads produce the tree and delegate to bind. bind looks up every child
 * in field order and constructs the instance only when all of them resolve. The title is held as a
 * SemiboldTextView, so the layout must supply that type under tv_fqbar_title.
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
import com.lannetro.soundscape.app.widget.SemiboldTextView;

public final class CommonTitleBarMineEditBinding implements ViewBinding {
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
   * Filled from the root by a cast, so it is the same object that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout titleBarConcly;

  @NonNull
  public final TextView tvCustomerService;

  @NonNull
  public final TextView tvFqbarDeployDnayic;

  @NonNull
  public final SemiboldTextView tvFqbarTitle;

  private CommonTitleBarMineEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton ibTips, @NonNull ImageButton ivFqbarLeftBtn,
      @NonNull ImageButton ivFqbarRightBtn, @NonNull TextView ivFqbarRightText,
      @NonNull ConstraintLayout titleBarConcly, @NonNull TextView tvCustomerService,
      @NonNull TextView tvFqbarDeployDnayic, @NonNull SemiboldTextView tvFqbarTitle) {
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
  public static CommonTitleBarMineEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to attach to, so the caller places the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonTitleBarMineEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false here so that attaching happens only through addView below. That
    // call needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.common_title_bar_mine_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonTitleBarMineEditBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so after a break it still names the lookup that returned null.
    int id;
    // The first null lookup jumps past the return to the exception. Later ids are never checked,
    // so only one missing view is reported per call.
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

      // Fails with ClassCastException if the root is not a ConstraintLayout. It is reached only
      // after four lookups succeed.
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
      // The generic result is cast on assignment, so a plain TextView under this id throws
      // ClassCastException instead of returning null.
      SemiboldTextView tvFqbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFqbarTitle == null) {
        break missingId;
      }

      return new CommonTitleBarMineEditBinding((ConstraintLayout) rootView, ibTips, ivFqbarLeftBtn,
          ivFqbarRightBtn, ivFqbarRightText, titleBarConcly, tvCustomerService,
          tvFqbarDeployDnayic, tvFqbarTitle);
    }
    // Turns the numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
