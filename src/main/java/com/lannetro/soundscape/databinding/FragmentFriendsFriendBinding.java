/*
 * Wraps the view tree of the fragment_friends_friend layout so callers reach its five child views
 * through typed fields instead of repeated id lookups. Either inflate overload builds the tree and
 * passes it to bind. bind finds each child by id and throws as soon as one is absent, and it can
 * also wrap a tree that was inflated elsewhere. The private constructor fills the final fields
 * once, so a binding never points at other views later.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lannetro.soundscape.R;
import com.lannetro.soundscape.utils.LetterIndexView;

public final class FragmentFriendsFriendBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgNodata;

  @NonNull
  public final RecyclerView recy;

  @NonNull
  public final SmartRefreshLayout srl;

  @NonNull
  public final TextView tvNodata;

  /**
   * The lookup result is generic and is checked against this type when assigned, so the
   * vLetterIndex view in the layout must be a LetterIndexView.
   */
  @NonNull
  public final LetterIndexView vLetterIndex;

  private FragmentFriendsFriendBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgNodata, @NonNull RecyclerView recy, @NonNull SmartRefreshLayout srl,
      @NonNull TextView tvNodata, @NonNull LetterIndexView vLetterIndex) {
    this.rootView = rootView;
    this.imgNodata = imgNodata;
    this.recy = recy;
    this.srl = srl;
    this.tvNodata = tvNodata;
    this.vLetterIndex = vLetterIndex;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFriendsFriendBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has nothing to build LayoutParams from, so the root
    // element's layout_ attributes are not applied; use the three-argument form when they matter.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFriendsFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here and done by hand below, because inflate with attach true returns
    // the parent rather than the new root, and bind needs the root. Passing parent still lets the
    // root get matching LayoutParams. A null parent with attachToParent true throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_friends_friend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFriendsFriendBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its id.
    int id;
    // id is reassigned before every lookup, so when a break leaves this labelled block it still
    // holds the failing id; if recy is absent, id is R.id.recy and the message names that entry.
    missingId: {
      id = R.id.img_nodata;
      ImageView imgNodata = ViewBindings.findChildViewById(rootView, id);
      if (imgNodata == null) {
        break missingId;
      }

      id = R.id.recy;
      RecyclerView recy = ViewBindings.findChildViewById(rootView, id);
      if (recy == null) {
        break missingId;
      }

      id = R.id.srl;
      SmartRefreshLayout srl = ViewBindings.findChildViewById(rootView, id);
      if (srl == null) {
        break missingId;
      }

      id = R.id.tv_nodata;
      TextView tvNodata = ViewBindings.findChildViewById(rootView, id);
      if (tvNodata == null) {
        break missingId;
      }

      id = R.id.vLetterIndex;
      LetterIndexView vLetterIndex = ViewBindings.findChildViewById(rootView, id);
      if (vLetterIndex == null) {
        break missingId;
      }

      return new FragmentFriendsFriendBinding((ConstraintLayout) rootView, imgNodata, recy, srl,
          tvNodata, vLetterIndex);
    }
    // getResourceName turns the numeric id into a readable package:type/entry name for the error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
