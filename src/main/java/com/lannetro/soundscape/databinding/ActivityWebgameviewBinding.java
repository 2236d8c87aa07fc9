/*
 * Binds layout activity_webgameview: the root ConstraintLayout, which also serves as webParent,
 * plus twelve views found by id. Among these are a WebView, a RecyclerView, a
 * FragmentContainerView and several ImageViews and TextViews. inflate always routes through bind,
 * which either returns a binding with every field non-null or throws a NullPointerException naming
 * the first id it could not find. Nothing here touches view state; the binding only hands the
 * views to its caller.
 */
package com.lannetro.soundscape.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannetro.soundscape.R;

public final class ActivityWebgameviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout gameContentLayer;

  @NonNull
  public final ImageView gameLoadingCover;

  @NonNull
  public final FrameLayout gameMicRow;

  /**
   * Typed as FragmentContainerView, so the view with id game_room_host_container must be that
   * class or a subclass, or the assignment from findChildViewById throws ClassCastException.
   */
  @NonNull
  public final FragmentContainerView gameRoomHostContainer;

  @NonNull
  public final ImageView imExit;

  @NonNull
  public final ImageView imGameEmoji;

  @NonNull
  public final ImageView imGameMinimize;

  @NonNull
  public final RecyclerView rvGameChat;

  @NonNull
  public final TextView tvGameChatInput;

  @NonNull
  public final TextView tvZk;

  /**
   * Declared as a plain View, so any view type carrying id vv_bg satisfies this field.
   */
  @NonNull
  public final View vvBg;

  /**
   * Same object as rootView, so getRoot() and webParent return one view and changes made through
   * either affect both.
   */
  @NonNull
  public final ConstraintLayout webParent;

  @NonNull
  public final WebView webWeb;

  private ActivityWebgameviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout gameContentLayer, @NonNull ImageView gameLoadingCover,
      @NonNull FrameLayout gameMicRow, @NonNull FragmentContainerView gameRoomHostContainer,
      @NonNull ImageView imExit, @NonNull ImageView imGameEmoji, @NonNull ImageView imGameMinimize,
      @NonNull RecyclerView rvGameChat, @NonNull TextView tvGameChatInput, @NonNull TextView tvZk,
      @NonNull View vvBg, @NonNull ConstraintLayout webParent, @NonNull WebView webWeb) {
    this.rootView = rootView;
    this.gameContentLayer = gameContentLayer;
    this.gameLoadingCover = gameLoadingCover;
    this.gameMicRow = gameMicRow;
    this.gameRoomHostContainer = gameRoomHostContainer;
    this.imExit = imExit;
    this.imGameEmoji = imGameEmoji;
    this.imGameMinimize = imGameMinimize;
    this.rvGameChat = rvGameChat;
    this.tvGameChatInput = tvGameChatInput;
    this.tvZk = tvZk;
    this.vvBg = vvBg;
    this.webParent = webParent;
    this.webWeb = webWeb;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebgameviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebgameviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here. attachToParent is honoured by the addView call below, and a
    // null parent with attachToParent true throws NullPointerException there.
    View root = inflater.inflate(R.layout.activity_webgameview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebgameviewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups run in alphabetical order of id name, and each miss breaks out with id holding that
    // view's id. For example, if both im_exit and tv_zk are absent, only im_exit is reported,
    // because the search stops at the first miss.
    missingId: {
      id = R.id.game_content_layer;
      FrameLayout gameContentLayer = ViewBindings.findChildViewById(rootView, id);
      if (gameContentLayer == null) {
        break missingId;
      }

      id = R.id.game_loading_cover;
      ImageView gameLoadingCover = ViewBindings.findChildViewById(rootView, id);
      if (gameLoadingCover == null) {
        break missingId;
      }

      id = R.id.game_mic_row;
      FrameLayout gameMicRow = ViewBindings.findChildViewById(rootView, id);
      if (gameMicRow == null) {
        break missingId;
      }

      id = R.id.game_room_host_container;
      FragmentContainerView gameRoomHostContainer = ViewBindings.findChildViewById(rootView, id);
      if (gameRoomHostContainer == null) {
        break missingId;
      }

      id = R.id.im_exit;
      ImageView imExit = ViewBindings.findChildViewById(rootView, id);
      if (imExit == null) {
        break missingId;
      }

      id = R.id.im_game_emoji;
      ImageView imGameEmoji = ViewBindings.findChildViewById(rootView, id);
      if (imGameEmoji == null) {
        break missingId;
      }

      id = R.id.im_game_minimize;
      ImageView imGameMinimize = ViewBindings.findChildViewById(rootView, id);
      if (imGameMinimize == null) {
        break missingId;
      }

      id = R.id.rv_game_chat;
      RecyclerView rvGameChat = ViewBindings.findChildViewById(rootView, id);
      if (rvGameChat == null) {
        break missingId;
      }

      id = R.id.tv_game_chat_input;
      TextView tvGameChatInput = ViewBindings.findChildViewById(rootView, id);
      if (tvGameChatInput == null) {
        break missingId;
      }

      id = R.id.tv_zk;
      TextView tvZk = ViewBindings.findChildViewById(rootView, id);
      if (tvZk == null) {
        break missingId;
      }

      id = R.id.vv_bg;
      View vvBg = ViewBindings.findChildViewById(rootView, id);
      if (vvBg == null) {
        break missingId;
      }

      // webParent is the root view itself, which the child search does not match. It is therefore
      // taken by cast rather than looked up and can never be the reported missing id.
      ConstraintLayout webParent = (ConstraintLayout) rootView;

      id = R.id.web_web;
      WebView webWeb = ViewBindings.findChildViewById(rootView, id);
      if (webWeb == null) {
        break missingId;
      }

      // The rootView and webParent arguments are the same cast of the parameter, so a root that is
      // not a ConstraintLayout has already failed at the cast above.
      return new ActivityWebgameviewBinding((ConstraintLayout) rootView, gameContentLayer,
          gameLoadingCover, gameMicRow, gameRoomHostContainer, imExit, imGameEmoji, imGameMinimize,
          rvGameChat, tvGameChatInput, tvZk, vvBg, webParent, webWeb);
    }
    // getResourceName expands the numeric id into its package:type/entry form for the message; it
    // needs the root's Resources and runs only on the failure path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
