/*
 * Binds the views of the dialog_room_recommend layout to final public fields. The inflate
 * overloads inflate that layout and pass its root to bind. bind looks up twelve child ids in
 * order, casts the root to ConstraintLayout and builds the binding. It throws a
 * NullPointerException naming the first id it cannot find.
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
import com.lannetro.soundscape.rounds.RoundTextView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Created only through bind, so every public field refers to a view inside the one tree returned
 * by getRoot.
 */
public final class DialogRoomRecommendBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * A child ConstraintLayout found by the id fragment; it is separate from the root, which is
     * kept in rootView.
     */
    @NonNull
    public final ConstraintLayout fragment;

    @NonNull
    public final ImageView imRecommend;

    @NonNull
    public final ImageView image;

    @NonNull
    public final CircleImageView imgRoom;

    @NonNull
    public final ImageView imgSex;

    @NonNull
    public final LinearLayout llClose;

    @NonNull
    public final LinearLayout llSex;

    @NonNull
    public final TextView tvAge;

    @NonNull
    public final TextView tvHotNum;

    @NonNull
    public final TextView tvHotType;

    /**
     * RoundTextView is cast on lookup, so the view with id tv_pd_start in the layout must be that
     * class or a subclass of it.
     */
    @NonNull
    public final RoundTextView tvPdStart;

    @NonNull
    public final TextView tvRoomName;

    /**
     * Stores the references unchecked; bind is the only caller and relies on this parameter order,
     * in which several ImageView and TextView parameters sit side by side.
     */
    private DialogRoomRecommendBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout fragment, @NonNull ImageView imRecommend,
            @NonNull ImageView image, @NonNull CircleImageView imgRoom, @NonNull ImageView imgSex,
            @NonNull LinearLayout llClose, @NonNull LinearLayout llSex, @NonNull TextView tvAge,
            @NonNull TextView tvHotNum, @NonNull TextView tvHotType,
            @NonNull RoundTextView tvPdStart, @NonNull TextView tvRoomName) {
        this.rootView = rootView;
        this.fragment = fragment;
        this.imRecommend = imRecommend;
        this.image = image;
        this.imgRoom = imgRoom;
        this.imgSex = imgSex;
        this.llClose = llClose;
        this.llSex = llSex;
        this.tvAge = tvAge;
        this.tvHotNum = tvHotNum;
        this.tvHotType = tvHotType;
        this.tvPdStart = tvPdStart;
        this.tvRoomName = tvRoomName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogRoomRecommendBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes produce no LayoutParams until the view is
        // added to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogRoomRecommendBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent while not attaching gives the root parent-based LayoutParams and
        // keeps the return value the new root that bind expects.
        View root = inflater.inflate(R.layout.dialog_room_recommend, parent, false);
        // parent must be non-null whenever attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogRoomRecommendBinding bind(@NonNull View rootView) {
        int id;
        // A null lookup breaks out of this block to the throw below; the return inside the block
        // runs only when every lookup has found its view.
        missingId: {
            // id is set before each lookup so that, on a break, it names the view that was not
            // found.
            id = R.id.fragment;
            ConstraintLayout fragment = ViewBindings.findChildViewById(rootView, id);
            if (fragment == null) {
                break missingId;
            }

            id = R.id.im_recommend;
            ImageView imRecommend = ViewBindings.findChildViewById(rootView, id);
            if (imRecommend == null) {
                break missingId;
            }

            id = R.id.image;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.img_room;
            CircleImageView imgRoom = ViewBindings.findChildViewById(rootView, id);
            if (imgRoom == null) {
                break missingId;
            }

            id = R.id.img_sex;
            ImageView imgSex = ViewBindings.findChildViewById(rootView, id);
            if (imgSex == null) {
                break missingId;
            }

            id = R.id.ll_close;
            LinearLayout llClose = ViewBindings.findChildViewById(rootView, id);
            if (llClose == null) {
                break missingId;
            }

            id = R.id.ll_sex;
            LinearLayout llSex = ViewBindings.findChildViewById(rootView, id);
            if (llSex == null) {
                break missingId;
            }

            id = R.id.tv_age;
            TextView tvAge = ViewBindings.findChildViewById(rootView, id);
            if (tvAge == null) {
                break missingId;
            }

            id = R.id.tv_hot_num;
            TextView tvHotNum = ViewBindings.findChildViewById(rootView, id);
            if (tvHotNum == null) {
                break missingId;
            }

            id = R.id.tv_hot_type;
            TextView tvHotType = ViewBindings.findChildViewById(rootView, id);
            if (tvHotType == null) {
                break missingId;
            }

            id = R.id.tv_pd_start;
            RoundTextView tvPdStart = ViewBindings.findChildViewById(rootView, id);
            if (tvPdStart == null) {
                break missingId;
            }

            id = R.id.tv_room_name;
            TextView tvRoomName = ViewBindings.findChildViewById(rootView, id);
            if (tvRoomName == null) {
                break missingId;
            }

            // The root is cast here, so a layout whose root element is not a ConstraintLayout
            // fails with a ClassCastException even though every child was found.
            return new DialogRoomRecommendBinding((ConstraintLayout) rootView, fragment, imRecommend,
                    image, imgRoom, imgSex, llClose, llSex, tvAge, tvHotNum, tvHotType, tvPdStart,
                    tvRoomName);
        }
        // For example, a missing tv_age leaves id equal to R.id.tv_age, and the message then ends
        // with that id's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
