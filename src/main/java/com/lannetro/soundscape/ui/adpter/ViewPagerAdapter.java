/*
 * Feeds a RecyclerView with rank cards that seem to scroll without end: whenever data exists the
 * item count is Integer.MAX_VALUE, and each adapter position maps onto the real list as position
 * modulo size. Subclasses choose the entry a position shows through getItem. Each card shows a
 * name, a description and a round avatar loaded through ImageLoader. The avatar load is cancelled
 * through Glide when a holder is detached or recycled, and the holder is rebound when it is
 * attached again. Item and avatar clicks go to optional listeners, and release drops both
 * listeners and the data.
 */
package com.lannetro.soundscape.ui.adpter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.lannetro.soundscape.R;
import com.lannetro.soundscape.data.entity.HomeRollRankEntity;
import com.lannetro.soundscape.picture.ImageLoader;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public abstract class ViewPagerAdapter<T> extends RecyclerView.Adapter<ViewPagerAdapter.CardViewHolder> {

    /**
     * 数据源
     */
    private final List<HomeRollRankEntity.MergeRankDTO> items = new ArrayList<>();
    /**
     * 点击事件回调
     */
    private OnItemClickListener<HomeRollRankEntity.MergeRankDTO> onItemClickListener;

    /**
     * 头像点击回调
     */
    private OnAvatarClickListener onAvatarClickListener;

    /**
     * 设置头像点击监听
     * @param onAvatarClickListener 头像点击监听
     */
    public void setOnAvatarClickListener(OnAvatarClickListener onAvatarClickListener) {
        this.onAvatarClickListener = onAvatarClickListener;
    }

    /**
     * 构造方法
     * @param items 要显示的数据列表
     */
    public ViewPagerAdapter(List<HomeRollRankEntity.MergeRankDTO> items) {
        // updateData already calls notifyDataSetChanged, so it runs safely during construction
        // too; a null list leaves the adapter empty.
        updateData(items);
        setHasStableIds(true);
    }

    /**
     * 更新数据并刷新适配器
     *
     * @param newItems 新的数据列表
     */
    public void updateData(List<HomeRollRankEntity.MergeRankDTO> newItems) {
        items.clear();
        if (newItems != null) {
            items.addAll(newItems);
        }
        notifyDataSetChanged();
    }
    /**
     * 设置点击监听器
     *
     * @param onItemClickListener 点击监听接口实现
     */
    public void setOnItemClickListener(OnItemClickListener<HomeRollRankEntity.MergeRankDTO> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
    /**
     * 头像点击监听器接口
     */
    public interface OnAvatarClickListener {
        void onAvatarClick(HomeRollRankEntity.MergeRankDTO item);
    }
    @NonNull
    @Override
    public CardViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_auto_card, parent, false);
        // The avatar listener is handed to each holder when it is created, so a listener set after
        // holders exist reaches only holders created later.
        return new CardViewHolder(view, onAvatarClickListener);
    }
    @Override
    public void onBindViewHolder(@NonNull CardViewHolder holder, int position) {
        // With no data the count is zero and binding should not happen, but this guard also keeps
        // the modulo below from dividing by zero.
        if(items.isEmpty()) return;
        // 实际数据位置
        final int realPosition = position % items.size();
        HomeRollRankEntity.MergeRankDTO item = getItem(position);
        holder.bind(item);
        // 设置点击事件
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(item, realPosition);
            }
        });
    }
    @Override
    public int getItemCount() {
        // 设置一个足够大的数字形成无限滚动的效果
        return items.isEmpty() ? 0 : Integer.MAX_VALUE;
    }
    /**
     * Maps an adapter position to the entry to show; both the first bind and the rebind after
     * reattach go through it.
     */
    public abstract HomeRollRankEntity.MergeRankDTO getItem(int position);
    /**
     * 释放资源，清理所有引用
     */
    public void release() {
        // Also runs automatically when the adapter leaves its RecyclerView; it sends no change
        // notification, so updateData is needed to show data again.
        onItemClickListener = null;
        onAvatarClickListener = null;

        if (items != null) {
            items.clear();
        }
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        release();
    }

    public interface OnItemClickListener<T> {
        void onItemClick(HomeRollRankEntity.MergeRankDTO item, int position);
    }

    @Override
    public long getItemId(int position) {
        if (items.isEmpty()) return RecyclerView.NO_ID;
        // Ids repeat every items.size() positions, so all copies of one entry share an id.
        return items.get(position % items.size()).hashCode();
    }

    @Override
    public int getItemViewType(int position) {
        // 按实际数据位置区分视图类型
        return items.isEmpty() ? 0 : position % items.size();
    }

    // 回收时清理图片加载
    @Override
    public void onViewRecycled(@NonNull CardViewHolder holder) {
        super.onViewRecycled(holder);
        holder.clear();
    }

    // 重新进入窗口时恢复图片加载
    @Override
    public void onViewAttachedToWindow(@NonNull CardViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        int position = holder.getAdapterPosition();
        // Rebinds only a holder whose avatar load was cleared on detach and that still has an
        // adapter position.
        if (holder.isCleared && position != RecyclerView.NO_POSITION && !items.isEmpty()) {
            holder.bind(getItem(position));
        }
    }

    // 离开窗口时清理图片加载
    @Override
    public void onViewDetachedFromWindow(@NonNull CardViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        holder.clear();
    }

    static class CardViewHolder extends RecyclerView.ViewHolder {
        private final TextView textView;
        private final CircleImageView circleImageView;
        private final TextView textContent;
        private final OnAvatarClickListener avatarClickListener;

        // 清理标记
        private boolean isCleared = false;

        public CardViewHolder(@NonNull View itemView, OnAvatarClickListener listener) {
            super(itemView);
            this.avatarClickListener = listener;

            textView = itemView.findViewById(R.id.tv_comments_nickname);
            textContent = itemView.findViewById(R.id.iv_comments_content);
            circleImageView = itemView.findViewById(R.id.iv_comments_img);
        }

        public void bind(HomeRollRankEntity.MergeRankDTO mergeRankDTO) {
            // 重置清理标记
            isCleared = false;
            // A null entry blanks both texts and hides the avatar so nothing from an earlier bind
            // stays visible.
            if (mergeRankDTO == null) {
                textView.setText("");
                textContent.setText("");
                circleImageView.setVisibility(View.GONE);
                return;
            }
            circleImageView.setVisibility(View.VISIBLE);
            // 清理之前的监听器
            circleImageView.setOnClickListener(null);

            circleImageView.setOnClickListener(v -> {
                if (avatarClickListener != null) {
                    avatarClickListener.onAvatarClick(mergeRankDTO);
                }
            });

            textView.setText(mergeRankDTO.getName());
            textContent.setText(mergeRankDTO.getDescribe());

            // 检查 Context 是否有效
            Context context = itemView.getContext();
            if (context != null) {
                ImageLoader.getInstance().loadCircle(context, mergeRankDTO.getImage(), circleImageView);
            }
        }

        // 取消头像的图片加载
        public void clear() {
            // Detach and recycle can both call this, so the load is cancelled once; bind resets
            // the flag.
            if (isCleared) return;

            // Errors from Glide are swallowed so clearing never throws out of a RecyclerView
            // callback.
            try {
                Glide.with(itemView)
                        .clear(circleImageView);
            } catch (Exception ignored) {
                // 忽略异常
            }
            isCleared = true;
        }
    }
}
