/*
 * Fills each gift-amount row from an AmountBean in convert, which BaseQuickAdapter calls every
 * time a row is bound.
 */
package com.lannetro.soundscape.ui.room.gift

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lannetro.soundscape.R

/**
 * 礼物数量选择列表：数量 + 寓意，选中行的 itemView 处于 selected 状态
 */
class AmountAdapter(layoutResId: Int = R.layout.room_live_gift_amount_item) :
    BaseQuickAdapter<AmountAdapter.AmountBean, BaseViewHolder>(layoutResId) {

    override fun convert(helper: BaseViewHolder, item: AmountBean) {
        helper.setText(R.id.tv_amount, item.num)
        helper.setText(R.id.tv_txt, item.desc)
        helper.itemView.isSelected = item.isSelected
    }

    class AmountBean(val id: Int, val num: String, val desc: String) {
        /**
         * Starts false. Changing it has no effect on screen until the row is bound again, for
         * example after notifyItemChanged, because convert reads it only while binding.
         */
        var isSelected = false
    }
}
