/*
 * Binds the dialog_ban_user layout, whose root is a RoundLinearLayout, to thirteen typed child
 * fields: a copy icon, a container, several content, user and title TextViews, and two
 * RoundTextView buttons. The inflate overloads produce the view tree and hand it to bind. bind
 * resolves each child in declaration order and returns a binding only when all thirteen exist;
 * otherwise it throws a NullPointerException carrying the resource name of the first missing id.
 * The fields are final and public, so callers read and configure the views directly but cannot
 * swap them.
 */
package com.lannetro.soundscape.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannetro.soundscape.R;
import com.lannetro.soundscape.rounds.RoundLinearLayout;
import com.lannetro.soundscape.rounds.RoundTextView;

public final class DialogBanUserBinding implements ViewBinding {
  /**
   * The root is held privately and reached through getRoot, whose return type is narrowed to
   * RoundLinearLayout so callers need no cast.
   */
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final ImageView imgCopy;

  @NonNull
  public final LinearLayout llTil;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvContent1;

  @NonNull
  public final TextView tvContent2;

  /**
   * tvHelp and tvIknow are RoundTextView rather than plain TextView. bind assigns them with that
   * type, so a view of another class under those ids fails with ClassCastException in bind.
   */
  @NonNull
  public final RoundTextView tvHelp;

  @NonNull
  public final RoundTextView tvIknow;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUserId;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvUserTitle;

  @NonNull
  public final TextView tvUserUid;

  private DialogBanUserBinding(@NonNull RoundLinearLayout rootView, @NonNull ImageView imgCopy,
      @NonNull LinearLayout llTil, @NonNull TextView tvContent, @NonNull TextView tvContent1,
      @NonNull TextView tvContent2, @NonNull RoundTextView tvHelp, @NonNull RoundTextView tvIknow,
      @NonNull TextView tvTip, @NonNull TextView tvTitle, @NonNull TextView tvUserId,
      @NonNull TextView tvUserName, @NonNull TextView tvUserTitle, @NonNull TextView tvUserUid) {
    this.rootView = rootView;
    this.imgCopy = imgCopy;
    this.llTil = llTil;
    this.tvContent = tvContent;
    this.tvContent1 = tvContent1;
    this.tvContent2 = tvContent2;
    this.tvHelp = tvHelp;
    this.tvIknow = tvIknow;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
    this.tvUserId = tvUserId;
    this.tvUserName = tvUserName;
    this.tvUserTitle = tvUserTitle;
    this.tvUserUid = tvUserUid;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload that builds the dialog's content detached, with no parent and so no
   * parent layout parameters.
   */
  @NonNull
  public static DialogBanUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBanUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; attaching, when requested, happens on the next lines.
    // This way bind always receives the inflated root itself rather than the parent.
    View root = inflater.inflate(R.layout.dialog_ban_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBanUserBinding bind(@NonNull View rootView) {
    // id tracks the current lookup so the error below can name the missing view.
    int id;
    missingId: {
      id = R.id.img_copy;
      ImageView imgCopy = ViewBindings.findChildViewById(rootView, id);
      if (imgCopy == null) {
        break missingId;
      }

      id = R.id.ll_til;
      LinearLayout llTil = ViewBindings.findChildViewById(rootView, id);
      if (llTil == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_content1;
      TextView tvContent1 = ViewBindings.findChildViewById(rootView, id);
      if (tvContent1 == null) {
        break missingId;
      }

      id = R.id.tv_content2;
      TextView tvContent2 = ViewBindings.findChildViewById(rootView, id);
      if (tvContent2 == null) {
        break missingId;
      }

      id = R.id.tv_help;
      RoundTextView tvHelp = ViewBindings.findChildViewById(rootView, id);
      if (tvHelp == null) {
        break missingId;
      }

      id = R.id.tv_iknow;
      RoundTextView tvIknow = ViewBindings.findChildViewById(rootView, id);
      if (tvIknow == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_user_id;
      TextView tvUserId = ViewBindings.findChildViewById(rootView, id);
      if (tvUserId == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tv_user_title;
      TextView tvUserTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvUserTitle == null) {
        break missingId;
      }

      id = R.id.tv_user_uid;
      TextView tvUserUid = ViewBindings.findChildViewById(rootView, id);
      if (tvUserUid == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeeded, so every argument is non-null. The root
      // cast throws ClassCastException if the layout root is not a RoundLinearLayout.
      return new DialogBanUserBinding((RoundLinearLayout) rootView, imgCopy, llTil, tvContent,
          tvContent1, tvContent2, tvHelp, tvIknow, tvTip, tvTitle, tvUserId, tvUserName,
          tvUserTitle, tvUserUid);
    }
    // id still holds the failed lookup. For example, if tv_tip is absent, the message ends with
    // that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
