/*
 * Binds item_chat_common_word, a RelativeLayout root with one required TextView child,
 * itemChatCommonWord. Either inflate overload inflates the layout and hands the root to bind,
 * which looks that child up by id and throws if it is absent. As a result, the field is non-null
 * in any returned binding.
 */
package com.lannetro.soundscape.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannetro.soundscape.R;

public final class ItemChatCommonWordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView itemChatCommonWord;

  private ItemChatCommonWordBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView itemChatCommonWord) {
    this.rootView = rootView;
    this.itemChatCommonWord = itemChatCommonWord;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatCommonWordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatCommonWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. When attachToParent is true, the parent must be
    // non-null for the addView call that follows.
    View root = inflater.inflate(R.layout.item_chat_common_word, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatCommonWordBinding bind(@NonNull View rootView) {
    // Leaving the block early reports the id of the first missing view.
    int id;
    missingId: {
      id = R.id.item_chat_common_word;
      TextView itemChatCommonWord = ViewBindings.findChildViewById(rootView, id);
      if (itemChatCommonWord == null) {
        break missingId;
      }

      // The RelativeLayout cast assumes the layout's root type. A root of a different type throws
      // ClassCastException, and it does so only after the child lookup has succeeded.
      return new ItemChatCommonWordBinding((RelativeLayout) rootView, itemChatCommonWord);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
