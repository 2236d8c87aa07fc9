/*
 * Shows a banner carousel of image URLs, each loaded center-cropped with Glide into the lucky-draw
 * item layout. A tap reports only the banner position to the Callback. There is no record list and
 * no modulo here, so the position is passed on exactly as the banner adapter supplies it, and the
 * caller maps it to its own data.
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
import com.youth.banner.adapter.BannerAdapter;

import java.util.ArrayList;

public class LuckydrawBannerAdapter2 extends BannerAdapter<String, LuckydrawBannerAdapter2.MyViewHolder> {

    /**
     * Callback used by this instance only.
     */
    private Callback callback;

    public LuckydrawBannerAdapter2(ArrayList<String> list) {
        // The URL list goes straight to the base banner adapter, which supplies each URL to
        // onBindView as data.
        super(list);
    }

    @Override
    public MyViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_lucky_draw_banner, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindView(MyViewHolder holder, String data, int position, int size) {
        if (holder.imageView != null){
            Glide.with(holder.imageView)
                    .load(data)
                    .centerCrop()
                    .into(holder.imageView);
        }
        // The position is captured at bind time, while the callback is checked at tap time, so
        // setCallback may be called after the banners are bound.
        holder.imageView.setOnClickListener(view -> {
            if(callback != null){
                callback.onFollowClick(position);
            }
        });
    }

    /**
     * Replaces the callback for this instance.
     */
    public void setCallback(Callback callback){
        this.callback = callback;
    }

   static class MyViewHolder extends RecyclerView.ViewHolder{
        private final ImageView imageView;
        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            // The view is looked up once per inflated item; binding only loads into it and
            // attaches the click listener.
            imageView = itemView.findViewById(R.id.iv_lucky_draw);
        }
    }

    public interface Callback{
        void onFollowClick(int pos);
    }
}
