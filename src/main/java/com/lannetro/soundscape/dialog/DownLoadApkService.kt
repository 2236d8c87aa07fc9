/*
 * Downloads an APK from a URL passed in the start intent, shows the progress in a notification,
 * and opens the package installer once the file is saved. onStartCommand reads the URL, builds the
 * manager and builder, posts the first notification and starts the request through getApkResource.
 * A successful response goes to SaveFileTask. Its listener updates the shared builder on each
 * progress report. At the end it replaces the progress notification with a success or failure
 * notification under another ID and stops the service. The install intent from getIntent shares
 * the file through FileProvider with read permission granted.
 */
package com.lannetro.soundscape.dialog

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Build
import android.os.Environment
import android.os.IBinder
import androidx.core.app.NotificationCompat
import androidx.core.content.FileProvider
import com.blankj.utilcode.util.LogUtils
import com.lannetro.soundscape.R
import java.io.File
import java.io.IOException
import java.math.BigDecimal
import java.math.RoundingMode
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

class DownLoadApkService : Service() {
    /**
     * The notification fields are lateinit and shared with the listener callbacks, so
     * onStartCommand must assign them before any download callback can fire.
     */
    private lateinit var notification: Notification
    private lateinit var notificationBuilder: NotificationCompat.Builder
    private lateinit var notificationManager: NotificationManager
    private var downLoadUrl: String? = null
    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // The URL comes from the extra "apk_download_url"; when it is absent, no request is
        // started below.
        downLoadUrl = intent?.getStringExtra("apk_download_url")
        LogUtils.d(TAG, downLoadUrl ?: "don't get download url")
        if (downLoadUrl == null) stopSelf()
        notificationManager = createNotification()
        notificationBuilder = getNotificationBuilder()
        notification = notificationBuilder.build()
        notificationManager.notify(NotificationID, notification)
        downLoadUrl?.let {
            getApkResource(it, object : SaveFileTask.OnDownFileLinstener {
                override fun progress(copiedLength: Int, contentLength: Long) {
                    val copied = BigDecimal(copiedLength)
                    val total = BigDecimal(contentLength)
                    // The ratio is truncated to two decimals and then scaled. For example,
                    // 1,234,567 of 5,000,000 gives 0.2469, which truncates to 0.24, so the result
                    // is 24. Progress therefore moves in whole percents and is never rounded up.
                    val progress = BigDecimal(100).multiply(copied.divide(total, 2, RoundingMode.DOWN)).toInt()
                    notificationBuilder.setContentText(getString(R.string.update_download_progress, progress) + "%")
                    // The bar maximum of 100 matches the percentage computed above, and false
                    // keeps the bar determinate.
                    notificationBuilder.setProgress(100, progress, false)
                    notification = notificationBuilder.build()
                    notificationManager.notify(NotificationID, notification)
                }

                override fun end(file: File?) {
                    if (file != null) {
                        LogUtils.d(TAG, "下载成功-----------")
                        ToastUtil.showToast(getString(R.string.update_download_success))
                        notificationBuilder.setContentTitle(getString(R.string.update_download_success))
                        notificationBuilder.setContentText(getString(R.string.update_click_to_install)) //提示
                        notificationBuilder.setAutoCancel(true)
                        // Tapping the notification fires the same install intent that is also
                        // launched directly a few lines below.
                        val pendingIntent = PendingIntent.getActivity(applicationContext, 0, getIntent(applicationContext, file), 0)
                        notification = notificationBuilder.setContentIntent(pendingIntent).build()
                        // The progress notification (ID 1) is removed and the result notification
                        // is posted under ID 0 instead.
                        notificationManager.cancel(NotificationID)
                        notificationManager.notify(0, notification)
                        // Starting an activity from a Service context works here because getIntent
                        // adds FLAG_ACTIVITY_NEW_TASK.
                        startActivity(getIntent(applicationContext, file))
                        stopSelf()
                    } else {
                        notificationBuilder.setContentTitle(getString(R.string.update_download_failed))
                        // Clears the leftover percentage text so only the failure title is shown.
                        notificationBuilder.setContentText("")
                        notificationBuilder.setAutoCancel(true)
                        notification = notificationBuilder.build()
                        notificationManager.cancel(NotificationID)
                        notificationManager.notify(0, notification)
                        stopSelf()
                    }
                }
            })
        }
        return super.onStartCommand(intent, flags, startId)
    }

    /**
     * A network failure and a non-successful HTTP status both end in listener.end(null), which
     * shows the failure notification. Only a successful response is passed on, with its body still
     * open.
     */
    private fun getApkResource(url: String, listener: SaveFileTask.OnDownFileLinstener) {
        OKClient.getOkHttpClient().get(url, object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                ToastUtil.showToast(applicationContext.getString(R.string.app_update_check_failed))
                listener.end(null)
            }

            override fun onResponse(call: Call, response: Response) {
                if (response.isSuccessful) {
                    ToastUtil.showToast(getString(R.string.update_download_background))
                    val parentFile = applicationContext.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)
                    LogUtils.e(TAG, "下载文件路径为：${parentFile?.absolutePath}")
                    val saveFileTask = SaveFileTask()
                    saveFileTask.setListener(listener)
                    // The APK is always written as fanqie.apk in the app's external downloads
                    // directory. SaveFileTask gets the target file and the open response and
                    // reports back through the listener.
                    saveFileTask.execute(File(parentFile, "fanqie.apk"), response)
                } else {
                    // The response is closed here because this branch does not hand it to
                    // SaveFileTask.
                    response.close()
                    ToastUtil.showToast(applicationContext.getString(R.string.app_update_check_failed))
                    listener.end(null)
                }
            }

        })
    }

    /**
     * The authority must match a FileProvider declared as packageName.fileprovider. The APK MIME
     * type lets the system offer the package installer, and the read grant lets the installer open
     * the content URI.
     */
    private fun getIntent(context: Context, file: File): Intent = Intent(Intent.ACTION_VIEW)
        .setDataAndType(FileProvider.getUriForFile(context, "${context.packageName}.fileprovider", file), "application/vnd.android.package-archive")
        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION)

    /**
     * The builder starts at 0% text with an empty determinate bar out of 100, on CHANNEL_ID.
     */
    private fun getNotificationBuilder(): NotificationCompat.Builder {
        return NotificationCompat.Builder(applicationContext, CHANNEL_ID)
            .setContentTitle(getString(R.string.update_downloading))
            .setContentText("${getString(R.string.update_download_progress, 0)}%")
            .setSmallIcon(R.mipmap.ic_smsg_icon)//设置通知小ICON
            .setLargeIcon(BitmapFactory.decodeResource(resources, R.mipmap.ic_smsg_icon))
            .setPriority(NotificationCompat.PRIORITY_MAX)
            .setAutoCancel(true)
            .setProgress(100, 0, false)
    }

    /**
     * Returns the system NotificationManager and, on Android 8.0 and later, registers the channel
     * first, because notifications on those versions need a channel before they can be shown.
     */
    private fun createNotification(): NotificationManager {
        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            //android 8.0以上
            val channel = NotificationChannel(CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_DEFAULT)
            channel.description = NOTIFICAITON_DESCRIPTION

            channel.canBypassDnd() //可否绕过，免打扰模式
            channel.setBypassDnd(true) //设置绕过免打扰模式

            channel.canShowBadge() //是否可以显示角标
            channel.setShowBadge(false)

            // The channel is made silent, with no sound, lights or vibration.
            channel.setSound(null, null)
            channel.enableLights(false)
            channel.lightColor = Color.RED
            channel.enableVibration(false)

            notificationManager.createNotificationChannel(channel)
        }
        return notificationManager
    }

    companion object {
        /**
         * This is the ID of the progress notification; success and failure results are posted
         * under ID 0.
         */
        private const val NotificationID = 1
        private const val CHANNEL_ID = "channel_01"
        private const val CHANNEL_NAME = "android_download_apk_name"
        private const val TAG = "DownLoadApkService :"
        private const val NOTIFICAITON_DESCRIPTION = "download_notification"
    }
}
