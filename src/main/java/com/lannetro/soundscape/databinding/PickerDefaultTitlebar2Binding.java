/*
 * Wraps the picker_default_titlebar2 layout, giving typed, non-null references to its
 * RelativeLayout root and the views found under it. Callers either inflate the layout through one
 * of the inflate overloads, which both end in bind, or call bind directly on a root that is
 * already inflated. bind looks up each child id in a fixed order. The first id it cannot find
 * aborts construction with a NullPointerException naming that id, so a returned binding always has
 * every field set.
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

public final class PickerDefaultTitlebar2Binding implements ViewBinding {
  /**
   * The inflated root, also exposed publicly as topBar; bind assigns both from the same root, so
   * the two names refer to one view.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView mSetArrowImg;

  @NonNull
  public final ImageView mSetArrowImg2;

  @NonNull
  public final LinearLayout mTitleRoot;

  @NonNull
  public final LinearLayout mTitleRoot2;

  @NonNull
  public final RelativeLayout topBar;

  @NonNull
  public final TextView tvRightBtn;

  @NonNull
  public final MediumBoldTextView tvTitle;

  @NonNull
  public final TextView tvTitle2;

  private PickerDefaultTitlebar2Binding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView mSetArrowImg, @NonNull ImageView mSetArrowImg2,
      @NonNull LinearLayout mTitleRoot, @NonNull LinearLayout mTitleRoot2,
      @NonNull RelativeLayout topBar, @NonNull TextView tvRightBtn,
      @NonNull MediumBoldTextView tvTitle, @NonNull TextView tvTitle2) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.mSetArrowImg = mSetArrowImg;
    this.mSetArrowImg2 = mSetArrowImg2;
    this.mTitleRoot = mTitleRoot;
    this.mTitleRoot2 = mTitleRoot2;
    this.topBar = topBar;
    this.tvRightBtn = tvRightBtn;
    this.tvTitle = tvTitle;
    this.tvTitle2 = tvTitle2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PickerDefaultTitlebar2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PickerDefaultTitlebar2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params suited to it, while false keeps it from
    // attaching. Any attaching is done by addView below, so bind always receives the layout's own
    // root rather than the parent.
    View root = inflater.inflate(R.layout.picker_default_titlebar2, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it; the
    // one-argument overload always passes null and false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PickerDefaultTitlebar2Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_back;
      // The generic result is cast to the declared type on assignment, so a view under this id of
      // an unrelated class fails with ClassCastException rather than yielding null.
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.mSetArrowImg;
      ImageView mSetArrowImg = ViewBindings.findChildViewById(rootView, id);
      if (mSetArrowImg == null) {
        break missingId;
      }

      id = R.id.mSetArrowImg2;
      ImageView mSetArrowImg2 = ViewBindings.findChildViewById(rootView, id);
      if (mSetArrowImg2 == null) {
        break missingId;
      }

      id = R.id.mTitleRoot;
      LinearLayout mTitleRoot = ViewBindings.findChildViewById(rootView, id);
      if (mTitleRoot == null) {
        break missingId;
      }

      id = R.id.mTitleRoot2;
      LinearLayout mTitleRoot2 = ViewBindings.findChildViewById(rootView, id);
      if (mTitleRoot2 == null) {
        break missingId;
      }

      // There is no lookup for the root here: it is cast directly, so a root that is not a
      // RelativeLayout throws ClassCastException before the remaining ids are checked.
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

      id = R.id.tv_title2;
      TextView tvTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle2 == null) {
        break missingId;
      }

      return new PickerDefaultTitlebar2Binding((RelativeLayout) rootView, ivBack, mSetArrowImg,
          mSetArrowImg2, mTitleRoot, mTitleRoot2, topBar, tvRightBtn, tvTitle, tvTitle2);
    }
    // This line is reached only through a break, and id then holds the first id in lookup order
    // that was not found. For example, if both iv_back and tv_title2 are missing, the message
    // names iv_back. getResourceName gives that id in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
