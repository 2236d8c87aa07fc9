/*
 * Gives typed, non-null references to the views of the m_liveroom_dialog_userinfo_host_new layout,
 * so callers don't need repeated findViewById calls. Callers either inflate the layout through one
 * of the two inflate methods, both of which end in bind, or call bind directly on a view already
 * inflated from that layout. bind looks up each required child by ID in a fixed order, casting
 * each one to its field's type, and stops at the first ID it can't find, throwing an exception
 * that names that ID. When every view is found, the private constructor stores them in final
 * fields, with the root ConstraintLayout kept both as rootView, which getRoot returns, and as lc.
 * The binding keeps no other state and does no work after it is built.
 */
package com.lannetro.soundscape.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.opensource.svgaplayer.SVGAImageView;
import com.lannetro.soundscape.R;
import com.lannetro.soundscape.app.view.BoldTextView;
import com.lannetro.soundscape.app.widget.SemiboldTextView;
import com.lannetro.soundscape.utils.MediumBoldTextView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Holds one final reference per view. The only way to get an instance is through inflate or bind,
 * because the constructor is private, so any instance a caller holds has passed every lookup in
 * bind.
 */
public final class MLiveroomDialogUserinfoHostNewBinding implements ViewBinding {
    /**
     * Each public field is final and set once by the constructor from a value bind has already
     * checked, so none is null after bind returns, and each keeps pointing at the same view object
     * for the whole life of the binding.
     */
    @NonNull
    public final ConstraintLayout ccCf;
    @NonNull
    public final ConstraintLayout ccFs;
    @NonNull
    public final ConstraintLayout ccLl;
    @NonNull
    public final CircleImageView civHead;
    @NonNull
    public final CircleImageView civUserDetailsHeadSh;
    @NonNull
    public final ImageView civUserDetailsHeadShIc;
    @NonNull
    public final ImageView cv1;
    @NonNull
    public final ImageView cv2;
    @NonNull
    public final ImageView cv3;
    /**
     * Declared as SVGAImageView rather than ImageView, so bind's lookup for this ID fails with a
     * ClassCastException if the layout puts a plain ImageView there.
     */
    @NonNull
    public final SVGAImageView decorateImg;
    @NonNull
    public final ImageView icLiginAward;
    @NonNull
    public final ImageView imFs1;
    @NonNull
    public final ImageView imFs2;
    @NonNull
    public final ImageView imFs3;
    @NonNull
    public final ImageView imFsAdd;
    @NonNull
    public final ImageView imgFans;
    @NonNull
    public final ImageView ivDialogUserInfoMedal;
    @NonNull
    public final ImageView ivIdentity;
    @NonNull
    public final ImageView ivRightArrow;
    /**
     * Not found by ID: bind casts the root view itself into this field, so lc and rootView always
     * refer to the same ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout lc;
    @NonNull
    public final LinearLayout llId;
    @NonNull
    public final LinearLayout llLevel;
    @NonNull
    public final LinearLayout llList;
    @NonNull
    public final LinearLayout llName;
    @NonNull
    public final LinearLayout llTwoAction;
    @NonNull
    public final ProgressBar progressBar;
    /**
     * Typed as plain View, so whatever kind of view the layout places under this ID is accepted,
     * and callers must cast it themselves before using any type-specific method.
     */
    @NonNull
    public final View rlGiftWall;
    @NonNull
    public final ImageView svgFrameSh;
    @NonNull
    public final TextView tvAge;
    @NonNull
    public final TextView tvAt;
    @NonNull
    public final TextView tvBaoMai;
    @NonNull
    public final TextView tvCc;
    @NonNull
    public final BoldTextView tvCharm;
    @NonNull
    public final TextView tvClickClear;
    @NonNull
    public final TextView tvClickOut;
    @NonNull
    public final TextView tvDownMac;
    /**
     * Typed as ImageView, so the layout must place an ImageView under this ID, and callers get
     * image setters here rather than text setters.
     */
    @NonNull
    public final ImageView tvFancyNumber;
    @NonNull
    public final TextView tvFollow;
    @NonNull
    public final TextView tvFragmentMineGift1;
    @NonNull
    public final TextView tvFragmentMineGift2;
    @NonNull
    public final TextView tvFragmentMineGift3;
    @NonNull
    public final TextView tvId;
    @NonNull
    public final MediumBoldTextView tvLightNum;
    /**
     * Typed as ImageView, like tvFancyNumber; a caller that casts it to TextView would get a
     * ClassCastException at run time.
     */
    @NonNull
    public final ImageView tvLine;
    @NonNull
    public final TextView tvMac;
    @NonNull
    public final TextView tvMute;
    @NonNull
    public final MediumBoldTextView tvName;
    @NonNull
    public final TextView tvPrivateChat;
    @NonNull
    public final TextView tvRoomName;
    @NonNull
    public final TextView tvSendGift;
    @NonNull
    public final TextView tvSh;
    @NonNull
    public final TextView tvSign;
    @NonNull
    public final TextView tvTxt;
    @NonNull
    public final SemiboldTextView tvUserDetailsGuard;
    @NonNull
    public final TextView tvVipDj;
    @NonNull
    public final TextView tvVipLvDec;
    @NonNull
    public final BoldTextView tvWealth;
    @NonNull
    public final View vUserInfoHostBg;
    @NonNull
    public final LinearLayout vipLevel;

    /**
     * Does no checks of its own; it relies on bind having already found every argument, so calling
     * it with nulls would break the non-null promise on each field.
     */
    private MLiveroomDialogUserinfoHostNewBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout ccCf, @NonNull ConstraintLayout ccFs, @NonNull ConstraintLayout ccLl, @NonNull CircleImageView civHead, @NonNull CircleImageView civUserDetailsHeadSh, @NonNull ImageView civUserDetailsHeadShIc, @NonNull ImageView cv1, @NonNull ImageView cv2, @NonNull ImageView cv3, @NonNull SVGAImageView decorateImg, @NonNull ImageView icLiginAward, @NonNull ImageView imFs1, @NonNull ImageView imFs2, @NonNull ImageView imFs3, @NonNull ImageView imFsAdd, @NonNull ImageView imgFans, @NonNull ImageView ivDialogUserInfoMedal, @NonNull ImageView ivIdentity, @NonNull ImageView ivRightArrow, @NonNull ConstraintLayout lc, @NonNull LinearLayout llId, @NonNull LinearLayout llLevel, @NonNull LinearLayout llList, @NonNull LinearLayout llName, @NonNull LinearLayout llTwoAction, @NonNull ProgressBar progressBar, @NonNull View rlGiftWall, @NonNull ImageView svgFrameSh, @NonNull TextView tvAge, @NonNull TextView tvAt, @NonNull TextView tvBaoMai, @NonNull TextView tvCc, @NonNull BoldTextView tvCharm, @NonNull TextView tvClickClear, @NonNull TextView tvClickOut, @NonNull TextView tvDownMac, @NonNull ImageView tvFancyNumber, @NonNull TextView tvFollow, @NonNull TextView tvFragmentMineGift1, @NonNull TextView tvFragmentMineGift2, @NonNull TextView tvFragmentMineGift3, @NonNull TextView tvId, @NonNull MediumBoldTextView tvLightNum, @NonNull ImageView tvLine, @NonNull TextView tvMac, @NonNull TextView tvMute, @NonNull MediumBoldTextView tvName, @NonNull TextView tvPrivateChat, @NonNull TextView tvRoomName, @NonNull TextView tvSendGift, @NonNull TextView tvSh, @NonNull TextView tvSign, @NonNull TextView tvTxt, @NonNull SemiboldTextView tvUserDetailsGuard, @NonNull TextView tvVipDj, @NonNull TextView tvVipLvDec, @NonNull BoldTextView tvWealth, @NonNull View vUserInfoHostBg, @NonNull LinearLayout vipLevel) {
        // The root is stored apart from the looked-up children because getRoot must return the
        // view the layout was inflated into, not any of its descendants.
        this.rootView = rootView;
        this.ccCf = ccCf;
        this.ccFs = ccFs;
        this.ccLl = ccLl;
        this.civHead = civHead;
        this.civUserDetailsHeadSh = civUserDetailsHeadSh;
        this.civUserDetailsHeadShIc = civUserDetailsHeadShIc;
        this.cv1 = cv1;
        this.cv2 = cv2;
        this.cv3 = cv3;
        this.decorateImg = decorateImg;
        this.icLiginAward = icLiginAward;
        this.imFs1 = imFs1;
        this.imFs2 = imFs2;
        this.imFs3 = imFs3;
        this.imFsAdd = imFsAdd;
        this.imgFans = imgFans;
        this.ivDialogUserInfoMedal = ivDialogUserInfoMedal;
        this.ivIdentity = ivIdentity;
        this.ivRightArrow = ivRightArrow;
        // Receives the same object as rootView, because bind passes the root view in for both
        // arguments.
        this.lc = lc;
        this.llId = llId;
        this.llLevel = llLevel;
        this.llList = llList;
        this.llName = llName;
        this.llTwoAction = llTwoAction;
        this.progressBar = progressBar;
        this.rlGiftWall = rlGiftWall;
        this.svgFrameSh = svgFrameSh;
        this.tvAge = tvAge;
        this.tvAt = tvAt;
        this.tvBaoMai = tvBaoMai;
        this.tvCc = tvCc;
        this.tvCharm = tvCharm;
        this.tvClickClear = tvClickClear;
        this.tvClickOut = tvClickOut;
        this.tvDownMac = tvDownMac;
        this.tvFancyNumber = tvFancyNumber;
        this.tvFollow = tvFollow;
        this.tvFragmentMineGift1 = tvFragmentMineGift1;
        this.tvFragmentMineGift2 = tvFragmentMineGift2;
        this.tvFragmentMineGift3 = tvFragmentMineGift3;
        this.tvId = tvId;
        this.tvLightNum = tvLightNum;
        this.tvLine = tvLine;
        this.tvMac = tvMac;
        this.tvMute = tvMute;
        this.tvName = tvName;
        this.tvPrivateChat = tvPrivateChat;
        this.tvRoomName = tvRoomName;
        this.tvSendGift = tvSendGift;
        this.tvSh = tvSh;
        this.tvSign = tvSign;
        this.tvTxt = tvTxt;
        this.tvUserDetailsGuard = tvUserDetailsGuard;
        this.tvVipDj = tvVipDj;
        this.tvVipLvDec = tvVipLvDec;
        this.tvWealth = tvWealth;
        this.vUserInfoHostBg = vUserInfoHostBg;
        this.vipLevel = vipLevel;
    }

    /**
     * Returns the view that inflate created or that was handed to bind; it is the view to add to a
     * window, dialog or parent when the binding was made without attaching.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the field rather than searching again, so each call is constant time and gives
        // back the same object.
        return rootView;
    }

    /**
     * Kept private so only getRoot exposes it, typed as ConstraintLayout because bind casts the
     * root to that type.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Calls the three-argument form with no parent and no attach, so the root's layout_ attributes
     * have no parent to generate LayoutParams from until the caller adds the root somewhere.
     */
    @NonNull
    public static MLiveroomDialogUserinfoHostNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because the root is then passed to
     * parent.addView and a null parent throws a NullPointerException there.
     */
    @NonNull
    public static MLiveroomDialogUserinfoHostNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attach set to false, even when the caller asked to attach, so
        // LayoutInflater returns the layout's own root rather than the parent. bind needs that
        // root: given the parent, it would search the parent's whole subtree and cast the parent
        // to ConstraintLayout.
        View root = inflater.inflate(R.layout.m_liveroom_dialog_userinfo_host_new, parent, false);
        // Attaching is done by hand after inflation, which gives the same result as inflating with
        // attach set to true while keeping the return value the layout root.
        if (attachToParent) {
            parent.addView(root);
        }
        // Any missing or wrongly typed child is reported here, after the view has already been
        // added to parent if attaching was asked for.
        return bind(root);
    }

    /**
     * Usable on a view inflated elsewhere, such as one from a dialog's content view, as long as
     * that view is a ConstraintLayout whose descendants carry every required ID with a matching
     * type.
     */
    @NonNull
    public static MLiveroomDialogUserinfoHostNewBinding bind(@NonNull View rootView) {
        // Holds the ID of the lookup in progress; after a break it still holds the ID that failed,
        // which the code after the block turns into a resource name for the error.
        int id;
        // Each failed lookup breaks out of this labelled block; only when all 58 lookups succeed
        // does the return inside the block run, so reaching the code after the block always means
        // a view was missing.
        missingId:
        {
            // Lookups run in this fixed order, and the first missing ID ends the search, so when
            // several views are absent only the earliest one in this sequence is reported.
            id = R.id.cc_cf;
            // ViewBindings.findChildViewById searches the descendants of rootView and not rootView
            // itself; its generic return type casts the result to the declared type, so a view of
            // the wrong class gives a ClassCastException rather than a null.
            ConstraintLayout ccCf = ViewBindings.findChildViewById(rootView, id);
            if (ccCf == null) {
                break missingId;
            }

            id = R.id.cc_fs;
            ConstraintLayout ccFs = ViewBindings.findChildViewById(rootView, id);
            if (ccFs == null) {
                break missingId;
            }

            id = R.id.cc_ll;
            ConstraintLayout ccLl = ViewBindings.findChildViewById(rootView, id);
            if (ccLl == null) {
                break missingId;
            }

            id = R.id.civ_head;
            CircleImageView civHead = ViewBindings.findChildViewById(rootView, id);
            if (civHead == null) {
                break missingId;
            }

            id = R.id.civ_user_details_head_sh;
            CircleImageView civUserDetailsHeadSh = ViewBindings.findChildViewById(rootView, id);
            if (civUserDetailsHeadSh == null) {
                break missingId;
            }

            id = R.id.civ_user_details_head_sh_ic;
            ImageView civUserDetailsHeadShIc = ViewBindings.findChildViewById(rootView, id);
            if (civUserDetailsHeadShIc == null) {
                break missingId;
            }

            id = R.id.cv_1;
            ImageView cv1 = ViewBindings.findChildViewById(rootView, id);
            if (cv1 == null) {
                break missingId;
            }

            id = R.id.cv_2;
            ImageView cv2 = ViewBindings.findChildViewById(rootView, id);
            if (cv2 == null) {
                break missingId;
            }

            id = R.id.cv_3;
            ImageView cv3 = ViewBindings.findChildViewById(rootView, id);
            if (cv3 == null) {
                break missingId;
            }

            // The SVGAImageView type is enforced here by the implicit cast, unlike the ImageView
            // lookups around it.
            id = R.id.decorateImg;
            SVGAImageView decorateImg = ViewBindings.findChildViewById(rootView, id);
            if (decorateImg == null) {
                break missingId;
            }

            id = R.id.ic_ligin_award;
            ImageView icLiginAward = ViewBindings.findChildViewById(rootView, id);
            if (icLiginAward == null) {
                break missingId;
            }

            id = R.id.im_fs1;
            ImageView imFs1 = ViewBindings.findChildViewById(rootView, id);
            if (imFs1 == null) {
                break missingId;
            }

            id = R.id.im_fs2;
            ImageView imFs2 = ViewBindings.findChildViewById(rootView, id);
            if (imFs2 == null) {
                break missingId;
            }

            id = R.id.im_fs3;
            ImageView imFs3 = ViewBindings.findChildViewById(rootView, id);
            if (imFs3 == null) {
                break missingId;
            }

            id = R.id.im_fs_add;
            ImageView imFsAdd = ViewBindings.findChildViewById(rootView, id);
            if (imFsAdd == null) {
                break missingId;
            }

            id = R.id.img_fans;
            ImageView imgFans = ViewBindings.findChildViewById(rootView, id);
            if (imgFans == null) {
                break missingId;
            }

            id = R.id.iv_dialog_user_info_medal;
            ImageView ivDialogUserInfoMedal = ViewBindings.findChildViewById(rootView, id);
            if (ivDialogUserInfoMedal == null) {
                break missingId;
            }

            id = R.id.iv_identity;
            ImageView ivIdentity = ViewBindings.findChildViewById(rootView, id);
            if (ivIdentity == null) {
                break missingId;
            }

            id = R.id.iv_right_arrow;
            ImageView ivRightArrow = ViewBindings.findChildViewById(rootView, id);
            if (ivRightArrow == null) {
                break missingId;
            }

            // The root is taken by a cast rather than a lookup, so it has no null check; a root
            // that isn't a ConstraintLayout throws a ClassCastException here, after the first 19
            // lookups have already succeeded.
            ConstraintLayout lc = (ConstraintLayout) rootView;

            // This ID and llLevel, tvLine and vipLevel below use camelCase resource names while
            // most others use underscores; the generated R.id field names must match the layout
            // exactly.
            id = R.id.llId;
            LinearLayout llId = ViewBindings.findChildViewById(rootView, id);
            if (llId == null) {
                break missingId;
            }

            id = R.id.llLevel;
            LinearLayout llLevel = ViewBindings.findChildViewById(rootView, id);
            if (llLevel == null) {
                break missingId;
            }

            id = R.id.ll_list;
            LinearLayout llList = ViewBindings.findChildViewById(rootView, id);
            if (llList == null) {
                break missingId;
            }

            id = R.id.ll_name;
            LinearLayout llName = ViewBindings.findChildViewById(rootView, id);
            if (llName == null) {
                break missingId;
            }

            id = R.id.ll_two_action;
            LinearLayout llTwoAction = ViewBindings.findChildViewById(rootView, id);
            if (llTwoAction == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            // Any view type passes this lookup, because the declared local type is View.
            id = R.id.rl_gift_wall;
            View rlGiftWall = ViewBindings.findChildViewById(rootView, id);
            if (rlGiftWall == null) {
                break missingId;
            }

            id = R.id.svg_frame_sh;
            ImageView svgFrameSh = ViewBindings.findChildViewById(rootView, id);
            if (svgFrameSh == null) {
                break missingId;
            }

            id = R.id.tv_age;
            TextView tvAge = ViewBindings.findChildViewById(rootView, id);
            if (tvAge == null) {
                break missingId;
            }

            id = R.id.tv_at;
            TextView tvAt = ViewBindings.findChildViewById(rootView, id);
            if (tvAt == null) {
                break missingId;
            }

            id = R.id.tv_bao_mai;
            TextView tvBaoMai = ViewBindings.findChildViewById(rootView, id);
            if (tvBaoMai == null) {
                break missingId;
            }

            id = R.id.tv_cc;
            TextView tvCc = ViewBindings.findChildViewById(rootView, id);
            if (tvCc == null) {
                break missingId;
            }

            // Requires the layout's view under this ID to be the app's BoldTextView class, not a
            // plain TextView, or the implicit cast fails.
            id = R.id.tv_charm;
            BoldTextView tvCharm = ViewBindings.findChildViewById(rootView, id);
            if (tvCharm == null) {
                break missingId;
            }

            id = R.id.tv_click_clear;
            TextView tvClickClear = ViewBindings.findChildViewById(rootView, id);
            if (tvClickClear == null) {
                break missingId;
            }

            id = R.id.tv_click_out;
            TextView tvClickOut = ViewBindings.findChildViewById(rootView, id);
            if (tvClickOut == null) {
                break missingId;
            }

            id = R.id.tv_down_mac;
            TextView tvDownMac = ViewBindings.findChildViewById(rootView, id);
            if (tvDownMac == null) {
                break missingId;
            }

            // An ImageView is expected under this ID, so the implicit cast fails if the layout
            // holds a text view here.
            id = R.id.tv_fancy_number;
            ImageView tvFancyNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvFancyNumber == null) {
                break missingId;
            }

            id = R.id.tv_follow;
            TextView tvFollow = ViewBindings.findChildViewById(rootView, id);
            if (tvFollow == null) {
                break missingId;
            }

            id = R.id.tv_fragment_mine_gift1;
            TextView tvFragmentMineGift1 = ViewBindings.findChildViewById(rootView, id);
            if (tvFragmentMineGift1 == null) {
                break missingId;
            }

            id = R.id.tv_fragment_mine_gift2;
            TextView tvFragmentMineGift2 = ViewBindings.findChildViewById(rootView, id);
            if (tvFragmentMineGift2 == null) {
                break missingId;
            }

            id = R.id.tv_fragment_mine_gift3;
            TextView tvFragmentMineGift3 = ViewBindings.findChildViewById(rootView, id);
            if (tvFragmentMineGift3 == null) {
                break missingId;
            }

            id = R.id.tv_id;
            TextView tvId = ViewBindings.findChildViewById(rootView, id);
            if (tvId == null) {
                break missingId;
            }

            // MediumBoldTextView is required here, and again for tv_name below; a plain TextView
            // in the layout would fail the cast.
            id = R.id.tv_light_num;
            MediumBoldTextView tvLightNum = ViewBindings.findChildViewById(rootView, id);
            if (tvLightNum == null) {
                break missingId;
            }

            id = R.id.tvLine;
            ImageView tvLine = ViewBindings.findChildViewById(rootView, id);
            if (tvLine == null) {
                break missingId;
            }

            id = R.id.tv_mac;
            TextView tvMac = ViewBindings.findChildViewById(rootView, id);
            if (tvMac == null) {
                break missingId;
            }

            id = R.id.tv_mute;
            TextView tvMute = ViewBindings.findChildViewById(rootView, id);
            if (tvMute == null) {
                break missingId;
            }

            id = R.id.tv_name;
            MediumBoldTextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_private_chat;
            TextView tvPrivateChat = ViewBindings.findChildViewById(rootView, id);
            if (tvPrivateChat == null) {
                break missingId;
            }

            id = R.id.tv_room_name;
            TextView tvRoomName = ViewBindings.findChildViewById(rootView, id);
            if (tvRoomName == null) {
                break missingId;
            }

            id = R.id.tv_send_gift;
            TextView tvSendGift = ViewBindings.findChildViewById(rootView, id);
            if (tvSendGift == null) {
                break missingId;
            }

            id = R.id.tv_sh;
            TextView tvSh = ViewBindings.findChildViewById(rootView, id);
            if (tvSh == null) {
                break missingId;
            }

            id = R.id.tv_sign;
            TextView tvSign = ViewBindings.findChildViewById(rootView, id);
            if (tvSign == null) {
                break missingId;
            }

            id = R.id.tv_txt;
            TextView tvTxt = ViewBindings.findChildViewById(rootView, id);
            if (tvTxt == null) {
                break missingId;
            }

            // Requires the app's SemiboldTextView class under this ID.
            id = R.id.tv_user_details_guard;
            SemiboldTextView tvUserDetailsGuard = ViewBindings.findChildViewById(rootView, id);
            if (tvUserDetailsGuard == null) {
                break missingId;
            }

            id = R.id.tv_vip_dj;
            TextView tvVipDj = ViewBindings.findChildViewById(rootView, id);
            if (tvVipDj == null) {
                break missingId;
            }

            id = R.id.tv_vip_lv_dec;
            TextView tvVipLvDec = ViewBindings.findChildViewById(rootView, id);
            if (tvVipLvDec == null) {
                break missingId;
            }

            id = R.id.tv_wealth;
            BoldTextView tvWealth = ViewBindings.findChildViewById(rootView, id);
            if (tvWealth == null) {
                break missingId;
            }

            id = R.id.v_user_info_host_bg;
            View vUserInfoHostBg = ViewBindings.findChildViewById(rootView, id);
            if (vUserInfoHostBg == null) {
                break missingId;
            }

            // Last lookup in the chain; if it succeeds, every required child has been found and
            // the return below runs.
            id = R.id.vipLevel;
            LinearLayout vipLevel = ViewBindings.findChildViewById(rootView, id);
            if (vipLevel == null) {
                break missingId;
            }

            // rootView is cast again here for the rootView parameter and is the same object as lc,
            // which was cast earlier; the arguments must stay in the constructor's order, since
            // many share the same type and a swap would still compile.
            return new MLiveroomDialogUserinfoHostNewBinding((ConstraintLayout) rootView, ccCf, ccFs,
                    ccLl, civHead, civUserDetailsHeadSh, civUserDetailsHeadShIc, cv1, cv2, cv3,
                    decorateImg, icLiginAward, imFs1, imFs2, imFs3, imFsAdd, imgFans,
                    ivDialogUserInfoMedal, ivIdentity, ivRightArrow, lc, llId, llLevel, llList,
                    llName, llTwoAction, progressBar, rlGiftWall, svgFrameSh, tvAge, tvAt, tvBaoMai,
                    tvCc, tvCharm, tvClickClear, tvClickOut, tvDownMac, tvFancyNumber, tvFollow,
                    tvFragmentMineGift1, tvFragmentMineGift2, tvFragmentMineGift3, tvId, tvLightNum,
                    tvLine, tvMac, tvMute, tvName, tvPrivateChat, tvRoomName, tvSendGift, tvSh,
                    tvSign, tvTxt, tvUserDetailsGuard, tvVipDj, tvVipLvDec, tvWealth, vUserInfoHostBg,
                    vipLevel);
        }
        // getResourceName turns the numeric ID into a name of the form package:type/entry, such as
        // "com.lannetro.soundscape:id/tv_age". That makes the error show which view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        // Throws NullPointerException rather than returning null, so a caller never receives a
        // half-filled binding; the message carries only the first missing ID found in lookup
        // order.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
