/*
 * Shows the team PK result as a non-cancelable dialog. newInstance or setArgs puts a
 * RoomFightResultBodyEntity into the arguments under KEY_DATA. onViewCreated reads it back and
 * fills the header: avatars, names, scores, duration and win/lose/draw icons. It also loads two
 * ranking lists into a ViewPager with tabs. While the result code is -1, strings posted on LiveBus
 * under EVENT_SEND_TIME overwrite the duration text. That observer is registered forever in
 * onViewCreated and removed in onDestroyView, before the binding is cleared.
 */
package com.lannetro.soundscape.ui.room.roomutil

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager.widget.PagerAdapter

import com.lannetro.soundscape.R
import com.lannetro.soundscape.app.base.NoLeakDialogFragment
import com.lannetro.soundscape.databinding.DialogRoomFightBinding
import com.lannetro.soundscape.databinding.ViewRoomResultListBinding
import com.lannetro.soundscape.dialog.ToastUtil
import com.lannetro.soundscape.event.LiveBus
import com.lannetro.soundscape.picture.ImageLoader
import com.lannetro.soundscape.ui.room.roomadapter.RoomFightResultAdapter
import com.lannetro.soundscape.ui.room.roomentity.RoomFightResultBodyEntity
import com.lannetro.soundscape.ui.room.roomentity.TeamPkHelper

/**
 * 组队PK 结果弹框：
 */
class RoomFightResult : NoLeakDialogFragment() {
    /**
     * Non-null only between onCreateView and onDestroyView. Reading binding outside that window
     * throws.
     */
    private var _binding: DialogRoomFightBinding? = null
    private val binding get() = _binding!!

    private val charmBinding by lazy {
        ViewRoomResultListBinding.inflate(LayoutInflater.from(requireContext()))
    }
    private val devoteBinding by lazy {
        ViewRoomResultListBinding.inflate(LayoutInflater.from(requireContext()))
    }
    /**
     * Page order is contribution list first, then charm list, matching the tab titles at index 0
     * and 1.
     */
    private val views = ArrayList<View>()

    private var observer: Observer<String>? = null


    companion object {
        const val KEY_DATA = "key_data"
        const val EVENT_SEND_TIME = "key_event_send_time"

        fun newInstance(data: RoomFightResultBodyEntity): RoomFightResult {
            val args = Bundle()
            args.putSerializable(KEY_DATA, data)
            val fragment = RoomFightResult()
            fragment.arguments = args
            return fragment
        }

        /**
         * Replaces the arguments of an existing instance. onViewCreated reads them, so this must
         * happen before the view is created.
         */
        fun setArgs(fragment: RoomFightResult, data: RoomFightResultBodyEntity) {
            val args = Bundle()
            args.putSerializable(KEY_DATA, data)
            fragment.arguments = args
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {

        _binding = DialogRoomFightBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun getDialog(): Dialog? {
        return super.getDialog()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Because the dialog cannot be cancelled by back or outside touch, ivClose is the only way
        // out this code provides. The transparent window background lets the layout's own shapes
        // show.
        if (dialog != null) {
            dialog!!.setCancelable(false)
            dialog!!.setCanceledOnTouchOutside(false)
            dialog!!.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    /**
     * -1 means no final result. initResultUi overwrites it with data.hallWarResult, and the time
     * observer checks it.
     */
    private var mHallWarResult = -1

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val data = arguments?.get(KEY_DATA) as? RoomFightResultBodyEntity
        // With no data this returns early. No lists are filled and no observer is registered,
        // which is the case the null check in onDestroyView handles.
        if (data == null) {
            ToastUtil.showToast("数据为空")
            return
        }
        initResultUi(data)
        val charmAdapter = RoomFightResultAdapter(R.layout.item_room_fight_result, false)// 魅力值榜单
        charmBinding.recyclerView.layoutManager = LinearLayoutManager(context)
        charmBinding.recyclerView.adapter = charmAdapter
        // The charm list shows data.anchor; the contribution list below shows data.user.
        charmAdapter.setNewData(data.anchor)
        val devoteAdapter = RoomFightResultAdapter(R.layout.item_room_fight_result, true)// 贡献榜
        devoteBinding.recyclerView.layoutManager = LinearLayoutManager(context)
        devoteBinding.recyclerView.adapter = devoteAdapter
        devoteAdapter.setNewData(data.user)
        // Cleared first so that a recreated view does not end up with duplicate pages.
        views.clear()
        views.add(devoteBinding.root)
        views.add(charmBinding.root)
        binding.viewpager.adapter = ResultPagerAdapter(views)
        binding.slidingTableLayout.setViewPager(binding.viewpager, arrayOf("贡献榜", "魅力榜"))
        binding.ivClose.setOnClickListener {
            dismiss()
        }

        // Only updates the text while mHallWarResult is -1. For results 0, 1 and 2, the duration
        // set in initResultUi stays as it is.
        observer = Observer<String> {
            if (mHallWarResult == -1) {
                binding.fightTime.text = it
            }
        }
        // observeForever is not tied to a lifecycle, so it keeps firing until onDestroyView
        // removes it. Without that removal, it would hold this fragment and write to a cleared
        // binding.
        LiveBus.getDefault().absSubscribe(EVENT_SEND_TIME, String::class.java).observeForever(observer!!)
    }

    private fun initResultUi(data: RoomFightResultBodyEntity) {
        // 左侧是蓝颜色
        ImageLoader.getInstance().loadCornerRadius(context, data.blueImg, binding.leftResultAvatar, R.mipmap.bg_room_list_pklaceholder, 36f)
        // 右侧是红颜色
        ImageLoader.getInstance().loadCornerRadius(context, data.redImg, binding.rightResultAvatar, R.mipmap.bg_room_list_pklaceholder, 36f)
        // Names are shown with an "ID" prefix, and scores are formatted by
        // RoomUtils.getHotConversion1.
        binding.leftName.text = "ID" + data.blueName
        binding.leftScore.text = RoomUtils.getHotConversion1(data.blueScore)
        binding.rightName.text = "ID" + data.redName
        binding.rightScore.text = RoomUtils.getHotConversion1(data.redScore)

        /*设置时间*/
        binding?.fightTime?.text = "对战时长：${TeamPkHelper.getPKToTime(data.gameLen)}"

        mHallWarResult = data.hallWarResult
        // Left is the blue side and right is the red side. Codes other than 0, 1 and 2 leave the
        // result icons as the layout defines them.
        when (data.hallWarResult) {
            // 蓝方胜
            0 -> {
                binding.imgRightResult.visibility = View.VISIBLE
                binding.imgLeftResult.visibility = View.VISIBLE
                binding.imgLeftResult.setImageResource(R.mipmap.blue_icon_pk_victory)
                binding.imgRightResult.setImageResource(R.mipmap.red_icon_pk_failure)
            }
            // 蓝方负
            1 -> {
                binding.imgRightResult.visibility = View.VISIBLE
                binding.imgLeftResult.visibility = View.VISIBLE
                binding.imgLeftResult.setImageResource(R.mipmap.blue_icon_pk_failure)
                binding.imgRightResult.setImageResource(R.mipmap.red_icon_pk_victory)
            }
            // 平局
            2 -> {
                binding.imgLeftResult.visibility = View.VISIBLE
                binding.imgRightResult.visibility = View.VISIBLE
                binding.imgLeftResult.setImageResource(R.mipmap.blue_icon_pk_draw)
                binding.imgRightResult.setImageResource(R.mipmap.red_icon_pk_draw)
            }
        }
    }

    private fun getTotalGameLen(): Long {
        val data = arguments?.get(KEY_DATA) as? RoomFightResultBodyEntity
        // Returns 0 when the arguments or the entity are missing.
        return data?.gameLen ?: 0L
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Looks up the same EVENT_SEND_TIME channel so that the observer can be removed from it.
        val observable = LiveBus.getDefault().absSubscribe(EVENT_SEND_TIME)
        // observer is only registered when the dialog had data
        val currentObserver = observer
        if (currentObserver != null) {
            observable.removeObserver(currentObserver)
        }
        // Cleared after the observer is removed, so no late callback can reach a null binding.
        _binding = null
    }

    /**
     * Each page is the given view itself: instantiateItem adds it and returns it as its key.
     * isViewFromObject matches by equality, and destroyItem detaches the same view by position.
     */
    class ResultPagerAdapter(private val views: ArrayList<View>) : PagerAdapter() {
        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            container.addView(views[position])
            return views[position]
        }

        override fun isViewFromObject(view: View, `object`: Any) = view == `object`
        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            container.removeView(views[position])
        }

        override fun getCount() = views.size
    }
}
