/*
 * Loads each image URL string into a center-cropped ImageView with 8dp rounded corners. The view
 * shows a placeholder before the load starts and again if the load fails.
 */
package com.lannetro.soundscape.ui.adpter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lannetro.soundscape.R
import com.lannetro.soundscape.utils.ScreenUtils

class FriendsImgAdapterNew() : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_room_list_friends_img, null){


    override fun convert(holder: BaseViewHolder?, item: String?) {
        holder?.getView<ImageView>(R.id.im_photo_wall)?.let {imageView->
            Glide.with(mContext).clear(imageView)
            imageView.setImageResource(R.mipmap.bg_room_list_pklaceholder)
            item?.let {

                // A null or empty URL keeps the placeholder and starts no request.
                if(it.length>0){
                    Glide.with(mContext)
                        .load(it)
                        .transform(CenterCrop(), RoundedCorners(ScreenUtils.dip2px(mContext, 8f)))
                        .error(R.mipmap.bg_room_list_pklaceholder)
                        .into(imageView)
                }
            }
        }
    }
}
