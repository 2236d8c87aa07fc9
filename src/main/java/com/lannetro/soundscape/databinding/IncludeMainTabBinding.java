/*
 * Binds the include_main_tab layout: a ConstraintLayout root with five ImageViews, five TextViews,
 * a RoundTextView and a plain background View. The inflate methods inflate without attaching
 * through the inflater, add the root to the parent only on request, and then call bind. bind finds
 * each of the twelve views by id in a fixed order and returns a binding only when every one is
 * present. The first missing id ends the search and is reported in a NullPointerException.
 */
package com.lannetro.soundscape.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannetro.soundscape.R;
import com.lannetro.soundscape.rounds.RoundTextView;

public final class IncludeMainTabBinding implements ViewBinding {
  /**
   * Returned by getRoot; each public field is found somewhere under it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivTabHall;

  @NonNull
  public final ImageView ivTabMine;

  @NonNull
  public final ImageView ivTabMsg;

  @NonNull
  public final ImageView ivTabParty;

  @NonNull
  public final ImageView ivTabSquare;

  @NonNull
  public final RoundTextView rtvUnread;

  @NonNull
  public final TextView tvTabHall;

  @NonNull
  public final TextView tvTabMine;

  @NonNull
  public final TextView tvTabMsg;

  @NonNull
  public final TextView tvTabParty;

  @NonNull
  public final TextView tvTabSquare;

  /**
   * Typed only as View, so any view class under view_main_tab_bg satisfies the lookup.
   */
  @NonNull
  public final View viewMainTabBg;

  private IncludeMainTabBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivTabHall,
      @NonNull ImageView ivTabMine, @NonNull ImageView ivTabMsg, @NonNull ImageView ivTabParty,
      @NonNull ImageView ivTabSquare, @NonNull RoundTextView rtvUnread, @NonNull TextView tvTabHall,
      @NonNull TextView tvTabMine, @NonNull TextView tvTabMsg, @NonNull TextView tvTabParty,
      @NonNull TextView tvTabSquare, @NonNull View viewMainTabBg) {
    this.rootView = rootView;
    this.ivTabHall = ivTabHall;
    this.ivTabMine = ivTabMine;
    this.ivTabMsg = ivTabMsg;
    this.ivTabParty = ivTabParty;
    this.ivTabSquare = ivTabSquare;
    this.rtvUnread = rtvUnread;
    this.tvTabHall = tvTabHall;
    this.tvTabMine = tvTabMine;
    this.tvTabMsg = tvTabMsg;
    this.tvTabParty = tvTabParty;
    this.tvTabSquare = tvTabSquare;
    this.viewMainTabBg = viewMainTabBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeMainTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeMainTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater only derives layout params from parent; it never attaches here. The explicit
    // addView below does that and needs a non-null parent.
    View root = inflater.inflate(R.layout.include_main_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeMainTabBinding bind(@NonNull View rootView) {
    // Tracks the id currently being searched for, so that the message after the block can name it.
    int id;
    missingId: {
      id = R.id.iv_tab_hall;
      ImageView ivTabHall = ViewBindings.findChildViewById(rootView, id);
      if (ivTabHall == null) {
        break missingId;
      }

      id = R.id.iv_tab_mine;
      ImageView ivTabMine = ViewBindings.findChildViewById(rootView, id);
      if (ivTabMine == null) {
        break missingId;
      }

      id = R.id.iv_tab_msg;
      ImageView ivTabMsg = ViewBindings.findChildViewById(rootView, id);
      if (ivTabMsg == null) {
        break missingId;
      }

      id = R.id.iv_tab_party;
      ImageView ivTabParty = ViewBindings.findChildViewById(rootView, id);
      if (ivTabParty == null) {
        break missingId;
      }

      id = R.id.iv_tab_square;
      ImageView ivTabSquare = ViewBindings.findChildViewById(rootView, id);
      if (ivTabSquare == null) {
        break missingId;
      }

      // Lookup order matters only for the message: if both rtv_unread and tv_tab_hall are absent,
      // the exception names rtv_unread because it is checked first.
      id = R.id.rtv_unread;
      RoundTextView rtvUnread = ViewBindings.findChildViewById(rootView, id);
      if (rtvUnread == null) {
        break missingId;
      }

      id = R.id.tv_tab_hall;
      TextView tvTabHall = ViewBindings.findChildViewById(rootView, id);
      if (tvTabHall == null) {
        break missingId;
      }

      id = R.id.tv_tab_mine;
      TextView tvTabMine = ViewBindings.findChildViewById(rootView, id);
      if (tvTabMine == null) {
        break missingId;
      }

      id = R.id.tv_tab_msg;
      TextView tvTabMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvTabMsg == null) {
        break missingId;
      }

      id = R.id.tv_tab_party;
      TextView tvTabParty = ViewBindings.findChildViewById(rootView, id);
      if (tvTabParty == null) {
        break missingId;
      }

      id = R.id.tv_tab_square;
      TextView tvTabSquare = ViewBindings.findChildViewById(rootView, id);
      if (tvTabSquare == null) {
        break missingId;
      }

      id = R.id.view_main_tab_bg;
      View viewMainTabBg = ViewBindings.findChildViewById(rootView, id);
      if (viewMainTabBg == null) {
        break missingId;
      }

      // All twelve lookups have passed here, so the constructor receives no nulls; the cast
      // requires the root to be a ConstraintLayout.
      return new IncludeMainTabBinding((ConstraintLayout) rootView, ivTabHall, ivTabMine, ivTabMsg,
          ivTabParty, ivTabSquare, rtvUnread, tvTabHall, tvTabMine, tvTabMsg, tvTabParty,
          tvTabSquare, viewMainTabBg);
    }
    // Resolves the numeric id to its full resource name through the root's Resources;
    // getResourceName throws NotFoundException if the id is not among them.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
