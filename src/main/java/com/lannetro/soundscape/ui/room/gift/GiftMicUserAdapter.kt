/*
 * Lists on-mic users as selectable gift recipients, showing avatar, selection ring and seat label
 * for each. Selection lives in each item's isSelect flag: the click callback hands the item and
 * its position to the caller, while the bulk helpers flip every flag and rebind the whole list.
 */
package com.lannetro.soundscape.ui.room.gift

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import com.blankj.utilcode.util.ConvertUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lannetro.soundscape.R
import com.lannetro.soundscape.data.entity.OnlineMicEntity
import com.lannetro.soundscape.databinding.RoomLiveGiftItemSendUserBinding
import com.lannetro.soundscape.picture.ImageLoader

class GiftMicUserAdapter(val context: Context?,val onClick:(onlineMicEntity: OnlineMicEntity,adapterPosition:Int)->Unit) :
    BaseQuickAdapter<OnlineMicEntity, GiftMicUserAdapter.ViewHolder>(
        R.layout.room_live_gift_item_send_user
    ) {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(RoomLiveGiftItemSendUserBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    inner class ViewHolder(val binding: RoomLiveGiftItemSendUserBinding) : BaseViewHolder(binding.root)

    override fun convert(helper: ViewHolder, item: OnlineMicEntity) {
        val binding = helper.binding
        /**
         * Stealth users get a fixed placeholder avatar instead of their own headimage.
         */
        if (item.stealth == 1) {
            binding.ivHead.setImageResource(R.mipmap.icon_head_image_shenmiren)
        } else {
            ImageLoader.getInstance().loadCircle(context, item.headimage, binding.ivHead, 120)
        }

        //判断item是否被选中
        if(item.isSelect){
            binding.ivHead.borderColor = Color.parseColor("#0ADCDF")
            binding.ivHead.setBorderWidth(ConvertUtils.dp2px(1f))
            binding.tvRoleTag.setTextColor(Color.BLACK)
            binding.tvRoleTag.setBackgroundResource(R.drawable.shape_gradient_role_tag_selected)
        }else{
            binding.ivHead.borderColor = Color.TRANSPARENT
            binding.ivHead.setBorderWidth(ConvertUtils.dp2px(1f))
            binding.tvRoleTag.setTextColor(Color.parseColor("#00FFBB"))
            binding.tvRoleTag.setBackgroundResource(R.mipmap.bg_dialog_gift_bg)
        }
        /**
         * Rebinding replaces the listener; adapterPosition is read at click time, so it reflects
         * moves made after binding.
         */
        helper.itemView.setOnClickListener {
            onClick(item,helper.adapterPosition)
        }

        //设置麦位显示
        when(item.micNum){
            "-1"->{
                binding.tvRoleTag.setText("房主")
            }
            "0"->{
                binding.tvRoleTag.setText("主持")
            }else->{
                binding.tvRoleTag.setText(item.micNum+"麦")
            }
        }
    }

    //获取所有选中用户
    fun selectUserList():List<OnlineMicEntity>{
        return data.filter { it.isSelect }
    }
    //全选
    fun selectAll(){
        data.forEach {
            it.isSelect = true
        }
        notifyDataSetChanged()
    }
    //全不选
    fun unSelectAll(){
        data.forEach {
            it.isSelect = false
        }
        notifyDataSetChanged()
    }

    /**
     * An empty list counts as all selected, since 0 selected equals size 0.
     */
    fun isAllSelect():Boolean{
        var count = 0
        data.forEach {
            if(it.isSelect){
                count++
            }
        }
        return count == data.size
    }
    //判断选中用户中是否有隐身用户
    fun selectContainerStealth():Boolean{
        // True when at least one selected user has stealth 1; false when nothing is selected.
        return data.filter { it.isSelect }.any { it.stealth==1  }
    }
}
