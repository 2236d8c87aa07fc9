/*
 * Binds the fragment_gift_wall_new layout, whose top element is a NestedScrollView, to fourteen
 * typed child views. inflate builds the tree and passes it to bind. bind searches below the scroll
 * root for each id in a fixed order, stops at the first one it cannot find and reports that id in
 * a NullPointerException. When every lookup succeeds, the views go into the private constructor by
 * position and stay fixed in public final fields for the life of the binding.
 */
package com.lannetro.soundscape.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannetro.soundscape.R;
import com.lannetro.soundscape.app.widget.SemiboldTextView;

public final class FragmentGiftWallNewBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final RecyclerView funcList;

  @NonNull
  public final TextView icTxtLight;

  @NonNull
  public final ImageView ivFragmentMineGift1;

  @NonNull
  public final ImageView ivFragmentMineGift2;

  @NonNull
  public final ImageView ivFragmentMineGift3;

  @NonNull
  public final LinearLayout llCount;

  @NonNull
  public final LinearLayout llLl;

  @NonNull
  public final LinearLayout llLl3;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Not the same view as rootView or getRoot: this ConstraintLayout is found below the scroll root
   * under R.id.root, because the lookup searches the root's descendants and never the root itself.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final SemiboldTextView tvFragmentMineLightenTips;

  @NonNull
  public final TextView tvFragmentMineNiceName;

  @NonNull
  public final TextView tvFragmentMineUpTips;

  /**
   * Typed as plain View, so any view class with this id passes the lookup; code that needs a
   * subtype has to cast it.
   */
  @NonNull
  public final View vGiftExhibitionGallery;

  /**
   * Every argument is positional, and several share a type (three ImageViews and three
   * LinearLayouts), so swapping two of them in bind's call would still compile but bind the wrong
   * views.
   */
  private FragmentGiftWallNewBinding(@NonNull NestedScrollView rootView,
      @NonNull RecyclerView funcList, @NonNull TextView icTxtLight,
      @NonNull ImageView ivFragmentMineGift1, @NonNull ImageView ivFragmentMineGift2,
      @NonNull ImageView ivFragmentMineGift3, @NonNull LinearLayout llCount,
      @NonNull LinearLayout llLl, @NonNull LinearLayout llLl3, @NonNull ProgressBar progressBar,
      @NonNull ConstraintLayout root, @NonNull SemiboldTextView tvFragmentMineLightenTips,
      @NonNull TextView tvFragmentMineNiceName, @NonNull TextView tvFragmentMineUpTips,
      @NonNull View vGiftExhibitionGallery) {
    this.rootView = rootView;
    this.funcList = funcList;
    this.icTxtLight = icTxtLight;
    this.ivFragmentMineGift1 = ivFragmentMineGift1;
    this.ivFragmentMineGift2 = ivFragmentMineGift2;
    this.ivFragmentMineGift3 = ivFragmentMineGift3;
    this.llCount = llCount;
    this.llLl = llLl;
    this.llLl3 = llLl3;
    this.progressBar = progressBar;
    this.root = root;
    this.tvFragmentMineLightenTips = tvFragmentMineLightenTips;
    this.tvFragmentMineNiceName = tvFragmentMineNiceName;
    this.tvFragmentMineUpTips = tvFragmentMineUpTips;
    this.vGiftExhibitionGallery = vGiftExhibitionGallery;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGiftWallNewBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the scroll root's layout_ attributes unapplied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGiftWallNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the code below so that bind receives the new root rather than the
    // parent that inflate would return with attach true. A null parent with attachToParent true
    // throws at addView.
    View root = inflater.inflate(R.layout.fragment_gift_wall_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGiftWallNewBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its id.
    int id;
    // Each lookup walks the root's direct children and searches each subtree in turn, so if two
    // descendants share an id, the one under the earlier child is bound. Fourteen lookups run
    // before a binding exists.
    missingId: {
      id = R.id.func_list;
      RecyclerView funcList = ViewBindings.findChildViewById(rootView, id);
      if (funcList == null) {
        break missingId;
      }

      id = R.id.ic_txt_light;
      TextView icTxtLight = ViewBindings.findChildViewById(rootView, id);
      if (icTxtLight == null) {
        break missingId;
      }

      id = R.id.iv_fragment_mine_gift1;
      ImageView ivFragmentMineGift1 = ViewBindings.findChildViewById(rootView, id);
      if (ivFragmentMineGift1 == null) {
        break missingId;
      }

      id = R.id.iv_fragment_mine_gift2;
      ImageView ivFragmentMineGift2 = ViewBindings.findChildViewById(rootView, id);
      if (ivFragmentMineGift2 == null) {
        break missingId;
      }

      id = R.id.iv_fragment_mine_gift3;
      ImageView ivFragmentMineGift3 = ViewBindings.findChildViewById(rootView, id);
      if (ivFragmentMineGift3 == null) {
        break missingId;
      }

      id = R.id.ll_count;
      LinearLayout llCount = ViewBindings.findChildViewById(rootView, id);
      if (llCount == null) {
        break missingId;
      }

      id = R.id.ll_ll;
      LinearLayout llLl = ViewBindings.findChildViewById(rootView, id);
      if (llLl == null) {
        break missingId;
      }

      id = R.id.ll_ll3;
      LinearLayout llLl3 = ViewBindings.findChildViewById(rootView, id);
      if (llLl3 == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // This lookup needs a descendant with id root. The scroll root itself never matches, even if
      // it carried that id.
      id = R.id.root;
      ConstraintLayout root = ViewBindings.findChildViewById(rootView, id);
      if (root == null) {
        break missingId;
      }

      id = R.id.tv_fragment_mine_lighten_tips;
      SemiboldTextView tvFragmentMineLightenTips = ViewBindings.findChildViewById(rootView, id);
      if (tvFragmentMineLightenTips == null) {
        break missingId;
      }

      id = R.id.tv_fragment_mine_nice_name;
      TextView tvFragmentMineNiceName = ViewBindings.findChildViewById(rootView, id);
      if (tvFragmentMineNiceName == null) {
        break missingId;
      }

      id = R.id.tv_fragment_mine_up_tips;
      TextView tvFragmentMineUpTips = ViewBindings.findChildViewById(rootView, id);
      if (tvFragmentMineUpTips == null) {
        break missingId;
      }

      // The last lookup: reaching it means the thirteen before it all succeeded.
      id = R.id.v_gift_exhibition_gallery;
      View vGiftExhibitionGallery = ViewBindings.findChildViewById(rootView, id);
      if (vGiftExhibitionGallery == null) {
        break missingId;
      }

      // The cast to NestedScrollView throws ClassCastException if bind is given a tree with
      // another kind of top view.
      return new FragmentGiftWallNewBinding((NestedScrollView) rootView, funcList, icTxtLight,
          ivFragmentMineGift1, ivFragmentMineGift2, ivFragmentMineGift3, llCount, llLl, llLl3,
          progressBar, root, tvFragmentMineLightenTips, tvFragmentMineNiceName, tvFragmentMineUpTips,
          vGiftExhibitionGallery);
    }
    // id still holds the id from the failed lookup, so getResourceName names that view, for
    // example the ll_ll3 entry if only that one is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
