/*
 * View model holding one mutable timestamp, lastTime, initially zero.
 */
package com.lannetro.soundscape.ui.model

import my.ktx.helper.base.BaseViewModel

class CommonWebViewModel : BaseViewModel() {

    var lastTime: Long = 0
}
