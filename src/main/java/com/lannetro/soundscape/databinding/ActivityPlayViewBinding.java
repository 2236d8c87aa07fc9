/*
 * Binds the activity_play_view layout, whose LinearLayout root holds image views, text views, a
 * VideoViewPlayerUtils view, a RoundLinearLayout, a clickable view and an included title bar.
 * inflate creates the tree and passes it to bind. bind looks up twelve descendants by id in field
 * order and aborts at the first one missing. The title bar is wrapped in its own
 * CommonTitleBarBinding, so its children are reached through the title field. The ll field is the
 * root itself rather than a looked-up child.
 */
package com.lannetro.soundscape.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannetro.soundscape.R;
import com.lannetro.soundscape.rounds.RoundLinearLayout;
import com.lannetro.soundscape.utils.VideoViewPlayerUtils;

public final class ActivityPlayViewBinding implements ViewBinding {
  /**
   * The same object as ll; getRoot and ll return one view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDefault;

  @NonNull
  public final ImageButton ivFqbarRightBtnNew;

  @NonNull
  public final ImageView ivGiveLike;

  @NonNull
  public final ImageView ivLoads;

  @NonNull
  public final ImageView ivPlayVoideHeartState;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final RoundLinearLayout rllGiveLike;

  @NonNull
  public final LinearLayout rllPlayVoideHeartbeat;

  /**
   * A nested binding for the included title bar, built by CommonTitleBarBinding.bind on the view
   * found under R.id.title.
   */
  @NonNull
  public final CommonTitleBarBinding title;

  @NonNull
  public final TextView tvGiveLike;

  @NonNull
  public final TextView tvPlayVoideHeartState;

  @NonNull
  public final VideoViewPlayerUtils videoView;

  @NonNull
  public final View viewOnClick;

  /**
   * Only bind calls this, after every lookup succeeded, so each reference passed in is non-null.
   */
  private ActivityPlayViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivDefault,
      @NonNull ImageButton ivFqbarRightBtnNew, @NonNull ImageView ivGiveLike,
      @NonNull ImageView ivLoads, @NonNull ImageView ivPlayVoideHeartState,
      @NonNull LinearLayout ll, @NonNull RoundLinearLayout rllGiveLike,
      @NonNull LinearLayout rllPlayVoideHeartbeat, @NonNull CommonTitleBarBinding title,
      @NonNull TextView tvGiveLike, @NonNull TextView tvPlayVoideHeartState,
      @NonNull VideoViewPlayerUtils videoView, @NonNull View viewOnClick) {
    this.rootView = rootView;
    this.ivDefault = ivDefault;
    this.ivFqbarRightBtnNew = ivFqbarRightBtnNew;
    this.ivGiveLike = ivGiveLike;
    this.ivLoads = ivLoads;
    this.ivPlayVoideHeartState = ivPlayVoideHeartState;
    this.ll = ll;
    this.rllGiveLike = rllGiveLike;
    this.rllPlayVoideHeartbeat = rllPlayVoideHeartbeat;
    this.title = title;
    this.tvGiveLike = tvGiveLike;
    this.tvPlayVoideHeartState = tvPlayVoideHeartState;
    this.videoView = videoView;
    this.viewOnClick = viewOnClick;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlayViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root's XML layout params are ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlayViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of inflate so the returned view is the layout root that bind expects,
    // not the parent. Passing attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_play_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlayViewBinding bind(@NonNull View rootView) {
    // Set before every lookup, so on failure it names the view that caused the break.
    int id;
    // The block ends in a return, so leaving it by break is the only way to reach the exception
    // below.
    missingId: {
      id = R.id.iv_default;
      // findChildViewById infers the target class from the variable. A view under this id of
      // another class throws ClassCastException instead of giving null.
      ImageView ivDefault = ViewBindings.findChildViewById(rootView, id);
      if (ivDefault == null) {
        break missingId;
      }

      id = R.id.iv_fqbar_right_btn_new;
      ImageButton ivFqbarRightBtnNew = ViewBindings.findChildViewById(rootView, id);
      if (ivFqbarRightBtnNew == null) {
        break missingId;
      }

      id = R.id.iv_give_like;
      ImageView ivGiveLike = ViewBindings.findChildViewById(rootView, id);
      if (ivGiveLike == null) {
        break missingId;
      }

      id = R.id.iv_loads;
      ImageView ivLoads = ViewBindings.findChildViewById(rootView, id);
      if (ivLoads == null) {
        break missingId;
      }

      id = R.id.iv_play_voide_heart_state;
      ImageView ivPlayVoideHeartState = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayVoideHeartState == null) {
        break missingId;
      }

      // findChildViewById does not check the root itself, so the view that ll refers to is taken
      // straight from rootView. This cast throws ClassCastException if the root is not a
      // LinearLayout.
      LinearLayout ll = (LinearLayout) rootView;

      id = R.id.rll_give_like;
      RoundLinearLayout rllGiveLike = ViewBindings.findChildViewById(rootView, id);
      if (rllGiveLike == null) {
        break missingId;
      }

      id = R.id.rll_play_voide_heartbeat;
      LinearLayout rllPlayVoideHeartbeat = ViewBindings.findChildViewById(rootView, id);
      if (rllPlayVoideHeartbeat == null) {
        break missingId;
      }

      id = R.id.title;
      // Looked up as a plain View because only its id is needed here; its children are resolved by
      // the nested bind call below.
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // Called only once the title view is found, so the nested bind never receives null.
      CommonTitleBarBinding binding_title = CommonTitleBarBinding.bind(title);

      id = R.id.tv_give_like;
      TextView tvGiveLike = ViewBindings.findChildViewById(rootView, id);
      if (tvGiveLike == null) {
        break missingId;
      }

      id = R.id.tv_play_voide_heart_state;
      TextView tvPlayVoideHeartState = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayVoideHeartState == null) {
        break missingId;
      }

      id = R.id.videoView;
      // Typed as VideoViewPlayerUtils, so the view under this id must be an instance of that
      // class.
      VideoViewPlayerUtils videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      id = R.id.viewOnClick;
      View viewOnClick = ViewBindings.findChildViewById(rootView, id);
      if (viewOnClick == null) {
        break missingId;
      }

      // The same rootView is passed as both the root and ll.
      return new ActivityPlayViewBinding((LinearLayout) rootView, ivDefault, ivFqbarRightBtnNew,
          ivGiveLike, ivLoads, ivPlayVoideHeartState, ll, rllGiveLike, rllPlayVoideHeartbeat,
          binding_title, tvGiveLike, tvPlayVoideHeartState, videoView, viewOnClick);
    }
    // Resolves the failing id to its full name, for example com.lannetro.soundscape:id/videoView
    // when only the last two lookups are left, and throws with it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
