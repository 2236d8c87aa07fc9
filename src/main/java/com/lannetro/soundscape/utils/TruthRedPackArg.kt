package com.lannetro.soundscape.utils

/** Arguments of a true-love lucky-bag gift: receiver and room. */
class TruthRedPackArg {
    var dstuid: String? = null
    var rid: Int = 0
}
