/*
 * Gives typed access to the fragment_common_words layout: a TextView under R.id.add_cyy, a
 * RecyclerView under R.id.recyclerView and a TextView under R.id.seggtis, all inside a
 * LinearLayout root. The inflate overloads create the tree, and bind resolves each child in turn.
 * bind either returns an instance holding all three references or throws, so no partly filled
 * instance exists.
 */
package com.lannetro.soundscape.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannetro.soundscape.R;

public final class FragmentCommonWordsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addCyy;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView seggtis;

  private FragmentCommonWordsBinding(@NonNull LinearLayout rootView, @NonNull TextView addCyy,
      @NonNull RecyclerView recyclerView, @NonNull TextView seggtis) {
    this.rootView = rootView;
    this.addCyy = addCyy;
    this.recyclerView = recyclerView;
    this.seggtis = seggtis;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCommonWordsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommonWordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_common_words, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommonWordsBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id still set.
    int id;
    // Lookups run in field order, so when several views are missing the message names the first.
    // Example: with add_cyy present and both recyclerView and seggtis absent, id still holds
    // R.id.recyclerView when the block is left, and seggtis is never searched.
    missingId: {
      id = R.id.add_cyy;
      TextView addCyy = ViewBindings.findChildViewById(rootView, id);
      if (addCyy == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.seggtis;
      TextView seggtis = ViewBindings.findChildViewById(rootView, id);
      if (seggtis == null) {
        break missingId;
      }

      // The root must be a LinearLayout; getRoot returns this cast reference.
      return new FragmentCommonWordsBinding((LinearLayout) rootView, addCyy, recyclerView,
          seggtis);
    }
    // Reached only through a break, so id always holds the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
