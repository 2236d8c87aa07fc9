/*
 * Gives typed references to a LinearLayout-rooted screen holding a ConstraintLayout, an
 * ImageButton, a RoundLinearLayout, a RoundTextView and four TextViews. Both inflate overloads
 * produce the root and pass it to bind. bind resolves all eight children by ID in declaration
 * order and constructs the binding only when every one is found. Callers read the public final
 * fields directly, and each inflate call yields a fresh view tree with its own binding.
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
import com.lannetro.soundscape.rounds.RoundLinearLayout;
import com.lannetro.soundscape.rounds.RoundTextView;

public final class VvUserActivityLogoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton ivFqbarLeftBtn;

  /**
   * RoundLinearLayout and RoundTextView are project views; bind gets them through the same generic
   * lookup, which takes its type from the assignment, so a mismatched view type in the layout
   * surfaces as a ClassCastException during bind.
   */
  @NonNull
  public final RoundLinearLayout rlStart;

  @NonNull
  public final ConstraintLayout titleBarConcly;

  @NonNull
  public final TextView tvFqbarTitle;

  @NonNull
  public final RoundTextView tvLogout;

  @NonNull
  public final TextView tvTj;

  @NonNull
  public final TextView userId;

  @NonNull
  public final TextView userName;

  private VvUserActivityLogoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton ivFqbarLeftBtn, @NonNull RoundLinearLayout rlStart,
      @NonNull ConstraintLayout titleBarConcly, @NonNull TextView tvFqbarTitle,
      @NonNull RoundTextView tvLogout, @NonNull TextView tvTj, @NonNull TextView userId,
      @NonNull TextView userName) {
    this.rootView = rootView;
    this.ivFqbarLeftBtn = ivFqbarLeftBtn;
    this.rlStart = rlStart;
    this.titleBarConcly = titleBarConcly;
    this.tvFqbarTitle = tvFqbarTitle;
    this.tvLogout = tvLogout;
    this.tvTj = tvTj;
    this.userId = userId;
    this.userName = userName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VvUserActivityLogoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VvUserActivityLogoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the layout itself; parent only provides layout params, and
    // attachToParent decides whether addView runs.
    View root = inflater.inflate(R.layout.vv_user_activity_logout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VvUserActivityLogoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order and stop at the first miss, so when several views are absent
    // only the earliest one in this sequence is reported.
    missingId: {
      id = R.id.iv_fqbar_left_btn;
      ImageButton ivFqbarLeftBtn = ViewBindings.findChildViewById(rootView, id);
      if (ivFqbarLeftBtn == null) {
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

      id = R.id.tv_fqbar_title;
      TextView tvFqbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFqbarTitle == null) {
        break missingId;
      }

      id = R.id.tv_logout;
      RoundTextView tvLogout = ViewBindings.findChildViewById(rootView, id);
      if (tvLogout == null) {
        break missingId;
      }

      id = R.id.tv_tj;
      TextView tvTj = ViewBindings.findChildViewById(rootView, id);
      if (tvTj == null) {
        break missingId;
      }

      id = R.id.user_id;
      TextView userId = ViewBindings.findChildViewById(rootView, id);
      if (userId == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // Only the root needs an explicit cast, since no lookup checked its type; a root that is not
      // a LinearLayout fails here with ClassCastException.
      return new VvUserActivityLogoutBinding((LinearLayout) rootView, ivFqbarLeftBtn, rlStart,
          titleBarConcly, tvFqbarTitle, tvLogout, tvTj, userId, userName);
    }
    // The message carries the full resource name, e.g. "com.lannetro.soundscape:id/user_id".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
