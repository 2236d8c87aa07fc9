/*
 * View binding for fragment_child_ranking_list, with a ConstraintLayout root. For each suffix No1
 * to No3 it binds a civ_head CircleImageView, iv_ranking_list_label and iv_ranking_list images,
 * and tv_user_name, tv_money and tv_item_room_wealth texts; it also binds one RecyclerView and one
 * SmartRefreshLayout. inflate creates the tree detached and hands the root to bind. bind resolves
 * every id in a fixed order and builds the instance, or throws naming the first id it could not
 * find. All bound views are public final fields, so callers use them directly once bind has
 * returned.
 */
package com.lannetro.soundscape.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannetro.soundscape.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import de.hdodenhof.circleimageview.CircleImageView;

public final class FragmentChildRankingListBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; its type is fixed by the ConstraintLayout
   * cast in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The three civ_head fields are the No1 to No3 variants. The image and text triples below follow
   * the same No1 to No3 suffix pattern.
   */
  @NonNull
  public final CircleImageView civHeadNo1;

  @NonNull
  public final CircleImageView civHeadNo2;

  @NonNull
  public final CircleImageView civHeadNo3;

  @NonNull
  public final ImageView ivRankingListLabelNo1;

  @NonNull
  public final ImageView ivRankingListLabelNo2;

  @NonNull
  public final ImageView ivRankingListLabelNo3;

  @NonNull
  public final ImageView ivRankingListNo1;

  @NonNull
  public final ImageView ivRankingListNo2;

  @NonNull
  public final ImageView ivRankingListNo3;

  /**
   * Required like every other field, so the layout must keep a view with id rv_ranking_list.
   */
  @NonNull
  public final RecyclerView rvRankingList;

  /**
   * Refresh container from the SmartRefreshLayout library, bound from R.id.srl. The layout must
   * declare that class or a subclass, or the typed assignment in bind fails with
   * ClassCastException.
   */
  @NonNull
  public final SmartRefreshLayout srl;

  @NonNull
  public final TextView tvItemRoomWealthNo1;

  @NonNull
  public final TextView tvItemRoomWealthNo2;

  @NonNull
  public final TextView tvItemRoomWealthNo3;

  @NonNull
  public final TextView tvMoneyNo1;

  @NonNull
  public final TextView tvMoneyNo2;

  @NonNull
  public final TextView tvMoneyNo3;

  @NonNull
  public final TextView tvUserNameNo1;

  @NonNull
  public final TextView tvUserNameNo2;

  @NonNull
  public final TextView tvUserNameNo3;

  /**
   * The constructor is private, so instances come only from bind, which checks every argument for
   * null before calling it.
   */
  private FragmentChildRankingListBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView civHeadNo1, @NonNull CircleImageView civHeadNo2,
      @NonNull CircleImageView civHeadNo3, @NonNull ImageView ivRankingListLabelNo1,
      @NonNull ImageView ivRankingListLabelNo2, @NonNull ImageView ivRankingListLabelNo3,
      @NonNull ImageView ivRankingListNo1, @NonNull ImageView ivRankingListNo2,
      @NonNull ImageView ivRankingListNo3, @NonNull RecyclerView rvRankingList,
      @NonNull SmartRefreshLayout srl, @NonNull TextView tvItemRoomWealthNo1,
      @NonNull TextView tvItemRoomWealthNo2, @NonNull TextView tvItemRoomWealthNo3,
      @NonNull TextView tvMoneyNo1, @NonNull TextView tvMoneyNo2, @NonNull TextView tvMoneyNo3,
      @NonNull TextView tvUserNameNo1, @NonNull TextView tvUserNameNo2,
      @NonNull TextView tvUserNameNo3) {
    this.rootView = rootView;
    this.civHeadNo1 = civHeadNo1;
    this.civHeadNo2 = civHeadNo2;
    this.civHeadNo3 = civHeadNo3;
    this.ivRankingListLabelNo1 = ivRankingListLabelNo1;
    this.ivRankingListLabelNo2 = ivRankingListLabelNo2;
    this.ivRankingListLabelNo3 = ivRankingListLabelNo3;
    this.ivRankingListNo1 = ivRankingListNo1;
    this.ivRankingListNo2 = ivRankingListNo2;
    this.ivRankingListNo3 = ivRankingListNo3;
    this.rvRankingList = rvRankingList;
    this.srl = srl;
    this.tvItemRoomWealthNo1 = tvItemRoomWealthNo1;
    this.tvItemRoomWealthNo2 = tvItemRoomWealthNo2;
    this.tvItemRoomWealthNo3 = tvItemRoomWealthNo3;
    this.tvMoneyNo1 = tvMoneyNo1;
    this.tvMoneyNo2 = tvMoneyNo2;
    this.tvMoneyNo3 = tvMoneyNo3;
    this.tvUserNameNo1 = tvUserNameNo1;
    this.tvUserNameNo2 = tvUserNameNo2;
    this.tvUserNameNo3 = tvUserNameNo3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChildRankingListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater has no container to build layout params from, so the
    // root's layout_ attributes are not applied until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChildRankingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets its layout params be generated for the root. Because attachToRoot is
    // false, the returned view is the layout root itself, and only the addView below attaches it.
    View root = inflater.inflate(R.layout.fragment_child_ranking_list, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChildRankingListBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up. After a break it names the missing view for the
    // message below.
    int id;
    // Each lookup below either continues or breaks out of this block. Control reaches the return
    // only when all twenty views are found.
    missingId: {
      id = R.id.civ_head_no1;
      // findChildViewById searches the root's descendants. The first null aborts the block, so a
      // layout lacking several ids reports only the earliest one in this order.
      CircleImageView civHeadNo1 = ViewBindings.findChildViewById(rootView, id);
      if (civHeadNo1 == null) {
        break missingId;
      }

      id = R.id.civ_head_no2;
      CircleImageView civHeadNo2 = ViewBindings.findChildViewById(rootView, id);
      if (civHeadNo2 == null) {
        break missingId;
      }

      id = R.id.civ_head_no3;
      CircleImageView civHeadNo3 = ViewBindings.findChildViewById(rootView, id);
      if (civHeadNo3 == null) {
        break missingId;
      }

      id = R.id.iv_ranking_list_label_no1;
      ImageView ivRankingListLabelNo1 = ViewBindings.findChildViewById(rootView, id);
      if (ivRankingListLabelNo1 == null) {
        break missingId;
      }

      id = R.id.iv_ranking_list_label_no2;
      ImageView ivRankingListLabelNo2 = ViewBindings.findChildViewById(rootView, id);
      if (ivRankingListLabelNo2 == null) {
        break missingId;
      }

      id = R.id.iv_ranking_list_label_no3;
      ImageView ivRankingListLabelNo3 = ViewBindings.findChildViewById(rootView, id);
      if (ivRankingListLabelNo3 == null) {
        break missingId;
      }

      id = R.id.iv_ranking_list_no1;
      ImageView ivRankingListNo1 = ViewBindings.findChildViewById(rootView, id);
      if (ivRankingListNo1 == null) {
        break missingId;
      }

      id = R.id.iv_ranking_list_no2;
      ImageView ivRankingListNo2 = ViewBindings.findChildViewById(rootView, id);
      if (ivRankingListNo2 == null) {
        break missingId;
      }

      id = R.id.iv_ranking_list_no3;
      ImageView ivRankingListNo3 = ViewBindings.findChildViewById(rootView, id);
      if (ivRankingListNo3 == null) {
        break missingId;
      }

      id = R.id.rv_ranking_list;
      RecyclerView rvRankingList = ViewBindings.findChildViewById(rootView, id);
      if (rvRankingList == null) {
        break missingId;
      }

      id = R.id.srl;
      SmartRefreshLayout srl = ViewBindings.findChildViewById(rootView, id);
      if (srl == null) {
        break missingId;
      }

      id = R.id.tv_item_room_wealth_no1;
      TextView tvItemRoomWealthNo1 = ViewBindings.findChildViewById(rootView, id);
      if (tvItemRoomWealthNo1 == null) {
        break missingId;
      }

      id = R.id.tv_item_room_wealth_no2;
      TextView tvItemRoomWealthNo2 = ViewBindings.findChildViewById(rootView, id);
      if (tvItemRoomWealthNo2 == null) {
        break missingId;
      }

      id = R.id.tv_item_room_wealth_no3;
      TextView tvItemRoomWealthNo3 = ViewBindings.findChildViewById(rootView, id);
      if (tvItemRoomWealthNo3 == null) {
        break missingId;
      }

      id = R.id.tv_money_no1;
      TextView tvMoneyNo1 = ViewBindings.findChildViewById(rootView, id);
      if (tvMoneyNo1 == null) {
        break missingId;
      }

      id = R.id.tv_money_no2;
      TextView tvMoneyNo2 = ViewBindings.findChildViewById(rootView, id);
      if (tvMoneyNo2 == null) {
        break missingId;
      }

      id = R.id.tv_money_no3;
      TextView tvMoneyNo3 = ViewBindings.findChildViewById(rootView, id);
      if (tvMoneyNo3 == null) {
        break missingId;
      }

      id = R.id.tv_user_name_no1;
      TextView tvUserNameNo1 = ViewBindings.findChildViewById(rootView, id);
      if (tvUserNameNo1 == null) {
        break missingId;
      }

      id = R.id.tv_user_name_no2;
      TextView tvUserNameNo2 = ViewBindings.findChildViewById(rootView, id);
      if (tvUserNameNo2 == null) {
        break missingId;
      }

      id = R.id.tv_user_name_no3;
      TextView tvUserNameNo3 = ViewBindings.findChildViewById(rootView, id);
      if (tvUserNameNo3 == null) {
        break missingId;
      }

      // Arguments must follow the constructor's order. Many of them share a type, so a swapped
      // pair would still compile but bind the wrong views.
      return new FragmentChildRankingListBinding((ConstraintLayout) rootView, civHeadNo1,
          civHeadNo2, civHeadNo3, ivRankingListLabelNo1, ivRankingListLabelNo2,
          ivRankingListLabelNo3, ivRankingListNo1, ivRankingListNo2, ivRankingListNo3,
          rvRankingList, srl, tvItemRoomWealthNo1, tvItemRoomWealthNo2, tvItemRoomWealthNo3,
          tvMoneyNo1, tvMoneyNo2, tvMoneyNo3, tvUserNameNo1, tvUserNameNo2, tvUserNameNo3);
    }
    // getResourceName turns the numeric id into its package:type/entry form for the message, for
    // example the tv_money_no2 entry if that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    // This NullPointerException means the layout no longer matches this binding; it does not mean
    // a null argument was passed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
