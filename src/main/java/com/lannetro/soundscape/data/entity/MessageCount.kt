/*
 * Serializable holder for a single send_times count, defaulting to zero.
 */
package com.lannetro.soundscape.data.entity

import java.io.Serializable

data class MessageCount(var send_times: Int = 0) : Serializable
