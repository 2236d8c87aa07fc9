/*
 * Binds the views of the dialog_team_pk_object layout to typed final fields so callers can reach
 * each one without their own lookups. The inflate overloads create the view tree from that layout
 * and hand its root to bind. bind looks up seventeen child views by id and passes them, with the
 * root cast to ConstraintLayout, to the private constructor. Each field is set once there and
 * never changes, so a binding stays tied to the one view tree it was built from. If any required
 * id is absent, bind throws instead of returning a partly filled binding.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannetro.soundscape.R;

/**
 * 战队PK界面
 */
public final class DialogTeamPkObjectBinding implements ViewBinding {
    /**
     * Root of the inflated tree, kept private and exposed only through getRoot; bind casts it to
     * ConstraintLayout, so any other root type fails there with a ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Child looked up under R.id.container and held separately from the private root field.
     */
    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final ImageView ivBg;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final ImageView ivResultPk;

    @NonNull
    public final LinearLayout lineTvNumPk;

    @NonNull
    public final ImageView pkBlueLl;

    @NonNull
    public final TextView pkBlueNum;

    @NonNull
    public final ImageView pkBlueResult;

    @NonNull
    public final TextView pkBlueText;

    @NonNull
    public final ImageView pkRedImg;

    @NonNull
    public final TextView pkRedNum;

    @NonNull
    public final ImageView pkRedResult;

    @NonNull
    public final TextView pkRedText;

    /**
     * This class sets no adapter or layout manager on the two RecyclerViews, so whoever shows the
     * dialog must supply them before either list can display items.
     */
    @NonNull
    public final RecyclerView rvBlueList;

    @NonNull
    public final RecyclerView rvRedList;

    @NonNull
    public final TextView tvNumPk;

    @NonNull
    public final TextView tvNumPkTitle;

    /**
     * Stores each view as given; it is private, so instances only come from bind, which has
     * already checked every argument for null.
     */
    private DialogTeamPkObjectBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout container,
            @NonNull ImageView ivBg, @NonNull ImageView ivClose, @NonNull ImageView ivResultPk,
            @NonNull LinearLayout lineTvNumPk, @NonNull ImageView pkBlueLl, @NonNull TextView pkBlueNum,
            @NonNull ImageView pkBlueResult, @NonNull TextView pkBlueText, @NonNull ImageView pkRedImg,
            @NonNull TextView pkRedNum, @NonNull ImageView pkRedResult, @NonNull TextView pkRedText,
            @NonNull RecyclerView rvBlueList, @NonNull RecyclerView rvRedList, @NonNull TextView tvNumPk,
            @NonNull TextView tvNumPkTitle) {
        this.rootView = rootView;
        this.container = container;
        this.ivBg = ivBg;
        this.ivClose = ivClose;
        this.ivResultPk = ivResultPk;
        this.lineTvNumPk = lineTvNumPk;
        this.pkBlueLl = pkBlueLl;
        this.pkBlueNum = pkBlueNum;
        this.pkBlueResult = pkBlueResult;
        this.pkBlueText = pkBlueText;
        this.pkRedImg = pkRedImg;
        this.pkRedNum = pkRedNum;
        this.pkRedResult = pkRedResult;
        this.pkRedText = pkRedText;
        this.rvBlueList = rvBlueList;
        this.rvRedList = rvRedList;
        this.tvNumPk = tvNumPk;
        this.tvNumPkTitle = tvNumPkTitle;
    }

    /**
     * Returns the same root instance on each call, typed as ConstraintLayout so callers need no
     * cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and attaches nothing, so the root's XML layout params are not
     * resolved against any container.
     */
    @NonNull
    public static DialogTeamPkObjectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Precondition: parent must be non-null whenever attachToParent is true, because addView is
     * called on it directly.
     */
    @NonNull
    public static DialogTeamPkObjectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passes false rather than attachToParent so LayoutInflater returns the layout's own root,
        // not the parent, while still using parent, when given, to build matching layout params;
        // the addView below then does the attaching.
        View root = inflater.inflate(R.layout.dialog_team_pk_object, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding happens after attaching, so a missing id throws with the root already added to
        // parent.
        return bind(root);
    }

    /**
     * Works on any view whose descendants carry these ids, such as a root inflated elsewhere; it
     * creates nothing and only looks views up.
     */
    @NonNull
    public static DialogTeamPkObjectBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Lookups run in a fixed order, and the first null jumps out of this block with id still
        // holding the id that failed; for example, if iv_close is absent, container and ivBg are
        // found, then the break leaves id equal to R.id.iv_close and the views already found are
        // dropped.
        missingId: {
            id = R.id.container;
            ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.iv_bg;
            ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
            if (ivBg == null) {
                break missingId;
            }

            id = R.id.iv_close;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.iv_result_pk;
            ImageView ivResultPk = ViewBindings.findChildViewById(rootView, id);
            if (ivResultPk == null) {
                break missingId;
            }

            id = R.id.line_tv_num_pk;
            LinearLayout lineTvNumPk = ViewBindings.findChildViewById(rootView, id);
            if (lineTvNumPk == null) {
                break missingId;
            }

            id = R.id.pk_blue_ll;
            ImageView pkBlueLl = ViewBindings.findChildViewById(rootView, id);
            if (pkBlueLl == null) {
                break missingId;
            }

            id = R.id.pk_blue_num;
            TextView pkBlueNum = ViewBindings.findChildViewById(rootView, id);
            if (pkBlueNum == null) {
                break missingId;
            }

            id = R.id.pk_blue_result;
            ImageView pkBlueResult = ViewBindings.findChildViewById(rootView, id);
            if (pkBlueResult == null) {
                break missingId;
            }

            id = R.id.pk_blue_text;
            TextView pkBlueText = ViewBindings.findChildViewById(rootView, id);
            if (pkBlueText == null) {
                break missingId;
            }

            id = R.id.pk_red_img;
            ImageView pkRedImg = ViewBindings.findChildViewById(rootView, id);
            if (pkRedImg == null) {
                break missingId;
            }

            id = R.id.pk_red_num;
            TextView pkRedNum = ViewBindings.findChildViewById(rootView, id);
            if (pkRedNum == null) {
                break missingId;
            }

            id = R.id.pk_red_result;
            ImageView pkRedResult = ViewBindings.findChildViewById(rootView, id);
            if (pkRedResult == null) {
                break missingId;
            }

            id = R.id.pk_red_text;
            TextView pkRedText = ViewBindings.findChildViewById(rootView, id);
            if (pkRedText == null) {
                break missingId;
            }

            id = R.id.rv_blue_list;
            RecyclerView rvBlueList = ViewBindings.findChildViewById(rootView, id);
            if (rvBlueList == null) {
                break missingId;
            }

            id = R.id.rv_red_list;
            RecyclerView rvRedList = ViewBindings.findChildViewById(rootView, id);
            if (rvRedList == null) {
                break missingId;
            }

            id = R.id.tv_num_pk;
            TextView tvNumPk = ViewBindings.findChildViewById(rootView, id);
            if (tvNumPk == null) {
                break missingId;
            }

            id = R.id.tv_num_pk_title;
            TextView tvNumPkTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvNumPkTitle == null) {
                break missingId;
            }

            // Reached only when all seventeen lookups succeeded; the cast needs rootView itself to
            // be a ConstraintLayout.
            return new DialogTeamPkObjectBinding((ConstraintLayout) rootView, container, ivBg, ivClose, ivResultPk,
                    lineTvNumPk, pkBlueLl, pkBlueNum, pkBlueResult, pkBlueText, pkRedImg, pkRedNum, pkRedResult,
                    pkRedText, rvBlueList, rvRedList, tvNumPk, tvNumPkTitle);
        }
        // getResourceName turns the failing integer id into its full resource name for the
        // message; it can itself throw Resources.NotFoundException if the id does not resolve.
        String missingId = rootView.getResources().getResourceName(id);
        // A NullPointerException is thrown rather than returning null, so callers never receive a
        // binding with an absent field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
