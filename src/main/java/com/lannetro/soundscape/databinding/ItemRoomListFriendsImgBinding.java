/*
 * Binds the item_room_list_friends_img layout, a LinearLayout root holding one required ImageView.
 * inflate builds the view and passes it to bind, which casts the root and checks for the single
 * child before building the object.
 */
package com.lannetro.soundscape.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannetro.soundscape.R;

public final class ItemRoomListFriendsImgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout cll;

  @NonNull
  public final ImageView imPhotoWall;

  private ItemRoomListFriendsImgBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout cll,
      @NonNull ImageView imPhotoWall) {
    this.rootView = rootView;
    this.cll = cll;
    this.imPhotoWall = imPhotoWall;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRoomListFriendsImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRoomListFriendsImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_room_list_friends_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRoomListFriendsImgBinding bind(@NonNull View rootView) {
    // The root is cast rather than looked up, so cll and rootView hold the same object; a root
    // that is not a LinearLayout throws ClassCastException here.
    LinearLayout cll = (LinearLayout) rootView;

    int id = R.id.im_photo_wall;
    ImageView imPhotoWall = ViewBindings.findChildViewById(rootView, id);
    // With only one required child no labelled block is needed: the failure is thrown at once with
    // the full resource name of im_photo_wall.
    if (imPhotoWall == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ItemRoomListFriendsImgBinding(cll, cll, imPhotoWall);
  }
}
