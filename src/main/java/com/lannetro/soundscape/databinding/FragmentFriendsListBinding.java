/*
 * Binds the fragment_friends_list layout: a SlidingScaleTabLayout and a ViewPager under a
 * ConstraintLayout root. inflate builds the view tree and hands it to bind. bind looks both
 * children up by id, throws NullPointerException naming the first one it cannot find, and
 * otherwise returns a binding that holds them in final fields.
 */
package com.lannetro.soundscape.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.lannetro.soundscape.R;
import com.lannetro.soundscape.app.view.SlidingScaleTabLayout;

public final class FragmentFriendsListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SlidingScaleTabLayout tlMyColletion;

  @NonNull
  public final ViewPager viewPager;

  private FragmentFriendsListBinding(@NonNull ConstraintLayout rootView,
      @NonNull SlidingScaleTabLayout tlMyColletion, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.tlMyColletion = tlMyColletion;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFriendsListBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes get no LayoutParams to land in.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFriendsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand so that bind gets the layout's own root and not the parent. A
    // null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.fragment_friends_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFriendsListBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its id.
    int id;
    // Lookups run tl_my_colletion first, then view_pager. If both are absent, only tl_my_colletion
    // is reported, because the first break ends the block.
    missingId: {
      id = R.id.tl_my_colletion;
      SlidingScaleTabLayout tlMyColletion = ViewBindings.findChildViewById(rootView, id);
      if (tlMyColletion == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's top element is not a ConstraintLayout.
      return new FragmentFriendsListBinding((ConstraintLayout) rootView, tlMyColletion, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
