/*
 * Wraps the video gift layout, whose root element is itself the GiftVideoView, so binding needs no
 * child lookup. Both inflate overloads inflate without letting the inflater attach and end in
 * bind, which casts the root to GiftVideoView.
 */
package com.lannetro.soundscape.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lannetro.soundscape.R;
import com.lannetro.soundscape.ui.room.roomview.GiftVideoView;

import java.util.Objects;

/**
 * 视频礼物布局
 */
public final class RoomLiveVideoPalyerBinding implements ViewBinding {
    @NonNull
    private final GiftVideoView rootView;

    /**
     * 视频礼物布局
     */
    @NonNull
    public final GiftVideoView giftVideoView;

    /**
     * bind passes the same object for rootView and giftVideoView, so either field reaches the one
     * view.
     */
    private RoomLiveVideoPalyerBinding(@NonNull GiftVideoView rootView, @NonNull GiftVideoView giftVideoView) {
        this.rootView = rootView;
        this.giftVideoView = giftVideoView;
    }

    @Override
    @NonNull
    public GiftVideoView getRoot() {
        return rootView;
    }

    @NonNull
    public static RoomLiveVideoPalyerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RoomLiveVideoPalyerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches; parent only supplies layout params, and attachToParent is
        // applied afterwards through addView before bind runs on the root.
        View root = inflater.inflate(R.layout.room_live_video_palyer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return RoomLiveVideoPalyerBinding.bind(root);
    }

    @NonNull
    public static RoomLiveVideoPalyerBinding bind(@NonNull View rootView) {
        // A null view fails here with the message "rootView"; a root of another type fails at the
        // cast below with ClassCastException.
        Objects.requireNonNull(rootView, "rootView");

        GiftVideoView givv = (GiftVideoView) rootView;

        return new RoomLiveVideoPalyerBinding((GiftVideoView) rootView, givv);
    }
}
