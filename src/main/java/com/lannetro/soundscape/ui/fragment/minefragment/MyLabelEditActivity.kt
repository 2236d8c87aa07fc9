/*
 * Lets the user pick labels from a server list and save them, in one of two modes chosen by an
 * intent extra: the login flow or any other entry. The extra is copied into startType, which
 * initViews uses to set up the header buttons before binding the adapter and asking MineViewModel
 * for the label list. Results come back through LiveBus subscriptions in dataObserver: the list
 * fills the adapter and refreshes the selected count on the confirm button. Saving sends the
 * adapter's selected ids, and a successful reply either opens the main tab (login mode) or shows a
 * toast and posts a tag change event, then closes the screen.
 */
package com.lannetro.soundscape.ui.fragment.minefragment

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.gyf.immersionbar.ImmersionBar
import com.lannetro.soundscape.R
import com.lannetro.soundscape.app.base.AbsLifecycleActivity
import com.lannetro.soundscape.app.base.BaseResponse
import com.lannetro.soundscape.app.repository.HttpConstants
import com.lannetro.soundscape.cc.CcProxy
import com.lannetro.soundscape.comm.UserEventUtil
import com.lannetro.soundscape.data.entity.LabelListBean
import com.lannetro.soundscape.data.entity.NewLabelListBean
import com.lannetro.soundscape.databinding.MyActivityMyLabelEditBinding
import com.lannetro.soundscape.dialog.ToastUtil
import com.lannetro.soundscape.event.LiveBus
import com.lannetro.soundscape.ui.activity.home.mine.MineViewModel
import com.lannetro.soundscape.ui.adpter.MyLabelAdapter
import com.lannetro.soundscape.utils.StatisticsUtil

class MyLabelEditActivity : AbsLifecycleActivity<MineViewModel>() {
    private lateinit var binding: MyActivityMyLabelEditBinding
    private var allLabelList: MutableList<NewLabelListBean> = mutableListOf()
    private val mMyLabelAdapter: MyLabelAdapter by lazy {
        MyLabelAdapter()
    }

    /**
     * Empty means not the login flow, so every mode check takes its else branch; initViews reads
     * this value, so it relies on initBundleData having filled it first.
     */
    private var startType: String = ""

    companion object {
        private const val IntentStartType = "IntentStartType"
        private const val IntentStartTypeLogin = "IntentStartTypeLogin"

        @JvmStatic
        fun start(context: Context, type: String): Intent {
            return Intent(context, MyLabelEditActivity::class.java)
                .putExtra(IntentStartType, type)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.my_activity_my_label_edit
    }

    override fun initStatusBar() {
        ImmersionBar.with(this)
            .statusBarDarkFont(true)
            .init()
    }

    /**
     * 获取状态栏高度
     */
    fun getStatusBarHeight(context: Context): Int {
        val resourceId =
            context.resources.getIdentifier("status_bar_height", "dimen", "android")
        return context.resources.getDimensionPixelSize(resourceId)
    }


    /**
     * Wraps the whole text in a span that only recolours it and removes the underline, since
     * onClick does nothing; an empty string fails require with IllegalArgumentException.
     */
    private fun createSpannable(user: String): SpannableString {
        require(user.isNotEmpty()) { "User string cannot be empty" }

        val spannableString = SpannableString(user)

        // 用户名点击效果
        val userClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {}

            override fun updateDrawState(ds: TextPaint) {
                ds.color = Color.parseColor("#353332")
                ds.isUnderlineText = false  // 不显示下划线
            }
        }

        // 应用点击效果
        spannableString.setSpan(
            userClickableSpan,
            0, spannableString.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        return spannableString
    }

    private fun initData() {
        mViewModel.getLabelList()
    }

    override fun initViews(savedInstanceState: Bundle?) {
        super.initViews(savedInstanceState)
        binding = MyActivityMyLabelEditBinding.inflate(layoutInflater)
        setContentView(binding.root)

        //返回
        binding.ivReturnBtn.setOnClickListener {
            finish()
        }

        //修改状态栏高度
        val statusBarHeight = ImmersionBar.getStatusBarHeight(this)
        // 动态设置头部视图的高度
        val layoutParams = binding.vMyActivityMyLabelEdit.layoutParams
        layoutParams.height = statusBarHeight
        // Login mode shows the skip button and hides the title, while other modes do the opposite
        // and show a plain confirm label that setSelectLabelCount can later prefix with a count.
        when (startType) {
            IntentStartTypeLogin -> {
                //登录后进入
                StatisticsUtil.onEvent("dssMyLabelEdit_start")
                binding.tvOperation.visibility = View.VISIBLE
                binding.tvTitle.visibility = View.GONE
                binding.tvOperation.text = "跳过"
                binding.tvStartApp.text = "进入声漫时光"
            }
            else -> {
                //我的埋点 首页埋点
                binding.tvTitle.visibility = View.VISIBLE
                binding.tvOperation.visibility = View.GONE
                binding.tvStartApp.text = "确定"
            }
        }

        //这个点击都是跳过
        binding.tvOperation.setOnClickListener {
            // In login mode skipping opens the main tab without saving any labels.
            when (startType) {
                IntentStartTypeLogin -> {
                    StatisticsUtil.onEvent("dssMyLabelEdit_clickJump")
                    CcProxy.start2MainTab()
                    finish()
                }
                else -> {
                    saveUserLabel()
                    //我的埋点暂无
                }
            }
        }

        binding.tvStartApp.setOnClickListener {
            when (startType) {
                IntentStartTypeLogin -> {
                    StatisticsUtil.onEvent("dssMyLabelEdit_clickStartApp")
                    saveUserLabel()
                }
                else -> {
                    //我的埋点，首页埋点 这个都是确定按钮
                    saveUserLabel()
                }
            }
        }

        binding.rvMyLabels.run {
            layoutManager = LinearLayoutManager(this@MyLabelEditActivity)
            mMyLabelAdapter.bindToRecyclerView(this)
        }

        mMyLabelAdapter.run {
            // The selection flag is written onto the item itself before the count text is
            // refreshed, so the adapter's count and selected ids include this change.
            setOnLabelSelectChangeListener { view, t, isChecked, position ->
                (t as LabelListBean).isSelected = isChecked
                setSelectLabelCount()
            }
        }

        initData()

    }

    override fun initBundleData() {
        super.initBundleData()
        if (!intent.getStringExtra(IntentStartType).isNullOrEmpty()) {
            startType = intent.getStringExtra(IntentStartType).toString()
        }

    }

    override fun dataObserver() {
        super.dataObserver()
        // Receives the reply to getLabelList from initData; a non-empty list replaces
        // allLabelList, while an empty one leaves the previous data and only shows a failure
        // toast.
        LiveBus.getDefault().absSubscribe(mViewModel.getLabelList, MutableList::class.java).observe(
            this
        ) {
            if (it.isNotEmpty()) {
                allLabelList = it.toMutableList() as MutableList<NewLabelListBean>
                mMyLabelAdapter.setNewData(allLabelList)
                setSelectLabelCount()
            } else {
                ToastUtil.showToast("标签列表加载失败，请稍后重试")
            }
        }

        // Only a reply whose code equals RESP_OK_CODE is acted on; a null or failed reply leaves
        // the screen open so the user can try again.
        LiveBus.getDefault().absSubscribe(mViewModel.updateUserLabel, BaseResponse::class.java)
            .observe(this) {
                if (it?.code == HttpConstants.RESP_OK_CODE) {
                    if (startType == IntentStartTypeLogin) {
                        CcProxy.start2MainTab()
                    } else {
                        ToastUtil.showToast("保存成功")
                        // Posts true on the tag change event so other screens can reload the
                        // user's labels.
                        LiveBus.getDefault()
                            .absPostEvent(UserEventUtil.EVENT_USER_TAG_CHANGE, true)
                    }
                    finish()
                }
            }
    }

    /**
     * Rewrites the whole text only while it ends with the confirm word, so the login label is
     * never touched; with 3 labels selected it becomes "(3/10)确定", and a later call with 4
     * replaces it with "(4/10)确定" instead of adding a second prefix.
     */
    private fun setSelectLabelCount() {
        if (binding.tvStartApp.text.toString().endsWith("确定")) {
            binding.tvStartApp.text = "(${mMyLabelAdapter.selectLabelCount}/10)确定"
        }
    }

    /**
     * Logs two statistics events and then sends the selected ids; the result arrives through the
     * updateUserLabel subscription in dataObserver.
     */
    private fun saveUserLabel() {
        StatisticsUtil.onEvent("919")
        StatisticsUtil.tomataEevent("B7")
        mViewModel.saveUserLabel(
            mMyLabelAdapter.selectLabelIds
        )
    }


}
