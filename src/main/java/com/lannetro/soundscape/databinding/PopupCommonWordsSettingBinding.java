/*
 * Binds the popup_common_words_setting layout: a LinearLayout root holding a LinearLayout row and
 * a DisableClickSwitch. inflate creates the tree and passes the root to bind. bind looks up both
 * ids, ll_showCommonWords first, and throws a NullPointerException naming the first one that is
 * missing.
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

import com.lannetro.soundscape.R;
import com.lannetro.soundscape.ui.fragment.message.DisableClickSwitch;

public final class PopupCommonWordsSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llShowCommonWords;

  /**
   * Held only as a reference; this class attaches no listeners and sets no state on it.
   */
  @NonNull
  public final DisableClickSwitch switchShowCommonWords;

  private PopupCommonWordsSettingBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llShowCommonWords,
      @NonNull DisableClickSwitch switchShowCommonWords) {
    this.rootView = rootView;
    this.llShowCommonWords = llShowCommonWords;
    this.switchShowCommonWords = switchShowCommonWords;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupCommonWordsSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupCommonWordsSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params; attachment happens in addView so that bind receives the
    // inflated root.
    View root = inflater.inflate(R.layout.popup_common_words_setting, parent, false);
    // A null parent with attachToParent true fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupCommonWordsSettingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ll_showCommonWords;
      LinearLayout llShowCommonWords = ViewBindings.findChildViewById(rootView, id);
      if (llShowCommonWords == null) {
        break missingId;
      }

      id = R.id.switchShowCommonWords;
      DisableClickSwitch switchShowCommonWords = ViewBindings.findChildViewById(rootView, id);
      if (switchShowCommonWords == null) {
        break missingId;
      }

      // The root is cast to LinearLayout after both lookups, and a root of another class throws
      // ClassCastException here.
      return new PopupCommonWordsSettingBinding((LinearLayout) rootView, llShowCommonWords,
          switchShowCommonWords);
    }
    // If both ids are missing, id still holds R.id.ll_showCommonWords, because the first failing
    // check breaks out before the second assignment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
