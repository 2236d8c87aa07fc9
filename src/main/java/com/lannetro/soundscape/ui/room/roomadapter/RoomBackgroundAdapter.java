/*
 * Lists room backgrounds plus a trailing add button, and tracks one selected and one enlarged row.
 * getItemCount, getItemViewType and getItem all treat the position equal to the data size as the
 * add slot, and convert gets a null item there. setSelectPosi and setScalePosition store adapter
 * positions that convert compares against each row's position, then trigger rebinding.
 * getSelectImg turns the stored selection into a background id.
 */
package com.lannetro.soundscape.ui.room.roomadapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lannetro.soundscape.R;
import com.lannetro.soundscape.picture.ImageLoader;
import com.lannetro.soundscape.ui.room.roomentity.RoomBgEntity;

import org.jetbrains.annotations.NotNull;

/**
 * 房间背景更换适配器
 */
public class RoomBackgroundAdapter extends BaseQuickAdapter<RoomBgEntity.ListBean, BaseViewHolder> {

    // 定义视图类型
    private static final int TYPE_NORMAL = 2;
    /**
     * Returned for the extra last position; every data row gets TYPE_NORMAL.
     */
    private static final int TYPE_ADD = 1;

    // 回调接口
    public interface OnDeleteBackgroundListener {
        /**
         * Receives the background id as a string together with the room id previously given to
         * setRid.
         */
        void onDeleteBackground(String bgId,String rid);
    }

    private OnDeleteBackgroundListener mDeleteListener;
    /**
     * Adapter position of the selected background, or -1 for none. setSelectPosi keeps it within
     * the data range.
     */
    private int selectId=-1;

    public RoomBackgroundAdapter() {
        super(R.layout.item_background_room_upd, null);

    }

    public void setOnDeleteBackgroundListener(OnDeleteBackgroundListener listener) {
        this.mDeleteListener = listener;
    }
    private String rid;
    public void setRid(String rid) {
        this.rid = rid;
    }
    // 重写 getItemCount，多返回一个item作为“+”按钮
    @Override
    public int getItemCount() {
        // The extra slot means null or empty data still yields a count of 1, with the add button
        // at position 0.
        return (mData == null ? 0 : mData.size()) + 1;
    }

    // 重写 getItemViewType
    @Override
    public int getItemViewType(int position) {
        // For example, 3 backgrounds give a count of 4, and position 3 becomes TYPE_ADD.
        if (position == getItemCount() - 1) {
            return TYPE_ADD;
        }
        return TYPE_NORMAL;
    }

    // 重写 getItem，处理最后一个item
    @Override
    public RoomBgEntity.ListBean getItem(int position) {
        // Convert receives null for the add slot, which is why it checks the position before
        // touching the item.
        if (position == getItemCount() - 1) {
            return null;
        }
        return super.getItem(position);
    }

    @Override
    protected void convert( BaseViewHolder helper, RoomBgEntity.ListBean item) {
         // Adapter position is the value compared against the add slot, selectId and
         // scalePosition.
         int position = helper.getAdapterPosition();
        ImageView img_bg = helper.getView(R.id.img_bg);


        View itemView = helper.itemView;
        ImageView im_deldt = helper.getView(R.id.im_deldt);

        if (position == getItemCount() - 1) {
            // “+”号样式
            ImageLoader.getInstance().loadRound(mContext ,R.mipmap.bg_zdy, img_bg, 6);
            ImageView imgSelect = helper.getView(R.id.img_select);
            imgSelect.setVisibility(View.GONE);
            im_deldt.setVisibility(View.GONE);
        } else {
            // 背景图片样式
            ImageLoader.getInstance().loadRound(mContext, item.getImg_url(), img_bg, 6);

            // 选中状态
            if (selectId==position ) {
                // The selected row gets the red outline, check mark and delete button. Its delete
                // click captures this row's item.
                ConstraintLayout lay = helper.getView(R.id.cl_select);
                ImageView imgSelect = helper.getView(R.id.img_select);
                lay.setBackgroundResource(R.drawable.drawable_red_select_background);
                imgSelect.setVisibility(View.VISIBLE);

                // 删除按钮：选中时显示
                im_deldt.setVisibility(View.VISIBLE);
                // 删除点击事件
                im_deldt.setOnClickListener(v -> {
                    if (mDeleteListener != null && item != null) {
                        mDeleteListener.onDeleteBackground(String.valueOf(item.getId()),rid);
                    }
                });
            } else {
                // The unselected branch resets the outline, check mark and delete button, because
                // holders are recycled from selected rows.
                ConstraintLayout lay = helper.getView(R.id.cl_select);
                ImageView imgSelect = helper.getView(R.id.img_select);
                lay.setBackgroundResource(R.drawable.drawable_gray_no_select_background);
                imgSelect.setVisibility(View.GONE);
                im_deldt.setVisibility(View.GONE);
            }

            // 缩放逻辑
            if (scalePosition == position) {
                // 选中项：执行放大
                itemView.animate()
                        .scaleX(SCALE_FACTOR)
                        .scaleY(SCALE_FACTOR)
                        .setDuration(ANIMATION_DURATION)
                        .start();
            } else {
                // 未选中：执行还原
                itemView.animate()
                        .scaleX(NORMAL_SCALE)
                        .scaleY(NORMAL_SCALE)
                        .setDuration(ANIMATION_DURATION)
                        .start();
            }
        }
    }
    /**
     * Out-of-range input clears the selection. For example, with 3 backgrounds, -1 or 3 gives -1,
     * so the add slot can never be selected.
     */
    public void setSelectPosi(int posi) {
        int size = (mData == null) ? 0 : mData.size();
        this.selectId = (posi < 0 || posi >= size) ? -1 : posi;
        notifyDataSetChanged();
    }
    // 用于控制缩放动画的item
    private int scalePosition = -1;
    private static final float SCALE_FACTOR = 1.1f; // 放大比例
    private static final float NORMAL_SCALE = 1.0f; // 正常比例
    private static final long ANIMATION_DURATION = 300; // 动画持续时间

    /**
     * 设置要放大动画的item位置
     * @param scalePosition 要放大的item位置，-1表示不缩放
     */
    public void setScalePosition(int scalePosition) {
        // Only the old and the new rows are rebound, so the old one animates back to 1.0 and the
        // new one grows to 1.1 over 300 ms.
        int oldScalePosition = this.scalePosition;
        this.scalePosition = scalePosition;

        // 只通知需要刷新的item，避免整个列表重绘
        if (oldScalePosition != -1) {
            notifyItemChanged(oldScalePosition);
        }

        if (scalePosition != -1) {
            notifyItemChanged(scalePosition);
        }
    }
    /**
     * Returns the selected background's id. It returns 0 when nothing is selected or when the
     * lookup throws.
     */
    public int getSelectImg() {
        try {
            int size = (mData == null) ? 0 : mData.size();
            // selectId 不能越界
            if (selectId >= 0 && selectId < size) {
                return mData.get(selectId).getId(); 
            }
        } catch (Throwable throwable) {
            // 出错时返回 0
        }

        return 0;
    }
    @Override
    public void onViewAttachedToWindow(@NonNull @NotNull BaseViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        LogUtils.e("onViewAttachedToWindow");
    }
}
