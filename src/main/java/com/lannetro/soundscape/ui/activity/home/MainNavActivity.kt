/*
 * Switches the bottom tabs by keeping every fragment already created in one container and hiding
 * or showing them, never replacing them. Fragments are fetched from CcProxy only on a tab's first
 * visit. initViews starts a batch of view-model requests. Their results, and other app events,
 * come back through the LiveBus keys observed in dataObserver, which open dialogs, rooms or
 * screens. Both the first intent and later ones from onNewIntent go through handleIntent.
 */
package com.lannetro.soundscape.ui.activity.home

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.AppUtils
import com.lannetro.soundscape.R
import com.lannetro.soundscape.app.api.CommUrl
import com.lannetro.soundscape.app.base.AbsLifecycleActivity
import com.lannetro.soundscape.app.base.AppMemContext
import com.lannetro.soundscape.app.web.CommEventUtil
import com.lannetro.soundscape.app.web.ShowWebActivity
import com.lannetro.soundscape.cc.CcProxy
import com.lannetro.soundscape.data.entity.AppConfigEntity
import com.lannetro.soundscape.data.entity.AppInfoEntity
import com.lannetro.soundscape.data.entity.ChooseRecommendRoomEntity
import com.lannetro.soundscape.data.entity.ChooseYoungBoyEntity
import com.lannetro.soundscape.data.entity.FateConfigEntity
import com.lannetro.soundscape.data.entity.LockStatusEntity
import com.lannetro.soundscape.data.entity.NotificeMaintabEntiry
import com.lannetro.soundscape.databinding.MainActivityBinding
import com.lannetro.soundscape.dialog.TheLockRoomDialog
import com.lannetro.soundscape.dialog.UpdateAppDialog
import com.lannetro.soundscape.event.LiveBus
import com.lannetro.soundscape.start.RecommendRoomDialog
import com.lannetro.soundscape.utils.EnterRoomHelper
import com.lannetro.soundscape.utils.GsonHelper
import com.lannetro.soundscape.utils.StringUtil

/**
 * Main screen: the five tab fragments from CcProxy (0 hall, 1 party, 2 square, 3 msg, 4 mine) are shown and hidden
 * in vp_main_content behind the bottom tab view. Runs the main-tab requests and opens what a push or link names.
 */
class MainNavActivity : AbsLifecycleActivity<MainTabViewModel>() {
    private lateinit var binding: MainActivityBinding
    /**
     * Cache of created tab fragments by index. A null slot means the fragment isn't created yet,
     * or CcProxy returned null for it.
     */
    private val fragments = arrayOfNulls<Fragment>(5)

    override fun initViews(savedInstanceState: Bundle?) {
        super.initViews(savedInstanceState)
        binding = MainActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.mainBottomTab.setTabListener(object : FanqieBottomTabView.TabListener {
            override fun onSelectChange(selectItem: Int) = showTab(selectItem)
            override fun onRepeatSelect(selectItem: Int) {}
        })
        // Runs before handleIntent, so an intent with offlineType 2 starts on tab 0 and then moves
        // to tab 3.
        showTab(0)
        CcProxy.onEnterMainTab()
        // checkUpdate and fateConfig receive the same keys, GET_CHECK_UPDATE and GET_FATE_CONFIG,
        // that dataObserver subscribes to for AppInfoEntity and FateConfigEntity.
        mViewModel?.run {
            checkUpdate(CommUrl.GET_CHECK_UPDATE)
            getAppConfig()
            getServerConfigSimple()
            downloadGift()
            chooseYoungBoyData()
            chooseRecommendRoomData()
            fateConfig(CommEventUtil.GET_FATE_CONFIG)
        }
        handleIntent(intent)
    }

    /**
     * An instance that already exists routes a new push or link exactly as the starting intent was
     * routed.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleIntent(intent)
    }

    private fun showTab(index: Int) {
        binding.mainBottomTab.setSelectItem(index)
        val ft = supportFragmentManager.beginTransaction()
        // Every created fragment is hidden first, so only the chosen tab stays visible even though
        // all of them stay added.
        fragments.forEach { if (it != null) ft.hide(it) }
        // A fragment is created only on its tab's first visit, and any index above 3 falls to the
        // mine fragment. If CcProxy returns null, nothing is added or shown and the slot stays
        // null, so the next visit tries again.
        val fragment = fragments[index] ?: when (index) {
            0 -> CcProxy.getRoomListFragment()
            1 -> CcProxy.getPartyFragment()
            2 -> CcProxy.getSquareFragment()
            3 -> CcProxy.getMsgFragment()
            else -> CcProxy.getMineFragment()
        }?.also { fragments[index] = it; ft.add(R.id.vp_main_content, it) }
        fragment?.let { ft.show(it) }
        // Lets a tab switch commit even after state is saved, for example from onNewIntent. Such a
        // change may be missing when the activity is restored.
        ft.commitAllowingStateLoss()
    }

    /**
     * offlineType 2 (IM push) opens the msg tab, 4 a chat with id/nickname; notify_json names a room or a page;
     * the deep-link values (*_tpns) name a room or a user to chat with.
     */
    private fun handleIntent(data: Intent) {
        // A missing offlineType reads as -1 and matches neither case.
        val type = data.getIntExtra("offlineType", -1)
        if (type == 2) showTab(3)
        if (type == 4) CcProxy.startImChatActivity(data.getStringExtra("id"), data.getStringExtra("nickname"), 0)
        // Acts only when notify_json is present and parses. A room id wins over a url, and
        // room_type 0 is passed on as 1.
        data.getStringExtra("notify_json")?.let { GsonHelper.json2Bean(it, NotificeMaintabEntiry::class.java) }?.let {
            if (!it.rid.isNullOrEmpty()) EnterRoomHelper.enterRoom(this, it.rid, if (it.room_type == 0) 1 else it.room_type)
            else if (!it.url.isNullOrEmpty()) ShowWebActivity.start(this, it.url, false)
        }
        // These checks run regardless of the steps above, so one intent can trigger several
        // actions. A room id wins over a user id. A room_type_tpns that is missing or not a number
        // gives 1, so "3" gives 3 and "abc" gives 1.
        val rid = data.getStringExtra("rid_tpns")
        val uid = data.getStringExtra("uid_tpns")
        if (!rid.isNullOrEmpty()) EnterRoomHelper.enterRoom(this, rid, data.getStringExtra("room_type_tpns")?.toIntOrNull() ?: 1)
        else if (!uid.isNullOrEmpty()) CcProxy.startImChatActivity(uid, data.getStringExtra("nickname_tpns"), 0)
    }

    override fun dataObserver() {
        super.dataObserver()
        val owner = this
        LiveBus.getDefault().run {
            subscribe(CommUrl.GET_CHECK_UPDATE, AppInfoEntity::class.java).observe(owner) {
                // The dialog shows only when is_show_update is anything but "0" and the parsed
                // version_code is greater than the installed one, for example "105" against 104.
                if (it != null && it.is_show_update != "0" && StringUtil.parseInt(it.version_code) > AppUtils.getAppVersionCode())
                    UpdateAppDialog(owner, it, application).show()
            }
            subscribe(CommEventUtil.GET_FATE_CONFIG, FateConfigEntity::class.java).observe(owner) {
                // Only copies open_heartbeat_wait_time into AppMemContext.showDialogLazyTime.
                if (it != null) AppMemContext.showDialogLazyTime = it.open_heartbeat_wait_time
            }
            absSubscribe(CommEventUtil.EVENT_THEME_CONFIG_UPDATED, AppConfigEntity.Theme::class.java)
                .observe(owner) { binding.mainBottomTab.setTheme(it) }
            // Any post on this key closes the main screen, and the payload is ignored.
            absSubscribe(CommEventUtil.EVENT_UPDATE_CLOSE_MAINTABACTIVITY, String::class.java).observe(owner) { finish() }
            absSubscribe(CommEventUtil.EVENT_CHOOSE_YOUNG_BOY_SUCCESS, ChooseYoungBoyEntity::class.java).observe(owner) {
                // An open youngsters mode wins. The settings screen opens only when the mode isn't
                // open but is_show_youngsters is true.
                if (it?.isIs_open_youngsters == true) CcProxy.start2YoungBoyPicActivity()
                else if (it?.isIs_show_youngsters == true) CcProxy.start2SettingYoungBoyActivity()
            }
            absSubscribe(CommEventUtil.EVENT_CHOOSE_REMMENDROOM_SUCCESS, ChooseRecommendRoomEntity::class.java).observe(owner) {
                if (it != null) RecommendRoomDialog.Builder(owner, it).show()
            }
            // The one handler that enters the room EnterRoomHelper asked about, from any list or screen (its lists' own
            // handlers would start it again); a room locked with a password asks for it first.
            absSubscribe(CommEventUtil.EVENT_COMMON_ENTER_ROOM_IS_LOCK, LockStatusEntity::class.java).observe(owner) {
                // Only a room with both is_lock and is_pwd set to "1" asks for a password, and the
                // dialog goes on the current activity when known. Every other non-null status
                // enters the room directly.
                if (it != null && it.is_lock == "1" && it.is_pwd == "1") TheLockRoomDialog.show(AppMemContext.currentActivity ?: owner, it)
                else if (it != null) CcProxy.startRoomActivity(it.rid, it.room_type)
            }
        }
    }
}
