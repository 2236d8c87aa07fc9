/*
 * Wraps one inflated layout and gives typed references to its root and to twelve descendant views
 * found by ID. Both inflate methods end in bind, which looks each view up in a fixed order and
 * then calls the private constructor, so a returned binding has every field set. If any lookup
 * fails, bind throws instead of returning a partial object. The root is exposed twice, through
 * getRoot() and through the public field cl.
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
import com.lannetro.soundscape.utils.MediumBoldTextView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * 我的关注 item
 */
public final class FriendsFocusItemNewBinding implements ViewBinding {
    /**
     * Backs getRoot(); bind passes the same View here and to cl, so both references always point
     * at one layout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout cl;

    @NonNull
    public final ImageView imgLuzhi;

    @NonNull
    public final CircleImageView imgPic;

    @NonNull
    public final LinearLayout llAddFanstofriend;

    @NonNull
    public final LinearLayout llLableFriend;

    @NonNull
    public final LinearLayout llLableSex;

    @NonNull
    public final LinearLayout llLableSound;

    @NonNull
    public final ImageView svDynamicAnimation;

    @NonNull
    public final TextView tvLableFriend;

    @NonNull
    public final TextView tvLableSound;

    @NonNull
    public final MediumBoldTextView tvName;

    @NonNull
    public final TextView tvSexLable;

    @NonNull
    public final TextView tvTitme;

    /**
     * Private, so instances come only from bind; it stores the references as given and checks
     * nothing itself, relying on bind having rejected nulls.
     */
    private FriendsFocusItemNewBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout cl, @NonNull ImageView imgLuzhi, @NonNull CircleImageView imgPic, @NonNull LinearLayout llAddFanstofriend, @NonNull LinearLayout llLableFriend, @NonNull LinearLayout llLableSex, @NonNull LinearLayout llLableSound, @NonNull ImageView svDynamicAnimation, @NonNull TextView tvLableFriend, @NonNull TextView tvLableSound, @NonNull MediumBoldTextView tvName, @NonNull TextView tvSexLable, @NonNull TextView tvTitme) {
        this.rootView = rootView;
        this.cl = cl;
        this.imgLuzhi = imgLuzhi;
        this.imgPic = imgPic;
        this.llAddFanstofriend = llAddFanstofriend;
        this.llLableFriend = llLableFriend;
        this.llLableSex = llLableSex;
        this.llLableSound = llLableSound;
        this.svDynamicAnimation = svDynamicAnimation;
        this.tvLableFriend = tvLableFriend;
        this.tvLableSound = tvLableSound;
        this.tvName = tvName;
        this.tvSexLable = tvSexLable;
        this.tvTitme = tvTitme;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Shortcut for no parent and no attach; with a null parent the inflater builds no LayoutParams
     * from the root's layout_ attributes.
     */
    @NonNull
    public static FriendsFocusItemNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FriendsFocusItemNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false so this returns the layout root rather than parent; parent
        // only supplies layout params, and the addView below needs a non-null parent when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.friends_focus_item_new, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on any already inflated root, for example one created elsewhere; it must be a
     * ConstraintLayout containing every ID below, or this throws.
     */
    @NonNull
    public static FriendsFocusItemNewBinding bind(@NonNull View rootView) {
        int id;
        // Labeled block: id is written before each lookup, so a break leaves it holding the ID
        // that was not found; the only normal exit is the return inside.
        missingId: {
            // The root doubles as cl; this cast runs before any lookup, so a root of another type
            // throws ClassCastException even if all IDs exist.
            ConstraintLayout cl = (ConstraintLayout) rootView;

            id = R.id.img_luzhi;
            // Null when no descendant of the root carries the ID; a match of another class fails
            // on the cast to the local's type instead of returning null.
            ImageView imgLuzhi = ViewBindings.findChildViewById(rootView, id);
            if (imgLuzhi == null) {
                break missingId;
            }

            // Order matters for the message: with img_pic and tv_name both absent, the break
            // happens here and only img_pic is reported.
            id = R.id.img_pic;
            CircleImageView imgPic = ViewBindings.findChildViewById(rootView, id);
            if (imgPic == null) {
                break missingId;
            }

            id = R.id.ll_add_fanstofriend;
            LinearLayout llAddFanstofriend = ViewBindings.findChildViewById(rootView, id);
            if (llAddFanstofriend == null) {
                break missingId;
            }

            id = R.id.ll_lable_friend;
            LinearLayout llLableFriend = ViewBindings.findChildViewById(rootView, id);
            if (llLableFriend == null) {
                break missingId;
            }

            id = R.id.ll_lable_sex;
            LinearLayout llLableSex = ViewBindings.findChildViewById(rootView, id);
            if (llLableSex == null) {
                break missingId;
            }

            id = R.id.ll_lable_sound;
            LinearLayout llLableSound = ViewBindings.findChildViewById(rootView, id);
            if (llLableSound == null) {
                break missingId;
            }

            id = R.id.sv_dynamic_animation;
            ImageView svDynamicAnimation = ViewBindings.findChildViewById(rootView, id);
            if (svDynamicAnimation == null) {
                break missingId;
            }

            id = R.id.tv_lable_friend;
            TextView tvLableFriend = ViewBindings.findChildViewById(rootView, id);
            if (tvLableFriend == null) {
                break missingId;
            }

            id = R.id.tv_lable_sound;
            TextView tvLableSound = ViewBindings.findChildViewById(rootView, id);
            if (tvLableSound == null) {
                break missingId;
            }

            id = R.id.tv_name;
            MediumBoldTextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_sex_lable;
            TextView tvSexLable = ViewBindings.findChildViewById(rootView, id);
            if (tvSexLable == null) {
                break missingId;
            }

            id = R.id.tv_titme;
            TextView tvTitme = ViewBindings.findChildViewById(rootView, id);
            if (tvTitme == null) {
                break missingId;
            }

            return new FriendsFocusItemNewBinding((ConstraintLayout) rootView, cl, imgLuzhi, imgPic,
                    llAddFanstofriend, llLableFriend, llLableSex, llLableSound, svDynamicAnimation,
                    tvLableFriend, tvLableSound, tvName, tvSexLable, tvTitme);
        }
        // getResourceName turns the int ID into its full resource name in package:type/entry form,
        // so a missing tv_name gives a message ending in id/tv_name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
