/*
 * Binds item_comments, a LinearLayout root holding eight required children of plain and custom
 * view types. Both inflate overloads end in bind, which resolves the children one at a time in a
 * fixed order and builds the binding only when all eight are present. No binding with missing
 * fields is ever returned: a single missing child makes bind throw instead.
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
import com.lannetro.soundscape.rounds.RoundTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemCommentsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each lookup's result is cast to its field type. A view with the right id but another class
   * therefore fails with ClassCastException during bind, not with the missing-view message.
   */
  @NonNull
  public final CircleImageView ivCommentsImg;

  @NonNull
  public final TextView ivCommentsTime;

  @NonNull
  public final LinearLayout llAgr;

  @NonNull
  public final SemiboldTextView tvAge;

  @NonNull
  public final TextView tvCommentsNickname;

  @NonNull
  public final RoundTextView tvCommentsOriginalPoster;

  @NonNull
  public final TextView tvCommrntsContent;

  @NonNull
  public final TextView tvShowAll;

  private ItemCommentsBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView ivCommentsImg, @NonNull TextView ivCommentsTime,
      @NonNull LinearLayout llAgr, @NonNull SemiboldTextView tvAge,
      @NonNull TextView tvCommentsNickname, @NonNull RoundTextView tvCommentsOriginalPoster,
      @NonNull TextView tvCommrntsContent, @NonNull TextView tvShowAll) {
    this.rootView = rootView;
    this.ivCommentsImg = ivCommentsImg;
    this.ivCommentsTime = ivCommentsTime;
    this.llAgr = llAgr;
    this.tvAge = tvAge;
    this.tvCommentsNickname = tvCommentsNickname;
    this.tvCommentsOriginalPoster = tvCommentsOriginalPoster;
    this.tvCommrntsContent = tvCommrntsContent;
    this.tvShowAll = tvShowAll;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here. Attaching happens below and only when
    // attachToParent is true, in which case parent must not be null.
    View root = inflater.inflate(R.layout.item_comments, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommentsBinding bind(@NonNull View rootView) {
    // Leaving the block early reports the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in field order, and when several children are missing only the first one in
      // this order is reported. For example, if both ll_agr and tv_showAll are absent, the block
      // is left at the third lookup and the message names ll_agr.
      id = R.id.iv_comments_img;
      CircleImageView ivCommentsImg = ViewBindings.findChildViewById(rootView, id);
      if (ivCommentsImg == null) {
        break missingId;
      }

      id = R.id.iv_comments_time;
      TextView ivCommentsTime = ViewBindings.findChildViewById(rootView, id);
      if (ivCommentsTime == null) {
        break missingId;
      }

      id = R.id.ll_agr;
      LinearLayout llAgr = ViewBindings.findChildViewById(rootView, id);
      if (llAgr == null) {
        break missingId;
      }

      id = R.id.tvAge;
      SemiboldTextView tvAge = ViewBindings.findChildViewById(rootView, id);
      if (tvAge == null) {
        break missingId;
      }

      id = R.id.tv_comments_nickname;
      TextView tvCommentsNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentsNickname == null) {
        break missingId;
      }

      id = R.id.tv_comments_original_poster;
      RoundTextView tvCommentsOriginalPoster = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentsOriginalPoster == null) {
        break missingId;
      }

      id = R.id.tv_commrnts_content;
      TextView tvCommrntsContent = ViewBindings.findChildViewById(rootView, id);
      if (tvCommrntsContent == null) {
        break missingId;
      }

      // This is the eighth and last lookup. Getting past it means every child id resolved to a
      // non-null view.
      id = R.id.tv_showAll;
      TextView tvShowAll = ViewBindings.findChildViewById(rootView, id);
      if (tvShowAll == null) {
        break missingId;
      }

      // The cast of the root to LinearLayout comes after all children are found. A wrong root type
      // therefore fails with ClassCastException rather than the missing-view message.
      return new ItemCommentsBinding((LinearLayout) rootView, ivCommentsImg, ivCommentsTime, llAgr,
          tvAge, tvCommentsNickname, tvCommentsOriginalPoster, tvCommrntsContent, tvShowAll);
    }
    // id still holds the value set just before the failed lookup. getResourceName converts it to
    // package:type/name text, for example ending in id/ll_agr.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
