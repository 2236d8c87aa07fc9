/*
 * Binds the activity_general_setting layout, a LinearLayout root, to twelve child views. They are
 * two Switch widgets, three image buttons, four TextViews, a SemiboldTextView, a ConstraintLayout
 * and a plain View. Callers get it through inflate, which builds the tree and forwards to bind, or
 * through bind on an existing tree. bind resolves each id in field order and throws with the
 * resource name of the first one missing. A holder therefore either has every reference or is
 * never created.
 */
package com.lannetro.soundscape.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannetro.soundscape.R;
import com.lannetro.soundscape.app.widget.SemiboldTextView;

public final class ActivityGeneralSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton ibTips;

  /**
   * The widget under this id must be assignable to android.widget.Switch; otherwise binding throws
   * ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final Switch integralPrivateMessageReminder;

  @NonNull
  public final ImageButton ivFqbarLeftBtn;

  @NonNull
  public final ImageButton ivFqbarRightBtn;

  /**
   * Typed as TextView despite the iv prefix; the declared type, not the name, decides what the
   * layout must hold.
   */
  @NonNull
  public final TextView ivFqbarRightText;

  @NonNull
  public final Switch personalizedRecommendation;

  @NonNull
  public final ConstraintLayout titleBarConcly;

  @NonNull
  public final TextView tvCustomerService;

  @NonNull
  public final TextView tvFqbarDeployDnayic;

  @NonNull
  public final SemiboldTextView tvFqbarTitle;

  @NonNull
  public final TextView tvIntegralPrivateMessage;

  /**
   * A bare View under the id view, so any widget type in the layout satisfies it.
   */
  @NonNull
  public final View view;

  /**
   * Private; bind is the only caller and null-checks all twelve children before passing them in.
   */
  private ActivityGeneralSettingBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton ibTips, @NonNull Switch integralPrivateMessageReminder,
      @NonNull ImageButton ivFqbarLeftBtn, @NonNull ImageButton ivFqbarRightBtn,
      @NonNull TextView ivFqbarRightText, @NonNull Switch personalizedRecommendation,
      @NonNull ConstraintLayout titleBarConcly, @NonNull TextView tvCustomerService,
      @NonNull TextView tvFqbarDeployDnayic, @NonNull SemiboldTextView tvFqbarTitle,
      @NonNull TextView tvIntegralPrivateMessage, @NonNull View view) {
    this.rootView = rootView;
    this.ibTips = ibTips;
    this.integralPrivateMessageReminder = integralPrivateMessageReminder;
    this.ivFqbarLeftBtn = ivFqbarLeftBtn;
    this.ivFqbarRightBtn = ivFqbarRightBtn;
    this.ivFqbarRightText = ivFqbarRightText;
    this.personalizedRecommendation = personalizedRecommendation;
    this.titleBarConcly = titleBarConcly;
    this.tvCustomerService = tvCustomerService;
    this.tvFqbarDeployDnayic = tvFqbarDeployDnayic;
    this.tvFqbarTitle = tvFqbarTitle;
    this.tvIntegralPrivateMessage = tvIntegralPrivateMessage;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGeneralSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGeneralSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. When attachToParent is true the view is added
    // by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_general_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGeneralSettingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Checks follow field order, and each one records its id first. If both
    // personalized_recommendation and tv_customer_service were missing, the error would name
    // personalized_recommendation because it is checked earlier.
    missingId: {
      id = R.id.ib_tips;
      ImageButton ibTips = ViewBindings.findChildViewById(rootView, id);
      if (ibTips == null) {
        break missingId;
      }

      id = R.id.integral_private_message_reminder;
      Switch integralPrivateMessageReminder = ViewBindings.findChildViewById(rootView, id);
      if (integralPrivateMessageReminder == null) {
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

      id = R.id.personalized_recommendation;
      Switch personalizedRecommendation = ViewBindings.findChildViewById(rootView, id);
      if (personalizedRecommendation == null) {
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

      id = R.id.tv_integral_private_message;
      TextView tvIntegralPrivateMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvIntegralPrivateMessage == null) {
        break missingId;
      }

      // The last lookup. Passing it means all twelve children were found.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The root cast requires bind to receive this layout's LinearLayout root; any other root
      // type raises ClassCastException.
      return new ActivityGeneralSettingBinding((LinearLayout) rootView, ibTips,
          integralPrivateMessageReminder, ivFqbarLeftBtn, ivFqbarRightBtn, ivFqbarRightText,
          personalizedRecommendation, titleBarConcly, tvCustomerService, tvFqbarDeployDnayic,
          tvFqbarTitle, tvIntegralPrivateMessage, view);
    }
    // Only reached through a break. getResourceName gives the message the id's package:type/name
    // form rather than its raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
