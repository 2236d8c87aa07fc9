/*
 * Binds the views of the live-room game dialog layout to typed fields. Both inflate overloads end
 * in bind, which looks up eight required children in a fixed order, stops at the first one absent
 * and throws with its resource name. An instance only holds the root and those children and does
 * no work after construction.
 */
package com.lannetro.soundscape.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannetro.soundscape.R;
import com.lannetro.soundscape.utils.MediumBoldTextView;

public final class DialogLiveRoomGameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clGame;

  @NonNull
  public final ConstraintLayout clMore;

  @NonNull
  public final FrameLayout fl;

  @NonNull
  public final FrameLayout moreFl;

  @NonNull
  public final RecyclerView moreRvPlatform;

  @NonNull
  public final MediumBoldTextView moreTvTitle;

  @NonNull
  public final RecyclerView rvPlatform;

  @NonNull
  public final MediumBoldTextView tvTitle;

  private DialogLiveRoomGameBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clGame, @NonNull ConstraintLayout clMore,
      @NonNull FrameLayout fl, @NonNull FrameLayout moreFl,
      @NonNull RecyclerView moreRvPlatform, @NonNull MediumBoldTextView moreTvTitle,
      @NonNull RecyclerView rvPlatform, @NonNull MediumBoldTextView tvTitle) {
    this.rootView = rootView;
    this.clGame = clGame;
    this.clMore = clMore;
    this.fl = fl;
    this.moreFl = moreFl;
    this.moreRvPlatform = moreRvPlatform;
    this.moreTvTitle = moreTvTitle;
    this.rvPlatform = rvPlatform;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLiveRoomGameBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so layout_* attributes on the root have no container to resolve
    // against, and the view is left unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLiveRoomGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false here even though parent is passed. The root's layout params are
    // built for that parent, yet the returned view stays the layout root instead of the parent
    // that LayoutInflater returns when it attaches.
    View root = inflater.inflate(R.layout.dialog_live_room_game, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLiveRoomGameBinding bind(@NonNull View rootView) {
    // id holds the lookup in progress, so after a break it names the first missing view. For
    // example, with cl_game found and cl_more absent, the block is left with id equal to
    // R.id.cl_more.
    int id;
    missingId: {
      id = R.id.cl_game;
      ConstraintLayout clGame = ViewBindings.findChildViewById(rootView, id);
      if (clGame == null) {
        break missingId;
      }

      id = R.id.cl_more;
      ConstraintLayout clMore = ViewBindings.findChildViewById(rootView, id);
      if (clMore == null) {
        break missingId;
      }

      id = R.id.fl;
      FrameLayout fl = ViewBindings.findChildViewById(rootView, id);
      if (fl == null) {
        break missingId;
      }

      id = R.id.more_fl;
      FrameLayout moreFl = ViewBindings.findChildViewById(rootView, id);
      if (moreFl == null) {
        break missingId;
      }

      id = R.id.more_rv_platform;
      RecyclerView moreRvPlatform = ViewBindings.findChildViewById(rootView, id);
      if (moreRvPlatform == null) {
        break missingId;
      }

      id = R.id.more_tv_title;
      MediumBoldTextView moreTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (moreTvTitle == null) {
        break missingId;
      }

      id = R.id.rv_platform;
      RecyclerView rvPlatform = ViewBindings.findChildViewById(rootView, id);
      if (rvPlatform == null) {
        break missingId;
      }

      id = R.id.tv_title;
      MediumBoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a root of another class throws ClassCastException even
      // after every child was found.
      return new DialogLiveRoomGameBinding((ConstraintLayout) rootView, clGame, clMore, fl, moreFl,
          moreRvPlatform, moreTvTitle, rvPlatform, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
