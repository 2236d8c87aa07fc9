/*
 * Binds R.layout.activity_backlmgappy_list, whose ConstraintLayout root holds a back button, a
 * SlidingTabLayout, a title and a ViewPager, into final public fields.
 */
package com.lannetro.soundscape.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.lannetro.soundscape.R;
import com.lannetro.soundscape.app.widget.SemiboldTextView;
import com.lannetro.soundscape.ui.fragment.minefragment.tablayout.SlidingTabLayout;

public final class ActivityBacklmgappyListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton llBack;

  @NonNull
  public final SlidingTabLayout tlMyColletion;

  @NonNull
  public final SemiboldTextView tvTitle;

  @NonNull
  public final ViewPager vpRoom;

  private ActivityBacklmgappyListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton llBack, @NonNull SlidingTabLayout tlMyColletion,
      @NonNull SemiboldTextView tvTitle, @NonNull ViewPager vpRoom) {
    this.rootView = rootView;
    this.llBack = llBack;
    this.tlMyColletion = tlMyColletion;
    this.tvTitle = tvTitle;
    this.vpRoom = vpRoom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBacklmgappyListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent and false means the root gets no parent layout parameters and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBacklmgappyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never handed to the inflater; the root is added to parent separately,
    // after inflation and before binding.
    View root = inflater.inflate(R.layout.activity_backlmgappy_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBacklmgappyListBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, ll_back first and vp_room last. The first one that returns null
    // breaks out with id still set to it, so the error names the earliest missing view.
    missingId: {
      id = R.id.ll_back;
      ImageButton llBack = ViewBindings.findChildViewById(rootView, id);
      if (llBack == null) {
        break missingId;
      }

      id = R.id.tl_my_colletion;
      SlidingTabLayout tlMyColletion = ViewBindings.findChildViewById(rootView, id);
      if (tlMyColletion == null) {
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

      // All four views were found, so the root is cast to the ConstraintLayout the layout
      // declares.
      return new ActivityBacklmgappyListBinding((ConstraintLayout) rootView, llBack, tlMyColletion,
          tvTitle, vpRoom);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
