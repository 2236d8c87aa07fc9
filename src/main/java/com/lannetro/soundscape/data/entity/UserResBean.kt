/*
 * Serializable group pairing a count with a list of ResBean entries, which a sectioned adapter can
 * show as headers or items.
 */
package com.lannetro.soundscape.data.entity

import com.chad.library.adapter.base.entity.SectionEntity
import java.io.Serializable
import java.util.ArrayList

class UserResBean : Serializable {
    var count = 0
    var list: List<ResBean> = ArrayList()


    /**
     * The header flag and title go to SectionEntity, which marks header rows.
     */
    class ResBean(header: Boolean, val title: String) : SectionEntity<Int>(header, title) {
        var count = 0
        var id = ""
        var name = ""
        var baseimg_url = ""
        var img_url = ""
        var type = 1
        var level_class_str = ""
        var f_head = ""
        var user_f = ""
        var user_s = ""
        var relation = 1
        var frame_url = ""
    }
}
