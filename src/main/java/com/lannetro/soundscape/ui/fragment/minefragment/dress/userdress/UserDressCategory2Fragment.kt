/*
 * Shows one dress-up category as a three-column grid and keeps one item marked as selected, both
 * across reloads and on taps. The type and name come from the fragment arguments.
 * onActivityCreated builds the adapter and asks the view model for that type's items. The list
 * observer posts count and selected-item events, puts a header row at index 0 and marks the
 * selection. Taps move the selection. selectBubble holds the adapter position of the current
 * selection, and the per-type lastSelected ids let the selection be found again after a reload,
 * when positions may shift.
 */
package com.lannetro.soundscape.ui.fragment.minefragment.dress.userdress

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager

import com.blankj.utilcode.util.CollectionUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.lannetro.soundscape.R
import com.lannetro.soundscape.comm.UserEventUtil
import com.lannetro.soundscape.data.entity.MineDressBean
import com.lannetro.soundscape.data.entity.MineDressCategory
import com.lannetro.soundscape.databinding.FragmentMyDressupCateoryBinding
import com.lannetro.soundscape.event.LiveBus
import com.lannetro.soundscape.ui.adpter.MineDress2Adapter
import com.lannetro.soundscape.ui.fragment.square.message.meeagebean.AbstractCommonViewFragment
import com.lannetro.soundscape.user.ui.vm.StoreViewModel

/**
 * @Describe:装扮分类列表
 */
class UserDressCategory2Fragment : AbstractCommonViewFragment<StoreViewModel>(), BaseQuickAdapter.OnItemClickListener {
    /**
     * Created in onActivityCreated; initEmptyView, initData and the observer callbacks all read
     * it, so it must exist before they run.
     */
    private lateinit var adapter: MineDress2Adapter
    /**
     * Set in onViewCreated and cleared in onDestroyView; the binding getter throws if it is read
     * outside that window.
     */
    private var _binding:FragmentMyDressupCateoryBinding?=null
    private val binding:FragmentMyDressupCateoryBinding
            get() = _binding!!


    // 4：气泡，5：Fancy，6：边框
    var type: Int = 1
    private var typeName: String = ""
    /**
     * Adapter position of the selected row. The header takes position 0, so real items start at 1;
     * -1 means no known selection, and then onItemClick skips clearing the old row.
     */
    private var selectBubble = 1

    // 记录上次选中的气泡 ID，用于刷新列表后恢复选中状态
    private var lastSelectedBubbleId: Long = 0
    /**
     * Together with the bubble and border ids, remembers the last selection per type by id; 0
     * means none, because the lookup runs only for values above 0.
     */
    private var lastSelectedFancyId: Long = 0
    private var lastSelectedBorderId: Long = 0


    override fun getIntentData(bundle: Bundle?) {
        super.getIntentData(bundle)
        if (bundle != null) {
            // getInt returns 0 when the key is missing, and 0 matches none of the 4, 5 or 6
            // branches below.
            type = bundle.getInt(KEY_TYPE)
            typeName = bundle.getString(KEY_TYPE_NAME).toString()
        }
    }
    override fun getLayoutResId(): Int {
        return R.layout.fragment_my_dressup_cateory
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding = FragmentMyDressupCateoryBinding.bind(view)
    }


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Three items per row; the header row is laid out by the adapter's header layout.
        binding.recyclerView.layoutManager=GridLayoutManager(context,3)

        // Item layout, header layout, no initial data, and the type so the adapter can render per
        // category.
        adapter = MineDress2Adapter(R.layout.item_my_dress_list_head2, R.layout.item_mine_dress_header, null, type)
        binding.recyclerView.adapter = adapter

        adapter.setOnItemClickListener(this)

        //空数据
        initEmptyView()

        initData()

    }
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun initEmptyView() {
        setEmptyViewNew(adapter, binding.recyclerView, context?.getString(R.string.my_store_no_data_tip))

    }

    private fun initData() {
        mViewModel?.getMineDress(type)
    }


    /**
     * Picks the item to preview: the first non-header item with status 1 or 12, else the first
     * non-header item, else null. For statuses [0, 12, 1] it returns the second item.
     */
    private fun formatDataList(dataList: MutableList<MineDressBean>): MineDressBean? {
        var sameBean: MineDressBean? = null

        if (dataList.isNotEmpty()) {
            sameBean = dataList.firstOrNull { !it.isHeader && (it.status == 1 || it.status == 12) }
            // fallback：如果服务端没返回任何“可用”，给列表第一个有效项（跳过 header）
            if (sameBean == null) sameBean = dataList.firstOrNull { !it.isHeader }
        }
        return sameBean
    }


    override fun dataObserver() {
        //拉取头像装扮气泡
        LiveBus.getDefault().absSubscribe(mViewModel?.getMineDressKey, MineDressCategory::class.java)
            .observe(this) { dataList ->
                if (dataList == null) return@observe

                val dressList = dataList.list
                // An empty list clears the grid and shows the empty view again; for borders it
                // also posts a count of 0 and a null border so listeners reset.
                if (CollectionUtils.isEmpty(dressList)) {
                    if (type == 6) {
                        // 无数据：边框数量置 0，并清空边框
                        LiveBus.getDefault().absPostEvent("EVENT_MINE_DRESS_BORDER_COUNT", 0)
                        LiveBus.getDefault().absPostEvent("EVENT_CHANGE_BORDER", null)
                    }
                    adapter.setNewData(null)
                    initEmptyView()
                    return@observe
                }

                // 1) 根据当前类型，拿到“应该显示的那个预览/应用项”
                val sameBean = formatDataList(dressList)
                // 2) 更新 Tab 上的数量/选中回传
                if (sameBean != null) {
                    // Counts are posted before the header is added, so dressList.size here counts
                    // only real items.
                    when (type) {
                        4 -> {
                            LiveBus.getDefault().absPostEvent("EVENT_MINE_DRESS_QP_COUNT", dressList.size)
                            LiveBus.getDefault().absPostEvent("EVENT_CHANGE_BUBBLE", sameBean)
                        }
                        5 -> {
                            LiveBus.getDefault().absPostEvent("EVENT_MINE_DRESS_LHC_COUNT", dressList.size)
                            LiveBus.getDefault().absPostEvent("EVENT_CHANGE_FANCY", sameBean)
                        }
                        6 -> {
                            LiveBus.getDefault().absPostEvent("EVENT_MINE_DRESS_BORDER_COUNT", dressList.size)
                            // 回传“应用中/预览”项
                            LiveBus.getDefault().absPostEvent("EVENT_CHANGE_BORDER", sameBean)
                        }
                        else -> Unit
                    }
                }

                // 3) 插入“分类头”
                val headerBean = MineDressBean(true, typeName).apply {
                    // The header carries the item count in t and the server's active_num in
                    // sub_num.
                    t = dressList.size
                    sub_num = dataList.active_num
                }
                // Adding the header shifts every item by one, which is why selection positions
                // start at 1.
                dressList.add(0, headerBean)

                // 服务端标记为使用中/预览的项
                val wornBean = dressList.firstOrNull { !it.isHeader && (it.status == 1 || it.status == 12) }

                // 4) 定位上次选中的索引（以 id 为准）
                var foundIndex = -1
                // Looks up the remembered id. The result is -1 when it is absent, and never 0,
                // since the header is skipped.
                when {
                    type == 5 && lastSelectedFancyId > 0 -> {
                        foundIndex = dressList.indexOfFirst { !it.isHeader && it.id.toLong() == lastSelectedFancyId }
                    }
                    type == 4 && lastSelectedBubbleId > 0 -> {
                        foundIndex = dressList.indexOfFirst { !it.isHeader && it.id.toLong() == lastSelectedBubbleId }
                    }
                    type == 6 && lastSelectedBorderId > 0 -> {
                        foundIndex = dressList.indexOfFirst { !it.isHeader && it.id.toLong() == lastSelectedBorderId }
                    }
                }

                // 5) 设置选中态
                when {
                    // 有服务端选中的项
                    wornBean != null -> {
                        // The server's in-use item wins over any remembered tap, and its id
                        // replaces the stored one.
                        wornBean.status = 12        // 显示为“应用中/预览”
                        selectBubble = dressList.indexOf(wornBean)
                        // 记录
                        when (type) {
                            5 -> lastSelectedFancyId = wornBean.id.toLong()
                            4 -> lastSelectedBubbleId = wornBean.id.toLong()
                            6 -> lastSelectedBorderId = wornBean.id.toLong()
                        }
                    }

                    // 没有服务端选中的项，但找到了上次选中的
                    foundIndex > 0 -> {
                        // With no in-use item on the server, the item tapped last is shown as
                        // selected with status 2.
                        val sel = dressList[foundIndex]
                        sel.status = 2
                        selectBubble = foundIndex
                    }

                    // 实在没有，退而求其次：第一项
                    dressList.size > 1 -> {
                        // Last resort is the first real item: status 1 becomes 12 and anything
                        // else becomes 2, so an item with status 0 ends as 2.
                        val first = dressList[1]
                        first.status = if (first.status == 1) 12 else 2
                        selectBubble = 1
                        // 记录
                        when (type) {
                            5 -> lastSelectedFancyId = first.id.toLong()
                            4 -> lastSelectedBubbleId = first.id.toLong()
                            6 -> lastSelectedBorderId = first.id.toLong()
                        }
                    }
                }

                // 6) 刷新 UI
                adapter.setNewData(dressList)
            }


        //单独监听头像气泡改变
        LiveBus.getDefault().absSubscribe(UserEventUtil.EVENT_USER_BUBBLE_CHANGE, Boolean::class.java).observe(this) {
            //设置头像变更
            selectBubble = -1
            // Resetting to -1 stops a tap during the reload from clearing a row at a stale
            // position.
            initData()
        }

        LiveBus.getDefault().absSubscribe("EVENT_PURCHASE_FANCY", Boolean::class.java)
            .observe(this) {
                selectBubble = -1
                initData()
            }

        LiveBus.getDefault().absSubscribe("EVENT_REFRESH_FANCY_DATA", Boolean::class.java)
            .observe(this) {
                // Unlike the other reload events, this one keeps selectBubble as it is.
                if (type == 5) {
                    initData()
                }
            }

        LiveBus.getDefault().absSubscribe("EVENT_REFRESH_BORDER_DATA", Boolean::class.java)
            .observe(this) {
                if (type == 6) {
                    selectBubble = -1
                    initData()
                }
            }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val bean = adapter.data[position] as MineDressBean

        // Header rows and items whose state is 2 do not react to taps.
        if (bean.isHeader || bean.state == 2) {
            return
        }

        bean.isnew = 0

        if (type == 4 || type == 5 || type == 6) {
            // Status 1 or 12 marks an item in use; such an item stays 12 when selected, while
            // others become 2.
            val isDisplay = bean.status == 1 || bean.status == 12

            // Puts the old row back to its unselected status: 12 or 1 becomes 1, and anything
            // else, such as 2, becomes 0.
            if (selectBubble != -1 && selectBubble != position) {
                val prevBean = adapter.data[selectBubble] as MineDressBean

                prevBean.status =
                    if (prevBean.status == 1 || prevBean.status == 12) 1 else 0

                // The "update_select" payload asks the adapter for a partial rebind of that row
                // only.
                adapter.notifyItemChanged(selectBubble, "update_select")
            }

            bean.status = if (isDisplay) 12 else 2

            selectBubble = position

            when (type) {
                5 -> {
                    lastSelectedFancyId = bean.id.toLong()
                }
                4 -> {
                    lastSelectedBubbleId = bean.id.toLong()
                }
                6 -> {
                    lastSelectedBorderId = bean.id.toLong()
                }
            }

            // Redraws the tapped row, then the event below tells listeners which item to preview.
            adapter.notifyItemChanged(position, "update_select")

            when (type) {
                5 -> {
                    LiveBus.getDefault().absPostEvent("EVENT_CHANGE_FANCY", bean)
                }
                4 -> {
                    LiveBus.getDefault().absPostEvent("EVENT_CHANGE_BUBBLE", bean)
                }
                6 -> {
                    LiveBus.getDefault().absPostEvent("EVENT_CHANGE_BORDER", bean)
                }
            }
        }
    }

    companion object {
        /**
         * Argument keys shared by newInstance and getIntentData.
         */
        var KEY_TYPE = "key_type"

        var KEY_TYPE_NAME = "key_type_name"


        //传递指定参数过来
        fun newInstance(type: Int, typeName: String): UserDressCategory2Fragment {
            // Packs type and name into the arguments, where getIntentData later reads them.
            val bundle = Bundle()
            val fragment = UserDressCategory2Fragment()
            bundle.putInt(KEY_TYPE, type)
            bundle.putString(KEY_TYPE_NAME, typeName)

            fragment.arguments = bundle

            return fragment
        }
    }
}
