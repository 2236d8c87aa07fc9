/*
 * Holds typed references to seven child views of the activity_setting_yong_boy layout, whose root
 * is a LinearLayout. The inflate methods build the tree and hand its root to bind. bind checks
 * each id in a fixed order and builds the binding only when every view is found; otherwise it
 * throws a NullPointerException naming the first missing id.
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

public final class ActivitySettingYongBoyBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to LinearLayout; getRoot returns this same object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout btnYoungBoy;

  @NonNull
  public final ImageButton ivFqbarLeftBtn;

  @NonNull
  public final ConstraintLayout titleBarConcly;

  @NonNull
  public final SemiboldTextView tvFqbarTitle;

  @NonNull
  public final TextView tvPlanStatement;

  @NonNull
  public final MediumBoldTextView tvTitleTop;

  @NonNull
  public final MediumBoldTextView tvYoungBoy;

  /**
   * Only bind calls this constructor, and only after null-checking every view, so all fields are
   * non-null once an instance exists.
   */
  private ActivitySettingYongBoyBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnYoungBoy, @NonNull ImageButton ivFqbarLeftBtn,
      @NonNull ConstraintLayout titleBarConcly, @NonNull SemiboldTextView tvFqbarTitle,
      @NonNull TextView tvPlanStatement, @NonNull MediumBoldTextView tvTitleTop,
      @NonNull MediumBoldTextView tvYoungBoy) {
    this.rootView = rootView;
    this.btnYoungBoy = btnYoungBoy;
    this.ivFqbarLeftBtn = ivFqbarLeftBtn;
    this.titleBarConcly = titleBarConcly;
    this.tvFqbarTitle = tvFqbarTitle;
    this.tvPlanStatement = tvPlanStatement;
    this.tvTitleTop = tvTitleTop;
    this.tvYoungBoy = tvYoungBoy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingYongBoyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout params are not resolved against a container
    // and the result stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingYongBoyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the inflated root itself, which bind needs;
    // attaching happens separately below.
    View root = inflater.inflate(R.layout.activity_setting_yong_boy, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true. The root is attached before bind
      // runs, so a failed lookup still leaves it in parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingYongBoyBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named in the exception.
    int id;
    // For example, if title_bar_concly is missing, the lookups for btn_young_boy and
    // iv_fqbar_left_btn have already succeeded, id holds R.id.title_bar_concly, and the remaining
    // four views are never checked.
    missingId: {
      id = R.id.btn_young_boy;
      LinearLayout btnYoungBoy = ViewBindings.findChildViewById(rootView, id);
      if (btnYoungBoy == null) {
        break missingId;
      }

      id = R.id.iv_fqbar_left_btn;
      ImageButton ivFqbarLeftBtn = ViewBindings.findChildViewById(rootView, id);
      if (ivFqbarLeftBtn == null) {
        break missingId;
      }

      id = R.id.title_bar_concly;
      ConstraintLayout titleBarConcly = ViewBindings.findChildViewById(rootView, id);
      if (titleBarConcly == null) {
        break missingId;
      }

      id = R.id.tv_fqbar_title;
      SemiboldTextView tvFqbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFqbarTitle == null) {
        break missingId;
      }

      id = R.id.tv_plan_statement;
      TextView tvPlanStatement = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanStatement == null) {
        break missingId;
      }

      id = R.id.tv_title_top;
      MediumBoldTextView tvTitleTop = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleTop == null) {
        break missingId;
      }

      id = R.id.tv_young_boy;
      MediumBoldTextView tvYoungBoy = ViewBindings.findChildViewById(rootView, id);
      if (tvYoungBoy == null) {
        break missingId;
      }

      // The root is cast only after all seven lookups succeed, so a root that is not a
      // LinearLayout throws ClassCastException here.
      return new ActivitySettingYongBoyBinding((LinearLayout) rootView, btnYoungBoy, ivFqbarLeftBtn,
          titleBarConcly, tvFqbarTitle, tvPlanStatement, tvTitleTop, tvYoungBoy);
    }
    // id still holds the failed lookup's id, which getResourceName converts to a readable name for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
