/*
 * Binds the fragment_guard_me layout, a LinearLayout root with seventeen typed child views,
 * including two StrokeTextViews from the app's ui.view package. inflate builds the tree and bind
 * looks each child up by id in a fixed order, throwing NullPointerException named after the first
 * one it cannot find. Its last five lookups, from ll_empty to tab_true_love, use the same ids as
 * FragmentGuardedByMeBinding, so those views carry the same names in both bindings. Fields are set
 * once through the private constructor.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannetro.soundscape.R;
import com.lannetro.soundscape.ui.view.StrokeTextView;

public final class FragmentGuardMeBinding implements ViewBinding {
  /**
   * The LinearLayout at the top of the layout; bind casts the tree it is given to this type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout ccLeft;

  @NonNull
  public final ConstraintLayout ccRight;

  @NonNull
  public final ConstraintLayout clGuardMeHeader;

  @NonNull
  public final ImageView imLeftGuard;

  @NonNull
  public final ImageView imRightGuard;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final LinearLayout llSubTab;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tabNormal;

  @NonNull
  public final TextView tabTrueLove;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvGuardNull;

  @NonNull
  public final TextView tvGuardNum;

  /**
   * The lookup result is checked against StrokeTextView when assigned, so the tv_guard_vip view
   * must be that class or bind throws ClassCastException.
   */
  @NonNull
  public final StrokeTextView tvGuardVip;

  @NonNull
  public final TextView tvLeftGuard;

  @NonNull
  public final TextView tvRightGuard;

  @NonNull
  public final StrokeTextView tvTextNull;

  /**
   * Arguments are matched by position only. Seven TextView and three ConstraintLayout parameters
   * sit side by side, so reordering them in bind's call compiles but binds the wrong views.
   */
  private FragmentGuardMeBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout ccLeft,
      @NonNull ConstraintLayout ccRight, @NonNull ConstraintLayout clGuardMeHeader,
      @NonNull ImageView imLeftGuard, @NonNull ImageView imRightGuard,
      @NonNull LinearLayout llEmpty, @NonNull LinearLayout llSubTab,
      @NonNull RecyclerView recyclerView, @NonNull TextView tabNormal,
      @NonNull TextView tabTrueLove, @NonNull TextView tvEndTime, @NonNull TextView tvGuardNull,
      @NonNull TextView tvGuardNum, @NonNull StrokeTextView tvGuardVip,
      @NonNull TextView tvLeftGuard, @NonNull TextView tvRightGuard,
      @NonNull StrokeTextView tvTextNull) {
    this.rootView = rootView;
    this.ccLeft = ccLeft;
    this.ccRight = ccRight;
    this.clGuardMeHeader = clGuardMeHeader;
    this.imLeftGuard = imLeftGuard;
    this.imRightGuard = imRightGuard;
    this.llEmpty = llEmpty;
    this.llSubTab = llSubTab;
    this.recyclerView = recyclerView;
    this.tabNormal = tabNormal;
    this.tabTrueLove = tabTrueLove;
    this.tvEndTime = tvEndTime;
    this.tvGuardNull = tvGuardNull;
    this.tvGuardNum = tvGuardNum;
    this.tvGuardVip = tvGuardVip;
    this.tvLeftGuard = tvLeftGuard;
    this.tvRightGuard = tvRightGuard;
    this.tvTextNull = tvTextNull;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGuardMeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGuardMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the new root, not the parent, reaches bind; attaching then happens by
    // hand. A null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.fragment_guard_me, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGuardMeBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its id.
    int id;
    // Seventeen lookups run in the order below, each searching the subtrees under the root's
    // children. A view with a duplicate id in an earlier subtree is the one bound.
    missingId: {
      id = R.id.cc_left;
      ConstraintLayout ccLeft = ViewBindings.findChildViewById(rootView, id);
      if (ccLeft == null) {
        break missingId;
      }

      id = R.id.cc_right;
      ConstraintLayout ccRight = ViewBindings.findChildViewById(rootView, id);
      if (ccRight == null) {
        break missingId;
      }

      id = R.id.cl_guard_me_header;
      ConstraintLayout clGuardMeHeader = ViewBindings.findChildViewById(rootView, id);
      if (clGuardMeHeader == null) {
        break missingId;
      }

      id = R.id.im_left_guard;
      ImageView imLeftGuard = ViewBindings.findChildViewById(rootView, id);
      if (imLeftGuard == null) {
        break missingId;
      }

      id = R.id.im_right_guard;
      ImageView imRightGuard = ViewBindings.findChildViewById(rootView, id);
      if (imRightGuard == null) {
        break missingId;
      }

      // From here the ids are the ones FragmentGuardedByMeBinding also looks up; the R.id
      // constants are shared, so renaming one in a layout touches both bindings.
      id = R.id.ll_empty;
      LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.ll_sub_tab;
      LinearLayout llSubTab = ViewBindings.findChildViewById(rootView, id);
      if (llSubTab == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tab_normal;
      TextView tabNormal = ViewBindings.findChildViewById(rootView, id);
      if (tabNormal == null) {
        break missingId;
      }

      id = R.id.tab_true_love;
      TextView tabTrueLove = ViewBindings.findChildViewById(rootView, id);
      if (tabTrueLove == null) {
        break missingId;
      }

      id = R.id.tv_end_time;
      TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tv_guard_null;
      TextView tvGuardNull = ViewBindings.findChildViewById(rootView, id);
      if (tvGuardNull == null) {
        break missingId;
      }

      id = R.id.tv_guard_num;
      TextView tvGuardNum = ViewBindings.findChildViewById(rootView, id);
      if (tvGuardNum == null) {
        break missingId;
      }

      id = R.id.tv_guard_vip;
      StrokeTextView tvGuardVip = ViewBindings.findChildViewById(rootView, id);
      if (tvGuardVip == null) {
        break missingId;
      }

      id = R.id.tv_left_guard;
      TextView tvLeftGuard = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftGuard == null) {
        break missingId;
      }

      id = R.id.tv_right_guard;
      TextView tvRightGuard = ViewBindings.findChildViewById(rootView, id);
      if (tvRightGuard == null) {
        break missingId;
      }

      id = R.id.tv_text_null;
      // Like tv_guard_vip, this view must be a StrokeTextView or the typed assignment fails.
      StrokeTextView tvTextNull = ViewBindings.findChildViewById(rootView, id);
      if (tvTextNull == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's top element is not a LinearLayout.
      return new FragmentGuardMeBinding((LinearLayout) rootView, ccLeft, ccRight, clGuardMeHeader,
          imLeftGuard, imRightGuard, llEmpty, llSubTab, recyclerView, tabNormal, tabTrueLove,
          tvEndTime, tvGuardNull, tvGuardNum, tvGuardVip, tvLeftGuard, tvRightGuard, tvTextNull);
    }
    // id holds the id of the lookup that broke out, for example tv_end_time if that view alone is
    // missing, and getResourceName turns it into a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
