/*
 * Plays room-entry car animations and built-in stage effects on top of a room screen. MP4 files go
 * through an alpha-video PlayerController bound to mVideoContainer, and SVGA files go through
 * mSVGAContainer. Entry messages arrive through handleEnterMsg: each one plays at once when
 * nothing is playing, or waits in a capped queue. The player's endAction clears isPlaying, runs
 * any pending stage callback and pulls the next queued message. Call initPlayerController before
 * any MP4 playback, then attachView, and call releasePlayerController at teardown; the context
 * must be a LifecycleOwner, because init casts it.
 */
package com.lannetro.soundscape.ui.room.roomview

import android.content.Context
import android.os.Environment
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ThreadUtils
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import com.lannetro.soundscape.R
import com.lannetro.soundscape.app.base.AppConstant
import com.lannetro.soundscape.app.web.CommEventUtil
import com.lannetro.soundscape.cc.CcProxy
import com.lannetro.soundscape.event.LiveBus
import com.lannetro.soundscape.ui.room.roomentity.EnterMsgBodyEntity
import com.lannetro.soundscape.ui.room.roomentity.UserUseJoinRoomEntity
import com.lannetro.soundscape.utils.CopyVideoToSDUtils
import com.lannetro.soundscape.utils.ExoPlayerImpl
import com.lannetro.soundscape.utils.SvgaFileUtils
import com.ss.ugc.android.alpha_player.IMonitor
import com.ss.ugc.android.alpha_player.IPlayerAction
import com.ss.ugc.android.alpha_player.controller.IPlayerController
import com.ss.ugc.android.alpha_player.controller.PlayerController
import com.ss.ugc.android.alpha_player.model.AlphaVideoViewType
import com.ss.ugc.android.alpha_player.model.Configuration
import com.ss.ugc.android.alpha_player.model.DataSource
import com.ss.ugc.android.alpha_player.model.ScaleType
import java.io.File
import java.io.FileOutputStream
import java.net.MalformedURLException
import java.net.URL
import java.util.ArrayDeque

class AlphaVideoView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Both containers come from the inflated alpha_video_view layout: this one hosts the MP4 alpha
     * view, and mSVGAContainer draws SVGA files.
     */
    private val mVideoContainer: RelativeLayout
    private val mSVGAContainer: SVGAImageView
    private var svgaParser: SVGAParser? = null

    private var mPlayerController: IPlayerController? = null

    private val mCarVideoPath: String
    private val mCarSvgaPath: String
    /**
     * Set only by the MP4 player's startAction and cleared by its endAction, so SVGA playback
     * never marks the view busy; show() uses it to choose between playing now and queueing.
     */
    private var isPlaying = false

    /**
     * Stays null until the first handleEnterMsg call creates it.
     */
    private var msgQue: ArrayDeque<EnterMsgBodyEntity>? = null

    // 飘屏：当前播放的是哪个舞台effect文件（用于避免同一个effect重复刷屏）
    private var currentStageFile: String? = null
    // 舞台effect播放完成回调
    private var stageEffectCallback: Runnable? = null

    init {
        val inflater = LayoutInflater.from(context)
        inflater.inflate(resourceLayout, this)
        mVideoContainer = findViewById(R.id.video_view)
        mSVGAContainer = findViewById(R.id.svga_view)
        mCarVideoPath =
            CopyVideoToSDUtils.getPrivateCarVideoCacheDirFile(context).getAbsolutePath() + File.separator //mp4格式路径
        mCarSvgaPath = AppConstant.U_CACHE_CAR_FILE_DIR
        // When a car resource finishes downloading, it is played straight away without checking
        // isPlaying or the queue; the observer lives as long as the owning lifecycle.
        LiveBus.getDefault().absSubscribe<UserUseJoinRoomEntity>(
            CommEventUtil.EVENT_ONE_RES_DOWNLOAD_SUCCESS1,
            UserUseJoinRoomEntity::class.java
        ).observe(context as LifecycleOwner,
            Observer { userUseJoinRoomEntity ->
                startCarAnimation(userUseJoinRoomEntity.id.toString(), userUseJoinRoomEntity.car_resource_type)
            })
    }

    fun handleEnterMsg(enterMsgBodyEntity: EnterMsgBodyEntity) {
        if (msgQue == null) {
            this.msgQue = ArrayDeque()
        }
        show(enterMsgBodyEntity)
    }

    private fun show(msg: EnterMsgBodyEntity) {

        //1.判断是否有正在播放的进场mp4/svga资源
        //  若无则，直接播放
        //  若有正在播放的资源，将当前资源加到消息队列末尾

        if (!isPlaying) {
            startEnterRoomEffect(msg)
        } else {
            // Sizes 0 to 30 are appended without trimming; at 31 the oldest is dropped before
            // appending, so the queue never holds more than 31 messages.
            if (msgQue?.size!! > 30) {
                //队列超过30条时移除最早的消息，防止OOM
                msgQue?.removeFirst()
            }
            msgQue?.addLast(msg) //在队列末尾添加消息
        }
    }

    /**
     * 开始播放进场特效。
     *
     * @param enterMsgBodyEntity 进场消息体实体类。
     */
    private fun startEnterRoomEffect(enterMsgBodyEntity: EnterMsgBodyEntity) {
        val carId = enterMsgBodyEntity.userinfo.user.car_id // 全局直播飘屏的车动画
        val enterSvga = enterMsgBodyEntity.userinfo.user.car_resource_type
        // Messages with no car or no resource type are dropped without playing anything; the next
        // queued one, if any, is played instead.
        if (carId == 0 || enterSvga.isNullOrBlank()) {
            if (!msgQue.isNullOrEmpty()) displayFromMsgQue()
            return
        }
        if (TextUtils.isEmpty(carId.toString())) {
            return
        }
        // Only "mp4" and "svga" pick a directory; any other type leaves it empty, and
        // startCarAnimation ignores such types anyway.
        var carDirPath = ""
        if (enterSvga == "mp4") {
            carDirPath = mCarVideoPath
        } else if (enterSvga == "svga") {
            carDirPath = mCarSvgaPath
        }
        // For example, car_id 12 with type "svga" gives mCarSvgaPath/12.svga.
        val carFile = File(carDirPath, "$carId.$enterSvga")
        if (carFile.exists()) {
            startCarAnimation(carId.toString(), enterSvga)
        } else {
            // 如果动画文件本地不存在，需要去更新文件，并继续处理队列中的下一条消息
            CcProxy.reloadCarResource(carId, enterSvga!!, true)
            displayFromMsgQue()
        }
    }

    /**
     * Mutually recursive with startEnterRoomEffect: a run of messages whose files are missing, or
     * that have no car, is drained in one call chain until one plays or the queue empties.
     */
    private fun displayFromMsgQue() {
        if (msgQue != null && msgQue!!.isNotEmpty()) {
            val enterMsgBodyEntity = msgQue?.removeFirst()
            startEnterRoomEffect(enterMsgBodyEntity!!)
        } else if (stageEffectCallback == null) {
            // The queue is empty and no stage effect is pending, so stop playback.
            stopPlayer()
        }
    }

    /**
     * 初始化 PlayController ,传入mp4控件和线程参数
     **/
    fun initPlayerController(context: Context, owner: LifecycleOwner) {
        // A GL_TEXTURE_VIEW configuration tied to owner's lifecycle, driven by ExoPlayerImpl;
        // playerAction and monitor must be set so end-of-playback advances the queue.
        val configuration = Configuration(context, owner)
        configuration.alphaVideoViewType = AlphaVideoViewType.GL_TEXTURE_VIEW
        val newPlayerController = PlayerController.get(configuration, ExoPlayerImpl(context))
        mPlayerController = newPlayerController
        newPlayerController?.setPlayerAction(playerAction)
        newPlayerController?.setMonitor(monitor)


        svgaParser = SVGAParser.shareParser()
        svgaParser?.init(context)
    }

    /**
     * 开始播放全局直播飘屏的车动画。
     */
    private fun startCarAnimation(fileName: String, carResourceType: String?) {
        LogUtils.i(TAG, "---fileName--$fileName")
        LogUtils.i(TAG, "---carResourceType--$carResourceType")
        // An empty name or type, or a type other than "mp4"/"svga", plays nothing and does not
        // advance the queue.
        if (!TextUtils.isEmpty(fileName) && !TextUtils.isEmpty(carResourceType)) {
            if (carResourceType == "mp4") {
                startVideoGift(mCarVideoPath, fileName)
            } else if (carResourceType == "svga") {
                startSVGAAnimation(mCarSvgaPath, fileName)
            }
        }
    }

    private fun startVideoGift(filePath: String, fileName: String) {
        LogUtils.i(TAG, "---path--$filePath")
        val dataSource = DataSource()
        // The same file name serves both portrait and landscape, resolved against filePath.
        dataSource.setBaseDir(filePath)
            .setPortraitPath("$fileName.mp4", 8)
            .setLandscapePath("$fileName.mp4", 8)

        startDataSource(dataSource)
    }

    /**
     * 舞台动作：播放 raw 内置的 effect mp4
     *
     * 处理流程：
     * 1) 首次使用 -> 把 raw 内容 copy 到 外部存储：Movies/u_cache/mp4/stage/
     * 2) 交给 PlayerController 播放
     */
    fun playStageEffect(rawResId: Int, fileName: String, onFinish: Runnable) {
        // If the raw resource cannot be copied, the caller is notified at once and nothing plays.
        val outFile = ensureStageMp4File(rawResId, fileName)
        if (outFile == null) {
            onFinish.run()
            return
        }

        // 一个舞台 effect 播放过程中，重复触发：只缓存最后一个 callback，不重新刷屏
        if (isPlaying && TextUtils.equals(currentStageFile, fileName)) {
            stageEffectCallback = onFinish
            return
        }

        // Starting a different effect replaces the pending callback; the previous caller is still
        // notified, but only after the new playback has been started. When mPlayerController is
        // null, startDataSource runs the new callback first, then this one runs.
        val previousCallback = stageEffectCallback
        currentStageFile = fileName
        stageEffectCallback = onFinish

        // 这里传文件夹路径即可：.../u_cache/mp4/stage/
        val dirPath = outFile.parent + File.separator
        // The extension is stripped because startVideoGift appends ".mp4", so "boom.mp4" becomes
        // "boom" and then "boom.mp4" again.
        startVideoGift(dirPath, fileName.substringBeforeLast("."))
        previousCallback?.run()
    }

    private fun ensureStageMp4File(rawResId: Int, fileName: String): File? {
        return try {
            val dir = File(context.getExternalFilesDir(Environment.DIRECTORY_MOVIES), STAGE_VIDEO_DIR)
            if (!dir.exists()) dir.mkdirs()
            val outFile = File(dir, fileName)
            // A non-empty existing copy is reused, so the raw resource is copied only once per
            // file name.
            if (outFile.exists() && outFile.length() > 0) return outFile

            try {
                context.resources.openRawResource(rawResId).use { input ->
                    FileOutputStream(outFile).use { output ->
                        input.copyTo(output)
                    }
                }
            } catch (e: Exception) {
                // Deleting the partial file keeps the length check above from treating a broken
                // copy as cached, so the next call retries.
                outFile.delete()
                throw e
            }
            outFile
        } catch (e: Exception) {
            LogUtils.e(TAG, "ensureStageMp4File error: ${e.message}")
            null
        }
    }

    private fun startDataSource(dataSource: DataSource) {
        // An invalid source is only logged; playback is still attempted.
        if (!dataSource.isValid) {
            LogUtils.e(TAG, "startDataSource: dataSource is invalid.")
        }
        // Without a controller, the pending stage callback is run so its caller is not left
        // waiting, but queued entry messages are not advanced from here.
        if (mPlayerController == null) {
            LogUtils.e(TAG, "startDataSource: playerController is null")
            // playerController 不可用时，也要保证回调不丢失
            currentStageFile = null
            val cb = stageEffectCallback
            stageEffectCallback = null
            cb?.run()
            return
        }
        LogUtils.e(TAG, "开始播放")

        mPlayerController!!.start(dataSource)
    }

    private val playerAction: IPlayerAction = object : IPlayerAction {
        /**
         * start
         */
        override fun startAction() {
            LogUtils.e(TAG, "call startAction()")
            isPlaying = true
        }

        /**
         * end
         */
        override fun endAction() {
            LogUtils.e(TAG, "call endAction")

            isPlaying = false

            // 舞台动作结束：执行回调
            currentStageFile = null
            val cb = stageEffectCallback
            stageEffectCallback = null
            if (cb != null) {
                // Exceptions are caught so a failing callback cannot prevent the queue from
                // advancing.
                try {
                    cb.run()
                } catch (e: Exception) {
                    LogUtils.e(TAG, "stageEffectCallback error: ${e.message}")
                }
            }

            displayFromMsgQue()
        }

        override fun onVideoSizeChanged(videoWidth: Int, videoHeight: Int, scaleType: ScaleType) {}
    }

    private val monitor: IMonitor = object : IMonitor {
        override fun monitor(state: Boolean, playType: String, what: Int, extra: Int, errorInfo: String) {}
    }


    private fun startSVGAAnimation(filePath: String, fileName: String) {
        LogUtils.i(TAG, "---path--$filePath")
        var mSVGAFile = "$filePath$fileName.svga"
        LogUtils.i(TAG, "开始播放SVGA动画----$mSVGAFile")
        // Plays once; the room_tag_svg_loading tag is true from here until parsing completes or
        // fails.
        mSVGAContainer.loops = 1
        mSVGAContainer.setTag(R.id.room_tag_svg_loading, true)

        val completionBlock = object : SVGAParser.ParseCompletion {
            override fun onComplete(videoItem: SVGAVideoEntity) {
                LogUtils.i(TAG, "解析动画文件完成")
                val drawable = SVGADrawable(videoItem)
                mSVGAContainer.setImageDrawable(drawable)
                mSVGAContainer.startAnimation()
                mSVGAContainer.setTag(R.id.room_tag_svg_loading, false)
            }

            override fun onError() {
                mSVGAContainer.setTag(R.id.room_tag_svg_loading, false)
            }
        }

        if (mSVGAFile.startsWith("http") || mSVGAFile.startsWith("https")) {
            // 显示网络svga
            try {
                if (svgaParser != null) {
                    svgaParser!!.decodeFromURL(URL(mSVGAFile), completionBlock)
                }
            } catch (e: MalformedURLException) {
                e.printStackTrace()
            }
        } else {
            // 读取本地缓存中的svga
            ThreadUtils.getSinglePool().execute {
                if (!mSVGAFile.contains(AppConstant.U_CACHE_CAR_FILE_DIR)) {
                    mSVGAFile = AppConstant.U_CACHE_CAR_FILE_DIR + fileName
                }

                val file = SvgaFileUtils.file2InputStream(mSVGAFile)
                if (file != null) {
                    if (svgaParser != null) {
                        svgaParser!!.decodeFromInputStream(file, mSVGAFile, completionBlock, true)
                    }
                } else {
                    // A missing file only logs; the loading tag stays true and no queue advance
                    // happens.
                    LogUtils.e(TAG, "startSVGAAnimation mSVGAFile == null , file path == $mSVGAFile")
                }
            }
        }
    }

    /**
     * This is a getter with no backing field, so init can use it even though it is declared later.
     */
    private val resourceLayout: Int
        get() = R.layout.alpha_video_view

    /**
     * Does nothing until initPlayerController has created a controller.
     */
    fun attachView() {
        //将AlphaVideoView和PlayController绑定
        if (mPlayerController != null) {
            mPlayerController?.attachAlphaView(mVideoContainer)
        }
    }

    fun detachView() {
        //将AlphaVideoView和PlayController解绑定
        if (mPlayerController != null) {
            mPlayerController!!.detachAlphaView(mVideoContainer)
        }
    }


    /**
     * The pending stage callback is dropped without being run, and mPlayerController still refers
     * to the released controller afterwards.
     */
    fun releasePlayerController() {
        if (mPlayerController != null) {
            mPlayerController!!.detachAlphaView(mVideoContainer) //页面销毁时，将播放器和VideoView解绑定
            mPlayerController!!.release() //释放播放器，释放播放器的内存
        }
        mSVGAContainer.clear()
        currentStageFile = null
        stageEffectCallback = null
    }


    /**
     * Called when the queue empties with no stage callback pending; the callback is dropped unrun,
     * and isPlaying is not changed here.
     */
    private fun stopPlayer() {
        if (mPlayerController != null) {
            mPlayerController!!.stop()
        }

        mSVGAContainer.stopAnimation()

        // 停止时也要清理舞台状态（否则下一次舞台动作会一直不触发）
        currentStageFile = null
        stageEffectCallback = null
    }

    companion object {
        const val TAG: String = "AlphaVideoView"

        /**
         * Resolved under the app's external Movies directory by ensureStageMp4File.
         */
        private const val STAGE_VIDEO_DIR = "u_cache/mp4/stage"
    }


}
