/*
 * Binds item_common_expression, a LinearLayout root with seven required children of button, image,
 * container and text types. Both inflate overloads end in bind, which looks the children up by id
 * in a fixed order and returns a binding only when every one is found. Otherwise it throws, naming
 * the first missing id. Once constructed, all fields are final and non-null, and getRoot returns
 * the same root that bind received.
 */
package com.lannetro.soundscape.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannetro.soundscape.R;

public final class ItemCommonExpressionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnEdit;

  @NonNull
  public final Button btnSetPickup;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvSet;

  @NonNull
  public final TextView tvTag;

  private ItemCommonExpressionBinding(@NonNull LinearLayout rootView, @NonNull Button btnEdit,
      @NonNull Button btnSetPickup, @NonNull ImageView ivDelete, @NonNull LinearLayout llBottom,
      @NonNull TextView tvContent, @NonNull TextView tvSet, @NonNull TextView tvTag) {
    this.rootView = rootView;
    this.btnEdit = btnEdit;
    this.btnSetPickup = btnSetPickup;
    this.ivDelete = ivDelete;
    this.llBottom = llBottom;
    this.tvContent = tvContent;
    this.tvSet = tvSet;
    this.tvTag = tvTag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommonExpressionBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false: the root is neither attached nor given layout
    // params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommonExpressionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation itself never attaches. If attachToParent is true the view is added here instead,
    // and a null parent then throws NullPointerException.
    View root = inflater.inflate(R.layout.item_common_expression, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommonExpressionBinding bind(@NonNull View rootView) {
    // Leaving the block early reports the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_edit;
      // A view with this id whose class is not Button fails with ClassCastException on assignment,
      // not with the missing-view message.
      Button btnEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.btn_set_pickup;
      Button btnSetPickup = ViewBindings.findChildViewById(rootView, id);
      if (btnSetPickup == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      // tv_content is also looked up in item_common_word. The lookup searches only within this
      // rootView, so the shared id name does not mix the two layouts.
      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_set;
      TextView tvSet = ViewBindings.findChildViewById(rootView, id);
      if (tvSet == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned non-null views. The root cast assumes the
      // layout root is a LinearLayout.
      return new ItemCommonExpressionBinding((LinearLayout) rootView, btnEdit, btnSetPickup,
          ivDelete, llBottom, tvContent, tvSet, tvTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
