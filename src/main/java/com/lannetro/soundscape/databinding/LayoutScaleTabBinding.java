/*
 * Binds a tab layout with a RelativeLayout root that also serves as rlTab, plus four children: a
 * plain View redPoint, a MsgView, a TextView title and an ImageView. inflate builds the tree from
 * its resource and hands it to bind. bind checks the children by id in a fixed order and throws
 * NullPointerException naming the first one missing.
 */
package com.lannetro.soundscape.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannetro.soundscape.R;
import com.lannetro.soundscape.app.view.MsgView;

public final class LayoutScaleTabBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View redPoint;

  @NonNull
  public final RelativeLayout rlTab;

  @NonNull
  public final MsgView rtvMsgTip;

  @NonNull
  public final TextView tvTabTitle;

  @NonNull
  public final ImageView tvTavTitleDmg;

  private LayoutScaleTabBinding(@NonNull RelativeLayout rootView, @NonNull View redPoint,
      @NonNull RelativeLayout rlTab, @NonNull MsgView rtvMsgTip, @NonNull TextView tvTabTitle,
      @NonNull ImageView tvTavTitleDmg) {
    this.rootView = rootView;
    this.redPoint = redPoint;
    this.rlTab = rlTab;
    this.rtvMsgTip = rtvMsgTip;
    this.tvTabTitle = tvTabTitle;
    this.tvTavTitleDmg = tvTavTitleDmg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutScaleTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutScaleTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by addView rather than by the inflater, so it needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.layout_scale_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutScaleTabBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.redPoint;
      View redPoint = ViewBindings.findChildViewById(rootView, id);
      if (redPoint == null) {
        break missingId;
      }

      // rlTab needs no lookup because it is the root. This cast sits between lookups, so a
      // non-RelativeLayout root throws ClassCastException only after redPoint has been found.
      RelativeLayout rlTab = (RelativeLayout) rootView;

      id = R.id.rtv_msg_tip;
      MsgView rtvMsgTip = ViewBindings.findChildViewById(rootView, id);
      if (rtvMsgTip == null) {
        break missingId;
      }

      // The id variable is reassigned before each lookup. For example, if redPoint and rtv_msg_tip
      // exist but tv_tab_title does not, the message names tv_tab_title and tv_tav_title_dmg is
      // never checked.
      id = R.id.tv_tab_title;
      TextView tvTabTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTabTitle == null) {
        break missingId;
      }

      id = R.id.tv_tav_title_dmg;
      ImageView tvTavTitleDmg = ViewBindings.findChildViewById(rootView, id);
      if (tvTavTitleDmg == null) {
        break missingId;
      }

      return new LayoutScaleTabBinding((RelativeLayout) rootView, redPoint, rlTab, rtvMsgTip,
          tvTabTitle, tvTavTitleDmg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
