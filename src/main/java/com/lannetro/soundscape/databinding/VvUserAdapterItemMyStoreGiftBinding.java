/*
 * Gives typed access to a LinearLayout-rooted layout with an ImageView and three TextViews. Both
 * inflate overloads end in bind, which finds the four children by ID in image, count, name, price
 * order and builds the binding only when all are present. The references are final, so reusing the
 * binding for another view tree means calling bind again with that root.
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

public final class VvUserAdapterItemMyStoreGiftBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivGift;

  @NonNull
  public final TextView tvGiftCount;

  @NonNull
  public final TextView tvGiftName;

  @NonNull
  public final TextView tvGiftPrice;

  private VvUserAdapterItemMyStoreGiftBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivGift, @NonNull TextView tvGiftCount, @NonNull TextView tvGiftName,
      @NonNull TextView tvGiftPrice) {
    this.rootView = rootView;
    this.ivGift = ivGift;
    this.tvGiftCount = tvGiftCount;
    this.tvGiftName = tvGiftName;
    this.tvGiftPrice = tvGiftPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VvUserAdapterItemMyStoreGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VvUserAdapterItemMyStoreGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here; attaching is decided by attachToParent below.
    View root = inflater.inflate(R.layout.vv_user_adapter_item_my_store_gift, parent, false);
    // addView on a null parent throws a NullPointerException, so a true flag needs a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VvUserAdapterItemMyStoreGiftBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump straight to the error path with id still
    // naming the view that was not found; for example, with tv_gift_count absent, ivGift is found
    // first and id is left at R.id.tv_gift_count.
    missingId: {
      id = R.id.iv_gift;
      ImageView ivGift = ViewBindings.findChildViewById(rootView, id);
      if (ivGift == null) {
        break missingId;
      }

      id = R.id.tv_gift_count;
      TextView tvGiftCount = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftCount == null) {
        break missingId;
      }

      id = R.id.tv_gift_name;
      TextView tvGiftName = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftName == null) {
        break missingId;
      }

      id = R.id.tv_gift_price;
      TextView tvGiftPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftPrice == null) {
        break missingId;
      }

      // The root is cast unchecked, so a root other than a LinearLayout throws ClassCastException.
      return new VvUserAdapterItemMyStoreGiftBinding((LinearLayout) rootView, ivGift, tvGiftCount,
          tvGiftName, tvGiftPrice);
    }
    // The missing view is reported by full resource name, e.g.
    // "com.lannetro.soundscape:id/tv_gift_price", as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
