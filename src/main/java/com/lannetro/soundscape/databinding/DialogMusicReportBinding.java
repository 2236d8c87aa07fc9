/*
 * Binds the dialog_music_report layout, a CardView root with three TextViews, to typed fields.
 * bind looks the three up by id and throws a NullPointerException naming the first missing one,
 * and the inflate overloads create the tree and delegate to bind.
 */
package com.lannetro.soundscape.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannetro.soundscape.R;

public final class DialogMusicReportBinding implements ViewBinding {
    @NonNull
    private final androidx.cardview.widget.CardView rootView;

    /**
     * All three fields are non-null, as the constructor is reached only after every lookup
     * succeeds.
     */
    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvReport1;

    @NonNull
    public final TextView tvReport2;

    private DialogMusicReportBinding(@NonNull androidx.cardview.widget.CardView rootView,
            @NonNull TextView tvCancel, @NonNull TextView tvReport1, @NonNull TextView tvReport2) {
        this.rootView = rootView;
        this.tvCancel = tvCancel;
        this.tvReport1 = tvReport1;
        this.tvReport2 = tvReport2;
    }

    @Override
    @NonNull
    public androidx.cardview.widget.CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogMusicReportBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogMusicReportBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches, so root is always the CardView root. With attachToParent
        // true, parent must be non-null for addView.
        View root = inflater.inflate(R.layout.dialog_music_report, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogMusicReportBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The order is tv_cancel, tv_report_1, tv_report_2, so only the earliest missing one
            // is reported.
            id = R.id.tv_cancel;
            TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tv_report_1;
            TextView tvReport1 = ViewBindings.findChildViewById(rootView, id);
            if (tvReport1 == null) {
                break missingId;
            }

            id = R.id.tv_report_2;
            TextView tvReport2 = ViewBindings.findChildViewById(rootView, id);
            if (tvReport2 == null) {
                break missingId;
            }

            // The cast requires the layout root to be a CardView, or a ClassCastException is
            // thrown here.
            return new DialogMusicReportBinding((androidx.cardview.widget.CardView) rootView, tvCancel, tvReport1, tvReport2);
        }
        // Example: if tv_report_2 is absent, id stays R.id.tv_report_2 after the third step and
        // its resource name is appended to the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
