/*
 * Binds an emoji item layout with a LinearLayout root to typed fields: an image and a name text
 * are looked up by id, while llEmoj is the root itself. bind throws naming the first absent id;
 * the inflate overloads build the layout and call bind.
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

public final class DialogLiveRoomItemEmojBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivEmoj;

  /**
   * Same object as rootView: bind assigns it the cast root, not a child found by id.
   */
  @NonNull
  public final LinearLayout llEmoj;

  @NonNull
  public final TextView tvEmojName;

  private DialogLiveRoomItemEmojBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivEmoj,
      @NonNull LinearLayout llEmoj, @NonNull TextView tvEmojName) {
    this.rootView = rootView;
    this.ivEmoj = ivEmoj;
    this.llEmoj = llEmoj;
    this.tvEmojName = tvEmojName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLiveRoomItemEmojBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLiveRoomItemEmojBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent gives the root its layout params; attaching happens separately so that the root, not
    // parent, is returned.
    View root = inflater.inflate(R.layout.dialog_live_room_item_emoj, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLiveRoomItemEmojBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_emoj;
      ImageView ivEmoj = ViewBindings.findChildViewById(rootView, id);
      if (ivEmoj == null) {
        break missingId;
      }

      // Cast without a lookup, so it cannot cause a break. A root that is not a LinearLayout
      // throws ClassCastException before tv_emoj_name is searched.
      LinearLayout llEmoj = (LinearLayout) rootView;

      id = R.id.tv_emoj_name;
      TextView tvEmojName = ViewBindings.findChildViewById(rootView, id);
      if (tvEmojName == null) {
        break missingId;
      }

      return new DialogLiveRoomItemEmojBinding((LinearLayout) rootView, ivEmoj, llEmoj, tvEmojName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
