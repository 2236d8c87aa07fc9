/*
 * Declares the single initData callback that a splash screen implements.
 */
package com.lannetro.soundscape.start

interface ISplashView {
    fun initData()
}
