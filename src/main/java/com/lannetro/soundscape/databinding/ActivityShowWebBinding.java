/*
 * Holds typed references to the views of the activity_show_web layout, whose root is a
 * LinearLayout. bind finds eleven views by id in a fixed order. It does not look up llWebContent
 * but takes it to be the root itself, so llWebContent and getRoot return the same object. As in
 * the other bindings, the first missing id ends bind with a NullPointerException naming it, and
 * the constructor runs only when every view was found.
 */
package com.lannetro.soundscape.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannetro.soundscape.R;

public final class ActivityShowWebBinding implements ViewBinding {
  /**
   * The view passed to bind; llWebContent refers to this same LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flLoading;

  @NonNull
  public final FrameLayout flWeb;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivLoading;

  @NonNull
  public final ImageView ivRefresh;

  /**
   * Not found by id: it is the root view cast to LinearLayout, so changes made through this field
   * affect the root itself.
   */
  @NonNull
  public final LinearLayout llWebContent;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewTop;

  /**
   * Receives the root twice, once as rootView and once as llWebContent, both the same object.
   */
  private ActivityShowWebBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flLoading,
      @NonNull FrameLayout flWeb, @NonNull ImageView ivBack, @NonNull ImageView ivClose,
      @NonNull ImageView ivLoading, @NonNull ImageView ivRefresh,
      @NonNull LinearLayout llWebContent, @NonNull ProgressBar progressBar,
      @NonNull RelativeLayout rlTop, @NonNull TextView tvTitle, @NonNull View viewLine,
      @NonNull View viewTop) {
    this.rootView = rootView;
    this.flLoading = flLoading;
    this.flWeb = flWeb;
    this.ivBack = ivBack;
    this.ivClose = ivClose;
    this.ivLoading = ivLoading;
    this.ivRefresh = ivRefresh;
    this.llWebContent = llWebContent;
    this.progressBar = progressBar;
    this.rlTop = rlTop;
    this.tvTitle = tvTitle;
    this.viewLine = viewLine;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShowWebBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root's layout params are not resolved and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShowWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so the inflated root comes back for bind; parent, if given, only supplies
    // layout params.
    View root = inflater.inflate(R.layout.activity_show_web, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true; the root is attached before bind can
      // fail.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShowWebBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named in the exception.
    int id;
    // Lookups run in order and stop at the first miss, so only one missing id is ever reported.
    missingId: {
      id = R.id.fl_loading;
      FrameLayout flLoading = ViewBindings.findChildViewById(rootView, id);
      if (flLoading == null) {
        break missingId;
      }

      id = R.id.fl_web;
      FrameLayout flWeb = ViewBindings.findChildViewById(rootView, id);
      if (flWeb == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_loading;
      ImageView ivLoading = ViewBindings.findChildViewById(rootView, id);
      if (ivLoading == null) {
        break missingId;
      }

      id = R.id.iv_refresh;
      ImageView ivRefresh = ViewBindings.findChildViewById(rootView, id);
      if (ivRefresh == null) {
        break missingId;
      }

      // findChildViewById searches only below rootView, so the root's own id could not be found
      // that way, and the root is cast directly instead. The cast runs before the remaining
      // lookups, so a root that is not a LinearLayout throws ClassCastException here, even if
      // progress_bar or a later view is also missing.
      LinearLayout llWebContent = (LinearLayout) rootView;

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_line;
      // Declared as plain View, so a view of any class with this id passes the type check.
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.view_top;
      View viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      // The root is cast to LinearLayout a second time here; it is the same object already held in
      // llWebContent.
      return new ActivityShowWebBinding((LinearLayout) rootView, flLoading, flWeb, ivBack, ivClose,
          ivLoading, ivRefresh, llWebContent, progressBar, rlTop, tvTitle, viewLine, viewTop);
    }
    // id holds the failed lookup's id, for example R.id.rl_top, which getResourceName turns into a
    // full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
