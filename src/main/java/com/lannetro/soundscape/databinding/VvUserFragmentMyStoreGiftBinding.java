/*
 * Binds the vv_user_fragment_my_store_gift layout: a text view, a list and a refresh container
 * under a ConstraintLayout root. inflate hands the inflated root to bind, which finds the three
 * children in order and builds the instance only if all exist; otherwise it throws naming the
 * first missing ID.
 */
package com.lannetro.soundscape.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.lannetro.soundscape.R;

/**
 * Instances come only from inflate or bind, and every public field is set once and is never null.
 */
public final class VvUserFragmentMyStoreGiftBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView noBg;

  @NonNull
  public final RecyclerView rvMyStoreGift;

  @NonNull
  public final SmartRefreshLayout srlMyStoreGift;

  private VvUserFragmentMyStoreGiftBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView noBg, @NonNull RecyclerView rvMyStoreGift,
      @NonNull SmartRefreshLayout srlMyStoreGift) {
    this.rootView = rootView;
    this.noBg = noBg;
    this.rvMyStoreGift = rvMyStoreGift;
    this.srlMyStoreGift = srlMyStoreGift;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VvUserFragmentMyStoreGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VvUserFragmentMyStoreGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so root is the layout's own root; attaching to parent, which must
    // then be non-null, is done separately.
    View root = inflater.inflate(R.layout.vv_user_fragment_my_store_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VvUserFragmentMyStoreGiftBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    missingId: {
      // If no_bg is missing, the error names no_bg even when the later two are missing as well.
      id = R.id.no_bg;
      TextView noBg = ViewBindings.findChildViewById(rootView, id);
      if (noBg == null) {
        break missingId;
      }

      id = R.id.rv_my_store_gift;
      RecyclerView rvMyStoreGift = ViewBindings.findChildViewById(rootView, id);
      if (rvMyStoreGift == null) {
        break missingId;
      }

      id = R.id.srl_my_store_gift;
      // The result must be a SmartRefreshLayout, or the assignment cast throws ClassCastException.
      SmartRefreshLayout srlMyStoreGift = ViewBindings.findChildViewById(rootView, id);
      if (srlMyStoreGift == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout.
      return new VvUserFragmentMyStoreGiftBinding((ConstraintLayout) rootView, noBg, rvMyStoreGift,
          srlMyStoreGift);
    }
    // id still holds whichever lookup broke out of the block, and getResourceName turns it into a
    // readable package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
