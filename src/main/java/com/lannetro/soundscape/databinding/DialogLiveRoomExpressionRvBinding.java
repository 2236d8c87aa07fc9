/*
 * Wraps the dialog_live_room_expression_rv layout, a LinearLayout root containing one
 * RecyclerView, in a binding. inflate builds the tree and passes it to bind, which looks up
 * rv_emoj and throws a NullPointerException with its resource name when that view is absent.
 */
package com.lannetro.soundscape.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannetro.soundscape.R;

public final class DialogLiveRoomExpressionRvBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvEmoj;

  private DialogLiveRoomExpressionRvBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvEmoj) {
    this.rootView = rootView;
    this.rvEmoj = rvEmoj;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so nothing is attached and the root's XML layout params are dropped.
   */
  @NonNull
  public static DialogLiveRoomExpressionRvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLiveRoomExpressionRvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params, so the inflater returns the LinearLayout root
    // that bind casts.
    View root = inflater.inflate(R.layout.dialog_live_room_expression_rv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be this layout's LinearLayout root. The RecyclerView is searched for among the
   * root's descendants, not matched against the root itself.
   */
  @NonNull
  public static DialogLiveRoomExpressionRvBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.rv_emoj;
      RecyclerView rvEmoj = ViewBindings.findChildViewById(rootView, id);
      if (rvEmoj == null) {
        break missingId;
      }

      // Reached only when rv_emoj was found.
      return new DialogLiveRoomExpressionRvBinding((LinearLayout) rootView, rvEmoj);
    }
    // id can only be R.id.rv_emoj here, since it is the one lookup in this method.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
