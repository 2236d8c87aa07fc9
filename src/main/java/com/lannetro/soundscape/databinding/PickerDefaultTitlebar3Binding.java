/*
 * Binds the picker_default_titlebar3 layout: a RelativeLayout root with a back image, a title row,
 * a right-hand text button and a MediumBoldTextView title. inflate creates the view tree and hands
 * its root to bind. bind resolves the four child ids in order and builds the binding only when all
 * of them are present; otherwise it throws an exception naming the first absent id.
 */
package com.lannetro.soundscape.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannetro.soundscape.R;
import com.lannetro.soundscape.utils.MediumBoldTextView;

public final class PickerDefaultTitlebar3Binding implements ViewBinding {
  /**
   * The same view is also stored as topBar, because bind assigns both from the one root.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout mTitleRoot;

  @NonNull
  public final RelativeLayout topBar;

  @NonNull
  public final TextView tvRightBtn;

  @NonNull
  public final MediumBoldTextView tvTitle;

  private PickerDefaultTitlebar3Binding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBack,
      @NonNull LinearLayout mTitleRoot, @NonNull RelativeLayout topBar,
      @NonNull TextView tvRightBtn, @NonNull MediumBoldTextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.mTitleRoot = mTitleRoot;
    this.topBar = topBar;
    this.tvRightBtn = tvRightBtn;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PickerDefaultTitlebar3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PickerDefaultTitlebar3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to build layout params; attachToRoot stays false so the returned view is
    // the layout root, which bind requires.
    View root = inflater.inflate(R.layout.picker_default_titlebar3, parent, false);
    // A true flag with a null parent fails in addView; the one-argument inflate avoids this by
    // passing null and false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PickerDefaultTitlebar3Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.mTitleRoot;
      LinearLayout mTitleRoot = ViewBindings.findChildViewById(rootView, id);
      if (mTitleRoot == null) {
        break missingId;
      }

      // The root itself doubles as topBar, and the cast throws ClassCastException if the layout
      // root is not a RelativeLayout.
      RelativeLayout topBar = (RelativeLayout) rootView;

      id = R.id.tv_rightBtn;
      TextView tvRightBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvRightBtn == null) {
        break missingId;
      }

      id = R.id.tv_title;
      MediumBoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new PickerDefaultTitlebar3Binding((RelativeLayout) rootView, ivBack, mTitleRoot,
          topBar, tvRightBtn, tvTitle);
    }
    // id is the last value assigned before the break. For example, it is R.id.mTitleRoot when
    // iv_back was found but mTitleRoot was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
