/*
 * Gives views a solid-colour GradientDrawable background, with or without a border. Every create
 * method builds a new drawable and replaces the view's background with it. The Int-radius
 * overloads convert the radius to Float and fix the shape to RECTANGLE. The stroke overloads
 * without a colour argument use R.color.fanqie_primary_color for the border. setDrawableBg works
 * differently: it recolours the view's existing background instead of replacing it.
 */
package com.lannetro.soundscape.ui.room.roomutil

import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.blankj.utilcode.util.ConvertUtils
import com.lannetro.soundscape.R

object GradientDrawableUtils {
    /**
     * view 圆角（矩形）
     * @param view
     * @param color
     * @param radius
     */
    @JvmStatic
    fun createSetDrawableBg(view: View, color: Int, radius: Int) {
        // The radius goes to cornerRadius unchanged, so it is in pixels with no dp conversion; for
        // example, 8 gives 8px corners.
        createSetDrawableBg(view, GradientDrawable.RECTANGLE, color, radius.toFloat())
    }

    /**
     * view 描边圆角（矩形）
     * @param view
     * @param color
     * @param radius
     */
    @JvmStatic
    fun createSetDrawableAndStrokeBg(view: View, color: Int, radius: Int) {
        // The border colour is read from the view's own context resources rather than passed in.
        createSetDrawableBgAndStroke(view, GradientDrawable.RECTANGLE, color, radius.toFloat(), view.context.resources.getColor(R.color.fanqie_primary_color))
    }

    /**
     * view 描边圆角（矩形）
     * @param view
     * @param color
     * @param radius
     */
    @JvmStatic
    fun createSetDrawableAndStrokeBg2(view: View, color: Int, radius: Int, color2: Int) {
        createSetDrawableBgAndStroke(view, GradientDrawable.RECTANGLE, color, radius.toFloat(), color2)
    }

    /**
     * 描边背褟
     *
     * @param view
     * @param shape
     * @param color
     * @param radius
     */
    @JvmStatic
    fun createSetDrawableBgAndStroke(view: View?, shape: Int, color: Int, radius: Float, strokeColor: Int) {
        val gradientDrawable = GradientDrawable()
        // The border is always 1dp wide, converted to pixels by ConvertUtils. The corner radius,
        // by contrast, is used as raw pixels.
        gradientDrawable.setStroke(ConvertUtils.dp2px(1f), strokeColor)
        gradientDrawable.setColor(color)
        gradientDrawable.cornerRadius = radius
        gradientDrawable.shape = shape
        // The parameter is nullable, but the !! throws NullPointerException when view is null, so
        // callers must pass a view.
        view!!.setBackgroundDrawable(gradientDrawable)
    }

    /**
     * view 圆角（矩形）
     * @param view
     * @param color
     * @param radius
     */
    @JvmStatic
    fun createSetDrawableBg(view: View, shape: Int, color: Int, radius: Float) {
        val gradientDrawable = GradientDrawable()
        gradientDrawable.setColor(color)
        gradientDrawable.cornerRadius = radius
        gradientDrawable.shape = shape
        view.setBackgroundDrawable(gradientDrawable)
    }

    @JvmStatic
    fun setDrawableBg(view: View, color: Int) {
        // The view must already have a GradientDrawable background, for example one set by a
        // create method here. A null background or any other drawable type throws on this cast.
        val gradientDrawable = view.background as GradientDrawable
        gradientDrawable.setColor(color)
        view.setBackgroundDrawable(gradientDrawable)
    }

    @JvmStatic
    fun createSetDrawableBgAndStroke(tv: TextView, color: Int, radius: Int) {
        // Forwards to the View overload with a rectangle shape and the primary-colour border.
        createSetDrawableBgAndStroke(tv, GradientDrawable.RECTANGLE, color, radius.toFloat(), tv.context.resources.getColor(R.color.fanqie_primary_color))
    }

    @JvmStatic
    fun createSetDrawableBgAndStroke(clView: ConstraintLayout, color: Int, radius: Int) {
        // Same forwarding as the TextView overload, for ConstraintLayout.
        createSetDrawableBgAndStroke(clView, GradientDrawable.RECTANGLE, color, radius.toFloat(), clView.context.resources.getColor(R.color.fanqie_primary_color))
    }
}
