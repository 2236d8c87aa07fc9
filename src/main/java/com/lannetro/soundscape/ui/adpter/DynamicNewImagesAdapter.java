/*
 * Shows the thumbnail URL of each PhotoBean of a dynamic post in item_rv_dynamic_images cells,
 * hiding a cell's divider when it sits in the last three positions. The adapter starts with no
 * data; items arrive later through the base adapter's data methods.
 */
package com.lannetro.soundscape.ui.adpter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lannetro.soundscape.R;
import com.lannetro.soundscape.data.entity.DynamicNewEntity;
import com.lannetro.soundscape.picture.ImageLoader;

public class DynamicNewImagesAdapter extends BaseQuickAdapter<DynamicNewEntity.PhotoBean, BaseViewHolder> {

    /**
     * Views of the cell bound most recently; convert reassigns both on every call.
     */
    private ImageView ivDynamicNewImages;
    private View divider;

    public DynamicNewImagesAdapter() {
        super(R.layout.item_rv_dynamic_images, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, DynamicNewEntity.PhotoBean item) {
        ivDynamicNewImages = helper.getView(R.id.iv_dynamic_new_images);
        divider = helper.getView(R.id.view_line);

        // Example: with 7 items, dataSize - 3 is 4, so positions 4, 5 and 6 hide the divider and 0
        // to 3 show it; with 3 or fewer items every cell hides it.
        int position = helper.getAdapterPosition();
        int dataSize = getItemCount();
        boolean isLastItem = position >= dataSize - 3;

        if (isLastItem) {
            divider.setVisibility(View.GONE);
        } else {
            divider.setVisibility(View.VISIBLE);
        }

        ImageLoader.getInstance().load(mContext, item.getPhotothumburl(), ivDynamicNewImages);
    }
}
