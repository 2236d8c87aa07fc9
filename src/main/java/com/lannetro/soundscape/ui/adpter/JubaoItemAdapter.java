/*
 * A plain RecyclerView adapter that inflates one row per DataBean and shows its name. When a row
 * is tapped, it hands that entry's id to the SelectCallback. The list given to the constructor is
 * held by reference, so the item count and the bound rows follow whatever that list holds when the
 * RecyclerView asks.
 */
package com.lannetro.soundscape.ui.adpter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lannetro.soundscape.R;
import com.lannetro.soundscape.data.entity.DataBean;

import java.util.List;

public class JubaoItemAdapter extends RecyclerView.Adapter<JubaoItemAdapter.CoverHolder> {

    /**
     * Must be set before any row can be tapped, because the click listener calls it with no null
     * check.
     */
    private SelectCallback callback;

    public void setCallback(SelectCallback callback) {
        this.callback = callback;
    }
    public interface SelectCallback {
        void call(int id);
    }

    private List<DataBean> dataList;

    public JubaoItemAdapter(List<DataBean> dataList) {
        this.dataList = dataList;
    }

    @NonNull
    @Override
    public CoverHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bottom_jubao_item,parent,false);
        return new CoverHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CoverHolder holder, int position) {
        holder.tv_item.setText(dataList.get(position).getName());
        // The id is read at bind time and captured by the listener, so a tap reports the id of the
        // entry the row showed when it was bound.
        int id = dataList.get(position).getId();
        holder.ll_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.call(id);
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * Looks up the row's container and label once per inflated view, so binding does no further
     * view searches.
     */
    public static class CoverHolder extends RecyclerView.ViewHolder {
        private final TextView tv_item;
        private final LinearLayout ll_item;
        public CoverHolder(@NonNull View itemView) {
            super(itemView);
            ll_item = itemView.findViewById(R.id.ll_item);
            tv_item = itemView.findViewById(R.id.tv_item);
        }
    }
}
