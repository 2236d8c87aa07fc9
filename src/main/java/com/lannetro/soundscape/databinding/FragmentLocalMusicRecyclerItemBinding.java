/*
 * Binds one row of the local-music list. Both inflate methods build the row from its layout
 * resource and pass the root to bind, which looks up six required child views by id and keeps them
 * in final public fields beside the root. Callers then use those fields and do no lookups of their
 * own. If a child is missing, binding stops with a NullPointerException that names its id, and a
 * root that is not a ConstraintLayout fails the cast in bind.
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
import com.lannetro.soundscape.app.view.CircleProgressView;

public final class FragmentLocalMusicRecyclerItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleProgressView cpvMusicUpload;

  @NonNull
  public final ImageView ivAddMusic;

  @NonNull
  public final ImageView ivUploadState;

  @NonNull
  public final TextView tvMusicAuthor;

  @NonNull
  public final TextView tvMusicName;

  @NonNull
  public final TextView tvUploadState;

  /**
   * The constructor is private, so an instance exists only after bind has found every child, and
   * no field is null.
   */
  private FragmentLocalMusicRecyclerItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleProgressView cpvMusicUpload, @NonNull ImageView ivAddMusic,
      @NonNull ImageView ivUploadState, @NonNull TextView tvMusicAuthor,
      @NonNull TextView tvMusicName, @NonNull TextView tvUploadState) {
    this.rootView = rootView;
    this.cpvMusicUpload = cpvMusicUpload;
    this.ivAddMusic = ivAddMusic;
    this.ivUploadState = ivUploadState;
    this.tvMusicAuthor = tvMusicAuthor;
    this.tvMusicName = tvMusicName;
    this.tvUploadState = tvUploadState;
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
  public static FragmentLocalMusicRecyclerItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no ViewGroup to build layout params for the root, so the
    // root's layout attributes from XML are not applied.
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a new view hierarchy from the specified xml resource. Throws
   * {@link NullPointerException} if {@code attachToParent} is set and {@code parent} is {@code null}.
   */
  @NonNull
  public static FragmentLocalMusicRecyclerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, even when attachToParent is set, so the parent only
    // supplies layout params; attaching is done by addView below, before bind runs.
    View root = inflater.inflate(R.layout.fragment_local_music_recycler_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the given {@code View} to a new {@link FragmentLocalMusicRecyclerItemBinding} instance.
   */
  @NonNull
  public static FragmentLocalMusicRecyclerItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Each id is stored before its lookup, so a break leaves id holding the view that failed;
      // for example, a missing iv_add_music breaks with id equal to R.id.iv_add_music.
      id = R.id.cpv_music_upload;
      CircleProgressView cpvMusicUpload = ViewBindings.findChildViewById(rootView, id);
      if (cpvMusicUpload == null) {
        break missingId;
      }

      id = R.id.iv_add_music;
      ImageView ivAddMusic = ViewBindings.findChildViewById(rootView, id);
      if (ivAddMusic == null) {
        break missingId;
      }

      id = R.id.iv_upload_state;
      ImageView ivUploadState = ViewBindings.findChildViewById(rootView, id);
      if (ivUploadState == null) {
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

      id = R.id.tv_upload_state;
      TextView tvUploadState = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadState == null) {
        break missingId;
      }

      // Reached only when all six lookups returned a view.
      return new FragmentLocalMusicRecyclerItemBinding((ConstraintLayout) rootView, cpvMusicUpload,
          ivAddMusic, ivUploadState, tvMusicAuthor, tvMusicName, tvUploadState);
    }
    // getResourceName turns the numeric id into its full resource name for the message, and throws
    // Resources.NotFoundException if the id cannot be resolved.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
