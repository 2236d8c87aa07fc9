/*
 * Gives typed access to the fragment_room_recommend layout: a ConstraintLayout root and fifteen
 * child views below it. Among the children are two Banner carousels, a SmartRefreshLayout, an
 * AppBarLayout with a CollapsingToolbarLayout inside a CoordinatorLayout, a RecyclerView and an
 * AutoVerticalViewPager. inflate builds the tree and delegates to bind, which looks up the fifteen
 * children by ID in declaration order. A binding is built only when every lookup succeeds;
 * otherwise a NullPointerException names the first absent ID. Callers reach the views through the
 * public final fields once bind has returned.
 */
package com.lannetro.soundscape.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.lannetro.soundscape.R;
import com.lannetro.soundscape.app.view.AutoVerticalViewPager;
import com.lannetro.soundscape.utils.MediumBoldTextView;
import com.youth.banner.Banner;

public final class FragmentRoomRecommendBinding implements ViewBinding {
    /**
     * Root of the layout; the SmartRefreshLayout here is a descendant found by ID, so it is a
     * separate object from this root.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Banner banner;

    @NonNull
    public final Banner bannerOther;

    @NonNull
    public final LinearLayout btnCountdown;

    @NonNull
    public final ConstraintLayout clTab1;

    @NonNull
    public final CollapsingToolbarLayout collapsBar;

    @NonNull
    public final CoordinatorLayout coordLay;

    /**
     * Typed as TextView, so callers get only TextView methods through this field.
     */
    @NonNull
    public final TextView ivGoRoom;

    @NonNull
    public final FrameLayout llfa;

    @NonNull
    public final TextView noData;

    @NonNull
    public final RecyclerView recyRoomList;

    @NonNull
    public final AutoVerticalViewPager rvNotice;

    /**
     * Found as a child by ID, so it is a distinct object from rootView.
     */
    @NonNull
    public final SmartRefreshLayout srl;

    @NonNull
    public final AppBarLayout tabLay;

    @NonNull
    public final TextView tvTilHiss;

    @NonNull
    public final MediumBoldTextView tvTimer;

    /**
     * Takes every reference already resolved; the two Banners and the three TextView parameters
     * share types, so the argument order in bind must match this order, since a swap would still
     * compile.
     */
    private FragmentRoomRecommendBinding(@NonNull ConstraintLayout rootView,
            @NonNull Banner banner, @NonNull Banner bannerOther, @NonNull LinearLayout btnCountdown,
            @NonNull ConstraintLayout clTab1, @NonNull CollapsingToolbarLayout collapsBar,
            @NonNull CoordinatorLayout coordLay, @NonNull TextView ivGoRoom,
            @NonNull FrameLayout llfa, @NonNull TextView noData,
            @NonNull RecyclerView recyRoomList, @NonNull AutoVerticalViewPager rvNotice,
            @NonNull SmartRefreshLayout srl, @NonNull AppBarLayout tabLay,
            @NonNull TextView tvTilHiss, @NonNull MediumBoldTextView tvTimer) {
        this.rootView = rootView;
        this.banner = banner;
        this.bannerOther = bannerOther;
        this.btnCountdown = btnCountdown;
        this.clTab1 = clTab1;
        this.collapsBar = collapsBar;
        this.coordLay = coordLay;
        this.ivGoRoom = ivGoRoom;
        this.llfa = llfa;
        this.noData = noData;
        this.recyRoomList = recyRoomList;
        this.rvNotice = rvNotice;
        this.srl = srl;
        this.tabLay = tabLay;
        this.tvTilHiss = tvTilHiss;
        this.tvTimer = tvTimer;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentRoomRecommendBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentRoomRecommendBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent shapes the root's layout params without attaching; attaching only
        // happens through addView below, which needs a non-null parent when attachToParent is
        // true.
        View root = inflater.inflate(R.layout.fragment_room_recommend, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentRoomRecommendBinding bind(@NonNull View rootView) {
        int id;
        // id is reassigned before each search, so when a lookup returns null and the break runs,
        // it names the view that failed; if only tvTimer is missing, all fourteen earlier lookups
        // pass and the message names tvTimer.
        missingId: {
            id = R.id.banner;
            Banner banner = ViewBindings.findChildViewById(rootView, id);
            if (banner == null) {
                break missingId;
            }

            id = R.id.banner_other;
            Banner bannerOther = ViewBindings.findChildViewById(rootView, id);
            if (bannerOther == null) {
                break missingId;
            }

            id = R.id.btnCountdown;
            LinearLayout btnCountdown = ViewBindings.findChildViewById(rootView, id);
            if (btnCountdown == null) {
                break missingId;
            }

            id = R.id.cl_tab1;
            ConstraintLayout clTab1 = ViewBindings.findChildViewById(rootView, id);
            if (clTab1 == null) {
                break missingId;
            }

            id = R.id.collapsBar;
            CollapsingToolbarLayout collapsBar = ViewBindings.findChildViewById(rootView, id);
            if (collapsBar == null) {
                break missingId;
            }

            id = R.id.coordLay;
            CoordinatorLayout coordLay = ViewBindings.findChildViewById(rootView, id);
            if (coordLay == null) {
                break missingId;
            }

            id = R.id.iv_go_room;
            TextView ivGoRoom = ViewBindings.findChildViewById(rootView, id);
            if (ivGoRoom == null) {
                break missingId;
            }

            id = R.id.llfa;
            FrameLayout llfa = ViewBindings.findChildViewById(rootView, id);
            if (llfa == null) {
                break missingId;
            }

            id = R.id.no_data;
            TextView noData = ViewBindings.findChildViewById(rootView, id);
            if (noData == null) {
                break missingId;
            }

            id = R.id.recy_room_list;
            RecyclerView recyRoomList = ViewBindings.findChildViewById(rootView, id);
            if (recyRoomList == null) {
                break missingId;
            }

            id = R.id.rvNotice;
            AutoVerticalViewPager rvNotice = ViewBindings.findChildViewById(rootView, id);
            if (rvNotice == null) {
                break missingId;
            }

            // The refresh layout is looked up among the root's descendants, so the layout must
            // declare a child with this ID below the ConstraintLayout root.
            id = R.id.srl;
            SmartRefreshLayout srl = ViewBindings.findChildViewById(rootView, id);
            if (srl == null) {
                break missingId;
            }

            id = R.id.tabLay;
            AppBarLayout tabLay = ViewBindings.findChildViewById(rootView, id);
            if (tabLay == null) {
                break missingId;
            }

            id = R.id.tv_til_hiss;
            TextView tvTilHiss = ViewBindings.findChildViewById(rootView, id);
            if (tvTilHiss == null) {
                break missingId;
            }

            id = R.id.tvTimer;
            MediumBoldTextView tvTimer = ViewBindings.findChildViewById(rootView, id);
            if (tvTimer == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the view passed to bind is not a
            // ConstraintLayout.
            return new FragmentRoomRecommendBinding((ConstraintLayout) rootView, banner,
                    bannerOther, btnCountdown, clTab1, collapsBar, coordLay, ivGoRoom, llfa,
                    noData, recyRoomList, rvNotice, srl, tabLay, tvTilHiss, tvTimer);
        }
        // Reached only through a break; getResourceName converts the failing ID into its resource
        // name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
