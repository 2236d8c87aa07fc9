/*
 * Binds a share panel layout under a ConstraintLayout root with eight required children: a
 * FrameLayout container, a TextView, five LinearLayouts and one nested ConstraintLayout. Both
 * inflate overloads build the tree from the layout resource and end in bind. bind resolves each
 * child by id and either returns a binding holding all of them or throws NullPointerException
 * naming the first id not found. The binding keeps only these final references and the root.
 */
package com.lannetro.soundscape.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannetro.soundscape.R;

public final class LayoutSharePiiicInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flShareContainer;

  @NonNull
  public final TextView imgClose;

  @NonNull
  public final LinearLayout llFriendcriCli;

  @NonNull
  public final LinearLayout llQqCli;

  @NonNull
  public final LinearLayout llWxCli;

  @NonNull
  public final ConstraintLayout llWxFriendsCirCli;

  @NonNull
  public final LinearLayout llYq;

  @NonNull
  public final LinearLayout tvUpd;

  private LayoutSharePiiicInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flShareContainer, @NonNull TextView imgClose,
      @NonNull LinearLayout llFriendcriCli, @NonNull LinearLayout llQqCli,
      @NonNull LinearLayout llWxCli, @NonNull ConstraintLayout llWxFriendsCirCli,
      @NonNull LinearLayout llYq, @NonNull LinearLayout tvUpd) {
    this.rootView = rootView;
    this.flShareContainer = flShareContainer;
    this.imgClose = imgClose;
    this.llFriendcriCli = llFriendcriCli;
    this.llQqCli = llQqCli;
    this.llWxCli = llWxCli;
    this.llWxFriendsCirCli = llWxFriendsCirCli;
    this.llYq = llYq;
    this.tvUpd = tvUpd;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSharePiiicInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSharePiiicInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent with attach set to false lets the root receive layout params matching that
    // parent. The optional addView then means attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_share_piiic_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSharePiiicInfoBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.fl_share_container;
      FrameLayout flShareContainer = ViewBindings.findChildViewById(rootView, id);
      if (flShareContainer == null) {
        break missingId;
      }

      id = R.id.img_close;
      // imgClose is typed TextView, and the generic lookup casts to the variable's type. A view of
      // an incompatible class under img_close therefore throws ClassCastException here instead of
      // being reported as missing.
      TextView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.ll_friendcri_cli;
      LinearLayout llFriendcriCli = ViewBindings.findChildViewById(rootView, id);
      if (llFriendcriCli == null) {
        break missingId;
      }

      id = R.id.ll_qq_cli;
      LinearLayout llQqCli = ViewBindings.findChildViewById(rootView, id);
      if (llQqCli == null) {
        break missingId;
      }

      id = R.id.ll_wx_cli;
      LinearLayout llWxCli = ViewBindings.findChildViewById(rootView, id);
      if (llWxCli == null) {
        break missingId;
      }

      id = R.id.ll_wx_friends_cir_cli;
      // Unlike the LinearLayout children around it, this child is typed ConstraintLayout, so the
      // view under this id must be a ConstraintLayout or a subclass.
      ConstraintLayout llWxFriendsCirCli = ViewBindings.findChildViewById(rootView, id);
      if (llWxFriendsCirCli == null) {
        break missingId;
      }

      id = R.id.ll_yq;
      LinearLayout llYq = ViewBindings.findChildViewById(rootView, id);
      if (llYq == null) {
        break missingId;
      }

      // This is the last of eight checks. For example, if every child but tv_upd is found, control
      // breaks out to the report with id still set to tv_upd.
      id = R.id.tv_upd;
      LinearLayout tvUpd = ViewBindings.findChildViewById(rootView, id);
      if (tvUpd == null) {
        break missingId;
      }

      // The root cast follows all lookups, so a missing child is always reported before a wrong
      // root type could throw.
      return new LayoutSharePiiicInfoBinding((ConstraintLayout) rootView, flShareContainer, imgClose,
          llFriendcriCli, llQqCli, llWxCli, llWxFriendsCirCli, llYq, tvUpd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
