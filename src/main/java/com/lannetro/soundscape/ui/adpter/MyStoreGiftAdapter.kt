/*
 * Shows the gifts a user holds as rows with an image, price, name and count. setSafeData removes
 * null entries and any entry missing a gid or a name, then hands the list to the base adapter.
 * convert still checks gid: a row with a null gid is shrunk to zero size and hidden, and every
 * other row gets full-width, wrap-content layout params again. Rows are inflated through view
 * binding, so convert reaches its views through the holder's binding field.
 */
package com.lannetro.soundscape.ui.adpter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lannetro.soundscape.R
import com.lannetro.soundscape.app.api.CommUrl
import com.lannetro.soundscape.data.entity.UserStockGiftEntity
import com.lannetro.soundscape.databinding.VvUserAdapterItemMyStoreGiftBinding
import com.lannetro.soundscape.picture.ImageLoader

class MyStoreGiftAdapter :
    BaseQuickAdapter<UserStockGiftEntity, MyStoreGiftAdapter.ViewHolder>(R.layout.vv_user_adapter_item_my_store_gift) {

    class ViewHolder(
        val binding: VvUserAdapterItemMyStoreGiftBinding,
    ) : BaseViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            VvUserAdapterItemMyStoreGiftBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false,
            )
        return ViewHolder(binding)
    }

    override fun convert(helper: ViewHolder, item: UserStockGiftEntity) {
        // 处理Gid为null的情况，隐藏该项并设置高度为0
        if (item.gid == null) {
            helper.itemView.visibility = View.GONE
            // A zero-size, GONE row takes no space in the list, so an entry without a gid leaves
            // no blank gap.
            helper.itemView.layoutParams = ViewGroup.LayoutParams(0, 0)
            return
        } else {
            helper.itemView.visibility =  View.VISIBLE
            // Holders are recycled, so a holder that was collapsed for a null gid must get its
            // visibility and size back, or a valid item bound to it later would stay hidden.
            helper.itemView.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
            )
        }

        val binding = helper.binding
        // The image URL is the gift base URL plus the gid and ".png", so gid 12 loads
        // "<base>12.png".
        ImageLoader.getInstance().load(
            helper.itemView.context,
            CommUrl.GIFT_IMG_URL + item.gid + ".png",
            binding.ivGift,
        )
        binding.tvGiftPrice.text = item.price ?: "0"
        binding.tvGiftName.text = item.name ?: ""
        // A num of 3 shows "x3", and a null num shows "x0".
        binding.tvGiftCount.text = "x${item.num ?: "0"}"
    }

    /**
     * Counts every item, including hidden null-gid rows, so positions match the data list.
     */
    override fun getItemCount(): Int = data?.size ?: 0

    // 只保留 gid 和 name 都不为空的数据
    fun setSafeData(newData: List<UserStockGiftEntity?>?) {
        val filteredList = newData?.filter {
            // The safe calls let null elements in the list be dropped rather than throw; a null
            // list becomes an empty one.
            val isValid = it?.gid != null && it?.name != null
            isValid
        } ?: emptyList()
        this.setNewData(filteredList)
    }
}
