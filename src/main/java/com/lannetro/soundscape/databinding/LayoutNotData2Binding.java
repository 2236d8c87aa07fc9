/*
 * Binds a layout whose LinearLayout root doubles as llRetry and contains one TextView, tvContent.
 * inflate builds the view and optionally attaches it. bind resolves tvContent by id and throws
 * NullPointerException naming the id when it is absent.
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

public final class LayoutNotData2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llRetry;

  @NonNull
  public final TextView tvContent;

  private LayoutNotData2Binding(@NonNull LinearLayout rootView, @NonNull LinearLayout llRetry,
      @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.llRetry = llRetry;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNotData2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNotData2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_not_data2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNotData2Binding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id, which is then reported.
    int id;
    missingId: {
      // llRetry is not looked up because it is the root itself, so llRetry and getRoot() return
      // the same object. A non-LinearLayout root throws ClassCastException before tvContent is
      // searched.
      LinearLayout llRetry = (LinearLayout) rootView;

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      return new LayoutNotData2Binding((LinearLayout) rootView, llRetry, tvContent);
    }
    // Only tvContent can reach this point, since it is the sole id assigned in the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
