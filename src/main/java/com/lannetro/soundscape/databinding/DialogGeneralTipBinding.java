/*
 * Binds the dialog_general_tip layout: a RoundLinearLayout root holding a content TextView, a
 * RoundTextView and a SemiboldTextView title. inflate creates the tree and forwards the root to
 * bind. bind looks up the three children by ID and builds the binding, or throws
 * NullPointerException with the resource name of the first one missing.
 */
package com.lannetro.soundscape.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannetro.soundscape.R;
import com.lannetro.soundscape.app.widget.SemiboldTextView;
import com.lannetro.soundscape.rounds.RoundLinearLayout;
import com.lannetro.soundscape.rounds.RoundTextView;

public final class DialogGeneralTipBinding implements ViewBinding {
  /**
   * Typed as RoundLinearLayout because bind casts the root to that class; getRoot returns it
   * unchanged.
   */
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final RoundTextView tvIknow;

  @NonNull
  public final SemiboldTextView tvTitle;

  private DialogGeneralTipBinding(@NonNull RoundLinearLayout rootView,
      @NonNull TextView tvContent, @NonNull RoundTextView tvIknow,
      @NonNull SemiboldTextView tvTitle) {
    this.rootView = rootView;
    this.tvContent = tvContent;
    this.tvIknow = tvIknow;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGeneralTipBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the layout detached, with no parent layout params applied to its root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGeneralTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the return value as the layout root; attaching, if
    // asked for, happens next.
    View root = inflater.inflate(R.layout.dialog_general_tip, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGeneralTipBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The three lookups run in the order tv_content, tv_iknow, tv_title, and the first miss ends
    // the block with id naming that view.
    missingId: {
      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_iknow;
      RoundTextView tvIknow = ViewBindings.findChildViewById(rootView, id);
      if (tvIknow == null) {
        break missingId;
      }

      id = R.id.tv_title;
      SemiboldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogGeneralTipBinding((RoundLinearLayout) rootView, tvContent, tvIknow,
          tvTitle);
    }
    // For a tree that has tv_content but lacks tv_iknow, id is R.id.tv_iknow here, and the message
    // carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
