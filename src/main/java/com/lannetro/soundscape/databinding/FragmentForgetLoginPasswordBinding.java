package com.lannetro.soundscape.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannetro.soundscape.R;

/**
 * A view binding for the {@link R.layout#fragment_forget_login_password}
 * layout file, providing direct access to the layout's {@linkplain View views}.
 * <p>To get an instance of this class, call
 * {@link #inflate(LayoutInflater, ViewGroup, boolean)} or {@link #inflate(LayoutInflater)}
 * with a {@link LayoutInflater} or call {@link #bind(View)} with the {@linkplain View root}
 * {@linkplain View view} of your layout file.
 */
@SuppressWarnings("unused")
public final class FragmentForgetLoginPasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView. bind uses the root itself rather than looking it up, so this field
   * and getRoot() always refer to one view.
   */
  @NonNull
  public final ConstraintLayout clSetPasswordContainer;

  /**
   * Binding of the included confirm layout, not a view. Its views are reached through this object,
   * and its own getRoot() gives the included view.
   */
  @NonNull
  public final FragmentForgetPasswordConfirmBinding content;

  @NonNull
  public final ImageButton ivLeftBack;

  /**
   * Binding of the included SMS layout. Some of its ids also occur in the confirm layout, but each
   * nested binding searches only under its own included view, so they do not clash.
   */
  @NonNull
  public final FragmentForgetPasswordSmsBinding sms;

  private FragmentForgetLoginPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clSetPasswordContainer,
      @NonNull FragmentForgetPasswordConfirmBinding content, @NonNull ImageButton ivLeftBack,
      @NonNull FragmentForgetPasswordSmsBinding sms) {
    this.rootView = rootView;
    this.clSetPasswordContainer = clSetPasswordContainer;
    this.content = content;
    this.ivLeftBack = ivLeftBack;
    this.sms = sms;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentForgetLoginPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentForgetLoginPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root's layout_ attributes are resolved against it. Attaching is
    // left to the next step, so the root is added at most once.
    View root = inflater.inflate(R.layout.fragment_forget_login_password, parent, false);
    // With attachToParent true, parent must not be null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentForgetLoginPasswordBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // No lookup is needed because the container is the root. A root that is not a
      // ConstraintLayout throws ClassCastException here, before any id is checked.
      ConstraintLayout clSetPasswordContainer = (ConstraintLayout) rootView;

      id = R.id.content;
      View content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }
      // The nested bind throws with its own missing id, so the error can name an id from the
      // included layout rather than from this one.
      FragmentForgetPasswordConfirmBinding contentBinding = FragmentForgetPasswordConfirmBinding.bind(content);

      id = R.id.iv_left_back;
      ImageButton ivLeftBack = ViewBindings.findChildViewById(rootView, id);
      if (ivLeftBack == null) {
        break missingId;
      }

      id = R.id.sms;
      View sms = ViewBindings.findChildViewById(rootView, id);
      if (sms == null) {
        break missingId;
      }
      FragmentForgetPasswordSmsBinding smsBinding = FragmentForgetPasswordSmsBinding.bind(sms);

      return new FragmentForgetLoginPasswordBinding((ConstraintLayout) rootView,
          clSetPasswordContainer, contentBinding, ivLeftBack, smsBinding);
    }
    // Gives a name like package:id/iv_left_back for the id of the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
