/*
 * Gives typed access to the views of the fragment_room_list_show_new layout, whose root is a
 * SmartRefreshLayout above a CoordinatorLayout, an AppBarLayout, a CollapsingToolbarLayout and two
 * RecyclerViews. inflate creates the view tree and hands it to bind. bind resolves each child by
 * ID in a fixed order and throws on the first one that is missing. The refresh layout is both the
 * root and the srl field, so getRoot() and srl return the same object.
 */
package com.lannetro.soundscape.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.lannetro.soundscape.R;

public final class FragmentRoomListShowNewBinding implements ViewBinding {
    @NonNull
    private final SmartRefreshLayout rootView;

    @NonNull
    public final CollapsingToolbarLayout collapsBar;

    @NonNull
    public final CoordinatorLayout coordLay;

    @NonNull
    public final RecyclerView recyLabelList;

    @NonNull
    public final RecyclerView recyRoomList;

    /**
     * Same object as rootView; it is filled from the root itself rather than from a child lookup.
     */
    @NonNull
    public final SmartRefreshLayout srl;

    @NonNull
    public final AppBarLayout tabLay;

    private FragmentRoomListShowNewBinding(@NonNull SmartRefreshLayout rootView,
            @NonNull CollapsingToolbarLayout collapsBar, @NonNull CoordinatorLayout coordLay,
            @NonNull RecyclerView recyLabelList, @NonNull RecyclerView recyRoomList,
            @NonNull SmartRefreshLayout srl, @NonNull AppBarLayout tabLay) {
        this.rootView = rootView;
        this.collapsBar = collapsBar;
        this.coordLay = coordLay;
        this.recyLabelList = recyLabelList;
        this.recyRoomList = recyRoomList;
        this.srl = srl;
        this.tabLay = tabLay;
    }

    @Override
    @NonNull
    public SmartRefreshLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentRoomListShowNewBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attaching, leaving the caller to add the returned root
        // to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentRoomListShowNewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation itself never attaches; attachToParent true requires a non-null parent, since
        // addView is then called on it directly.
        View root = inflater.inflate(R.layout.fragment_room_list_show_new, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentRoomListShowNewBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets any failed lookup jump past the constructor to the error path,
        // with id naming the view that was not found.
        missingId: {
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

            id = R.id.recy_label_list;
            RecyclerView recyLabelList = ViewBindings.findChildViewById(rootView, id);
            if (recyLabelList == null) {
                break missingId;
            }

            id = R.id.recy_room_list;
            RecyclerView recyRoomList = ViewBindings.findChildViewById(rootView, id);
            if (recyRoomList == null) {
                break missingId;
            }

            // No lookup here, because findChildViewById searches below the root and this refresh
            // layout is the root itself; id still holds recy_room_list, but nothing can fail at
            // this step.
            SmartRefreshLayout srl = (SmartRefreshLayout) rootView;

            id = R.id.tabLay;
            AppBarLayout tabLay = ViewBindings.findChildViewById(rootView, id);
            if (tabLay == null) {
                break missingId;
            }

            // Passes the root twice, once as rootView and once as srl.
            return new FragmentRoomListShowNewBinding((SmartRefreshLayout) rootView, collapsBar,
                    coordLay, recyLabelList, recyRoomList, srl, tabLay);
        }
        // Turns the numeric ID into its resource name, for example the tabLay entry when only that
        // view is absent, so the exception message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
