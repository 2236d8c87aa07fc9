/*
 * Inflates or wraps the m_user_activity_verified layout and holds typed references to 23 of its
 * views, with a ConstraintLayout as the root. Callers either use inflate, which builds the view
 * tree and then delegates to bind, or call bind directly on a tree they already have. bind looks
 * up each required ID in a fixed order and builds the object only when every lookup succeeds. If
 * any lookup fails, it throws with the resource name of the first missing ID, so a caller never
 * receives a partly filled binding.
 */
package com.lannetro.soundscape.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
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
 * Instances are immutable. Every field is final and set once by the private constructor, which
 * only bind calls, after all views have been found.
 */
public final class MUserActivityVerifiedBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. It is the same object that was passed to bind, cast
   * to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public view field is non-null because bind only constructs the binding after every lookup
   * has returned a view. The declared type must match the layout, because findChildViewById's
   * generic result is assigned without a check, and a mismatch fails with a ClassCastException at
   * that assignment in bind.
   */
  @NonNull
  public final EditText etIdnum;

  @NonNull
  public final EditText etName;

  @NonNull
  public final ImageButton ivFqbarLeftBtn;

  @NonNull
  public final ImageView ivVerifiedHint1;

  @NonNull
  public final ImageView ivVerifiedHint2;

  @NonNull
  public final ImageView ivVerifiedHint3;

  @NonNull
  public final ImageView ivVerifiedHint4;

  @NonNull
  public final ImageView ivVerifiedTab1Hint;

  @NonNull
  public final TextView name1;

  @NonNull
  public final TextView password1;

  @NonNull
  public final MediumBoldTextView textSl;

  @NonNull
  public final MediumBoldTextView textTip;

  @NonNull
  public final TextView tvFqbarTitle;

  @NonNull
  public final SemiboldTextView tvIknow;

  @NonNull
  public final TextView tvTab1;

  @NonNull
  public final TextView tvTab2;

  @NonNull
  public final TextView txtDec;

  @NonNull
  public final TextView txtInfoTip;

  @NonNull
  public final MediumBoldTextView txtTip;

  @NonNull
  public final View vBottomHint;

  @NonNull
  public final View vVerifiedBg;

  @NonNull
  public final View viewLine;

  @NonNull
  public final TextView ys;

  /**
   * Private so that the null checks in bind are the only way to obtain an instance. Arguments are
   * stored as given, in the same order bind passes them.
   */
  private MUserActivityVerifiedBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etIdnum, @NonNull EditText etName, @NonNull ImageButton ivFqbarLeftBtn,
      @NonNull ImageView ivVerifiedHint1, @NonNull ImageView ivVerifiedHint2,
      @NonNull ImageView ivVerifiedHint3, @NonNull ImageView ivVerifiedHint4,
      @NonNull ImageView ivVerifiedTab1Hint, @NonNull TextView name1, @NonNull TextView password1,
      @NonNull MediumBoldTextView textSl, @NonNull MediumBoldTextView textTip,
      @NonNull TextView tvFqbarTitle, @NonNull SemiboldTextView tvIknow, @NonNull TextView tvTab1,
      @NonNull TextView tvTab2, @NonNull TextView txtDec, @NonNull TextView txtInfoTip,
      @NonNull MediumBoldTextView txtTip, @NonNull View vBottomHint, @NonNull View vVerifiedBg,
      @NonNull View viewLine, @NonNull TextView ys) {
    this.rootView = rootView;
    this.etIdnum = etIdnum;
    this.etName = etName;
    this.ivFqbarLeftBtn = ivFqbarLeftBtn;
    this.ivVerifiedHint1 = ivVerifiedHint1;
    this.ivVerifiedHint2 = ivVerifiedHint2;
    this.ivVerifiedHint3 = ivVerifiedHint3;
    this.ivVerifiedHint4 = ivVerifiedHint4;
    this.ivVerifiedTab1Hint = ivVerifiedTab1Hint;
    this.name1 = name1;
    this.password1 = password1;
    this.textSl = textSl;
    this.textTip = textTip;
    this.tvFqbarTitle = tvFqbarTitle;
    this.tvIknow = tvIknow;
    this.tvTab1 = tvTab1;
    this.tvTab2 = tvTab2;
    this.txtDec = txtDec;
    this.txtInfoTip = txtInfoTip;
    this.txtTip = txtTip;
    this.vBottomHint = vBottomHint;
    this.vVerifiedBg = vVerifiedBg;
    this.viewLine = viewLine;
    this.ys = ys;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflate(inflater, null, false). With no parent, the inflated root gets no layout
   * params from a container and is left unattached.
   */
  @NonNull
  public static MUserActivityVerifiedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MUserActivityVerifiedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, even when attaching. The parent is used only to
    // generate layout params, and attaching is done explicitly on the next lines so bind always
    // receives the layout's own root.
    View root = inflater.inflate(R.layout.m_user_activity_verified, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MUserActivityVerifiedBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the ID whose lookup
    // failed.
    int id;
    // Any failed lookup breaks out of this block to the error path below. Success returns from
    // inside it, so the code after the block runs only on failure.
    missingId: {
      // The ID is assigned before each lookup so the error message can name it. For example, if
      // et_idnum and et_name are found but iv_fqbar_left_btn is not, id equals
      // R.id.iv_fqbar_left_btn at the break, and no later IDs are checked.
      id = R.id.et_idnum;
      EditText etIdnum = ViewBindings.findChildViewById(rootView, id);
      if (etIdnum == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.iv_fqbar_left_btn;
      ImageButton ivFqbarLeftBtn = ViewBindings.findChildViewById(rootView, id);
      if (ivFqbarLeftBtn == null) {
        break missingId;
      }

      id = R.id.iv_verified_hint1;
      ImageView ivVerifiedHint1 = ViewBindings.findChildViewById(rootView, id);
      if (ivVerifiedHint1 == null) {
        break missingId;
      }

      id = R.id.iv_verified_hint2;
      ImageView ivVerifiedHint2 = ViewBindings.findChildViewById(rootView, id);
      if (ivVerifiedHint2 == null) {
        break missingId;
      }

      id = R.id.iv_verified_hint3;
      ImageView ivVerifiedHint3 = ViewBindings.findChildViewById(rootView, id);
      if (ivVerifiedHint3 == null) {
        break missingId;
      }

      id = R.id.iv_verified_hint4;
      ImageView ivVerifiedHint4 = ViewBindings.findChildViewById(rootView, id);
      if (ivVerifiedHint4 == null) {
        break missingId;
      }

      id = R.id.iv_verified_tab1_hint;
      ImageView ivVerifiedTab1Hint = ViewBindings.findChildViewById(rootView, id);
      if (ivVerifiedTab1Hint == null) {
        break missingId;
      }

      id = R.id.name1;
      TextView name1 = ViewBindings.findChildViewById(rootView, id);
      if (name1 == null) {
        break missingId;
      }

      id = R.id.password1;
      TextView password1 = ViewBindings.findChildViewById(rootView, id);
      if (password1 == null) {
        break missingId;
      }

      id = R.id.text_sl;
      MediumBoldTextView textSl = ViewBindings.findChildViewById(rootView, id);
      if (textSl == null) {
        break missingId;
      }

      id = R.id.text_tip;
      MediumBoldTextView textTip = ViewBindings.findChildViewById(rootView, id);
      if (textTip == null) {
        break missingId;
      }

      id = R.id.tv_fqbar_title;
      TextView tvFqbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFqbarTitle == null) {
        break missingId;
      }

      id = R.id.tv_iknow;
      SemiboldTextView tvIknow = ViewBindings.findChildViewById(rootView, id);
      if (tvIknow == null) {
        break missingId;
      }

      id = R.id.tv_tab1;
      TextView tvTab1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTab1 == null) {
        break missingId;
      }

      id = R.id.tv_tab2;
      TextView tvTab2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTab2 == null) {
        break missingId;
      }

      id = R.id.txt_dec;
      TextView txtDec = ViewBindings.findChildViewById(rootView, id);
      if (txtDec == null) {
        break missingId;
      }

      id = R.id.txt_info_tip;
      TextView txtInfoTip = ViewBindings.findChildViewById(rootView, id);
      if (txtInfoTip == null) {
        break missingId;
      }

      id = R.id.txt_tip;
      MediumBoldTextView txtTip = ViewBindings.findChildViewById(rootView, id);
      if (txtTip == null) {
        break missingId;
      }

      id = R.id.v_bottom_hint;
      View vBottomHint = ViewBindings.findChildViewById(rootView, id);
      if (vBottomHint == null) {
        break missingId;
      }

      id = R.id.v_verified_bg;
      View vVerifiedBg = ViewBindings.findChildViewById(rootView, id);
      if (vVerifiedBg == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // This is the last lookup. Only once it passes are all 23 child views known to be non-null.
      id = R.id.ys;
      TextView ys = ViewBindings.findChildViewById(rootView, id);
      if (ys == null) {
        break missingId;
      }

      // The root itself is not looked up by ID. It is cast, so a root that is not a
      // ConstraintLayout fails here with a ClassCastException, not with the missing-view error.
      return new MUserActivityVerifiedBinding((ConstraintLayout) rootView, etIdnum, etName,
          ivFqbarLeftBtn, ivVerifiedHint1, ivVerifiedHint2, ivVerifiedHint3, ivVerifiedHint4,
          ivVerifiedTab1Hint, name1, password1, textSl, textTip, tvFqbarTitle, tvIknow, tvTab1,
          tvTab2, txtDec, txtInfoTip, txtTip, vBottomHint, vVerifiedBg, viewLine, ys);
    }
    // Turns the numeric ID into its full resource name, in the form package:type/entry, for the
    // message. This call throws Resources.NotFoundException if the ID is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports only the first missing view in lookup order, even if several are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
