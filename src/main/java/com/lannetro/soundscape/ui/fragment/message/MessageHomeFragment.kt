/*
 * Hosts the message home screen: a tab strip over a one-page ViewPager, a header icon that opens a
 * bottom settings popup, and theme colours and images applied from a config object read by
 * reflection. Settings flow through LiveBus. The popup asks the view model for the user's
 * no-disturb settings, and the reply fills three cached flags and any open switches. Each switch
 * click sends a change request and subscribes once to the shared result event. The
 * allow-followed-into-room toggle lives only in the "room_followed_Allow" SharedPreferences entry.
 * initView must run first, since the other methods rely on the views and the preferences it sets
 * up.
 */
package com.lannetro.soundscape.ui.fragment.message

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.gyf.immersionbar.ImmersionBar
import com.lannetro.soundscape.R
import com.lannetro.soundscape.app.bases.AbsLifecycleFragment
import com.lannetro.soundscape.app.base.AppMemContext
import com.lannetro.soundscape.app.repository.HttpConstants
import com.lannetro.soundscape.app.view.SlidingScaleTabLayout
import com.lannetro.soundscape.app.view.transformer.OnTabSelectListener
import com.lannetro.soundscape.app.web.CommEventUtil
import com.lannetro.soundscape.data.entity.NoDisturbSettingEntity
import com.lannetro.soundscape.dialog.GeneralDialog
import com.lannetro.soundscape.dialog.ToastUtil
import com.lannetro.soundscape.event.LiveBus
import com.lannetro.soundscape.ui.adpter.OptionChatAdapter
import com.lannetro.soundscape.ui.fragment.message.entity.SettingInfoEntity
import com.lannetro.soundscape.ui.fragment.square.entity.OptionItem
import com.lannetro.soundscape.ui.model.MessageCenterViewModel

/**
 * Relies on the base fragment for getViewById, mViewModel and the initView, initListener and
 * dataObserver hooks, which this class overrides.
 */
class MessageHomeFragment : AbsLifecycleFragment<MessageCenterViewModel>() {

    private lateinit var slidingScaleTabLayout: SlidingScaleTabLayout
    private lateinit var viewPager_message: ViewPager
    /**
     * One title for the one page in messageFragments. Both are passed together to setViewPager, so
     * adding a page here needs a matching title.
     */
    private val messageTitles = arrayOf("消息")
    /**
     * These three flags cache the last no-disturb reply and seed the switches each time the
     * settings popup opens. They stay false until the first reply arrives.
     */
    private var isRefuseStrangerChat = false
    private var isAllowFollowedIntoRoom = false
    private var isMatchSwitch = false
    private lateinit var iv_fragment_message_home_msg: ImageView
    private lateinit var iv_fragment_message_home_clear: ImageView
    /**
     * Holds the most recently created popup, either the option menu or the settings popup. Every
     * dismiss call in the class goes through this reference.
     */
    private var popupWindow: PopupWindow? = null
    /**
     * Nullable, so applyTheme only touches the background when the view was found.
     */
    private var vv_bg: View? = null
    /**
     * These point to switches inside the settings popup only while it is open, so a no-disturb
     * reply can update them. They are set back to null on dismiss.
     */
    private var currentSwitchRefuseStrangerChat: DisableClickSwitch? = null
    private var currentSwitchMatch: DisableClickSwitch? = null
    /**
     * Local-only store for the allow-followed-into-room toggle. The server never receives this
     * value from this screen.
     */
    private lateinit var sharedPreferences: android.content.SharedPreferences

    companion object {
        private const val TAG = "MessageHomeFragment"
    }

    /**
     * The single page at position 0; the GOTO_IMCHART event and setUserVisibleHint both refer to
     * it by that index.
     */
    private val messageFragments = arrayListOf<Fragment>(
        SocialFragment()
    )

    override fun getLayoutResId(): Int = R.layout.message_frgment_home

    override fun initView(state: Bundle?) {
        super.initView(state)
        slidingScaleTabLayout = getViewById(R.id.tablayout)
        viewPager_message = getViewById(R.id.viewPager_message)
        iv_fragment_message_home_msg = getViewById(R.id.iv_fragment_message_home_msg)
        iv_fragment_message_home_clear = getViewById(R.id.iv_fragment_message_home_clear)
        vv_bg = getViewById(R.id.vv_bg)
        viewPager_message.setOffscreenPageLimit(2)
        viewPager_message.setCurrentItem(0)

        slidingScaleTabLayout.setViewPager(viewPager_message, messageTitles, childFragmentManager, messageFragments)
        // Set up here, so dataObserver and showMessageSettingPopup need initView to have run
        // before they read or write the preference.
        sharedPreferences = requireContext().getSharedPreferences("app_prefs", android.content.Context.MODE_PRIVATE)
    }

    /**
     * True only when a user is logged in and its identity equals "2". A null user gives false,
     * which hides the match row in the settings popup.
     */
    private fun isCurrentUserAnchor(): Boolean {
        return AppMemContext.getUserEntiry() != null &&
                "2" == AppMemContext.getUserEntiry()?.identity
    }

    override fun initListener() {
        iv_fragment_message_home_msg.setOnClickListener { view ->showMessageSettingPopup(view) }
        iv_fragment_message_home_clear.setOnClickListener { startActivity(Intent(requireContext(), FriendsActivity::class.java)) }

        // tab选择监听
        slidingScaleTabLayout.setOnTabSelectListener(object : OnTabSelectListener {
            // Position 0 shows the clear icon and position 1 hides it. Any other position leaves
            // it as it was.
            override fun onTabSelect(position: Int) {
                when (position) {
                    0 -> {
                        iv_fragment_message_home_clear.setVisibility(View.VISIBLE)
                    }
                    1 -> {
                       iv_fragment_message_home_clear.setVisibility(View.GONE)
                    }
                }
            }

            override fun onTabReselect(position: Int) {}
        })
        // Shown at start because tab 0 is selected in initView.
        iv_fragment_message_home_clear.setVisibility(View.VISIBLE)
    }

    override fun dataObserver() {
        super.dataObserver()
        // Any value on this event returns the pager to page 0. The observer is tied to this
        // fragment's lifecycle.
        LiveBus.getDefault().absSubscribe(CommEventUtil.GOTO_IMCHART, Boolean::class.java)
            .observe(this, Observer { data ->
                viewPager_message.setCurrentItem(0)
            })

        // 监听主题配置更新
        LiveBus.getDefault().absSubscribe(
            CommEventUtil.EVENT_THEME_CONFIG_UPDATED,
            Any::class.java
        )
            .observe(this, Observer { themeConfig ->
                if (themeConfig != null) {
                    // Null payloads are skipped, so the current theme stays in place.
                    applyTheme(themeConfig)
                }
            })

        LiveBus.getDefault().absSubscribe(
            CommEventUtil.EVENT_KEY_GET_USER_NO_DISTURB_SETTING,
            NoDisturbSettingEntity::class.java
        ).observe(this, Observer {
            // Only the string "1" counts as enabled. Any other value, such as "0" or "2", gives
            // false.
            isRefuseStrangerChat = "1" == it.confinfo.refuse_stranger_chat
            isAllowFollowedIntoRoom = "1" == it.confinfo.allow_followed_into_room
            isMatchSwitch = "1" == it.match_switch

            // 直接更新全局开关状态
            currentSwitchRefuseStrangerChat?.setChecked(isRefuseStrangerChat)
            // The safe calls mean the switches update only while the settings popup is open.
            // Otherwise only the cached flags change.
            currentSwitchMatch?.setChecked(isMatchSwitch)

            // 只在首次加载时初始化 SharedPreferences 值
            if (!sharedPreferences.contains("room_followed_Allow")) {
                sharedPreferences.edit().putBoolean("room_followed_Allow", isAllowFollowedIntoRoom).apply()
                Log.d(TAG, "首次加载，保存到 SharedPreferences: $isAllowFollowedIntoRoom")
            } else {
                Log.d(TAG, "SharedPreferences 已存在，不覆盖: $isAllowFollowedIntoRoom")
            }
        })
    }

    // 显示标记全部已读对话框
    private fun showReadAllMessageDialog() {
        // Confirming posts EVENT_KEY_REMOVE_UNREAD with 0 for other subscribers to act on.
        // Cancelling does nothing.
        GeneralDialog(context)
            .setTitle("是否已读所有消息")
            .setBtnText("取消", "确定")
            .setContent("消息小气泡将被全部清除，消息仍然保留")
            .setImageResName("ic_read")
            .setShowImage(true)
            .setOnClickListener(object : GeneralDialog.OnClickListener {
                override fun onCertification() {
                    LiveBus.getDefault().absPostEvent(
                        CommEventUtil.EVENT_KEY_REMOVE_UNREAD,
                        0
                    )
                }

                override fun onCancel() {
                    // 取消操作
                }
            })
            .show()
    }

    // 显示清空所有消息对话框
    private fun showClearAllMessageDialog() {
        // Confirming posts EVENT_KEY_DELETECONVERS with 0. The deletion itself happens in whatever
        // subscribes to that event.
        GeneralDialog(context)
            .setTitle("是否删除所有聊天消息")
            .setContent("清空后将删除全部对话消息，确认清空全部内容吗？")
            .setImageResName("ic_clear")
            .setShowImage(true)
            .setBtnText("取消", "确认")
            .setOnClickListener(object : GeneralDialog.OnClickListener {
                override fun onCertification() {
                    LiveBus.getDefault().absPostEvent(
                        CommEventUtil.EVENT_KEY_DELETECONVERS,
                        0
                    )
                }

                override fun onCancel() {
                    // 取消操作
                }
            })
            .show()
    }

    // 显示选项弹窗
    private fun showOptionPopup(anchorView: View) {
        // A fresh view and adapter are built on each call. handleOptionClick later dispatches on
        // each item's getOpId value.
        val popupView = LayoutInflater.from(requireActivity())
            .inflate(R.layout.popup_option_menu_chat, null)

        // 初始化RecyclerView
        val rvOptions: RecyclerView = popupView.findViewById(R.id.rv_options)
        rvOptions.layoutManager = LinearLayoutManager(requireActivity())

        // 预设选项数据
        val options = listOf(
            OptionItem("全部已读", 0, 0),
            OptionItem("清除会话", 0, 1)
        )

        // 设置Adapter
        val adapter = OptionChatAdapter()
        adapter.setNewData(options)
        rvOptions.adapter = adapter

        // 创建PopupWindow
        popupWindow = PopupWindow(
            popupView,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            true
        ).apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            isOutsideTouchable = true  // 点击外部可关闭
            animationStyle = R.style.PopupChatAnimation
        }

        // 显示弹窗
        showPopupAtLocation(anchorView)

        // 设置选项点击事件
        adapter.setCallback(object : OptionChatAdapter.SelectCallback {
            override fun call(item: OptionItem) {
                handleOptionClick(item)
                // The popup closes after the chosen dialog opens, so the dialog stays visible on
                // its own.
                popupWindow?.dismiss()
            }
        })
    }

    // 显示消息设置弹窗
    private fun showMessageSettingPopup(anchorView: View) {
        // Builds a fresh popup view on every open. Switch state comes from the cached flags and
        // the preference until the new server reply arrives.
        val inflater = LayoutInflater.from(requireActivity())
        val popupView = inflater.inflate(R.layout.popup_message_setting, null)

        // 初始化控件
        val switchRefuse = popupView.findViewById<DisableClickSwitch>(R.id.switchRefuseStrangerChat)
        val switchAllowFollowedIntoRoom = popupView.findViewById<DisableClickSwitch>(R.id.switchAllowFollowedIntoRoom)
        val switchAllowMatch = popupView.findViewById<DisableClickSwitch>(R.id.switch_match)
        val llMarkAllRead = popupView.findViewById<LinearLayout>(R.id.ll_markAllRead)
        val llClearAll = popupView.findViewById<LinearLayout>(R.id.ll_clearAll)
        val llAllowMatch = popupView.findViewById<LinearLayout>(R.id.ll_allow_match)

        // 根据用户角色控制允许匹配选项的显示
        llAllowMatch.setVisibility(if (isCurrentUserAnchor()) View.VISIBLE else View.GONE)

        // 保存当前开关引用以便在对话框关闭时清理
        currentSwitchRefuseStrangerChat = switchRefuse
        currentSwitchMatch = switchAllowMatch

        // The reply comes back on EVENT_KEY_GET_USER_NO_DISTURB_SETTING. Until then the switches
        // show the possibly stale cached flags set just below.
        mViewModel.getMyNoDisturbSetting(CommEventUtil.EVENT_KEY_GET_USER_NO_DISTURB_SETTING)

        switchRefuse.setChecked(isRefuseStrangerChat)

        // 从 SharedPreferences 读取初始值，而不是从 API 数据
        val savedValue = sharedPreferences.getBoolean("room_followed_Allow", false)
        switchAllowFollowedIntoRoom.setChecked(savedValue)

        // 初始化允许匹配开关状态
        switchAllowMatch.setChecked(isMatchSwitch)

        Log.d(TAG, "初始化开关状态，SharedPreferences 值: $savedValue")

        // 设置拒绝陌生人消息开关监听
        switchRefuse.setOnClickListener {
            val newState = !switchRefuse.isChecked()
            val noDisturbValue = if (newState) 1 else 2
            mViewModel.setNoDisturbSetting(
                CommEventUtil.EVENT_KEY_SET_USER_NO_DISTURB_SETTING,
                1,
                noDisturbValue
            )

            // Each click adds a new observer on the event key shared with the match switch.
            // Replies of type 4 belong to that switch and are skipped without clearing. Example:
            // turning refuse on sends type 1 and value 1, and a type-1 OK reply checks the switch.
            // Any other reply, including an error, shows response.msg. Either way the event key is
            // then cleared.
            LiveBus.getDefault().absSubscribe(
                CommEventUtil.EVENT_KEY_SET_USER_NO_DISTURB_SETTING,
                SettingInfoEntity::class.java
            ).observe(this, Observer { response ->
                if (response.type == 4) return@Observer
                if (response.code == HttpConstants.RESP_OK_CODE && response.type == 1) {
                    // 更新开关状态
                    switchRefuse.setChecked(newState)
                    isRefuseStrangerChat = newState
                } else {
                    ToastUtil.showToast(response.msg)
                }
                // 移除观察者
                LiveBus.getDefault()
                    .clear(CommEventUtil.EVENT_KEY_SET_USER_NO_DISTURB_SETTING)
            })
        }

        // 设置允许匹配主播开关监听
        switchAllowMatch.setOnClickListener {
            val newState = !switchAllowMatch.isChecked()
            val matchValue = if (newState) 1 else 2 // 1开启, 2关闭
            mViewModel.setNoDisturbSetting(
                CommEventUtil.EVENT_KEY_SET_USER_NO_DISTURB_SETTING,
                4,  // 匹配相关设置
                matchValue
            )

            LiveBus.getDefault().absSubscribe(
                CommEventUtil.EVENT_KEY_SET_USER_NO_DISTURB_SETTING,
                SettingInfoEntity::class.java
            ).observe(this, Observer { response ->
                if (response.type == 1) return@Observer
                if (response.code == HttpConstants.RESP_OK_CODE && response.type == 4) {
                    // 更新开关状态
                    switchAllowMatch.setChecked(newState)
                    isMatchSwitch = newState
                } else {
                    ToastUtil.showToast(response.msg)
                }
                // 移除观察者
                LiveBus.getDefault()
                    .clear(CommEventUtil.EVENT_KEY_SET_USER_NO_DISTURB_SETTING)
            })
        }

        // 设置允许房间内关注的用户进入房间开关监听（所有用户可见）
        switchAllowFollowedIntoRoom.setOnClickListener {
            val newState = !switchAllowFollowedIntoRoom.isChecked()
            // 直接更新 UI 状态
            switchAllowFollowedIntoRoom.setChecked(newState)
            Log.d(TAG, "开关UI已更新: $newState")

            Log.e("TaGA", "showMessageSettingPopup: $newState")
            // 直接存储到 SharedPreferences
            sharedPreferences.edit().putBoolean("room_followed_Allow", newState).apply()
            Log.d(TAG, "已保存到 SharedPreferences: $newState")

            // 验证保存的值
            val savedValue = sharedPreferences.getBoolean("room_followed_Allow", false)
            Log.d(TAG, "验证保存的值: $savedValue")

            // 根据开关状态提示
            if (newState) {
                ToastUtil.showToast("已开启私聊消息弹窗")

            } else {
                ToastUtil.showToast("已关闭私聊消息弹窗")
            }
        }

        // 清理引用的函数
        val cleanupReferences = {
            removeMaskView()
            currentSwitchRefuseStrangerChat = null
            currentSwitchMatch = null
        }

        // 设置标记全部已读监听
        llMarkAllRead.setOnClickListener {
            showReadAllMessageDialog()
            popupWindow?.dismiss()
        }

        // 设置清除会话监听
        llClearAll.setOnClickListener {
            showClearAllMessageDialog()
            popupWindow?.dismiss()
        }

        // 测量视图以获取其实际高度
        popupView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        val popupHeight = popupView.measuredHeight
        // 创建弹窗，设置固定宽度为屏幕宽度，高度为内容高度
        popupWindow = PopupWindow(
            popupView,
            ViewGroup.LayoutParams.MATCH_PARENT,
            popupHeight, // 使用测量后的内容高度而不是WRAP_CONTENT
            true
        ).apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setOnDismissListener {
                cleanupReferences()
            }
        }

        // 添加蒙层
        addMaskView()

        // 显示弹窗
        showPopupAtLocation(anchorView)
    }

    // 添加蒙层视图
    private fun addMaskView() {
        // Each call adds one mask view. The tag is what removeMaskView searches for to remove it.
        val maskView = View(requireContext()).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            // In #AARRGGBB form, 0x80 is 128 of 255, so the mask is about half-opaque black.
            setBackgroundColor(Color.parseColor("#80000000")) // 80是透明度（50%）

            // 添加点击事件：点击蒙层关闭弹窗
            setOnClickListener {
                popupWindow?.dismiss()
            }
            tag = "POPUP_MASK_TAG" // 设置标签便于后续查找和移除
        }

        // 将蒙层添加到根视图（确保盖在最上层）
        (requireActivity().window.decorView.findViewById<ViewGroup>(android.R.id.content)).addView(maskView)
    }

    // 移除蒙层视图
    private fun removeMaskView() {
        // Removes the first view carrying the mask tag, if there is one. With no mask present this
        // does nothing.
        val rootView = requireActivity().window.decorView.findViewById<ViewGroup>(android.R.id.content)
        rootView.findViewWithTag<View>("POPUP_MASK_TAG")?.let {
            rootView.removeView(it)
        }
    }

    // 显示弹窗的辅助方法
    private fun showPopupAtLocation(anchorView: View) {
        // The anchor only supplies the window to attach to. Gravity.BOTTOM with zero offsets
        // places the popup at the bottom edge of that window.
        popupWindow?.showAtLocation(
            anchorView,
            Gravity.BOTTOM,  // 从底部弹出
            0,               // x偏移
            0    // y偏移
        )
    }

    // 处理选项点击
    private fun handleOptionClick(item: OptionItem) {
        // Ids other than 0 and 1 are ignored.
        when (item.getOpId()) {
            0 -> showReadAllMessageDialog()  // 全部已读
            1 -> showClearAllMessageDialog() // 清除会话
        }
    }

    /**
     * Dismissing a showing settings popup triggers cleanupReferences. The explicit removeMaskView
     * covers any mask still attached when no popup was showing.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        // 关闭正在显示的弹窗
        popupWindow?.takeIf { it.isShowing }?.dismiss()
        // 移除蒙层相关视图
        removeMaskView()
    }

    override fun initImmersionBar() {
        super.initImmersionBar()
        ImmersionBar.with(this)
            .statusBarDarkFont(true)
            .init()
    }

    /**
     * Posts EVENT_MESSAGE_LOAD only when the fragment becomes visible while page 0 is selected.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) {
            if (viewPager_message.currentItem == 0) {
                LiveBus.getDefault().absPostEvent(CommEventUtil.EVENT_MESSAGE_LOAD, true)
            }
        }
    }

    /**
     * Re-broadcasts the selected tab index so listeners can resync after the screen comes back
     * into view.
     */
    override fun onReVisible() {
        super.onReVisible()
        // 恢复显示时，重新发送当前选中的标签位置
        LiveBus.getDefault().absPostEvent(
            CommEventUtil.EVENT_KEY_MSG_SHOW_MESSAGE_HOME_FRAGMENT,
            slidingScaleTabLayout.getSelecePageindex()
        )
    }

    /**
     * 应用主题配置
     */
    private fun applyTheme(themeConfig: Any) {
        // The config arrives as Any, so fields are read by name. Colours are stored without '#',
        // which is prefixed here; "FF3366" becomes "#FF3366". Missing, empty or unparsable colours
        // fall back to black. getThemeField also returns null when the theme is not meant for this
        // user, which gives black text, a null indicator and the default background.
        try {
            // 通过反射获取主题配置字段值
            val textSelectColor = getThemeField(themeConfig, "top_navigation_text_light_color")
            val textUnSelectColor = getThemeField(themeConfig, "top_navigation_text_dark_color")
            // 更新TabLayout颜色
            if (textSelectColor != null && textSelectColor.isNotEmpty()) {
                try {
                    val color = Color.parseColor("#" + textSelectColor)
                    slidingScaleTabLayout.setTextSelectColor(color)
                } catch (e: Exception) {
                    slidingScaleTabLayout.setTextSelectColor(Color.BLACK)
                }
            } else {
                slidingScaleTabLayout.setTextSelectColor(Color.BLACK)
            }

            if (textUnSelectColor != null && textUnSelectColor.isNotEmpty()) {
                try {
                    val color = Color.parseColor("#" + textUnSelectColor)
                    slidingScaleTabLayout.setTextUnselectColor(color)
                } catch (e: Exception) {
                    slidingScaleTabLayout.setTextUnselectColor(Color.BLACK)
                }
            } else {
                slidingScaleTabLayout.setTextUnselectColor(Color.BLACK)
            }

            // 更新指示器图片
            val indicatorImage = getThemeField(themeConfig, "message_navigation_light")
            if (indicatorImage != null) {
                slidingScaleTabLayout.setIndicatorImageUrl(indicatorImage)
            } else {
                slidingScaleTabLayout.setIndicatorImageUrl(null)
            }

            // 更新背景图片
            if (vv_bg != null) {
                // Glide loads the image into a SimpleTarget that sets it as the view background. A
                // null value restores the bundled top_bg_w image. Any other failure in this method
                // is caught and logged by the outer catch.
                val bgImage = getThemeField(themeConfig, "top_navigation_message_bg")
                if (bgImage != null) {
                    Glide.with(requireContext())
                        .load(bgImage)
                        .into(object : SimpleTarget<Drawable>() {
                            override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                                vv_bg?.background = resource
                            }

                            override fun onLoadCleared(placeholder: Drawable?) {
                                // 图片加载被清除时的处理
                            }
                        })
                } else {
                    // 恢复默认背景图片
                    vv_bg?.setBackgroundResource(R.mipmap.top_bg_w)
                }
            }
        } catch (e: Exception) {
            Log.e(TAG, "应用主题异常", e)
        }
    }

    /**
     * 通过反射获取主题配置字段值
     */
    private fun getThemeField(themeConfig: Any?, fieldName: String): String? {
        // getDeclaredField only sees fields declared on the config's own class. A missing name
        // throws, which is logged and returns null. A String value is returned only when
        // shouldShowThemeToCurrentUser passes. Non-String values end up null.
        if (themeConfig == null) return null
        try {
            val field = themeConfig.javaClass.getDeclaredField(fieldName)
            field.isAccessible = true
            val value = field[themeConfig]
            
            // 检查这个字段是否隶属于当前用户可见的主题
            if (value is String) {
                // 检查当前用户是否有权限看到这个主题
                // 从主题配置中获取show_uids字段
                val shouldShow = shouldShowThemeToCurrentUser(themeConfig)
                if (shouldShow) {
                    return value
                } else {
                    return null
                }
            }
            return value as? String
        } catch (e: Exception) {
            Log.e(TAG, "获取主题字段异常: $fieldName", e)
            return null
        }
    }
    
    /**
     * 判断主题是否应该显示给当前用户
     */
    private fun shouldShowThemeToCurrentUser(themeConfig: Any?): Boolean {
        // A missing show_uids field, a null value, an empty list and any other exception all
        // return true. A non-empty list returns true only if it contains the current uid. Example:
        // ["10","20"] with uid "20" gives true, and with uid "30" gives false. A non-list value,
        // or no logged-in user, returns false.
        if (themeConfig == null) return false
        
        try {
            // 获取show_uids字段
            val showUidsField = themeConfig.javaClass.getDeclaredField("show_uids")
            showUidsField.isAccessible = true
            val showUids = showUidsField[themeConfig]
            
            // 如果show_uids为null或者不存在，表示所有用户都可见
            if (showUids == null) {
                return true
            }
            
            // 如果show_uids是列表，检查当前用户ID是否在列表中
            if (showUids is List<*>) {
                if (showUids.isEmpty()) {
                    return true
                }
                
                val currentUserId = getCurrentUserId()
                if (currentUserId != null) {
                    // contains uses equals, so numeric list entries never match the String uid.
                    return showUids.contains(currentUserId)
                }
            }
            
            return false
        } catch (e: NoSuchFieldException) {
            // 如果没有show_uids字段，默认所有用户可见
            return true
        } catch (e: Exception) {
            Log.e(TAG, "检查主题显示权限异常", e)
            return true // 出错时默认显示
        }
    }
    
    /**
     * 获取当前用户ID
     */
    private fun getCurrentUserId(): String? {
        // Null when no user is logged in, which makes a non-empty show_uids list hide the theme.
        return AppMemContext.getUserEntiry()?.uid
    }
}
