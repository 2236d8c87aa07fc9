/*
 * Declares the nullable image URL, jump type, link and title that banner data types implement.
 */
package com.lannetro.soundscape.ui.fragment.recommend.entity

interface BaseBannerDTO {
    val img_url: String?
    val jump_type: String?
    val link: String?
    val title: String?
}
