/*
 * Binds common-expression entries to rows, each showing the entry's content text. An entry whose
 * is_use is "1" shows its tag and set label and hides the action bar. Other entries show delete,
 * set-pickup and edit buttons that pass the row's position to an optional listener. setData swaps
 * in a new list and redraws every row.
 */
package com.lannetro.soundscape.ui.fragment.square.adpter;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lannetro.soundscape.R;
import com.lannetro.soundscape.ui.fragment.square.entity.CommmonEcpressEntity;

import java.util.List;

public class CommonExpressionsAdpter extends RecyclerView.Adapter<CommonExpressionsAdpter.ViewHolder> {

    private List<CommmonEcpressEntity> quickWordsList;

    /**
     * Each callback receives the position the row had when it was bound, not a position looked up
     * at click time.
     */
    public interface OnItemClickListener {
        void onDelete(int position);
        void onSetPickup(int position);
        void onEdit(int position);
    }

    /**
     * Keeps the given list reference; a null list is allowed and counts as zero rows.
     */
    public CommonExpressionsAdpter(List<CommmonEcpressEntity> quickWordsList) {
        this.quickWordsList = quickWordsList;
    }

    private OnItemClickListener onItemClickListener;
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }
    @NonNull
    @Override
    public CommonExpressionsAdpter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_common_expression, parent, false);
        return new CommonExpressionsAdpter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CommonExpressionsAdpter.ViewHolder holder, int position) {
        CommmonEcpressEntity quickWords = quickWordsList.get(position);
        String content = quickWords.getContent();
        Log.e("TagA", "onBindViewHolder: "+content );
        holder.tvContent.setText(content);

        // Comparing on the literal sends a null is_use to the else branch instead of throwing.
        if ("1".equals(quickWords.getIs_use())) {
            holder.tvTag.setVisibility(View.VISIBLE);
            holder.tvSet.setVisibility(View.VISIBLE);
            holder.llBottom.setVisibility(View.GONE);
        } else {
            // INVISIBLE keeps the tag's space in the layout while GONE collapses the set label.
            holder.tvTag.setVisibility(View.INVISIBLE);
            holder.tvSet.setVisibility(View.GONE);
            holder.llBottom.setVisibility(View.VISIBLE);
            // Click listeners are attached only in this branch. The listener is checked at click
            // time, so it can be set after binding.
            holder.ivDelete.setOnClickListener(v->{
                if (onItemClickListener != null) {
                    onItemClickListener.onDelete(position);
                }
            });
            holder.btnSetPickup.setOnClickListener(view ->{
                if (onItemClickListener != null) {
                    onItemClickListener.onSetPickup(position);
                }
            } );
            holder.btnEdit.setOnClickListener(view -> {
                if (onItemClickListener != null) {
                    onItemClickListener.onEdit(position);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows, so the adapter can exist before data is loaded.
        return quickWordsList != null ? quickWordsList.size() : 0;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTag;
        TextView tvContent;
        TextView tvSet;
        View llBottom;
        ImageView ivDelete;
        Button btnSetPickup;
        Button btnEdit;
        public ViewHolder(View itemView) {
            super(itemView);
            tvTag = itemView.findViewById(R.id.tv_tag);
            tvContent = itemView.findViewById(R.id.tv_content);
            tvSet = itemView.findViewById(R.id.tv_set);
            llBottom = itemView.findViewById(R.id.ll_bottom);
            ivDelete = itemView.findViewById(R.id.iv_delete);
            btnSetPickup = itemView.findViewById(R.id.btn_set_pickup);
            btnEdit = itemView.findViewById(R.id.btn_edit);
        }
    }
    /**
     * Replaces the list reference and redraws every row, since there is no per-item change
     * tracking.
     */
    public void setData( List<CommmonEcpressEntity> quickWordsList){
        this.quickWordsList=quickWordsList;
        notifyDataSetChanged();
    }
}
