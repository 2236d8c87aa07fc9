/*
 * Feeds a banner carousel with image URLs and keeps a parallel list of typed banner records. Each
 * URL is loaded center-cropped with Glide. A tap maps the banner position onto the record list
 * with a modulo and passes both the index and the record to the Callback, so the URL list and the
 * record list are expected to line up in the same order.
 */
package com.lannetro.soundscape.ui.adpter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.lannetro.soundscape.R;
import com.lannetro.soundscape.ui.fragment.recommend.entity.BaseBannerDTO;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class LuckydrawBannerAdapter<T extends BaseBannerDTO> extends BannerAdapter<String, LuckydrawBannerAdapter.MyViewHolder> {
    private Callback<T> callback;
    /**
     * Paired by index with the URL list given to the base class: the i-th URL belongs to the i-th
     * record.
     */
    private final List<T> bannerData;

    public LuckydrawBannerAdapter(List<String> datas, List<T> bannerData) {
        super(datas);
        this.bannerData = bannerData;
    }

    public void setCallback(Callback<T> callback) {
        this.callback = callback;
    }

    @Override
    public MyViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_lucky_draw_banner, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindView(MyViewHolder holder, String data, int position, int size) {
        if (holder.imageView != null) {
            Glide.with(holder.imageView).load(data).centerCrop().into(holder.imageView);
        }
        holder.imageView.setOnClickListener(view -> {
            // The empty check also keeps the modulo below from dividing by zero.
            if (callback == null || bannerData == null || bannerData.isEmpty()) return;
            // The modulo keeps the index inside the record list, e.g. position 5 with 3 records
            // gives index 2.
            int index = position % bannerData.size();
            callback.onBannerClick(index, bannerData.get(index));
        });
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {
        private final ImageView imageView;

        public MyViewHolder(@NonNull View view) {
            super(view);
            imageView = view.findViewById(R.id.iv_lucky_draw);
        }
    }

    public interface Callback<T> {
        void onBannerClick(int position, T data);
    }
}
