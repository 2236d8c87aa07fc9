/*
 * Wraps the gift SVGA player layout, whose root element is itself the SVGAImageView, so binding
 * needs no child lookup. Both inflate overloads inflate the layout without letting the inflater
 * attach it and end in bind, which casts the root to the player type.
 */
package com.lannetro.soundscape.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.opensource.svgaplayer.SVGAImageView;
import com.lannetro.soundscape.R;

import java.util.Objects;

/**
 * 礼物svga
 */
public final class RoomLiveSvgaPalyerBinding implements ViewBinding {
    @NonNull
    private final SVGAImageView rootView;

    /**
     * 礼物svga
     */
    @NonNull
    public final SVGAImageView svgaIv;

    /**
     * bind passes the same object for rootView and svgaIv, so both references reach the one
     * player.
     */
    private RoomLiveSvgaPalyerBinding(@NonNull SVGAImageView rootView, @NonNull SVGAImageView svgaIv) {
        this.rootView = rootView;
        this.svgaIv = svgaIv;
    }

    @Override
    @NonNull
    public SVGAImageView getRoot() {
        return rootView;
    }

    @NonNull
    public static RoomLiveSvgaPalyerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RoomLiveSvgaPalyerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches; parent only supplies layout params, and attachToParent is
        // honoured afterwards by addView, so bind sees the same root either way.
        View root = inflater.inflate(R.layout.room_live_svga_palyer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return RoomLiveSvgaPalyerBinding.bind(root);
    }

    @NonNull
    public static RoomLiveSvgaPalyerBinding bind(@NonNull View rootView) {
        // A null view fails here with the message "rootView"; a view of another type fails at the
        // cast below with ClassCastException.
        Objects.requireNonNull(rootView, "rootView");

        SVGAImageView sviv = (SVGAImageView) rootView;

        return new RoomLiveSvgaPalyerBinding((SVGAImageView) rootView, sviv);
    }
}
