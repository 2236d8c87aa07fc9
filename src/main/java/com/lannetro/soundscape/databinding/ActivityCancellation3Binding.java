/*
 * Wraps the activity_cancellation3 layout by inflating it or accepting its root view, looking up
 * eleven child views by id, and keeping them as final, non-null fields alongside the
 * ConstraintLayout root. Callers either use inflate, which inflates the layout and then delegates
 * to bind, or call bind on a view they inflated themselves. Both paths end in the private
 * constructor, so every instance has all eleven views present. A layout lacking any of these ids
 * makes bind throw a NullPointerException instead of returning a partly filled binding.
 */
package com.lannetro.soundscape.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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
import com.lannetro.soundscape.rounds.RoundLinearLayout;

public final class ActivityCancellation3Binding implements ViewBinding {
  /**
   * Top-level view of the layout, handed out by getRoot. bind fills it by casting the passed view
   * to ConstraintLayout, so a layout with a different root type fails with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final ImageButton ivFqbarLeftBtn;

  @NonNull
  public final LinearLayout llCont;

  @NonNull
  public final RoundLinearLayout rlCancel;

  @NonNull
  public final RoundLinearLayout rlGetCode;

  @NonNull
  public final RoundLinearLayout rlStart;

  @NonNull
  public final ConstraintLayout titleBarConcly;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final SemiboldTextView tvFqbarTitle;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView txtTitle;

  private ActivityCancellation3Binding(@NonNull ConstraintLayout rootView, @NonNull EditText etCode,
      @NonNull ImageButton ivFqbarLeftBtn, @NonNull LinearLayout llCont,
      @NonNull RoundLinearLayout rlCancel, @NonNull RoundLinearLayout rlGetCode,
      @NonNull RoundLinearLayout rlStart, @NonNull ConstraintLayout titleBarConcly,
      @NonNull TextView tvCode, @NonNull SemiboldTextView tvFqbarTitle, @NonNull TextView tvPhone,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.etCode = etCode;
    this.ivFqbarLeftBtn = ivFqbarLeftBtn;
    this.llCont = llCont;
    this.rlCancel = rlCancel;
    this.rlGetCode = rlGetCode;
    this.rlStart = rlStart;
    this.titleBarConcly = titleBarConcly;
    this.tvCode = tvCode;
    this.tvFqbarTitle = tvFqbarTitle;
    this.tvPhone = tvPhone;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the new root gets no layout parameters from a container and is
   * not attached anywhere; the caller decides where it goes.
   */
  @NonNull
  public static ActivityCancellation3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCancellation3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater's return value the layout's own root rather than parent,
    // which bind needs; parent is still used for layout parameters, and attaching is done by hand
    // below.
    View root = inflater.inflate(R.layout.activity_cancellation3, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also usable on a view inflated elsewhere, as long as it holds this layout; rootView must not
   * be null.
   */
  @NonNull
  public static ActivityCancellation3Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the id before the lookup, so after a break id still names the view that was
    // not found; later ids are never checked, so only the first missing one is reported.
    missingId: {
      id = R.id.et_code;
      EditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.iv_fqbar_left_btn;
      ImageButton ivFqbarLeftBtn = ViewBindings.findChildViewById(rootView, id);
      if (ivFqbarLeftBtn == null) {
        break missingId;
      }

      id = R.id.ll_cont;
      LinearLayout llCont = ViewBindings.findChildViewById(rootView, id);
      if (llCont == null) {
        break missingId;
      }

      id = R.id.rl_cancel;
      RoundLinearLayout rlCancel = ViewBindings.findChildViewById(rootView, id);
      if (rlCancel == null) {
        break missingId;
      }

      id = R.id.rl_get_code;
      RoundLinearLayout rlGetCode = ViewBindings.findChildViewById(rootView, id);
      if (rlGetCode == null) {
        break missingId;
      }

      id = R.id.rl_start;
      RoundLinearLayout rlStart = ViewBindings.findChildViewById(rootView, id);
      if (rlStart == null) {
        break missingId;
      }

      id = R.id.title_bar_concly;
      ConstraintLayout titleBarConcly = ViewBindings.findChildViewById(rootView, id);
      if (titleBarConcly == null) {
        break missingId;
      }

      id = R.id.tv_code;
      TextView tvCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tv_fqbar_title;
      SemiboldTextView tvFqbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFqbarTitle == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded.
      return new ActivityCancellation3Binding((ConstraintLayout) rootView, etCode, ivFqbarLeftBtn,
          llCont, rlCancel, rlGetCode, rlStart, titleBarConcly, tvCode, tvFqbarTitle, tvPhone,
          txtTitle);
    }
    // A missing view is reported as a NullPointerException with the full resource name, e.g.
    // "Missing required view with ID: com.lannetro.soundscape:id/et_code".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
