/*
 * Gives typed access to the twenty-three child views of the item_dynamic2 layout, so callers can
 * reach them without doing their own lookups. A binding comes either from one of the inflate
 * overloads or from passing an existing root to bind. Both paths end in bind, which resolves every
 * child and hands the results to the private constructor. All fields are final and set once, so a
 * binding stays tied to the view tree it was built from.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.opensource.svgaplayer.SVGAImageView;
import com.lannetro.soundscape.R;
import com.lannetro.soundscape.app.widget.SemiboldTextView;
import com.lannetro.soundscape.utils.MediumBoldTextView;
import com.tencent.smtt.sdk.ui.dialog.widget.RoundImageView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * The root is kept private and is reached only through getRoot, while each child is a public final
 * field.
 */
public final class ItemDynamic2Binding implements ViewBinding {
  /**
   * Typed as ConstraintLayout because bind casts the supplied root to that type before building
   * the binding.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout clVoice;

  @NonNull
  public final TextView imgDel;

  @NonNull
  public final RoundImageView ivDynamicImageMainBody;

  @NonNull
  public final ImageView ivFollow;

  @NonNull
  public final CircleImageView ivHead;

  @NonNull
  public final ImageView ivNewPeople;

  @NonNull
  public final ImageView ivPlayStatus;

  @NonNull
  public final ImageView ivSayHi;

  @NonNull
  public final ImageView ivVideoSmall;

  @NonNull
  public final LinearLayout llAge;

  @NonNull
  public final RecyclerView rvDynamicImages;

  @NonNull
  public final RelativeLayout rvPhotos;

  @NonNull
  public final SVGAImageView svgFrame;

  @NonNull
  public final SVGAImageView svgPartying;

  @NonNull
  public final SemiboldTextView tvAge;

  @NonNull
  public final MediumBoldTextView tvCharm;

  @NonNull
  public final TextView tvCommentNum1;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvLikeNum1;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvPeopleDetails;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvWealth;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found in the tree; the constructor itself only stores references and checks nothing.
   */
  private ItemDynamic2Binding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout clVoice,
      @NonNull TextView imgDel, @NonNull RoundImageView ivDynamicImageMainBody,
      @NonNull ImageView ivFollow, @NonNull CircleImageView ivHead, @NonNull ImageView ivNewPeople,
      @NonNull ImageView ivPlayStatus, @NonNull ImageView ivSayHi, @NonNull ImageView ivVideoSmall,
      @NonNull LinearLayout llAge, @NonNull RecyclerView rvDynamicImages,
      @NonNull RelativeLayout rvPhotos, @NonNull SVGAImageView svgFrame,
      @NonNull SVGAImageView svgPartying, @NonNull SemiboldTextView tvAge,
      @NonNull MediumBoldTextView tvCharm, @NonNull TextView tvCommentNum1,
      @NonNull TextView tvContent, @NonNull TextView tvLikeNum1, @NonNull TextView tvNickName,
      @NonNull TextView tvPeopleDetails, @NonNull TextView tvTime, @NonNull TextView tvWealth) {
    this.rootView = rootView;
    this.clVoice = clVoice;
    this.imgDel = imgDel;
    this.ivDynamicImageMainBody = ivDynamicImageMainBody;
    this.ivFollow = ivFollow;
    this.ivHead = ivHead;
    this.ivNewPeople = ivNewPeople;
    this.ivPlayStatus = ivPlayStatus;
    this.ivSayHi = ivSayHi;
    this.ivVideoSmall = ivVideoSmall;
    this.llAge = llAge;
    this.rvDynamicImages = rvDynamicImages;
    this.rvPhotos = rvPhotos;
    this.svgFrame = svgFrame;
    this.svgPartying = svgPartying;
    this.tvAge = tvAge;
    this.tvCharm = tvCharm;
    this.tvCommentNum1 = tvCommentNum1;
    this.tvContent = tvContent;
    this.tvLikeNum1 = tvLikeNum1;
    this.tvNickName = tvNickName;
    this.tvPeopleDetails = tvPeopleDetails;
    this.tvTime = tvTime;
    this.tvWealth = tvWealth;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the exact view that bind received, so adding it to a container shows every bound
    // child at once.
    return rootView;
  }

  @NonNull
  public static ItemDynamic2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent means the root's layout_ attributes are not turned into
    // LayoutParams; a container that later adds the root without explicit params falls back to its
    // own defaults.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDynamic2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed here so that the inflater returns the root rather than the parent;
    // the parent, when given, is still used to build LayoutParams that fit its type.
    View root = inflater.inflate(R.layout.item_dynamic2, parent, false);
    // Attaching happens by hand; if attachToParent is true and parent is null, addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so if a child is missing, the exception is thrown while the
    // root is already inside the parent.
    return bind(root);
  }

  /**
   * Accepts any view whose tree holds these ids, whether it was inflated here or elsewhere.
   * Lookups run in a fixed order and stop at the first id that is absent, so only that one is
   * reported even when several are missing.
   */
  @NonNull
  public static ItemDynamic2Binding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break from this labeled block skips the constructor and falls through to the error path,
    // with id still set to the lookup that failed.
    missingId: {
      id = R.id.clVoice;
      LinearLayout clVoice = ViewBindings.findChildViewById(rootView, id);
      if (clVoice == null) {
        break missingId;
      }

      id = R.id.img_del;
      TextView imgDel = ViewBindings.findChildViewById(rootView, id);
      if (imgDel == null) {
        break missingId;
      }

      id = R.id.iv_dynamic_image_main_body;
      RoundImageView ivDynamicImageMainBody = ViewBindings.findChildViewById(rootView, id);
      if (ivDynamicImageMainBody == null) {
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

      id = R.id.ivNewPeople;
      ImageView ivNewPeople = ViewBindings.findChildViewById(rootView, id);
      if (ivNewPeople == null) {
        break missingId;
      }

      id = R.id.ivPlayStatus;
      ImageView ivPlayStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayStatus == null) {
        break missingId;
      }

      id = R.id.ivSayHi;
      ImageView ivSayHi = ViewBindings.findChildViewById(rootView, id);
      if (ivSayHi == null) {
        break missingId;
      }

      id = R.id.iv_video_small;
      ImageView ivVideoSmall = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoSmall == null) {
        break missingId;
      }

      id = R.id.ll_age;
      LinearLayout llAge = ViewBindings.findChildViewById(rootView, id);
      if (llAge == null) {
        break missingId;
      }

      id = R.id.rv_dynamic_images;
      RecyclerView rvDynamicImages = ViewBindings.findChildViewById(rootView, id);
      if (rvDynamicImages == null) {
        break missingId;
      }

      id = R.id.rv_photos;
      RelativeLayout rvPhotos = ViewBindings.findChildViewById(rootView, id);
      if (rvPhotos == null) {
        break missingId;
      }

      id = R.id.svg_frame;
      SVGAImageView svgFrame = ViewBindings.findChildViewById(rootView, id);
      if (svgFrame == null) {
        break missingId;
      }

      id = R.id.svg_partying;
      SVGAImageView svgPartying = ViewBindings.findChildViewById(rootView, id);
      if (svgPartying == null) {
        break missingId;
      }

      id = R.id.tvAge;
      SemiboldTextView tvAge = ViewBindings.findChildViewById(rootView, id);
      if (tvAge == null) {
        break missingId;
      }

      id = R.id.tv_charm;
      MediumBoldTextView tvCharm = ViewBindings.findChildViewById(rootView, id);
      if (tvCharm == null) {
        break missingId;
      }

      id = R.id.tvCommentNum1;
      TextView tvCommentNum1 = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentNum1 == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvLikeNum1;
      TextView tvLikeNum1 = ViewBindings.findChildViewById(rootView, id);
      if (tvLikeNum1 == null) {
        break missingId;
      }

      id = R.id.tvNickName;
      TextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.tvPeopleDetails;
      TextView tvPeopleDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvPeopleDetails == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_wealth;
      TextView tvWealth = ViewBindings.findChildViewById(rootView, id);
      if (tvWealth == null) {
        break missingId;
      }

      // The root is cast only after all twenty-three lookups succeed, so a root of the wrong type
      // raises ClassCastException instead of the missing-view error.
      return new ItemDynamic2Binding((ConstraintLayout) rootView, clVoice, imgDel,
          ivDynamicImageMainBody, ivFollow, ivHead, ivNewPeople, ivPlayStatus, ivSayHi,
          ivVideoSmall, llAge, rvDynamicImages, rvPhotos, svgFrame, svgPartying, tvAge, tvCharm,
          tvCommentNum1, tvContent, tvLikeNum1, tvNickName, tvPeopleDetails, tvTime, tvWealth);
    }
    // getResourceName turns the numeric id into its full name, so a missing tv_wealth is reported
    // by a name ending in id/tv_wealth rather than as a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means bind never returns a binding with a null field, which is what makes the
    // @NonNull annotations on the fields hold.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
