/*
 * Binds the item_recycler_black_list layout: a ConstraintLayout root with a CircleImageView, a
 * LinearLayout, a SemiboldTextView and four TextViews. Either inflate overload builds the tree and
 * calls bind. bind resolves seven ids in a fixed order and constructs the binding only if each one
 * is found. The layout holds both a tvAge and a tv_age id, so their fields are kept apart as tvAge
 * and tvAge1. A missing id ends bind with a NullPointerException giving that id's resource name.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannetro.soundscape.R;
import com.lannetro.soundscape.app.widget.SemiboldTextView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * A view containing a ConstraintLayout root and 7 named child views, with a
 * compile-time binding to every view that has an ID. Create an instance with
 * [#inflate],
 * [#inflate] (for inflating
 * from a LayoutInflater), or [#bind].
 */
public final class ItemRecyclerBlackListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView ivHead;

  @NonNull
  public final LinearLayout llAgr;

  /**
   * Bound from the tvAge id and typed as the SemiboldTextView class.
   */
  @NonNull
  public final SemiboldTextView tvAge;

  /**
   * Bound from the tv_age id; the suffix 1 keeps it apart from tvAge, which comes from a different
   * id.
   */
  @NonNull
  public final TextView tvAge1;

  @NonNull
  public final TextView tvBlack;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvSign;

  /**
   * Called only by bind, once all seven lookups have returned views.
   */
  private ItemRecyclerBlackListBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView ivHead, @NonNull LinearLayout llAgr, @NonNull SemiboldTextView tvAge,
      @NonNull TextView tvAge1, @NonNull TextView tvBlack, @NonNull TextView tvNickName,
      @NonNull TextView tvSign) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.llAgr = llAgr;
    this.tvAge = tvAge;
    this.tvAge1 = tvAge1;
    this.tvBlack = tvBlack;
    this.tvNickName = tvNickName;
    this.tvSign = tvSign;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecyclerBlackListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecyclerBlackListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the result is the layout root; addView attaches it when
    // requested, and then parent must be non-null.
    View root = inflater.inflate(R.layout.item_recycler_black_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecyclerBlackListBinding bind(@NonNull View rootView) {
    // Updated before every lookup so that, after a break, it names the view that was not found.
    int id;
    missingId: {
      id = R.id.iv_head;
      CircleImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.ll_agr;
      LinearLayout llAgr = ViewBindings.findChildViewById(rootView, id);
      if (llAgr == null) {
        break missingId;
      }

      // tvAge and tv_age are separate ids and both are required; tvAge is checked first, so it is
      // the one reported if both are missing.
      id = R.id.tvAge;
      SemiboldTextView tvAge = ViewBindings.findChildViewById(rootView, id);
      if (tvAge == null) {
        break missingId;
      }

      id = R.id.tv_age;
      TextView tvAge1 = ViewBindings.findChildViewById(rootView, id);
      if (tvAge1 == null) {
        break missingId;
      }

      id = R.id.tv_black;
      TextView tvBlack = ViewBindings.findChildViewById(rootView, id);
      if (tvBlack == null) {
        break missingId;
      }

      id = R.id.tv_nick_name;
      TextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.tv_sign;
      TextView tvSign = ViewBindings.findChildViewById(rootView, id);
      if (tvSign == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root of the layout is not a ConstraintLayout.
      return new ItemRecyclerBlackListBinding((ConstraintLayout) rootView, ivHead, llAgr, tvAge,
          tvAge1, tvBlack, tvNickName, tvSign);
    }
    // Turns the failing numeric id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
