/*
 * Shows up to four slots for the picked images of a report: one image slot per path, plus a
 * trailing add slot while there are fewer than four paths. Taps on an image or on the add slot
 * report the slot position to ItemSelectedCallBack. The close button removes the path from the
 * list passed to the constructor, so the caller's list shrinks with it.
 */
package com.lannetro.soundscape.ui.adpter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.lannetro.soundscape.R;
import com.lannetro.soundscape.picture.ImageLoader;
import com.lannetro.soundscape.utils.MyGlideRoundedCornersTransformation;

import java.util.ArrayList;

public class OtherJubaoPicAdapter extends RecyclerView.Adapter<OtherJubaoPicAdapter.MyViewHolder>{
    private ArrayList<String> userEntity;
    private Context mcontext;
    public OtherJubaoPicAdapter(ArrayList<String> userEntity, Context mcontext){
        this.mcontext = mcontext;
        this.userEntity= userEntity;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mcontext).inflate(R.layout.other_jubao_pic_item,parent,false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        // With fewer than four paths, positions past the last path become the add slot; for two
        // paths the count is 3, and position 2 gives 2 < 3, so it shows the add slot.
        if(userEntity.size()<4){
            if(userEntity.size()==0||(userEntity.size()<position+1)) {
                holder.cl_pic.setVisibility(View.GONE);
                holder.ll_add.setVisibility(View.VISIBLE);
            }
            else {
                ImageLoader.getInstance().loadRoundTransformation(
                        mcontext,
                        userEntity.get(position),
                        holder.img_pic,
                        MyGlideRoundedCornersTransformation.CornerType.ALL,
                        9
                );
                holder.cl_pic.setVisibility(View.VISIBLE);
                holder.ll_add.setVisibility(View.GONE);
            }
        }else {
            holder.cl_pic.setVisibility(View.VISIBLE);
            holder.ll_add.setVisibility(View.GONE);
            ImageLoader.getInstance().loadRoundTransformation(
                    mcontext,
                    userEntity.get(position),
                    holder.img_pic,
                    MyGlideRoundedCornersTransformation.CornerType.ALL,
                    9
            );
        }

        holder.img_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This removes the path at the position captured at bind time, and
                // notifyDataSetChanged then rebinds every slot so the captured positions match the
                // shortened list.
                userEntity.remove(position);
                notifyDataSetChanged();
            }
        });
        holder.ll_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Add-slot taps go to convert_add and image taps go to convert, both with the slot
                // position.
                mCallBack.convert_add(position);
            }
        });
        holder.cl_pic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCallBack.convert(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Gives the path count plus one add slot below three paths, otherwise 4: 0 paths give 1
        // slot, 3 paths give 4 slots (three images and an add slot), and 5 paths also give 4
        // slots.
        if(userEntity.size()<3){
            return userEntity.size()+1;
        }else {
            return 4;
        }

    }

    /**
     * Caches the slot's views once, when the holder is created.
     */
    class MyViewHolder extends RecyclerView.ViewHolder{
        ConstraintLayout cl_pic;
        ImageView img_pic;
        ImageView img_close;
        LinearLayout ll_add;
        TextView tv_num;
        public MyViewHolder(View itemView) {
            super(itemView);
            cl_pic = itemView.findViewById(R.id.cl_pic);
            img_pic = itemView.findViewById(R.id.img_pic);
            img_close = itemView.findViewById(R.id.img_close);
            ll_add = itemView.findViewById(R.id.ll_add);
            tv_num = itemView.findViewById(R.id.tv_num);
        }
    }
    public interface ItemSelectedCallBack {
        void convert_add(int position);
        void convert(int position);

    }
    /**
     * This is set through setItemSelectedCallBack and read when add or image slots are tapped.
     */
    public ItemSelectedCallBack mCallBack;
    public void setItemSelectedCallBack(ItemSelectedCallBack mCallBack){
        this.mCallBack = mCallBack;
    }
}
