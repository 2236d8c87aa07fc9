package com.lannetro.soundscape.utils

import android.content.Context
import android.text.TextUtils
import java.io.File
import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener

/**
 * LuBan图片压缩
 */
object LuBanCompressedPictureUtil {

    // 不压缩的阈值，单位为K
    private const val LEAST_COMPRESS_SIZ = 3 * 1024
    private var mListener: OnLuBanCompressedPictureListener? = null

    @JvmStatic
    fun luBanCompressedPicture(
        context: Context, path: String, photos: List<File>, listener: OnLuBanCompressedPictureListener
    ) {

        // A single shared field holds the listener, so a later call replaces it and callbacks from
        // an earlier, still-running compression go to the newest listener.
        mListener = listener

        // Files no larger than 3 * 1024 K are skipped. Empty paths and .gif files (any letter
        // case) are filtered out before compression.
        Luban.with(context)
            .load(photos)
            .ignoreBy(LEAST_COMPRESS_SIZ)
            .setTargetDir(path)
            .filter { path -> !(TextUtils.isEmpty(path) || path.lowercase().endsWith(".gif")) }
            .setCompressListener(object : OnCompressListener {
                override fun onStart() {
                    mListener?.onStart()
                }

                override fun onSuccess(file: File) {
                    mListener?.onSuccess(file)
                }

                override fun onError(e: Throwable) {
                    mListener?.onError(e)
                }
            }).launch()
    }

    /**
     * 压缩回调，可拿到最新的压缩后的图片
     */
    interface OnLuBanCompressedPictureListener {

        fun onStart()

        fun onSuccess(file: File)


        fun onError(e: Throwable)
    }
}
