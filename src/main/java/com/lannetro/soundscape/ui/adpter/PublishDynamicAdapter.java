/*
 * Drives the image grid of a post editor: picked ImageItems are shown with rounded corners,
 * followed by an add tile, with at most nine tiles in all. Long-pressing an image switches the
 * adapter into edit mode, which rebinds every tile and shows delete icons on images only; setDatas
 * leaves edit mode and setEdit sets it directly. Clicks and delete taps are handed to an
 * ItemClickListener, and the adapter itself never changes the list.
 */
package com.lannetro.soundscape.ui.adpter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lannetro.soundscape.R;
import com.lannetro.soundscape.app.util.DensityUtils;
import com.lannetro.soundscape.picture.ImageLoader;
import com.ypx.imagepicker.bean.ImageItem;

import java.util.ArrayList;

public class PublishDynamicAdapter extends RecyclerView.Adapter<PublishDynamicAdapter.ViewHolder> {

    private ArrayList<ImageItem> mDatas;

    /**
     * Whether delete icons show. It is shared by all tiles, so each change is followed by
     * notifyDataSetChanged.
     */
    private boolean isEdit = false;
    private ItemClickListener listener;

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.dynamic_item_publish, null));
    }

    @Override
    public void onBindViewHolder(final @NonNull ViewHolder holder, final int position) {
        // A tile is the add tile when there is no data or when its position equals the list size;
        // with 3 images, position 3 is the add tile.
        boolean isAdd = true;
        if (mDatas != null && mDatas.size() != 0 && mDatas.size() != position) {
            isAdd = false;
        }
        if (!isEdit) {
            holder.ivDel.setVisibility(View.GONE);
        } else {
            if (isAdd) {
                holder.ivDel.setVisibility(View.GONE);
            } else {
                holder.ivDel.setVisibility(View.VISIBLE);
            }
        }

        if (mDatas != null && mDatas.size() != 0) {
            if (mDatas.size() == position) {
                holder.ivShow.setImageResource(R.mipmap.ic_publish_add_new);
            } else {
                ImageLoader.getInstance().loadRound(holder.context, mDatas.get(position).getPath(), holder.ivShow, DensityUtils.dp2px(holder.context, 4F));
            }
        } else {
            holder.ivShow.setImageResource(R.mipmap.ic_publish_add_new);
        }


        holder.ivDel.setOnClickListener(view -> {
            if (listener != null) {
                listener.deleteItem(position);
            }
        });

        // Copied into a final local so the lambdas can capture it. The click passes a null item
        // for the add tile and reads the holder's current adapter position for images.
        boolean finalIsAdd = isAdd;
        holder.ivShow.setOnClickListener(view -> {
            if (listener != null) {
                listener.onClick(finalIsAdd, finalIsAdd ? null : mDatas.get(holder.getAdapterPosition()), holder.getAdapterPosition());
            }
        });

        holder.ivShow.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if (!finalIsAdd) {
                    isEdit = true;
                    notifyDataSetChanged();
                }
                return true;
            }
        });

    }

    @Override
    public int getItemCount() {
        // Null data still shows the add tile alone. Up to 8 images give size + 1 tiles. From 9
        // images on, the count is fixed at 9, so the add tile drops out and only the first nine
        // images show.
        if (mDatas == null) {
            return 1;
        }
        if (mDatas.size() > 8) {
            return 9;
        }
        return mDatas.size() + 1;
    }

    public void setDatas(ArrayList<ImageItem> mDatas) {
        this.mDatas = mDatas;
        isEdit = false;
        notifyDataSetChanged();
    }

    public ArrayList<ImageItem> getData() {
        return mDatas;
    }

    public void setEdit(boolean edit) {
        this.isEdit = edit;
        notifyDataSetChanged();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        ImageView ivDel;
        ImageView ivShow;
        Context context;
        FrameLayout root_view;

        ViewHolder(View view) {
            super(view);
            context = view.getContext();
            ivDel = view.findViewById(R.id.iv_delete_icon);
            ivShow = view.findViewById(R.id.iv_media);
            root_view = view.findViewById(R.id.root_view);
        }
    }

    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }

    public interface ItemClickListener {
        void onClick(boolean isAddItem, ImageItem item, int position);

        void deleteItem(int position);
    }

}
