/*
 * Plays a looping gift animation in one of two child views: an alpha-channel MP4 player attached
 * to a RelativeLayout, or an SVGAImageView. startAnimation picks the path from the type string;
 * MP4 rebuilds the player controller and starts the file 200 ms later, while SVGA decodes from a
 * URL or a local cache path and shows the result on the UI thread. currentFileName is shared by
 * the start call, the end-of-playback callback that restarts the same file, and the error monitor
 * that asks for the resource to be reloaded. releasePlayer and resetPlayer clear that name, so a
 * later end callback no longer restarts playback.
 */
package com.lannetro.soundscape.app.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.LogUtils
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import com.lannetro.soundscape.R
import com.lannetro.soundscape.app.base.AppConstant
import com.lannetro.soundscape.cc.CcProxy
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
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.File
import java.net.MalformedURLException
import java.net.URL

class NobleGiftAlphaVideoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    companion object {
        private const val TAG = "AlphaVideoView"
    }
    
    private var mPlayerController: IPlayerController? = null
    var svgaParser: SVGAParser? = null
    private val mVideoContainer: RelativeLayout
    val mSVGAContainer: SVGAImageView
    /**
     * Ends with a separator so a bare file name can be appended to it, and is used as the
     * DataSource base directory.
     */
    private val mResPath: String
    /**
     * Last state reported by the monitor; while false, endAction does not restart the video.
     */
    private var isPlayStatus = true
    /**
     * Empty means there is nothing to loop or reload.
     */
    private var currentFileName = ""
    
    init {
        inflate(context, R.layout.alpha_video_view, this)
        mVideoContainer = findViewById(R.id.video_view)
        mSVGAContainer = findViewById(R.id.svga_view)
        mResPath = CopyVideoToSDUtils.getPrivateGiftVideoCacheDirFile(context).absolutePath + File.separator
    }

    fun startAnimation(context: Context, owner: FragmentActivity, fileName: String,animationType:String) {
        LogUtils.i(TAG, "初始化播放器: $fileName 类型: $animationType")
        currentFileName = fileName
        // Lowercased so "MP4" and "mp4" both match; an unknown type only logs and leaves any
        // running animation as it is.
        when (animationType.lowercase()) {
            "mp4" -> {
                initVideoPlayer(context, owner)
                // The start is posted to the view's queue after the new controller has been
                // attached to the container.
                postDelayed({ startVideo(fileName) }, 200)
            }
            "svga" -> {
                initSVGAParser(context)
                startSVGA(fileName)
            }
            else -> LogUtils.w(TAG, "未知动画类型: $animationType")
        }

    }

    private fun initVideoPlayer(context: Context, owner: FragmentActivity) {
        // Any previous controller is stopped, detached and released first, so repeated calls do
        // not leave several players attached to the same container.
        mPlayerController?.apply {
            stop()
            detachAlphaView(mVideoContainer)
            release()
        }
        val configuration = Configuration(context, owner)
        configuration.setAlphaVideoViewType(AlphaVideoViewType.GL_TEXTURE_VIEW)
        mPlayerController = PlayerController.get(
                configuration,
                // 此处实现了IMediaPlayer接口
                ExoPlayerImpl(context)
            )?.apply {
            setPlayerAction(object : IPlayerAction {
                override fun startAction() {
                    LogUtils.i(TAG, "MP4动画开始播放")
                }

                override fun endAction() {
                    LogUtils.i(TAG, "MP4动画播放结束")
                    // Restarts the same file when playback ends, unless the monitor last reported
                    // a failure or the name was cleared.
                    if (isPlayStatus && currentFileName.isNotEmpty()) {
                        startVideo(currentFileName) // 循环播放
                    }
                }

                override fun onVideoSizeChanged(videoWidth: Int, videoHeight: Int, scaleType: ScaleType) {

                }
            })
            setMonitor(object : IMonitor {
                override fun monitor(
                    state: Boolean,
                    playType: String,
                    what: Int,
                    extra: Int,
                    errorInfo: String
                ) {
                    // A failure also turns off looping until a later report sets the state back to
                    // true.
                    isPlayStatus = state
                    if (!state) {
                        // 播放错误时重新加载资源
                        val dotIndex = currentFileName.indexOf(".")
                        // The resource id is the part before the first dot, for example "1024.mp4"
                        // gives 1024. A name with no dot, or one that starts with a dot, is
                        // skipped, and a non-numeric prefix is only logged.
                        if (dotIndex > 0) {
                            val resourceId = currentFileName.substring(0, dotIndex)
                            try {
                                CcProxy.reloadVideoGiftResource(resourceId.toInt(), 3)
                            } catch (e: NumberFormatException) {
                                LogUtils.e(TAG, "资源ID格式错误: $resourceId", e)
                            }
                        }
                    }
                }
            })
            attachAlphaView(mVideoContainer)
        }
    }

    private fun startVideo(fileName: String) {
        if (mResPath.isEmpty()) return
        LogUtils.i(TAG, "准备播放MP4资源: $fileName")
        // The portrait and landscape paths use the same file, so orientation does not change which
        // asset plays.
        val dataSource = DataSource().setBaseDir(mResPath)
            .setPortraitPath(fileName, 8)
            .setLandscapePath(fileName, 8)
        // An invalid source is only logged, and the controller is not started.
        if (!dataSource.isValid()) {
            LogUtils.e(TAG, "MP4资源无效: $fileName")
            return
        }
        mPlayerController?.start(dataSource)
    }

    private fun initSVGAParser(context: Context) {
        svgaParser = SVGAParser.shareParser()
        svgaParser?.init(context)
    }

    private fun startSVGA(fileName: String) {
        LogUtils.i(TAG, "准备播放SVGA动画: $fileName")
       var fileNamePath = fileName
        // In the SVGA player, 0 loops means the animation repeats without end.
        mSVGAContainer.loops = 0
        // This tag is true while decoding, and both completion and error set it back to false.
        mSVGAContainer.setTag(R.id.room_tag_svg_loading, true)
        val parseCompletion = object : SVGAParser.ParseCompletion {
            // Parser callbacks may arrive off the main thread, so view updates go through
            // runOnUiThread. If the context is not a FragmentActivity, nothing is shown.
            override fun onComplete(videoItem: SVGAVideoEntity) {
                (context as? FragmentActivity)?.runOnUiThread {
                    mSVGAContainer.setImageDrawable(SVGADrawable(videoItem))
                    mSVGAContainer.startAnimation()
                    mSVGAContainer.setTag(R.id.room_tag_svg_loading, false)
                }
            }
            override fun onError() {
                (context as? FragmentActivity)?.runOnUiThread {
                    mSVGAContainer.setTag(R.id.room_tag_svg_loading, false)
                }

            }
        }
        //  网络地址
        if (fileNamePath.startsWith("http")) {
            // Names starting with "http" are decoded from the network, and a malformed URL is only
            // logged.
            try {
                svgaParser?.decodeFromURL(URL(fileNamePath), parseCompletion)
            } catch (e: MalformedURLException) {
                LogUtils.e(TAG, "SVGA URL格式错误: $fileNamePath", e)
            }
        } else {
            //  普通绝对路径
            CoroutineScope(Dispatchers.IO).launch {
                // A name without the cache directory gets it as a prefix, for example "rose.svga"
                // becomes U_CACHE_GIFT_FILE_DIR followed by "rose.svga".
                if (!fileNamePath.contains(AppConstant.U_CACHE_GIFT_FILE_DIR)){
                    fileNamePath = "${AppConstant.U_CACHE_GIFT_FILE_DIR}$fileName"
                }
                // The file is read on the IO dispatcher, off the main thread.
                val inputStream = SvgaFileUtils.file2InputStream(fileNamePath)
                if (inputStream != null) {
                    try {
                        svgaParser?.decodeFromInputStream(inputStream,fileNamePath, parseCompletion, true)
                    } catch (e: Exception) {
                        LogUtils.e(TAG, "SVGA解析异常: $fileNamePath", e)
                        // Routing failures to onError clears the loading tag just as a normal
                        // error would.
                        parseCompletion.onError()
                    }
                } else {
                    LogUtils.e(TAG, "SVGA文件不存在或读取失败: $fileNamePath")
                    parseCompletion.onError()
                }
            }
        }
    }

    fun releasePlayer() {
        LogUtils.i(TAG, "释放所有播放器资源")
        // The name is cleared first, so an endAction arriving during shutdown does not restart the
        // video.
        currentFileName = ""
        mPlayerController?.apply {
            stop()
            detachAlphaView(mVideoContainer)
            release()
        }
        mPlayerController = null
        mSVGAContainer.clear()
    }

    fun resetPlayer() {
        currentFileName = ""
        // Unlike releasePlayer, this keeps the controller for reuse and leaves the SVGA view
        // untouched.
        mPlayerController?.reset()
    }
}
