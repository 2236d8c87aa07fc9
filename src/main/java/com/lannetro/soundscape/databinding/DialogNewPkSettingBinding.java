/*
 * Binds the dialog_new_pk_setting layout: its root ConstraintLayout plus an input field, a Group,
 * a close button, a time-selection row, several MediumBoldTextView and TextView labels, and four
 * plain Views. inflate creates the tree detached, adds it to a parent if asked, then hands it to
 * bind. bind resolves each id in a fixed order and either returns a complete binding or throws for
 * the first absent id. The root is exposed twice, through getRoot and as the public rootView
 * field, and both hold the same ConstraintLayout.
 */
package com.lannetro.soundscape.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannetro.soundscape.R;
import com.lannetro.soundscape.utils.MediumBoldTextView;

public final class DialogNewPkSettingBinding implements ViewBinding {
  /**
   * Returned by getRoot; the same object as the public rootView field, since bind passes the cast
   * root view to both parameters.
   */
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final EditText etInputChatMsg;

  @NonNull
  public final Group groupPk;

  @NonNull
  public final ImageButton ibClose;

  @NonNull
  public final LinearLayout llSelectTime;

  /**
   * Public alias of the root that lets callers reach it as a field; it is not a child found by id,
   * so bind has no lookup for it.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MediumBoldTextView tvPk1;

  @NonNull
  public final MediumBoldTextView tvPk2;

  @NonNull
  public final MediumBoldTextView tvPkBtn;

  @NonNull
  public final MediumBoldTextView tvSelectRoom;

  @NonNull
  public final TextView tvSelectTime;

  @NonNull
  public final MediumBoldTextView tvSettingTime;

  @NonNull
  public final TextView tvTimeFifteen;

  @NonNull
  public final TextView tvTimeTen;

  @NonNull
  public final TextView tvTimeThirty;

  @NonNull
  public final TextView tvTimeTwenty;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final View viewBg;

  @NonNull
  public final View viewLine;

  /**
   * Private: instances only come from bind, once every child lookup has succeeded, so no field
   * holds null.
   */
  private DialogNewPkSettingBinding(@NonNull ConstraintLayout rootView_,
      @NonNull EditText etInputChatMsg, @NonNull Group groupPk, @NonNull ImageButton ibClose,
      @NonNull LinearLayout llSelectTime, @NonNull ConstraintLayout rootView,
      @NonNull MediumBoldTextView tvPk1, @NonNull MediumBoldTextView tvPk2,
      @NonNull MediumBoldTextView tvPkBtn, @NonNull MediumBoldTextView tvSelectRoom,
      @NonNull TextView tvSelectTime, @NonNull MediumBoldTextView tvSettingTime,
      @NonNull TextView tvTimeFifteen, @NonNull TextView tvTimeTen, @NonNull TextView tvTimeThirty,
      @NonNull TextView tvTimeTwenty, @NonNull TextView tvTitle, @NonNull View view1,
      @NonNull View view2, @NonNull View viewBg, @NonNull View viewLine) {
    this.rootView_ = rootView_;
    this.etInputChatMsg = etInputChatMsg;
    this.groupPk = groupPk;
    this.ibClose = ibClose;
    this.llSelectTime = llSelectTime;
    this.rootView = rootView;
    this.tvPk1 = tvPk1;
    this.tvPk2 = tvPk2;
    this.tvPkBtn = tvPkBtn;
    this.tvSelectRoom = tvSelectRoom;
    this.tvSelectTime = tvSelectTime;
    this.tvSettingTime = tvSettingTime;
    this.tvTimeFifteen = tvTimeFifteen;
    this.tvTimeTen = tvTimeTen;
    this.tvTimeThirty = tvTimeThirty;
    this.tvTimeTwenty = tvTimeTwenty;
    this.tvTitle = tvTitle;
    this.view1 = view1;
    this.view2 = view2;
    this.viewBg = viewBg;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static DialogNewPkSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller must add getRoot() to a window or view
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNewPkSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout's own root rather than the parent;
    // attachment, if asked for, is done by addView just below.
    View root = inflater.inflate(R.layout.dialog_new_pk_setting, parent, false);
    // When attachToParent is true, parent must be a non-null ViewGroup.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNewPkSettingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the id before its lookup, so breaking out of this block leaves id on the
    // first view that was not found; the lookups run in field order and the first absent one ends
    // the search.
    missingId: {
      id = R.id.et_input_chat_msg;
      EditText etInputChatMsg = ViewBindings.findChildViewById(rootView, id);
      if (etInputChatMsg == null) {
        break missingId;
      }

      id = R.id.group_pk;
      Group groupPk = ViewBindings.findChildViewById(rootView, id);
      if (groupPk == null) {
        break missingId;
      }

      id = R.id.ib_close;
      ImageButton ibClose = ViewBindings.findChildViewById(rootView, id);
      if (ibClose == null) {
        break missingId;
      }

      id = R.id.ll_select_time;
      LinearLayout llSelectTime = ViewBindings.findChildViewById(rootView, id);
      if (llSelectTime == null) {
        break missingId;
      }

      // Cast once here for the public rootView field; it throws ClassCastException if the layout's
      // root is not a ConstraintLayout, before the remaining children are checked.
      ConstraintLayout rootView_ = (ConstraintLayout) rootView;

      id = R.id.tv_pk1;
      MediumBoldTextView tvPk1 = ViewBindings.findChildViewById(rootView, id);
      if (tvPk1 == null) {
        break missingId;
      }

      id = R.id.tv_pk2;
      MediumBoldTextView tvPk2 = ViewBindings.findChildViewById(rootView, id);
      if (tvPk2 == null) {
        break missingId;
      }

      id = R.id.tv_pk_btn;
      MediumBoldTextView tvPkBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvPkBtn == null) {
        break missingId;
      }

      id = R.id.tv_select_room;
      MediumBoldTextView tvSelectRoom = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectRoom == null) {
        break missingId;
      }

      id = R.id.tv_select_time;
      TextView tvSelectTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectTime == null) {
        break missingId;
      }

      id = R.id.tv_setting_time;
      MediumBoldTextView tvSettingTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingTime == null) {
        break missingId;
      }

      id = R.id.tv_time_fifteen;
      TextView tvTimeFifteen = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeFifteen == null) {
        break missingId;
      }

      id = R.id.tv_time_ten;
      TextView tvTimeTen = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeTen == null) {
        break missingId;
      }

      id = R.id.tv_time_thirty;
      TextView tvTimeThirty = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeThirty == null) {
        break missingId;
      }

      id = R.id.tv_time_twenty;
      TextView tvTimeTwenty = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeTwenty == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view_bg;
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Passes the root twice: once as the value behind getRoot and once, already cast as
      // rootView_, for the public rootView field.
      return new DialogNewPkSettingBinding((ConstraintLayout) rootView, etInputChatMsg, groupPk,
          ibClose, llSelectTime, rootView_, tvPk1, tvPk2, tvPkBtn, tvSelectRoom, tvSelectTime,
          tvSettingTime, tvTimeFifteen, tvTimeTen, tvTimeThirty, tvTimeTwenty, tvTitle, view1, view2,
          viewBg, viewLine);
    }
    // Reached only through a break; with tv_pk1 absent but the four earlier views present, id
    // equals R.id.tv_pk1 here and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers need no try block; a layout that lacks any
    // required child fails here at bind time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
