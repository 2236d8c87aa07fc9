/*
 * Binds the item_positioning layout: a LinearLayout root with an inner LinearLayout and two
 * TextViews. The inflate overloads create the tree and call bind. bind finds ll_positioning,
 * positioning_addres and positioning_name in that order and hands them to the private constructor.
 * The first absent id stops the search and is reported in a NullPointerException.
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

/**
 * A view containing a LinearLayout root and 3 named child views, with a
 * compile-time binding to every view that has an ID. Create an instance with
 * [#inflate],
 * [#inflate] (for inflating
 * from a LayoutInflater), or [#bind].
 */
public final class ItemPositioningBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llPositioning;

  /**
   * The field name follows the positioning_addres id as it is spelled in the layout; bind looks
   * the view up by that id.
   */
  @NonNull
  public final TextView positioningAddres;

  @NonNull
  public final TextView positioningName;

  /**
   * Only reached from bind, after all three lookups succeed.
   */
  private ItemPositioningBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llPositioning, @NonNull TextView positioningAddres,
      @NonNull TextView positioningName) {
    this.rootView = rootView;
    this.llPositioning = llPositioning;
    this.positioningAddres = positioningAddres;
    this.positioningName = positioningName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPositioningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPositioningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params; attaching is done by addView, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_positioning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPositioningBinding bind(@NonNull View rootView) {
    // Holds the id being searched, so a break leaves the missing view's id for the error message.
    int id;
    missingId: {
      id = R.id.ll_positioning;
      LinearLayout llPositioning = ViewBindings.findChildViewById(rootView, id);
      if (llPositioning == null) {
        break missingId;
      }

      id = R.id.positioning_addres;
      TextView positioningAddres = ViewBindings.findChildViewById(rootView, id);
      if (positioningAddres == null) {
        break missingId;
      }

      id = R.id.positioning_name;
      TextView positioningName = ViewBindings.findChildViewById(rootView, id);
      if (positioningName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      return new ItemPositioningBinding((LinearLayout) rootView, llPositioning, positioningAddres,
          positioningName);
    }
    // Resolves the failing id to its resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
