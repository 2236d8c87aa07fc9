/*
 * Holds one emotion option's display text and a selection flag that defaults to false.
 */
package com.lannetro.soundscape.ui.adpter

data class EmotionDto(
    var str: String,
    var isSelect: Boolean = false
)
