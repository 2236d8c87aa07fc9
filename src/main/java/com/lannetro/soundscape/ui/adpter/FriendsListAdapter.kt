/*
 * Binds one friends-list row per item: avatar, name, age, sex, online icon, signature, up to four
 * labels, up to four photos in a nested horizontal list, an optional room line and an optional
 * voice intro. Voice playback goes through the shared VoicePlayerUtils singleton. A tap on the
 * voice area updates currentPlayingPos and itemPlayState. The player listener and a 200 ms timer
 * then post view changes to the main thread through updateVoiceViews. convert reads the same state
 * when a row is rebound, so a row that scrolls back into view shows whether it is playing. User
 * actions go out through SelectCallback, and stopCurrentVoice ends the timer.
 */
package com.lannetro.soundscape.ui.adpter

import android.graphics.drawable.AnimationDrawable
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.util.Log
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ConvertUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.donkingliang.labels.LabelsView
import com.lannetro.soundscape.R
import com.lannetro.soundscape.ui.fragment.square.entity.FrinedsLsitDtaNew
import com.lannetro.soundscape.utils.video.VoicePlayerUtils
import io.reactivex.Observable
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.TimeUnit

/**
 * Rows use item_room_list_friends and the list starts with no data. Voice state is held once per
 * adapter, so only one row can play or animate at a time.
 */
class FriendsListAdapter : BaseQuickAdapter<FrinedsLsitDtaNew, BaseViewHolder>(R.layout.item_room_list_friends, null)  {
    /**
     * Every call on the callback uses a safe call, so events are dropped until setCallback is
     * called.
     */
    private var callback: SelectCallback? = null

    fun setCallback(callback: SelectCallback) {
        this.callback = callback
    }

    /**
     * One AnimationDrawable is shared by all rows. It is created at the first bind of a row with
     * sound and is moved onto whichever row's ImageView is playing.
     */
    private var frameAnimation: AnimationDrawable? = null
    /**
     * The timer is replaced on each onPrepared and cancelled on completion and in
     * stopCurrentVoice.
     */
    private var voiceTimer: Timer? = null
    /**
     * The value -1 means nothing is selected. handleItemClick uses it to unselect the previous
     * row.
     */
    private var lastSelectedPosition = -1
    /**
     * The hello tap reads this together with lastHelloTime and compares items by identity. With
     * taps on the same item at 5000 ms and then 5600 ms, 600 is below 1000, so call2 is skipped. A
     * tap at 6100 ms passes.
     */
    private var lastHelloItem: FrinedsLsitDtaNew? = null
    private var lastHelloTime = 0L
    /**
     * Each nested photo RecyclerView is mapped to its adapter, so a recycled row view reuses its
     * adapter instead of building a new one.
     */
    private val mAdapters = HashMap<RecyclerView, FriendsImgAdapterNew>()


    // 当前有播放动画的 item 位置（只对一条生效）
    private var currentPlayingPos = -1

    // 每个 item 的播放状态持久化：key=position -> Pair(isGoPlay, stop)
    // isGoPlay = true 表示未在播放（停止或暂停，显示播放按钮）
    // isGoPlay = false 表示播放中（显示暂停按钮）
    // stop = true 表示"停止状态"（调用 stopVoice 后），resume 时重新 playHttpVoice
    //        stop = false 表示"暂停状态"（调用 pauseVoice 后），resume 时用 resumeVoice
    private val itemPlayState = HashMap<Int, Pair<Boolean, Boolean>>()

    /**
     * View updates are posted here because the timer ticks run on the Timer's own thread.
     */
    private val voiceHandler = Handler(Looper.getMainLooper())
    /**
     * Each callback reads currentPlayingPos when it fires, so it applies to the row started last.
     * A position of -1 (after stopCurrentVoice) or one outside the data is ignored.
     */
    private val voicePlayListener = object : VoicePlayerUtils.OnVoicePlayListener {
        override fun onPrepared(msg: String) {
            val pos = currentPlayingPos
            if (pos < 0 || pos >= data.size) return
            // Once prepared, the row is marked playing as (false, false), its views switch over
            // and the progress timer starts.
            itemPlayState[pos] = false to false
            voiceHandler.post { updateVoiceViews(pos, true) }
            startVoiceTimer(pos)
        }
        override fun onCompletion() {
            val pos = currentPlayingPos
            if (pos < 0 || pos >= data.size) return
            // Completion is stored as a stop, so the next tap restarts through playHttpVoice
            // rather than resumeVoice.
            itemPlayState[pos] = true to true
            voiceTimer?.cancel()
            voiceTimer = null
            voiceHandler.post { updateVoiceViews(pos, false) }
        }
        override fun onError(errorMsg: String) {
            val pos = currentPlayingPos
            if (pos < 0 || pos >= data.size) return
            // A failed start counts as a stop, so the row shows the play button and the next tap
            // calls playHttpVoice again.
            itemPlayState[pos] = true to true
            voiceHandler.post { updateVoiceViews(pos, false) }
        }
        // Buffering progress does not affect the row.
        override fun onBufferingUpdate(percent: Int) {  }
    }

    /**
     * This only defers to the base class.
     */
    override fun onViewAttachedToWindow(holder: BaseViewHolder) {
        super.onViewAttachedToWindow(holder)
    }

    override fun convert(helper: BaseViewHolder, item: FrinedsLsitDtaNew) {
        // 点击事件
        val cl = helper.getView<ConstraintLayout>(R.id.cl)
        // A row tap reports the item bound at this moment.
        cl.setOnClickListener {
            callback?.call(item)
        }
        val iv_bg = helper.getView<ConstraintLayout>(R.id.iv_bg)
        val img_head = helper.getView<ImageView>(R.id.img_head)
        val tv_name = helper.getView<TextView>(R.id.tv_name)
        val ll_sex = helper.getView<LinearLayout>(R.id.ll_sex)
        val tv_age = helper.getView<TextView>(R.id.tv_age)
        val ll_hello = helper.getView<ImageView>(R.id.ll_hello)


        val label_view = helper.getView<LabelsView>(R.id.label_view)
        val iv_online = helper.getView<ImageView>(R.id.iv_online)
        val tv_content = helper.getView<TextView>(R.id.tv_content)
        val re_photo_wall = helper.getView<RecyclerView>(R.id.re_photo_wall)
        val ll_listaa = helper.getView<LinearLayout>(R.id.ll_listaa)

        // The photo wall is shown or hidden from user_photos before the other views are bound.
        setupPhotoWall(ll_listaa, re_photo_wall, item)

        // 语音播放 UI 控件
        val voiceLayout = helper.getView<View>(R.id.v_about_me_voice_bg)
        val iv_about_me_voice_play = helper.getView<ImageView>(R.id.iv_about_me_voice_play)
        val iv_about_me_voice_ll = helper.getView<ImageView>(R.id.iv_about_me_voice_ll)
        val tv_about_me_voice_dro = helper.getView<TextView>(R.id.tv_about_me_voice_dro)

        // This bind-time position is used only to restore state. The click handlers read
        // layoutPosition again.
        val realPos = helper.layoutPosition

        // UI（show btn/ll/dro only if sound exists）
        val userStatus = item.user_sound_status
        // The voice views appear only when user_sound_status is 1 and the sound URL is non-empty.
        val hasUserSound = userStatus == 1 && !item.user_sound.isNullOrEmpty()
        if (hasUserSound) {
            voiceLayout.visibility = View.VISIBLE
            iv_about_me_voice_play.visibility = View.VISIBLE
            iv_about_me_voice_ll.visibility = View.VISIBLE
            tv_about_me_voice_dro.visibility = View.VISIBLE
            if (frameAnimation == null) {
                frameAnimation = mContext.resources.getDrawable(R.drawable.frame_animation2) as AnimationDrawable
            }
            // 从持久化状态恢复：这个 item 是不是正在播放 + 此刻播到哪里
            val state = itemPlayState[realPos]
            // A row counts as playing only if it is the current row and its state is (false,
            // false). A paused row, stored as (true, false), shows the play button and its total
            // duration.
            val isPlaying = realPos == currentPlayingPos && state != null && !state.first && !state.second
            if (isPlaying) {
                // 仍然是当前正在播放的 item -> 显示在播状态的 UI（frame + stop icon + 进度秒数）
                frameAnimation?.let { drawable ->
                    iv_about_me_voice_ll.background = drawable
                    drawable.selectDrawable(0)
                    if (!drawable.isRunning) drawable.start()
                }
                iv_about_me_voice_play.setBackgroundResource(R.mipmap.ic_bof_stop)
                // 显示真实已播放的秒数（从播放器当前进度换算）
                val curSec = try { VoicePlayerUtils.getInstance().currentPosition / 1000 } catch (e: Exception) { 0 }
                tv_about_me_voice_dro.text = "${curSec}\""
            } else {
                // 默认停止/未播放 -> 完整 UI（bof_tb2 + bof_play + 总时长）
                voiceLayout.setBackgroundResource(R.drawable.bg_add_piclist_12)
                if (frameAnimation?.isRunning == true) frameAnimation?.stop()
                iv_about_me_voice_ll.setBackgroundResource(R.mipmap.ic_bof_tb2)
                iv_about_me_voice_play.setBackgroundResource(R.mipmap.ic_bof_play)
                // A duration that is null or not numeric shows as 0.
                val dur = item.duration?.toIntOrNull() ?: 0
                tv_about_me_voice_dro.text = "${dur}\""
            }
            // 点击时重新读取 layoutPosition
            voiceLayout.setOnClickListener {
                // The position is read at click time because the holder may now show a different
                // index than at bind time.
                val pos = helper.layoutPosition
                if (pos == RecyclerView.NO_POSITION) return@setOnClickListener
                val clickedItem = getItem(pos) ?: return@setOnClickListener
                val soundUrl = clickedItem.user_sound
                if (soundUrl.isNullOrEmpty()) return@setOnClickListener


                // With no stored state the row counts as stopped (true, true), so its first tap
                // uses playHttpVoice.
                val state = itemPlayState[pos] ?: (true to true)
                val playing = pos == currentPlayingPos && state.first.not() && !state.second

                if (playing) {

                    // Pausing stores (true, false), so the next tap on this row calls resumeVoice.
                    VoicePlayerUtils.getInstance().pauseVoice()
                    itemPlayState[pos] = true to false
                    voiceHandler.post { updateVoiceViews(pos, false) }
                } else {
                    // 未播放或已暂停 -> 开始/继续播放
                    val prevPlaying = currentPlayingPos
                    // If another row is current, the player is stopped and that row is reset to
                    // stopped before this row takes over.
                    if (prevPlaying >= 0 && prevPlaying != pos) {

                        VoicePlayerUtils.getInstance().stopVoice()
                        itemPlayState[prevPlaying] = true to true
                        voiceHandler.post { updateVoiceViews(prevPlaying, false) }
                    }

                    // The listener is set again on every start because stopCurrentVoice can clear
                    // it.
                    VoicePlayerUtils.getInstance().setOnVoicePlayListener(voicePlayListener)
                    currentPlayingPos = pos

                    // The row is marked playing at once. The branch below reads the earlier state,
                    // so it picks playHttpVoice after a stop or completion, and resumeVoice after a pause.
                    itemPlayState[pos] = false to false
                    try {
                        if (state.second) {

                            VoicePlayerUtils.getInstance().playHttpVoice(clickedItem.user_sound)
                        } else {

                            VoicePlayerUtils.getInstance().resumeVoice()
                        }
                    } catch (e: Exception) {
                        // If the start fails, the row goes back to stopped and no view update is
                        // posted. currentPlayingPos still points at this row.
                        itemPlayState[pos] = true to true
                        return@setOnClickListener
                    }

                    voiceHandler.post { updateVoiceViews(pos, true) }
                }
            }
        } else {
            // With no usable sound, all four voice views are hidden.
            voiceLayout.visibility = View.GONE
            iv_about_me_voice_play.visibility = View.GONE
            iv_about_me_voice_ll.visibility = View.GONE
            tv_about_me_voice_dro.visibility = View.GONE
        }

        val user_photos = item.user_photos
        // The same null-or-empty check decides whether setupPhotoWall shows the photo wall, so the
        // row background matches it.
        val hasPhotos = user_photos != null && user_photos.list != null && user_photos.list!!.isNotEmpty()
        iv_bg.setBackgroundResource(  if (hasPhotos) R.mipmap.bg_friends_list_kz else R.mipmap.bg_friends_list )

        // The hello button follows the item's isVisible flag, which showAllItems sets on every
        // item.
        ll_hello.visibility = if (item.isVisible) View.VISIBLE else View.GONE
        // An is_chat value of 0 shows the hi icon and any other value shows the accosted icon.
        // handleItemClick sets is_chat to 1, so the icon changes when the row rebinds.
        ll_hello.setImageResource(if(item.is_chat==0)R.mipmap.icon_dt_hi2 else R.mipmap.icon_search_accosted)
        ll_hello.setOnClickListener {
            val pos = helper.layoutPosition
            if (pos == RecyclerView.NO_POSITION) return@setOnClickListener
            val clickedItem = getItem(pos) ?: return@setOnClickListener
            // The one emission passes throttleFirst. The identity and time check inside the
            // subscriber stops a repeat hello on the same item within one second.
            val disposable = Observable.create<Any> { subscriber ->
                subscriber.onNext(Any())
            }.throttleFirst(1, TimeUnit.SECONDS).subscribe {
                val now = SystemClock.elapsedRealtime()
                if (clickedItem !== lastHelloItem || now - lastHelloTime >= TimeUnit.SECONDS.toMillis(1)) {
                    lastHelloItem = clickedItem
                    lastHelloTime = now
                    callback?.call2(clickedItem,pos)
                }
            }
            // The selection and is_chat update run on every tap, including taps where call2 was
            // skipped.
            handleItemClick(pos)
        }
        val sex = item.sex
        val user_room_status = item.user_room_status
        val user_track_rid = item.user_track_rid


        // Only the second combination shows the online icon. Every other case hides it.
        if (user_track_rid > 0 && (user_room_status == 2 || user_room_status == 3)) {
            // 有跟随房间且房间状态为 2/3 时隐藏在线标识
            iv_online.visibility = View.GONE
        } else if (user_track_rid <= 0 && user_room_status == 1) {
            // 无跟随房间且状态为 1 时显示在线标识
            iv_online.visibility = View.VISIBLE
        } else {
            iv_online.visibility = View.GONE
        }

        // The age is turned into text here and written to tv_age at the end of the bind.
        val ageText = item.age.toString()
        val content = item.signature
        // The null check guards tv_content. The signature is shown only when it is not blank.
        if (tv_content != null) {
            if (content.isNullOrBlank()) {
                tv_content.visibility = View.GONE
            } else {
                tv_content.text = content
                tv_content.visibility = View.VISIBLE
            }
        }

        val cl_room_info = helper.getView<ConstraintLayout>(R.id.cl_room_info)
        val vv_indeer = helper.getView<View>(R.id.vv_indeer)
        val tv_content11 = helper.getView<TextView>(R.id.tv_content11)
        val ll_hello11 = helper.getView<ImageView>(R.id.ll_hello11)
        // 房间状态显示
        val user_track_room = item.user_track_room
        val roomTitle = user_track_room?.room_title
        // Room info appears only when the item has a room with a non-blank title, and the divider
        // becomes INVISIBLE so it still keeps its space.
        if (user_track_room != null && !roomTitle.isNullOrBlank()) {
            // 用户在房间中，重置布局，显示房间信息
            cl_room_info.visibility=View.VISIBLE

            vv_indeer.visibility=View.INVISIBLE
            tv_content11.visibility = View.VISIBLE
            ll_hello11.visibility = View.VISIBLE
            // Titles longer than six characters are cut, so an eight-character title shows its
            // first six followed by "...".
            tv_content11.text ="正在[${limitTextWithEllipsis(roomTitle, 6)}]房间中"

            ll_hello11.setOnClickListener {
                val pos = helper.layoutPosition
                if (pos == RecyclerView.NO_POSITION) return@setOnClickListener
                val clickedItem = getItem(pos) ?: return@setOnClickListener
                // The room is read from the item at click time. A null rid or room_type is passed
                // as an empty string.
                val roomInfo = clickedItem.user_track_room ?: return@setOnClickListener
                val disposable = Observable.create<Any> { subscriber ->
                    subscriber.onNext(Any())
                }.throttleFirst(1, TimeUnit.SECONDS).subscribe {
                   callback?.call4(roomInfo.rid?:"",roomInfo.room_type?:"")
                }
            }

        } else {
            // 用户不在房间中，隐藏房间信息区域
            cl_room_info.visibility=View.GONE
            vv_indeer.visibility=View.VISIBLE

            tv_content11.visibility = View.GONE
            ll_hello11.visibility = View.GONE
        }
        // 显示标签
        val labels = item.label_list ?: emptyList()
        val hasLabels = labels.isNotEmpty()
        if (hasLabels) {
            label_view.visibility = View.VISIBLE
            // 限制最多显示4个标签
            val maxLabels = 4
            // Only the names of the first four labels are shown. A null list counts as empty.
            val labelTexts = labels.take(maxLabels).map { it.label_name }
            label_view.setLabels(labelTexts)
        } else {
            label_view.visibility = View.GONE
        }


        // 签名是否隐藏
        val isSigHidden = tv_content != null && tv_content.visibility == View.GONE
        val lllayout = helper.getView<LinearLayout>(R.id.lllayout)
        // The constraints are cloned from the row each time, so a recycled row's earlier layout is
        // replaced. With no signature and no labels, lllayout is centred on the avatar with a 6 dp
        // top margin. Otherwise its top is cleared and its bottom is anchored above tv_content.
        val constraintSet = ConstraintSet()
        constraintSet.clone(cl)
        if (isSigHidden && !hasLabels) {
            constraintSet.clear(R.id.lllayout, ConstraintSet.BOTTOM)
            constraintSet.connect(R.id.lllayout, ConstraintSet.TOP, R.id.img_head, ConstraintSet.TOP)
            constraintSet.connect(R.id.lllayout, ConstraintSet.BOTTOM, R.id.img_head, ConstraintSet.BOTTOM)
            constraintSet.setMargin(R.id.lllayout, ConstraintSet.TOP, ConvertUtils.dp2px(6f))
            constraintSet.setMargin(R.id.lllayout, ConstraintSet.BOTTOM, 0)
        } else {
            constraintSet.clear(R.id.lllayout, ConstraintSet.TOP)
            constraintSet.connect(R.id.lllayout, ConstraintSet.BOTTOM, R.id.tv_content, ConstraintSet.TOP)
        }
        constraintSet.applyTo(cl)
        // For a sex value other than 1 or 2, ll_sex keeps whatever background it already had.
        if (sex == 1) {
            ll_sex.setBackgroundResource(R.mipmap.ll_sex_dt_boy)
        }else if (sex == 2) {
            ll_sex.setBackgroundResource(R.mipmap.ll_sex_dt_girl)
        }
        tv_name.text = item.nickname
        // Glide header image with 16dp rounded corners
        val imgUrl = item.headimage
        if (!imgUrl.isNullOrEmpty()) {
            // skip reloading when the url is unchanged
            val currentTag = img_head.tag as? String
            // The tag holds the last URL loaded into img_head, so rebinding the same URL skips a
            // new Glide request.
            if (currentTag != imgUrl) {
                // The 16 dp corner radius becomes pixels for the current screen, for example 48 px
                // at density 3.0.
                val radius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16f, mContext.resources.displayMetrics).toInt()
                Glide.with(mContext)
                    .load(imgUrl)
                    .placeholder(R.mipmap.bg_room_list_pklaceholder)
                    .centerCrop()
                    .transform(RoundedCorners(radius))
                    .into(img_head)
                img_head.tag = imgUrl
            }
        } else {
            // Without a URL, any pending load is cleared, the placeholder is shown and the tag is
            // reset so the next URL loads again.
            Glide.with(mContext).clear(img_head)
            img_head.setImageResource(R.mipmap.bg_room_list_pklaceholder)
            img_head.tag = null
        }
        tv_age.text = ageText
    }

    /**
     * The limit counts UTF-16 characters, not displayed glyphs.
     */
    private fun limitTextWithEllipsis(text: String, limit: Int): String {
        // 如果字数超过限制，则截取前指定数量的字并添加省略号
        return if (text.length > limit) {
            text.substring(0, limit) + "..."
        } else {
            text
        }
    }

    /**
     * Fills the nested horizontal photo list with up to four photo URLs, or hides the photo area
     * when there are none.
     */
    private fun setupPhotoWall(
        linearLayout: LinearLayout,
        recyclerView: RecyclerView,
        user: FrinedsLsitDtaNew
    ) {
        try {
            val userPhotos = user.user_photos
            val photos = userPhotos?.list
            // 没有照片时隐藏照片墙
            if (photos.isNullOrEmpty()) {
                linearLayout.visibility = View.GONE
                recyclerView.visibility = View.GONE
                return
            }
            linearLayout.visibility = View.VISIBLE
            recyclerView.visibility = View.VISIBLE

            // 获取或创建适配器
            var adapter = mAdapters[recyclerView]
            if (adapter == null) {
                adapter = FriendsImgAdapterNew()
                recyclerView.layoutManager = LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false)
                recyclerView.adapter = adapter
                mAdapters[recyclerView] = adapter
            }

            // 设置Item点击监听器
            adapter.setOnItemClickListener { _, view, position ->
                callback?.call3(user)
            }

            // 准备数据列表
            val listBean = mutableListOf<String>()
            // Only the first four entries are read and empty URLs are skipped. With five photos
            // where the second has no URL, entries 0, 2 and 3 are shown.
            for (i in photos.indices) {
                if (i >= 4) {
                    break
                }
                val userPhotoBean = photos[i]
                if (!userPhotoBean.url.isNullOrEmpty()) {
                    listBean.add(userPhotoBean.url!!)
                    Log.e("TagA", "第 $i 张 = ${userPhotoBean.url}")
                }
            }

            // 更新适配器数据
            adapter.setNewData(listBean.toMutableList())
        } catch (e: Exception) {
            // On an exception only the RecyclerView is hidden. The LinearLayout keeps the
            // visibility set earlier.
            e.printStackTrace()
            recyclerView.visibility = View.GONE
        }
    }

    /**
     * The host implements this. call is for a row tap, call2 for hello with its position, call3
     * for a photo tap and call4 for the room button.
     */
    interface SelectCallback {
        fun call(item: FrinedsLsitDtaNew)
        fun call2(item: FrinedsLsitDtaNew,pos: Int)
        fun call3(item: FrinedsLsitDtaNew)
        fun call4(rid: String,room_type:String)
    }


    /**
     * Marks the item as chatted, moves the selected flag from the previous row to this one and
     * redraws both rows. The previous position is skipped if it is now past the end of the data.
     */
    private fun handleItemClick(position: Int) {
        getItem(position)?.is_chat =1

        // 取消上一个选中项
        if (lastSelectedPosition != -1 && lastSelectedPosition < data.size) {
            getItem(lastSelectedPosition)?.isSelected = false
            notifyItemChanged(lastSelectedPosition)
        }

        // 选中当前项
        getItem(position)?.isSelected = true
        lastSelectedPosition = position

        // 更新当前选中项
        notifyItemChanged(position)
    }

    /**
     * Shows the hello button on every item and redraws the whole list.
     */
    fun showAllItems() {
        for (soundItem in data) {
            soundItem.isVisible = true
        }
        notifyDataSetChanged()
    }

    /**
     * Changes only a row that is on screen. An off-screen row picks up its state from
     * itemPlayState the next time convert binds it.
     */
    private fun updateVoiceViews(pos: Int, isPlaying: Boolean) {
        val holder = recyclerView?.findViewHolderForAdapterPosition(pos)
                as? com.chad.library.adapter.base.BaseViewHolder ?: return
        val iv_about_me_voice_play = holder.getView<ImageView>(R.id.iv_about_me_voice_play)
        val iv_about_me_voice_ll = holder.getView<ImageView>(R.id.iv_about_me_voice_ll)
        val tv_about_me_voice_dro = holder.getView<TextView>(R.id.tv_about_me_voice_dro)
        val item = data.getOrNull(pos) ?: return
        if (isPlaying) {
            frameAnimation?.let { drawable ->
                iv_about_me_voice_ll.background = drawable
                if (!drawable.isRunning) {
                    drawable.selectDrawable(0)
                    drawable.start()
                }
            }
            iv_about_me_voice_play.setBackgroundResource(R.mipmap.ic_bof_stop)
        } else {
            frameAnimation?.stop()
            iv_about_me_voice_ll.setBackgroundResource(R.mipmap.ic_bof_tb2)
            iv_about_me_voice_play.setBackgroundResource(R.mipmap.ic_bof_play)
        }
        // A playing row shows the seconds played so far and any other row shows its total
        // duration.
        val curSec = try { VoicePlayerUtils.getInstance().currentPosition / 1000 } catch (e: Exception) { 0 }
        val duration = item.duration?.toIntOrNull() ?: 0
        tv_about_me_voice_dro.text = if (isPlaying) "${curSec}\"" else "${duration}\""
    }

    /**
     * Ticks every 200 ms starting at once on a background Timer thread, and posts the progress
     * text to the main thread.
     */
    private fun startVoiceTimer(pos: Int) {
        voiceTimer?.cancel()
        voiceTimer = null
        voiceTimer = java.util.Timer().apply {
            schedule(object : java.util.TimerTask() {
                override fun run() {
                    try {
                        // A tick does nothing once the player stops or another row becomes
                        // current.
                        if (!VoicePlayerUtils.getInstance().isPlaying || currentPlayingPos != pos) return
                        voiceHandler.post {
                            val holder = recyclerView?.findViewHolderForAdapterPosition(pos)
                                    as? com.chad.library.adapter.base.BaseViewHolder ?: return@post
                            val tv = holder.getView<TextView>(R.id.tv_about_me_voice_dro)
                            val ll = holder.getView<ImageView>(R.id.iv_about_me_voice_ll)
                            val curSec = VoicePlayerUtils.getInstance().currentPosition / 1000
                            tv.text = "${curSec}\""
                            // 确保 frame 动画持续播放；RecyclerView 复用 ViewHolder 时
                            // 新绑定的 ImageView 要重新设置 background 并启动动画
                            frameAnimation?.let { drawable ->
                                if (!drawable.isRunning) {
                                    drawable.selectDrawable(0)
                                    drawable.start()
                                }
                            }
                            // A recycled ImageView may have lost the shared drawable, so it is put
                            // back when the identity check fails.
                            if (ll.background !== frameAnimation) {
                                ll.background = frameAnimation
                            }
                        }
                    } catch (e: Exception) {  }
                }
            }, 0, 200)
        }
    }

    /**
     * With needStopPlayer false, only this adapter's timer and current row are cleared; the player
     * and its listener are left alone. The list's fragment calls it when its view is destroyed.
     */
    fun stopCurrentVoice(needStopPlayer: Boolean = true) {
        // Clearing currentPlayingPos to -1 makes later listener callbacks ignore this adapter's
        // rows.
        voiceTimer?.cancel()
        voiceTimer = null
        currentPlayingPos = -1
        if (needStopPlayer) {
            VoicePlayerUtils.getInstance().stopVoice()
            VoicePlayerUtils.getInstance().setOnVoicePlayListener(null)
        }
    }

}
