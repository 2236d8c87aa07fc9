/*
 * Binds the item_user_album_list layout, whose root is a CardView holding two required ImageViews.
 * bind looks up albumImg, takes the root itself as cardView, then looks up videoIcon. It returns a
 * holder whose private rootView and public cardView are the same object. A missing image throws a
 * NullPointerException carrying that view's resource name.
 */
package com.lannetro.soundscape.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannetro.soundscape.R;

public final class ItemUserAlbumListBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView albumImg;

  /**
   * The root card itself, not a child, so it is the same object that getRoot returns.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView videoIcon;

  private ItemUserAlbumListBinding(@NonNull CardView rootView, @NonNull ImageView albumImg,
      @NonNull CardView cardView, @NonNull ImageView videoIcon) {
    this.rootView = rootView;
    this.albumImg = albumImg;
    this.cardView = cardView;
    this.videoIcon = videoIcon;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserAlbumListBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, no LayoutParams are built for the card; the caller sets them when
    // attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserAlbumListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the card root comes back for bind; the optional attach
    // happens just below.
    View root = inflater.inflate(R.layout.item_user_album_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserAlbumListBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the exception naming its id.
    int id;
    // Lookups run in a fixed order, so if both images are missing, the message names albumImg, the
    // first one checked.
    missingId: {
      id = R.id.albumImg;
      ImageView albumImg = ViewBindings.findChildViewById(rootView, id);
      if (albumImg == null) {
        break missingId;
      }

      // cardView needs no lookup and cannot be missing; this cast runs only after albumImg was
      // found, so a missing albumImg is reported before any cast problem.
      CardView cardView = (CardView) rootView;

      id = R.id.videoIcon;
      ImageView videoIcon = ViewBindings.findChildViewById(rootView, id);
      if (videoIcon == null) {
        break missingId;
      }

      // The root goes in twice, as rootView and as cardView.
      return new ItemUserAlbumListBinding((CardView) rootView, albumImg, cardView, videoIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
