/*
 * Shows a row of tag images loaded from URLs, each scaled to a fixed height with its width
 * following the image's aspect ratio. Binding a row first cancels the Glide request stored in that
 * holder, then starts a bitmap load into a new target that resizes the ImageView when the bitmap
 * arrives. The holder keeps this target so that the next binding of the recycled view can clear
 * it.
 */
package com.lannetro.soundscape.ui.adpter;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.lannetro.soundscape.R;

import java.util.List;

public class MiddleTagAdapter extends RecyclerView.Adapter<MiddleTagAdapter.TagHolder> {

    private final List<String> urls;
    private final float density;
    private final int targetHeightPx;

    public MiddleTagAdapter(List<String> urls, float density) {
        this.urls = urls;
        this.density = density;
        // Tag height is 26 dp converted to pixels, so a density of 3 gives 78 px; the cast
        // truncates any fraction.
        this.targetHeightPx = (int) (26 * density);
    }

    @Override
    public TagHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_middle_tag, parent, false);
        return new TagHolder(v);
    }

    @Override
    public void onBindViewHolder(final TagHolder holder, int position) {
        final String url = urls.get(position);

        // 清空旧的 Drawable
        holder.iv.setImageDrawable(null);

        // Clearing the holder's previous target cancels a load started for an earlier position.
        // Without it, that load could still finish and put the wrong image into this recycled
        // view.
        Glide.with(holder.itemView.getContext()).clear(holder.target);
        holder.target = Glide.with(holder.itemView.getContext())
                .asBitmap()
                .load(url)
                .into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        int w = resource.getWidth();
                        int h = resource.getHeight();
                        // A zero height falls back to a square. With a 78 px target, a 200×100
                        // bitmap gives a ratio of 2 and a width of 156 px.
                        float ratio = h > 0 ? (float) w / h : 1f;

                        // 按固定高度等比计算宽度
                        int targetWidth = h > 0
                                ? (int) (ratio * targetHeightPx)
                                : targetHeightPx;

                        // Both layout dimensions are overwritten on every load, so a view recycled
                        // from a wider tag takes this image's width.
                        ViewGroup.LayoutParams lp = holder.iv.getLayoutParams();
                        lp.width = targetWidth;
                        lp.height = targetHeightPx;
                        holder.iv.setLayoutParams(lp);

                        holder.iv.setImageBitmap(resource);
                    }

                    // Resets the view when Glide clears this target, so the bitmap is no longer drawn.
                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                        holder.iv.setImageDrawable(placeholder);
                    }
                });
    }

    @Override
    public int getItemCount() {
        // A null list reports no rows instead of throwing.
        return urls == null ? 0 : urls.size();
    }

    static class TagHolder extends RecyclerView.ViewHolder {
        ImageView iv;
        /**
         * This holds the request bound to this holder so the next onBindViewHolder can cancel it.
         */
        CustomTarget<Bitmap> target;
        TagHolder(View itemView) {
            super(itemView);
            iv = itemView.findViewById(R.id.iv_middle_tag);
        }
    }
}
