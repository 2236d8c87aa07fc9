/*
 * Manages one live-stream group at a time on top of the Tencent IM SDK: it joins the group,
 * forwards its incoming messages and member or group events to registered app listeners, sends
 * text and custom messages, and leaves. One of the two join methods sets the session flag and a
 * cutoff timestamp, then ends in setupMessageListeners, which registers SDK listeners that check
 * currentGroupId and, in no-history mode, drop messages at or before the cutoff. The shared
 * singleton state (currentGroupId, isNewSession, lastMessageTimestamp and both listener lists) is
 * reset only by cleanupAfterLeave. Sending and member queries need a successful join first, or
 * they report error -1.
 */
package com.lannetro.soundscape.utils

import android.util.Log
import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMGroupChangeInfo
import com.tencent.imsdk.v2.V2TIMGroupInfo
import com.tencent.imsdk.v2.V2TIMGroupListener
import com.tencent.imsdk.v2.V2TIMGroupMemberInfo
import com.tencent.imsdk.v2.V2TIMGroupMemberInfoResult
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMMessageReceipt
import com.tencent.imsdk.v2.V2TIMSendCallback
import com.tencent.imsdk.v2.V2TIMValueCallback

/**
 * 直播群组管理器
 * 支持两种加群模式：
 * 1. 不接收历史消息：只接收加群后发送的新消息
 * 2. 接收历史消息
 */
class LiveGroupManager private constructor() {

    private val TAG = "LiveGroupManager"

    /**
     * Null means no group is joined; SDK events are forwarded only when their group ID equals this
     * value, and sends are refused while it is null.
     */
    private var currentGroupId: String? = null
    /**
     * When true, onRecvNewMessage drops messages whose timestamp is at or before
     * lastMessageTimestamp; when false, nothing is filtered.
     */
    private var isNewSession: Boolean = false
    /**
     * Kept in seconds to match message.timestamp; 0 is the reset value set by the history join,
     * cleanup and initial state.
     */
    private var lastMessageTimestamp: Long = 0 // 记录最后一条历史消息的时间戳

    /**
     * App-side subscribers, notified in insertion order; both lists are emptied by
     * cleanupAfterLeave, so callers must register again after leaving.
     */
    private val messageListeners = mutableListOf<MessageListener>()
    private val groupListeners = mutableListOf<GroupListener>()

    // 保持监听器引用，用于移除时使用
    private var messageListener: V2TIMAdvancedMsgListener? = null
    /**
     * Each of these two references is null whenever no SDK listener is registered, so
     * removeMessageListeners can be called repeatedly.
     */
    private var groupListener: V2TIMGroupListener? = null

    companion object {
        private var instance: LiveGroupManager? = null

        /**
         * The first call creates the instance inside the lock and later calls return it, so every
         * caller shares the same group state.
         */
        fun getInstance(): LiveGroupManager {
            return instance ?: synchronized(this) {
                instance ?: LiveGroupManager().also { instance = it }
            }
        }
    }

    /**
     * 加入直播群组 - 不接收历史消息
     * 实现方式：记录加群时间戳，过滤掉所有早于此时间的历史消息
     */
    fun joinLiveGroupWithoutHistory(
        groupId: String,
        message: String = "申请加入",
        callback: JoinGroupCallback
    ) {
        Log.d(TAG, "开始加入直播群组（不接收历史消息）: $groupId")

        // Seconds since the epoch; for example, 1,700,000,000,500 ms becomes 1,700,000,000, so a
        // message stamped in that same second is later filtered.
        isNewSession = true
        // 记录当前时间戳，后续只接收此时间之后的消息
        lastMessageTimestamp = System.currentTimeMillis() / 1000

        // The branch depends on the joined-group list; a failed lookup counts as not joined, and
        // the joinGroup call then handles the code 10013 case.
        checkIfInGroup(groupId) { isInGroup ->
            if (isInGroup) {
                Log.d(TAG, "已在群组中: $groupId")
                // Must be set before getLastMessageTimestamp, which reads currentGroupId and falls
                // back to the current time when it is null.
                currentGroupId = groupId
                // For a group that is already joined, the join-time cutoff is replaced with the
                // timestamp of the newest stored message, and listeners are attached only after
                // that value is in place.
                getLastMessageTimestamp {
                    setupMessageListeners()
                    callback.onSuccess(true)
                }
            } else {
                // On a fresh join the cutoff stays at the join time taken above.
                V2TIMManager.getInstance().joinGroup(
                    groupId,
                    message,
                    object : V2TIMCallback {
                        override fun onSuccess() {
                            Log.d(TAG, "加入群组成功: $groupId")
                            currentGroupId = groupId
                            setupMessageListeners()
                            // false tells the caller a real join took place rather than a reuse of
                            // an existing membership.
                            callback.onSuccess(false)
                        }

                        override fun onError(code: Int, desc: String?) {
                            handleJoinError(code, desc, groupId, callback)
                        }
                    }
                )
            }
        }
    }

    /**
     * 加入直播群组 - 接收历史消息
     */
    fun joinLiveGroupWithHistory(
        groupId: String,
        message: String = "申请加入",
        callback: JoinGroupCallback
    ) {
        Log.d(TAG, "开始加入直播群组（接收历史消息）: $groupId")

        // With isNewSession false the filter in onRecvNewMessage is skipped whatever
        // lastMessageTimestamp holds.
        isNewSession = false
        lastMessageTimestamp = 0 // 重置时间戳

        checkIfInGroup(groupId) { isInGroup ->
            if (isInGroup) {
                Log.d(TAG, "已在群组中: $groupId")
                currentGroupId = groupId
                setupMessageListeners()
                callback.onSuccess(true)
            } else {
                V2TIMManager.getInstance().joinGroup(
                    groupId,
                    message,
                    object : V2TIMCallback {
                        override fun onSuccess() {
                            Log.d(TAG, "加入群组成功: $groupId")
                            currentGroupId = groupId
                            setupMessageListeners()
                            callback.onSuccess(false)
                        }

                        override fun onError(code: Int, desc: String?) {
                            handleJoinError(code, desc, groupId, callback)
                        }
                    }
                )
            }
        }
    }

    /**
     * 检查是否在群组中
     * 使用 getJoinedGroupList API
     */
    private fun checkIfInGroup(groupId: String, callback: (Boolean) -> Unit) {
        V2TIMManager.getGroupManager().getJoinedGroupList(object : V2TIMValueCallback<List<V2TIMGroupInfo>> {
            override fun onSuccess(groupList: List<V2TIMGroupInfo>) {
                // Matches by exact group ID against every joined group.
                val isInGroup = groupList.any { it.groupID == groupId }
                callback(isInGroup)
            }

            override fun onError(code: Int, desc: String?) {
                Log.e(TAG, "获取已加群列表失败: $code, $desc")
                callback(false)
            }
        })
    }

    /**
     * 获取群组中最后一条历史消息的时间戳
     * 使用 getGroupHistoryMessageList API
     */
    private fun getLastMessageTimestamp(callback: (Long) -> Unit) {
        // The callback is invoked exactly once on every path (found, empty, SDK error, no group),
        // so callers that chain setupMessageListeners inside it always proceed.
        currentGroupId?.let { groupId ->
            V2TIMManager.getMessageManager().getGroupHistoryMessageList(
                groupId,
                1, // 只获取1条
                null, // 从最新消息开始
                object : V2TIMValueCallback<List<V2TIMMessage>> {
                    override fun onSuccess(messages: List<V2TIMMessage>) {
                        // The query asks for one message with a null starting point; an empty
                        // result uses the current time, so an empty group still gets a cutoff near
                        // now.
                        val timestamp = if (messages.isNotEmpty()) {
                            val lastMsg = messages.first()
                            Log.d(TAG, "获取到最后消息时间戳: ${lastMsg.timestamp}")
                            lastMsg.timestamp
                        } else {
                            Log.d(TAG, "没有历史消息")
                            // 消息时间戳以秒为单位
                            System.currentTimeMillis() / 1000
                        }
                        // The shared field is written before the callback so that
                        // setupMessageListeners logs and filters with the new value.
                        lastMessageTimestamp = timestamp
                        callback(timestamp)
                    }

                    override fun onError(code: Int, desc: String?) {
                        Log.e(TAG, "获取最后消息失败: $code, $desc")
                        lastMessageTimestamp = System.currentTimeMillis() / 1000
                        callback(lastMessageTimestamp)
                    }
                }
            )
        } ?: run {
            // Without a current group there is nothing to query, so the cutoff becomes the current
            // time in seconds.
            lastMessageTimestamp = System.currentTimeMillis() / 1000
            callback(lastMessageTimestamp)
        }
    }

    /**
     * 处理加群错误
     */
    private fun handleJoinError(code: Int, desc: String?, groupId: String, callback: JoinGroupCallback) {
        // Only code 10013 is turned into success; every other code reaches callback.onError with a
        // non-null description.
        when (code) {
            10013 -> { // 已经在群组中
                Log.d(TAG, "已在群组中: $groupId")
                currentGroupId = groupId
                // This branch also runs for the with-history join; there isNewSession stays false,
                // so the fetched timestamp is stored but filters nothing.
                getLastMessageTimestamp {
                    setupMessageListeners()
                    callback.onSuccess(true)
                }
            }
            10010 -> { // 群组不存在
                callback.onError(code, "群组不存在")
            }
            10015 -> { // 群组ID非法
                callback.onError(code, "群组ID非法")
            }
            10025 -> { // 群人数达到上限
                callback.onError(code, "已达群组人数上限")
            }
            else -> {
                // Unlisted codes pass through the SDK description, or a fixed text when it is
                // null.
                callback.onError(code, desc ?: "未知错误")
            }
        }
    }

    /**
     * 设置消息监听器
     * 根据会话类型过滤历史消息
     */
    private fun setupMessageListeners() {
        // 先移除旧的监听器
        removeMessageListeners()

        // 设置新的消息监听器
        messageListener = object : V2TIMAdvancedMsgListener() {
            // A message at exactly the cutoff is dropped: with a cutoff of 1000, a message stamped
            // 1000 is filtered and one stamped 1001 is delivered.
            override fun onRecvNewMessage(msg: V2TIMMessage?) {
                msg?.let { message ->
                    if (message.groupID == currentGroupId) {
                        // 如果是新会话（不接收历史消息），检查消息时间戳
                        if (isNewSession && message.timestamp <= lastMessageTimestamp) {
                            Log.d(TAG, "过滤历史消息: ${message.msgID}, 消息时间: ${message.timestamp}, 过滤时间: $lastMessageTimestamp")
                            return
                        }

                        // 处理消息
                        handleNewMessage(message)
                    }
                }
            }

            // Read receipts for one-to-one chats are ignored.
            override fun onRecvC2CReadReceipt(receiptList: MutableList<V2TIMMessageReceipt>?) {
            }

            // Revocations are forwarded without a group check, so listeners receive revoked IDs
            // from any conversation.
            override fun onRecvMessageRevoked(msgID: String?) {
                Log.d(TAG, "消息被撤回: $msgID")
                notifyMessageRevoked(msgID)
            }
        }
        // Because removeMessageListeners ran first, repeated joins keep at most one SDK message
        // listener and one SDK group listener registered.
        V2TIMManager.getMessageManager().addAdvancedMsgListener(messageListener)

        // 设置群组监听器
        groupListener = object : V2TIMGroupListener() {
            // Each event passes a different payload type as data: a member list here, a single
            // member on leave, the operator on dismiss or recycle, and a change list on info
            // updates.
            override fun onMemberEnter(groupID: String?, memberList: MutableList<V2TIMGroupMemberInfo>?) {
                if (groupID == currentGroupId) {
                    Log.d(TAG, "新成员加入: ${memberList?.size}")
                    notifyGroupEvent(GroupEvent.MEMBER_ENTER, memberList)
                }
            }

            override fun onMemberLeave(groupID: String?, member: V2TIMGroupMemberInfo?) {
                if (groupID == currentGroupId) {
                    Log.d(TAG, "成员离开: ${member?.userID}")
                    notifyGroupEvent(GroupEvent.MEMBER_LEAVE, member)
                }
            }

            override fun onGroupDismissed(groupID: String?, opUser: V2TIMGroupMemberInfo?) {
                if (groupID == currentGroupId) {
                    Log.w(TAG, "群组解散")
                    notifyGroupEvent(GroupEvent.GROUP_DISMISSED, opUser)
                }
            }

            override fun onGroupRecycled(groupID: String?, opUser: V2TIMGroupMemberInfo?) {
                if (groupID == currentGroupId) {
                    Log.w(TAG, "群组回收")
                    notifyGroupEvent(GroupEvent.GROUP_RECYCLED, opUser)
                }
            }

            override fun onGroupInfoChanged(groupID: String?, changeInfos: MutableList<V2TIMGroupChangeInfo>?) {
                if (groupID == currentGroupId) {
                    Log.d(TAG, "群信息变更")
                    notifyGroupEvent(GroupEvent.GROUP_INFO_CHANGED, changeInfos)
                }
            }
        }
        // Registration order matches removal in removeMessageListeners, and both references are
        // kept so they can be unregistered.
        V2TIMManager.getInstance().addGroupListener(groupListener)

        Log.d(TAG, "消息监听器已设置，新会话: $isNewSession, 过滤时间戳: $lastMessageTimestamp")
    }

    /**
     * 处理新消息
     */
    private fun handleNewMessage(message: V2TIMMessage) {
        Log.d(TAG, "收到新消息: ${message.msgID}, 时间: ${message.timestamp}")

        // Each supported element type becomes a MessageEvent whose content is the matching element
        // object, except TEXT, which carries the string, and CUSTOM, which carries the raw byte
        // array.
        when (message.elemType) {
            V2TIMMessage.V2TIM_ELEM_TYPE_TEXT -> {
                val textElem = message.textElem
                // A null sender is replaced with a fixed placeholder text, so MessageEvent.sender
                // is never null.
                val sender = message.sender ?: "未知用户"
                Log.d(TAG, "文本消息[$sender]: ${textElem?.text ?: ""}")
                notifyMessageReceived(MessageEvent(
                    MessageType.TEXT,
                    message,
                    textElem?.text ?: "",
                    sender
                ))
            }
            V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM -> {
                val customElem = message.customElem
                val data = customElem?.data
                // decodeToString is used only for logging and replaces malformed bytes; listeners
                // get the untouched bytes.
                Log.d(TAG, "自定义消息: ${data?.decodeToString()}")
                notifyMessageReceived(MessageEvent(
                    MessageType.CUSTOM,
                    message,
                    data,
                    message.sender ?: "未知用户"
                ))
            }
            V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE -> {
                val imageElem = message.imageElem
                Log.d(TAG, "图片消息: ${imageElem?.imageList?.size}张")
                notifyMessageReceived(MessageEvent(
                    MessageType.IMAGE,
                    message,
                    imageElem,
                    message.sender ?: "未知用户"
                ))
            }
            V2TIMMessage.V2TIM_ELEM_TYPE_SOUND -> {
                val soundElem = message.soundElem
                Log.d(TAG, "语音消息: ${soundElem?.duration ?: 0}ms")
                notifyMessageReceived(MessageEvent(
                    MessageType.SOUND,
                    message,
                    soundElem,
                    message.sender ?: "未知用户"
                ))
            }
            V2TIMMessage.V2TIM_ELEM_TYPE_VIDEO -> {
                val videoElem = message.videoElem
                Log.d(TAG, "视频消息: ${videoElem?.videoPath}")
                notifyMessageReceived(MessageEvent(
                    MessageType.VIDEO,
                    message,
                    videoElem,
                    message.sender ?: "未知用户"
                ))
            }
            V2TIMMessage.V2TIM_ELEM_TYPE_FILE -> {
                val fileElem = message.fileElem
                Log.d(TAG, "文件消息: ${fileElem?.fileName ?: "未知文件"}")
                notifyMessageReceived(MessageEvent(
                    MessageType.FILE,
                    message,
                    fileElem,
                    message.sender ?: "未知用户"
                ))
            }
            V2TIMMessage.V2TIM_ELEM_TYPE_LOCATION -> {
                val locationElem = message.locationElem
                Log.d(TAG, "位置消息: ${locationElem?.desc ?: "未知位置"}")
                notifyMessageReceived(MessageEvent(
                    MessageType.LOCATION,
                    message,
                    locationElem,
                    message.sender ?: "未知用户"
                ))
            }
            V2TIMMessage.V2TIM_ELEM_TYPE_FACE -> {
                val faceElem = message.faceElem
                Log.d(TAG, "表情消息: 索引${faceElem?.index ?: 0}")
                notifyMessageReceived(MessageEvent(
                    MessageType.FACE,
                    message,
                    faceElem,
                    message.sender ?: "未知用户"
                ))
            }
            else -> {
                // Other element types are logged and never reach app listeners.
                Log.w(TAG, "未知消息类型: ${message.elemType}")
            }
        }
    }

    /**
     * 发送文本消息
     */
    fun sendTextMessage(text: String, callback: SendMessageCallback) {
        // Fails fast with -1 before creating a message when no group is joined.
        currentGroupId?.let { groupId ->
            val message = V2TIMManager.getMessageManager().createTextMessage(text)
            sendMessage(groupId, message, callback)
        } ?: run {
            callback.onError(-1, "未加入群组")
        }
    }

    /**
     * 发送自定义消息
     */
    fun sendCustomMessage(data: ByteArray, callback: SendMessageCallback) {
        currentGroupId?.let { groupId ->
            val message = V2TIMManager.getMessageManager().createCustomMessage(data)
            sendMessage(groupId, message, callback)
        } ?: run {
            callback.onError(-1, "未加入群组")
        }
    }

    /**
     * 发送消息
     */
    private fun sendMessage(groupId: String, message: V2TIMMessage, callback: SendMessageCallback) {
        // The group ID is the target and the user receiver is null; success and error are
        // forwarded unchanged to the caller's callback.
        V2TIMManager.getMessageManager().sendMessage(
            message,
            null,
            groupId,
            2,
            false,
            null,
            object : V2TIMSendCallback<V2TIMMessage> {
                override fun onSuccess(v2TIMMessage: V2TIMMessage?) {
                    Log.d(TAG, "消息发送成功: ${v2TIMMessage?.msgID}")
                    callback.onSuccess(v2TIMMessage)
                }

                override fun onError(code: Int, desc: String?) {
                    Log.e(TAG, "消息发送失败: $code, $desc")
                    callback.onError(code, desc)
                }

                // Progress updates are ignored.
                override fun onProgress(progress: Int) {
                    // 进度回调
                }
            }
        )
    }

    /**
     * 获取群成员列表
     */
    fun getGroupMemberList(
        groupId: String = currentGroupId ?: "",
        count: Int = 100,
        callback: MemberListCallback
    ) {
        // The default groupId is evaluated on each call, so it is empty when no group is joined,
        // and the request is refused before reaching the SDK.
        if (groupId.isEmpty()) {
            callback.onError(-1, "群组ID为空")
            return
        }

        V2TIMManager.getGroupManager().getGroupMemberList(
            groupId,
            0,
            0L,
            object : V2TIMValueCallback<V2TIMGroupMemberInfoResult> {
                override fun onSuccess(result: V2TIMGroupMemberInfoResult?) {
                    // A null result is reported as an empty list instead of an error.
                    val memberList = result?.memberInfoList ?: emptyList()
                    Log.d(TAG, "获取群成员列表成功: ${memberList.size}人")
                    callback.onSuccess(memberList)
                }

                override fun onError(code: Int, desc: String?) {
                    Log.e(TAG, "获取群成员列表失败: $code, $desc")
                    callback.onError(code, desc)
                }
            }
        )
    }

    /**
     * 离开群组
     */
    fun leaveGroup(callback: LeaveGroupCallback) {
        // Local state is cleared only after the SDK confirms the quit; on failure the group,
        // filter and listeners stay active.
        currentGroupId?.let { groupId ->
            V2TIMManager.getInstance().quitGroup(
                groupId,
                object : V2TIMCallback {
                    override fun onSuccess() {
                        Log.d(TAG, "离开群组成功: $groupId")
                        cleanupAfterLeave()
                        callback.onSuccess()
                    }

                    override fun onError(code: Int, desc: String?) {
                        Log.e(TAG, "离开群组失败: $code, $desc")
                        callback.onError(code, desc)
                    }
                }
            )
        } ?: run {
            // With no current group the cleanup runs synchronously and success is reported
            // straight away.
            cleanupAfterLeave()
            callback.onSuccess()
        }
    }

    /**
     * Clears app listeners as well as SDK listeners, so any screen that wants events from the next
     * group has to add its listeners again.
     */
    private fun cleanupAfterLeave() {
        removeMessageListeners()
        currentGroupId = null
        lastMessageTimestamp = 0
        isNewSession = false
        messageListeners.clear()
        groupListeners.clear()
        Log.d(TAG, "群组状态已清理")
    }

    /**
     * 移除消息监听器
     */
    private fun removeMessageListeners() {
        // Each reference is nulled after removal, so a second call skips both removals.
        messageListener?.let {
            V2TIMManager.getMessageManager().removeAdvancedMsgListener(it)
            messageListener = null
        }
        groupListener?.let {
            V2TIMManager.getInstance().removeGroupListener(it)
            groupListener = null
        }
        Log.d(TAG, "消息监听器已移除")
    }

    /**
     * 添加消息监听器
     */
    fun addMessageListener(listener: MessageListener) {
        messageListeners.add(listener)
    }

    /**
     * 移除消息监听器
     */
    fun removeMessageListener(listener: MessageListener) {
        messageListeners.remove(listener)
    }

    /**
     * 添加群组监听器
     */
    fun addGroupListener(listener: GroupListener) {
        groupListeners.add(listener)
    }

    /**
     * 移除群组监听器
     */
    fun removeGroupListener(listener: GroupListener) {
        groupListeners.remove(listener)
    }

    /**
     * Listeners are called synchronously on whatever thread delivered the SDK callback.
     */
    private fun notifyMessageReceived(event: MessageEvent) {
        messageListeners.forEach { it.onMessageReceived(event) }
    }

    private fun notifyMessageRevoked(msgId: String?) {
        messageListeners.forEach { it.onMessageRevoked(msgId) }
    }

    private fun notifyGroupEvent(event: GroupEvent, data: Any?) {
        groupListeners.forEach { it.onGroupEvent(event, data) }
    }

    fun getCurrentGroupId(): String? = currentGroupId

    fun isNewSession(): Boolean = isNewSession

    /**
     * This public getter has no parameters, so it overloads rather than clashes with the private
     * getLastMessageTimestamp that takes a callback.
     */
    fun getLastMessageTimestamp(): Long = lastMessageTimestamp

    /**
     * 设置会话状态
     * @param newSession 是否是新会话（不接收历史消息）
     * @param filterTimestamp 过滤时间戳（可选）
     */
    fun setSessionState(newSession: Boolean, filterTimestamp: Long = 0) {
        // A filterTimestamp of 0 or less keeps the current cutoff: setSessionState(true) after a
        // history join turns filtering on with a cutoff of 0, which drops only messages stamped 0
        // or earlier.
        isNewSession = newSession
        if (filterTimestamp > 0) {
            lastMessageTimestamp = filterTimestamp
        }
        Log.d(TAG, "设置会话状态: 新会话=$isNewSession, 过滤时间=$lastMessageTimestamp")
    }

    /**
     * SDK listeners are removed right away, while the quit itself and the clearing of group state
     * finish later in leaveGroup's callback when a group is joined.
     */
    fun destroy() {
        leaveGroup(object : LeaveGroupCallback {
            override fun onSuccess() {
                Log.d(TAG, "清理资源完成")
            }

            override fun onError(code: Int, desc: String?) {
                Log.e(TAG, "离开群组失败: $code, $desc")
            }
        })
        removeMessageListeners()
    }

    // ===== 回调接口 =====

    interface JoinGroupCallback {
        /**
         * true means the group was already joined, whether found in the joined list or reported by
         * code 10013.
         */
        fun onSuccess(alreadyInGroup: Boolean)
        /**
         * desc is non-null because handleJoinError always substitutes a text.
         */
        fun onError(code: Int, desc: String)
    }

    interface SendMessageCallback {
        fun onSuccess(message: V2TIMMessage?)
        fun onError(code: Int, desc: String?)
    }

    interface MemberListCallback {
        fun onSuccess(memberList: List<V2TIMGroupMemberInfo>)
        fun onError(code: Int, desc: String?)
    }

    interface LeaveGroupCallback {
        fun onSuccess()
        fun onError(code: Int, desc: String?)
    }

    /**
     * onMessageRevoked may receive a null ID, as passed on from the SDK.
     */
    interface MessageListener {
        fun onMessageReceived(event: MessageEvent)
        fun onMessageRevoked(msgId: String?)
    }

    interface GroupListener {
        /**
         * data must be cast by event type, following the payloads described in the group listener
         * above.
         */
        fun onGroupEvent(event: GroupEvent, data: Any?)
    }

    // ===== 数据类型 =====

    enum class MessageType {
        /**
         * handleNewMessage produces every one of these values.
         */
        TEXT, CUSTOM, IMAGE, SOUND, VIDEO, FILE, FACE, LOCATION
    }

    enum class GroupEvent {
        MEMBER_ENTER, MEMBER_LEAVE, GROUP_DISMISSED, GROUP_RECYCLED, GROUP_INFO_CHANGED
    }

    /**
     * content holds a String for TEXT, a ByteArray or null for CUSTOM, and the SDK element object
     * (possibly null) for the other types.
     */
    data class MessageEvent(
        val type: MessageType,
        val message: V2TIMMessage,
        val content: Any?,
        val sender: String
    )
}
