/*
 * Shows one category of the user's owned dress items (frames or mounts) in a three-column grid and
 * tracks which item the user has tapped as selected. The fragment reads its category type and
 * display name from arguments, asks StoreViewModel for that category once the view exists, and
 * gets the result back through a LiveBus subscription in dataObserver. Each result is turned into
 * a header row plus the items, and the item in use, or else the first, is posted as a frame or
 * mount change event. Taps change item status in place, repaint rows with the "update_select"
 * payload and post the same change events.
 */
package com.lannetro.soundscape.ui.fragment.minefragment.dress.userdress

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager

import com.blankj.utilcode.util.CollectionUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lannetro.soundscape.R
import com.lannetro.soundscape.comm.UserEventUtil
import com.lannetro.soundscape.data.entity.MineDressBean
import com.lannetro.soundscape.data.entity.MineDressCategory
import com.lannetro.soundscape.databinding.FragmentMyDressupCateoryBinding
import com.lannetro.soundscape.event.LiveBus
import com.lannetro.soundscape.ui.adpter.MineDressAdapter
import com.lannetro.soundscape.ui.fragment.square.message.meeagebean.AbstractCommonViewFragment
import com.lannetro.soundscape.user.ui.vm.StoreViewModel

/**
 * Item clicks come to this fragment itself, registered on the adapter in onActivityCreated.
 */
class UserDressCategoryFragment : AbstractCommonViewFragment<StoreViewModel>(),
    BaseQuickAdapter.OnItemClickListener {
    private lateinit var adapter: MineDressAdapter
    private lateinit var binding:FragmentMyDressupCateoryBinding
    /**
     * Category requested from the view model; stays 1 unless the arguments give another value.
     */
    private var type = 1
    private var typeName = ""
    /**
     * Adapter position of the frame picked in this session, or -1 when none is tracked;
     * onItemClick uses it to clear the earlier pick.
     */
    private var selectFrame = -1
    /**
     * Same as selectFrame, for mount items.
     */
    private var selectCar = -1

    companion object {
        var KEY_TYPE = "key_type"
        var KEY_TYPE_NAME = "key_type_name"

        /**
         * Packs type and typeName under KEY_TYPE and KEY_TYPE_NAME so getIntentData can read them
         * back.
         */
        fun newInstance(type: Int, typeName: String): UserDressCategoryFragment {
            val bundle = Bundle()
            val fragment = UserDressCategoryFragment()
            bundle.putInt(KEY_TYPE, type)
            bundle.putString(KEY_TYPE_NAME, typeName)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun getIntentData(bundle: Bundle?) {
        super.getIntentData(bundle)
        // Without arguments the defaults of type and typeName stay in place.
        if (bundle != null) {
            type = bundle.getInt(KEY_TYPE)
            typeName = bundle.getString(KEY_TYPE_NAME).toString()
        }
    }
    override fun getLayoutResId(): Int {
        return R.layout.fragment_my_dressup_cateory
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The layout is already inflated through getLayoutResId, so the binding is bound to the
        // existing view.
        binding = FragmentMyDressupCateoryBinding.bind(requireView())
        binding.recyclerView.layoutManager = GridLayoutManager(context, 3)
        adapter = MineDressAdapter(
            R.layout.item_my_dress_list_head, R.layout.item_mine_dress_header, null, type
        )
        binding.recyclerView.adapter = adapter
        adapter.setOnItemClickListener(this)
        // Must run after the adapter is created, since initEmptyView casts and uses it.
        initEmptyView()
        // Starts the request last, so its answer reaches a fully set-up adapter through
        // dataObserver.
        initData()
    }

    private fun initEmptyView() {
        setEmptyViewNew(
            adapter as BaseQuickAdapter<MineDressBean, BaseViewHolder>, binding.recyclerView, context?.getString(R.string.my_store_no_data_tip)
        )
    }

    private fun initData() {
        mViewModel?.getMineDress(type)
    }

    /**
     * Picks the first item whose state is above 0, else the first item; for states [0, 1, 1] it
     * returns index 1, for [0, 0] index 0.
     */
    private fun formatDataList(dataList: List<MineDressBean>): MineDressBean? {
        if (dataList.isNullOrEmpty()) return null
        var current = dataList.find { it.state >0 }
        // no item in use: fall back to the first one
        if (current == null) current = dataList[0]
        return current
    }

    override fun dataObserver() {
        LiveBus.getDefault().absSubscribe(
            mViewModel?.getMineDressKey,
            MineDressCategory::class.java
        )
            .observe(this) { dress ->
                if (dress == null) return@observe
                val list = dress.list
                if (CollectionUtils.isEmpty(list)) return@observe
                // The returned item is posted to the screens that show the current avatar frame or
                // mount.
                val formateStatusEntity = formatDataList(list)
                if(formateStatusEntity!=null){
                    when(formateStatusEntity.stock_type){
                        2->{
                            LiveBus.getDefault().absPostEvent("EVENT_MINE_DRESS_TX_COUNT",list.size)
                            //刷新当前个人头像
                            LiveBus.getDefault().absPostEvent("EVENT_CHANGE_FRAME",formateStatusEntity)
                        }
                        3->{
                            LiveBus.getDefault().absPostEvent("EVENT_MINE_DRESS_ZJ_COUNT",list.size)
                            //刷新当前坐骑
                            LiveBus.getDefault().absPostEvent("EVENT_CHANGE_CAR",formateStatusEntity)
                        }
                    }
                }
                // The header row is added at index 0 after counting, so t holds the item count
                // without the header.
                val headEntity = MineDressBean(true, typeName)
                headEntity.t = list.size
                headEntity.sub_num = dress.active_num
                list.add(0, headEntity)
                // After the insert, index 1 is the first real item; the empty check above
                // guarantees it exists.
                if (list[1].status == 0) {
                    list[1].status = 3
                }

                adapter.setNewData(list)
            }
        // A frame change elsewhere clears the local pick and reloads the list, which resets every
        // status.
        LiveBus.getDefault().absSubscribe(UserEventUtil.EVENT_USER_FRAME_CHANGE, Boolean::class.java)
            .observe(this) {
                selectFrame = -1
                mViewModel?.getMineDress(type)
            }
        LiveBus.getDefault().absSubscribe(UserEventUtil.EVENT_USER_CAR_CHANGE, Boolean::class.java)
            .observe(this) {
                selectCar = -1
                mViewModel?.getMineDress(type)
            }
    }


    /**
     * Position 0 is the header; items start at 1.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val dressCategoryEntity = adapter.data[position] as MineDressBean
        if (dressCategoryEntity.isHeader) return
        // Items with state 2 ignore taps.
        if (dressCategoryEntity.state == 2) return
        dressCategoryEntity.isnew = 0
        // Any tap other than on the first item clears the status the first item may have received
        // in dataObserver.
        if (position != 1) {
            (adapter.data[1] as MineDressBean).status = 0
            adapter.notifyItemChanged(1, "update_select")
        }
        if (dressCategoryEntity.stock_type == 2) {
            // With nothing tracked: a tapped item with status 0 becomes 2 and is tracked. An item
            // with status above 0 is reset to 0 and is tracked only if its status was not 1.
            // Tapping position 4 with status 0 gives status 2 and selectFrame 4.
            if (selectFrame == -1) {
                if (dressCategoryEntity.status > 0) {
                    if (dressCategoryEntity.status != 1) selectFrame = position
                    dressCategoryEntity.status = 0
                } else {
                    dressCategoryEntity.status = 2
                    selectFrame = position
                }
                adapter.notifyItemChanged(position, "update_select")
            } else {
                (adapter.data[selectFrame] as MineDressBean).status = 0
                adapter.notifyItemChanged(selectFrame, "update_select")
                dressCategoryEntity.status = 2
                selectFrame = position
                adapter.notifyItemChanged(position, "update_select")
            }
            // The change event goes out only when a pick is tracked. Resetting an item that had
            // status 1 posts nothing.
            if (selectFrame != -1) {
                LiveBus.getDefault()
                    .absPostEvent("EVENT_CHANGE_FRAME", dressCategoryEntity)
            }
        } else if (dressCategoryEntity.stock_type == 3) {
            // Same rules as the frame branch, applied to mounts through selectCar.
            if (selectCar == -1) {
                if (dressCategoryEntity.status > 0) {
                    if (dressCategoryEntity.status != 1) selectCar = position
                    dressCategoryEntity.status = 0
                } else {
                    dressCategoryEntity.status = 2
                    selectCar = position
                }
                adapter.notifyItemChanged(position, "update_select")
            } else {
                (adapter.data[selectCar] as MineDressBean).status = 0
                adapter.notifyItemChanged(selectCar, "update_select")
                dressCategoryEntity.status = 2
                selectCar = position
                adapter.notifyItemChanged(position, "update_select")
            }
            if (selectCar != -1) {
                LiveBus.getDefault().absPostEvent("EVENT_CHANGE_CAR", dressCategoryEntity)
            }
        }
    }

}
