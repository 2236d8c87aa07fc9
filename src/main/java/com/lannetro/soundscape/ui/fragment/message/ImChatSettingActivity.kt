/*
 * Shows two private-message toggles and keeps them in step with the server through ChatViewModel
 * requests and LiveBus events. On start it asks for the current settings, and dataObserver sets
 * both switches from the returned confinfo strings. A tap sends the opposite of the switch's
 * current state, tagged with setting type 1 or 2, then subscribes to the shared set-setting event.
 * The handler sets isChecked only when a matching OK response arrives. Both toggles share one
 * event key, so each observer skips the other type's responses and clears the key once it has
 * handled its own.
 */
package com.lannetro.soundscape.ui.fragment.message

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageButton
import com.gyf.immersionbar.ImmersionBar
import com.lannetro.soundscape.R
import com.lannetro.soundscape.app.base.AbsLifecycleActivity
import com.lannetro.soundscape.app.repository.HttpConstants
import com.lannetro.soundscape.app.web.CommEventUtil
import com.lannetro.soundscape.data.entity.NoDisturbSettingEntity
import com.lannetro.soundscape.dialog.ToastUtil
import com.lannetro.soundscape.event.LiveBus
import com.lannetro.soundscape.ui.fragment.message.entity.SettingInfoEntity
import com.lannetro.soundscape.ui.model.ChatViewModel

// 私信设置：拒绝陌生人私信、关注的人直接进入聊天室
class ImChatSettingActivity : AbsLifecycleActivity<ChatViewModel>(), View.OnClickListener {
    /**
     * Raw refuse_stranger_chat value from the last query response; dataObserver compares it with
     * "1".
     */
    private var refuse_stranger_chat: String?=null
    private lateinit var switchRefuseStrangerChat: DisableClickSwitch
    private lateinit var switchAllowFollowedIntoRoom: DisableClickSwitch
    private lateinit var ivBack: ImageButton
    companion object{
        @JvmStatic
        fun open( context: Context){
            val intent = Intent(context, ImChatSettingActivity::class.java)
            context.startActivity(intent)
        }
    }
    override fun getLayoutId(): Int = R.layout.activity_im_chat_setting

    protected override fun initStatusBar() {
        ImmersionBar.with(this).statusBarColor(R.color.white).statusBarDarkFont(true).init()
    }

    override fun initViews(savedInstanceState: Bundle?) {
        super.initViews(savedInstanceState)
        switchRefuseStrangerChat = findViewById<DisableClickSwitch>(R.id.switchRefuseStrangerChat)
        switchAllowFollowedIntoRoom = findViewById<DisableClickSwitch>(R.id.switchAllowFollowedIntoRoom)
        ivBack = findViewById<ImageButton>(R.id.iv_back)
        ivBack.setOnClickListener { finish() }
        switchRefuseStrangerChat.setOnClickListener {
            // The wanted new state, read before any request is sent: a switch that is off gives
            // true, which sends flag 1.
            val targetValue = !switchRefuseStrangerChat.isChecked
            // Refusing strangers is sent as 1 and allowing them as 2, matching the "1" that
            // dataObserver treats as on.
            val flag = if (targetValue) 1 else 2
            // The 1 here is the setting type that the observer below checks in response.type.
            mViewModel.setNoDisturbSetting(CommEventUtil.EVENT_KEY_SET_USER_NO_DISTURB_SETTING,1,flag)
            // Each tap adds a new observer tied to this activity's lifecycle, under the key shared
            // with the other switch.
            LiveBus.getDefault()
                .absSubscribe<SettingInfoEntity>(CommEventUtil.EVENT_KEY_SET_USER_NO_DISTURB_SETTING, SettingInfoEntity::class.java)
                .observe(this, { response ->
                    if (response.type == 2) return@observe
                    // A type-1 response with the OK code applies targetValue; any other code only
                    // shows the server message and leaves the switch as it was.
                    if (response.code == HttpConstants.RESP_OK_CODE && response.type ==1 ) {
                        switchRefuseStrangerChat.isChecked = targetValue
                    }
                    else{
                        ToastUtil.showToast(response.msg)
                    }
                    // Clears the shared key once this response is handled, on success or failure.
                    LiveBus.getDefault().clear(CommEventUtil.EVENT_KEY_SET_USER_NO_DISTURB_SETTING)
                })

        }
        switchAllowFollowedIntoRoom.setOnClickListener {
            val targetValue = !switchAllowFollowedIntoRoom.isChecked
            // This mapping is the reverse of the one above: allowing entry sends 2 and blocking it
            // sends 1, matching the "2" read in dataObserver.
            val flag = if (targetValue) 2 else 1
            mViewModel.setNoDisturbSetting(CommEventUtil.EVENT_KEY_SET_USER_NO_DISTURB_SETTING,2,
                flag)
            LiveBus.getDefault()
                .absSubscribe<SettingInfoEntity>(CommEventUtil.EVENT_KEY_SET_USER_NO_DISTURB_SETTING, SettingInfoEntity::class.java)
                .observe(this, { response ->
                    if (response.type == 1) return@observe
                    // Type-2 responses only; type 1 belongs to the stranger switch and was skipped
                    // above.
                    if (response.code == HttpConstants.RESP_OK_CODE && response.type == 2) {
                        switchAllowFollowedIntoRoom.isChecked = targetValue
                    }
                    else{
                        ToastUtil.showToast(response.msg)
                    }
                    LiveBus.getDefault().clear(CommEventUtil.EVENT_KEY_SET_USER_NO_DISTURB_SETTING)
                })

        }
        // 查询接口
        mViewModel.getMyNoDisturbSetting(CommEventUtil.EVENT_KEY_GET_USER_NO_DISTURB_SETTING)
    }
    /**
     * Receives the query started at the end of initViews and sets both switches from confinfo.
     */
    override fun dataObserver() {
        super.dataObserver()
        LiveBus.getDefault()
            .absSubscribe<NoDisturbSettingEntity>(CommEventUtil.EVENT_KEY_GET_USER_NO_DISTURB_SETTING, NoDisturbSettingEntity::class.java)
            .observe(this, { data ->
                refuse_stranger_chat = data.confinfo.refuse_stranger_chat
                // Only an exact "1" counts as refusing; null or any other value turns the switch
                // off.
                val refusesStrangers: Boolean = TextUtils.equals(refuse_stranger_chat, "1")
                if (refusesStrangers) {
                    switchRefuseStrangerChat.isChecked = true
                } else {
                    switchRefuseStrangerChat.isChecked = false
                }
                // Only an exact "2" turns this switch on; "1", null or anything else leaves it
                // off.
                val allowsFollowedEntry: Boolean = TextUtils.equals(data.confinfo.allow_followed_into_room, "2") //2是可以直接进
                if (allowsFollowedEntry) {
                    switchAllowFollowedIntoRoom.isChecked = true
                } else {
                    switchAllowFollowedIntoRoom.isChecked = false
                }

            })
    }
    /**
     * All clicks are handled by the lambdas set in initViews, so this method does nothing.
     */
    override fun onClick(v: View) {

    }
}
