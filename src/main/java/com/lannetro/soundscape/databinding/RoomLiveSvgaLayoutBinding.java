/*
 * Binds the room's gift animation area, whose layout is inflated straight into a caller-supplied
 * parent, so that parent becomes the binding root. From it two child bindings are built, one
 * around the SVGA player view and one around the gift video view, each by passing the found child
 * view to that child binding's bind. inflate needs a real parent and then delegates to bind, which
 * throws naming the first required id it cannot find.
 */
package com.lannetro.soundscape.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannetro.soundscape.R;

import java.util.Objects;

/**
 * 房间动画布局，支持 SVGA 与视频礼物
 */
public final class RoomLiveSvgaLayoutBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final RoomLiveSvgaPalyerBinding ilGiftOneSvga;

    @NonNull
    public final RoomLiveVideoPalyerBinding includeVideoView;

    private RoomLiveSvgaLayoutBinding(@NonNull View rootView, @NonNull RoomLiveSvgaPalyerBinding ilGiftOneSvga, @NonNull RoomLiveVideoPalyerBinding includeVideoView) {
        this.rootView = rootView;
        this.ilGiftOneSvga = ilGiftOneSvga;
        this.includeVideoView = includeVideoView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static RoomLiveSvgaLayoutBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // A parent is required because LayoutInflater attaches the inflated content to it and the
        // parent itself is then bound; null fails here with the message "parent".
        Objects.requireNonNull(parent, "parent");
        inflater.inflate(R.layout.room_live_svga_layout, parent);
        return RoomLiveSvgaLayoutBinding.bind(parent);
    }

    @NonNull
    public static RoomLiveSvgaLayoutBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            View il_gift_one_svga = ViewBindings.findChildViewById(rootView, R.id.il_gift_one_svga);
            if (il_gift_one_svga == null) {
                id = R.id.il_gift_one_svga;
                break missingId;
            }
            // The SVGA child is bound before the video child is looked up, so a wrong view type
            // under il_gift_one_svga fails before includeVideoView is checked.
            RoomLiveSvgaPalyerBinding binding_ilGiftOneSvga = RoomLiveSvgaPalyerBinding.bind(il_gift_one_svga);
            View includeVideoView = ViewBindings.findChildViewById(rootView, R.id.includeVideoView);
            if (includeVideoView == null) {
                id = R.id.includeVideoView;
                break missingId;
            }
            RoomLiveVideoPalyerBinding binding_includeVideoView = RoomLiveVideoPalyerBinding.bind(includeVideoView);
            return new RoomLiveSvgaLayoutBinding(rootView, binding_ilGiftOneSvga, binding_includeVideoView);
        }
        // Reached only through a break; a missing includeVideoView gives a message ending in
        // ":id/includeVideoView", in getResourceName's package:type/entry form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
