/*
 * Binds one row of the recommended-music list, which has two image views and four text views. Both
 * inflate paths end in bind, which finds each child by id, stops at the first one missing and
 * throws a NullPointerException carrying that view's resource name. When every child is found,
 * bind returns a holder whose final fields point at those views inside the given root.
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

public final class FragmentRecommendMusicRecyclerItemBinding implements ViewBinding {
  /**
   * Root of the row, returned by getRoot; only bind sets it, through the private constructor.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAddMusic;

  @NonNull
  public final ImageView ivOnlineMusicMore;

  @NonNull
  public final TextView tvMusicAuthor;

  @NonNull
  public final TextView tvMusicName;

  @NonNull
  public final TextView tvMusicTime;

  @NonNull
  public final TextView tvMusicUploadUsername;

  private FragmentRecommendMusicRecyclerItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivAddMusic, @NonNull ImageView ivOnlineMusicMore,
      @NonNull TextView tvMusicAuthor, @NonNull TextView tvMusicName, @NonNull TextView tvMusicTime,
      @NonNull TextView tvMusicUploadUsername) {
    this.rootView = rootView;
    this.ivAddMusic = ivAddMusic;
    this.ivOnlineMusicMore = ivOnlineMusicMore;
    this.tvMusicAuthor = tvMusicAuthor;
    this.tvMusicName = tvMusicName;
    this.tvMusicTime = tvMusicTime;
    this.tvMusicUploadUsername = tvMusicUploadUsername;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate a new view hierarchy from the specified xml resource.
   */
  @NonNull
  public static FragmentRecommendMusicRecyclerItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so no layout params from a container are applied to the root and it is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a new view hierarchy from the specified xml resource. Throws
   * {@link NullPointerException} if {@code attachToParent} is set and {@code parent} is {@code null}.
   */
  @NonNull
  public static FragmentRecommendMusicRecyclerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. addView runs before bind, so when
    // attachToParent is true and a child is missing, the root is already inside the parent when
    // the exception is thrown.
    View root = inflater.inflate(R.layout.fragment_recommend_music_recycler_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the given {@code View} to a new {@link FragmentRecommendMusicRecyclerItemBinding} instance.
   */
  @NonNull
  public static FragmentRecommendMusicRecyclerItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // For example, if tv_music_time is absent, the first four lookups succeed, id becomes
      // R.id.tv_music_time, and the break jumps straight to the message below with that id.
      id = R.id.iv_add_music;
      ImageView ivAddMusic = ViewBindings.findChildViewById(rootView, id);
      if (ivAddMusic == null) {
        break missingId;
      }

      id = R.id.iv_online_music_more;
      ImageView ivOnlineMusicMore = ViewBindings.findChildViewById(rootView, id);
      if (ivOnlineMusicMore == null) {
        break missingId;
      }

      id = R.id.tv_music_author;
      TextView tvMusicAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvMusicAuthor == null) {
        break missingId;
      }

      id = R.id.tv_music_name;
      TextView tvMusicName = ViewBindings.findChildViewById(rootView, id);
      if (tvMusicName == null) {
        break missingId;
      }

      id = R.id.tv_music_time;
      TextView tvMusicTime = ViewBindings.findChildViewById(rootView, id);
      if (tvMusicTime == null) {
        break missingId;
      }

      id = R.id.tv_music_upload_username;
      TextView tvMusicUploadUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvMusicUploadUsername == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root throws
      // ClassCastException here, even when all six children were found.
      return new FragmentRecommendMusicRecyclerItemBinding((ConstraintLayout) rootView, ivAddMusic,
          ivOnlineMusicMore, tvMusicAuthor, tvMusicName, tvMusicTime, tvMusicUploadUsername);
    }
    // Reached only through a break, so id is the id of the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
