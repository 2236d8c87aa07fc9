/*
 * Settings for one payment channel; every field is a nullable String, including is_use.
 */
package com.lannetro.soundscape.ui.fragment.minefragment.entity

class PayTypeInfo(
    var id          :String?,
    var pay_channel :String?,
    var pay_third   :String?,
    var is_use      :String?,
    var pay_type    :String?)
