/*
 * Binds the activity_im_chat_setting layout to typed fields. inflate loads the layout and hands
 * its root to bind. bind looks up twelve child views by id in a fixed order, then passes them to
 * the private constructor with the root cast to LinearLayout. Every field is final and set once,
 * so a binding holds the views that existed when bind ran. If any lookup returns null, bind stops
 * there and throws with the resource name of that id instead of returning a partly filled binding.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannetro.soundscape.R;
import com.lannetro.soundscape.app.widget.SemiboldTextView;
import com.lannetro.soundscape.ui.fragment.message.DisableClickSwitch;

public final class ActivityImChatSettingBinding implements ViewBinding {
  /**
   * Typed as LinearLayout because bind casts the inflated root to that class, so a layout whose
   * root is another class fails in bind with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton ivBack;

  @NonNull
  public final LinearLayout llAllowFollowedIntoRoom;

  @NonNull
  public final LinearLayout llRefuseStranger;

  @NonNull
  public final LinearLayout llRefuseStrangerChat;

  @NonNull
  public final DisableClickSwitch switchAllowFollowedIntoRoom;

  @NonNull
  public final DisableClickSwitch switchRefuseStranger;

  @NonNull
  public final DisableClickSwitch switchRefuseStrangerChat;

  @NonNull
  public final ConstraintLayout titleBarConcly;

  @NonNull
  public final SemiboldTextView tvFqbarTitle;

  @NonNull
  public final TextView tvRefuseStranger;

  @NonNull
  public final TextView tvRefuseStrangerChat;

  @NonNull
  public final TextView tvSwitchAllowFollowedIntoRoom;

  /**
   * Private, so instances come from bind, which passes only views already checked to be non-null
   * under the same root.
   */
  private ActivityImChatSettingBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton ivBack, @NonNull LinearLayout llAllowFollowedIntoRoom,
      @NonNull LinearLayout llRefuseStranger, @NonNull LinearLayout llRefuseStrangerChat,
      @NonNull DisableClickSwitch switchAllowFollowedIntoRoom,
      @NonNull DisableClickSwitch switchRefuseStranger,
      @NonNull DisableClickSwitch switchRefuseStrangerChat,
      @NonNull ConstraintLayout titleBarConcly, @NonNull SemiboldTextView tvFqbarTitle,
      @NonNull TextView tvRefuseStranger, @NonNull TextView tvRefuseStrangerChat,
      @NonNull TextView tvSwitchAllowFollowedIntoRoom) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.llAllowFollowedIntoRoom = llAllowFollowedIntoRoom;
    this.llRefuseStranger = llRefuseStranger;
    this.llRefuseStrangerChat = llRefuseStrangerChat;
    this.switchAllowFollowedIntoRoom = switchAllowFollowedIntoRoom;
    this.switchRefuseStranger = switchRefuseStranger;
    this.switchRefuseStrangerChat = switchRefuseStrangerChat;
    this.titleBarConcly = titleBarConcly;
    this.tvFqbarTitle = tvFqbarTitle;
    this.tvRefuseStranger = tvRefuseStranger;
    this.tvRefuseStrangerChat = tvRefuseStrangerChat;
    this.tvSwitchAllowFollowedIntoRoom = tvSwitchAllowFollowedIntoRoom;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false). With no parent the root gets no container layout
   * params and stays detached, so the caller must attach getRoot() itself, for example through
   * setContentView.
   */
  @NonNull
  public static ActivityImChatSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImChatSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so parent only supplies layout params
    // here. Attaching is done by the addView below, which needs parent to be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_im_chat_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImChatSettingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Labeled block: a failed lookup breaks out with id still holding the id just tried, which
    // skips the constructor. Control reaches the code after the block only by such a break,
    // because the block ends in a return.
    missingId: {
      id = R.id.iv_back;
      // findChildViewById searches the views beneath rootView. Null means no view carries this id;
      // a view that is merely hidden is still found.
      ImageButton ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_allowFollowedIntoRoom;
      LinearLayout llAllowFollowedIntoRoom = ViewBindings.findChildViewById(rootView, id);
      if (llAllowFollowedIntoRoom == null) {
        break missingId;
      }

      id = R.id.ll_refuseStranger;
      LinearLayout llRefuseStranger = ViewBindings.findChildViewById(rootView, id);
      if (llRefuseStranger == null) {
        break missingId;
      }

      id = R.id.ll_refuseStrangerChat;
      LinearLayout llRefuseStrangerChat = ViewBindings.findChildViewById(rootView, id);
      if (llRefuseStrangerChat == null) {
        break missingId;
      }

      id = R.id.switchAllowFollowedIntoRoom;
      DisableClickSwitch switchAllowFollowedIntoRoom = ViewBindings.findChildViewById(rootView, id);
      if (switchAllowFollowedIntoRoom == null) {
        break missingId;
      }

      id = R.id.switchRefuseStranger;
      DisableClickSwitch switchRefuseStranger = ViewBindings.findChildViewById(rootView, id);
      if (switchRefuseStranger == null) {
        break missingId;
      }

      id = R.id.switchRefuseStrangerChat;
      DisableClickSwitch switchRefuseStrangerChat = ViewBindings.findChildViewById(rootView, id);
      if (switchRefuseStrangerChat == null) {
        break missingId;
      }

      id = R.id.title_bar_concly;
      ConstraintLayout titleBarConcly = ViewBindings.findChildViewById(rootView, id);
      if (titleBarConcly == null) {
        break missingId;
      }

      id = R.id.tv_fqbar_title;
      SemiboldTextView tvFqbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFqbarTitle == null) {
        break missingId;
      }

      id = R.id.tv_refuseStranger;
      TextView tvRefuseStranger = ViewBindings.findChildViewById(rootView, id);
      if (tvRefuseStranger == null) {
        break missingId;
      }

      id = R.id.tv_refuseStrangerChat;
      TextView tvRefuseStrangerChat = ViewBindings.findChildViewById(rootView, id);
      if (tvRefuseStrangerChat == null) {
        break missingId;
      }

      id = R.id.tv_switchAllowFollowedIntoRoom;
      TextView tvSwitchAllowFollowedIntoRoom = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitchAllowFollowedIntoRoom == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeed, so no constructor argument is null.
      return new ActivityImChatSettingBinding((LinearLayout) rootView, ivBack,
          llAllowFollowedIntoRoom, llRefuseStranger, llRefuseStrangerChat,
          switchAllowFollowedIntoRoom, switchRefuseStranger, switchRefuseStrangerChat,
          titleBarConcly, tvFqbarTitle, tvRefuseStranger, tvRefuseStrangerChat,
          tvSwitchAllowFollowedIntoRoom);
    }
    // Example: if ll_refuseStranger is absent, the first two lookups succeed and the third breaks
    // out with id equal to R.id.ll_refuseStranger, so the message ends in id/ll_refuseStranger.
    // Later ids are never checked, so only the first gap is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
