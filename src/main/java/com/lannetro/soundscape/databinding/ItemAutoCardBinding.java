/*
 * Binds the item_auto_card layout, whose ConstraintLayout root holds a TextView, a
 * CircleImageView, an SVGAImageView and a SemiboldTextView. inflate routes through bind, which
 * casts the root and then finds the four child views by id in order. It throws a
 * NullPointerException naming the first id not found. The field cl is the root itself rather than
 * a child, so cl and getRoot() give the same object.
 */
package com.lannetro.soundscape.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.opensource.svgaplayer.SVGAImageView;
import com.lannetro.soundscape.R;
import com.lannetro.soundscape.app.widget.SemiboldTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemAutoCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView; bind fills it from the cast root, not from a lookup.
   */
  @NonNull
  public final ConstraintLayout cl;

  /**
   * Typed as TextView, so the view under iv_comments_content must be a TextView or the assignment
   * in bind throws ClassCastException.
   */
  @NonNull
  public final TextView ivCommentsContent;

  @NonNull
  public final CircleImageView ivCommentsImg;

  @NonNull
  public final SVGAImageView svgPartying;

  @NonNull
  public final SemiboldTextView tvCommentsNickname;

  private ItemAutoCardBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout cl,
      @NonNull TextView ivCommentsContent, @NonNull CircleImageView ivCommentsImg,
      @NonNull SVGAImageView svgPartying, @NonNull SemiboldTextView tvCommentsNickname) {
    this.rootView = rootView;
    this.cl = cl;
    this.ivCommentsContent = ivCommentsContent;
    this.ivCommentsImg = ivCommentsImg;
    this.svgPartying = svgPartying;
    this.tvCommentsNickname = tvCommentsNickname;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAutoCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAutoCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView below, which runs only when attachToParent is true and then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_auto_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAutoCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root cast happens before any lookup, so a root of another type fails with
      // ClassCastException even when all child views are present.
      ConstraintLayout cl = (ConstraintLayout) rootView;

      id = R.id.iv_comments_content;
      TextView ivCommentsContent = ViewBindings.findChildViewById(rootView, id);
      if (ivCommentsContent == null) {
        break missingId;
      }

      id = R.id.iv_comments_img;
      CircleImageView ivCommentsImg = ViewBindings.findChildViewById(rootView, id);
      if (ivCommentsImg == null) {
        break missingId;
      }

      id = R.id.svg_partying;
      SVGAImageView svgPartying = ViewBindings.findChildViewById(rootView, id);
      if (svgPartying == null) {
        break missingId;
      }

      id = R.id.tv_comments_nickname;
      SemiboldTextView tvCommentsNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentsNickname == null) {
        break missingId;
      }

      // rootView and cl receive the same cast root.
      return new ItemAutoCardBinding((ConstraintLayout) rootView, cl, ivCommentsContent,
          ivCommentsImg, svgPartying, tvCommentsNickname);
    }
    // Only the four looked-up ids can end up here; cl never leads to this path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
