/*
 * Shows an update prompt filled from an AppInfoEntity and, when the user taps update, downloads
 * the APK with OkHttp into the app's downloads folder, resuming a partial file with a Range
 * header. Download callbacks run off the main thread, so every UI change is posted back through
 * binding.tvProgress. When the download finishes, it opens the system installer, dismisses the
 * dialog, and posts a LiveBus event if the update is forced. The isDownloading and isFocusUpdate
 * flags are shared by the click handlers, the callback and setProgressVisible.
 */
package com.lannetro.soundscape.dialog

import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.Window
import androidx.core.content.FileProvider
import androidx.core.view.isVisible
import com.lannetro.soundscape.R
import com.lannetro.soundscape.app.web.CommEventUtil
import com.lannetro.soundscape.data.entity.AppInfoEntity
import com.lannetro.soundscape.databinding.DialogUpdateBinding
import com.lannetro.soundscape.event.LiveBus
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.math.BigDecimal
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

/**
 * With a null appInfo, both labels are empty, the cancel button stays visible, and tapping update
 * only shows the invalid-address toast.
 */
class UpdateAppDialog(context: Context, private val appInfo: AppInfoEntity? = null, val application: Application? = null)
    : BaseCommonDialog(context, R.style.CustomBgTransparentDialog) {

    private val okHttpClient: OkHttpClient = OkHttpClient()
    private lateinit var binding: DialogUpdateBinding
    /**
     * Set on the main thread and cleared on the OkHttp callback thread; it stops a second enqueue
     * while a download is running.
     */
    private var isDownloading = false
    /**
     * Set only in initDatas; while true, the cancel button is never shown.
     */
    private var isFocusUpdate = false //是否强制更新

    /**
     * 对应xml布局
     */
    override fun getContentView(): Int {
        return R.layout.dialog_update
    }

    /**
     * 初始化控件
     */
    override fun initView() {
        // binding is lateinit, so initDatas and every later method need this to have run first.
        val view: View = layoutInflater.inflate(contentView, null)
        binding = DialogUpdateBinding.bind(view)
        setContentView(view)
    }

    /**
     * 处理相应逻辑 数据
     */
    override fun initDatas() {
        // Back presses and outside taps do not close the dialog; only btnCancel or a finished
        // download dismisses it.
        setCancelable(false)
        binding.tvVersionName.text = appInfo?.app_version ?: ""
        binding.tvContent.text = appInfo?.version_info ?: ""
        // Only the exact string "1" forces the update; null or any other value leaves it optional.
        if(TextUtils.equals(appInfo?.is_force_update, "1")) {
            isFocusUpdate = true
        }
        binding.btnCancel.isVisible = !isFocusUpdate
        binding.btnCancel.setOnClickListener {
            dismiss()
        }
        binding.btnUpdate.setOnClickListener {
            if (!isDownloading) {
                startDownLoadApk()
            }
        }
    }

    /**
     * 弹窗居中显示
     */
    override fun getWindows(window: Window?) {
        super.getWindows(window)
        window?.setGravity(Gravity.CENTER)
    }

    private fun startDownLoadApk() {
        val downloadUrl = appInfo?.app_download_url
        if (downloadUrl.isNullOrBlank()) {
            ToastUtil.showToast("下载地址无效")
            return
        }

        isDownloading = true
        setCancelable(false)

        setUpdateProgress(0)
        setProgressVisible(true)

        // For example, app_version "2.3.1" gives "SYU_v2.3.1.apk", so a retry for the same version
        // finds the same partial file.
        val fileName = String.format(APK_DOWNLOAD_NAME, appInfo?.app_version ?: "unknown")
        // Falls back to internal storage when getExternalFilesDir returns null.
        val downloadFile = File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) ?: context.filesDir, fileName)

        // A leftover file of 1048576 bytes produces the header "bytes=1048576-".
        var downloadedBytes: Long = if (downloadFile.exists()) downloadFile.length() else 0

        val requestBuilder = Request.Builder().url(downloadUrl)
        if (downloadedBytes > 0) {
            requestBuilder.header("Range", "bytes=$downloadedBytes-")
        }
        val request = requestBuilder.build()

        okHttpClient.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                isDownloading = false
                // Deleting the partial file makes the next attempt start from zero instead of
                // resuming.
                downloadFile.delete()
                binding.tvProgress.post {
                    ToastUtil.showToast("下载失败，请重试")
                    setProgressVisible(false)
                }
            }

            override fun onResponse(call: Call, response: Response) {
                // An error status, such as 416 for a Range past the end of the file, is handled
                // like a failure and removes the partial file.
                if (!response.isSuccessful) {
                    response.close()
                    isDownloading = false
                    downloadFile.delete()
                    binding.tvProgress.post {
                        ToastUtil.showToast("下载失败，请重试")
                        setProgressVisible(false)
                    }
                    return
                }

                var fileOutputStream: FileOutputStream? = null
                // 206 means the server honoured the Range, so bytes are appended. A 200 sends the
                // whole file, so the file is overwritten and the count restarts at zero.
                val resumed = response.code == 206
                try {
                    // "bytes 1048576-5242879/5242880" gives a total of 5242880. Without that
                    // header, contentLength is used; -1 means unknown, and then progress is never
                    // updated.
                    val totalLength = if (response.header("Content-Range") != null) {
                        response.header("Content-Range")!!.substringAfter("/").toLong()
                    } else {
                        response.body?.contentLength() ?: -1L
                    }

                    val inputStream = response.body?.byteStream() ?: return
                    fileOutputStream = FileOutputStream(downloadFile, resumed)
                    val buffer = ByteArray(8192)
                    var bytesRead: Int
                    var totalReadBytes = if (resumed) downloadedBytes else 0L

                    while (inputStream.read(buffer).also { bytesRead = it } != -1) {
                        fileOutputStream.write(buffer, 0, bytesRead)
                        totalReadBytes += bytesRead
                        if (totalLength > 0) {
                            // 2621440 of 5242880 gives 0.50, shown as 50. Rounding down to two
                            // decimals means the bar reaches 100 only at the full length.
                            val progress = BigDecimal(totalReadBytes)
                                .divide(BigDecimal(totalLength), 2, BigDecimal.ROUND_DOWN)
                                .multiply(BigDecimal(100))
                                .toInt()
                            // One post per buffer read, so progress updates at most once every
                            // 8192 bytes.
                            binding.tvProgress.post {
                                setUpdateProgress(progress)
                            }
                        }
                    }

                    fileOutputStream.flush()
                    fileOutputStream.close()
                    inputStream.close()

                    isDownloading = false
                    // 下载完成后安装APK
                    binding.tvProgress.post {
                        installApk(downloadFile)
                        dismiss()
                        // Posts UPDATE_CLOSE_MAINTABACTIVITY under the
                        // CommEventUtil.EVENT_UPDATE_CLOSE_MAINTABACTIVITY key.
                        if(isFocusUpdate) {
                            LiveBus.getDefault().absPostEvent(CommEventUtil.EVENT_UPDATE_CLOSE_MAINTABACTIVITY, UPDATE_CLOSE_MAINTABACTIVITY)
                        }
                    }
                } catch (e: Exception) {
                    isDownloading = false
                    // Any exception, including a Content-Range that does not parse as a number,
                    // discards the file.
                    downloadFile.delete()
                    binding.tvProgress.post {
                        ToastUtil.showToast("下载出错")
                        setProgressVisible(false)
                    }
                    e.printStackTrace()
                } finally {
                    // Closes the stream on the error paths too; closing an already closed
                    // FileOutputStream has no effect.
                    fileOutputStream?.close()
                    response.close()
                }
            }
        })
    }

    private fun setProgressVisible(visible: Boolean) {
       // While progress is shown, both buttons are hidden; cancel comes back afterwards only for
       // optional updates.
       binding.btnCancel.isVisible = !visible && !isFocusUpdate
       binding.btnUpdate.isVisible = !visible
       binding.rlProgress.isVisible = visible
    }

    private fun setUpdateProgress(process: Int) {
        binding.pbProgress.progress = process
        binding.tvProgress.text = "$process%"
    }

    private fun installApk(file: File) {
        try {
            val intent = Intent(Intent.ACTION_VIEW).apply {
                // NEW_TASK is needed because context may not be an Activity. The read grant lets
                // the installer open the content URI.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION
            }
            val uri: Uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                FileProvider.getUriForFile(
                    context.applicationContext,
                    "${context.packageName}.fileprovider",
                    file
                )
            } else {
                Uri.fromFile(file)
            }
            intent.setDataAndType(uri, "application/vnd.android.package-archive")
            context.startActivity(intent)
        } catch (e: Exception) {
            // Any failure here, such as a FileProvider mismatch, ends in this toast and not in a
            // crash.
            ToastUtil.showToast("无法启动安装程序")
            e.printStackTrace()
        }
    }

    companion object {
        const val APK_DOWNLOAD_URL = "apk_download_url"
        const val APK_DOWNLOAD_NAME = "SYU_v%s.apk"
        const val UPDATE_CLOSE_MAINTABACTIVITY = "update_close_maintabactivity"
    }
}
