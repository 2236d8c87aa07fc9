/*
 * Shows a user's photos in a RecyclerView followed by one extra add tile, loading each photo with
 * rounded corners through ImageLoader. Taps and long presses are not handled here but passed to
 * the SelectCallback given to setCallback: the add tile sends call_click(1), a photo tap sends its
 * position, and a long press sends the photo with its position. setCallback has to be called
 * before the user touches a tile, because the listeners call it without a check.
 */
package com.lannetro.soundscape.ui.adpter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.lannetro.soundscape.R;
import com.lannetro.soundscape.picture.ImageLoader;
import com.lannetro.soundscape.ui.fragment.minefragment.entity.UserPhotoEntity;
import com.lannetro.soundscape.utils.MyGlideRoundedCornersTransformation;

import java.util.List;

/*
 * 图片列表
 * */
public class PicListAdapter extends RecyclerView.Adapter<PicListAdapter.MyViewHolder> {
    private Context mcontext;
    private List<UserPhotoEntity> userEntity;
    private SelectCallback callback;


    /**
     * Receiver for the three gestures: call gets a photo plus its layout position, call_click gets
     * a flag that this adapter only ever sends as 1, and call_click2 gets the layout position of a
     * tapped photo.
     */
    public interface SelectCallback {
        void call(UserPhotoEntity userEntity, int position);

        void call_click(int flag);

        void call_click2(int position);
    }

    public PicListAdapter(List<UserPhotoEntity> userEntity, Context mcontext) {
        this.mcontext = mcontext;
        this.userEntity = userEntity;
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mcontext).inflate(R.layout.pic_list_recycle_item, parent, false);
        return new MyViewHolder(view);
    }

    public void setCallback(SelectCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        // Positions below the list size are photos, and the single position equal to the size is
        // the trailing add tile; with 3 photos, positions 0 to 2 show images and position 3 shows
        // the add button. Both branches set both layouts, so a recycled holder never keeps the
        // other mode's visibility.
        if (position < userEntity.size()) {
            //展示图片
            ImageLoader.getInstance().loadRoundTransformation(mcontext, userEntity.get(position).getUrl(), holder.img_pic, MyGlideRoundedCornersTransformation.CornerType.ALL, 5);
            //展示图片布局，隐藏添加按钮
            holder.ll_add.setVisibility(View.GONE);
            holder.ll_pic.setVisibility(View.VISIBLE);

        } else {
            //显示添加按钮
            holder.ll_add.setVisibility(View.VISIBLE);
            //图片布局隐藏
            holder.ll_pic.setVisibility(View.GONE);
        }
        //添加按钮点击事件
        holder.ll_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.call_click(1);
            }
        });
        // The long-press and tap listeners are attached on every bind, even for the add tile where
        // ll_pic is hidden; each new listener replaces the one from the holder's earlier binding.
        holder.ll_pic.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                int position1 = holder.getLayoutPosition();
                callback.call(userEntity.get(position), position1);
                // Returning true consumes the long press, so the ll_pic click listener does not
                // also fire when the finger lifts.
                return true;
            }
        });

        holder.ll_pic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position1 = holder.getLayoutPosition();
                callback.call_click2(position1);

            }
        });
    }

    /**
     * 数据个数
     * 总数据加上一个item 作为添加按钮
     *
     * @return
     */
    @Override
    public int getItemCount() {
        // One more than the photo count, to make room for the add tile; an empty list still gives
        // 1.
        return userEntity.size() + 1;

    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        LinearLayout ll_pic, ll_add;
        ImageView img_pic;

        public MyViewHolder(View view) {
            super(view);
            ll_pic = view.findViewById(R.id.ll_pic);
            ll_add = view.findViewById(R.id.ll_add);
            img_pic = view.findViewById(R.id.img_pic);
        }
    }


}
