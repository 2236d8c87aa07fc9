/*
 * Binds a layout with a ConstraintLayout root to an ImageView and a TextView found by iv_game_icon
 * and tv_game_name. inflate builds the view tree and passes it to bind, which returns a binding
 * only when both views are present and otherwise throws with the missing ID's name.
 */
package com.lannetro.soundscape.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannetro.soundscape.R;

/**
 * 游戏列表item
 */
public final class GameListItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivGameIcon;

    @NonNull
    public final TextView tvGameName;

    /**
     * Private; bind is its only caller, and it passes only views it has checked for null.
     */
    private GameListItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivGameIcon,
            @NonNull TextView tvGameName) {
        this.rootView = rootView;
        this.ivGameIcon = ivGameIcon;
        this.tvGameName = tvGameName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GameListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GameListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach so the root, not parent, comes back; parent only
        // shapes the root's layout params.
        View root = inflater.inflate(R.layout.game_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GameListItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.iv_game_icon;
            // Null here means no view under the root carries iv_game_icon; the break then skips
            // tv_game_name, so its presence is never checked.
            ImageView ivGameIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivGameIcon == null) {
                break missingId;
            }

            id = R.id.tv_game_name;
            TextView tvGameName = ViewBindings.findChildViewById(rootView, id);
            if (tvGameName == null) {
                break missingId;
            }

            return new GameListItemBinding((ConstraintLayout) rootView, ivGameIcon, tvGameName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
