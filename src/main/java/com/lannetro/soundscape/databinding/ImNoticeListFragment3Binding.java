/*
 * Binds the im_notice_list_fragment3 layout, a RelativeLayout root holding an ImageView, a
 * NoDataRecyclerView and a SmartRefreshLayout, to typed fields. Both inflate methods inflate
 * without attaching through the inflater and then call bind. bind looks up the three views in
 * order and throws as soon as one is absent.
 */
package com.lannetro.soundscape.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.lannetro.soundscape.R;
import com.lannetro.soundscape.app.view.NoDataRecyclerView;

public final class ImNoticeListFragment3Binding implements ViewBinding {
  /**
   * getRoot hands this back; the cast in bind means it must be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivLoads;

  @NonNull
  public final NoDataRecyclerView rvNoticeList;

  @NonNull
  public final SmartRefreshLayout srlNotice;

  private ImNoticeListFragment3Binding(@NonNull RelativeLayout rootView, @NonNull ImageView ivLoads,
      @NonNull NoDataRecyclerView rvNoticeList, @NonNull SmartRefreshLayout srlNotice) {
    this.rootView = rootView;
    this.ivLoads = ivLoads;
    this.rvNoticeList = rvNoticeList;
    this.srlNotice = srlNotice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImNoticeListFragment3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImNoticeListFragment3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept away from the inflater, so parent only supplies layout params here.
    // Attaching, when asked, happens through addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.im_notice_list_fragment3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImNoticeListFragment3Binding bind(@NonNull View rootView) {
    int id;
    // The labeled block is left by break on the first null lookup, with id naming the missing
    // view. The order iv_loads, rv_notice_list, srl_notice decides which one is reported if
    // several are absent.
    missingId: {
      id = R.id.iv_loads;
      ImageView ivLoads = ViewBindings.findChildViewById(rootView, id);
      if (ivLoads == null) {
        break missingId;
      }

      id = R.id.rv_notice_list;
      NoDataRecyclerView rvNoticeList = ViewBindings.findChildViewById(rootView, id);
      if (rvNoticeList == null) {
        break missingId;
      }

      id = R.id.srl_notice;
      SmartRefreshLayout srlNotice = ViewBindings.findChildViewById(rootView, id);
      if (srlNotice == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded, so every field of the result is non-null.
      return new ImNoticeListFragment3Binding((RelativeLayout) rootView, ivLoads, rvNoticeList,
          srlNotice);
    }
    // getResourceName gives the full form, such as "com.lannetro.soundscape:id/srl_notice", which
    // becomes the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
