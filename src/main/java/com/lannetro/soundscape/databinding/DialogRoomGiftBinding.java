/*
 * Binds the views of the dialog_room_gift layout to typed, final public fields, so callers reach
 * each view without calling findViewById themselves. Both inflate overloads inflate the layout and
 * then hand the new root to bind. bind looks up each required child id in a fixed order, casts the
 * root to ConstraintLayout and passes every reference to the private constructor. The first id
 * that is not found stops the lookups and raises a NullPointerException naming that id. llMain is
 * not looked up at all: it is the root view itself, so it and getRoot return the same object.
 */
package com.lannetro.soundscape.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.lannetro.soundscape.R;
import com.lannetro.soundscape.app.view.CustomViewPager2;
import com.lannetro.soundscape.ui.room.gift.ComboCountDownRingView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Instances come only from bind, which both inflate overloads call, so every field is non-null and
 * points into a single inflated view tree; the binding holds references only and performs no view
 * logic.
 */
public final class DialogRoomGiftBinding implements ViewBinding {
    /**
     * Same object as llMain; it is kept private and exposed through getRoot to satisfy the
     * ViewBinding interface.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView allMicSwitch;

    @NonNull
    public final FrameLayout flGiftCombo;

    @NonNull
    public final TextView giftNotUnlockHint;

    @NonNull
    public final CircleImageView imLeftUser;

    @NonNull
    public final CircleImageView imLeftUserView;

    @NonNull
    public final CircleImageView imRightStreamer;

    @NonNull
    public final CircleImageView imRightStreamerView;

    @NonNull
    public final ConstraintLayout ivGiftGuardActivate;

    @NonNull
    public final ConstraintLayout ivGiftGuardView;

    @NonNull
    public final ImageView ivGiftNumUp;

    @NonNull
    public final ImageView ivGiftTips;

    @NonNull
    public final LinearLayout llDialogRoomGiftBottom;

    @NonNull
    public final LinearLayout llDialogRoomGiftPack;

    @NonNull
    public final ConstraintLayout llDialogRoomGiftTab;

    @NonNull
    public final LinearLayout llGiveToUser;

    /**
     * Holds the cast root view rather than a looked-up child, so any change to this field's type
     * must stay in step with the root element of the layout.
     */
    @NonNull
    public final ConstraintLayout llMain;

    @NonNull
    public final ConstraintLayout llMainList;

    @NonNull
    public final LinearLayout llSendOk;

    @NonNull
    public final RecyclerView micUserList;

    @NonNull
    public final ComboCountDownRingView ringComboCountdown;

    @NonNull
    public final Switch swSet;

    @NonNull
    public final TabLayout tlMenu;

    @NonNull
    public final TextView tvBackPackNum;

    @NonNull
    public final TextView tvBalance;

    @NonNull
    public final TextView tvCountDown;

    @NonNull
    public final TextView tvGiftComboNum;

    @NonNull
    public final TextView tvGiftNum;

    @NonNull
    public final TextView tvNameNum;

    @NonNull
    public final TextView tvNextNum;

    /**
     * Declared as ImageView despite its prefix; bind casts the view carrying tv_no_man to
     * ImageView, so changing that view's type in the layout fails at bind time with a
     * ClassCastException.
     */
    @NonNull
    public final ImageView tvNoMan;

    @NonNull
    public final TextView tvRecharge;

    @NonNull
    public final TextView tvSendOk;

    /**
     * Typed as plain View, so callers get only View methods from it without a cast of their own.
     */
    @NonNull
    public final View vDialogRoomGift;

    @NonNull
    public final CustomViewPager2 viewPager;

    /**
     * The arguments are stored exactly as given, without checks; bind is the only caller and must
     * pass them in this declared order, since several neighbouring parameters share a type and a
     * swap would still compile.
     */
    private DialogRoomGiftBinding(@NonNull ConstraintLayout rootView, @NonNull TextView allMicSwitch,
            @NonNull FrameLayout flGiftCombo, @NonNull TextView giftNotUnlockHint,
            @NonNull CircleImageView imLeftUser, @NonNull CircleImageView imLeftUserView,
            @NonNull CircleImageView imRightStreamer, @NonNull CircleImageView imRightStreamerView,
            @NonNull ConstraintLayout ivGiftGuardActivate, @NonNull ConstraintLayout ivGiftGuardView,
            @NonNull ImageView ivGiftNumUp, @NonNull ImageView ivGiftTips,
            @NonNull LinearLayout llDialogRoomGiftBottom, @NonNull LinearLayout llDialogRoomGiftPack,
            @NonNull ConstraintLayout llDialogRoomGiftTab, @NonNull LinearLayout llGiveToUser,
            @NonNull ConstraintLayout llMain, @NonNull ConstraintLayout llMainList,
            @NonNull LinearLayout llSendOk, @NonNull RecyclerView micUserList,
            @NonNull ComboCountDownRingView ringComboCountdown, @NonNull Switch swSet,
            @NonNull TabLayout tlMenu, @NonNull TextView tvBackPackNum, @NonNull TextView tvBalance,
            @NonNull TextView tvCountDown, @NonNull TextView tvGiftComboNum,
            @NonNull TextView tvGiftNum, @NonNull TextView tvNameNum, @NonNull TextView tvNextNum,
            @NonNull ImageView tvNoMan, @NonNull TextView tvRecharge, @NonNull TextView tvSendOk,
            @NonNull View vDialogRoomGift, @NonNull CustomViewPager2 viewPager) {
        this.rootView = rootView;
        this.allMicSwitch = allMicSwitch;
        this.flGiftCombo = flGiftCombo;
        this.giftNotUnlockHint = giftNotUnlockHint;
        this.imLeftUser = imLeftUser;
        this.imLeftUserView = imLeftUserView;
        this.imRightStreamer = imRightStreamer;
        this.imRightStreamerView = imRightStreamerView;
        this.ivGiftGuardActivate = ivGiftGuardActivate;
        this.ivGiftGuardView = ivGiftGuardView;
        this.ivGiftNumUp = ivGiftNumUp;
        this.ivGiftTips = ivGiftTips;
        this.llDialogRoomGiftBottom = llDialogRoomGiftBottom;
        this.llDialogRoomGiftPack = llDialogRoomGiftPack;
        this.llDialogRoomGiftTab = llDialogRoomGiftTab;
        this.llGiveToUser = llGiveToUser;
        this.llMain = llMain;
        this.llMainList = llMainList;
        this.llSendOk = llSendOk;
        this.micUserList = micUserList;
        this.ringComboCountdown = ringComboCountdown;
        this.swSet = swSet;
        this.tlMenu = tlMenu;
        this.tvBackPackNum = tvBackPackNum;
        this.tvBalance = tvBalance;
        this.tvCountDown = tvCountDown;
        this.tvGiftComboNum = tvGiftComboNum;
        this.tvGiftNum = tvGiftNum;
        this.tvNameNum = tvNameNum;
        this.tvNextNum = tvNextNum;
        this.tvNoMan = tvNoMan;
        this.tvRecharge = tvRecharge;
        this.tvSendOk = tvSendOk;
        this.vDialogRoomGift = vDialogRoomGift;
        this.viewPager = viewPager;
    }

    /**
     * Returns the inflated ConstraintLayout root; a dialog or parent adds this view, not any of
     * the child fields.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Passes no parent, so LayoutInflater has no parent from which to build LayoutParams and drops
     * the root element's layout_ attributes until the view is added somewhere.
     */
    @NonNull
    public static DialogRoomGiftBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because the view is added to it
     * directly after inflating.
     */
    @NonNull
    public static DialogRoomGiftBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed so the root gets LayoutParams generated from it, while attaching
        // stays false because inflate with attach true returns the parent instead of the new root,
        // and bind needs the new root.
        View root = inflater.inflate(R.layout.dialog_room_gift, parent, false);
        // Attaching by hand after inflating keeps the returned view as the layout's own root
        // whichever flag the caller chose.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind throws if the inflated layout lacks any required id, so a layout edit that removes
        // one fails here rather than later in a caller.
        return bind(root);
    }

    /**
     * Accepts any view whose tree matches dialog_room_gift; the root must be a ConstraintLayout or
     * the casts near the end throw a ClassCastException.
     */
    @NonNull
    public static DialogRoomGiftBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so the error path below can still read the id of the
        // lookup that failed.
        int id;
        // Each break leaves this block and skips the return, so control reaches the throw only
        // when a lookup came back null.
        missingId: {
            // id is assigned before each lookup; that order is what lets the error path report the
            // exact missing view, and the first missing id in this sequence is the one reported.
            id = R.id.allMicSwitch;
            // findChildViewById searches the root's descendants, and its generic result is cast to
            // the declared type on assignment, so a view of the wrong class throws a
            // ClassCastException instead of being treated as missing.
            TextView allMicSwitch = ViewBindings.findChildViewById(rootView, id);
            if (allMicSwitch == null) {
                break missingId;
            }

            id = R.id.fl_gift_combo;
            FrameLayout flGiftCombo = ViewBindings.findChildViewById(rootView, id);
            if (flGiftCombo == null) {
                break missingId;
            }

            id = R.id.gift_not_unlock_hint;
            TextView giftNotUnlockHint = ViewBindings.findChildViewById(rootView, id);
            if (giftNotUnlockHint == null) {
                break missingId;
            }

            id = R.id.im_left_user;
            CircleImageView imLeftUser = ViewBindings.findChildViewById(rootView, id);
            if (imLeftUser == null) {
                break missingId;
            }

            id = R.id.im_left_user_view;
            CircleImageView imLeftUserView = ViewBindings.findChildViewById(rootView, id);
            if (imLeftUserView == null) {
                break missingId;
            }

            id = R.id.im_right_streamer;
            CircleImageView imRightStreamer = ViewBindings.findChildViewById(rootView, id);
            if (imRightStreamer == null) {
                break missingId;
            }

            id = R.id.im_right_streamer_view;
            CircleImageView imRightStreamerView = ViewBindings.findChildViewById(rootView, id);
            if (imRightStreamerView == null) {
                break missingId;
            }

            id = R.id.iv_gift_guard_activate;
            ConstraintLayout ivGiftGuardActivate = ViewBindings.findChildViewById(rootView, id);
            if (ivGiftGuardActivate == null) {
                break missingId;
            }

            id = R.id.iv_gift_guard_view;
            ConstraintLayout ivGiftGuardView = ViewBindings.findChildViewById(rootView, id);
            if (ivGiftGuardView == null) {
                break missingId;
            }

            id = R.id.iv_gift_num_up;
            ImageView ivGiftNumUp = ViewBindings.findChildViewById(rootView, id);
            if (ivGiftNumUp == null) {
                break missingId;
            }

            id = R.id.iv_gift_tips;
            ImageView ivGiftTips = ViewBindings.findChildViewById(rootView, id);
            if (ivGiftTips == null) {
                break missingId;
            }

            id = R.id.ll_dialog_room_gift_bottom;
            LinearLayout llDialogRoomGiftBottom = ViewBindings.findChildViewById(rootView, id);
            if (llDialogRoomGiftBottom == null) {
                break missingId;
            }

            id = R.id.ll_dialog_room_gift_pack;
            LinearLayout llDialogRoomGiftPack = ViewBindings.findChildViewById(rootView, id);
            if (llDialogRoomGiftPack == null) {
                break missingId;
            }

            id = R.id.ll_dialog_room_gift_tab;
            ConstraintLayout llDialogRoomGiftTab = ViewBindings.findChildViewById(rootView, id);
            if (llDialogRoomGiftTab == null) {
                break missingId;
            }

            id = R.id.ll_give_to_user;
            LinearLayout llGiveToUser = ViewBindings.findChildViewById(rootView, id);
            if (llGiveToUser == null) {
                break missingId;
            }

            // The root itself is used here with no lookup, since findChildViewById searches only
            // the root's children and would not match the root's own id.
            ConstraintLayout llMain = (ConstraintLayout) rootView;

            id = R.id.ll_main_list;
            ConstraintLayout llMainList = ViewBindings.findChildViewById(rootView, id);
            if (llMainList == null) {
                break missingId;
            }

            id = R.id.ll_send_ok;
            LinearLayout llSendOk = ViewBindings.findChildViewById(rootView, id);
            if (llSendOk == null) {
                break missingId;
            }

            id = R.id.micUserList;
            RecyclerView micUserList = ViewBindings.findChildViewById(rootView, id);
            if (micUserList == null) {
                break missingId;
            }

            id = R.id.ring_combo_countdown;
            ComboCountDownRingView ringComboCountdown = ViewBindings.findChildViewById(rootView, id);
            if (ringComboCountdown == null) {
                break missingId;
            }

            id = R.id.sw_set;
            Switch swSet = ViewBindings.findChildViewById(rootView, id);
            if (swSet == null) {
                break missingId;
            }

            id = R.id.tl_menu;
            TabLayout tlMenu = ViewBindings.findChildViewById(rootView, id);
            if (tlMenu == null) {
                break missingId;
            }

            id = R.id.tv_back_pack_num;
            TextView tvBackPackNum = ViewBindings.findChildViewById(rootView, id);
            if (tvBackPackNum == null) {
                break missingId;
            }

            id = R.id.tv_balance;
            TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
            if (tvBalance == null) {
                break missingId;
            }

            id = R.id.tv_count_down;
            TextView tvCountDown = ViewBindings.findChildViewById(rootView, id);
            if (tvCountDown == null) {
                break missingId;
            }

            id = R.id.tv_gift_combo_num;
            TextView tvGiftComboNum = ViewBindings.findChildViewById(rootView, id);
            if (tvGiftComboNum == null) {
                break missingId;
            }

            id = R.id.tv_gift_num;
            TextView tvGiftNum = ViewBindings.findChildViewById(rootView, id);
            if (tvGiftNum == null) {
                break missingId;
            }

            id = R.id.tv_name_num;
            TextView tvNameNum = ViewBindings.findChildViewById(rootView, id);
            if (tvNameNum == null) {
                break missingId;
            }

            id = R.id.tv_next_num;
            TextView tvNextNum = ViewBindings.findChildViewById(rootView, id);
            if (tvNextNum == null) {
                break missingId;
            }

            id = R.id.tv_no_man;
            ImageView tvNoMan = ViewBindings.findChildViewById(rootView, id);
            if (tvNoMan == null) {
                break missingId;
            }

            id = R.id.tv_recharge;
            TextView tvRecharge = ViewBindings.findChildViewById(rootView, id);
            if (tvRecharge == null) {
                break missingId;
            }

            id = R.id.tv_send_ok;
            TextView tvSendOk = ViewBindings.findChildViewById(rootView, id);
            if (tvSendOk == null) {
                break missingId;
            }

            id = R.id.v_dialog_room_gift;
            View vDialogRoomGift = ViewBindings.findChildViewById(rootView, id);
            if (vDialogRoomGift == null) {
                break missingId;
            }

            id = R.id.viewPager;
            CustomViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // Reached only when all lookups succeed; the same root object is passed both as
            // rootView and as llMain.
            return new DialogRoomGiftBinding((ConstraintLayout) rootView, allMicSwitch, flGiftCombo,
                    giftNotUnlockHint, imLeftUser, imLeftUserView, imRightStreamer,
                    imRightStreamerView, ivGiftGuardActivate, ivGiftGuardView, ivGiftNumUp,
                    ivGiftTips, llDialogRoomGiftBottom, llDialogRoomGiftPack, llDialogRoomGiftTab,
                    llGiveToUser, llMain, llMainList, llSendOk, micUserList, ringComboCountdown,
                    swSet, tlMenu, tvBackPackNum, tvBalance, tvCountDown, tvGiftComboNum,
                    tvGiftNum, tvNameNum, tvNextNum, tvNoMan, tvRecharge, tvSendOk, vDialogRoomGift,
                    viewPager);
        }
        // For example, if tv_balance is absent, id still holds R.id.tv_balance at the break, and
        // getResourceName turns it into a name of the form package:id/tv_balance for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Signals a layout that does not match this binding; callers are not expected to catch it.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
