/*
 * Same tab logic as MyStoreAdapter, but it uses the item_store_tab_new layout and new backgrounds.
 * Unselected titles use an eight-digit ARGB colour, so they are drawn translucent. Selection is
 * still kept in each StoreTabItem's isSelect flag.
 */
package com.lannetro.soundscape.ui.fragment.minefragment.advertise

import android.graphics.Color
import android.graphics.Typeface
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lannetro.soundscape.R

class MyStoreAdapter1 : BaseQuickAdapter<StoreTabItem, BaseViewHolder>(R.layout.item_store_tab_new) {

    override fun convert(helper: BaseViewHolder?, item: StoreTabItem?) {
        helper?.let {
            val tvTitle = it.getView<TextView>(R.id.tv_item_store_tab)
            item?.let {
                tvTitle.text = it.title
                if (it.isSelect) {
                    tvTitle.setTextColor(Color.parseColor("#111111"))
                    tvTitle.setBackgroundResource(R.drawable.shape_solid_f3f3f3_r15_new)
                    tvTitle.typeface = Typeface.DEFAULT_BOLD
                } else {
                    tvTitle.setTextColor(Color.parseColor("#59111111"))
                    tvTitle.setBackgroundResource(R.drawable.shape_solid_f3f3f3_r14_new)
                    tvTitle.typeface = Typeface.DEFAULT
                }
            }
        }

    }

    /**
     * The first selected item is unmarked and redrawn before pos is set, so reselecting the
     * current tab clears it and then marks it again. Example: with tab 0 selected, selectItem(3)
     * redraws rows 0 and 3. An out-of-range pos throws after clearing.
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
     * Returns the lowest selected index, or -1 if no item is selected.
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
