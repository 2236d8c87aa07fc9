/*
 * Binds the rows of a fight result ranking, where each row shows a rank, nickname, score, avatar
 * and one level badge. onCreateViewHolder inflates the view binding itself. The ViewHolder keeps
 * that binding along with the row's original background, which convert restores for ranks above
 * three after a holder is recycled. The anchor flag decides whether the badge is a wealth icon or
 * a charm icon.
 */
package com.lannetro.soundscape.ui.room.roomadapter

import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lannetro.soundscape.R
import com.lannetro.soundscape.app.base.AppMemContext
import com.lannetro.soundscape.databinding.ItemRoomFightResultBinding
import com.lannetro.soundscape.picture.ImageLoader
import com.lannetro.soundscape.ui.room.roomentity.RoomFightResultBodyEntity
import com.lannetro.soundscape.utils.VipUtils

class RoomFightResultAdapter(
    layoutResId: Int, private val anchor: Boolean,
) : BaseQuickAdapter<RoomFightResultBodyEntity.Result, RoomFightResultAdapter.ViewHolder>(
    layoutResId
) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ItemRoomFightResultBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    inner class ViewHolder(val binding: ItemRoomFightResultBinding) : BaseViewHolder(binding.root) {
        /**
         * Captured once at creation, before any rank background is applied, so recycled holders
         * can return to the layout's own background.
         */
        val defaultLcBackground: Drawable? = binding.lc.background
    }

    override fun convert(helper: ViewHolder, item: RoomFightResultBodyEntity.Result) {
        val binding = helper.binding
        // Ranks 1 to 3 swap the number for a medal image and a matching row background. A rank of
        // 0 or below also takes this branch; its icons resolve to 0, so nothing is set and the
        // image view keeps what it last showed.
        if (item.rank <= 3) {
            binding.rankTv.visibility = View.INVISIBLE
            binding.rankImg.visibility = View.VISIBLE
            val drawableIcon: Int = when (item.rank) {
                1 -> R.mipmap.icon_common_rank_first
                2 -> R.mipmap.icon_common_rank_two
                3 -> R.mipmap.icon_common_rank_third
                else -> 0
            }
            val bgDrawableIcon: Int = when (item.rank) {
                1 -> R.mipmap.icon_common_rank_bg_first
                2 -> R.mipmap.icon_common_rank_bg_two
                3 -> R.mipmap.icon_common_rank_bg_third
                else -> 0
            }
            if (drawableIcon != 0) {
                binding.rankImg.setImageResource(drawableIcon)
                binding.lc.setBackgroundResource(bgDrawableIcon)
            }
        } else {
            binding.rankTv.visibility = View.VISIBLE
            binding.rankImg.visibility = View.INVISIBLE
            binding.lc.background = helper.defaultLcBackground
            binding.rankTv.text = item.rank.toString()
        }
        binding.nickName.text = item.nickname
        // Non-anchor lists show a charm badge. The icon set is chosen by the logged-in user's sex
        // from AppMemContext, not the row's, with "1" picking the Man variant; the !! means a
        // missing user entity throws here.
        if (!anchor) {
            binding.tvWealth.visibility = View.GONE
            binding.tvCharm.visibility = View.VISIBLE
            val sex = AppMemContext.getUserEntiry()!!.sex
            if (TextUtils.equals("1", sex)) {
                binding.tvCharm.setBackgroundResource(VipUtils.getCharmLevelIconManOptimized(item.level))
            } else {
                binding.tvCharm.setBackgroundResource(VipUtils.getCharmLevelIconOptimized(item.level))
            }
        } else {
            // Anchor lists show the wealth badge for the row's level instead.
            binding.tvWealth.visibility = View.VISIBLE
            binding.tvCharm.visibility = View.GONE
            binding.tvWealth.setBackgroundResource(VipUtils.getWealthLevelIconOptimized(item.level))
        }
        binding.score.text = item.score
        ImageLoader.getInstance().load1(helper.itemView.context,
            item.headimage,
            binding.avatar,
            R.mipmap.find_friend_default_head_image)
    }
}
