/*
 * Gives typed access to the views of the activity_my_room_list layout: a back button, a
 * SlidingScaleTabLayout, a money text, a SemiboldTextView title and a ViewPager. A tree comes
 * either from inflate, which then calls bind, or straight from a caller to bind. bind resolves
 * each view by id and builds the binding only when all five exist.
 */
package com.lannetro.soundscape.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.lannetro.soundscape.R;
import com.lannetro.soundscape.app.view.SlidingScaleTabLayout;
import com.lannetro.soundscape.app.widget.SemiboldTextView;

public final class ActivityMyRoomListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton llBack;

  @NonNull
  public final SlidingScaleTabLayout tlMyColletion;

  @NonNull
  public final TextView tvMyMoney;

  /**
   * Typed as SemiboldTextView, so the view bind finds under tv_title must be that class or a
   * subclass; a plain TextView there makes the assignment in bind throw ClassCastException.
   */
  @NonNull
  public final SemiboldTextView tvTitle;

  @NonNull
  public final ViewPager vpRoom;

  private ActivityMyRoomListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton llBack, @NonNull SlidingScaleTabLayout tlMyColletion,
      @NonNull TextView tvMyMoney, @NonNull SemiboldTextView tvTitle, @NonNull ViewPager vpRoom) {
    this.rootView = rootView;
    this.llBack = llBack;
    this.tlMyColletion = tlMyColletion;
    this.tvMyMoney = tvMyMoney;
    this.tvTitle = tvTitle;
    this.vpRoom = vpRoom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root view that was passed to bind, already cast to ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static ActivityMyRoomListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyRoomListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached even when a parent is given. The parent only supplies layout params, and
    // attaching is left to the addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_my_room_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyRoomListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Each id is recorded before its lookup so the failure path can name it. Example: a layout
      // lacking tv_my_money passes ll_back and tl_my_colletion, then breaks with id at
      // R.id.tv_my_money, and the message ends with a name like package:id/tv_my_money.
      id = R.id.ll_back;
      ImageButton llBack = ViewBindings.findChildViewById(rootView, id);
      if (llBack == null) {
        break missingId;
      }

      id = R.id.tl_my_colletion;
      SlidingScaleTabLayout tlMyColletion = ViewBindings.findChildViewById(rootView, id);
      if (tlMyColletion == null) {
        break missingId;
      }

      id = R.id.tv_my_money;
      TextView tvMyMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMyMoney == null) {
        break missingId;
      }

      id = R.id.tv_title;
      SemiboldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vp_room;
      ViewPager vpRoom = ViewBindings.findChildViewById(rootView, id);
      if (vpRoom == null) {
        break missingId;
      }

      return new ActivityMyRoomListBinding((ConstraintLayout) rootView, llBack, tlMyColletion,
          tvMyMoney, tvTitle, vpRoom);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
