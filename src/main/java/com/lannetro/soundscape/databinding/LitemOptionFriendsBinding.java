/*
 * Binds the litem_option_friends layout, a LinearLayout root holding one required TextView, to
 * typed fields. The inflate overloads inflate the layout and hand the tree to bind, which does the
 * single lookup and constructs the instance.
 */
package com.lannetro.soundscape.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannetro.soundscape.R;

public final class LitemOptionFriendsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout lineLayout;

  @NonNull
  public final TextView tvText;

  private LitemOptionFriendsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout lineLayout, @NonNull TextView tvText) {
    this.rootView = rootView;
    this.lineLayout = lineLayout;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LitemOptionFriendsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LitemOptionFriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root's layout parameters are taken from parent without attaching. Attaching happens only
    // through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.litem_option_friends, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LitemOptionFriendsBinding bind(@NonNull View rootView) {
    // The root is cast before tv_text is looked up, so a root of another type throws
    // ClassCastException ahead of any missing-view error. lineLayout and getRoot then refer to one
    // view.
    LinearLayout lineLayout = (LinearLayout) rootView;

    int id = R.id.tv_text;
    TextView tvText = ViewBindings.findChildViewById(rootView, id);
    if (tvText == null) {
      // getResourceName gives the full name, such as com.lannetro.soundscape:id/tv_text, so the
      // message names the view rather than a bare number.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new LitemOptionFriendsBinding((LinearLayout) rootView, lineLayout, tvText);
  }
}
