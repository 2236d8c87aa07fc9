/*
 * Binds the dialog_list_vip_room layout, a ConstraintLayout root with an ImageView, a Material
 * TabLayout and a ViewPager2, to typed final fields. inflate creates the tree and passes it to
 * bind, while bind alone serves trees inflated elsewhere. The binding is built only when all three
 * children are present, checked in the order image, tab layout, pager. Otherwise a
 * NullPointerException names the first id that was missing.
 */
package com.lannetro.soundscape.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.lannetro.soundscape.R;

public final class DialogListVipRoomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgBg;

  /**
   * The tab strip and the pager are held as separate fields, and nothing in this class connects
   * them to each other.
   */
  @NonNull
  public final TabLayout tabDialogRoomVip;

  @NonNull
  public final ViewPager2 vp2DialogRoomVip;

  private DialogListVipRoomBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgBg,
      @NonNull TabLayout tabDialogRoomVip, @NonNull ViewPager2 vp2DialogRoomVip) {
    this.rootView = rootView;
    this.imgBg = imgBg;
    this.tabDialogRoomVip = tabDialogRoomVip;
    this.vp2DialogRoomVip = vp2DialogRoomVip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passing no parent means the root's XML layout params are dropped and the view is returned
   * unattached.
   */
  @NonNull
  public static DialogListVipRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogListVipRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching is done below with addView, so root stays
    // the ConstraintLayout that bind expects.
    View root = inflater.inflate(R.layout.dialog_list_vip_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView has to be a ConstraintLayout because of the cast when the binding is built. Only its
   * descendants are searched for the ids.
   */
  @NonNull
  public static DialogListVipRoomBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.img_bg;
      ImageView imgBg = ViewBindings.findChildViewById(rootView, id);
      if (imgBg == null) {
        break missingId;
      }

      // If the ImageView was found but this lookup fails, id is left as R.id.tab_dialog_room_vip
      // and that name goes into the error.
      id = R.id.tab_dialog_room_vip;
      TabLayout tabDialogRoomVip = ViewBindings.findChildViewById(rootView, id);
      if (tabDialogRoomVip == null) {
        break missingId;
      }

      id = R.id.vp2_dialog_room_vip;
      ViewPager2 vp2DialogRoomVip = ViewBindings.findChildViewById(rootView, id);
      if (vp2DialogRoomVip == null) {
        break missingId;
      }

      return new DialogListVipRoomBinding((ConstraintLayout) rootView, imgBg, tabDialogRoomVip,
          vp2DialogRoomVip);
    }
    // Turns the numeric id of the first missing view into its readable resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
