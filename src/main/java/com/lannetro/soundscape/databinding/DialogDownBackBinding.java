/*
 * Binds the views of the dialog_down_back layout to typed fields: inflate builds the layout and
 * passes its root to bind, which looks up four required children by id in a fixed order and hands
 * them to the private constructor. bind also works on a tree inflated elsewhere, and getRoot
 * returns the root it was given. The first null lookup stops bind and throws a
 * NullPointerException naming that id, so a caller gets all the views or none.
 */
package com.lannetro.soundscape.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannetro.soundscape.R;

public final class DialogDownBackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final LinearLayout llDown;

  @NonNull
  public final TextView tvDown;

  @NonNull
  public final View viewNoll;

  private DialogDownBackBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout llBack,
      @NonNull LinearLayout llDown, @NonNull TextView tvDown, @NonNull View viewNoll) {
    this.rootView = rootView;
    this.llBack = llBack;
    this.llDown = llDown;
    this.tvDown = tvDown;
    this.viewNoll = viewNoll;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDownBackBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false inflates the root without any parent's layout parameters and leaves
    // it unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDownBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false because with true the inflater would return the parent, and bind
    // would then receive the wrong root; attaching is done by hand below.
    View root = inflater.inflate(R.layout.dialog_down_back, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDownBackBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.ll_back;
      LinearLayout llBack = ViewBindings.findChildViewById(rootView, id);
      if (llBack == null) {
        break missingId;
      }

      id = R.id.ll_down;
      LinearLayout llDown = ViewBindings.findChildViewById(rootView, id);
      if (llDown == null) {
        break missingId;
      }

      id = R.id.tv_down;
      TextView tvDown = ViewBindings.findChildViewById(rootView, id);
      if (tvDown == null) {
        break missingId;
      }

      id = R.id.view_noll;
      View viewNoll = ViewBindings.findChildViewById(rootView, id);
      if (viewNoll == null) {
        break missingId;
      }

      return new DialogDownBackBinding((ConstraintLayout) rootView, llBack, llDown, tvDown,
          viewNoll);
    }
    // Example: if ll_back is found and ll_down is missing, id is left at R.id.ll_down, so the
    // message ends with the full resource name of ll_down.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
