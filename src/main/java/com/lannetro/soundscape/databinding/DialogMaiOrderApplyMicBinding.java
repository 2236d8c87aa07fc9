/*
 * Binds the mic-application dialog layout dialog_mai_order_apply_mic, which has a LinearLayout
 * root and four required descendants: another LinearLayout, two TextViews and a ViewPager. inflate
 * creates the view tree and passes it to bind. bind resolves the four IDs in order and returns a
 * binding only when all are present; otherwise it throws, naming the first missing one.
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
import androidx.viewpager.widget.ViewPager;

import com.lannetro.soundscape.R;

/**
 * Mai Order 申请麦位 的 Dialog
 */
public final class DialogMaiOrderApplyMicBinding implements ViewBinding {
  /**
   * Kept separately from llAutoMic; both are LinearLayouts, but getRoot returns only this one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llAutoMic;

  @NonNull
  public final TextView tvMicApply;

  @NonNull
  public final TextView tvMicManager;

  @NonNull
  public final ViewPager vpMic;

  private DialogMaiOrderApplyMicBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llAutoMic, @NonNull TextView tvMicApply, @NonNull TextView tvMicManager,
      @NonNull ViewPager vpMic) {
    this.rootView = rootView;
    this.llAutoMic = llAutoMic;
    this.tvMicApply = tvMicApply;
    this.tvMicManager = tvMicManager;
    this.vpMic = vpMic;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMaiOrderApplyMicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMaiOrderApplyMicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is false here, so an attach the caller asks for goes through addView, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_mai_order_apply_mic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMaiOrderApplyMicBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ll_auto_mic;
      LinearLayout llAutoMic = ViewBindings.findChildViewById(rootView, id);
      if (llAutoMic == null) {
        break missingId;
      }

      id = R.id.tv_mic_apply;
      TextView tvMicApply = ViewBindings.findChildViewById(rootView, id);
      if (tvMicApply == null) {
        break missingId;
      }

      id = R.id.tv_mic_manager;
      TextView tvMicManager = ViewBindings.findChildViewById(rootView, id);
      if (tvMicManager == null) {
        break missingId;
      }

      id = R.id.vp_mic;
      // The found view must be the androidx ViewPager; a view of another class under vp_mic fails
      // the typed assignment with ClassCastException.
      ViewPager vpMic = ViewBindings.findChildViewById(rootView, id);
      if (vpMic == null) {
        break missingId;
      }

      return new DialogMaiOrderApplyMicBinding((LinearLayout) rootView, llAutoMic, tvMicApply,
          tvMicManager, vpMic);
    }
    // The message uses the full resource name of the last ID stored before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
