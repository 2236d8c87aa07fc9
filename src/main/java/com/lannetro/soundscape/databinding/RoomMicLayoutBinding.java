/*
 * Binds the room mic-seat panel, including the host's seat management controls, to typed fields.
 * Both inflate overloads inflate the layout unattached, optionally add it to the parent, and then
 * call bind. bind looks up eleven child views by id in a fixed order inside a labeled block. The
 * first id found missing is recorded and the block is left with a break, so the code after the
 * block runs only on failure and throws with that id's resource name; when all views are found the
 * method returns from inside the block.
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

/**
 * 房间麦位，房主管理麦位布局
 */
public final class RoomMicLayoutBinding implements ViewBinding {
    /**
     * The layout's root element; bind fills it by casting the passed view to ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * 申请上麦
     */
    @NonNull
    public final TextView applyMic;

    @NonNull
    public final ImageView closeManager;

    @NonNull
    public final ImageView ivGameManager;

    @NonNull
    public final ImageView ivPointMic;

    @NonNull
    public final ImageView ivWaitingMic;

    @NonNull
    public final LinearLayout llUpMic;

    @NonNull
    public final LinearLayout micManager;

    @NonNull
    public final TextView micManagerTv;

    /**
     * 开/关麦
     */
    @NonNull
    public final TextView offOnMic;

    /**
     * 上麦
     */
    @NonNull
    public final TextView tvUpMic;

    /**
     * 抱麦/下麦
     */
    @NonNull
    public final TextView upDownMic;

    /**
     * Only bind calls this private constructor, so each field is set from a view that has already
     * been found.
     */
    private RoomMicLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull TextView applyMic, @NonNull ImageView closeManager, @NonNull ImageView ivGameManager, @NonNull ImageView ivPointMic, @NonNull ImageView ivWaitingMic, @NonNull LinearLayout llUpMic, @NonNull LinearLayout micManager, @NonNull TextView micManagerTv, @NonNull TextView offOnMic, @NonNull TextView tvUpMic, @NonNull TextView upDownMic) {
        this.rootView = rootView;
        this.applyMic = applyMic;
        this.closeManager = closeManager;
        this.ivGameManager = ivGameManager;
        this.ivPointMic = ivPointMic;
        this.ivWaitingMic = ivWaitingMic;
        this.llUpMic = llUpMic;
        this.micManager = micManager;
        this.micManagerTv = micManagerTv;
        this.offOnMic = offOnMic;
        this.tvUpMic = tvUpMic;
        this.upDownMic = upDownMic;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RoomMicLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and no attachment the inflater has no container to build layout
        // params from; the caller places the returned root itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RoomMicLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false and adding the view afterwards lets parent shape the
        // layout params while attaching stays optional; bind then runs on the same root in both
        // cases.
        View root = inflater.inflate(R.layout.room_mic_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return RoomMicLayoutBinding.bind(root);
    }

    @NonNull
    public static RoomMicLayoutBinding bind(@NonNull View rootView) {
        // Holds the resource id of the first missing view; it is read only after a break out of
        // the block below.
        int id;
        missingId: {
            // Lookups run in declaration order, so if both applyMic and closeManager were absent
            // the exception would name applyMic alone.
            View applyMic = ViewBindings.findChildViewById(rootView, R.id.applyMic);
            if (applyMic == null) {
                id = R.id.applyMic;
                break missingId;
            }
            TextView binding_applyMic = (TextView) applyMic;

            // findChildViewById is generic, so assigning its result to ImageView casts it; a view
            // of another type under this id throws ClassCastException instead of reaching the null
            // check.
            ImageView closeManager = ViewBindings.findChildViewById(rootView, R.id.closeManager);
            if (closeManager == null) {
                id = R.id.closeManager;
                break missingId;
            }
            ImageView binding_closeManager = (ImageView) closeManager;

            ImageView ivGameManager = ViewBindings.findChildViewById(rootView, R.id.iv_game_manager);
            if (ivGameManager == null) {
                id = R.id.iv_game_manager;
                break missingId;
            }
            ImageView binding_ivGameManager = (ImageView) ivGameManager;

            ImageView ivPointMic = ViewBindings.findChildViewById(rootView, R.id.iv_point_mic);
            if (ivPointMic == null) {
                id = R.id.iv_point_mic;
                break missingId;
            }
            ImageView binding_ivPointMic = (ImageView) ivPointMic;

            ImageView ivWaitingMic = ViewBindings.findChildViewById(rootView, R.id.iv_waiting_mic);
            if (ivWaitingMic == null) {
                id = R.id.iv_waiting_mic;
                break missingId;
            }
            ImageView binding_ivWaitingMic = (ImageView) ivWaitingMic;

            // llUpMic and micManager are LinearLayout containers, while micManagerTv below is a
            // separate TextView under its own id.
            LinearLayout llUpMic = ViewBindings.findChildViewById(rootView, R.id.ll_up_mic);
            if (llUpMic == null) {
                id = R.id.ll_up_mic;
                break missingId;
            }
            LinearLayout binding_llUpMic = (LinearLayout) llUpMic;

            LinearLayout micManager = ViewBindings.findChildViewById(rootView, R.id.micManager);
            if (micManager == null) {
                id = R.id.micManager;
                break missingId;
            }
            LinearLayout binding_micManager = (LinearLayout) micManager;

            TextView micManagerTv = ViewBindings.findChildViewById(rootView, R.id.micManagerTv);
            if (micManagerTv == null) {
                id = R.id.micManagerTv;
                break missingId;
            }
            TextView binding_micManagerTv = (TextView) micManagerTv;

            TextView offOnMic = ViewBindings.findChildViewById(rootView, R.id.offOnMic);
            if (offOnMic == null) {
                id = R.id.offOnMic;
                break missingId;
            }
            TextView binding_offOnMic = (TextView) offOnMic;

            TextView tvUpMic = ViewBindings.findChildViewById(rootView, R.id.tv_up_mic);
            if (tvUpMic == null) {
                id = R.id.tv_up_mic;
                break missingId;
            }
            TextView binding_tvUpMic = (TextView) tvUpMic;

            TextView upDownMic = ViewBindings.findChildViewById(rootView, R.id.upDownMic);
            if (upDownMic == null) {
                id = R.id.upDownMic;
                break missingId;
            }
            TextView binding_upDownMic = (TextView) upDownMic;

            // The root is cast to ConstraintLayout only after all eleven lookups succeed, so a
            // root of another type fails with ClassCastException after the ids were checked.
            return new RoomMicLayoutBinding((ConstraintLayout) rootView, binding_applyMic,
                    binding_closeManager, binding_ivGameManager, binding_ivPointMic,
                    binding_ivWaitingMic, binding_llUpMic, binding_micManager, binding_micManagerTv,
                    binding_offOnMic, binding_tvUpMic, binding_upDownMic);
        }
        // getResourceName returns the package:type/entry form, so a missing upDownMic yields a
        // message ending in ":id/upDownMic".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
