/*
 * Lets the attached player's plugin manager take touches while the player runs; otherwise touches
 * take the normal TextureView dispatch path.
 */
package com.lannetro.soundscape.app.util

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.TextureView

class InnerTextureView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : TextureView(context, attrs, defStyleAttr) {
    var player: AnimPlayer? = null
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // A null player, a stopped player or a null event yields false before the plugin manager
        // is asked.
        val isDispatched = player?.isRunning == true
                && ev != null
                && player?.pluginManager?.onDispatchTouchEvent(ev) == true
        return if (!isDispatched) {
            super.dispatchTouchEvent(ev)
        } else {
            true
        }
    }
}
