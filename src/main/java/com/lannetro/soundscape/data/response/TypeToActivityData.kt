/*
 * Holds the fields of one response item as mutable strings, each defaulting to empty so it can be
 * created without arguments.
 */
package com.lannetro.soundscape.data.response

data class TypeToActivityData(
    var typeName: String = "",
    var id: String = "",
    var uType: String = "",
    var url: String = "",
    var group_name: String = "",
    var group_avatar: String = "",
    var group_count: String = "",
    var group_type: String = ""
)
