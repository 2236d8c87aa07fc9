package com.lannetro.soundscape.utils

import com.lannetro.soundscape.app.view.AnimView

/** Wires an AnimView's play events to a QGAnimInterface. */
class QGAnimViewUtil {
    companion object {
        fun initAnimView(animView: AnimView, anim: QGAnimInterface) {
            animView.setOnCompleteListener { anim.end() }
        }
    }
}
