/*
 * Decodes a drawable resource into a bitmap or drawable and retries with coarser subsampling when
 * decoding runs out of memory. Both entry points share one Options object and one retry counter
 * held in this singleton. Each retry doubles inSampleSize and recurses, and the finally blocks
 * restore both values once the call chain unwinds.
 */
package com.lannetro.soundscape.ui.room.roomview

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable

object TryLoadBitmap {
    /**
     * RGB_565 uses two bytes per pixel instead of the four of ARGB_8888, so each decode needs half
     * the memory.
     */
    private var mOption : BitmapFactory.Options? = null

    private var attempts = 0

    private const val MAX_ATTEMPTS = 3

    init {
        mOption = BitmapFactory.Options()
        mOption?.inPreferredConfig = Bitmap.Config.RGB_565
        mOption?.inSampleSize = 1
    }
    fun tryLoadBitmap(context: Context?, res : Int) : Bitmap? {
        try {
            return BitmapFactory.decodeResource(context?.resources, res, mOption)
        } catch (e : OutOfMemoryError) {
            // Sample sizes run 1, 2, 4, 8: up to four decodes, each at half the width and height
            // of the one before, before null is returned.
            if (attempts < MAX_ATTEMPTS) {
                // The larger sample size stays in effect for the retries of this call.
                mOption?.let { it.inSampleSize *= 2 }
                attempts++
                return tryLoadBitmap(context, res)
            }
        } finally {
            // Runs on every exit, including each nested retry, so the next top-level call starts
            // again at sample size 1 with no attempts counted.
            attempts = 0
            mOption?.inSampleSize = 1
        }
        return null
    }
    fun tryLoadBitmapDrawable(context: Context?, res : Int) : Drawable?{
        try {
            val bitmap = BitmapFactory.decodeResource(context?.resources, res, mOption)
            return BitmapDrawable(context?.resources, bitmap )
        } catch (e : OutOfMemoryError) {
            if (attempts < MAX_ATTEMPTS) {
                mOption?.let { it.inSampleSize *= 2 }
                attempts++
                return tryLoadBitmapDrawable(context, res)
            }
        } finally {
            attempts = 0
            mOption?.inSampleSize = 1
        }
        return null
    }
}
