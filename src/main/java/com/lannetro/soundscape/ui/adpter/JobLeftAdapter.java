/*
 * Drives the left column of a two-level job picker. Each row shows a job's short name inside an
 * oval painted in the job's color, next to the job's full name. The row whose adapter position
 * equals the stored index is drawn bold, larger and dark on white with its icon shown, and every
 * other row is grey on light grey. setSelectPosi moves that index and rebinds all rows, and
 * getSelectJob reads the name at the same index, so the selection lives only in this adapter's
 * position field.
 */
package com.lannetro.soundscape.ui.adpter;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lannetro.soundscape.R;
import com.lannetro.soundscape.data.entity.JobListEntity;

public class JobLeftAdapter extends BaseQuickAdapter<JobListEntity, BaseViewHolder> {
    /**
     * Index of the selected row, compared with each holder's adapter position during binding; 0
     * selects the first row before any tap.
     */
    private int position = 0;
    public JobLeftAdapter() {
        super(R.layout.item_job_left);
    }

    @Override
    protected void convert(BaseViewHolder holder, JobListEntity item) {
        LinearLayout inflate = holder.getView(R.id.root_view);
        // Both branches set icon visibility, typeface, size, color and background, so a recycled
        // row that was once selected is fully reset.
        if (position == holder.getAdapterPosition()) {
            TextView tvJob = holder.getView(R.id.tv_job_type);
            ImageView imgIcon = holder.getView(R.id.img_icon);
            imgIcon.setVisibility(View.VISIBLE);
            tvJob.setTypeface(null, Typeface.BOLD);
            tvJob.setTextSize(14);
            tvJob.setTextColor(Color.parseColor("#111111"));
            inflate.setBackgroundColor(Color.parseColor("#FFFFFF"));
        } else {
            TextView tvJob = holder.getView(R.id.tv_job_type);
            ImageView imgIcon = holder.getView(R.id.img_icon);
            imgIcon.setVisibility(View.INVISIBLE);
            tvJob.setTypeface(null, Typeface.NORMAL);
            tvJob.setTextSize(13);
            tvJob.setTextColor(Color.parseColor("#8C9494"));
            inflate.setBackgroundColor(Color.parseColor("#F7F7F7"));
        }
        TextView rTv = holder.getView(R.id.ic_icon);
        // A new Drawable is made on every bind and paints an oval filling the TextView's current
        // size in the item's color, e.g. a 40×40 view gets a circle 40 across; the color string
        // must be accepted by Color.parseColor or drawing throws.
        rTv.setBackground(new Drawable() {
            @Override
            public void draw(@NonNull Canvas canvas) {
                //指定形状的画笔，这里是圆
                Paint paint = new Paint();
                //指定填充颜色
                //注意是背景的颜色
                paint.setColor(Color.parseColor(item.getColor()));
                RectF rF = new RectF(0, 0, rTv.getWidth(), rTv.getHeight());//指定绘制范围，这里是view的范围
                //指定画法
                canvas.drawOval(rF, paint);
            }

            @Override
            public void setAlpha(int i) {
            }

            @Override
            public void setColorFilter(ColorFilter colorFilter) {
            }

            @Override
            public int getOpacity() {
                // TRANSLUCENT because the oval leaves the corners of its bounds unpainted.
                return PixelFormat.TRANSLUCENT;
            }
        });
        rTv.setText(item.getShort_name());
        TextView tvJob = holder.getView(R.id.tv_job_type);
        tvJob.setText(item.getName());
    }

    public void setSelectPosi(int position) {
        this.position = position;
        // Rebinding every row is what repaints both the previously selected row and the new one.
        notifyDataSetChanged();
    }

    public String getSelectJob(){
        // Any failure, such as an empty list or an index past the end, is swallowed and an empty
        // string is returned instead.
        try {
            return mData.get(position).getName();
        } catch (Throwable e) {
        }
        return "";
    }
}
