/*
 * Binds the popup_option_menu_chat layout, a LinearLayout root holding a RecyclerView with id
 * rv_options, to typed fields. bind treats the root itself as popupLayout and looks up only
 * rv_options below it. If that view is absent, bind throws a NullPointerException naming the id.
 * Both inflate overloads end in bind.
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

public final class PopupOptionMenuChatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView: bind passes the cast root for both, so this field and getRoot
   * refer to one view.
   */
  @NonNull
  public final LinearLayout popupLayout;

  @NonNull
  public final RecyclerView rvOptions;

  private PopupOptionMenuChatBinding(@NonNull LinearLayout rootView,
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
  public static PopupOptionMenuChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupOptionMenuChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses attach false here; when attachToParent is true the root is added by hand, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.popup_option_menu_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupOptionMenuChatBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a LinearLayout fails with
      // ClassCastException here, before rv_options is searched.
      LinearLayout popupLayout = (LinearLayout) rootView;

      id = R.id.rv_options;
      RecyclerView rvOptions = ViewBindings.findChildViewById(rootView, id);
      if (rvOptions == null) {
        break missingId;
      }

      return new PopupOptionMenuChatBinding((LinearLayout) rootView, popupLayout, rvOptions);
    }
    // id can only be rv_options here, since it is the single lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
