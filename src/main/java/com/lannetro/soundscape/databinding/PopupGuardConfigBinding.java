/*
 * Binds the views of the popup_guard_config layout to typed final fields, so callers reach each
 * view without their own lookups. A caller either inflates the layout through one of the two
 * inflate overloads, which both end in bind, or passes an already inflated root straight to bind.
 * bind looks up twenty-eight child views by id in a fixed order and builds the object only once
 * every one is found. The first absent id stops the lookups and becomes a NullPointerException
 * naming that id. The fields are set once in the private constructor and never change afterwards.
 */
package com.lannetro.soundscape.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannetro.soundscape.R;

/**
 * 守护配置
 */
public final class PopupGuardConfigBinding implements ViewBinding {
  /**
   * The layout's outermost view, exposed only through getRoot. It is typed LinearLayout because
   * bind casts the root to that class, so a layout whose root is another class fails there with a
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Like every public field here, this is assigned once from the matching lookup in bind. It is
   * never null in a built binding, because bind throws rather than pass a null to the constructor.
   */
  @NonNull
  public final ConstraintLayout btnGuard30;

  @NonNull
  public final ConstraintLayout btnGuard90;

  @NonNull
  public final ConstraintLayout btnTrueLove30;

  @NonNull
  public final ConstraintLayout btnTrueLove90;

  @NonNull
  public final ConstraintLayout ccLl;

  /**
   * Held as a FrameLayout. If the layout gives this id another view class, the assignment from
   * findChildViewById in bind fails with a ClassCastException at runtime, not at compile time.
   */
  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final ImageView imGuardSm;

  @NonNull
  public final ImageView ivGuardCar;

  @NonNull
  public final TextView ivGuardTv;

  @NonNull
  public final ImageView ivTrueLoveCar;

  @NonNull
  public final TextView ivTrueLoveCarTv;

  @NonNull
  public final LinearLayout llBg;

  @NonNull
  public final LinearLayout llGuardPage;

  @NonNull
  public final LinearLayout llTrueLovePage;

  /**
   * Held as an ImageView despite its prefix, so only ImageView methods are available on it;
   * tvTrueLoveGuard below is the same.
   */
  @NonNull
  public final ImageView tvGuard;

  @NonNull
  public final TextView tvGuard1;

  @NonNull
  public final TextView tvGuard2;

  @NonNull
  public final TextView tvGuardLive;

  @NonNull
  public final TextView tvGuardLive2;

  @NonNull
  public final TextView tvKk;

  @NonNull
  public final TextView tvKk1;

  @NonNull
  public final TextView tvKk11;

  @NonNull
  public final TextView tvKk111;

  @NonNull
  public final TextView tvKz;

  @NonNull
  public final TextView tvKz1;

  @NonNull
  public final TextView tvKz11;

  @NonNull
  public final TextView tvKz111;

  @NonNull
  public final ImageView tvTrueLoveGuard;

  /**
   * Private, so instances come only from bind, which has already checked every argument. It only
   * stores references and does no lookups or checks of its own.
   */
  private PopupGuardConfigBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout btnGuard30, @NonNull ConstraintLayout btnGuard90,
      @NonNull ConstraintLayout btnTrueLove30, @NonNull ConstraintLayout btnTrueLove90,
      @NonNull ConstraintLayout ccLl, @NonNull FrameLayout flContent, @NonNull ImageView imGuardSm,
      @NonNull ImageView ivGuardCar, @NonNull TextView ivGuardTv, @NonNull ImageView ivTrueLoveCar,
      @NonNull TextView ivTrueLoveCarTv, @NonNull LinearLayout llBg,
      @NonNull LinearLayout llGuardPage, @NonNull LinearLayout llTrueLovePage,
      @NonNull ImageView tvGuard, @NonNull TextView tvGuard1, @NonNull TextView tvGuard2,
      @NonNull TextView tvGuardLive, @NonNull TextView tvGuardLive2, @NonNull TextView tvKk,
      @NonNull TextView tvKk1, @NonNull TextView tvKk11, @NonNull TextView tvKk111,
      @NonNull TextView tvKz, @NonNull TextView tvKz1, @NonNull TextView tvKz11,
      @NonNull TextView tvKz111, @NonNull ImageView tvTrueLoveGuard) {
    this.rootView = rootView;
    this.btnGuard30 = btnGuard30;
    this.btnGuard90 = btnGuard90;
    this.btnTrueLove30 = btnTrueLove30;
    this.btnTrueLove90 = btnTrueLove90;
    this.ccLl = ccLl;
    this.flContent = flContent;
    this.imGuardSm = imGuardSm;
    this.ivGuardCar = ivGuardCar;
    this.ivGuardTv = ivGuardTv;
    this.ivTrueLoveCar = ivTrueLoveCar;
    this.ivTrueLoveCarTv = ivTrueLoveCarTv;
    this.llBg = llBg;
    this.llGuardPage = llGuardPage;
    this.llTrueLovePage = llTrueLovePage;
    this.tvGuard = tvGuard;
    this.tvGuard1 = tvGuard1;
    this.tvGuard2 = tvGuard2;
    this.tvGuardLive = tvGuardLive;
    this.tvGuardLive2 = tvGuardLive2;
    this.tvKk = tvKk;
    this.tvKk1 = tvKk1;
    this.tvKk11 = tvKk11;
    this.tvKk111 = tvKk111;
    this.tvKz = tvKz;
    this.tvKz1 = tvKz1;
    this.tvKz11 = tvKz11;
    this.tvKz111 = tvKz111;
    this.tvTrueLoveGuard = tvTrueLoveGuard;
  }

  /**
   * Returns the same root instance on every call; this is the view to hand to whatever container
   * shows the layout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root's layout parameters from the XML
   * are not resolved against a parent. The caller must add the returned root to a container
   * itself.
   */
  @NonNull
  public static PopupGuardConfigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is given to the inflater only so it can build layout parameters for the root, and the
   * inflater itself never attaches.
   */
  @NonNull
  public static PopupGuardConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_guard_config, parent, false);
    // Attaching is done here by hand instead. With attachToParent true, parent must be non-null
    // because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any inflated instance of this layout, including one inflated elsewhere. rootView must
   * be a LinearLayout, or the cast fails with ClassCastException, and only after all lookups have
   * succeeded.
   */
  @NonNull
  public static PopupGuardConfigBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it still names the view that was
    // absent.
    int id;
    // Labeled block used as one exit for every failure. Each null check breaks out of it, skipping
    // the return, and control falls through to the exception below.
    missingId: {
      id = R.id.btn_guard_30;
      // findChildViewById searches the views below the root, not the root itself, and returns null
      // when nothing matches. Its generic result is cast to the declared local type.
      ConstraintLayout btnGuard30 = ViewBindings.findChildViewById(rootView, id);
      if (btnGuard30 == null) {
        break missingId;
      }

      id = R.id.btn_guard_90;
      ConstraintLayout btnGuard90 = ViewBindings.findChildViewById(rootView, id);
      if (btnGuard90 == null) {
        break missingId;
      }

      // Example: if btn_guard_30 and btn_guard_90 are found but btn_true_love_30 is not, id holds
      // btn_true_love_30 at the break, the remaining 25 lookups are skipped, and the exception
      // names btn_true_love_30. When several ids are absent, only the first in this order is
      // reported.
      id = R.id.btn_true_love_30;
      ConstraintLayout btnTrueLove30 = ViewBindings.findChildViewById(rootView, id);
      if (btnTrueLove30 == null) {
        break missingId;
      }

      id = R.id.btn_true_love_90;
      ConstraintLayout btnTrueLove90 = ViewBindings.findChildViewById(rootView, id);
      if (btnTrueLove90 == null) {
        break missingId;
      }

      id = R.id.cc_ll;
      ConstraintLayout ccLl = ViewBindings.findChildViewById(rootView, id);
      if (ccLl == null) {
        break missingId;
      }

      id = R.id.fl_content;
      FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.im_guard_sm;
      ImageView imGuardSm = ViewBindings.findChildViewById(rootView, id);
      if (imGuardSm == null) {
        break missingId;
      }

      id = R.id.iv_guard_car;
      ImageView ivGuardCar = ViewBindings.findChildViewById(rootView, id);
      if (ivGuardCar == null) {
        break missingId;
      }

      id = R.id.iv_guard_tv;
      TextView ivGuardTv = ViewBindings.findChildViewById(rootView, id);
      if (ivGuardTv == null) {
        break missingId;
      }

      id = R.id.iv_true_love_car;
      ImageView ivTrueLoveCar = ViewBindings.findChildViewById(rootView, id);
      if (ivTrueLoveCar == null) {
        break missingId;
      }

      id = R.id.iv_true_love_car_tv;
      TextView ivTrueLoveCarTv = ViewBindings.findChildViewById(rootView, id);
      if (ivTrueLoveCarTv == null) {
        break missingId;
      }

      id = R.id.ll_bg;
      LinearLayout llBg = ViewBindings.findChildViewById(rootView, id);
      if (llBg == null) {
        break missingId;
      }

      id = R.id.ll_guard_page;
      LinearLayout llGuardPage = ViewBindings.findChildViewById(rootView, id);
      if (llGuardPage == null) {
        break missingId;
      }

      id = R.id.ll_true_love_page;
      LinearLayout llTrueLovePage = ViewBindings.findChildViewById(rootView, id);
      if (llTrueLovePage == null) {
        break missingId;
      }

      id = R.id.tv_guard;
      ImageView tvGuard = ViewBindings.findChildViewById(rootView, id);
      if (tvGuard == null) {
        break missingId;
      }

      id = R.id.tv_guard1;
      TextView tvGuard1 = ViewBindings.findChildViewById(rootView, id);
      if (tvGuard1 == null) {
        break missingId;
      }

      id = R.id.tv_guard2;
      TextView tvGuard2 = ViewBindings.findChildViewById(rootView, id);
      if (tvGuard2 == null) {
        break missingId;
      }

      id = R.id.tv_guard_live;
      TextView tvGuardLive = ViewBindings.findChildViewById(rootView, id);
      if (tvGuardLive == null) {
        break missingId;
      }

      id = R.id.tv_guard_live2;
      TextView tvGuardLive2 = ViewBindings.findChildViewById(rootView, id);
      if (tvGuardLive2 == null) {
        break missingId;
      }

      id = R.id.tv_kk;
      TextView tvKk = ViewBindings.findChildViewById(rootView, id);
      if (tvKk == null) {
        break missingId;
      }

      id = R.id.tv_kk1;
      TextView tvKk1 = ViewBindings.findChildViewById(rootView, id);
      if (tvKk1 == null) {
        break missingId;
      }

      id = R.id.tv_kk11;
      TextView tvKk11 = ViewBindings.findChildViewById(rootView, id);
      if (tvKk11 == null) {
        break missingId;
      }

      id = R.id.tv_kk111;
      TextView tvKk111 = ViewBindings.findChildViewById(rootView, id);
      if (tvKk111 == null) {
        break missingId;
      }

      id = R.id.tv_kz;
      TextView tvKz = ViewBindings.findChildViewById(rootView, id);
      if (tvKz == null) {
        break missingId;
      }

      id = R.id.tv_kz1;
      TextView tvKz1 = ViewBindings.findChildViewById(rootView, id);
      if (tvKz1 == null) {
        break missingId;
      }

      id = R.id.tv_kz11;
      TextView tvKz11 = ViewBindings.findChildViewById(rootView, id);
      if (tvKz11 == null) {
        break missingId;
      }

      id = R.id.tv_kz111;
      TextView tvKz111 = ViewBindings.findChildViewById(rootView, id);
      if (tvKz111 == null) {
        break missingId;
      }

      id = R.id.tv_true_love_guard;
      ImageView tvTrueLoveGuard = ViewBindings.findChildViewById(rootView, id);
      if (tvTrueLoveGuard == null) {
        break missingId;
      }

      // Reached only when all 28 lookups returned non-null views; the root cast happens here,
      // last.
      return new PopupGuardConfigBinding((LinearLayout) rootView, btnGuard30, btnGuard90,
          btnTrueLove30, btnTrueLove90, ccLl, flContent, imGuardSm, ivGuardCar, ivGuardTv,
          ivTrueLoveCar, ivTrueLoveCarTv, llBg, llGuardPage, llTrueLovePage, tvGuard, tvGuard1,
          tvGuard2, tvGuardLive, tvGuardLive2, tvKk, tvKk1, tvKk11, tvKk111, tvKz, tvKz1, tvKz11,
          tvKz111, tvTrueLoveGuard);
    }
    // Turns the integer id into its resource name for the message, e.g.
    // "com.lannetro.soundscape:id/btn_guard_30".
    String missingId = rootView.getResources().getResourceName(id);
    // No binding is returned on failure: a binding either has every view or is not created at all.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
