/*
 * Gives typed access to the live_room_fragment_music_recycler layout: a ConstraintLayout root with
 * six required children, a search EditText with its icon, a no-data container, a no-data recycler
 * list, a SmartRefreshLayout and a reminder TextView. Both inflate overloads build the tree and
 * call bind. bind looks the six ids up in order and constructs the instance only when every one is
 * found. It casts the root last.
 */
package com.lannetro.soundscape.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lannetro.soundscape.R;
import com.lannetro.soundscape.app.view.NODataFragmeLayout;
import com.lannetro.soundscape.app.view.NoDataRecyclerView;

public final class LiveRoomFragmentMusicRecyclerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etLocalMusicSearch;

  @NonNull
  public final ImageView ivMusicSearchEtIcon;

  @NonNull
  public final NODataFragmeLayout nodataFly;

  /**
   * Typed as the app's NoDataRecyclerView, so the rv_list view must be that class or bind throws
   * ClassCastException.
   */
  @NonNull
  public final NoDataRecyclerView rvList;

  /**
   * The SmartRefreshLayout is bound by its own id like the other children. Its position among its
   * siblings does not matter to bind, because findChildViewById searches the whole tree below the
   * root.
   */
  @NonNull
  public final SmartRefreshLayout srlMusic;

  @NonNull
  public final TextView tvOnlineMusicRemind;

  private LiveRoomFragmentMusicRecyclerBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etLocalMusicSearch, @NonNull ImageView ivMusicSearchEtIcon,
      @NonNull NODataFragmeLayout nodataFly, @NonNull NoDataRecyclerView rvList,
      @NonNull SmartRefreshLayout srlMusic, @NonNull TextView tvOnlineMusicRemind) {
    this.rootView = rootView;
    this.etLocalMusicSearch = etLocalMusicSearch;
    this.ivMusicSearchEtIcon = ivMusicSearchEtIcon;
    this.nodataFly = nodataFly;
    this.rvList = rvList;
    this.srlMusic = srlMusic;
    this.tvOnlineMusicRemind = tvOnlineMusicRemind;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveRoomFragmentMusicRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveRoomFragmentMusicRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false still lets parent provide the root's layout parameters.
    // addView then attaches it explicitly, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.live_room_fragment_music_recycler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveRoomFragmentMusicRecyclerBinding bind(@NonNull View rootView) {
    // On a missing child, id holds the resource id reported in the exception.
    int id;
    missingId: {
      // Checks run from the search field down to the reminder text. The first id that yields null
      // is the one reported, even when several are absent.
      id = R.id.et_local_music_search;
      EditText etLocalMusicSearch = ViewBindings.findChildViewById(rootView, id);
      if (etLocalMusicSearch == null) {
        break missingId;
      }

      id = R.id.iv_music_search_et_icon;
      ImageView ivMusicSearchEtIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivMusicSearchEtIcon == null) {
        break missingId;
      }

      id = R.id.nodata_fly;
      NODataFragmeLayout nodataFly = ViewBindings.findChildViewById(rootView, id);
      if (nodataFly == null) {
        break missingId;
      }

      id = R.id.rv_list;
      NoDataRecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.srl_music;
      SmartRefreshLayout srlMusic = ViewBindings.findChildViewById(rootView, id);
      if (srlMusic == null) {
        break missingId;
      }

      id = R.id.tv_online_music_remind;
      TextView tvOnlineMusicRemind = ViewBindings.findChildViewById(rootView, id);
      if (tvOnlineMusicRemind == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after all six children are found. A root of another
      // type therefore fails with ClassCastException rather than the missing-view error.
      return new LiveRoomFragmentMusicRecyclerBinding((ConstraintLayout) rootView, etLocalMusicSearch,
          ivMusicSearchEtIcon, nodataFly, rvList, srlMusic, tvOnlineMusicRemind);
    }
    // id still holds the lookup that broke out of the block, and getResourceName turns it into a
    // readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
