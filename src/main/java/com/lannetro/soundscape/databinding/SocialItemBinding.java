/*
 * Binds the views of the social_item layout, whose ConstraintLayout root is exposed both through
 * getRoot and as clSocialItemRoot. inflate builds the tree from R.layout.social_item and passes it
 * to bind. bind casts the root first, then looks up ten child views by id in a fixed order. It
 * either returns a binding holding all of them or throws at the first one it cannot find. Every
 * field is final and set once by the private constructor, so a binding always refers to the tree
 * it was built from.
 */
package com.lannetro.soundscape.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.opensource.svgaplayer.SVGAImageView;
import com.lannetro.soundscape.R;
import com.lannetro.soundscape.rounds.RoundTextView;

/**
 * A view binding class for the layout file `social_item.xml`.
 * 
 * This class provides a convenient way to inflate and access the views
 * within `social_item.xml`. It uses ViewBinding to reduce boilerplate code
 * associated with `findViewById` calls.
 * 
 * Usage:
 * ```java
 * // Inside an Activity or Fragment
 * SocialItemBinding binding = SocialItemBinding.inflate(getLayoutInflater());
 * setContentView(binding.getRoot());
 * binding.imageOnline.setImageDrawable(drawable);
 * binding.ivLabel.setImageDrawable(drawable);
 * binding.imgPic.setImageDrawable(drawable);
 * binding.tvMessage.setText("Message");
 * binding.tvUpdTime.setText("Update Time");
 * binding.tvName.setText("Name");
 * binding.tvMessagePoint.setText("Message Point");
 * binding.zx.setImageDrawable(drawable);
 * ```
 */
public final class SocialItemBinding implements ViewBinding {
    /**
     * The same object as clSocialItemRoot, because bind stores the root view in both fields.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Not a looked-up child but the root itself, so changes made through it also show on the view
     * getRoot returns.
     */
    @NonNull
    public final ConstraintLayout clSocialItemRoot;

    @NonNull
    public final ImageView imageOnline;

    @NonNull
    public final ImageView imgPic;

    @NonNull
    public final ImageView ivLabel;

    /**
     * Declared as SVGAImageView, so the view under svg_partying must be of that class, or the cast
     * in bind throws ClassCastException.
     */
    @NonNull
    public final SVGAImageView svgPartying;

    @NonNull
    public final TextView tvMessage;

    /**
     * The view under tv_message_point must be a RoundTextView, not just any TextView, for bind to
     * succeed.
     */
    @NonNull
    public final RoundTextView tvMessagePoint;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvSocialItemLabel;

    @NonNull
    public final TextView tvUpdTime;

    @NonNull
    public final ImageView zx;

    /**
     * Several neighbouring parameters share a type (three ImageViews, and TextViews around the
     * RoundTextView). Swapping them in the call at the end of bind would compile but wire the
     * wrong views.
     */
    private SocialItemBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clSocialItemRoot,
            @NonNull ImageView imageOnline, @NonNull ImageView imgPic, @NonNull ImageView ivLabel,
            @NonNull SVGAImageView svgPartying, @NonNull TextView tvMessage, @NonNull RoundTextView tvMessagePoint,
            @NonNull TextView tvName, @NonNull TextView tvSocialItemLabel, @NonNull TextView tvUpdTime,
            @NonNull ImageView zx) {
        this.rootView = rootView;
        this.clSocialItemRoot = clSocialItemRoot;
        this.imageOnline = imageOnline;
        this.imgPic = imgPic;
        this.ivLabel = ivLabel;
        this.svgPartying = svgPartying;
        this.tvMessage = tvMessage;
        this.tvMessagePoint = tvMessagePoint;
        this.tvName = tvName;
        this.tvSocialItemLabel = tvSocialItemLabel;
        this.tvUpdTime = tvUpdTime;
        this.zx = zx;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SocialItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and attaches nothing, so the caller must add getRoot to a
        // container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SocialItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is used only to build layout params. It is added to below only when
        // attachToParent is true, which needs a non-null parent.
        View root = inflater.inflate(R.layout.social_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SocialItemBinding bind(@NonNull View rootView) {
        // Keeps the id of the lookup in progress, so the code after the labelled block can name
        // the one that failed.
        int id;
        missingId: {
            // This cast runs before any lookup, so a root that is not a ConstraintLayout throws
            // ClassCastException even if every child exists.
            ConstraintLayout clSocialItemRoot = (ConstraintLayout) rootView;

            // findChildViewById searches the root's descendants, and the result is cast to the
            // declared type, so a wrongly typed view throws instead of breaking out.
            id = R.id.image_online;
            ImageView imageOnline = ViewBindings.findChildViewById(rootView, id);
            if (imageOnline == null) {
                break missingId;
            }

            id = R.id.img_pic;
            ImageView imgPic = ViewBindings.findChildViewById(rootView, id);
            if (imgPic == null) {
                break missingId;
            }

            id = R.id.iv_label;
            ImageView ivLabel = ViewBindings.findChildViewById(rootView, id);
            if (ivLabel == null) {
                break missingId;
            }

            id = R.id.svg_partying;
            SVGAImageView svgPartying = ViewBindings.findChildViewById(rootView, id);
            if (svgPartying == null) {
                break missingId;
            }

            id = R.id.tv_message;
            TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvMessage == null) {
                break missingId;
            }

            id = R.id.tv_message_point;
            RoundTextView tvMessagePoint = ViewBindings.findChildViewById(rootView, id);
            if (tvMessagePoint == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_social_item_label;
            TextView tvSocialItemLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvSocialItemLabel == null) {
                break missingId;
            }

            id = R.id.tv_upd_time;
            TextView tvUpdTime = ViewBindings.findChildViewById(rootView, id);
            if (tvUpdTime == null) {
                break missingId;
            }

            id = R.id.zx;
            ImageView zx = ViewBindings.findChildViewById(rootView, id);
            if (zx == null) {
                break missingId;
            }

            // rootView is passed twice, once as the root and once as clSocialItemRoot, matching
            // the cast made at the start of the block.
            return new SocialItemBinding((ConstraintLayout) rootView, clSocialItemRoot, imageOnline, imgPic, ivLabel,
                    svgPartying, tvMessage, tvMessagePoint, tvName, tvSocialItemLabel, tvUpdTime, zx);
        }
        // Produces a name such as "com.lannetro.soundscape:id/zx" for the message when only that icon
        // is absent.
        String missingId = rootView.getResources().getResourceName(id);
        // Only the first absent view in lookup order is named. If svg_partying and zx are both
        // absent, the message names svg_partying, which is checked fourth, while zx is checked
        // last.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
