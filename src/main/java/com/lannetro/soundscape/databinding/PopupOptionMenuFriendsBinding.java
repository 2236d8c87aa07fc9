/*
 * Binds the popup_option_menu__friends layout, a LinearLayout root with a RecyclerView child, to
 * the fields popupLayout and rvOptions. bind takes the root itself as popupLayout and looks up
 * rv_options below it. If rv_options is absent, it throws a NullPointerException with the resource
 * name. Both inflate overloads pass through bind.
 */
package com.lannetro.soundscape.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannetro.soundscape.R;

public final class PopupOptionMenuFriendsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same instance as rootView, because bind hands the one cast root to both constructor
   * parameters.
   */
  @NonNull
  public final LinearLayout popupLayout;

  @NonNull
  public final RecyclerView rvOptions;

  private PopupOptionMenuFriendsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout popupLayout, @NonNull RecyclerView rvOptions) {
    this.rootView = rootView;
    this.popupLayout = popupLayout;
    this.rvOptions = rvOptions;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupOptionMenuFriendsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupOptionMenuFriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout name has a double underscore. Apart from that name, the class matches
    // PopupOptionMenuChatBinding, including the shared rv_options id.
    View root = inflater.inflate(R.layout.popup_option_menu__friends, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupOptionMenuFriendsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Casting first means a non-LinearLayout root throws ClassCastException before any lookup
      // runs.
      LinearLayout popupLayout = (LinearLayout) rootView;

      id = R.id.rv_options;
      RecyclerView rvOptions = ViewBindings.findChildViewById(rootView, id);
      if (rvOptions == null) {
        break missingId;
      }

      return new PopupOptionMenuFriendsBinding((LinearLayout) rootView, popupLayout, rvOptions);
    }
    // Only rv_options can reach this point, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
