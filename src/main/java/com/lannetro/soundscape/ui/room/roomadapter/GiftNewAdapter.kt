/*
 * Renders a gift picker list with two row kinds: a free flower row with a countdown ring and a
 * held count, and paid gift rows with images, lock state, tag icons and price labels. Item types
 * are registered in init, and onCreateViewHolder wraps each view binding in a holder that exposes
 * only its own binding, so convert picks a branch by view type and uses the matching binding.
 * Selection is single-choice and tracked through prePos, which the click handler, updateGift,
 * setPrePos and resetPrePos all write; clicks are reported through GiftClickListener.
 * notifyFlowerTime steps the first item's countdown and rebinds every row.
 */
package com.lannetro.soundscape.ui.room.roomadapter

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lannetro.soundscape.R
import com.lannetro.soundscape.app.api.roomapi.RoomUrl
import com.lannetro.soundscape.databinding.RoomLiveItemGiftFlowerBinding
import com.lannetro.soundscape.databinding.RoomLiveItemGiftNewBinding
import com.lannetro.soundscape.event.LiveBus
import com.lannetro.soundscape.picture.ImageLoader
import com.lannetro.soundscape.ui.room.roomentity.GiftEntity
import com.lannetro.soundscape.utils.RoomEventUtil

/**
 * Each GiftEntity must report TYPE_FLOWER or TYPE_GIFT as its item type; any other value makes
 * onCreateViewHolder throw.
 */
class GiftNewAdapter(data: List<GiftEntity>) :
    BaseMultiItemQuickAdapter<GiftEntity, GiftNewAdapter.BaseBindingViewHolder>(data) {

    var giftClickListener: GiftClickListener? = null
    /**
     * Adapter position of the currently selected row, or -1 when none is selected; the click
     * handler uses it to ignore repeat taps and to clear the old selection.
     */
    private var prePos = -1
    var index = 0


    init {
        addItemType(TYPE_FLOWER, R.layout.room_live_item_gift_flower)
        addItemType(TYPE_GIFT, R.layout.room_live_item_gift_new)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseBindingViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            TYPE_FLOWER -> FlowerViewHolder(RoomLiveItemGiftFlowerBinding.inflate(inflater, parent, false))
            TYPE_GIFT -> GiftViewHolder(RoomLiveItemGiftNewBinding.inflate(inflater, parent, false))
            else -> throw IllegalArgumentException("Unknown view type: $viewType")
        }
    }

    /**
     * The view type is read back from the holder's position, and the click listener is reattached
     * on every bind so it captures the current giftEntry.
     */
    override fun convert(helper: BaseBindingViewHolder, giftEntry: GiftEntity) {
        val itemViewType = getItemViewType(helper.adapterPosition)
        if (itemViewType == TYPE_FLOWER) {
            val binding = helper.flowerBinding!!
            binding.giftFlowerName.text = giftEntry.name
            binding.giftFlowerPrice.text = "免费"
            // The ring's maximum is the full duration lengthtime; the branches below set its
            // current value from remaintime or zero.
            binding.circleBar.maxProgress = giftEntry.lengthtime
            ImageLoader.getInstance().load(
                binding.root.context,
                RoomUrl.GIFT_IMG + giftEntry.gid+".png",
                binding.giftFlowerThumb
            )
            // Three exclusive states in priority order: held flowers show a count; otherwise a
            // running countdown shows the ring and shadow; otherwise, when remain is 0, the ring
            // is put in its exhausted state at zero and the thumbnail is hidden. If none match,
            // the views keep whatever a previous bind left.
            if (giftEntry.have > 0) {
                binding.flowerCount.text = giftEntry.have.toString()
                binding.flowerCount.visibility = View.VISIBLE
                binding.circleBar.visibility = View.GONE
                binding.viewShadow.visibility = View.GONE
            } else if (giftEntry.remaintime > 0) {
                binding.flowerCount.visibility = View.GONE
                binding.circleBar.visibility = View.VISIBLE
                binding.viewShadow.visibility = View.VISIBLE
                binding.circleBar.setTime(giftEntry.remaintime)
                binding.circleBar.setProgress(giftEntry.remaintime)
            } else if (giftEntry.remain == 0) {
                binding.circleBar.setOverRemain()
                binding.giftFlowerThumb.visibility = View.GONE
                binding.circleBar.setProgress(0)
                binding.circleBar.visibility = View.VISIBLE
                binding.viewShadow.visibility = View.VISIBLE
            }
            if (giftEntry.isSelected) {
                binding.giftFlowerLl.setBackgroundResource(R.mipmap.dialog_gift_selected_bg)
            } else {
                binding.giftFlowerLl.setBackgroundResource(R.drawable.room_live_gift_item_normal)
            }

        } else {
            val binding = helper.giftBinding!!
            val mContext = binding.root.context ?: helper.itemView.context
            binding.giftName.text = giftEntry.name

            // Only a streamer_num of exactly "1" shows the double-hit tag; null or any other
            // string hides it.
            if (TextUtils.equals(giftEntry.streamer_num, "1")) {
                binding.doubleHitTag.visibility = View.VISIBLE
            } else {
                binding.doubleHitTag.visibility = View.GONE
            }

            // A hint icon appears only for tab "15" and only when hint_icon is non-empty. It takes
            // resType, so the tag icon below is loaded only when no hint icon is shown.
            val showHint = "15" == giftEntry.tab && !giftEntry.hint_icon.isNullOrEmpty()
            if (showHint && binding.root.context != null) {
                Glide.with(binding.root.context)
                        .load(giftEntry.hint_icon)
                        .centerCrop()
                        .into(binding.resType)
            }

            // 没有 img_url 时按 gid 拼接礼物图片地址
            val img_url = giftEntry.img_url
            val realImgUrl = if (img_url.isNullOrEmpty()) {
                RoomUrl.GIFT_IMG + giftEntry.gid + ".png"
            } else {
                giftEntry.img_url

            }

            if (!showHint) Glide.with(mContext).load(giftEntry.tagUrl) .fitCenter().into(binding.resType)

            if (mContext != null) {
                Glide.with(mContext).load(realImgUrl)
                    .fitCenter()
                    .placeholder(R.mipmap.default_gift_icon).into(binding.giftThumb)

                if (!giftEntry.label_icon.isNullOrEmpty()) {
                    giftEntry.label_icon
                }

                if (giftEntry.is_unlock == 0) {
                    binding.imgDuck.visibility = View.VISIBLE
                    binding.giftThumb.alpha = 0.5f
                } else {
                    binding.giftThumb.alpha = 1f
                    binding.imgDuck.visibility = View.GONE
                }
            }

            if (giftEntry.isLock == "1") {
                binding.imgDuck.visibility = View.VISIBLE
                binding.giftThumb.alpha = 0.5f
            } else {
                binding.imgDuck.visibility = View.GONE
                binding.giftThumb.alpha = 1f
            }

            // A selected gift posts EVENT_UI_SHOW_USED_COUPON with true for any type other than
            // "0", so the event fires on every rebind of the selected row, for example after the
            // notifyDataSetChanged in notifyFlowerTime.
            if (giftEntry.isSelected) {
                binding.giftContainer.setBackgroundResource(R.mipmap.dialog_gift_seeleced_1)
                LiveBus.getDefault().absPostEvent(RoomEventUtil.EVENT_UI_SHOW_USED_COUPON,
                    giftEntry.type != "0")

                // gid "3" gets a fixed text label instead of a price. Other gifts whose type is
                // not "0" and that have an expire_time show their title; the rest go through
                // setGiftPrice, which also sets the currency icon.
                if (giftEntry.gid == "3") {
                    binding.giftPrice.text = "粉丝专享"
                } else {
                    if (giftEntry.type != "0") {
                        if (!giftEntry.expire_time.isNullOrEmpty()) {
                            binding.giftPrice.text = giftEntry.title
                        } else {
                            setGiftPrice(binding, giftEntry, mContext)
                        }
                    } else {
                        setGiftPrice(binding, giftEntry, mContext)
                    }
                    // Only the selected branch clears the price background and sets a grey text
                    // color.
                    binding.giftPrice.background = null
                    binding.giftPrice.setTextColor(Color.parseColor("#999999"))
                }
            } else {
                binding.giftContainer.setBackgroundResource(R.drawable.room_live_gift_item_normal)
                if (giftEntry.gid == "3") {
                    binding.giftPrice.text = "粉丝专享"
                } else {
                    if (giftEntry.type != "0") {
                        if (!giftEntry.expire_time.isNullOrEmpty()) {
                            binding.giftPrice.text = giftEntry.title
                        } else {
                            setGiftPrice(binding, giftEntry, mContext)
                        }
                    } else {
                        setGiftPrice(binding, giftEntry, mContext)
                    }
                }
            }
            if (giftEntry.gid == "3") {
                binding.giftPrice.text = "粉丝专享"
            } else {
                binding.giftPrice.text = giftEntry.price.toLong().toString()
            }
            // A count above zero is shown with an "x" prefix, so a count of 3 shows x3; zero or a
            // negative count hides the label.
            if (giftEntry.count > 0) {
                binding.giftNum.visibility = View.VISIBLE
                binding.giftNum.text = "x" + giftEntry.count
            } else {
                binding.giftNum.visibility = View.GONE
            }

        }

        // Tapping the row that is already selected does nothing, so a tap cannot turn a selection
        // off. Otherwise the tapped item's flag flips, the previous item is cleared and rebound,
        // prePos moves to this position and the listener is called. Example: with prePos 2,
        // tapping row 5 deselects row 2, selects row 5 and sets prePos to 5.
        helper.itemView.setOnClickListener {
            if (helper.adapterPosition == prePos) return@setOnClickListener
            giftEntry.isSelected = !giftEntry.isSelected
            notifyItemChanged(helper.adapterPosition)
            if (prePos != -1) {
                // prePos is used directly as an index into getData(), so it has to stay within the
                // current list size.
                getData()[prePos].isSelected = false
                notifyItemChanged(prePos)
            }
            prePos = helper.adapterPosition
            giftClickListener?.giftClick(this, helper.adapterPosition, giftEntry)
        }
    }

    /**
     * Clears every selection flag, rebinds all rows and forgets prePos, so the next tap on any row
     * is accepted.
     */
    fun updateGift() {
        for (giftEntity in getData()) {
            giftEntity.isSelected = false
        }
        notifyDataSetChanged()
        prePos = -1
    }

    /**
     * Lets convert reach either binding through one holder type. Each subclass returns its own
     * binding and null for the other, so the !! in convert relies on the view type matching the
     * holder.
     */
    abstract class BaseBindingViewHolder(view: View) : BaseViewHolder(view) {
        abstract val giftBinding: RoomLiveItemGiftNewBinding?
        abstract val flowerBinding: RoomLiveItemGiftFlowerBinding?
    }

    inner class FlowerViewHolder(private val binding: RoomLiveItemGiftFlowerBinding) : BaseBindingViewHolder(binding.root) {
        override val flowerBinding: RoomLiveItemGiftFlowerBinding?
            get() = binding
        override val giftBinding: RoomLiveItemGiftNewBinding? = null
    }

    inner class GiftViewHolder(private val binding: RoomLiveItemGiftNewBinding) : BaseBindingViewHolder(binding.root) {
        override val giftBinding: RoomLiveItemGiftNewBinding?
            get() = binding
        override val flowerBinding: RoomLiveItemGiftFlowerBinding? = null
    }


    /**
     * Called after the selection flags have been updated and the affected rows notified.
     */
    interface GiftClickListener {
        fun giftClick(adapter: GiftNewAdapter, position: Int, giftEntry: GiftEntity)
    }

    /**
     * Puts a gold-coin icon to the left of the price when is_gold_coin() is true and the other
     * currency icon otherwise, then writes the price as a whole number through toLong.
     */
    private fun setGiftPrice(
        binding: RoomLiveItemGiftNewBinding,
        giftEntry: GiftEntity,
        mContext: Context,
    ) {

        if (giftEntry.is_gold_coin()) {
            binding.giftPrice.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(mContext,
                R.mipmap.ic_coin_balance_gold_small), null, null, null
            )
        } else {
            binding.giftPrice.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(mContext,
                R.mipmap.icon_zhuan1), null, null, null
            )
        }
        binding.giftPrice.text = giftEntry.price.toLong().toString()
    }

    /**
     * Advances the first item's countdown by one unit. Example: a remaintime of 5 becomes 4 and
     * the row keeps its ring; a remaintime of 1 would reach 0, so instead have is set to 1, which
     * makes convert show the count. An empty list is left alone; otherwise every row is rebound on
     * each call.
     */
    fun notifyFlowerTime() {
        if (data.isNotEmpty()) {
            val remainTime = getData()[0].remaintime - 1
            if (remainTime > 0) {
                getData()[0].remaintime = remainTime
            } else {
                getData()[0].have = 1
            }
            notifyDataSetChanged()
        }
    }

    /**
     * Sets the selection index directly, without touching any isSelected flag or notifying any
     * row.
     */
    fun setPrePos(pos: Int) {
        prePos = pos
    }

    /**
     * Forgets the selection index only; unlike updateGift, it leaves the isSelected flags and rows
     * as they are.
     */
    fun resetPrePos(){
        prePos= -1
    }

    companion object {
        /**
         * View-type keys shared by addItemType and onCreateViewHolder.
         */
        const val TYPE_FLOWER = 0
        const val TYPE_GIFT = 1
    }

    private fun setGiftPrice(helper: BaseBindingViewHolder, giftEntry: GiftEntity) {
    }
}
