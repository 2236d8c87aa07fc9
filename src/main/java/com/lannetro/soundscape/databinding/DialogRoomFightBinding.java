/*
 * Wraps the view tree of the dialog_room_fight layout: the root, held twice, and sixteen required
 * children, including paired left and right name, score, avatar and result views, a
 * SlidingTabLayout and a ViewPager. The inflate overloads build the tree and hand its root to
 * bind. bind resolves the children one by one in a fixed order and throws on the first ID it
 * cannot find, so callers either get every field set or no binding at all. Fields are final and
 * set once in the private constructor.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.lannetro.soundscape.R;
import com.lannetro.soundscape.app.widget.SemiboldTextView;
import com.lannetro.soundscape.ui.fragment.minefragment.tablayout.SlidingTabLayout;
import com.lannetro.soundscape.utils.MediumBoldTextView;

public final class DialogRoomFightBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not a child: bind sets it to the root view itself, so it is the same object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout cc;

  @NonNull
  public final MediumBoldTextView fightTime;

  @NonNull
  public final ImageView imgLeftResult;

  @NonNull
  public final ImageView imgRightResult;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView leftName;

  @NonNull
  public final ImageView leftResultAvatar;

  @NonNull
  public final SemiboldTextView leftScore;

  /**
   * Found by ID below the root, unlike cc, so it is a separate ConstraintLayout from the root.
   */
  @NonNull
  public final ConstraintLayout llCc;

  @NonNull
  public final LinearLayout llCont;

  @NonNull
  public final ConstraintLayout pkBlueList;

  @NonNull
  public final ConstraintLayout pkRedList;

  @NonNull
  public final TextView rightName;

  @NonNull
  public final ImageView rightResultAvatar;

  @NonNull
  public final SemiboldTextView rightScore;

  @NonNull
  public final SlidingTabLayout slidingTableLayout;

  @NonNull
  public final ViewPager viewpager;

  private DialogRoomFightBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout cc,
      @NonNull MediumBoldTextView fightTime, @NonNull ImageView imgLeftResult,
      @NonNull ImageView imgRightResult, @NonNull ImageView ivClose, @NonNull TextView leftName,
      @NonNull ImageView leftResultAvatar, @NonNull SemiboldTextView leftScore,
      @NonNull ConstraintLayout llCc, @NonNull LinearLayout llCont,
      @NonNull ConstraintLayout pkBlueList, @NonNull ConstraintLayout pkRedList,
      @NonNull TextView rightName, @NonNull ImageView rightResultAvatar,
      @NonNull SemiboldTextView rightScore, @NonNull SlidingTabLayout slidingTableLayout,
      @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.cc = cc;
    this.fightTime = fightTime;
    this.imgLeftResult = imgLeftResult;
    this.imgRightResult = imgRightResult;
    this.ivClose = ivClose;
    this.leftName = leftName;
    this.leftResultAvatar = leftResultAvatar;
    this.leftScore = leftScore;
    this.llCc = llCc;
    this.llCont = llCont;
    this.pkBlueList = pkBlueList;
    this.pkRedList = pkRedList;
    this.rightName = rightName;
    this.rightResultAvatar = rightResultAvatar;
    this.rightScore = rightScore;
    this.slidingTableLayout = slidingTableLayout;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same object stored in cc.
    return rootView;
  }

  @NonNull
  public static DialogRoomFightBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent; the root then gets no layout params from a parent
    // and stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRoomFightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the binding is built the same way in both cases;
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.dialog_room_fight, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRoomFightBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup writes id first, so after any break id holds the ID that failed; with fightTime
    // present and imgLeftResult absent, the block exits at the second check and nothing after it
    // is looked up.
    missingId: {
      // This cast runs before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException rather than the missing-view error.
      ConstraintLayout cc = (ConstraintLayout) rootView;

      id = R.id.fightTime;
      MediumBoldTextView fightTime = ViewBindings.findChildViewById(rootView, id);
      if (fightTime == null) {
        break missingId;
      }

      id = R.id.imgLeftResult;
      ImageView imgLeftResult = ViewBindings.findChildViewById(rootView, id);
      if (imgLeftResult == null) {
        break missingId;
      }

      id = R.id.imgRightResult;
      ImageView imgRightResult = ViewBindings.findChildViewById(rootView, id);
      if (imgRightResult == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.leftName;
      TextView leftName = ViewBindings.findChildViewById(rootView, id);
      if (leftName == null) {
        break missingId;
      }

      id = R.id.leftResultAvatar;
      ImageView leftResultAvatar = ViewBindings.findChildViewById(rootView, id);
      if (leftResultAvatar == null) {
        break missingId;
      }

      id = R.id.leftScore;
      // findChildViewById returns the found view cast to the variable's type, so a view with this
      // ID of another class throws ClassCastException here instead of breaking out.
      SemiboldTextView leftScore = ViewBindings.findChildViewById(rootView, id);
      if (leftScore == null) {
        break missingId;
      }

      id = R.id.ll_cc;
      ConstraintLayout llCc = ViewBindings.findChildViewById(rootView, id);
      if (llCc == null) {
        break missingId;
      }

      id = R.id.ll_cont;
      LinearLayout llCont = ViewBindings.findChildViewById(rootView, id);
      if (llCont == null) {
        break missingId;
      }

      id = R.id.pk_blue_list;
      ConstraintLayout pkBlueList = ViewBindings.findChildViewById(rootView, id);
      if (pkBlueList == null) {
        break missingId;
      }

      id = R.id.pk_red_list;
      ConstraintLayout pkRedList = ViewBindings.findChildViewById(rootView, id);
      if (pkRedList == null) {
        break missingId;
      }

      id = R.id.rightName;
      TextView rightName = ViewBindings.findChildViewById(rootView, id);
      if (rightName == null) {
        break missingId;
      }

      id = R.id.rightResultAvatar;
      ImageView rightResultAvatar = ViewBindings.findChildViewById(rootView, id);
      if (rightResultAvatar == null) {
        break missingId;
      }

      id = R.id.rightScore;
      SemiboldTextView rightScore = ViewBindings.findChildViewById(rootView, id);
      if (rightScore == null) {
        break missingId;
      }

      id = R.id.slidingTableLayout;
      SlidingTabLayout slidingTableLayout = ViewBindings.findChildViewById(rootView, id);
      if (slidingTableLayout == null) {
        break missingId;
      }

      id = R.id.viewpager;
      // Last check in the chain; reaching the constructor below means all sixteen lookups returned
      // a view.
      ViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      return new DialogRoomFightBinding((ConstraintLayout) rootView, cc, fightTime, imgLeftResult,
          imgRightResult, ivClose, leftName, leftResultAvatar, leftScore, llCc, llCont, pkBlueList,
          pkRedList, rightName, rightResultAvatar, rightScore, slidingTableLayout, viewpager);
    }
    // getResourceName turns the failing ID into a package:type/entry string, so a missing ll_cont
    // gives a message ending in id/ll_cont; an exception is thrown rather than returning null,
    // keeping the @NonNull return.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
