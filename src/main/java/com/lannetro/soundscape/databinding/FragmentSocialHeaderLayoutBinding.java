/*
 * Holds typed references to the thirty-one required views of the fragment_social_header_layout
 * layout, whose root is a LinearLayout. The inflate overloads inflate that layout without letting
 * LayoutInflater attach it, then hand the root to bind; bind can also wrap a root inflated
 * elsewhere. bind resolves each id below the root in a fixed sequence. It throws a
 * NullPointerException naming the first id with no matching view, and when all are found it builds
 * the binding through the private constructor. Apart from these final references the class keeps
 * no state.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannetro.soundscape.R;
import com.lannetro.soundscape.utils.MediumBoldTextView;

public final class FragmentSocialHeaderLayoutBinding implements ViewBinding {
  /**
   * Not one of the looked-up views: it is the View passed to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Five ConstraintLayout fields follow, one for each suffix used throughout the class: Anchor,
   * Hdzx, Stranger, Xms and Ywxg.
   */
  @NonNull
  public final ConstraintLayout clMessageAnchor;

  @NonNull
  public final ConstraintLayout clMessageHdzx;

  @NonNull
  public final ConstraintLayout clMessageStranger;

  @NonNull
  public final ConstraintLayout clMessageXms;

  @NonNull
  public final ConstraintLayout clMessageYwxg;

  @NonNull
  public final ImageView ivMessageAnchor;

  @NonNull
  public final ImageView ivMessageHdzx;

  @NonNull
  public final ImageView ivMessageStranger;

  /**
   * Typed as TextView despite its iv prefix, so callers must treat it as text rather than as an
   * ImageView, and the view under iv_message_time_xms must be a TextView or subclass.
   */
  @NonNull
  public final TextView ivMessageTimeXms;

  @NonNull
  public final ImageView ivMessageXms;

  @NonNull
  public final ImageView ivMessageYwxg;

  /**
   * Prefix and suffix are swapped compared with tvUpdTimeMessageAnchor and tvUpdTimeMessageHdzx,
   * because the field names mirror the ids message_stranger_tv_upd_time and
   * message_ywxg_tv_upd_time.
   */
  @NonNull
  public final TextView messageStrangerTvUpdTime;

  @NonNull
  public final TextView messageYwxgTvUpdTime;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvMessageAnchor;

  @NonNull
  public final TextView tvMessageHdzx;

  @NonNull
  public final TextView tvMessageHdzxAnchor;

  @NonNull
  public final TextView tvMessageHdzxUnread;

  @NonNull
  public final TextView tvMessageStranger;

  @NonNull
  public final TextView tvMessageStrangerUnread;

  @NonNull
  public final TextView tvMessageXmsUnread;

  @NonNull
  public final TextView tvMessageYwxg;

  @NonNull
  public final TextView tvMessageYwxgUnread;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNameMessageAnchor;

  @NonNull
  public final TextView tvNameMessageHdzx;

  /**
   * The only MediumBoldTextView here; the view under tv_name_message_stranger must be of that
   * class or a subclass.
   */
  @NonNull
  public final MediumBoldTextView tvNameMessageStranger;

  @NonNull
  public final TextView tvNameMessageYwxg;

  @NonNull
  public final TextView tvSocialItemLabel;

  @NonNull
  public final TextView tvUpdTimeMessageAnchor;

  @NonNull
  public final TextView tvUpdTimeMessageHdzx;

  /**
   * Reached only from bind once each of the thirty-one lookups has returned non-null, so no field
   * is left null; parameters are positional and many share the TextView type, so swapping two of
   * them in bind's call would still compile but bind the wrong views.
   */
  private FragmentSocialHeaderLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clMessageAnchor, @NonNull ConstraintLayout clMessageHdzx,
      @NonNull ConstraintLayout clMessageStranger, @NonNull ConstraintLayout clMessageXms,
      @NonNull ConstraintLayout clMessageYwxg, @NonNull ImageView ivMessageAnchor,
      @NonNull ImageView ivMessageHdzx, @NonNull ImageView ivMessageStranger,
      @NonNull TextView ivMessageTimeXms, @NonNull ImageView ivMessageXms,
      @NonNull ImageView ivMessageYwxg, @NonNull TextView messageStrangerTvUpdTime,
      @NonNull TextView messageYwxgTvUpdTime, @NonNull TextView tvMessage,
      @NonNull TextView tvMessageAnchor, @NonNull TextView tvMessageHdzx,
      @NonNull TextView tvMessageHdzxAnchor, @NonNull TextView tvMessageHdzxUnread,
      @NonNull TextView tvMessageStranger, @NonNull TextView tvMessageStrangerUnread,
      @NonNull TextView tvMessageXmsUnread, @NonNull TextView tvMessageYwxg,
      @NonNull TextView tvMessageYwxgUnread, @NonNull TextView tvName,
      @NonNull TextView tvNameMessageAnchor, @NonNull TextView tvNameMessageHdzx,
      @NonNull MediumBoldTextView tvNameMessageStranger, @NonNull TextView tvNameMessageYwxg,
      @NonNull TextView tvSocialItemLabel, @NonNull TextView tvUpdTimeMessageAnchor,
      @NonNull TextView tvUpdTimeMessageHdzx) {
    // Plain assignments in parameter order; nothing is checked here because bind has already
    // verified every view.
    this.rootView = rootView;
    this.clMessageAnchor = clMessageAnchor;
    this.clMessageHdzx = clMessageHdzx;
    this.clMessageStranger = clMessageStranger;
    this.clMessageXms = clMessageXms;
    this.clMessageYwxg = clMessageYwxg;
    this.ivMessageAnchor = ivMessageAnchor;
    this.ivMessageHdzx = ivMessageHdzx;
    this.ivMessageStranger = ivMessageStranger;
    this.ivMessageTimeXms = ivMessageTimeXms;
    this.ivMessageXms = ivMessageXms;
    this.ivMessageYwxg = ivMessageYwxg;
    this.messageStrangerTvUpdTime = messageStrangerTvUpdTime;
    this.messageYwxgTvUpdTime = messageYwxgTvUpdTime;
    this.tvMessage = tvMessage;
    this.tvMessageAnchor = tvMessageAnchor;
    this.tvMessageHdzx = tvMessageHdzx;
    this.tvMessageHdzxAnchor = tvMessageHdzxAnchor;
    this.tvMessageHdzxUnread = tvMessageHdzxUnread;
    this.tvMessageStranger = tvMessageStranger;
    this.tvMessageStrangerUnread = tvMessageStrangerUnread;
    this.tvMessageXmsUnread = tvMessageXmsUnread;
    this.tvMessageYwxg = tvMessageYwxg;
    this.tvMessageYwxgUnread = tvMessageYwxgUnread;
    this.tvName = tvName;
    this.tvNameMessageAnchor = tvNameMessageAnchor;
    this.tvNameMessageHdzx = tvNameMessageHdzx;
    this.tvNameMessageStranger = tvNameMessageStranger;
    this.tvNameMessageYwxg = tvNameMessageYwxg;
    this.tvSocialItemLabel = tvSocialItemLabel;
    this.tvUpdTimeMessageAnchor = tvUpdTimeMessageAnchor;
    this.tvUpdTimeMessageHdzx = tvUpdTimeMessageHdzx;
  }

  /**
   * Covariant override: returns LinearLayout where ViewBinding declares View, so callers need no
   * cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSocialHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the root's layout_ attributes produce no layout
    // params until the caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSocialHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, because LayoutInflater would otherwise return
    // the parent while bind needs the layout's own LinearLayout root; the parent still supplies
    // the layout params.
    View root = inflater.inflate(R.layout.fragment_social_header_layout, parent, false);
    // Callers passing true must also pass a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any View whose subtree holds all thirty-one ids; the root itself must be a
   * LinearLayout for the final cast.
   */
  @NonNull
  public static FragmentSocialHeaderLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // id is reassigned before every lookup, so at the break it holds exactly the id that failed;
    // if several views are absent, only the earliest in this sequence is reported.
    missingId: {
      // Resource ids are case-sensitive Java names, so the capital A in the Anchor ids must match
      // the layout exactly.
      id = R.id.cl_message_Anchor;
      // findChildViewById only searches the root's descendants, so an id placed on the root itself
      // would count as missing; its generic result is cast to ConstraintLayout here, so a view of
      // another class under this id throws ClassCastException instead of the missing-view error.
      ConstraintLayout clMessageAnchor = ViewBindings.findChildViewById(rootView, id);
      if (clMessageAnchor == null) {
        break missingId;
      }

      id = R.id.cl_message_hdzx;
      ConstraintLayout clMessageHdzx = ViewBindings.findChildViewById(rootView, id);
      if (clMessageHdzx == null) {
        break missingId;
      }

      id = R.id.cl_message_stranger;
      ConstraintLayout clMessageStranger = ViewBindings.findChildViewById(rootView, id);
      if (clMessageStranger == null) {
        break missingId;
      }

      id = R.id.cl_message_xms;
      ConstraintLayout clMessageXms = ViewBindings.findChildViewById(rootView, id);
      if (clMessageXms == null) {
        break missingId;
      }

      id = R.id.cl_message_ywxg;
      ConstraintLayout clMessageYwxg = ViewBindings.findChildViewById(rootView, id);
      if (clMessageYwxg == null) {
        break missingId;
      }

      id = R.id.iv_message_Anchor;
      ImageView ivMessageAnchor = ViewBindings.findChildViewById(rootView, id);
      if (ivMessageAnchor == null) {
        break missingId;
      }

      id = R.id.iv_message_hdzx;
      ImageView ivMessageHdzx = ViewBindings.findChildViewById(rootView, id);
      if (ivMessageHdzx == null) {
        break missingId;
      }

      id = R.id.iv_message_stranger;
      ImageView ivMessageStranger = ViewBindings.findChildViewById(rootView, id);
      if (ivMessageStranger == null) {
        break missingId;
      }

      id = R.id.iv_message_time_xms;
      TextView ivMessageTimeXms = ViewBindings.findChildViewById(rootView, id);
      if (ivMessageTimeXms == null) {
        break missingId;
      }

      id = R.id.iv_message_xms;
      ImageView ivMessageXms = ViewBindings.findChildViewById(rootView, id);
      if (ivMessageXms == null) {
        break missingId;
      }

      id = R.id.iv_message_ywxg;
      ImageView ivMessageYwxg = ViewBindings.findChildViewById(rootView, id);
      if (ivMessageYwxg == null) {
        break missingId;
      }

      id = R.id.message_stranger_tv_upd_time;
      TextView messageStrangerTvUpdTime = ViewBindings.findChildViewById(rootView, id);
      if (messageStrangerTvUpdTime == null) {
        break missingId;
      }

      id = R.id.message_ywxg_tv_upd_time;
      TextView messageYwxgTvUpdTime = ViewBindings.findChildViewById(rootView, id);
      if (messageYwxgTvUpdTime == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_message_Anchor;
      TextView tvMessageAnchor = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageAnchor == null) {
        break missingId;
      }

      id = R.id.tv_message_hdzx;
      TextView tvMessageHdzx = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageHdzx == null) {
        break missingId;
      }

      id = R.id.tv_message_hdzx_Anchor;
      TextView tvMessageHdzxAnchor = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageHdzxAnchor == null) {
        break missingId;
      }

      id = R.id.tv_message_hdzx_unread;
      TextView tvMessageHdzxUnread = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageHdzxUnread == null) {
        break missingId;
      }

      id = R.id.tv_message_stranger;
      TextView tvMessageStranger = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageStranger == null) {
        break missingId;
      }

      id = R.id.tv_message_stranger_unread;
      TextView tvMessageStrangerUnread = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageStrangerUnread == null) {
        break missingId;
      }

      id = R.id.tv_message_xms_unread;
      TextView tvMessageXmsUnread = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageXmsUnread == null) {
        break missingId;
      }

      id = R.id.tv_message_ywxg;
      TextView tvMessageYwxg = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageYwxg == null) {
        break missingId;
      }

      id = R.id.tv_message_ywxg_unread;
      TextView tvMessageYwxgUnread = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageYwxgUnread == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_name_message_Anchor;
      TextView tvNameMessageAnchor = ViewBindings.findChildViewById(rootView, id);
      if (tvNameMessageAnchor == null) {
        break missingId;
      }

      id = R.id.tv_name_message_hdzx;
      TextView tvNameMessageHdzx = ViewBindings.findChildViewById(rootView, id);
      if (tvNameMessageHdzx == null) {
        break missingId;
      }

      id = R.id.tv_name_message_stranger;
      MediumBoldTextView tvNameMessageStranger = ViewBindings.findChildViewById(rootView, id);
      if (tvNameMessageStranger == null) {
        break missingId;
      }

      id = R.id.tv_name_message_ywxg;
      TextView tvNameMessageYwxg = ViewBindings.findChildViewById(rootView, id);
      if (tvNameMessageYwxg == null) {
        break missingId;
      }

      id = R.id.tv_social_item_label;
      TextView tvSocialItemLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSocialItemLabel == null) {
        break missingId;
      }

      id = R.id.tv_upd_time_message_Anchor;
      TextView tvUpdTimeMessageAnchor = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdTimeMessageAnchor == null) {
        break missingId;
      }

      id = R.id.tv_upd_time_message_hdzx;
      TextView tvUpdTimeMessageHdzx = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdTimeMessageHdzx == null) {
        break missingId;
      }

      // Argument order here must follow the constructor's parameter list one for one, and the cast
      // needs a LinearLayout root.
      return new FragmentSocialHeaderLayoutBinding((LinearLayout) rootView, clMessageAnchor,
          clMessageHdzx, clMessageStranger, clMessageXms, clMessageYwxg, ivMessageAnchor,
          ivMessageHdzx, ivMessageStranger, ivMessageTimeXms, ivMessageXms, ivMessageYwxg,
          messageStrangerTvUpdTime, messageYwxgTvUpdTime, tvMessage, tvMessageAnchor, tvMessageHdzx,
          tvMessageHdzxAnchor, tvMessageHdzxUnread, tvMessageStranger, tvMessageStrangerUnread,
          tvMessageXmsUnread, tvMessageYwxg, tvMessageYwxgUnread, tvName, tvNameMessageAnchor,
          tvNameMessageHdzx, tvNameMessageStranger, tvNameMessageYwxg, tvSocialItemLabel,
          tvUpdTimeMessageAnchor, tvUpdTimeMessageHdzx);
    }
    // Example: with every view present except tv_message, the first thirteen lookups pass and the
    // fourteenth breaks out with id equal to R.id.tv_message, so the message ends with that id's
    // full resource name in the form package:id/tv_message.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException even though nothing was dereferenced, so code
    // that handles a missing view must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
