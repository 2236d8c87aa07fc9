/*
 * Gives typed access to the activity_common_words layout: a LinearLayout root plus twelve child
 * views, among them a RecyclerView, an EditText, an ImageButton and several TextViews. The two
 * inflate overloads inflate the layout without attaching it, add it to the parent only on request,
 * and pass the root to bind. bind resolves each id beneath the root in field order and stops at
 * the first one that is absent. It then throws a NullPointerException with that id's resource
 * name; with no id missing, it returns a fully populated holder.
 */
package com.lannetro.soundscape.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannetro.soundscape.R;

public final class ActivityCommonWordsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView commonWordsRecycle;

  @NonNull
  public final EditText etEditor;

  @NonNull
  public final ImageButton ivFqbarLeftBtn;

  @NonNull
  public final TextView ivFqbarRightSucceText;

  @NonNull
  public final TextView ivFqbarRightText;

  @NonNull
  public final LinearLayout llEditor;

  @NonNull
  public final TextView textTitleTip;

  @NonNull
  public final ConstraintLayout titleBarConcly;

  @NonNull
  public final TextView tvCommonWordsClear;

  @NonNull
  public final TextView tvCommonWordsCount;

  @NonNull
  public final TextView tvFqbarTitle;

  @NonNull
  public final LinearLayout viewBg;

  /**
   * Private, so bind is the only path that creates a holder; it assigns references as given and
   * relies on bind having rejected nulls.
   */
  private ActivityCommonWordsBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView commonWordsRecycle, @NonNull EditText etEditor,
      @NonNull ImageButton ivFqbarLeftBtn, @NonNull TextView ivFqbarRightSucceText,
      @NonNull TextView ivFqbarRightText, @NonNull LinearLayout llEditor,
      @NonNull TextView textTitleTip, @NonNull ConstraintLayout titleBarConcly,
      @NonNull TextView tvCommonWordsClear, @NonNull TextView tvCommonWordsCount,
      @NonNull TextView tvFqbarTitle, @NonNull LinearLayout viewBg) {
    this.rootView = rootView;
    this.commonWordsRecycle = commonWordsRecycle;
    this.etEditor = etEditor;
    this.ivFqbarLeftBtn = ivFqbarLeftBtn;
    this.ivFqbarRightSucceText = ivFqbarRightSucceText;
    this.ivFqbarRightText = ivFqbarRightText;
    this.llEditor = llEditor;
    this.textTitleTip = textTitleTip;
    this.titleBarConcly = titleBarConcly;
    this.tvCommonWordsClear = tvCommonWordsClear;
    this.tvCommonWordsCount = tvCommonWordsCount;
    this.tvFqbarTitle = tvFqbarTitle;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommonWordsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, leaving the root without parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommonWordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent serves only to build layout params for the root; adding it happens below, so
    // attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_common_words, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommonWordsBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // Each lookup first records its id, so whichever check fails, id already names the view that
    // was missing.
    missingId: {
      id = R.id.commonWordsRecycle;
      RecyclerView commonWordsRecycle = ViewBindings.findChildViewById(rootView, id);
      if (commonWordsRecycle == null) {
        break missingId;
      }

      id = R.id.et_editor;
      // Typed as EditText, so et_editor must be an EditText or subclass; a view of another class
      // with that id throws ClassCastException on assignment rather than taking the missing-view
      // path.
      EditText etEditor = ViewBindings.findChildViewById(rootView, id);
      if (etEditor == null) {
        break missingId;
      }

      id = R.id.iv_fqbar_left_btn;
      // iv_fqbar_left_btn is required to be an ImageButton, while the neighbouring iv_fqbar_right
      // ids are TextViews.
      ImageButton ivFqbarLeftBtn = ViewBindings.findChildViewById(rootView, id);
      if (ivFqbarLeftBtn == null) {
        break missingId;
      }

      id = R.id.iv_fqbar_right_succe_text;
      TextView ivFqbarRightSucceText = ViewBindings.findChildViewById(rootView, id);
      if (ivFqbarRightSucceText == null) {
        break missingId;
      }

      id = R.id.iv_fqbar_right_text;
      TextView ivFqbarRightText = ViewBindings.findChildViewById(rootView, id);
      if (ivFqbarRightText == null) {
        break missingId;
      }

      id = R.id.ll_editor;
      LinearLayout llEditor = ViewBindings.findChildViewById(rootView, id);
      if (llEditor == null) {
        break missingId;
      }

      id = R.id.text_title_tip;
      TextView textTitleTip = ViewBindings.findChildViewById(rootView, id);
      if (textTitleTip == null) {
        break missingId;
      }

      id = R.id.title_bar_concly;
      // The title bar container is a ConstraintLayout nested beneath the LinearLayout root, found
      // like any other child.
      ConstraintLayout titleBarConcly = ViewBindings.findChildViewById(rootView, id);
      if (titleBarConcly == null) {
        break missingId;
      }

      id = R.id.tv_common_words_clear;
      TextView tvCommonWordsClear = ViewBindings.findChildViewById(rootView, id);
      if (tvCommonWordsClear == null) {
        break missingId;
      }

      id = R.id.tv_common_words_count;
      TextView tvCommonWordsCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCommonWordsCount == null) {
        break missingId;
      }

      id = R.id.tv_fqbar_title;
      TextView tvFqbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFqbarTitle == null) {
        break missingId;
      }

      id = R.id.view_bg;
      // view_bg is the final check; once past it, all twelve views are non-null.
      LinearLayout viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout; any other root class
      // throws ClassCastException at this point.
      return new ActivityCommonWordsBinding((LinearLayout) rootView, commonWordsRecycle, etEditor,
          ivFqbarLeftBtn, ivFqbarRightSucceText, ivFqbarRightText, llEditor, textTitleTip,
          titleBarConcly, tvCommonWordsClear, tvCommonWordsCount, tvFqbarTitle, viewBg);
    }
    // Example: if commonWordsRecycle and et_editor are both absent, the first check breaks out
    // with id equal to R.id.commonWordsRecycle, so only that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
