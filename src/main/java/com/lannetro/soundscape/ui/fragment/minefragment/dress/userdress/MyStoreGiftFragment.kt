/*
 * Shows the user's stock of gifts in a three-column grid inside a pull-to-refresh layout. Every
 * load goes through initData, which lazyLoad, onReVisible and a pull-down all call. initData asks
 * the view model for the stock, and its callback ends the refresh, then either fills the adapter
 * or shows the empty view and the noBg background. The binding exists only between onCreateView
 * and onDestroyView, so the callback checks or guards it before touching views.
 */
package com.lannetro.soundscape.ui.fragment.minefragment.dress.userdress

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager

import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.lannetro.soundscape.R
import com.lannetro.soundscape.app.base.BaseResponse
import com.lannetro.soundscape.data.entity.UserStockGiftEntity
import com.lannetro.soundscape.databinding.VvUserFragmentMyStoreGiftBinding
import com.lannetro.soundscape.dialog.ToastUtil
import com.lannetro.soundscape.ui.adpter.MyStoreGiftAdapter
import com.lannetro.soundscape.ui.fragment.square.message.meeagebean.AbstractCommonViewFragment
import com.lannetro.soundscape.user.ui.vm.StoreViewModel
import com.lannetro.soundscape.utils.rx.inter.OnResponseListener

class MyStoreGiftFragment : AbstractCommonViewFragment<StoreViewModel>() {

    private var _binding: VvUserFragmentMyStoreGiftBinding? = null

    /**
     * Throws once onDestroyView has nulled _binding, so code that may run after the view is gone
     * must check _binding or catch.
     */
    private val binding get() = _binding!!

    /**
     * Owned by the fragment rather than the view, so it survives view recreation and is
     * re-attached to the new RecyclerView in initView.
     */
    private val mMyStoreGiftAdapter by lazy {
        MyStoreGiftAdapter()
    }

    override fun getLayoutResId(): Int = R.layout.vv_user_fragment_my_store_gift
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = VvUserFragmentMyStoreGiftBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs only after onCreateView has set _binding, because initView reads the binding.
        initView(savedInstanceState)
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // Load-more stays off because initData always fetches the whole list and replaces the
        // adapter data.
        binding.srlMyStoreGift.setEnableLoadMore(false)
        initSmartRefreshLayout(context, binding.srlMyStoreGift)
        val layoutManager = GridLayoutManager(requireContext(), 3)
        binding.rvMyStoreGift.layoutManager = layoutManager
        binding.rvMyStoreGift.adapter = mMyStoreGiftAdapter
        binding.srlMyStoreGift.setOnRefreshListener {
            initData()
        }
    }

    override fun lazyLoad() {
        super.lazyLoad()
        // Performs the first fetch.
        initData()
    }

    override fun onReVisible() {
        super.onReVisible()
        // Refetches on return, so changes made elsewhere show up.
        initData()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The callback's _binding null check relies on this reset.
        _binding = null
    }

    /**
     * Inflates the empty layout and sets its text. If that throws, it retries the adapter's
     * layout-resource overload with the RecyclerView as parent. Errors are only printed.
     */
    private fun setupEmptyView() {
        try {
            val emptyView = LayoutInflater.from(requireContext()).inflate(R.layout.general_prompt_layout, null)
            emptyView.findViewById<TextView>(R.id.tv_empty_layout)?.text = "你的背包空空如也"
            mMyStoreGiftAdapter.setEmptyView(emptyView)
        } catch (e: Exception) {
            e.printStackTrace()
            try {
                mMyStoreGiftAdapter.setEmptyView(R.layout.general_prompt_layout, binding.rvMyStoreGift)
            } catch (e2: Exception) {
                e2.printStackTrace()
            }
        }
    }

    fun initData() {
        mViewModel?.getUserStockGift(object : OnResponseListener<BaseResponse<MutableList<UserStockGiftEntity>>> {
            override fun onSuccess(entityResponse: BaseResponse<MutableList<UserStockGiftEntity>>?) {
                finishRefreshSafely()
                // The response can arrive after the view is destroyed. The refresh is ended first
                // because finishRefreshSafely catches the failing binding read.
                if (_binding == null) return
                val giftList = entityResponse?.data
                if (giftList != null && giftList.isNotEmpty()) {
                    // Passes a new ArrayList, so the adapter does not share the response's list.
                    mMyStoreGiftAdapter.setNewData(ArrayList(giftList))
                    binding.noBg.visibility = View.GONE
                } else {
                    // Reached both when data is null and when the list is empty.
                    setupEmptyView()
                    binding.noBg.visibility = View.VISIBLE
                }
            }

            override fun onFail(msg: String?) {
                finishRefreshSafely()
                // Clears the grid on failure.
                mMyStoreGiftAdapter.setNewData(null)
                // A null msg falls back to the network tip, while an empty msg shows nothing.
                showToastSafely(msg ?: getString(R.string.network_is_not_available_tip))
            }

            private fun finishRefreshSafely() {
                try {
                    // The catch also covers the binding read throwing after onDestroyView.
                    binding.srlMyStoreGift?.finishRefresh()
                } catch (_: Exception) {
                }
            }

            private fun showToastSafely(text: String?) {
                if (!text.isNullOrEmpty()) {
                    ToastUtil.showToast(text)
                }
            }
        })
    }
}
