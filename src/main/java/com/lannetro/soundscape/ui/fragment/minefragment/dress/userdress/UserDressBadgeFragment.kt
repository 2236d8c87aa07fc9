/*
 * Lists the user's badges of one dress category in a three-column grid. The user can pick one to
 * preview, and at most three badges can be worn. The type from newInstance's arguments picks the
 * category for getMineDress, and the result arrives through a LiveBus subscription in
 * dataObserver. That subscription rebuilds the worn list, preselects the first item and posts the
 * count, the worn list and the selection as bus events. A user-badge-change event resets the
 * selection and reloads, and item clicks post a new selection. This class posts these events but
 * does not observe them.
 */
package com.lannetro.soundscape.ui.fragment.minefragment.dress.userdress

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.GridLayoutManager

import com.blankj.utilcode.util.CollectionUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.lannetro.soundscape.R
import com.lannetro.soundscape.comm.UserEventUtil
import com.lannetro.soundscape.data.entity.MineDressBean
import com.lannetro.soundscape.data.entity.MineDressCategory
import com.lannetro.soundscape.data.entity.UserUseBadgeEntity
import com.lannetro.soundscape.databinding.FragmentMyDressupCateoryBinding
import com.lannetro.soundscape.dialog.ToastUtil
import com.lannetro.soundscape.event.LiveBus
import com.lannetro.soundscape.ui.adpter.MineDressBadgeAdapter
import com.lannetro.soundscape.ui.fragment.square.message.meeagebean.AbstractCommonViewFragment
import com.lannetro.soundscape.user.ui.vm.StoreViewModel

class UserDressBadgeFragment : AbstractCommonViewFragment<StoreViewModel>(), BaseQuickAdapter.OnItemClickListener {
    private lateinit var binding: FragmentMyDressupCateoryBinding
    /**
     * Stays 1 until getIntentData runs. If the key is missing, Bundle.getInt yields 0.
     */
    private var type: Int = 1
    /**
     * toString turns a missing value into the text "null".
     */
    private var typeName: String = ""
    private lateinit var adapter: MineDressBadgeAdapter

    /**
     * Starts at 0 to match the first item, which the observer preselects.
     */
    private var lastSelectBadgePosition: Int = 0//上一次选中的勋章的位置

    private var selectBadgeBean: UserUseBadgeEntity? = null//当前选中的勋章

    /**
     * Its size is what the three-badge limit in onItemClick checks.
     */
    private var useBadgeList: ArrayList<UserUseBadgeEntity> = ArrayList()//当前使用的勋章列表


    companion object {
        var KEY_TYPE = "key_type"
        var KEY_TYPE_NAME = "key_type_name"
        // getIntentData reads these argument keys back.
        fun newInstance(type: Int,typeName:String): UserDressBadgeFragment {
            val args = Bundle()
            val fragment = UserDressBadgeFragment()
            args.putInt(KEY_TYPE, type)
            args.putString(KEY_TYPE_NAME,typeName)
            fragment.arguments = args
            return fragment
        }
    }

    override fun getIntentData(bundle: Bundle?) {
        super.getIntentData(bundle)
        bundle?.apply {
            type = getInt(KEY_TYPE)
            typeName = getString(KEY_TYPE_NAME).toString()
        }

    }

    override fun getLayoutResId(): Int {
        return R.layout.fragment_my_dressup_cateory
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentMyDressupCateoryBinding.inflate(inflater, container, false)
        return binding.root

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(savedInstanceState)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The adapter is lateinit and created here, so it must exist before loaded data or clicks
        // reach it. The empty view is set before the first fetch so that an empty result shows the
        // tip.
        binding.recyclerView.layoutManager = GridLayoutManager(context, 3)
        // Starts with no data; the observer fills it with setNewData.
        adapter = MineDressBadgeAdapter(R.layout.item_my_dress_list_head2, null)
        binding.recyclerView.adapter = adapter
        adapter.setOnItemClickListener(this)
        initEmptyView()
        initData()//获取数据
    }

    private fun initEmptyView() {
        setEmptyViewNew(adapter, binding.recyclerView, context?.getString(R.string.my_store_no_data_tip))
    }

    private fun initData() {
        mViewModel?.getMineDress(type)
    }

    /**
     * For items with statuses [1, 0, 1], this returns the first and third badges, so
     * useBadgeList.size is 2 and one more badge can be worn.
     */
    private fun getSelectBadgeList(dataList: List<MineDressBean>): ArrayList<UserUseBadgeEntity> {
        // 使用列表保存选中的勋章
        val selectBadgeList = ArrayList<UserUseBadgeEntity>()
        // 遍历勋章列表，收集选中的勋章
        for (item in dataList) {
            if (item.status == 1) {//1 选中
                selectBadgeList.add(UserUseBadgeEntity(item.id, item.img_url))
            }
        }
        return selectBadgeList
    }

    override fun dataObserver() {
        LiveBus.getDefault()
            .absSubscribe(mViewModel?.getMineDressKey, MineDressCategory::class.java)
            .observe(this) { data ->
                data?.let {
                    val list = data.list
                    // A null or empty list returns early, leaving the adapter, useBadgeList and
                    // the selection unchanged.
                    if (CollectionUtils.isEmpty(list)) {
                        return@let
                    }

                    useBadgeList = getSelectBadgeList(list)

                    // Posts the size of the whole list, header items included.
                    LiveBus.getDefault()
                        .absPostEvent("EVENT_MINE_DRESS_XZ_COUNT", list.size)

                    // Makes the first item the selection, matching lastSelectBadgePosition 0. No
                    // header check is done here.
                    list[0].apply {
                        selectBadgeBean = UserUseBadgeEntity(this.id, this.img_url)
                    }
                    // The worn list and selection are posted before setNewData refreshes the grid.
                    LiveBus.getDefault()
                        .absPostEvent("EVENT_WEAR_CHANGE_BADGE", useBadgeList)
                    LiveBus.getDefault()
                        .absPostEvent("EVENT_CHANGE_BADGE", selectBadgeBean)
                    adapter.setNewData(list)
                }
            }

        LiveBus.getDefault()
            .absSubscribe(UserEventUtil.EVENT_USER_BADGE_CHANGE, Boolean::class.java)
            .observe(this) {
                // Resets to the first position before reloading, so the highlight agrees with the
                // observer preselecting list[0].
                lastSelectBadgePosition = 0
                adapter.setSelectPosition(lastSelectBadgePosition)
                mViewModel?.getMineDress(type)
            }
    }

    override fun onItemClick(itemAdapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // An unchecked cast: every adapter item must be a MineDressBean.
        val data = adapter.data[position] as MineDressBean
        // Repeat clicks on the current selection are ignored. Because the start position is 0, a
        // click on the first item does nothing until another item has been selected.
        if (lastSelectBadgePosition == position) {
            return
        }
        if (data.isHeader) {
            return
        }
        // Items with state 2 cannot be selected.
        if (data.state == 2) {
            return
        }
        //限制只能选中三个勋章
        if (data.status != 1) {
            if (useBadgeList.size >= 3) {
                ToastUtil.showToast("勋章最多可佩戴三个，可选择卸掉一个后重试~")
                return
            }
        }
        // Only stock_type 1 changes the selection; other items are ignored without feedback.
        if (data.stock_type == 1) {
            lastSelectBadgePosition = position
            adapter.setSelectPosition(lastSelectBadgePosition)
            selectBadgeBean = UserUseBadgeEntity(data.id, data.img_url)
            LiveBus.getDefault()
                .absPostEvent("EVENT_CHANGE_BADGE", selectBadgeBean)
        }
    }
}
