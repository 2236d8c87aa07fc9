/*
 * Binds activity_liveroom_games to a RelativeLayout root holding a plain view and a WebView.
 * inflate loads the layout and hands the root to bind. bind finds both by id and throws with the
 * first missing id's resource name rather than returning a binding with a null field.
 */
package com.lannetro.soundscape.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannetro.soundscape.R;

public final class ActivityLiveroomGamesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as plain View, so any view class at blank_exit satisfies the lookup.
   */
  @NonNull
  public final View blankExit;

  @NonNull
  public final WebView gameWebview;

  private ActivityLiveroomGamesBinding(@NonNull RelativeLayout rootView, @NonNull View blankExit,
      @NonNull WebView gameWebview) {
    this.rootView = rootView;
    this.blankExit = blankExit;
    this.gameWebview = gameWebview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLiveroomGamesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLiveroomGamesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached; the addView below attaches the root and needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_liveroom_games, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLiveroomGamesBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.blank_exit;
      View blankExit = ViewBindings.findChildViewById(rootView, id);
      if (blankExit == null) {
        break missingId;
      }

      id = R.id.game_webview;
      WebView gameWebview = ViewBindings.findChildViewById(rootView, id);
      if (gameWebview == null) {
        break missingId;
      }

      return new ActivityLiveroomGamesBinding((RelativeLayout) rootView, blankExit, gameWebview);
    }
    // Example: if game_webview is absent, blank_exit is found, id stays R.id.game_webview, and the
    // message ends in id/game_webview.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
