/*
 * Binds R.layout.common_activity_webview, whose root LinearLayout is itself the only bound view,
 * so llWebContent and getRoot refer to one object. The inflate overloads inflate the layout,
 * optionally attach it, and hand the root to bind.
 */
package com.lannetro.soundscape.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lannetro.soundscape.R;

public final class CommonActivityWebviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llWebContent;

  private CommonActivityWebviewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llWebContent) {
    this.rootView = rootView;
    this.llWebContent = llWebContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonActivityWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonActivityWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is set to false so the returned view is the LinearLayout root; a true attachToParent
    // then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.common_activity_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonActivityWebviewBinding bind(@NonNull View rootView) {
    // A null root fails here with the message rootView rather than at the cast, and a root that is
    // not a LinearLayout throws ClassCastException at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root view itself is the bound content layout.
    LinearLayout llWebContent = (LinearLayout) rootView;

    // The same view is passed twice, so changes made through llWebContent show on getRoot.
    return new CommonActivityWebviewBinding((LinearLayout) rootView, llWebContent);
  }
}
