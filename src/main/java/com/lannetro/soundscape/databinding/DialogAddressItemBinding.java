/*
 * Wraps the dialog_address_item layout so callers can reach its submit button, title text, three
 * WheelView columns and their containers through typed fields instead of repeated id lookups. Both
 * inflate overloads build the view tree and pass it to bind. bind resolves every required child,
 * then either returns a fully populated binding or throws an exception naming the first id it
 * could not find. The root LinearLayout is exposed twice, through getRoot and through the
 * optionspicker field.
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

import com.contrarywind.view.WheelView;
import com.lannetro.soundscape.R;
import com.lannetro.soundscape.rounds.RoundLinearLayout;

public final class DialogAddressItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundLinearLayout btnSubmit;

  @NonNull
  public final WheelView options1;

  @NonNull
  public final WheelView options2;

  @NonNull
  public final WheelView options3;

  @NonNull
  public final LinearLayout optionspicker;

  @NonNull
  public final LinearLayout optionspickerWheel;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances only come from bind; every field is assigned once here and never
   * changes.
   */
  private DialogAddressItemBinding(@NonNull LinearLayout rootView,
      @NonNull RoundLinearLayout btnSubmit, @NonNull WheelView options1,
      @NonNull WheelView options2, @NonNull WheelView options3, @NonNull LinearLayout optionspicker,
      @NonNull LinearLayout optionspickerWheel, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.options1 = options1;
    this.options2 = options2;
    this.options3 = options3;
    this.optionspicker = optionspicker;
    this.optionspickerWheel = optionspickerWheel;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddressItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false, so the parent only supplies layout parameters. When
   * attachToParent is true, the root is then added by hand, which needs a non-null parent.
   */
  @NonNull
  public static DialogAddressItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_address_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddressItemBinding bind(@NonNull View rootView) {
    // id tracks the current lookup so the error below can name the missing view.
    int id;
    missingId: {
      id = R.id.btnSubmit;
      RoundLinearLayout btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.options1;
      WheelView options1 = ViewBindings.findChildViewById(rootView, id);
      if (options1 == null) {
        break missingId;
      }

      id = R.id.options2;
      WheelView options2 = ViewBindings.findChildViewById(rootView, id);
      if (options2 == null) {
        break missingId;
      }

      id = R.id.options3;
      WheelView options3 = ViewBindings.findChildViewById(rootView, id);
      if (options3 == null) {
        break missingId;
      }

      // No lookup here: optionspicker is the root itself, so a root that is not a LinearLayout
      // fails with ClassCastException rather than with the missing-view error.
      LinearLayout optionspicker = (LinearLayout) rootView;

      id = R.id.optionspicker_wheel;
      LinearLayout optionspickerWheel = ViewBindings.findChildViewById(rootView, id);
      if (optionspickerWheel == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all five looked-up views were found. The checks run in field order, so
      // with options2 and tvTitle both absent the error names options2.
      return new DialogAddressItemBinding((LinearLayout) rootView, btnSubmit, options1, options2,
          options3, optionspicker, optionspickerWheel, tvTitle);
    }
    // Each break leaves id at the last lookup attempted, so the resource name resolved here is
    // that of the view that came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
