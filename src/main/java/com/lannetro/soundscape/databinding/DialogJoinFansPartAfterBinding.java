/*
 * Inflates or wraps the dialog_join_fans_part_after layout and exposes its FrameLayout root and
 * six required child views as final fields. Each inflate overload builds the view tree and then
 * hands it to bind, and bind can also be called directly on a tree that already exists. bind looks
 * up every child in a fixed order and builds the binding only once all of them are found. The
 * first one missing stops the search with a NullPointerException that names that id.
 */
package com.lannetro.soundscape.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannetro.soundscape.R;

public final class DialogJoinFansPartAfterBinding implements ViewBinding {
  /**
   * Root of the tree. It is private, so callers reach it only through getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imgBg;

  @NonNull
  public final LinearLayout ll1;

  @NonNull
  public final LinearLayout ll2;

  @NonNull
  public final LinearLayout llOk;

  @NonNull
  public final LinearLayout llTil;

  @NonNull
  public final TextView tvTil;

  private DialogJoinFansPartAfterBinding(@NonNull FrameLayout rootView, @NonNull ImageView imgBg,
      @NonNull LinearLayout ll1, @NonNull LinearLayout ll2, @NonNull LinearLayout llOk,
      @NonNull LinearLayout llTil, @NonNull TextView tvTil) {
    this.rootView = rootView;
    this.imgBg = imgBg;
    this.ll1 = ll1;
    this.ll2 = ll2;
    this.llOk = llOk;
    this.llTil = llTil;
    this.tvTil = tvTil;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload with a null parent and no attaching, so any layout params declared on the
   * root element in XML are not applied.
   */
  @NonNull
  public static DialogJoinFansPartAfterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogJoinFansPartAfterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // kept false here so this call returns the layout root itself rather than the parent, which is
    // the view bind has to receive.
    View root = inflater.inflate(R.layout.dialog_join_fans_part_after, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Matches child views by id under rootView. rootView must be the FrameLayout root of this
   * layout, because the cast at the end throws ClassCastException for any other root type.
   */
  @NonNull
  public static DialogJoinFansPartAfterBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // Lookups run in field order and id always holds the last id tried. For example, if img_bg
      // is found but ll1 is not, id ends as R.id.ll1 and the error names ll1.
      id = R.id.img_bg;
      ImageView imgBg = ViewBindings.findChildViewById(rootView, id);
      if (imgBg == null) {
        break missingId;
      }

      id = R.id.ll1;
      LinearLayout ll1 = ViewBindings.findChildViewById(rootView, id);
      if (ll1 == null) {
        break missingId;
      }

      id = R.id.ll2;
      LinearLayout ll2 = ViewBindings.findChildViewById(rootView, id);
      if (ll2 == null) {
        break missingId;
      }

      id = R.id.ll_ok;
      LinearLayout llOk = ViewBindings.findChildViewById(rootView, id);
      if (llOk == null) {
        break missingId;
      }

      id = R.id.ll_til;
      LinearLayout llTil = ViewBindings.findChildViewById(rootView, id);
      if (llTil == null) {
        break missingId;
      }

      id = R.id.tv_til;
      TextView tvTil = ViewBindings.findChildViewById(rootView, id);
      if (tvTil == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null views.
      return new DialogJoinFansPartAfterBinding((FrameLayout) rootView, imgBg, ll1, ll2, llOk,
          llTil, tvTil);
    }
    // getResourceName returns the full package:type/entry form, so the message ends with something
    // like <package>:id/ll_ok.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
