/*
 * Holds a typed reference to each of twenty-six child views of the activity_room_list_search
 * layout, whose root is a ConstraintLayout. Both inflate methods build the view tree from that
 * layout and pass its root to bind. bind looks up every child by id in a fixed order and calls the
 * private constructor only when all lookups succeed, so a finished instance has every field set.
 * When a view is absent, bind stops at the first failed lookup and throws a NullPointerException
 * naming that id. After construction nothing is reassigned; callers read the public fields and
 * getRoot.
 */
package com.lannetro.soundscape.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.donkingliang.labels.LabelsView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.lannetro.soundscape.R;
import com.lannetro.soundscape.rounds.RoundTextView;
import com.lannetro.soundscape.utils.MediumBoldTextView;

public final class ActivityRoomListSearchBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to ConstraintLayout and returned by getRoot; it is not one of
   * the looked-up children.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clSearch;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final LinearLayout flLookLear;

  @NonNull
  public final FrameLayout flRoom;

  @NonNull
  public final FrameLayout flUser;

  @NonNull
  public final MediumBoldTextView imageBack;

  @NonNull
  public final ImageView imageBackNew;

  /**
   * This MediumBoldTextView comes from the com.luck.picture.lib.widget package, while imageBack
   * uses the com.lannetro.soundscape.utils class of the same simple name, so a value held in one
   * of these fields can't be assigned to the other.
   */
  @NonNull
  public final com.luck.picture.lib.widget.MediumBoldTextView imgDel;

  @NonNull
  public final ImageView imgSearchIcon;

  @NonNull
  public final LabelsView labelView;

  @NonNull
  public final LinearLayout llLookLear;

  @NonNull
  public final LinearLayout llRoomNoData;

  @NonNull
  public final LinearLayout llUserNoData;

  @NonNull
  public final RoundTextView rvLineRoom;

  @NonNull
  public final RoundTextView rvLineUser;

  @NonNull
  public final RecyclerView rvLookLear;

  @NonNull
  public final RecyclerView rvRoom;

  @NonNull
  public final RecyclerView rvUser;

  @NonNull
  public final SmartRefreshLayout slLookLear;

  @NonNull
  public final SmartRefreshLayout slRoom;

  @NonNull
  public final SmartRefreshLayout slUser;

  @NonNull
  public final TextView tvTabRoom;

  @NonNull
  public final TextView tvTabUser;

  @NonNull
  public final FrameLayout tvTilHis;

  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewLine2;

  /**
   * Private, so bind is the only caller, and bind passes only views it has already null-checked;
   * every public field is therefore non-null for the life of the binding.
   */
  private ActivityRoomListSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clSearch, @NonNull EditText etSearch,
      @NonNull LinearLayout flLookLear, @NonNull FrameLayout flRoom, @NonNull FrameLayout flUser,
      @NonNull MediumBoldTextView imageBack, @NonNull ImageView imageBackNew,
      @NonNull com.luck.picture.lib.widget.MediumBoldTextView imgDel, @NonNull ImageView imgSearchIcon,
      @NonNull LabelsView labelView, @NonNull LinearLayout llLookLear,
      @NonNull LinearLayout llRoomNoData, @NonNull LinearLayout llUserNoData,
      @NonNull RoundTextView rvLineRoom, @NonNull RoundTextView rvLineUser,
      @NonNull RecyclerView rvLookLear, @NonNull RecyclerView rvRoom, @NonNull RecyclerView rvUser,
      @NonNull SmartRefreshLayout slLookLear, @NonNull SmartRefreshLayout slRoom,
      @NonNull SmartRefreshLayout slUser, @NonNull TextView tvTabRoom, @NonNull TextView tvTabUser,
      @NonNull FrameLayout tvTilHis, @NonNull View viewLine, @NonNull View viewLine2) {
    this.rootView = rootView;
    this.clSearch = clSearch;
    this.etSearch = etSearch;
    this.flLookLear = flLookLear;
    this.flRoom = flRoom;
    this.flUser = flUser;
    this.imageBack = imageBack;
    this.imageBackNew = imageBackNew;
    this.imgDel = imgDel;
    this.imgSearchIcon = imgSearchIcon;
    this.labelView = labelView;
    this.llLookLear = llLookLear;
    this.llRoomNoData = llRoomNoData;
    this.llUserNoData = llUserNoData;
    this.rvLineRoom = rvLineRoom;
    this.rvLineUser = rvLineUser;
    this.rvLookLear = rvLookLear;
    this.rvRoom = rvRoom;
    this.rvUser = rvUser;
    this.slLookLear = slLookLear;
    this.slRoom = slRoom;
    this.slUser = slUser;
    this.tvTabRoom = tvTabRoom;
    this.tvTabUser = tvTabUser;
    this.tvTilHis = tvTilHis;
    this.viewLine = viewLine;
    this.viewLine2 = viewLine2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root object on every call, so getRoot().findViewById can still reach views
    // that have no field here.
    return rootView;
  }

  @NonNull
  public static ActivityRoomListSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to resolve the root's XML layout params
    // against, and the result is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRoomListSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is fixed to false here, so parent only supplies layout params and the
    // inflater returns the inflated root rather than the parent; attaching is done separately
    // below.
    View root = inflater.inflate(R.layout.activity_room_list_search, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, because it is dereferenced here.
      parent.addView(root);
    }
    // The root is added to parent before bind runs, so if a lookup fails the exception is thrown
    // with the root already attached.
    return bind(root);
  }

  @NonNull
  public static ActivityRoomListSearchBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named in the exception.
    int id;
    // Any failed lookup leaves this labeled block with one break and lands on the throw below; the
    // block itself ends in a return, so the throw is reached only by a break. Lookups stop at the
    // first miss, so only one id is ever reported even when several views are absent.
    missingId: {
      id = R.id.cl_search;
      // findChildViewById searches below rootView, not rootView itself. The result is cast to the
      // declared type on assignment, so a view with this id but of another class throws
      // ClassCastException instead of returning null.
      ConstraintLayout clSearch = ViewBindings.findChildViewById(rootView, id);
      if (clSearch == null) {
        break missingId;
      }

      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.fl_look_lear;
      LinearLayout flLookLear = ViewBindings.findChildViewById(rootView, id);
      if (flLookLear == null) {
        break missingId;
      }

      id = R.id.fl_room;
      FrameLayout flRoom = ViewBindings.findChildViewById(rootView, id);
      if (flRoom == null) {
        break missingId;
      }

      id = R.id.fl_user;
      FrameLayout flUser = ViewBindings.findChildViewById(rootView, id);
      if (flUser == null) {
        break missingId;
      }

      id = R.id.image_back;
      MediumBoldTextView imageBack = ViewBindings.findChildViewById(rootView, id);
      if (imageBack == null) {
        break missingId;
      }

      id = R.id.image_back_new;
      ImageView imageBackNew = ViewBindings.findChildViewById(rootView, id);
      if (imageBackNew == null) {
        break missingId;
      }

      id = R.id.img_del;
      com.luck.picture.lib.widget.MediumBoldTextView imgDel = ViewBindings.findChildViewById(rootView, id);
      if (imgDel == null) {
        break missingId;
      }

      id = R.id.img_search_icon;
      ImageView imgSearchIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgSearchIcon == null) {
        break missingId;
      }

      id = R.id.label_view;
      LabelsView labelView = ViewBindings.findChildViewById(rootView, id);
      if (labelView == null) {
        break missingId;
      }

      id = R.id.ll_look_lear;
      LinearLayout llLookLear = ViewBindings.findChildViewById(rootView, id);
      if (llLookLear == null) {
        break missingId;
      }

      id = R.id.ll_room_no_data;
      LinearLayout llRoomNoData = ViewBindings.findChildViewById(rootView, id);
      if (llRoomNoData == null) {
        break missingId;
      }

      id = R.id.ll_user_no_data;
      LinearLayout llUserNoData = ViewBindings.findChildViewById(rootView, id);
      if (llUserNoData == null) {
        break missingId;
      }

      id = R.id.rv_line_room;
      RoundTextView rvLineRoom = ViewBindings.findChildViewById(rootView, id);
      if (rvLineRoom == null) {
        break missingId;
      }

      id = R.id.rv_line_user;
      RoundTextView rvLineUser = ViewBindings.findChildViewById(rootView, id);
      if (rvLineUser == null) {
        break missingId;
      }

      id = R.id.rv_look_lear;
      RecyclerView rvLookLear = ViewBindings.findChildViewById(rootView, id);
      if (rvLookLear == null) {
        break missingId;
      }

      id = R.id.rv_room;
      RecyclerView rvRoom = ViewBindings.findChildViewById(rootView, id);
      if (rvRoom == null) {
        break missingId;
      }

      id = R.id.rv_user;
      RecyclerView rvUser = ViewBindings.findChildViewById(rootView, id);
      if (rvUser == null) {
        break missingId;
      }

      id = R.id.sl_look_lear;
      SmartRefreshLayout slLookLear = ViewBindings.findChildViewById(rootView, id);
      if (slLookLear == null) {
        break missingId;
      }

      id = R.id.sl_room;
      SmartRefreshLayout slRoom = ViewBindings.findChildViewById(rootView, id);
      if (slRoom == null) {
        break missingId;
      }

      id = R.id.sl_user;
      SmartRefreshLayout slUser = ViewBindings.findChildViewById(rootView, id);
      if (slUser == null) {
        break missingId;
      }

      id = R.id.tv_tab_room;
      TextView tvTabRoom = ViewBindings.findChildViewById(rootView, id);
      if (tvTabRoom == null) {
        break missingId;
      }

      id = R.id.tv_tab_user;
      TextView tvTabUser = ViewBindings.findChildViewById(rootView, id);
      if (tvTabUser == null) {
        break missingId;
      }

      id = R.id.tv_til_his;
      FrameLayout tvTilHis = ViewBindings.findChildViewById(rootView, id);
      if (tvTilHis == null) {
        break missingId;
      }

      id = R.id.view_line;
      // Declared as plain View, so a view of any class with this id passes the type check.
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.view_line2;
      View viewLine2 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine2 == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all twenty-six lookups succeed; a root of
      // another type throws ClassCastException here, not the missing-view exception.
      return new ActivityRoomListSearchBinding((ConstraintLayout) rootView, clSearch, etSearch,
          flLookLear, flRoom, flUser, imageBack, imageBackNew, imgDel, imgSearchIcon, labelView,
          llLookLear, llRoomNoData, llUserNoData, rvLineRoom, rvLineUser, rvLookLear, rvRoom,
          rvUser, slLookLear, slRoom, slUser, tvTabRoom, tvTabUser, tvTilHis, viewLine, viewLine2);
    }
    // Reached only through a break, with id still holding the failed lookup's id; getResourceName
    // turns it into the full resource name, which has the form package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    // For example, with et_search absent, id is R.id.et_search, and the message is the fixed
    // prefix followed by that full name ending in id/et_search.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
