/*
 * Binds the dialog_recycler_item_carrying_user layout: a root ConstraintLayout with a
 * CircleImageView from the hdodenhof library, a TextView and a RoundTextView. inflate creates the
 * tree, passing the parent only for layout params, attaches it if asked and calls bind; bind can
 * also be used alone on a tree inflated elsewhere. It finds the three children by id in a fixed
 * order and throws, naming the first absent id, if any is missing.
 */
package com.lannetro.soundscape.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannetro.soundscape.R;
import com.lannetro.soundscape.rounds.RoundTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class DialogRecyclerItemCarryingUserBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView ivHead;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final RoundTextView tvUpMic;

  private DialogRecyclerItemCarryingUserBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView ivHead, @NonNull TextView tvNickName,
      @NonNull RoundTextView tvUpMic) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.tvNickName = tvNickName;
    this.tvUpMic = tvUpMic;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRecyclerItemCarryingUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRecyclerItemCarryingUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing a parent with attachToParent false gives the root layout params for that parent
    // while leaving it detached, as containers that add children themselves require.
    View root = inflater.inflate(R.layout.dialog_recycler_item_carrying_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRecyclerItemCarryingUserBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups go ivHead, tvNickName, tvUpMic; if iv_head is present and tv_nick_name is not, the
    // search stops there and the exception names tv_nick_name even when tv_up_mic is also absent.
    missingId: {
      id = R.id.iv_head;
      CircleImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.tv_nick_name;
      TextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.tv_up_mic;
      RoundTextView tvUpMic = ViewBindings.findChildViewById(rootView, id);
      if (tvUpMic == null) {
        break missingId;
      }

      return new DialogRecyclerItemCarryingUserBinding((ConstraintLayout) rootView, ivHead,
          tvNickName, tvUpMic);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
