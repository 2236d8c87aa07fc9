/*
 * Holds direct references to the views of the item_luck_rank layout so callers can reach them
 * without repeated id lookups. Either inflate overload inflates the layout and passes the root to
 * bind. bind casts the root to ConstraintLayout, then looks up twelve required child views by id
 * in a fixed order. It builds the binding only when every lookup succeeds; otherwise it throws a
 * NullPointerException naming the first missing id. All fields are final and set once, so a
 * binding stays tied to the one view tree it was built from.
 */
package com.lannetro.soundscape.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.opensource.svgaplayer.SVGAImageView;
import com.lannetro.soundscape.R;
import com.lannetro.soundscape.rounds.RoundLinearLayout;
import com.lannetro.soundscape.utils.MediumBoldTextView;
import com.tencent.smtt.sdk.ui.dialog.widget.RoundImageView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemLuckRankBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same object as rootView, because bind casts the root itself rather than looking up
   * a child; changing cl changes the returned root.
   */
  @NonNull
  public final ConstraintLayout cl;

  @NonNull
  public final RecyclerView imageContainer;

  @NonNull
  public final CircleImageView imgHead;

  @NonNull
  public final RoundImageView imgRoom;

  @NonNull
  public final RoundLinearLayout lineLayout;

  @NonNull
  public final LinearLayout llActivity;

  @NonNull
  public final ConstraintLayout llimageContainer;

  @NonNull
  public final SVGAImageView svgPartying;

  @NonNull
  public final MediumBoldTextView tvActivity;

  @NonNull
  public final TextView tvCont;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final MediumBoldTextView tvName;

  @NonNull
  public final TextView tvTime;

  /**
   * Private, so instances come only from bind, which has already ensured every argument was found;
   * the constructor itself checks nothing.
   */
  private ItemLuckRankBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout cl,
      @NonNull RecyclerView imageContainer, @NonNull CircleImageView imgHead,
      @NonNull RoundImageView imgRoom, @NonNull RoundLinearLayout lineLayout,
      @NonNull LinearLayout llActivity, @NonNull ConstraintLayout llimageContainer,
      @NonNull SVGAImageView svgPartying, @NonNull MediumBoldTextView tvActivity,
      @NonNull TextView tvCont, @NonNull TextView tvContent, @NonNull MediumBoldTextView tvName,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.cl = cl;
    this.imageContainer = imageContainer;
    this.imgHead = imgHead;
    this.imgRoom = imgRoom;
    this.lineLayout = lineLayout;
    this.llActivity = llActivity;
    this.llimageContainer = llimageContainer;
    this.svgPartying = svgPartying;
    this.tvActivity = tvActivity;
    this.tvCont = tvCont;
    this.tvContent = tvContent;
    this.tvName = tvName;
    this.tvTime = tvTime;
  }

  /**
   * The covariant return narrows ViewBinding's View to ConstraintLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passing no parent leaves the root detached, and its layout_ attributes are not turned into
   * LayoutParams for any container.
   */
  @NonNull
  public static ItemLuckRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLuckRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout's own root rather than parent. Attaching
    // is then done by hand below, so the returned value is the item root in both cases.
    View root = inflater.inflate(R.layout.item_luck_rank, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLuckRankBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the error below, reporting the last looked-up id.
    int id;
    missingId: {
      // Because this cast runs before any lookup, a root that is not a ConstraintLayout fails with
      // ClassCastException instead of the missing-view error.
      ConstraintLayout cl = (ConstraintLayout) rootView;

      id = R.id.imageContainer;
      // The result is cast to the declared type on assignment, so an id bound to a different
      // widget class throws ClassCastException.
      RecyclerView imageContainer = ViewBindings.findChildViewById(rootView, id);
      if (imageContainer == null) {
        break missingId;
      }

      id = R.id.img_head;
      CircleImageView imgHead = ViewBindings.findChildViewById(rootView, id);
      if (imgHead == null) {
        break missingId;
      }

      id = R.id.img_room;
      RoundImageView imgRoom = ViewBindings.findChildViewById(rootView, id);
      if (imgRoom == null) {
        break missingId;
      }

      id = R.id.line_layout;
      RoundLinearLayout lineLayout = ViewBindings.findChildViewById(rootView, id);
      if (lineLayout == null) {
        break missingId;
      }

      id = R.id.ll_activity;
      LinearLayout llActivity = ViewBindings.findChildViewById(rootView, id);
      if (llActivity == null) {
        break missingId;
      }

      id = R.id.llimageContainer;
      ConstraintLayout llimageContainer = ViewBindings.findChildViewById(rootView, id);
      if (llimageContainer == null) {
        break missingId;
      }

      id = R.id.svg_partying;
      SVGAImageView svgPartying = ViewBindings.findChildViewById(rootView, id);
      if (svgPartying == null) {
        break missingId;
      }

      id = R.id.tv_activity;
      MediumBoldTextView tvActivity = ViewBindings.findChildViewById(rootView, id);
      if (tvActivity == null) {
        break missingId;
      }

      id = R.id.tv_cont;
      TextView tvCont = ViewBindings.findChildViewById(rootView, id);
      if (tvCont == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_name;
      MediumBoldTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      return new ItemLuckRankBinding((ConstraintLayout) rootView, cl, imageContainer, imgHead,
          imgRoom, lineLayout, llActivity, llimageContainer, svgPartying, tvActivity, tvCont,
          tvContent, tvName, tvTime);
    }
    // id holds the first id in lookup order that was not found. For example, if imageContainer
    // exists but img_head does not, the message names img_head as package:id/img_head.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
