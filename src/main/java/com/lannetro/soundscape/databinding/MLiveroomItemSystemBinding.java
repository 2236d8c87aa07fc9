/*
 * Binds the m_liveroom_item_system layout, whose root is a LinearLayout holding a
 * MediumBoldTextView. bind casts the given view to LinearLayout and uses that same object for both
 * the root and clItemRoomChatRoot. It then looks up tv_content and throws NullPointerException
 * naming it if it is absent. The inflate overloads both route through bind.
 */
package com.lannetro.soundscape.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannetro.soundscape.R;
import com.lannetro.soundscape.utils.MediumBoldTextView;

public final class MLiveroomItemSystemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout clItemRoomChatRoot;

  @NonNull
  public final MediumBoldTextView tvContent;

  private MLiveroomItemSystemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout clItemRoomChatRoot, @NonNull MediumBoldTextView tvContent) {
    this.rootView = rootView;
    this.clItemRoomChatRoot = clItemRoomChatRoot;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MLiveroomItemSystemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MLiveroomItemSystemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's layout params. attachToParent true needs a non-null parent for
    // the addView below.
    View root = inflater.inflate(R.layout.m_liveroom_item_system, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MLiveroomItemSystemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that could not be found.
    int id;
    missingId: {
      // The cast comes before the lookup, so a root of any other type throws ClassCastException
      // first.
      LinearLayout clItemRoomChatRoot = (LinearLayout) rootView;

      id = R.id.tv_content;
      MediumBoldTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      return new MLiveroomItemSystemBinding((LinearLayout) rootView, clItemRoomChatRoot, tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // tv_content is the only id that can be named in this message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
