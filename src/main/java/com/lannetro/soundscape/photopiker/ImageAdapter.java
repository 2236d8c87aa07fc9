/*
 * Feeds a RecyclerView grid with picked-from-storage images, optionally preceded by one camera
 * tile at position 0. getItemViewType decides which positions are the camera tile and which are
 * images, onCreateViewHolder inflates the matching layout, and onBindViewHolder loads the image
 * path with Glide and wires taps to the AdapterClick callback. When the camera tile is shown,
 * every image position is shifted by one, and getItemCount adds one to match. setImageList swaps
 * the backing list and redraws the whole grid.
 */
package com.lannetro.soundscape.photopiker;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.lannetro.soundscape.R;

import java.util.ArrayList;
import java.util.List;

public class ImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type codes returned by getItemViewType and checked in onCreateViewHolder and
     * onBindViewHolder.
     */
    public static final int CAMERA = 0;
    public static final int IMG = 1;
    Context context;
    /**
     * The constructor replaces this with the caller's list, so items the caller adds later appear
     * after a refresh.
     */
    List<ImageData> imageList = new ArrayList<>();
    private boolean isShowCamera = true;//默认开启相机功能
    private final AdapterClick adapterClick;

    /**
     * 创建构造组键
     *
     * @param context 显示的上下文
     */
    public ImageAdapter(List<ImageData> images, Context context, boolean isShowCamera, AdapterClick adapterClick) {
        this.imageList = images;
        this.context = context;
        this.isShowCamera = isShowCamera;  //是否在首位显示相机入口
        this.adapterClick = adapterClick;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == IMG) {
            //填充布局
            View view = LayoutInflater.from(context).inflate(R.layout.item_img, parent, false);
            return new ImageViewHolder(view);
        } else if (viewType == CAMERA) {
            //填充布局
            View view = LayoutInflater.from(context).inflate(R.layout.item_camera, parent, false);
            return new CameraViewHolder(view);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder != null) {

            if (holder instanceof ImageViewHolder) {
                ImageViewHolder imageHolder = (ImageViewHolder) holder;
                // 根据是否显示相机处理位置
                position = isShowCamera ? position - 1 : position;
                if (null != context) {
                    // 加载图片
                    Glide.with(context).load(imageList.get(position).path).into(imageHolder.imageView);
                }
                // The listener needs an effectively final copy because position was reassigned
                // above; the item is fetched from the list when tapped, not at bind time.
                int finalPosition = position;
                imageHolder.imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        adapterClick.imgClick(imageList.get(finalPosition));
                    }
                });
            }
            if (holder instanceof CameraViewHolder) {
                CameraViewHolder cameraHolder = (CameraViewHolder) holder;
                cameraHolder.camera.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        adapterClick.cameraClick();
                    }
                });
            }

        }
    }

    /**
     * 初始化图片
     *
     * @param imageList 图片集合
     */
    public void setImageList(List<ImageData> imageList) {
        // Only the reference is swapped, so a full notifyDataSetChanged is used instead of
        // item-level notifications.
        this.imageList = imageList;
        //        考虑到会重新加载数据，所以刷新一遍数据
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Example: 5 images with the camera tile shown gives 6 rows, the extra one being the tile
        // at position 0.
        return isShowCamera ? imageList.size() + 1 : imageList.size();
    }

    /**
     * Position 0 is CAMERA only when the tile is shown; every other position, and every position
     * without the tile, is IMG.
     */
    @Override
    public int getItemViewType(int position) {
        //        在 getItemViewType 中根据位置返回不同的类型
        return isShowCamera ? position == 0 ? CAMERA : IMG : IMG;
    }

    /**
     * 图片类型
     */
    class ImageViewHolder extends RecyclerView.ViewHolder {

        ImageView imageView;

        public ImageViewHolder(View view) {
            super(view);
            // The same ImageView receives both the Glide image and the click listener.
            imageView = view.findViewById(R.id.iv_img);
        }
    }

    /**
     * 相机类型
     */
    class CameraViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout camera;

        public CameraViewHolder(View view) {
            super(view);
            // The whole tile layout is the click target for opening the camera.
            camera = view.findViewById(R.id.rl_camera);
        }
    }
}
