/*
 * Gives typed access to the views of the item_room_fight_result layout, including a
 * CircleImageView and several MediumBoldTextView fields from the app's utils package. inflate
 * turns the layout into a view tree and passes its root to bind, which finds every child by ID and
 * constructs the instance, or throws naming the first child not found. The ConstraintLayout root
 * is exposed both through getRoot and as the public lc field, which are the same object. All
 * fields are final, so a binding does not change after bind returns.
 */
package com.lannetro.soundscape.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannetro.soundscape.R;
import com.lannetro.soundscape.utils.MediumBoldTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemRoomFightResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView avatar;

  /**
   * Same view as rootView; bind takes it from the root, not from a child lookup.
   */
  @NonNull
  public final ConstraintLayout lc;

  @NonNull
  public final MediumBoldTextView nickName;

  @NonNull
  public final FrameLayout rankContainer;

  @NonNull
  public final ImageView rankImg;

  @NonNull
  public final TextView rankTv;

  @NonNull
  public final MediumBoldTextView score;

  @NonNull
  public final MediumBoldTextView tvCharm;

  @NonNull
  public final MediumBoldTextView tvWealth;

  private ItemRoomFightResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView avatar, @NonNull ConstraintLayout lc,
      @NonNull MediumBoldTextView nickName, @NonNull FrameLayout rankContainer,
      @NonNull ImageView rankImg, @NonNull TextView rankTv, @NonNull MediumBoldTextView score,
      @NonNull MediumBoldTextView tvCharm, @NonNull MediumBoldTextView tvWealth) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.lc = lc;
    this.nickName = nickName;
    this.rankContainer = rankContainer;
    this.rankImg = rankImg;
    this.rankTv = rankTv;
    this.score = score;
    this.tvCharm = tvCharm;
    this.tvWealth = tvWealth;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRoomFightResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout_ attributes produce no LayoutParams until a
    // container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRoomFightResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root that bind needs; with true the
    // inflater would return parent instead.
    View root = inflater.inflate(R.layout.item_room_fight_result, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, so parent must then be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRoomFightResultBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and is reported by its ID.
    int id;
    missingId: {
      // Assigning id before each lookup lets the code after the block report which view was
      // missing; this order decides which ID appears when several are absent.
      id = R.id.avatar;
      CircleImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the root isn't a ConstraintLayout, before nickName
      // and the later views are looked up.
      ConstraintLayout lc = (ConstraintLayout) rootView;

      id = R.id.nickName;
      // The result type comes from the assignment target, so a view with this ID of another class
      // fails here with ClassCastException rather than returning null.
      MediumBoldTextView nickName = ViewBindings.findChildViewById(rootView, id);
      if (nickName == null) {
        break missingId;
      }

      id = R.id.rankContainer;
      FrameLayout rankContainer = ViewBindings.findChildViewById(rootView, id);
      if (rankContainer == null) {
        break missingId;
      }

      id = R.id.rankImg;
      ImageView rankImg = ViewBindings.findChildViewById(rootView, id);
      if (rankImg == null) {
        break missingId;
      }

      id = R.id.rankTv;
      TextView rankTv = ViewBindings.findChildViewById(rootView, id);
      if (rankTv == null) {
        break missingId;
      }

      id = R.id.score;
      MediumBoldTextView score = ViewBindings.findChildViewById(rootView, id);
      if (score == null) {
        break missingId;
      }

      id = R.id.tv_charm;
      MediumBoldTextView tvCharm = ViewBindings.findChildViewById(rootView, id);
      if (tvCharm == null) {
        break missingId;
      }

      id = R.id.tv_wealth;
      MediumBoldTextView tvWealth = ViewBindings.findChildViewById(rootView, id);
      if (tvWealth == null) {
        break missingId;
      }

      // rootView is cast again and passed both as the root and, through lc, as a second field.
      return new ItemRoomFightResultBinding((ConstraintLayout) rootView, avatar, lc, nickName,
          rankContainer, rankImg, rankTv, score, tvCharm, tvWealth);
    }
    // getResourceName turns the int ID into a package:id/name string, e.g. one ending in
    // id/tv_wealth when that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
