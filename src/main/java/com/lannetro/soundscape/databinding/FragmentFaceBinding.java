/*
 * Gives typed access to the fragment_face layout: a FaceGroupIcon, an EmojiIndicatorView, a nested
 * LinearLayout and a ViewPager, inside a LinearLayout root. The inflate overloads build the tree
 * and pass its root to bind. bind resolves the four children in declaration order and stops at the
 * first missing one. The returned instance keeps the references in final fields, so it stays tied
 * to the one inflated tree it was built from.
 */
package com.lannetro.soundscape.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.lannetro.soundscape.R;
import com.lannetro.soundscape.ui.view.EmojiIndicatorView;
import com.lannetro.soundscape.ui.view.FaceGroupIcon;

public final class FragmentFaceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * FaceGroupIcon and EmojiIndicatorView are app widget types. bind assigns the found views to
   * them, so the layout must declare those classes at face_first_set and face_indicator.
   */
  @NonNull
  public final FaceGroupIcon faceFirstSet;

  @NonNull
  public final EmojiIndicatorView faceIndicator;

  /**
   * A LinearLayout nested inside the root, not the root itself, which only getRoot returns.
   */
  @NonNull
  public final LinearLayout faceViewGroup;

  /**
   * An androidx.viewpager.widget.ViewPager; the layout must use that class at face_viewPager.
   */
  @NonNull
  public final ViewPager faceViewPager;

  private FragmentFaceBinding(@NonNull LinearLayout rootView,
      @NonNull FaceGroupIcon faceFirstSet, @NonNull EmojiIndicatorView faceIndicator,
      @NonNull LinearLayout faceViewGroup, @NonNull ViewPager faceViewPager) {
    this.rootView = rootView;
    this.faceFirstSet = faceFirstSet;
    this.faceIndicator = faceIndicator;
    this.faceViewGroup = faceViewGroup;
    this.faceViewPager = faceViewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFaceBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attach, so the root gets no layout params derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_face, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFaceBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id still set.
    int id;
    // Example: if face_first_set and face_indicator are found but face_view_group is missing, id
    // holds R.id.face_view_group when the block is left, and face_viewPager is never searched.
    missingId: {
      id = R.id.face_first_set;
      FaceGroupIcon faceFirstSet = ViewBindings.findChildViewById(rootView, id);
      if (faceFirstSet == null) {
        break missingId;
      }

      id = R.id.face_indicator;
      EmojiIndicatorView faceIndicator = ViewBindings.findChildViewById(rootView, id);
      if (faceIndicator == null) {
        break missingId;
      }

      id = R.id.face_view_group;
      LinearLayout faceViewGroup = ViewBindings.findChildViewById(rootView, id);
      if (faceViewGroup == null) {
        break missingId;
      }

      id = R.id.face_viewPager;
      ViewPager faceViewPager = ViewBindings.findChildViewById(rootView, id);
      if (faceViewPager == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new FragmentFaceBinding((LinearLayout) rootView, faceFirstSet, faceIndicator,
          faceViewGroup, faceViewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
