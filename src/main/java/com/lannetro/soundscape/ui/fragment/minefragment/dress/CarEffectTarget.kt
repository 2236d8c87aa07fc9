/*
 * A Glide target that receives a bitmap at the requested width and height. It places the bitmap as
 * an ImageSpan over the range [startIndex, finalEndIndex) of a shared SpannableStringBuilder, then
 * shows that builder in fragment.carEffect.
 */
package com.lannetro.soundscape.ui.fragment.minefragment.dress

import android.graphics.Bitmap
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ImageSpan

import com.blankj.utilcode.util.LogUtils
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition

class CarEffectTarget(
    width: Int, height: Int, private val fragment: MyStoreFragment,
    private val builder: SpannableStringBuilder,
    private val startIndex: Int,
    private val finalEndIndex: Int
) : SimpleTarget<Bitmap>(width, height) {

    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        // requireContext throws if the fragment is no longer attached, and setSpan throws if the
        // indices fall outside the builder. Both cases are only logged, so a late or mismatched
        // load does not crash.
        try {
            val imageSpan = ImageSpan(fragment.requireContext(), resource)
            builder.setSpan(imageSpan, startIndex, finalEndIndex, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            fragment.carEffect.text = builder
        } catch (e: Exception) {
            LogUtils.e("MyStoreFragment", "setCarEffectTag error" + e.message)
        }
    }
}
