/*
 * A Glide target that puts a loaded badge drawable into an ImageView and sizes it from the
 * drawable's intrinsic size. The height is capped at fragment.maxHeight and the width is scaled to
 * keep the aspect ratio.
 */
package com.lannetro.soundscape.ui.fragment.minefragment.dress

import android.graphics.drawable.Drawable
import android.widget.ImageView

import com.blankj.utilcode.util.ConvertUtils
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition

class BadgeEffectTarget(
    private val badges: ImageView,
    private val fragment: MyStoreFragment
) : SimpleTarget<Drawable>() {
    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
        badges.setImageDrawable(resource)
        badges.layoutParams.width = resource.intrinsicWidth
        ConvertUtils.dp2px(resource.intrinsicHeight.toFloat())
        // For example, a 200x100 drawable with maxHeight 50 gets height 50 and width 200*50/100 =
        // 100. Multiplying before dividing limits the loss from integer truncation.
        if (resource.intrinsicHeight > fragment.maxHeight) {
            badges.layoutParams.height = fragment.maxHeight
            badges.layoutParams.width =
                resource.intrinsicWidth * fragment.maxHeight / resource.intrinsicHeight
        } else {
            badges.layoutParams.height = resource.intrinsicHeight
            badges.layoutParams.width = resource.intrinsicWidth
        }
    }
}
