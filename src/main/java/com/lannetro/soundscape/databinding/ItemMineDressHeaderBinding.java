/*
 * Binds the item_mine_dress_header layout: a LinearLayoutCompat root holding one required TextView
 * with the id canWearCount. inflate inflates the layout detached, optionally adds it to parent,
 * then calls bind. bind throws a NullPointerException naming canWearCount if that view is absent.
 */
package com.lannetro.soundscape.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannetro.soundscape.R;

public final class ItemMineDressHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView canWearCount;

  private ItemMineDressHeaderBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView canWearCount) {
    this.rootView = rootView;
    this.canWearCount = canWearCount;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMineDressHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMineDressHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, because addView is called on it directly.
    View root = inflater.inflate(R.layout.item_mine_dress_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMineDressHeaderBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the error below, reporting the last looked-up id.
    int id;
    missingId: {
      id = R.id.canWearCount;
      // The view is searched for below the root. If the layout declares this id on a view that is
      // not a TextView, assignment throws ClassCastException rather than reporting it missing.
      TextView canWearCount = ViewBindings.findChildViewById(rootView, id);
      if (canWearCount == null) {
        break missingId;
      }

      // The root must be a LinearLayoutCompat. A plain LinearLayout root would fail this cast even
      // though canWearCount was found.
      return new ItemMineDressHeaderBinding((LinearLayoutCompat) rootView, canWearCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
