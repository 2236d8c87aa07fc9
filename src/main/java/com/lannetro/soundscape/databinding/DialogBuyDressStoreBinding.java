/*
 * Binds the views of the dialog_buy_dress_store layout to typed fields, so callers can reach them
 * without doing their own lookups. Control enters through one of the inflate overloads, which
 * create the view tree, or through bind when a tree already exists. Both paths end in bind, which
 * looks up each required child by id and passes the results to the private constructor. The
 * constructor runs only after every lookup succeeds, so each public field is set once, never
 * reassigned, and non-null for the life of the binding. A missing id stops bind with an exception
 * instead of yielding a partly filled binding.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.opensource.svgaplayer.SVGAImageView;
import com.lannetro.soundscape.R;
import com.lannetro.soundscape.utils.MediumBoldTextView;

public final class DialogBuyDressStoreBinding implements ViewBinding {
  /**
   * The layout root is kept private and exposed only through getRoot. It is typed ConstraintLayout
   * because bind casts the view it receives to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The clDay containers, like the tvDay and tvPriceDay text views further down, come in matching
   * 7, 15 and 30 sets. Each is looked up from its own id, so the layout must carry all nine for
   * bind to succeed.
   */
  @NonNull
  public final LinearLayout clDay15;

  @NonNull
  public final LinearLayout clDay30;

  @NonNull
  public final LinearLayout clDay7;

  @NonNull
  public final ConstraintLayout clFream;

  /**
   * Typed as SVGAImageView from the svgaplayer library, so the layout element with id frameImg
   * must be that class or a subclass. A mismatched element fails with ClassCastException when bind
   * assigns it.
   */
  @NonNull
  public final SVGAImageView frameImg;

  @NonNull
  public final ImageView iconFancy;

  @NonNull
  public final ImageView imZlk;

  @NonNull
  public final ImageView imageClose;

  @NonNull
  public final ImageView imageStoreBadge;

  @NonNull
  public final ImageView imgBubbles;

  @NonNull
  public final ImageView imgCar;

  @NonNull
  public final ImageView imgIconPrice1;

  @NonNull
  public final ImageView imgIconPrice2;

  @NonNull
  public final ImageView imgIconPrice3;

  @NonNull
  public final ImageView imgUser;

  @NonNull
  public final ImageView ivBalance;

  @NonNull
  public final LinearLayout llActivityBadgeContainer;

  @NonNull
  public final LinearLayout llActivityBadgeFancy;

  @NonNull
  public final LinearLayout llActivityDressStoreCar;

  @NonNull
  public final LinearLayout llBuy;

  @NonNull
  public final LinearLayout llSend;

  @NonNull
  public final LinearLayout llYulan;

  @NonNull
  public final ImageView recaseName;

  @NonNull
  public final RelativeLayout rlBubbles;

  @NonNull
  public final TextView tvActivityDreessStoreBadge;

  /**
   * Fields typed MediumBoldTextView, such as this one, need that class or a subclass in the
   * layout. A plain TextView under the same id fails the assignment in bind.
   */
  @NonNull
  public final MediumBoldTextView tvBalance;

  @NonNull
  public final TextView tvDay15;

  @NonNull
  public final TextView tvDay30;

  @NonNull
  public final TextView tvDay7;

  @NonNull
  public final MediumBoldTextView tvOk;

  @NonNull
  public final MediumBoldTextView tvPriceDay15;

  @NonNull
  public final MediumBoldTextView tvPriceDay30;

  @NonNull
  public final MediumBoldTextView tvPriceDay7;

  @NonNull
  public final TextView tvRecharge;

  @NonNull
  public final MediumBoldTextView tvSend;

  @NonNull
  public final MediumBoldTextView tvTitle;

  /**
   * view1, view2 and viewLine are held as plain View, so any element type in the layout satisfies
   * them. For these three, bind checks only that they are present.
   */
  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final View viewLine;

  @NonNull
  public final ConstraintLayout vvUserConstraintlayout3;

  @NonNull
  public final LinearLayout vvUserConstraintlayout4;

  @NonNull
  public final TextView vvUserTextview17;

  @NonNull
  public final MediumBoldTextView vvUserTextview18;

  /**
   * Private, so the only way to get an instance is bind, which calls this after every lookup has
   * returned non-null. The argument order must match the call at the end of bind. Many adjacent
   * parameters share a type, so a swap there would still compile and would quietly bind the wrong
   * view to a field.
   */
  private DialogBuyDressStoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout clDay15, @NonNull LinearLayout clDay30, @NonNull LinearLayout clDay7,
      @NonNull ConstraintLayout clFream, @NonNull SVGAImageView frameImg,
      @NonNull ImageView iconFancy, @NonNull ImageView imZlk, @NonNull ImageView imageClose,
      @NonNull ImageView imageStoreBadge, @NonNull ImageView imgBubbles, @NonNull ImageView imgCar,
      @NonNull ImageView imgIconPrice1, @NonNull ImageView imgIconPrice2,
      @NonNull ImageView imgIconPrice3, @NonNull ImageView imgUser, @NonNull ImageView ivBalance,
      @NonNull LinearLayout llActivityBadgeContainer, @NonNull LinearLayout llActivityBadgeFancy,
      @NonNull LinearLayout llActivityDressStoreCar, @NonNull LinearLayout llBuy,
      @NonNull LinearLayout llSend, @NonNull LinearLayout llYulan, @NonNull ImageView recaseName,
      @NonNull RelativeLayout rlBubbles, @NonNull TextView tvActivityDreessStoreBadge,
      @NonNull MediumBoldTextView tvBalance, @NonNull TextView tvDay15, @NonNull TextView tvDay30,
      @NonNull TextView tvDay7, @NonNull MediumBoldTextView tvOk,
      @NonNull MediumBoldTextView tvPriceDay15, @NonNull MediumBoldTextView tvPriceDay30,
      @NonNull MediumBoldTextView tvPriceDay7, @NonNull TextView tvRecharge,
      @NonNull MediumBoldTextView tvSend, @NonNull MediumBoldTextView tvTitle, @NonNull View view1,
      @NonNull View view2, @NonNull View viewLine,
      @NonNull ConstraintLayout vvUserConstraintlayout3,
      @NonNull LinearLayout vvUserConstraintlayout4, @NonNull TextView vvUserTextview17,
      @NonNull MediumBoldTextView vvUserTextview18) {
    // These are plain stores with no checks; the non-null guarantee comes entirely from bind.
    this.rootView = rootView;
    this.clDay15 = clDay15;
    this.clDay30 = clDay30;
    this.clDay7 = clDay7;
    this.clFream = clFream;
    this.frameImg = frameImg;
    this.iconFancy = iconFancy;
    this.imZlk = imZlk;
    this.imageClose = imageClose;
    this.imageStoreBadge = imageStoreBadge;
    this.imgBubbles = imgBubbles;
    this.imgCar = imgCar;
    this.imgIconPrice1 = imgIconPrice1;
    this.imgIconPrice2 = imgIconPrice2;
    this.imgIconPrice3 = imgIconPrice3;
    this.imgUser = imgUser;
    this.ivBalance = ivBalance;
    this.llActivityBadgeContainer = llActivityBadgeContainer;
    this.llActivityBadgeFancy = llActivityBadgeFancy;
    this.llActivityDressStoreCar = llActivityDressStoreCar;
    this.llBuy = llBuy;
    this.llSend = llSend;
    this.llYulan = llYulan;
    this.recaseName = recaseName;
    this.rlBubbles = rlBubbles;
    this.tvActivityDreessStoreBadge = tvActivityDreessStoreBadge;
    this.tvBalance = tvBalance;
    this.tvDay15 = tvDay15;
    this.tvDay30 = tvDay30;
    this.tvDay7 = tvDay7;
    this.tvOk = tvOk;
    this.tvPriceDay15 = tvPriceDay15;
    this.tvPriceDay30 = tvPriceDay30;
    this.tvPriceDay7 = tvPriceDay7;
    this.tvRecharge = tvRecharge;
    this.tvSend = tvSend;
    this.tvTitle = tvTitle;
    this.view1 = view1;
    this.view2 = view2;
    this.viewLine = viewLine;
    this.vvUserConstraintlayout3 = vvUserConstraintlayout3;
    this.vvUserConstraintlayout4 = vvUserConstraintlayout4;
    this.vvUserTextview17 = vvUserTextview17;
    this.vvUserTextview18 = vvUserTextview18;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root held since construction; every public field points into this same tree.
    return rootView;
  }

  /**
   * Convenience overload that inflates with no parent. The root's layout_ attributes therefore get
   * no parent to resolve against, and the root is not attached anywhere; the caller attaches it
   * through getRoot.
   */
  @NonNull
  public static DialogBuyDressStoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout, optionally adds it to parent, then binds it. When attachToParent is true,
   * parent must be non-null because addView is called on it directly.
   */
  @NonNull
  public static DialogBuyDressStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed whatever attachToParent says. With false, inflate returns the layout's own
    // root, which bind needs to cast to ConstraintLayout, while parent still supplies layout
    // params. With true, inflate would return parent instead.
    View root = inflater.inflate(R.layout.dialog_buy_dress_store, parent, false);
    // Attachment happens before bind, so if bind throws for a missing id, the root has already
    // been added to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBuyDressStoreBinding bind(@NonNull View rootView) {
    // id holds the id of the most recent lookup. When a lookup fails, the break leaves it naming
    // that view, and the code after the block turns it into the error message.
    int id;
    // The labeled block serves as a forward jump: each failed lookup breaks out to the error path,
    // and only a run that falls through to the return builds a binding. Lookups run in a fixed
    // order and stop at the first miss.
    missingId: {
      id = R.id.cl_day15;
      // findChildViewById searches the views below rootView and returns null when none carries the
      // id. The result is assigned to the declared field type, so a view of another class fails
      // here with ClassCastException rather than reaching the null check.
      LinearLayout clDay15 = ViewBindings.findChildViewById(rootView, id);
      if (clDay15 == null) {
        break missingId;
      }

      id = R.id.cl_day30;
      LinearLayout clDay30 = ViewBindings.findChildViewById(rootView, id);
      if (clDay30 == null) {
        break missingId;
      }

      // Example: if cl_day15 and cl_day30 are found but cl_day7 is absent, id is R.id.cl_day7 when
      // the break runs, so the thrown message ends with that resource's name, and the later
      // lookups never run.
      id = R.id.cl_day7;
      LinearLayout clDay7 = ViewBindings.findChildViewById(rootView, id);
      if (clDay7 == null) {
        break missingId;
      }

      id = R.id.cl_fream;
      ConstraintLayout clFream = ViewBindings.findChildViewById(rootView, id);
      if (clFream == null) {
        break missingId;
      }

      id = R.id.frameImg;
      SVGAImageView frameImg = ViewBindings.findChildViewById(rootView, id);
      if (frameImg == null) {
        break missingId;
      }

      id = R.id.icon_fancy;
      ImageView iconFancy = ViewBindings.findChildViewById(rootView, id);
      if (iconFancy == null) {
        break missingId;
      }

      id = R.id.im_zlk;
      ImageView imZlk = ViewBindings.findChildViewById(rootView, id);
      if (imZlk == null) {
        break missingId;
      }

      id = R.id.image_close;
      ImageView imageClose = ViewBindings.findChildViewById(rootView, id);
      if (imageClose == null) {
        break missingId;
      }

      id = R.id.image_store_badge;
      ImageView imageStoreBadge = ViewBindings.findChildViewById(rootView, id);
      if (imageStoreBadge == null) {
        break missingId;
      }

      id = R.id.img_bubbles;
      ImageView imgBubbles = ViewBindings.findChildViewById(rootView, id);
      if (imgBubbles == null) {
        break missingId;
      }

      id = R.id.img_car;
      ImageView imgCar = ViewBindings.findChildViewById(rootView, id);
      if (imgCar == null) {
        break missingId;
      }

      id = R.id.img_icon_price1;
      ImageView imgIconPrice1 = ViewBindings.findChildViewById(rootView, id);
      if (imgIconPrice1 == null) {
        break missingId;
      }

      id = R.id.img_icon_price2;
      ImageView imgIconPrice2 = ViewBindings.findChildViewById(rootView, id);
      if (imgIconPrice2 == null) {
        break missingId;
      }

      id = R.id.img_icon_price3;
      ImageView imgIconPrice3 = ViewBindings.findChildViewById(rootView, id);
      if (imgIconPrice3 == null) {
        break missingId;
      }

      id = R.id.img_user;
      ImageView imgUser = ViewBindings.findChildViewById(rootView, id);
      if (imgUser == null) {
        break missingId;
      }

      id = R.id.iv_balance;
      ImageView ivBalance = ViewBindings.findChildViewById(rootView, id);
      if (ivBalance == null) {
        break missingId;
      }

      id = R.id.ll_activity_badge_container;
      LinearLayout llActivityBadgeContainer = ViewBindings.findChildViewById(rootView, id);
      if (llActivityBadgeContainer == null) {
        break missingId;
      }

      id = R.id.ll_activity_badge_fancy;
      LinearLayout llActivityBadgeFancy = ViewBindings.findChildViewById(rootView, id);
      if (llActivityBadgeFancy == null) {
        break missingId;
      }

      id = R.id.ll_activity_dress_store_car;
      LinearLayout llActivityDressStoreCar = ViewBindings.findChildViewById(rootView, id);
      if (llActivityDressStoreCar == null) {
        break missingId;
      }

      id = R.id.ll_buy;
      LinearLayout llBuy = ViewBindings.findChildViewById(rootView, id);
      if (llBuy == null) {
        break missingId;
      }

      id = R.id.ll_send;
      LinearLayout llSend = ViewBindings.findChildViewById(rootView, id);
      if (llSend == null) {
        break missingId;
      }

      id = R.id.ll_yulan;
      LinearLayout llYulan = ViewBindings.findChildViewById(rootView, id);
      if (llYulan == null) {
        break missingId;
      }

      id = R.id.recase_name;
      ImageView recaseName = ViewBindings.findChildViewById(rootView, id);
      if (recaseName == null) {
        break missingId;
      }

      id = R.id.rl_bubbles;
      RelativeLayout rlBubbles = ViewBindings.findChildViewById(rootView, id);
      if (rlBubbles == null) {
        break missingId;
      }

      id = R.id.tv_activity_dreess_store_badge;
      TextView tvActivityDreessStoreBadge = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityDreessStoreBadge == null) {
        break missingId;
      }

      id = R.id.tv_balance;
      MediumBoldTextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tv_day15;
      TextView tvDay15 = ViewBindings.findChildViewById(rootView, id);
      if (tvDay15 == null) {
        break missingId;
      }

      id = R.id.tv_day30;
      TextView tvDay30 = ViewBindings.findChildViewById(rootView, id);
      if (tvDay30 == null) {
        break missingId;
      }

      id = R.id.tv_day7;
      TextView tvDay7 = ViewBindings.findChildViewById(rootView, id);
      if (tvDay7 == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      MediumBoldTextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tv_price_day15;
      MediumBoldTextView tvPriceDay15 = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceDay15 == null) {
        break missingId;
      }

      id = R.id.tv_price_day30;
      MediumBoldTextView tvPriceDay30 = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceDay30 == null) {
        break missingId;
      }

      id = R.id.tv_price_day7;
      MediumBoldTextView tvPriceDay7 = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceDay7 == null) {
        break missingId;
      }

      id = R.id.tv_recharge;
      TextView tvRecharge = ViewBindings.findChildViewById(rootView, id);
      if (tvRecharge == null) {
        break missingId;
      }

      id = R.id.tv_send;
      MediumBoldTextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      id = R.id.tv_title;
      MediumBoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.vv_userConstraintlayout3;
      ConstraintLayout vvUserConstraintlayout3 = ViewBindings.findChildViewById(rootView, id);
      if (vvUserConstraintlayout3 == null) {
        break missingId;
      }

      id = R.id.vv_userConstraintlayout4;
      LinearLayout vvUserConstraintlayout4 = ViewBindings.findChildViewById(rootView, id);
      if (vvUserConstraintlayout4 == null) {
        break missingId;
      }

      id = R.id.vv_userTextview17;
      TextView vvUserTextview17 = ViewBindings.findChildViewById(rootView, id);
      if (vvUserTextview17 == null) {
        break missingId;
      }

      id = R.id.vv_userTextview18;
      MediumBoldTextView vvUserTextview18 = ViewBindings.findChildViewById(rootView, id);
      if (vvUserTextview18 == null) {
        break missingId;
      }

      // Reached only when all lookups succeed. The cast assumes the view passed in is a
      // ConstraintLayout; any other root type fails here with ClassCastException even though every
      // child was found.
      return new DialogBuyDressStoreBinding((ConstraintLayout) rootView, clDay15, clDay30, clDay7,
          clFream, frameImg, iconFancy, imZlk, imageClose, imageStoreBadge, imgBubbles, imgCar,
          imgIconPrice1, imgIconPrice2, imgIconPrice3, imgUser, ivBalance, llActivityBadgeContainer,
          llActivityBadgeFancy, llActivityDressStoreCar, llBuy, llSend, llYulan, recaseName,
          rlBubbles, tvActivityDreessStoreBadge, tvBalance, tvDay15, tvDay30, tvDay7, tvOk,
          tvPriceDay15, tvPriceDay30, tvPriceDay7, tvRecharge, tvSend, tvTitle, view1, view2,
          viewLine, vvUserConstraintlayout3, vvUserConstraintlayout4, vvUserTextview17,
          vvUserTextview18);
    }
    // getResourceName turns the integer id into its full package:type/entry name, so the message
    // names the missing view instead of showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is thrown rather than null returned, so callers never receive a binding
    // with unset fields; nothing in this class catches it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
