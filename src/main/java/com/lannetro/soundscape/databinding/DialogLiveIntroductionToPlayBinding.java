/*
 * Wraps the dialog_live_introduction_to_play layout, whose LinearLayout root holds four required
 * ImageViews, in a binding with typed final fields. The inflate overloads produce the view tree
 * and delegate to bind, which finds each child by id in a fixed order. It returns a binding only
 * when all four are present and otherwise throws a NullPointerException with the readable name of
 * the first missing id.
 */
package com.lannetro.soundscape.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannetro.soundscape.R;

public final class DialogLiveIntroductionToPlayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgCloseHeartList;

  @NonNull
  public final ImageView playBg;

  @NonNull
  public final ImageView topImg;

  /**
   * Bound as an ImageView despite the tv prefix, so callers get ImageView methods and no TextView
   * ones.
   */
  @NonNull
  public final ImageView tvStart;

  private DialogLiveIntroductionToPlayBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgCloseHeartList, @NonNull ImageView playBg, @NonNull ImageView topImg,
      @NonNull ImageView tvStart) {
    this.rootView = rootView;
    this.imgCloseHeartList = imgCloseHeartList;
    this.playBg = playBg;
    this.topImg = topImg;
    this.tvStart = tvStart;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root keeps no parent-derived layout params and is not
   * attached.
   */
  @NonNull
  public static DialogLiveIntroductionToPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLiveIntroductionToPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false here so the inflater returns the layout's own root. The optional
    // attach is then done explicitly with addView before bind runs on that root.
    View root = inflater.inflate(R.layout.dialog_live_introduction_to_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects the LinearLayout root of this layout, since it is cast when the binding is built.
   * ViewBindings.findChildViewById searches the root's children, not the root itself.
   */
  @NonNull
  public static DialogLiveIntroductionToPlayBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.img_close_heart_list;
      ImageView imgCloseHeartList = ViewBindings.findChildViewById(rootView, id);
      if (imgCloseHeartList == null) {
        break missingId;
      }

      // These two ids are camelCase (playBg, topImg), unlike the snake_case ones around them, so
      // the XML ids have to keep that exact spelling to resolve.
      id = R.id.playBg;
      ImageView playBg = ViewBindings.findChildViewById(rootView, id);
      if (playBg == null) {
        break missingId;
      }

      id = R.id.topImg;
      ImageView topImg = ViewBindings.findChildViewById(rootView, id);
      if (topImg == null) {
        break missingId;
      }

      id = R.id.tv_start;
      ImageView tvStart = ViewBindings.findChildViewById(rootView, id);
      if (tvStart == null) {
        break missingId;
      }

      // All four lookups succeeded, so every field is non-null, as the annotations promise.
      return new DialogLiveIntroductionToPlayBinding((LinearLayout) rootView, imgCloseHeartList,
          playBg, topImg, tvStart);
    }
    // Runs only after a break. id names the view whose lookup just failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
