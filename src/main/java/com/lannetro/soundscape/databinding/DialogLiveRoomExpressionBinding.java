/*
 * Binds the dialog_live_room_expression layout, a RelativeLayout root holding a
 * CirclePageIndicator and a classic ViewPager, to typed final fields. inflate builds the tree and
 * then calls bind, which can also wrap an existing tree. cpi is looked up first and vp_emoj
 * second, and the first one missing makes bind throw a NullPointerException naming its id.
 */
package com.lannetro.soundscape.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.lannetro.soundscape.R;
import com.lannetro.soundscape.ui.room.roomdialog.CirclePageIndicator;

public final class DialogLiveRoomExpressionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CirclePageIndicator cpi;

  /**
   * A ViewPager from the older androidx.viewpager package, not ViewPager2.
   */
  @NonNull
  public final ViewPager vpEmoj;

  private DialogLiveRoomExpressionBinding(@NonNull RelativeLayout rootView,
      @NonNull CirclePageIndicator cpi, @NonNull ViewPager vpEmoj) {
    this.rootView = rootView;
    this.cpi = cpi;
    this.vpEmoj = vpEmoj;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root is not attached and its XML layout params are not applied.
   */
  @NonNull
  public static DialogLiveRoomExpressionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLiveRoomExpressionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes the root's layout params only. Attaching stays manual so the
    // RelativeLayout root, and not the parent, reaches bind.
    View root = inflater.inflate(R.layout.dialog_live_room_expression, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be this layout's RelativeLayout root, which is cast on success. Only its
   * descendants are searched.
   */
  @NonNull
  public static DialogLiveRoomExpressionBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.cpi;
      CirclePageIndicator cpi = ViewBindings.findChildViewById(rootView, id);
      if (cpi == null) {
        break missingId;
      }

      // If cpi was found, a failure here leaves id as R.id.vp_emoj for the message.
      id = R.id.vp_emoj;
      ViewPager vpEmoj = ViewBindings.findChildViewById(rootView, id);
      if (vpEmoj == null) {
        break missingId;
      }

      return new DialogLiveRoomExpressionBinding((RelativeLayout) rootView, cpi, vpEmoj);
    }
    // Resolves the failing id to its readable resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
