/*
 * Gives typed access to the four required children of the fragment_forget_password_sms layout,
 * using the same inflate-then-bind path as the other bindings here. bind checks the icon, the two
 * hints and the title in that order and throws an exception naming the first missing id.
 * FragmentForgetLoginPasswordBinding.bind passes its sms child into this bind, so these ids must
 * exist under that included view. Three of them also appear in the confirm layout.
 */
package com.lannetro.soundscape.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannetro.soundscape.R;

/**
 * A view binding for the {@link R.layout#fragment_forget_password_sms}
 * layout file, providing direct access to the layout's {@linkplain View views}.
 * <p>To get an instance of this class, call
 * {@link #inflate(LayoutInflater, ViewGroup, boolean)} or {@link #inflate(LayoutInflater)}
 * with a {@link LayoutInflater} or call {@link #bind(View)} with the {@linkplain View root}
 * {@linkplain View view} of your layout file.
 */
@SuppressWarnings("unused")
public final class FragmentForgetPasswordSmsBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view given to bind, cast to ConstraintLayout there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivFragmentForgetPasswordSmsIcon;

  @NonNull
  public final TextView tvFragmentForgetPasswordSmsHint1;

  @NonNull
  public final TextView tvFragmentForgetPasswordSmsHint2;

  @NonNull
  public final TextView tvFragmentForgetPasswordSmsTitle;

  /**
   * Reached only from bind, after every argument has been found non-null.
   */
  private FragmentForgetPasswordSmsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivFragmentForgetPasswordSmsIcon,
      @NonNull TextView tvFragmentForgetPasswordSmsHint1,
      @NonNull TextView tvFragmentForgetPasswordSmsHint2,
      @NonNull TextView tvFragmentForgetPasswordSmsTitle) {
    this.rootView = rootView;
    this.ivFragmentForgetPasswordSmsIcon = ivFragmentForgetPasswordSmsIcon;
    this.tvFragmentForgetPasswordSmsHint1 = tvFragmentForgetPasswordSmsHint1;
    this.tvFragmentForgetPasswordSmsHint2 = tvFragmentForgetPasswordSmsHint2;
    this.tvFragmentForgetPasswordSmsTitle = tvFragmentForgetPasswordSmsTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentForgetPasswordSmsBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentForgetPasswordSmsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Forcing false keeps the returned view the layout's own root; with true the inflater would
    // return parent, which bind could not cast.
    View root = inflater.inflate(R.layout.fragment_forget_password_sms, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentForgetPasswordSmsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is set before each lookup, so after a break it names the first view not found. For
    // example, if the icon and hint1 exist but hint2 does not, the exception reports
    // tv_fragment_forget_password_sms_hint2 and the title is never searched.
    missingId: {
      id = R.id.iv_fragment_forget_password_sms_icon;
      ImageView ivFragmentForgetPasswordSmsIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivFragmentForgetPasswordSmsIcon == null) {
        break missingId;
      }

      id = R.id.tv_fragment_forget_password_sms_hint1;
      TextView tvFragmentForgetPasswordSmsHint1 = ViewBindings.findChildViewById(rootView, id);
      if (tvFragmentForgetPasswordSmsHint1 == null) {
        break missingId;
      }

      id = R.id.tv_fragment_forget_password_sms_hint2;
      TextView tvFragmentForgetPasswordSmsHint2 = ViewBindings.findChildViewById(rootView, id);
      if (tvFragmentForgetPasswordSmsHint2 == null) {
        break missingId;
      }

      id = R.id.tv_fragment_forget_password_sms_title;
      TextView tvFragmentForgetPasswordSmsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFragmentForgetPasswordSmsTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed in is not a ConstraintLayout, even
      // when all four children were found.
      return new FragmentForgetPasswordSmsBinding((ConstraintLayout) rootView,
          ivFragmentForgetPasswordSmsIcon, tvFragmentForgetPasswordSmsHint1,
          tvFragmentForgetPasswordSmsHint2, tvFragmentForgetPasswordSmsTitle);
    }
    // Converts the numeric id into its package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
