/*
 * Binds the activity_cancellation layout, whose root is a LinearLayout, to twenty-two typed
 * fields: two ImageButtons, two RoundLinearLayouts, the title bar ConstraintLayout and its
 * SemiboldTextView, six TextViews and ten plain Views. inflate turns the layout resource into a
 * view tree and hands its root to bind. bind looks up every id in a fixed order and only then
 * calls the private constructor, so an instance exists only when all twenty-two views were found.
 * The fields are final and public, so holders read views straight off the binding and need not
 * call findViewById themselves.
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
import com.lannetro.soundscape.rounds.RoundLinearLayout;

public final class ActivityCancellationBinding implements ViewBinding {
  /**
   * Kept as a LinearLayout because bind casts the passed root to that type; getRoot returns it
   * with that type, so callers can use LinearLayout methods without a cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton ivCancelAccount;

  @NonNull
  public final ImageButton ivFqbarLeftBtn;

  @NonNull
  public final RoundLinearLayout rlCancel;

  @NonNull
  public final RoundLinearLayout rlStart;

  @NonNull
  public final ConstraintLayout titleBarConcly;

  @NonNull
  public final SemiboldTextView tvFqbarTitle;

  @NonNull
  public final TextView tvTitle1;

  @NonNull
  public final TextView tvTitle2;

  @NonNull
  public final TextView tvTitle3;

  @NonNull
  public final TextView tvTitle4;

  @NonNull
  public final TextView tvTitle5;

  @NonNull
  public final TextView tvWait;

  /**
   * The ten circle and line fields are typed as plain View, so bind only checks that a view with
   * each id exists, not what class it is.
   */
  @NonNull
  public final View vCircle;

  @NonNull
  public final View vCircle2;

  @NonNull
  public final View vCircle3;

  @NonNull
  public final View vCircle4;

  @NonNull
  public final View vCircle5;

  @NonNull
  public final View vLine;

  @NonNull
  public final View vLine2;

  @NonNull
  public final View vLine3;

  @NonNull
  public final View vLine4;

  @NonNull
  public final View vLine5;

  /**
   * Argument order matches the field order and the order of the lookups in bind. With this many
   * same-typed View and TextView parameters, swapping two would still compile, so the call in bind
   * must be kept in step.
   */
  private ActivityCancellationBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton ivCancelAccount, @NonNull ImageButton ivFqbarLeftBtn,
      @NonNull RoundLinearLayout rlCancel, @NonNull RoundLinearLayout rlStart,
      @NonNull ConstraintLayout titleBarConcly, @NonNull SemiboldTextView tvFqbarTitle,
      @NonNull TextView tvTitle1, @NonNull TextView tvTitle2, @NonNull TextView tvTitle3,
      @NonNull TextView tvTitle4, @NonNull TextView tvTitle5, @NonNull TextView tvWait,
      @NonNull View vCircle, @NonNull View vCircle2, @NonNull View vCircle3, @NonNull View vCircle4,
      @NonNull View vCircle5, @NonNull View vLine, @NonNull View vLine2, @NonNull View vLine3,
      @NonNull View vLine4, @NonNull View vLine5) {
    this.rootView = rootView;
    this.ivCancelAccount = ivCancelAccount;
    this.ivFqbarLeftBtn = ivFqbarLeftBtn;
    this.rlCancel = rlCancel;
    this.rlStart = rlStart;
    this.titleBarConcly = titleBarConcly;
    this.tvFqbarTitle = tvFqbarTitle;
    this.tvTitle1 = tvTitle1;
    this.tvTitle2 = tvTitle2;
    this.tvTitle3 = tvTitle3;
    this.tvTitle4 = tvTitle4;
    this.tvTitle5 = tvTitle5;
    this.tvWait = tvWait;
    this.vCircle = vCircle;
    this.vCircle2 = vCircle2;
    this.vCircle3 = vCircle3;
    this.vCircle4 = vCircle4;
    this.vCircle5 = vCircle5;
    this.vLine = vLine;
    this.vLine2 = vLine2;
    this.vLine3 = vLine3;
    this.vLine4 = vLine4;
    this.vLine5 = vLine5;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attachment; the returned root is detached and
   * carries no parent layout parameters.
   */
  @NonNull
  public static ActivityCancellationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCancellationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the LinearLayout root itself; with true it would
    // return parent, and the cast in bind would apply to the wrong view.
    View root = inflater.inflate(R.layout.activity_cancellation, parent, false);
    // A true attachToParent with a null parent fails at addView with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView is expected to be the root of activity_cancellation, since every id is looked up
   * beneath it.
   */
  @NonNull
  public static ActivityCancellationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in declaration order; the first null breaks out of the block with id still set
    // to that view's resource id, skipping all remaining checks.
    missingId: {
      id = R.id.iv_cancel_account;
      ImageButton ivCancelAccount = ViewBindings.findChildViewById(rootView, id);
      if (ivCancelAccount == null) {
        break missingId;
      }

      id = R.id.iv_fqbar_left_btn;
      ImageButton ivFqbarLeftBtn = ViewBindings.findChildViewById(rootView, id);
      if (ivFqbarLeftBtn == null) {
        break missingId;
      }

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

      // The five numbered titles are looked up one by one. A layout that drops, say, tv_title3
      // fails here with tv_title3 in the message, even if tv_title4 and tv_title5 exist.
      id = R.id.tv_title1;
      TextView tvTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle1 == null) {
        break missingId;
      }

      id = R.id.tv_title2;
      TextView tvTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle2 == null) {
        break missingId;
      }

      id = R.id.tv_title3;
      TextView tvTitle3 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle3 == null) {
        break missingId;
      }

      id = R.id.tv_title4;
      TextView tvTitle4 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle4 == null) {
        break missingId;
      }

      id = R.id.tv_title5;
      TextView tvTitle5 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle5 == null) {
        break missingId;
      }

      id = R.id.tv_wait;
      TextView tvWait = ViewBindings.findChildViewById(rootView, id);
      if (tvWait == null) {
        break missingId;
      }

      // From here on the lookups fill the ten View fields; any view class satisfies the View type,
      // so only an absent id can stop them.
      id = R.id.v_circle;
      View vCircle = ViewBindings.findChildViewById(rootView, id);
      if (vCircle == null) {
        break missingId;
      }

      id = R.id.v_circle2;
      View vCircle2 = ViewBindings.findChildViewById(rootView, id);
      if (vCircle2 == null) {
        break missingId;
      }

      id = R.id.v_circle3;
      View vCircle3 = ViewBindings.findChildViewById(rootView, id);
      if (vCircle3 == null) {
        break missingId;
      }

      id = R.id.v_circle4;
      View vCircle4 = ViewBindings.findChildViewById(rootView, id);
      if (vCircle4 == null) {
        break missingId;
      }

      id = R.id.v_circle5;
      View vCircle5 = ViewBindings.findChildViewById(rootView, id);
      if (vCircle5 == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      id = R.id.v_line2;
      View vLine2 = ViewBindings.findChildViewById(rootView, id);
      if (vLine2 == null) {
        break missingId;
      }

      id = R.id.v_line3;
      View vLine3 = ViewBindings.findChildViewById(rootView, id);
      if (vLine3 == null) {
        break missingId;
      }

      id = R.id.v_line4;
      View vLine4 = ViewBindings.findChildViewById(rootView, id);
      if (vLine4 == null) {
        break missingId;
      }

      id = R.id.v_line5;
      View vLine5 = ViewBindings.findChildViewById(rootView, id);
      if (vLine5 == null) {
        break missingId;
      }

      // All twenty-two references are non-null at this point; the only remaining failure is the
      // cast of rootView, which throws ClassCastException if the layout root is not a
      // LinearLayout.
      return new ActivityCancellationBinding((LinearLayout) rootView, ivCancelAccount,
          ivFqbarLeftBtn, rlCancel, rlStart, titleBarConcly, tvFqbarTitle, tvTitle1, tvTitle2,
          tvTitle3, tvTitle4, tvTitle5, tvWait, vCircle, vCircle2, vCircle3, vCircle4, vCircle5,
          vLine, vLine2, vLine3, vLine4, vLine5);
    }
    // The resource name turns the numeric id into something readable, e.g.
    // "com.lannetro.soundscape:id/v_line5".
    String missingId = rootView.getResources().getResourceName(id);
    // bind never returns null: it either builds the binding inside the block or throws here.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
