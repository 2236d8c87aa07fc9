/*
 * Holds typed references to the views of the dialog_red_envelope_recording layout, whose root is a
 * LinearLayout. Both inflate overloads create the tree from that layout and route the root through
 * bind. bind aliases the root as cl and finds five children by id, among them a ViewPager and a
 * second LinearLayout. It builds the binding only when all five were found; otherwise it throws,
 * naming the first absent id.
 */
package com.lannetro.soundscape.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.lannetro.soundscape.R;

public final class DialogRedEnvelopeRecordingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the same object as rootView, because bind casts the root once and passes it for both.
   */
  @NonNull
  public final LinearLayout cl;

  @NonNull
  public final ImageButton imgBack;

  /**
   * This is a child found by id, distinct from the root even though both are LinearLayouts.
   */
  @NonNull
  public final LinearLayout llTil;

  @NonNull
  public final TextView tvHaveRedPackeg;

  @NonNull
  public final TextView tvSendRedPackeg;

  @NonNull
  public final ViewPager viewpager;

  /**
   * The constructor is private, so only bind creates instances, after checking every view.
   */
  private DialogRedEnvelopeRecordingBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout cl, @NonNull ImageButton imgBack, @NonNull LinearLayout llTil,
      @NonNull TextView tvHaveRedPackeg, @NonNull TextView tvSendRedPackeg,
      @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.cl = cl;
    this.imgBack = imgBack;
    this.llTil = llTil;
    this.tvHaveRedPackeg = tvHaveRedPackeg;
    this.tvSendRedPackeg = tvSendRedPackeg;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRedEnvelopeRecordingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRedEnvelopeRecordingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; since attach is false, the returned view is the
    // inflated root. A true attachToParent then calls addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_red_envelope_recording, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRedEnvelopeRecordingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The root has to be a LinearLayout; any other type throws ClassCastException before the
      // first id check.
      LinearLayout cl = (LinearLayout) rootView;

      // Lookups run in this order, so if img_back and viewpager are both missing, only img_back is
      // named.
      id = R.id.img_back;
      ImageButton imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.ll_til;
      LinearLayout llTil = ViewBindings.findChildViewById(rootView, id);
      if (llTil == null) {
        break missingId;
      }

      id = R.id.tv_have_red_packeg;
      TextView tvHaveRedPackeg = ViewBindings.findChildViewById(rootView, id);
      if (tvHaveRedPackeg == null) {
        break missingId;
      }

      id = R.id.tv_send_red_packeg;
      TextView tvSendRedPackeg = ViewBindings.findChildViewById(rootView, id);
      if (tvSendRedPackeg == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // This constructor call is reached only after all five lookups returned non-null.
      return new DialogRedEnvelopeRecordingBinding((LinearLayout) rootView, cl, imgBack, llTil,
          tvHaveRedPackeg, tvSendRedPackeg, viewpager);
    }
    // The name has the form package:type/entry, e.g. "com.lannetro.soundscape:id/viewpager" if the
    // pager is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means no binding is ever returned with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
