/*
 * Builds a typed holder for the dress store child layout. inflate reads the XML into a view tree
 * and hands its root to bind, which finds five required descendants by id and keeps them as final
 * fields beside the root. The lookups run in a fixed order inside a labelled block. When all are
 * found, the holder is returned from inside the block; on the first miss, control breaks out to
 * code that turns the last assigned id into a resource name and throws.
 */
package com.lannetro.soundscape.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lannetro.soundscape.R;

public final class MyActivityDressStoreChildBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llOk;

  @NonNull
  public final RecyclerView recy;

  @NonNull
  public final SmartRefreshLayout srl;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvTitle;

  private MyActivityDressStoreChildBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llOk, @NonNull RecyclerView recy, @NonNull SmartRefreshLayout srl,
      @NonNull TextView tvOk, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.llOk = llOk;
    this.recy = recy;
    this.srl = srl;
    this.tvOk = tvOk;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyActivityDressStoreChildBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent layout to build layout params for, so the
    // root's XML layout attributes are not turned into params by this call.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyActivityDressStoreChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false so the inflater returns the layout's own root rather than
    // the parent; the optional attach is done by hand below, and attachToParent true with a null
    // parent fails there with NullPointerException.
    View root = inflater.inflate(R.layout.my_activity_dress_store_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyActivityDressStoreChildBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.ll_ok;
      // findChildViewById is generic, so the cast to LinearLayout happens on this assignment; a
      // view of another class under this id throws ClassCastException instead of taking the
      // missing-id path.
      LinearLayout llOk = ViewBindings.findChildViewById(rootView, id);
      if (llOk == null) {
        break missingId;
      }

      id = R.id.recy;
      RecyclerView recy = ViewBindings.findChildViewById(rootView, id);
      if (recy == null) {
        break missingId;
      }

      id = R.id.srl;
      SmartRefreshLayout srl = ViewBindings.findChildViewById(rootView, id);
      if (srl == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is only cast, never looked up, so the layout's top-level element has to be a
      // LinearLayout or this line throws ClassCastException.
      return new MyActivityDressStoreChildBinding((LinearLayout) rootView, llOk, recy, srl, tvOk,
          tvTitle);
    }
    // The name has the form package:type/entry, e.g. com.lannetro.soundscape:id/tv_ok when tv_ok is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
