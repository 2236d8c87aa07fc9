/*
 * Binds the activity_close_yong_boy_yzm layout: a ConstraintLayout root with a LinearLayout, a
 * ComoCustomerYoungBoyOneCodeView, a TextView and a SemiboldTextView, each kept as a final public
 * field. inflate builds the tree and delegates to bind. bind returns a binding only when all four
 * ids resolve and otherwise throws NullPointerException, so holders can use every field without
 * null checks.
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
import com.lannetro.soundscape.app.widget.SemiboldTextView;
import com.lannetro.soundscape.utils.ComoCustomerYoungBoyOneCodeView;

public final class ActivityCloseYongBoyYzmBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout btnBack;

  /**
   * Declared with the custom code-view type, so the view under et_code_yz must be that class or a
   * subclass; any other class makes the assignment in bind throw ClassCastException.
   */
  @NonNull
  public final ComoCustomerYoungBoyOneCodeView etCodeYz;

  @NonNull
  public final TextView tvQq;

  @NonNull
  public final SemiboldTextView tvTilTop;

  private ActivityCloseYongBoyYzmBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout btnBack, @NonNull ComoCustomerYoungBoyOneCodeView etCodeYz,
      @NonNull TextView tvQq, @NonNull SemiboldTextView tvTilTop) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.etCodeYz = etCodeYz;
    this.tvQq = tvQq;
    this.tvTilTop = tvTilTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCloseYongBoyYzmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCloseYongBoyYzmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the result the layout root; attaching happens on the
    // next line only if asked.
    View root = inflater.inflate(R.layout.activity_close_yong_boy_yzm, parent, false);
    // A null parent with attachToParent true fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCloseYongBoyYzmBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The four lookups run in field order; the first absent id ends the block with id left
    // pointing at it.
    missingId: {
      id = R.id.btn_back;
      LinearLayout btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.et_code_yz;
      ComoCustomerYoungBoyOneCodeView etCodeYz = ViewBindings.findChildViewById(rootView, id);
      if (etCodeYz == null) {
        break missingId;
      }

      id = R.id.tv_qq;
      TextView tvQq = ViewBindings.findChildViewById(rootView, id);
      if (tvQq == null) {
        break missingId;
      }

      id = R.id.tv_til_top;
      SemiboldTextView tvTilTop = ViewBindings.findChildViewById(rootView, id);
      if (tvTilTop == null) {
        break missingId;
      }

      // All four views exist here; the cast requires the layout root to be a ConstraintLayout.
      return new ActivityCloseYongBoyYzmBinding((ConstraintLayout) rootView, btnBack, etCodeYz,
          tvQq, tvTilTop);
    }
    // Only the first missing view is reported. The message carries the full resource name, e.g.
    // "com.lannetro.soundscape:id/tv_qq".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
