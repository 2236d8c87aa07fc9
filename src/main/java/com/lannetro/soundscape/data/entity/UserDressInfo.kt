/*
 * Serializable grouping of five optional UserResBean slots, each null until assigned.
 */
package com.lannetro.soundscape.data.entity

import java.io.Serializable

class UserDressInfo : Serializable {
    var badge: UserResBean? = null
    var frame: UserResBean? = null
    var giftwall: UserResBean? = null
    var photo: UserResBean? = null
    var relation: UserResBean? = null
}
