/*
 * Holds the five views of the item_give_like layout: a LinearLayout root containing a circular
 * image, a time text view, an image, a medium-bold name label and a rounded label. inflate builds
 * the layout, optionally adds it to a parent, then calls bind. bind resolves each child by id in a
 * fixed order and either returns a binding holding all five or throws. The fields are final, so a
 * binding refers to the same views for its whole life.
 */
package com.lannetro.soundscape.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannetro.soundscape.R;
import com.lannetro.soundscape.rounds.RoundTextView;
import com.lannetro.soundscape.utils.MediumBoldTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemGiveLikeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView ivCommentsImg;

  @NonNull
  public final TextView ivCommentsTime;

  @NonNull
  public final ImageView ivSofa;

  @NonNull
  public final MediumBoldTextView tvCommentsNickname;

  @NonNull
  public final RoundTextView tvCommentsOriginalPoster;

  private ItemGiveLikeBinding(@NonNull LinearLayout rootView, @NonNull CircleImageView ivCommentsImg,
      @NonNull TextView ivCommentsTime, @NonNull ImageView ivSofa,
      @NonNull MediumBoldTextView tvCommentsNickname,
      @NonNull RoundTextView tvCommentsOriginalPoster) {
    this.rootView = rootView;
    this.ivCommentsImg = ivCommentsImg;
    this.ivCommentsTime = ivCommentsTime;
    this.ivSofa = ivSofa;
    this.tvCommentsNickname = tvCommentsNickname;
    this.tvCommentsOriginalPoster = tvCommentsOriginalPoster;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGiveLikeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGiveLikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view; the explicit addView below does
    // that instead, and in that case the parent must not be null.
    View root = inflater.inflate(R.layout.item_give_like, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGiveLikeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order, and the first null breaks out with id still holding that view's
    // id. So only the first missing view is named, even if several are absent.
    missingId: {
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

      id = R.id.iv_sofa;
      ImageView ivSofa = ViewBindings.findChildViewById(rootView, id);
      if (ivSofa == null) {
        break missingId;
      }

      id = R.id.tv_comments_nickname;
      MediumBoldTextView tvCommentsNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentsNickname == null) {
        break missingId;
      }

      id = R.id.tv_comments_original_poster;
      RoundTextView tvCommentsOriginalPoster = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentsOriginalPoster == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new ItemGiveLikeBinding((LinearLayout) rootView, ivCommentsImg, ivCommentsTime, ivSofa,
          tvCommentsNickname, tvCommentsOriginalPoster);
    }
    // getResourceName turns the numeric id into the package:type/name string used in the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
