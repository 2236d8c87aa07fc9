/*
 * Gson response pairing an image code id with its base64 text.
 */
package com.lannetro.soundscape.data.response

import com.google.gson.annotations.SerializedName

data class SmsImageCodeModel(
    @SerializedName("id")
    val id: String,
    @SerializedName("base64")
    val base64: String,
)
