/*
 * Binds R.layout.chat_room_valentine_to_activity_float_view: a ConstraintLayout root holding one
 * required SVGAImageView with id svg_cupid. The inflate overloads inflate the layout, optionally
 * attach it, and delegate to bind, which builds the binding only after that child is found.
 */
package com.lannetro.soundscape.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.opensource.svgaplayer.SVGAImageView;
import com.lannetro.soundscape.R;

public final class ChatRoomValentineToActivityFloatViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Never null after construction, because bind returns a binding only when svg_cupid was found.
   */
  @NonNull
  public final SVGAImageView svgCupid;

  private ChatRoomValentineToActivityFloatViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull SVGAImageView svgCupid) {
    this.rootView = rootView;
    this.svgCupid = svgCupid;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatRoomValentineToActivityFloatViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatRoomValentineToActivityFloatViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.chat_room_valentine_to_activity_float_view, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatRoomValentineToActivityFloatViewBinding bind(@NonNull View rootView) {
    // A missing required child is reported by its resource name below.
    int id;
    // A break skips the constructor and leaves id set to R.id.svg_cupid, which the error path
    // turns into a resource name for the exception message.
    missingId: {
      id = R.id.svg_cupid;
      SVGAImageView svgCupid = ViewBindings.findChildViewById(rootView, id);
      if (svgCupid == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; otherwise this cast throws ClassCastException even
      // though the child lookup succeeded.
      return new ChatRoomValentineToActivityFloatViewBinding((ConstraintLayout) rootView, svgCupid);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
