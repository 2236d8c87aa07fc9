/*
 * Binds the dialog_music_recycler_item layout, a ConstraintLayout root with one ImageView and five
 * TextViews, to typed fields. The two inflate overloads create the view tree and pass it to bind.
 * bind looks up the six views by id, returns a binding when all exist, and throws a
 * NullPointerException naming the first missing id when one does not. Each call to inflate yields
 * a new, independent tree and binding.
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

import com.lannetro.soundscape.R;

public final class DialogMusicRecyclerItemBinding implements ViewBinding {
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootView;

    /**
     * ivDelete is the only ImageView and the remaining view fields are TextViews, all non-null
     * once constructed.
     */
    @NonNull
    public final ImageView ivDelete;

    @NonNull
    public final TextView tvMusicAuthor;

    @NonNull
    public final TextView tvMusicName;

    @NonNull
    public final TextView tvMusicTime;

    @NonNull
    public final TextView tvMusicUploadUsername;

    @NonNull
    public final TextView tvPosition;

    private DialogMusicRecyclerItemBinding(
            @NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
            @NonNull ImageView ivDelete, @NonNull TextView tvMusicAuthor,
            @NonNull TextView tvMusicName, @NonNull TextView tvMusicTime,
            @NonNull TextView tvMusicUploadUsername, @NonNull TextView tvPosition) {
        this.rootView = rootView;
        this.ivDelete = ivDelete;
        this.tvMusicAuthor = tvMusicAuthor;
        this.tvMusicName = tvMusicName;
        this.tvMusicTime = tvMusicTime;
        this.tvMusicUploadUsername = tvMusicUploadUsername;
        this.tvPosition = tvPosition;
    }

    @Override
    @NonNull
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogMusicRecyclerItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent the inflater creates no layout params for the root, so the root
        // element's layout_ attributes are dropped, while the three-argument form keeps them.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogMusicRecyclerItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent while never attaching here lets the inflater build layout params from
        // parent yet leaves the root unattached. Only when attachToParent is true is it added, and
        // then parent must be non-null for addView.
        View root = inflater.inflate(R.layout.dialog_music_recycler_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogMusicRecyclerItemBinding bind(@NonNull View rootView) {
        // Updated before each lookup so that a break leaves the failing id here for the message.
        int id;
        missingId: {
            id = R.id.iv_delete;
            ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
            if (ivDelete == null) {
                break missingId;
            }

            id = R.id.tv_music_author;
            TextView tvMusicAuthor = ViewBindings.findChildViewById(rootView, id);
            if (tvMusicAuthor == null) {
                break missingId;
            }

            id = R.id.tv_music_name;
            TextView tvMusicName = ViewBindings.findChildViewById(rootView, id);
            if (tvMusicName == null) {
                break missingId;
            }

            id = R.id.tv_music_time;
            TextView tvMusicTime = ViewBindings.findChildViewById(rootView, id);
            if (tvMusicTime == null) {
                break missingId;
            }

            id = R.id.tv_music_upload_username;
            TextView tvMusicUploadUsername = ViewBindings.findChildViewById(rootView, id);
            if (tvMusicUploadUsername == null) {
                break missingId;
            }

            // The id here is R.id.tvPosition, spelled exactly as the field, unlike the snake_case
            // ids above.
            id = R.id.tvPosition;
            TextView tvPosition = ViewBindings.findChildViewById(rootView, id);
            if (tvPosition == null) {
                break missingId;
            }

            return new DialogMusicRecyclerItemBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, ivDelete, tvMusicAuthor, tvMusicName, tvMusicTime, tvMusicUploadUsername, tvPosition);
        }
        // Example: if the layout lacked tv_music_time, lookups stop at the fourth step and the
        // exception reports the resource name ending id/tv_music_time.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
