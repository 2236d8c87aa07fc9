/*
 * View binding for the fragment_chat_item layout. inflate builds the view tree and passes its root
 * to bind, which looks up the single RecyclerView rv_fragment_chat_item and wraps both in an
 * instance. Callers then use the public field and getRoot.
 */
package com.lannetro.soundscape.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannetro.soundscape.R;

public final class FragmentChatItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvFragmentChatItem;

  private FragmentChatItemBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView rvFragmentChatItem) {
    this.rootView = rootView;
    this.rvFragmentChatItem = rvFragmentChatItem;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChatItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChatItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attachToRoot false, so bind receives the layout's own root rather
    // than the parent; attaching happens only through the explicit addView below.
    View root = inflater.inflate(R.layout.fragment_chat_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChatItemBinding bind(@NonNull View rootView) {
    int id;
    // This is a labelled block. A failed lookup breaks out to the throw below, and id still holds
    // the resource that was not found.
    missingId: {
      id = R.id.rv_fragment_chat_item;
      RecyclerView rvFragmentChatItem = ViewBindings.findChildViewById(rootView, id);
      if (rvFragmentChatItem == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout, matching the rootView field type.
      return new FragmentChatItemBinding((FrameLayout) rootView, rvFragmentChatItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
