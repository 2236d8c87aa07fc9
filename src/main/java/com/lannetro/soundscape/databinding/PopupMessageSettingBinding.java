/*
 * Binds the popup_message_setting layout to five LinearLayout containers and three
 * DisableClickSwitch views, held in public final fields. bind looks up the eight ids in a fixed
 * order and builds the object only when every one is found. The first missing id ends the search
 * and surfaces as a NullPointerException naming it. Both inflate overloads delegate to bind, so
 * all three entry points share the same checks.
 */
package com.lannetro.soundscape.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannetro.soundscape.R;
import com.lannetro.soundscape.ui.fragment.message.DisableClickSwitch;

/**
 * 消息设置
 */
public final class PopupMessageSettingBinding implements ViewBinding {
  /**
   * Private and typed LinearLayout; bind's cast requires the layout's root to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llAllowFollowedIntoRoom;

  @NonNull
  public final LinearLayout llAllowMatch;

  @NonNull
  public final LinearLayout llClearAll;

  @NonNull
  public final LinearLayout llMarkAllRead;

  @NonNull
  public final LinearLayout llRefuseStrangerChat;

  /**
   * Declared as DisableClickSwitch, so the view with this id must be that class or a subclass. Any
   * other class fails the cast in bind with a ClassCastException; the same holds for the two
   * switch fields below.
   */
  @NonNull
  public final DisableClickSwitch switchAllowFollowedIntoRoom;

  @NonNull
  public final DisableClickSwitch switchMatch;

  @NonNull
  public final DisableClickSwitch switchRefuseStrangerChat;

  /**
   * Only stores references; non-null arguments are guaranteed by the checks in bind.
   */
  private PopupMessageSettingBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llAllowFollowedIntoRoom, @NonNull LinearLayout llAllowMatch,
      @NonNull LinearLayout llClearAll, @NonNull LinearLayout llMarkAllRead,
      @NonNull LinearLayout llRefuseStrangerChat,
      @NonNull DisableClickSwitch switchAllowFollowedIntoRoom,
      @NonNull DisableClickSwitch switchMatch,
      @NonNull DisableClickSwitch switchRefuseStrangerChat) {
    this.rootView = rootView;
    this.llAllowFollowedIntoRoom = llAllowFollowedIntoRoom;
    this.llAllowMatch = llAllowMatch;
    this.llClearAll = llClearAll;
    this.llMarkAllRead = llMarkAllRead;
    this.llRefuseStrangerChat = llRefuseStrangerChat;
    this.switchAllowFollowedIntoRoom = switchAllowFollowedIntoRoom;
    this.switchMatch = switchMatch;
    this.switchRefuseStrangerChat = switchRefuseStrangerChat;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupMessageSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null, since addView is called on it. The inflater
   * is always told not to attach, so the root is never added twice.
   */
  @NonNull
  public static PopupMessageSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_message_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The R.id constants keep each id's exact spelling, for example ll_allowFollowedIntoRoom next to
   * ll_allow_match. A constant that no longer exists stops compilation rather than failing at
   * runtime.
   */
  @NonNull
  public static PopupMessageSettingBinding bind(@NonNull View rootView) {
    int id;
    // Single failure exit: a null result breaks here and falls through to the exception, with id
    // still holding the failed lookup.
    missingId: {
      id = R.id.ll_allowFollowedIntoRoom;
      LinearLayout llAllowFollowedIntoRoom = ViewBindings.findChildViewById(rootView, id);
      if (llAllowFollowedIntoRoom == null) {
        break missingId;
      }

      id = R.id.ll_allow_match;
      LinearLayout llAllowMatch = ViewBindings.findChildViewById(rootView, id);
      if (llAllowMatch == null) {
        break missingId;
      }

      id = R.id.ll_clearAll;
      LinearLayout llClearAll = ViewBindings.findChildViewById(rootView, id);
      if (llClearAll == null) {
        break missingId;
      }

      id = R.id.ll_markAllRead;
      LinearLayout llMarkAllRead = ViewBindings.findChildViewById(rootView, id);
      if (llMarkAllRead == null) {
        break missingId;
      }

      id = R.id.ll_refuseStrangerChat;
      LinearLayout llRefuseStrangerChat = ViewBindings.findChildViewById(rootView, id);
      if (llRefuseStrangerChat == null) {
        break missingId;
      }

      // Example: if the five LinearLayout lookups succeed but switchAllowFollowedIntoRoom is
      // absent, id is switchAllowFollowedIntoRoom at the break and the two remaining switch
      // lookups are skipped.
      id = R.id.switchAllowFollowedIntoRoom;
      DisableClickSwitch switchAllowFollowedIntoRoom = ViewBindings.findChildViewById(rootView, id);
      if (switchAllowFollowedIntoRoom == null) {
        break missingId;
      }

      id = R.id.switch_match;
      DisableClickSwitch switchMatch = ViewBindings.findChildViewById(rootView, id);
      if (switchMatch == null) {
        break missingId;
      }

      id = R.id.switchRefuseStrangerChat;
      DisableClickSwitch switchRefuseStrangerChat = ViewBindings.findChildViewById(rootView, id);
      if (switchRefuseStrangerChat == null) {
        break missingId;
      }

      // Runs only when all eight views were found; the root is cast here.
      return new PopupMessageSettingBinding((LinearLayout) rootView, llAllowFollowedIntoRoom,
          llAllowMatch, llClearAll, llMarkAllRead, llRefuseStrangerChat, switchAllowFollowedIntoRoom,
          switchMatch, switchRefuseStrangerChat);
    }
    // Example message: "Missing required view with ID: com.lannetro.soundscape:id/switch_match".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
