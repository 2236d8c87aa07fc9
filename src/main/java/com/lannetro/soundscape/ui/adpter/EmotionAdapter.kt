/*
 * Shows each EmotionDto as a title chip. The chip whose adapter position equals currSelect gets
 * dark text and the selected background, and every other chip gets gray text and the unselected
 * background.
 */
package com.lannetro.soundscape.ui.adpter

import android.graphics.Color
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lannetro.soundscape.R

class EmotionAdapter() : BaseQuickAdapter<EmotionDto, BaseViewHolder>(R.layout.item_emotion) {

    /**
     * -1 matches no position, so at first nothing is highlighted. A new value shows only when
     * items are bound again.
     */
    var currSelect=-1

    override fun convert(helper: BaseViewHolder?, item: EmotionDto?) {
        helper?.run {
            setText(R.id.title, item?.str)
            if (adapterPosition == currSelect) {
                setTextColor(R.id.title, Color.parseColor("#111111"))
                setBackgroundRes(R.id.title, R.mipmap.icon_emotion_item_select)
            } else {
                setTextColor(R.id.title, Color.parseColor("#8C9494"))
                setBackgroundRes(R.id.title, R.mipmap.icon_job_item_unselect)
            }
        }
    }
}
