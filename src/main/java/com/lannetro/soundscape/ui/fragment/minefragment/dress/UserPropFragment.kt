/*
 * Shows the user's props as a three-column grid under two rows of tabs, with a preview image and
 * gift/use buttons for the highlighted prop. initView wires the adapters and requests the prop
 * index. The index then arrives in dataObserver, which stores it and calls updateInnerTabs. That
 * method picks the groups for the current outer tab and rebuilds the inner tabs. updatePropContent
 * then fills propList from the current group, checks its first item and calls
 * setButtonClickListeners. Tab clicks re-enter this chain at the matching step, and a successful
 * rename or a dialog-close event requests the index again.
 */
package com.lannetro.soundscape.ui.fragment.minefragment.dress

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.com.chinatelecom.account.api.CtAuth
import com.bumptech.glide.Glide
import com.lannetro.soundscape.R
import com.lannetro.soundscape.app.bases.AbsLifecycleFragment
import com.lannetro.soundscape.app.base.AppMemContext
import com.lannetro.soundscape.app.base.BaseResponse
import com.lannetro.soundscape.app.repository.HttpConstants
import com.lannetro.soundscape.app.web.CommEventUtil
import com.lannetro.soundscape.data.entity.UsePropindIdexEntity
import com.lannetro.soundscape.data.entity.UsePropindIdexEntity.PropItem
import com.lannetro.soundscape.event.LiveBus
import com.lannetro.soundscape.ui.activity.home.mine.MineViewModel
import com.lannetro.soundscape.ui.adpter.UserPropIndexAdpater
import com.lannetro.soundscape.ui.fragment.minefragment.advertise.MyStoreAdapter
import com.lannetro.soundscape.ui.fragment.minefragment.advertise.MyStoreAdapter1
import com.lannetro.soundscape.ui.fragment.minefragment.advertise.StoreTabItem
import com.lannetro.soundscape.ui.fragment.minefragment.dress.userdress.DressStoreStorePropRenameDialogNew
import com.lannetro.soundscape.ui.fragment.minefragment.dress.userdress.UserPropUseHelper
import com.lannetro.soundscape.utils.StatisticsUtil

/**
 * Tab positions, the cached groups and propList are shared state that the update methods must
 * refresh in order: groups first, then content, then buttons.
 */
class UserPropFragment : AbsLifecycleFragment<MineViewModel>() {
    //Declare
    private lateinit var outerTabLayout: RecyclerView
    private lateinit var innerTabLayout: RecyclerView
    private lateinit var outerTabAdapter: MyStoreAdapter1
    private lateinit var innerTabAdapter: MyStoreAdapter
    private lateinit var recyclerView: RecyclerView
    private lateinit var iconNameChangeCard: ImageView
    private lateinit var but1: Button
    private lateinit var but2: Button
    private lateinit var tv_no_da: TextView

    /**
     * One list instance is handed to propAdapter and refilled in place, so the adapter, click
     * callback and isCheck flags all work on the same objects.
     */
    private val propList: MutableList<PropItem> = mutableListOf()
    private lateinit var propAdapter: UserPropIndexAdpater
    private var selectedItem: PropItem? = null
    private var usePropEntity: UsePropindIdexEntity? = null

    /**
     * A title's array index is its outer tab position; getCurrentGroups compares that position
     * with OUTER_USE.
     */
    private val outerTabTitles = arrayOf("消耗道具", "兑换道具")
    private var currentOuterTab = 0
    private var currentInnerTab = 0
    /**
     * Groups of the selected outer tab, cached so inner tab clicks can switch content without
     * recomputing them.
     */
    private var currentGroups: List<UsePropindIdexEntity.PropGroup> = emptyList()

    override fun getLayoutResId(): Int {
        return R.layout.vv_user_fragment_my_store_new
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        StatisticsUtil.tomataEevent("I8")

        outerTabLayout = getViewById(R.id.slidingTabLayout) as RecyclerView
        innerTabLayout = getViewById(R.id.innerTabLayout) as RecyclerView
        recyclerView = getViewById(R.id.recyclerView) as RecyclerView
        but1 = getViewById(R.id.but1) as Button
        but2 = getViewById(R.id.but2) as Button
        tv_no_da = getViewById(R.id.tv_no_da) as TextView
        iconNameChangeCard = getViewById(R.id.icon_name_change_card) as ImageView
        // Stays hidden until a selected item has a non-empty image URL.
        iconNameChangeCard.visibility = View.GONE

        // Outer Tab Setup
        outerTabAdapter = MyStoreAdapter1()
        outerTabLayout.layoutManager = LinearLayoutManager(CtAuth.mContext, LinearLayoutManager.HORIZONTAL, false)
        outerTabLayout.adapter = outerTabAdapter
        // Only index 0 is created selected, which matches currentOuterTab's starting value.
        val outerTabItems = outerTabTitles.mapIndexed { i, title -> StoreTabItem(i == 0, title) }
        outerTabAdapter.setNewData(outerTabItems)
        outerTabAdapter.setOnItemClickListener { _, _, position ->
            if (position != currentOuterTab) {
                currentOuterTab = position
                outerTabAdapter.selectItem(position)
                updateInnerTabs()
            }
        }

        // Inner Tab Setup
        innerTabAdapter = MyStoreAdapter()
        innerTabLayout.layoutManager = LinearLayoutManager(CtAuth.mContext, LinearLayoutManager.HORIZONTAL, false)
        innerTabLayout.adapter = innerTabAdapter
        innerTabAdapter.setOnItemClickListener { _, _, position ->
            if (position != currentInnerTab) {
                currentInnerTab = position
                innerTabAdapter.selectItem(position)
                updatePropContent()
            }
        }

        // Prop Grid Setup
        propAdapter = UserPropIndexAdpater()
        // Three items per row, scrolling vertically.
        recyclerView.layoutManager = GridLayoutManager(activity, 3, LinearLayoutManager.VERTICAL, false)
        recyclerView.adapter = propAdapter

        propAdapter.setClickCallback(object : UserPropIndexAdpater.SelectClickCallback {
            override fun onclickCall(frameBean: PropItem) {
                // Clearing every flag first keeps at most one item checked.
                propList.forEach { it.isCheck = false }
                frameBean.isCheck = true
                selectedItem = frameBean

                val imageUrl = frameBean.img_url
                displayImageInFancyBadge(imageUrl)
                // If the URL is empty, displayImageInFancyBadge does not load, so hiding the card
                // here stops a previous item's image from showing.
                iconNameChangeCard.visibility = if (imageUrl.isNullOrEmpty()) View.GONE else View.VISIBLE
                setButtonClickListeners(frameBean)
                propAdapter.notifyDataSetChanged()
            }
        })

        // Fetch Data
        mViewModel.getUsePropIndex()
    }

    private fun getCurrentGroups(): List<UsePropindIdexEntity.PropGroup> {
        // Before the first response there is no entity, so every tab yields no groups.
        val entity = usePropEntity ?: return emptyList()
        // Any outer position other than OUTER_USE falls to the exchange list, so position 1 shows
        // exchange props.
        return when (currentOuterTab) {
            OUTER_USE -> entity.use_prop ?: emptyList()
            else -> entity.exchange_prop ?: emptyList()
        }
    }

    private fun updateInnerTabs() {
        currentGroups = getCurrentGroups()
        // The new group list may be shorter. For example, with inner tab 2 kept and a list of only
        // one group, the bounds check in updatePropContent would leave the grid empty instead of
        // showing the first group.
        currentInnerTab = 0

        val innerTabItems = currentGroups.mapIndexed { i, group ->
            StoreTabItem(i == 0, group.title ?: "")
        }
        innerTabAdapter.setNewData(innerTabItems)
        // When the outer tab has no groups, the inner tab row is hidden entirely.
        innerTabLayout.visibility = if (currentGroups.isEmpty()) View.GONE else View.VISIBLE

        updatePropContent()
    }

    private fun updatePropContent() {
        propList.clear()
        // Guards against an index past the end; a null group data list counts as empty.
        if (currentGroups.isNotEmpty() && currentInnerTab < currentGroups.size) {
            val items = currentGroups[currentInnerTab].data ?: emptyList()
            propList.addAll(items)
        }
        propAdapter.setNewData(propList)

        if (propList.isNotEmpty()) {
            val firstFrame = propList[0]
            // Same selection rule as the click callback: the first item is auto-selected, so the
            // buttons and preview always match a checked item.
            propList.forEach { it.isCheck = false }
            firstFrame.isCheck = true
            selectedItem = firstFrame
            propAdapter.notifyDataSetChanged()

            val imageUrl = firstFrame.img_url
            displayImageInFancyBadge(imageUrl)
            iconNameChangeCard.visibility = if (imageUrl.isNullOrEmpty()) View.GONE else View.VISIBLE

            setButtonClickListeners(firstFrame)
            controlButtonVisibility(true)
        } else {
            selectedItem = null
            iconNameChangeCard.visibility = View.GONE
            // With no items, the buttons are cleared and the empty-state text shows.
            controlButtonVisibility(false)
        }
    }

    private fun setButtonClickListeners(item: PropItem) {
        // Assumes a logged-in user entity is present; a null entity throws here.
        val uid = AppMemContext.getUserEntiry()!!.uid
        val price = item.price

        // Gift button
        val showGift = UserPropUseHelper.isGiftAllowed(item)
        // Listeners are replaced on each selection, so each button acts on the item passed in, not
        // an earlier one.
        if (showGift) {
            but1.visibility = View.VISIBLE
            but1.setOnClickListener {
                // The prop id is converted to Int for the dialog.
                val propId = item.id.toInt()
                val propName = item.name
                DressStoreStorePropRenameDialogNew(
                        this@UserPropFragment.activity, uid, propId, price, propName
                ).show()
            }
        } else {
            but1.visibility = View.GONE
            // Clearing the listener keeps a hidden button from holding the previous item.
            but1.setOnClickListener(null)
        }

        // Use button
        if (UserPropUseHelper.canUse(item)) {
            but2.visibility = View.VISIBLE
            but2.setOnClickListener {
                UserPropUseHelper.handleUse(this@UserPropFragment.activity, item, mViewModel)
            }
        } else {
            but2.visibility = View.GONE
            but2.setOnClickListener(null)
        }
    }

    /**
     * With data, only the empty-state text changes; button visibility is left to
     * setButtonClickListeners, which must have run first.
     */
    private fun controlButtonVisibility(hasData: Boolean) {
        val showButton = hasData
        if (!showButton) {
            but1.visibility = View.GONE
            but2.visibility = View.GONE
            but1.setOnClickListener(null)
            but2.setOnClickListener(null)
        }
        tv_no_da.visibility = if (showButton) View.GONE else View.VISIBLE
    }

    private fun displayImageInFancyBadge(imageUrl: String?) {
        // Empty or null URLs skip loading and leave the view's current image in place.
        if (imageUrl.isNullOrEmpty()) return
        Glide.with(requireContext())
                .load(imageUrl)
                .into(iconNameChangeCard)
    }

    companion object {
        private const val OUTER_USE = 0
        private const val OUTER_EXCHANGE = 1
    }

    override fun dataObserver() {
        super.dataObserver()
        // Observed with the view lifecycle, so updates stop once the view is destroyed.
        LiveBus.getDefault().absSubscribe(
                (mViewModel as com.lannetro.soundscape.ui.activity.home.mine.MineViewModel).getUsePropIndexKey,
                UsePropindIdexEntity::class.java
        ).observe(viewLifecycleOwner) { it ->
            usePropEntity = it
            // The outer tab selection is kept, while the inner tab goes back to the first group.
            updateInnerTabs()
        }

        LiveBus.getDefault().absSubscribe(
                (mViewModel as com.lannetro.soundscape.ui.activity.home.mine.MineViewModel).getuseChangeNamePropKey,
                BaseResponse::class.java
        ).observe(viewLifecycleOwner) { it ->
            if (it != null && it.code == HttpConstants.RESP_OK_CODE) {
                mViewModel.getUsePropIndex()
            }
        }

        // Observed with the fragment itself as owner; a true value refreshes the prop index.
        LiveBus.getDefault().absSubscribe(CommEventUtil.EVENT_DRESS_STORE_DIA_CLOSE, Boolean::class.javaPrimitiveType).observeSticky(this@UserPropFragment) {
            if (it == true) {
                mViewModel.getUsePropIndex()
            }
        }
    }

}
