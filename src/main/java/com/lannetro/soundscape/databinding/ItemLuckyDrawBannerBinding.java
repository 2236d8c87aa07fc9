/*
 * Binds the item_lucky_draw_banner layout, whose LinearLayout root holds one required ImageView.
 * inflate follows the same path as the other item bindings: inflate detached, optionally add the
 * root to parent, then bind.
 */
package com.lannetro.soundscape.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannetro.soundscape.R;

public final class ItemLuckyDrawBannerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLuckyDraw;

  private ItemLuckyDrawBannerBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivLuckyDraw) {
    this.rootView = rootView;
    this.ivLuckyDraw = ivLuckyDraw;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLuckyDrawBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLuckyDrawBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and calling addView separately keeps the return value the item root. A
    // null parent with attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.item_lucky_draw_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLuckyDrawBannerBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the error below, reporting the last looked-up id.
    int id;
    missingId: {
      id = R.id.iv_lucky_draw;
      ImageView ivLuckyDraw = ViewBindings.findChildViewById(rootView, id);
      if (ivLuckyDraw == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after the image is found, so a wrong root type shows
      // up as ClassCastException only when the child lookup succeeds.
      return new ItemLuckyDrawBannerBinding((LinearLayout) rootView, ivLuckyDraw);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
