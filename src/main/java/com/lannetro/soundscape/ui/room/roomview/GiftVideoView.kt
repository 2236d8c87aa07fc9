/*
 * Plays alpha-channel gift animations for room messages inside an inflated container view. A
 * caller first builds the player with initPlayerController and then attaches its view with
 * attachView. startEnterRoomEffect turns a gift message into a numeric gift id and looks for the
 * cached file mgift<id>.mp4. If the file is there it starts playback; if not, it asks CcProxy to
 * reload the resource. Both startVideoGift overloads end in startDataSource, which hands a
 * DataSource to the one shared controller. Every later call goes through that controller and does
 * nothing until it exists.
 */
package com.lannetro.soundscape.ui.room.roomview

import android.content.Context
import android.os.Environment
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.lifecycle.LifecycleOwner
import com.blankj.utilcode.util.LogUtils
import com.lannetro.soundscape.R
import com.lannetro.soundscape.cc.CcProxy
import com.lannetro.soundscape.ui.room.roomentity.BaseMsgBodyEntity
import com.lannetro.soundscape.ui.room.roomentity.GiftMsgBodyEntity
import com.lannetro.soundscape.ui.room.roomentity.GiftMsgBoxBodyEntity
import com.lannetro.soundscape.ui.room.roomentity.GiftMsgMoreBodyEntity
import com.lannetro.soundscape.utils.ExoPlayerImpl
import com.ss.ugc.android.alpha_player.IMonitor
import com.ss.ugc.android.alpha_player.IPlayerAction
import com.ss.ugc.android.alpha_player.controller.IPlayerController
import com.ss.ugc.android.alpha_player.controller.PlayerController
import com.ss.ugc.android.alpha_player.model.AlphaVideoViewType
import com.ss.ugc.android.alpha_player.model.Configuration
import com.ss.ugc.android.alpha_player.model.DataSource
import java.io.File

class GiftVideoView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Receives the alpha video surface on attach and detach; it is looked up by id in init.
     */
    private val mVideoContainer //视频布局
            : RelativeLayout
    /**
     * Cache directory that ends in a separator, set in init; gift files are looked up here by
     * name.
     */
    private val videoPath: String

    fun startEnterRoomEffect(baseMsgBodyEntity: BaseMsgBodyEntity) {

        // Gift id taken from whichever of the three gift message types arrived; any other type, or
        // an id of 0, plays nothing.
        var mGid = 0
        if (baseMsgBodyEntity is GiftMsgMoreBodyEntity) {
            val mGift : GiftMsgMoreBodyEntity = baseMsgBodyEntity
            mGid = mGift.gift.gid
        } else if (baseMsgBodyEntity is GiftMsgBodyEntity) {
            val mGift : GiftMsgBodyEntity = baseMsgBodyEntity
            val gid : String = mGift.gift.gid
            // This message type carries its id as text, so it is parsed; a non-numeric value makes
            // parseInt throw NumberFormatException out of this method.
            mGid = Integer.parseInt(gid)
        } else if (baseMsgBodyEntity is GiftMsgBoxBodyEntity) {
            val mGiftMsg : GiftMsgBoxBodyEntity = baseMsgBodyEntity
            mGid = mGiftMsg.gift.gid
        } else {
            mGid = 0
        }
        if (0 == mGid) {
            return
        }
        // For id 42 this checks <videoPath>mgift42.mp4, the same name the private startVideoGift
        // builds from the id.
        val giftVideo = File(videoPath, "mgift${mGid}.mp4")
        if (!giftVideo.exists()) {
            // A missing file triggers a reload request, and this message is dropped rather than
            // waiting for the file.
            CcProxy.reloadVideoGiftResource( mGid,3)
            return
        }
        startVideoGift(videoPath, mGid.toString())
    }

    /**
     * Passed to the controller in initPlayerController; it discards every state and error report.
     */
    private val monitor : IMonitor = object : IMonitor {
        override fun monitor(
            state: Boolean,
            playType: String,
            what: Int,
            extra: Int,
            errorInfo: String
        ) {
            // playback errors are ignored
        }
    }

    //videoview
    private var mPlayerController: IPlayerController? = null
    /**
     * Must run before any playback or attach call, because those go through the nullable
     * controller and are silently skipped while it is null. It wires the caller's action callbacks
     * and the silent monitor into a GL texture view player backed by ExoPlayerImpl.
     */
    fun initPlayerController(context: Context, owner: LifecycleOwner, playerAction: IPlayerAction) {
        val configuration = Configuration(context, owner)
        configuration.alphaVideoViewType = AlphaVideoViewType.GL_TEXTURE_VIEW
        mPlayerController = PlayerController.get(configuration,
            ExoPlayerImpl(context)
        )
        if (mPlayerController != null) {
            mPlayerController!!.setPlayerAction(playerAction)
            mPlayerController!!.setMonitor(monitor)
        }
    }

    //开始播放
    private fun startVideoGift(filePath: String, fileName: String) {
        if (TextUtils.isEmpty(filePath)) {
            return
        }
        LogUtils.e("---path--", filePath)
        // Portrait and landscape use the same file, so the device orientation does not change
        // which video plays.
        startDataSource(
            DataSource()
                .setBaseDir_2(filePath) //mgift13771.mp4
                .setPortraitPath("mgift$fileName.mp4", 8)
                .setLandscapePath("mgift$fileName.mp4", 8)
        )
    }
    fun startVideoGift(filePath: String) {
        if (TextUtils.isEmpty(filePath)) {
            return
        }
        LogUtils.dTag(TAG, "startVideoGift filePath:$filePath")
        // Splits at the last slash: /x/gift/mgift7.mp4 gives fileName mgift7.mp4 and base
        // /x/gift/, with the trailing slash kept. A path with no slash gives lastIndexOf -1, so
        // fileName is the whole path and base is empty.
        val fileName =  filePath.substring(filePath.lastIndexOf("/") + 1)
        val base =  filePath.substring(0,filePath.indexOf(fileName));
        LogUtils.dTag("startVideoGift", "base:$base");
        LogUtils.dTag("startVideoGift", "fileName:$fileName");
        startDataSource(
            DataSource()
                .setBaseDir_2(base) //mgift13771.mp4
                .setPortraitPath(fileName, 8)
                .setLandscapePath(fileName, 8)
        )
    }

    private fun startDataSource(dataSource: DataSource) {
        // An invalid source is only logged, and start is still called with it.
        if (!dataSource.isValid()) {
            LogUtils.e(TAG, "startDataSource: dataSource is invalid.")
        }
        LogUtils.dTag(TAG,"开始播放");
        mPlayerController?.start(dataSource)
    }

    fun attachView() {
        mPlayerController?.attachAlphaView(mVideoContainer)
    }

    fun detachView() {
        mPlayerController?.detachAlphaView(mVideoContainer)
    }

    fun releasePlayerController() {
        if (mPlayerController == null) {
            return
        }
        try {
            // Detaches before releasing so the view leaves the container. An IllegalStateException
            // from either call is swallowed, and the field keeps its reference afterwards.
            mPlayerController!!.detachAlphaView(mVideoContainer)
            mPlayerController!!.release()
        } catch (e: IllegalStateException) {
            // already released
        }
    }

    fun stopPlayer() {
        mPlayerController?.stop()
    }

    private val resourceLayout: Int
        private get() =  R.layout.alpha_video_view

    companion object {
        const val TAG = "GiftVideoView"
    }

    init {
        // Runs after the monitor and controller initializers above, since Kotlin runs initializers
        // and init blocks in declaration order. mVideoContainer and videoPath get their only
        // values here.
        LayoutInflater.from(context).inflate(resourceLayout, this)
        mVideoContainer = findViewById<View>(R.id.video_view) as RelativeLayout
        // Yields <external Movies dir>/u_cache/mp4/gift/ with a trailing separator, so both
        // File(videoPath, name) and the DataSource base directory resolve inside it.
        videoPath = (context.getExternalFilesDir(Environment.DIRECTORY_MOVIES).toString()
                + "" + File.separator + "u_cache" + File.separator + "mp4" + File.separator + "gift" + File.separator)
        LogUtils.i(TAG, "VIDEO=$videoPath")
    }
}
