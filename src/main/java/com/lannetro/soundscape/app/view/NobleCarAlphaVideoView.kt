/*
 * Plays a vehicle animation in one of two child views, chosen by type: an alpha-channel MP4
 * through a player controller, or an SVGA file through SVGAParser. startAnimation stores the file
 * name, then either builds a fresh controller and starts the video 200 ms later, or initialises
 * the parser and decodes the SVGA from a URL or a local cache file. fileName and isPlayStatus are
 * shared with the callbacks. When a video ends, it is restarted while the last monitor report was
 * a success and fileName is non-empty, so it loops. releasePlayer and resetPlayer clear fileName,
 * which ends that loop.
 */
package com.lannetro.soundscape.app.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.lifecycle.LifecycleOwner
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ThreadUtils
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import com.lannetro.soundscape.R
import com.lannetro.soundscape.app.base.AppConstant
import com.lannetro.soundscape.cc.CcProxy
import com.lannetro.soundscape.dialog.ToastUtil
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
import java.net.MalformedURLException
import java.net.URL

/**
 * 贵族座驾透明通道视频播放器
 *
 * 基于 AlphaVideoPlayer 实现
 */
class NobleCarAlphaVideoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    companion object {
        const val TAG = "AlphaVideoView"
    }

    /**
     * Ends with a separator so the DataSource base directory joins directly with a bare file name
     * such as "12.mp4".
     */
    private val mResPath: String = CopyVideoToSDUtils.getPrivateCarVideoCacheDirFile(context).absolutePath + File.separator
    private var mPlayerController: IPlayerController? = null
    private var svgaParser: SVGAParser? = null
    /**
     * Shared by startAnimation, the end-of-video replay and the failure reload; an empty value
     * stops the replay.
     */
    private var fileName = ""
    /**
     * Written only by the monitor; a failed playback report blocks the replay in endAction.
     */
    private var isPlayStatus = true

    private val playerAction = object : IPlayerAction {
        override fun startAction() {
            LogUtils.i(TAG, "call startAction()")
        }

        override fun endAction() {
            LogUtils.i(TAG, "call endAction")
            // Replays the same file on every end, looping until fileName is cleared or a failure
            // is reported.
            if (isPlayStatus && fileName.isNotEmpty()) {
                startVideoAnimation(fileName)
            }
        }

        override fun onVideoSizeChanged(videoWidth: Int, videoHeight: Int, scaleType: ScaleType) {
            // 视频尺寸变化回调
        }
    }

    private val monitor = object : IMonitor {
        override fun monitor(
            isPlayerSuccess: Boolean,
            playerType: String,
            errorCode: Int,
            errorType: Int,
            info: String
        ) {
            isPlayStatus = isPlayerSuccess
            if (!isPlayStatus) {
                ToastUtil.showToast("资源准备中，请稍后再试哦")
                // The resource id is the name before the first dot: "305.mp4" gives 305. A name
                // like "car.mp4" gives null and returns without a reload, after the toast has
                // already been shown.
                CcProxy.reloadCarResource(
                    fileName.substringBefore(".").toIntOrNull() ?: return,
                    "mp4"
                )
            }
        }
    }

    private val mVideoContainer: RelativeLayout
    internal val mSVGAContainer: SVGAImageView

    init {
        LayoutInflater.from(context).inflate(R.layout.alpha_video_view, this)
        mVideoContainer = findViewById(R.id.video_view)
        mSVGAContainer = findViewById(R.id.svga_view)
    }

    /**
     * 初始化播放器
     * @param fileName 资源文件路径
     * @param animationType 动画类型 mp4 or svga
     */
    fun startAnimation(
        context: Context,
        owner: LifecycleOwner,
        fileName: String,
        animationType: String
    ) {
        LogUtils.i(TAG, "初始化播放器: $fileName 类型: $animationType")
        this.fileName = fileName
        if (animationType == "mp4") {
            initVideoPlayerController(context, owner)
            // The start is posted to the main thread after the controller is attached. If
            // releasePlayer runs first, mPlayerController is null and the delayed start does
            // nothing.
            ThreadUtils.getMainHandler().postDelayed({
                startVideoAnimation(fileName)
            }, 200)
        } else if (animationType == "svga") {
            initSVGAPlayerController(context)
            startSVGAAnimation(fileName)
        }
    }

    /**
     * 初始化播放控制器
     */
    private fun initVideoPlayerController(context: Context, owner: LifecycleOwner) {
        val config = Configuration(
            context, owner
        )
        config.alphaVideoViewType = AlphaVideoViewType.GL_TEXTURE_VIEW
        val playerImpl = ExoPlayerImpl(context)
        // Any previous controller is stopped, detached from the container and released before
        // being replaced. This keeps repeated calls from leaving two controllers bound to the same
        // view.
        mPlayerController?.stop()
        mPlayerController?.detachAlphaView(mVideoContainer)
        mPlayerController?.release()
        mPlayerController = PlayerController.get(config, playerImpl)
        mPlayerController?.setPlayerAction(playerAction)
        mPlayerController?.setMonitor(monitor)
        mPlayerController?.attachAlphaView(mVideoContainer)
    }

    /**
     * 开始播放MP4动画
     */
    private fun startVideoAnimation(fileName: String) {
        if(mResPath.isNullOrBlank()){
            return
        }
        // The same file is used for both portrait and landscape, so orientation does not change
        // the played asset.
        val dataSource = DataSource()
            .setBaseDir(mResPath)
            .setPortraitPath(fileName, 8)
            .setLandscapePath(fileName, 8)

        // If the DataSource rejects the paths, it is logged and nothing plays.
        if (!dataSource.isValid()) {
            LogUtils.e(TAG, "startVideoAnimation: dataSource is invalid.")
            return
        }
        mPlayerController?.start(dataSource)
    }

    /**
     * 初始化SVGA解析器
     */
    private fun initSVGAPlayerController(context: Context){
        svgaParser = SVGAParser.shareParser()
        svgaParser?.init(context)
    }

    /**
     * 开始播放SVGA动画
     */
    private fun startSVGAAnimation(fileName: String) {
        // Names that do not start with "http" are resolved against the car cache directory:
        // "88.svga" becomes U_CACHE_CAR_FILE_DIR + "88.svga". URLs are passed through unchanged.
        val filePath = if(!fileName.startsWith("http")
			&& !fileName.startsWith("https")) {
            AppConstant.U_CACHE_CAR_FILE_DIR + fileName
        }else{
            fileName
        }
        LogUtils.i(TAG, "开始播放SVGA动画: $filePath")
        mSVGAContainer.loops = 0
        // The loading tag stays true until decoding completes, fails, or the local file cannot be
        // opened.
        mSVGAContainer.setTag(R.id.room_tag_svg_loading, true)
        val parseCompletion = object : SVGAParser.ParseCompletion {
            override fun onComplete(videoItem: SVGAVideoEntity) {
                LogUtils.i(TAG, "解析动画完成")
                mSVGAContainer.setImageDrawable(SVGADrawable(videoItem))
                mSVGAContainer.startAnimation()
                mSVGAContainer.setTag(R.id.room_tag_svg_loading, false)
            }

            override fun onError() {
                mSVGAContainer.setTag(R.id.room_tag_svg_loading, false)
                LogUtils.e(TAG, "SVGA解析失败: $filePath")
            }
        }
        if (filePath.startsWith("http")) {
            try {
                svgaParser?.decodeFromURL(URL(filePath), parseCompletion)
            } catch (e: MalformedURLException) {
                e.printStackTrace()
            }
        } else {
            // Reading the local file runs on a single background thread, keeping file access off
            // the main thread.
            ThreadUtils.getSinglePool().execute {
                val inputStream = SvgaFileUtils.file2InputStream(filePath)
                if (inputStream != null && svgaParser != null) {
                    svgaParser?.decodeFromInputStream(
                        inputStream, filePath, parseCompletion, true
                    )
                } else {
                    mSVGAContainer.setTag(R.id.room_tag_svg_loading, false)
                    LogUtils.e(TAG, "SVGA文件不存在: $filePath")
                }
            }
        }
    }

    /**
     * 释放播放器资源
     */
    fun releasePlayer() {
        LogUtils.i(TAG, "释放播放器")
        // fileName is cleared first, so a late endAction cannot restart the video. The controller
        // is then nulled, so later calls through it are skipped.
        fileName = ""
        mPlayerController?.stop()
        mPlayerController?.detachAlphaView(mVideoContainer)
        mPlayerController?.release()
        mPlayerController = null
        mSVGAContainer.clear()
    }
    /**
     * 重置播放器资源
     */
    fun resetPlayer() {
        // Unlike releasePlayer, this keeps the controller for reuse and leaves the SVGA view
        // untouched.
        fileName = ""
        mPlayerController?.reset()
    }
}
