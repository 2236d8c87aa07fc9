/*
 * Shows option items as selectable rows and keeps one selected opId. The row whose opId matches is
 * drawn with the grey background and every other row with the white one. A click stores the
 * clicked opId, redraws all rows so the old highlight goes away, then passes the item to the
 * callback if one is set.
 */
package com.lannetro.soundscape.ui.adpter

import android.widget.LinearLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lannetro.soundscape.R
import com.lannetro.soundscape.ui.fragment.square.entity.OptionItem

class OptionFriendsAdapter:
    BaseQuickAdapter<OptionItem, BaseViewHolder>(R.layout.litem_option_friends, null) {

    private var callback:SelectCallback? = null
    /**
     * Starts at 0, so an item whose opId is 0 is highlighted until another selection is made.
     */
    private var opId = 0

    fun setCallback(callback: SelectCallback) {
        this.callback = callback
    }
    fun setOpId(opId: Int) {
        // Does not redraw; the new highlight shows only when rows are bound again.
        this.opId = opId
    }

    override fun convert(helper: BaseViewHolder, item: OptionItem) {
        val tvText:TextView = helper.getView(R.id.tv_text)
        val layout:LinearLayout = helper.getView(R.id.line_layout)
        tvText.text = item.opName
        if(item.opId ==opId){
            layout.setBackgroundResource(R.drawable.bg_common_gary)
        }else{
            layout.setBackgroundResource(R.drawable.bg_time_white_9)
        }
        layout.setOnClickListener {
            opId = item.opId
            this.notifyDataSetChanged()
            callback?.call(item)
        }
    }

    interface SelectCallback{
        fun call(item: OptionItem)
    }
}
