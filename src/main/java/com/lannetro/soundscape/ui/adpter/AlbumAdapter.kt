/*
 * Shows an album as a grid of square thumbnails, four per row, with each tile's kind chosen by its
 * AlbumBean id. TYPE_ADD marks the add-button tile, TYPE_LOCAL marks a photo picked on the device,
 * and ids above zero count as stored album entries. convert sizes each tile from screenWidth and
 * sets its margins by column. addPhoto merges newly picked photos into the list and decides
 * whether an add tile stays at the end.
 */
package com.lannetro.soundscape.ui.adpter

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.huantansheng.easyphotos.models.album.entity.Photo
import com.lannetro.soundscape.R
import com.lannetro.soundscape.databinding.ItemUserAlbumListBinding
import com.lannetro.soundscape.picture.ImageLoader
import com.lannetro.soundscape.ui.fragment.minefragment.entity.AlbumBean
import com.lannetro.soundscape.utils.ScreenUtils

class AlbumAdapter(layoutResId: Int, private val screenWidth:Int) :
    BaseQuickAdapter<AlbumBean, AlbumAdapter.ViewHolder>(layoutResId) {

    companion object{
        const val TYPE_LOCAL = -1 //本地添加
        const val TYPE_ADD = 0 //添加按钮
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(ItemUserAlbumListBinding.inflate(LayoutInflater.from(parent.context),parent,false))
    }

    override fun convert(holder: ViewHolder, item: AlbumBean) {
        if(item.id==TYPE_ADD){
            holder.binding.albumImg.setImageResource(R.drawable.item_album_add)
        }else{
            ImageLoader.getInstance().load(this.mContext, item.thumb_url,
                holder.binding.albumImg)

        }

        // A file_type of 1 hides the video badge; any other value, including 0, shows it.
        if (item.file_type == 1) {
            holder.binding.videoIcon.visibility = View.GONE
        } else {
            holder.binding.videoIcon.visibility = View.VISIBLE
        }

        val layoutParams = holder.itemView.layoutParams
        val params = layoutParams as RecyclerView.LayoutParams
        val margin15Px = ScreenUtils.dip2px(mContext, 15f)
        // Example: with screenWidth 1080 and 15dp = 45px, itemWidth = (1080 - 225) / 4 = 213. The
        // five 15dp gaps across a row of four add up to the margins set below: 15 + 7.5×6 + 15.
        val itemWidth = (screenWidth - margin15Px * 5) / 4
        params.height = itemWidth
        params.width = itemWidth

        // Edge tiles get the full 15dp outer margin and half on inner sides, so neighbouring
        // halves add up to one gap. Only columns 0 and 3 of each row count as edges.
        when(holder.adapterPosition % 4){
            0->{
                params.marginStart=margin15Px
                params.marginEnd=margin15Px/2
            }
            3->{
                params.marginStart=margin15Px/2
                params.marginEnd=margin15Px
            }
            else ->{
                params.marginStart=margin15Px/2
                params.marginEnd=margin15Px/2
            }
        }
    }

    fun addPhoto(photes:List<Photo>) {
        // Removes the last item whatever it is. On an empty list the index is -1, and removeAt
        // throws IndexOutOfBoundsException.
        this.data.removeAt(this.data.size-1)
        photes.forEach {
            // Skips a photo whose path already appears as a TYPE_LOCAL thumb_url, so picking the
            // same file again adds no duplicate.
            if(!containLocal(it)) {
                this.data.add(
                    AlbumBean(it.path, "", TYPE_LOCAL, false)
                )
            }
        }
        // Example: two items left after the removal plus one new photo makes three, so an add tile
        // is appended. With four or more items, no add tile is added.
        if(this.data.size<4){
            this.data.add(AlbumBean("", "", TYPE_ADD, false))
        }
        notifyDataSetChanged()
    }

    fun getCurrentAlbumSize():Int{
        var size=0
        data?.forEach {
            // Only ids above zero count, so the TYPE_ADD (0) and TYPE_LOCAL (-1) tiles are left
            // out of the size.
            if(it.id>0){
                size++
            }
        }
        return size
    }

    private fun containLocal(agentFile: Photo): Boolean {
        return data.find {item->
            item.id==TYPE_LOCAL && TextUtils.equals(item.thumb_url,agentFile.path)
        }!=null
    }

    fun containAdd(): Boolean {
        return data.find {item->
            item.id==TYPE_ADD
        }!=null
    }

    class ViewHolder(val binding:ItemUserAlbumListBinding) :BaseViewHolder(binding.root)

}
