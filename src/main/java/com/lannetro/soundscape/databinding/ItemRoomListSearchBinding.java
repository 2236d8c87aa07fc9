/*
 * Holds typed references to the views of one row layout: a LinearLayout root, a round image, two
 * text views and an image view. Either inflate overload builds the view tree from the layout
 * resource and passes it to bind, and bind can also wrap a tree the caller already has. bind looks
 * up each child by id in a fixed order and throws at the first one it cannot find, so an instance
 * exists only when every field refers to a real view.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannetro.soundscape.R;
import com.tencent.smtt.sdk.ui.dialog.widget.RoundImageView;

public final class ItemRoomListSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout cl;

  @NonNull
  public final RoundImageView imgUser;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final ImageView tvLight;

  @NonNull
  public final TextView tvName;

  private ItemRoomListSearchBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout cl,
      @NonNull RoundImageView imgUser, @NonNull TextView tvId, @NonNull ImageView tvLight,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.cl = cl;
    this.imgUser = imgUser;
    this.tvId = tvId;
    this.tvLight = tvLight;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRoomListSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRoomListSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout's own root while parent still supplies its
    // layout params; parent must be non-null when attachToParent is true, because addView is then
    // called on it.
    View root = inflater.inflate(R.layout.item_room_list_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRoomListSearchBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below.
    int id;
    // id always holds the most recent lookup, so after a break it names the first missing child;
    // for example, if img_user is found but tv_id is not, the message names tv_id and tv_light and
    // tv_name are never checked.
    missingId: {
      // Throws ClassCastException if the tree's root is not a LinearLayout, before any child is
      // looked up.
      LinearLayout cl = (LinearLayout) rootView;

      id = R.id.img_user;
      RoundImageView imgUser = ViewBindings.findChildViewById(rootView, id);
      if (imgUser == null) {
        break missingId;
      }

      id = R.id.tv_id;
      TextView tvId = ViewBindings.findChildViewById(rootView, id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tv_light;
      ImageView tvLight = ViewBindings.findChildViewById(rootView, id);
      if (tvLight == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemRoomListSearchBinding((LinearLayout) rootView, cl, imgUser, tvId, tvLight,
          tvName);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the exception text
    // is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
