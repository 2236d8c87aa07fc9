/*
 * Serializable holder for one user's quick-word entry: its ids, usage and deletion flags, content
 * and dateline.
 */
package com.lannetro.soundscape.ui.fragment.message.entity

import java.io.Serializable

data class UserQuickWordsDTO(
    var id: String,
    var uid: String,
    var is_use: String,
    var is_del: String,
    var content: String,
    var dateline: String) : Serializable
