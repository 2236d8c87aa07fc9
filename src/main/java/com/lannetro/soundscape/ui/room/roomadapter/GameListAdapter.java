/*
 * Plain RecyclerView adapter for a game grid. setData copies a list into mDataList and rebinds,
 * and each row shows the game's icon and show name. Row clicks hand the bound GameListEntity to
 * the OnItemClickListener. The adapter does not record clicks itself: a caller stores a chosen
 * game through setLastClickedData, and getDownloadUrl and getGameId read from that stored entry.
 */
package com.lannetro.soundscape.ui.room.roomadapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.lannetro.soundscape.R;
import com.lannetro.soundscape.ui.room.roomentity.GameListEntity;

import java.util.ArrayList;
import java.util.List;

public class GameListAdapter extends RecyclerView.Adapter<GameListAdapter.GameViewHolder> {
    /**
     * The adapter's own list; setData clears and refills it, so adding to or removing from the
     * caller's list afterwards does not change the adapter's rows.
     */
    private List<GameListEntity> mDataList = new ArrayList<>();
    private GameListEntity mLastClickedData;


    // 监听器
    public interface OnItemClickListener {
        void onItemClick(GameListEntity bean);
    }

    // 监听器
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mListener = listener;
    }

    private OnItemClickListener mListener;

    public void setData(List<GameListEntity> dataList) {
        mDataList.clear();
        // A null list leaves the adapter empty instead of failing.
        if (dataList != null) {
            mDataList.addAll(dataList);
        }
        notifyDataSetChanged();
    }

    public void setLastClickedData(GameListEntity data) {
        mLastClickedData = data;
    }

    public String getDownloadUrl() {
        // Both getters return an empty string until a game has been stored, so callers get ""
        // rather than null in that case.
        if (mLastClickedData != null) {
            return mLastClickedData.getDownload_url();
        }
        return "";
    }

    public String getGameId() {
        if (mLastClickedData != null) {
            return mLastClickedData.getGame_id();
        }
        return "";
    }


    @NonNull
    @Override
    public GameViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.game_list_item, parent, false
        );
        return new GameViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull GameViewHolder holder, int position) {
        final GameListEntity data = mDataList.get(position);

        //使用 Glide 加载 游戏图标(Item)
        Glide.with(holder.itemView.getContext())
                // 加载图片地址
                .load(data.getPreview_url())
                // 加载到的imageview
                .into(holder.ivGameIcon);
        //设置 游戏名(Item)
        holder.tvGameName.setText(data.getShow_name());
        //设置 游戏点击操作(Item)
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // mListener is read at click time, so a listener set after binding still receives
                // clicks.
                if (mListener != null) {
                    mListener.onItemClick(data);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    public static class GameViewHolder extends RecyclerView.ViewHolder {
        ImageView ivGameIcon;
        TextView tvGameName;

        public GameViewHolder(@NonNull View itemView) {
            super(itemView);
            ivGameIcon = itemView.findViewById(R.id.iv_game_icon);
            tvGameName = itemView.findViewById(R.id.tv_game_name);
        }
    }
}
