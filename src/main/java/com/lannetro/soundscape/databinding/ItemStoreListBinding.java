/*
 * Gives typed access to the views of the item_store_list layout, so callers do not look ids up by
 * hand. Both inflate overloads build the view tree and pass it to bind. bind finds five required
 * children by id, casts the root to LinearLayoutCompat and returns a holder whose fields never
 * change. If a child is absent, bind throws a NullPointerException naming the first id it could
 * not find, and no holder is created.
 */
package com.lannetro.soundscape.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.opensource.svgaplayer.SVGAImageView;
import com.lannetro.soundscape.R;

public final class ItemStoreListBinding implements ViewBinding {
  /**
   * Top of the inflated tree, exposed only through getRoot so that callers reach it through the
   * ViewBinding contract.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView badgeImg;

  @NonNull
  public final View carBg;

  @NonNull
  public final TextView desc;

  @NonNull
  public final SVGAImageView img;

  @NonNull
  public final TextView type;

  /**
   * Private, so every instance comes from bind, which has already checked each argument for null.
   */
  private ItemStoreListBinding(@NonNull LinearLayoutCompat rootView, @NonNull ImageView badgeImg,
      @NonNull View carBg, @NonNull TextView desc, @NonNull SVGAImageView img,
      @NonNull TextView type) {
    this.rootView = rootView;
    this.badgeImg = badgeImg;
    this.carBg = carBg;
    this.desc = desc;
    this.img = img;
    this.type = type;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStoreListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to turn the root's layout attributes into
    // LayoutParams, so the caller must set or supply them when it adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStoreListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so the call returns the layout's own root rather
    // than the parent; attaching, if asked for, happens just below.
    View root = inflater.inflate(R.layout.item_store_list, parent, false);
    if (attachToParent) {
      // The view is added after inflation, keeping the LayoutParams the inflater built from
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStoreListBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the exception naming its id.
    int id;
    // Each step stores its id before searching, so after any break id holds the view that was not
    // found; the success path returns from inside the block and never reaches the throw.
    missingId: {
      id = R.id.badgeImg;
      ImageView badgeImg = ViewBindings.findChildViewById(rootView, id);
      if (badgeImg == null) {
        break missingId;
      }

      id = R.id.carBg;
      View carBg = ViewBindings.findChildViewById(rootView, id);
      if (carBg == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.img;
      SVGAImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.type;
      TextView type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      // The cast expects the layout's top element to be a LinearLayoutCompat; any other root type
      // fails here with ClassCastException.
      return new ItemStoreListBinding((LinearLayoutCompat) rootView, badgeImg, carBg, desc, img,
          type);
    }
    // Turns the numeric id into its full resource name so the message identifies the view by its
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
