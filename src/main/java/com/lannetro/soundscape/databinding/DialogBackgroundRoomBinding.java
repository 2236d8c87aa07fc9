/*
 * Binds the dialog_background_room layout, a ConstraintLayout holding a title, two other TextViews
 * and a RecyclerView, to typed fields. The inflate overloads create the view tree and hand it to
 * bind. bind looks up the four children in a fixed order and throws on the first that is absent,
 * so a returned binding never has a null field.
 */
package com.lannetro.soundscape.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannetro.soundscape.R;

public final class DialogBackgroundRoomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bgBackgroundCheck;

  @NonNull
  public final TextView imgBind;

  @NonNull
  public final RecyclerView recy;

  @NonNull
  public final TextView tvTitle;

  private DialogBackgroundRoomBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bgBackgroundCheck, @NonNull TextView imgBind,
      @NonNull RecyclerView recy, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bgBackgroundCheck = bgBackgroundCheck;
    this.imgBind = imgBind;
    this.recy = recy;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBackgroundRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent with attachToRoot false keeps the parent's layout parameters on the root.
   * Attaching is done separately and only when asked, so a true flag with a null parent fails on
   * addView.
   */
  @NonNull
  public static DialogBackgroundRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_background_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBackgroundRoomBinding bind(@NonNull View rootView) {
    // id tracks the current lookup so the error below can name the missing view.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path below, skipping the
    // constructor.
    missingId: {
      id = R.id.bg_background_check;
      TextView bgBackgroundCheck = ViewBindings.findChildViewById(rootView, id);
      if (bgBackgroundCheck == null) {
        break missingId;
      }

      id = R.id.img_bind;
      TextView imgBind = ViewBindings.findChildViewById(rootView, id);
      if (imgBind == null) {
        break missingId;
      }

      id = R.id.recy;
      RecyclerView recy = ViewBindings.findChildViewById(rootView, id);
      if (recy == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException even though all four children were found.
      return new DialogBackgroundRoomBinding((ConstraintLayout) rootView, bgBackgroundCheck,
          imgBind, recy, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
