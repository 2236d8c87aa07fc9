/*
 * Binds the views of the social_item1 layout. inflate builds the view tree from
 * R.layout.social_item1 and hands it to bind, which looks up seven child views by id and stores
 * them, with the root, in the final fields of a new instance. Callers can also call bind directly
 * on a tree they already hold. The lookups run in a fixed order, and the first one that finds
 * nothing ends the search with an exception, so an instance exists only when all seven views were
 * found.
 */
package com.lannetro.soundscape.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannetro.soundscape.R;
import com.lannetro.soundscape.rounds.RoundTextView;

/**
 * A view binding class for the layout file `social_item1.xml`.
 * 
 * This class provides a convenient way to inflate and access the views
 * within `social_item1.xml`. It uses ViewBinding to reduce boilerplate code
 * associated with `findViewById` calls.
 * 
 * Usage:
 * ```java
 * // Inside an Activity or Fragment
 * SocialItem1Binding binding = SocialItem1Binding.inflate(getLayoutInflater());
 * setContentView(binding.getRoot());
 * binding.imageOnline.setImageDrawable(drawable);
 * binding.ivLabel.setImageDrawable(drawable);
 * binding.imgPic.setImageDrawable(drawable);
 * binding.tvMessage.setText("Message");
 * binding.tvUpdTime.setText("Update Time");
 * binding.tvName.setText("Name");
 * binding.tvMessagePoint.setText("Message Point");
 * ```
 */
public final class SocialItem1Binding implements ViewBinding {
    /**
     * Returned by getRoot; bind requires the inflated root to be a RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView imageOnline;

    @NonNull
    public final ImageView imgPic;

    @NonNull
    public final ImageView ivLabel;

    @NonNull
    public final TextView tvMessage;

    /**
     * Declared as the app's RoundTextView, so the view under tv_message_point must be that class
     * or a subclass, or the cast in bind fails.
     */
    @NonNull
    public final RoundTextView tvMessagePoint;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvUpdTime;

    /**
     * Private, so instances come only from bind, which passes views it has already checked for
     * null.
     */
    private SocialItem1Binding(@NonNull RelativeLayout rootView, @NonNull ImageView imageOnline,
            @NonNull ImageView imgPic, @NonNull ImageView ivLabel, @NonNull TextView tvMessage,
            @NonNull RoundTextView tvMessagePoint, @NonNull TextView tvName, @NonNull TextView tvUpdTime) {
        this.rootView = rootView;
        this.imageOnline = imageOnline;
        this.imgPic = imgPic;
        this.ivLabel = ivLabel;
        this.tvMessage = tvMessage;
        this.tvMessagePoint = tvMessagePoint;
        this.tvName = tvName;
        this.tvUpdTime = tvUpdTime;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SocialItem1Binding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the layout_ attributes on the XML root are not turned into layout
        // params, and the view is left detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SocialItem1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent only supplies layout params here. The view is added below only when
        // attachToParent is true, and then parent must be non-null.
        View root = inflater.inflate(R.layout.social_item1, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SocialItem1Binding bind(@NonNull View rootView) {
        // Holds the id tried last, so after a break it tells which lookup came back empty.
        int id;
        missingId: {
            // findChildViewById searches below the root, and its generic result is cast to the
            // declared type. A view with the right id but the wrong class throws
            // ClassCastException instead of breaking out.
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

            id = R.id.tv_upd_time;
            TextView tvUpdTime = ViewBindings.findChildViewById(rootView, id);
            if (tvUpdTime == null) {
                break missingId;
            }

            // Reached only after all seven lookups succeed. The root cast throws
            // ClassCastException if the layout root is not a RelativeLayout, even though the
            // children were already found.
            return new SocialItem1Binding((RelativeLayout) rootView, imageOnline, imgPic, ivLabel, tvMessage,
                    tvMessagePoint, tvName, tvUpdTime);
        }
        // Resolves to a name such as "com.lannetro.soundscape:id/tv_upd_time" for the thrown message.
        String missingId = rootView.getResources().getResourceName(id);
        // Only the first absent view in lookup order is reported. With iv_label and tv_name both
        // absent, the message names iv_label, because it is checked third and tv_name sixth.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
