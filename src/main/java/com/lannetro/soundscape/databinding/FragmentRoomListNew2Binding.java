/*
 * Gives typed access to the views of the fragment_room_list_new2 layout: a ConstraintLayout root
 * holding a nested ConstraintLayout, two ImageViews, a SlidingScaleTabLayout and a ViewPager. Both
 * inflate overloads end in bind, which looks up each required child by ID. It either builds an
 * instance holding every reference or throws when one is absent, so a constructed binding never
 * holds a null view.
 */
package com.lannetro.soundscape.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.lannetro.soundscape.R;
import com.lannetro.soundscape.app.view.SlidingScaleTabLayout;

public final class FragmentRoomListNew2Binding implements ViewBinding {
    /**
     * Root of the inflated layout, kept private and exposed only through getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout ccLl;

    @NonNull
    public final ImageView imageView3;

    @NonNull
    public final SlidingScaleTabLayout tablayout2;

    @NonNull
    public final ImageView viewBg;

    @NonNull
    public final ViewPager viewpager;

    /**
     * Private, so instances come only from bind after every lookup has succeeded.
     */
    private FragmentRoomListNew2Binding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout ccLl, @NonNull ImageView imageView3,
            @NonNull SlidingScaleTabLayout tablayout2, @NonNull ImageView viewBg,
            @NonNull ViewPager viewpager) {
        this.rootView = rootView;
        this.ccLl = ccLl;
        this.imageView3 = imageView3;
        this.tablayout2 = tablayout2;
        this.viewBg = viewBg;
        this.viewpager = viewpager;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentRoomListNew2Binding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no layout params from a container and stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentRoomListNew2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the root's layout params are built for it; attaching
        // happens separately below, and attachToParent true with a null parent fails at addView.
        View root = inflater.inflate(R.layout.fragment_room_list_new2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentRoomListNew2Binding bind(@NonNull View rootView) {
        int id;
        // Each step sets id before searching, so a break leaves id holding the first ID not found;
        // with cc_ll present but imageView3 absent, the message names imageView3 and the later
        // views are never checked.
        missingId: {
            id = R.id.cc_ll;
            ConstraintLayout ccLl = ViewBindings.findChildViewById(rootView, id);
            if (ccLl == null) {
                break missingId;
            }

            id = R.id.imageView3;
            ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
            if (imageView3 == null) {
                break missingId;
            }

            id = R.id.tablayout2;
            SlidingScaleTabLayout tablayout2 = ViewBindings.findChildViewById(rootView, id);
            if (tablayout2 == null) {
                break missingId;
            }

            id = R.id.view_bg;
            ImageView viewBg = ViewBindings.findChildViewById(rootView, id);
            if (viewBg == null) {
                break missingId;
            }

            id = R.id.viewpager;
            ViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
            if (viewpager == null) {
                break missingId;
            }

            // The cast requires the bound view to be a ConstraintLayout; any other root type
            // throws ClassCastException.
            return new FragmentRoomListNew2Binding((ConstraintLayout) rootView, ccLl, imageView3,
                    tablayout2, viewBg, viewpager);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
