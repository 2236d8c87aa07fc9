/*
 * Gives typed access to the twenty-three child views of the item_dynamic layout, including a
 * banner, a custom pager and a video container. Callers either inflate the layout through an
 * inflate overload or pass an existing root to bind. Both routes end in bind, which resolves each
 * id in a fixed order and passes the results to the private constructor. Because every field is
 * final and non-null once construction succeeds, code using the binding can touch any view without
 * null checks.
 */
package com.lannetro.soundscape.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannetro.soundscape.R;
import com.lannetro.soundscape.app.view.CustomViewPager2;
import com.lannetro.soundscape.rounds.RoundLinearLayout;
import com.lannetro.soundscape.rounds.RoundTextView;
import com.youth.banner.Banner;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Exposes the root only through getRoot; each child view is a public final field that is filled
 * once and never reassigned.
 */
public final class ItemDynamicBinding implements ViewBinding {
  /**
   * bind obtains this by casting the root, so the item_dynamic layout must have a ConstraintLayout
   * at its top.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final FrameLayout flVideo;

  @NonNull
  public final ImageView imgPdz;

  @NonNull
  public final ImageView ivContent;

  @NonNull
  public final ImageView ivFollow;

  @NonNull
  public final CircleImageView ivHead;

  @NonNull
  public final ImageView ivHeartState;

  /**
   * The view bound under the id ivLive is a LinearLayout, so callers receive a container here, not
   * an image view.
   */
  @NonNull
  public final LinearLayout ivLive;

  @NonNull
  public final ImageView ivNewPeople;

  @NonNull
  public final ImageView ivNewPeople2;

  @NonNull
  public final ImageView ivRealName;

  @NonNull
  public final ImageView ivRealPeople;

  @NonNull
  public final ImageView ivRealPeople2;

  @NonNull
  public final RoundLinearLayout rllHeartbeat;

  @NonNull
  public final RoundTextView tvAge;

  @NonNull
  public final TextView tvCommentNum;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvHeartState;

  @NonNull
  public final TextView tvLikeNum;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final RoundTextView tvNumberOfViews;

  @NonNull
  public final TextView tvPeopleDetails;

  @NonNull
  public final CustomViewPager2 viewPager;

  /**
   * Reachable only from bind, so every argument has already been found; the body just assigns the
   * references.
   */
  private ItemDynamicBinding(@NonNull ConstraintLayout rootView, @NonNull Banner banner,
      @NonNull FrameLayout flVideo, @NonNull ImageView imgPdz, @NonNull ImageView ivContent,
      @NonNull ImageView ivFollow, @NonNull CircleImageView ivHead,
      @NonNull ImageView ivHeartState, @NonNull LinearLayout ivLive,
      @NonNull ImageView ivNewPeople, @NonNull ImageView ivNewPeople2,
      @NonNull ImageView ivRealName, @NonNull ImageView ivRealPeople,
      @NonNull ImageView ivRealPeople2, @NonNull RoundLinearLayout rllHeartbeat,
      @NonNull RoundTextView tvAge, @NonNull TextView tvCommentNum, @NonNull TextView tvContent,
      @NonNull TextView tvHeartState, @NonNull TextView tvLikeNum, @NonNull TextView tvNickName,
      @NonNull RoundTextView tvNumberOfViews, @NonNull TextView tvPeopleDetails,
      @NonNull CustomViewPager2 viewPager) {
    this.rootView = rootView;
    this.banner = banner;
    this.flVideo = flVideo;
    this.imgPdz = imgPdz;
    this.ivContent = ivContent;
    this.ivFollow = ivFollow;
    this.ivHead = ivHead;
    this.ivHeartState = ivHeartState;
    this.ivLive = ivLive;
    this.ivNewPeople = ivNewPeople;
    this.ivNewPeople2 = ivNewPeople2;
    this.ivRealName = ivRealName;
    this.ivRealPeople = ivRealPeople;
    this.ivRealPeople2 = ivRealPeople2;
    this.rllHeartbeat = rllHeartbeat;
    this.tvAge = tvAge;
    this.tvCommentNum = tvCommentNum;
    this.tvContent = tvContent;
    this.tvHeartState = tvHeartState;
    this.tvLikeNum = tvLikeNum;
    this.tvNickName = tvNickName;
    this.tvNumberOfViews = tvNumberOfViews;
    this.tvPeopleDetails = tvPeopleDetails;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view originally passed to bind, which is also the ancestor of every field in
    // this binding.
    return rootView;
  }

  @NonNull
  public static ItemDynamicBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is created detached and without parent-derived
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only to size the root's LayoutParams; attachment is left
    // false so the root itself is returned.
    View root = inflater.inflate(R.layout.item_dynamic, parent, false);
    // Attaching is done manually here; a true flag with a null parent fails at addView with a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding follows attachment, so a missing child throws while the root is already added to the
    // parent.
    return bind(root);
  }

  /**
   * Works on a root from any source as long as its tree holds all twenty-three ids. The first id
   * that cannot be found ends the search, so a layout missing both banner and viewPager reports
   * only banner, because banner is looked up first.
   */
  @NonNull
  public static ItemDynamicBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Leaving this block by break skips construction entirely and reaches the throw, with id
    // naming the failed lookup.
    missingId: {
      id = R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.fl_video;
      FrameLayout flVideo = ViewBindings.findChildViewById(rootView, id);
      if (flVideo == null) {
        break missingId;
      }

      id = R.id.img_pdz;
      ImageView imgPdz = ViewBindings.findChildViewById(rootView, id);
      if (imgPdz == null) {
        break missingId;
      }

      id = R.id.ivContent;
      ImageView ivContent = ViewBindings.findChildViewById(rootView, id);
      if (ivContent == null) {
        break missingId;
      }

      id = R.id.ivFollow;
      ImageView ivFollow = ViewBindings.findChildViewById(rootView, id);
      if (ivFollow == null) {
        break missingId;
      }

      id = R.id.ivHead;
      CircleImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_heart_state;
      ImageView ivHeartState = ViewBindings.findChildViewById(rootView, id);
      if (ivHeartState == null) {
        break missingId;
      }

      id = R.id.ivLive;
      LinearLayout ivLive = ViewBindings.findChildViewById(rootView, id);
      if (ivLive == null) {
        break missingId;
      }

      id = R.id.ivNewPeople;
      ImageView ivNewPeople = ViewBindings.findChildViewById(rootView, id);
      if (ivNewPeople == null) {
        break missingId;
      }

      id = R.id.ivNewPeople2;
      ImageView ivNewPeople2 = ViewBindings.findChildViewById(rootView, id);
      if (ivNewPeople2 == null) {
        break missingId;
      }

      id = R.id.ivRealName;
      ImageView ivRealName = ViewBindings.findChildViewById(rootView, id);
      if (ivRealName == null) {
        break missingId;
      }

      id = R.id.ivRealPeople;
      ImageView ivRealPeople = ViewBindings.findChildViewById(rootView, id);
      if (ivRealPeople == null) {
        break missingId;
      }

      id = R.id.ivRealPeople2;
      ImageView ivRealPeople2 = ViewBindings.findChildViewById(rootView, id);
      if (ivRealPeople2 == null) {
        break missingId;
      }

      id = R.id.rll_heartbeat;
      RoundLinearLayout rllHeartbeat = ViewBindings.findChildViewById(rootView, id);
      if (rllHeartbeat == null) {
        break missingId;
      }

      id = R.id.tvAge;
      RoundTextView tvAge = ViewBindings.findChildViewById(rootView, id);
      if (tvAge == null) {
        break missingId;
      }

      id = R.id.tvCommentNum;
      TextView tvCommentNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentNum == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_heart_state;
      TextView tvHeartState = ViewBindings.findChildViewById(rootView, id);
      if (tvHeartState == null) {
        break missingId;
      }

      id = R.id.tvLikeNum;
      TextView tvLikeNum = ViewBindings.findChildViewById(rootView, id);
      if (tvLikeNum == null) {
        break missingId;
      }

      id = R.id.tvNickName;
      TextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.tvNumberOfViews;
      RoundTextView tvNumberOfViews = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberOfViews == null) {
        break missingId;
      }

      id = R.id.tvPeopleDetails;
      TextView tvPeopleDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvPeopleDetails == null) {
        break missingId;
      }

      id = R.id.viewPager;
      CustomViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The ConstraintLayout cast comes after every lookup, so a root of another type yields
      // ClassCastException rather than the missing-view message.
      return new ItemDynamicBinding((ConstraintLayout) rootView, banner, flVideo, imgPdz, ivContent,
          ivFollow, ivHead, ivHeartState, ivLive, ivNewPeople, ivNewPeople2, ivRealName,
          ivRealPeople, ivRealPeople2, rllHeartbeat, tvAge, tvCommentNum, tvContent, tvHeartState,
          tvLikeNum, tvNickName, tvNumberOfViews, tvPeopleDetails, viewPager);
    }
    // Converts the numeric id to its resource name so the message is readable, for example a name
    // ending in id/viewPager when that lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    // bind throws instead of returning a partial binding, so a successful call guarantees every
    // field is non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
