/*
 * Shows StoreTabItem titles as tabs: the selected one is bold dark text on a highlighted
 * background, and the others are regular grey text. Selection lives in each item's isSelect flag,
 * which selectItem writes and getSelectPos reads.
 */
package com.lannetro.soundscape.ui.fragment.minefragment.advertise

import android.graphics.Color
import android.graphics.Typeface
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lannetro.soundscape.R

class MyStoreAdapter : BaseQuickAdapter<StoreTabItem, BaseViewHolder>(R.layout.item_store_tab) {

    override fun convert(helper: BaseViewHolder?, item: StoreTabItem?) {
        helper?.let {
            val tvTitle = it.getView<TextView>(R.id.tv_item_store_tab)
            item?.let {
                tvTitle.text = it.title
                if (it.isSelect) {
                    tvTitle.setTextColor(Color.parseColor("#111111"))
                    tvTitle.setBackgroundResource(R.mipmap.shape_solid_2e0adcdf_r14)
                    tvTitle.typeface = Typeface.DEFAULT_BOLD
                } else {
                    tvTitle.setTextColor(Color.parseColor("#B3BBBB"))
                    tvTitle.setBackgroundResource(R.drawable.shape_solid_f3f3f3_r14)
                    tvTitle.typeface = Typeface.DEFAULT
                }
            }
        }

    }

    /**
     * Only the first selected item found is cleared before pos is marked, so there is one
     * selection while flags change only here. Example: with tab 1 selected, selectItem(2)
     * refreshes row 1, then row 2. If pos is out of range, it throws after the old tab is cleared.
     */
    fun selectItem(pos: Int) {
        // Clear the previously selected tab, if any
        for (index in 0 until data.size) {
            val item = data[index]
            if (item.isSelect) {
                item.isSelect=false
                notifyItemChanged(index)
                break
            }
        }

        val selectItem = data[pos]
        selectItem.isSelect=true

        notifyItemChanged(pos)
    }

    /**
     * Scans from the start, so it returns the first selected index, or -1 when nothing is selected
     * or data is empty.
     */
    fun getSelectPos(): Int {
        for (index in 0 until data.size) {
            val item = data[index]
            if (item.isSelect) {
                return index
            }
        }
        return -1
    }


}
