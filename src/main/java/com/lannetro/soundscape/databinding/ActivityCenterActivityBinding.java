/*
 * Binds the activity_center_activity layout: a ConstraintLayout root with an ImageButton, a
 * RecyclerView, a SmartRefreshLayout and a SemiboldTextView. inflate produces the view tree and
 * passes its root to bind. bind looks up the four ids in turn and builds the binding through the
 * private constructor only if all are found; otherwise it throws a NullPointerException naming the
 * first missing id.
 */
package com.lannetro.soundscape.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.lannetro.soundscape.R;
import com.lannetro.soundscape.app.widget.SemiboldTextView;

public final class ActivityCenterActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton ibReturn;

  @NonNull
  public final RecyclerView rvActivityCenter;

  @NonNull
  public final SmartRefreshLayout srlActivityCenter;

  @NonNull
  public final SemiboldTextView tvTitle;

  private ActivityCenterActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton ibReturn, @NonNull RecyclerView rvActivityCenter,
      @NonNull SmartRefreshLayout srlActivityCenter, @NonNull SemiboldTextView tvTitle) {
    this.rootView = rootView;
    this.ibReturn = ibReturn;
    this.rvActivityCenter = rvActivityCenter;
    this.srlActivityCenter = srlActivityCenter;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCenterActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCenterActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater's result the layout root rather than parent, so bind and its
    // ConstraintLayout cast see the right view.
    View root = inflater.inflate(R.layout.activity_center_activity, parent, false);
    // parent must be non-null when this is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCenterActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.ib_return;
      ImageButton ibReturn = ViewBindings.findChildViewById(rootView, id);
      if (ibReturn == null) {
        break missingId;
      }

      // The RecyclerView and SmartRefreshLayout are bound as separate fields; bind checks only
      // that each id exists beneath rootView, not how the two are nested.
      id = R.id.rv_activity_center;
      RecyclerView rvActivityCenter = ViewBindings.findChildViewById(rootView, id);
      if (rvActivityCenter == null) {
        break missingId;
      }

      id = R.id.srl_activity_center;
      SmartRefreshLayout srlActivityCenter = ViewBindings.findChildViewById(rootView, id);
      if (srlActivityCenter == null) {
        break missingId;
      }

      id = R.id.tv_title;
      SemiboldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout here, or the cast throws ClassCastException.
      return new ActivityCenterActivityBinding((ConstraintLayout) rootView, ibReturn,
          rvActivityCenter, srlActivityCenter, tvTitle);
    }
    // id still holds the failed lookup's id, so getResourceName yields its full name, e.g.
    // com.lannetro.soundscape:id/ib_return.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
