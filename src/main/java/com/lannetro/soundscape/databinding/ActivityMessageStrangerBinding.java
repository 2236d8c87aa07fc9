/*
 * Binds activity_message_stranger to six typed views under a ConstraintLayout root, among them a
 * RecyclerView and a SmartRefreshLayout from the scwang refresh library. inflate loads the layout
 * and hands the root to bind. bind looks up each id in order and constructs the binding only when
 * all six are present. Otherwise it throws with the resource name of the first id that found
 * nothing.
 */
package com.lannetro.soundscape.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.lannetro.soundscape.R;
import com.lannetro.soundscape.app.view.BoldTextView;

public final class ActivityMessageStrangerBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout because bind casts the inflated root to it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton ibReturn;

  @NonNull
  public final ImageView ivFragmentMessageHomeClear;

  @NonNull
  public final ImageView ivFragmentMessageHomeMsg;

  @NonNull
  public final RecyclerView recy;

  /**
   * The view at srl_social must be a SmartRefreshLayout or a subclass. Otherwise the assignment in
   * bind throws ClassCastException instead of reporting a missing view.
   */
  @NonNull
  public final SmartRefreshLayout srlSocial;

  @NonNull
  public final BoldTextView tvTitle;

  private ActivityMessageStrangerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton ibReturn, @NonNull ImageView ivFragmentMessageHomeClear,
      @NonNull ImageView ivFragmentMessageHomeMsg, @NonNull RecyclerView recy,
      @NonNull SmartRefreshLayout srlSocial, @NonNull BoldTextView tvTitle) {
    this.rootView = rootView;
    this.ibReturn = ibReturn;
    this.ivFragmentMessageHomeClear = ivFragmentMessageHomeClear;
    this.ivFragmentMessageHomeMsg = ivFragmentMessageHomeMsg;
    this.recy = recy;
    this.srlSocial = srlSocial;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMessageStrangerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessageStrangerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, so parent only supplies layout params. The addView below attaches the
    // root and needs parent non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_message_stranger, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMessageStrangerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // A null lookup breaks out with id holding the id just tried, so the constructor is skipped
    // and the throw below reports that id.
    missingId: {
      id = R.id.ib_return;
      ImageButton ibReturn = ViewBindings.findChildViewById(rootView, id);
      if (ibReturn == null) {
        break missingId;
      }

      id = R.id.iv_fragment_message_home_clear;
      ImageView ivFragmentMessageHomeClear = ViewBindings.findChildViewById(rootView, id);
      if (ivFragmentMessageHomeClear == null) {
        break missingId;
      }

      id = R.id.iv_fragment_message_home_msg;
      ImageView ivFragmentMessageHomeMsg = ViewBindings.findChildViewById(rootView, id);
      if (ivFragmentMessageHomeMsg == null) {
        break missingId;
      }

      id = R.id.recy;
      RecyclerView recy = ViewBindings.findChildViewById(rootView, id);
      if (recy == null) {
        break missingId;
      }

      id = R.id.srl_social;
      SmartRefreshLayout srlSocial = ViewBindings.findChildViewById(rootView, id);
      if (srlSocial == null) {
        break missingId;
      }

      id = R.id.tv_title;
      BoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // All six lookups returned non-null views by here, matching the constructor's @NonNull
      // parameters.
      return new ActivityMessageStrangerBinding((ConstraintLayout) rootView, ibReturn,
          ivFragmentMessageHomeClear, ivFragmentMessageHomeMsg, recy, srlSocial, tvTitle);
    }
    // Example: if recy is absent, the first three lookups succeed, id stays R.id.recy, and the
    // message ends in id/recy. srl_social and tv_title are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
