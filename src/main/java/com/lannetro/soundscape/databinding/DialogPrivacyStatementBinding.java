/*
 * Binds the dialog_privacy_statement layout, whose root is a LinearLayout rather than a
 * ConstraintLayout, to seven typed children: two RoundLinearLayout containers, three
 * SemiboldTextView labels and two TextView entries. inflate makes the tree without attaching it,
 * adds it to the parent on request and calls bind. bind looks up the seven ids in order and stops
 * at the first absent one, throwing with that id's resource name; otherwise it builds the binding
 * with every public field set.
 */
package com.lannetro.soundscape.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannetro.soundscape.R;
import com.lannetro.soundscape.app.widget.SemiboldTextView;
import com.lannetro.soundscape.rounds.RoundLinearLayout;

public final class DialogPrivacyStatementBinding implements ViewBinding {
  /**
   * Typed as LinearLayout, so getRoot returns that type and bind's cast requires the layout root
   * to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundLinearLayout rlCancel;

  @NonNull
  public final RoundLinearLayout rlStart;

  @NonNull
  public final SemiboldTextView tvDeny;

  @NonNull
  public final TextView tvPrivacyResume;

  @NonNull
  public final SemiboldTextView tvPrivacyTitle;

  @NonNull
  public final SemiboldTextView tvSure;

  @NonNull
  public final TextView tvYs;

  /**
   * Private: only bind creates instances, after every lookup has succeeded.
   */
  private DialogPrivacyStatementBinding(@NonNull LinearLayout rootView,
      @NonNull RoundLinearLayout rlCancel, @NonNull RoundLinearLayout rlStart,
      @NonNull SemiboldTextView tvDeny, @NonNull TextView tvPrivacyResume,
      @NonNull SemiboldTextView tvPrivacyTitle, @NonNull SemiboldTextView tvSure,
      @NonNull TextView tvYs) {
    this.rootView = rootView;
    this.rlCancel = rlCancel;
    this.rlStart = rlStart;
    this.tvDeny = tvDeny;
    this.tvPrivacyResume = tvPrivacyResume;
    this.tvPrivacyTitle = tvPrivacyTitle;
    this.tvSure = tvSure;
    this.tvYs = tvYs;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPrivacyStatementBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the three-argument form with no parent; attachToParent is false, so the null
    // parent is never touched.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPrivacyStatementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always false here; attachment is left to addView, so the returned view is the inflated
    // layout root, which is what bind needs.
    View root = inflater.inflate(R.layout.dialog_privacy_statement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPrivacyStatementBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so a break leaves it on the missing view; if tv_deny is absent
    // after rl_cancel and rl_start were found, the exception names tv_deny.
    missingId: {
      id = R.id.rl_cancel;
      RoundLinearLayout rlCancel = ViewBindings.findChildViewById(rootView, id);
      if (rlCancel == null) {
        break missingId;
      }

      id = R.id.rl_start;
      RoundLinearLayout rlStart = ViewBindings.findChildViewById(rootView, id);
      if (rlStart == null) {
        break missingId;
      }

      id = R.id.tv_deny;
      SemiboldTextView tvDeny = ViewBindings.findChildViewById(rootView, id);
      if (tvDeny == null) {
        break missingId;
      }

      id = R.id.tv_privacy_resume;
      TextView tvPrivacyResume = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyResume == null) {
        break missingId;
      }

      id = R.id.tv_privacy_title;
      SemiboldTextView tvPrivacyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyTitle == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      SemiboldTextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.tv_ys;
      TextView tvYs = ViewBindings.findChildViewById(rootView, id);
      if (tvYs == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the view passed to bind has a root of another
      // type.
      return new DialogPrivacyStatementBinding((LinearLayout) rootView, rlCancel, rlStart, tvDeny,
          tvPrivacyResume, tvPrivacyTitle, tvSure, tvYs);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
