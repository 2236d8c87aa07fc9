/*
 * Binds a layout with a ConstraintLayout root and four required descendants: an ImageView, a
 * TextView, a plain View and a VideoView. Both inflate overloads hand the inflated root to bind,
 * which looks each descendant up in turn. A holder is only built when every lookup succeeds;
 * otherwise bind throws a NullPointerException naming the first missing resource.
 */
package com.lannetro.soundscape.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannetro.soundscape.R;

public final class VideoPublishPreviewBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView videoBack;

    @NonNull
    public final TextView videoDelete;

    @NonNull
    public final View videoHead;

    @NonNull
    public final VideoView videoPreview;

    private VideoPublishPreviewBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView videoBack, @NonNull TextView videoDelete, @NonNull View videoHead,
            @NonNull VideoView videoPreview) {
        this.rootView = rootView;
        this.videoBack = videoBack;
        this.videoDelete = videoDelete;
        this.videoHead = videoHead;
        this.videoPreview = videoPreview;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VideoPublishPreviewBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with a null parent, so the root is detached and its XML layout parameters are
        // ignored.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VideoPublishPreviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent only informs the layout parameters here; addView below attaches the root when
        // requested, which needs a non-null parent.
        View root = inflater.inflate(R.layout.video_publish_preview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VideoPublishPreviewBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Lookups run in the order video_back, video_delete, video_head, video_preview, and id
        // always holds the current one, so with video_delete and video_preview both absent the
        // message reports video_delete.
        missingId: {
            id = R.id.video_back;
            ImageView videoBack = ViewBindings.findChildViewById(rootView, id);
            if (videoBack == null) {
                break missingId;
            }

            id = R.id.video_delete;
            TextView videoDelete = ViewBindings.findChildViewById(rootView, id);
            if (videoDelete == null) {
                break missingId;
            }

            id = R.id.video_head;
            // Held as a plain View, so any widget type with this id satisfies the check.
            View videoHead = ViewBindings.findChildViewById(rootView, id);
            if (videoHead == null) {
                break missingId;
            }

            id = R.id.video_preview;
            VideoView videoPreview = ViewBindings.findChildViewById(rootView, id);
            if (videoPreview == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout; this cast runs only after all four lookups
            // succeed, so a missing child is reported before a wrong root type.
            return new VideoPublishPreviewBinding((ConstraintLayout) rootView, videoBack,
                    videoDelete, videoHead, videoPreview);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
