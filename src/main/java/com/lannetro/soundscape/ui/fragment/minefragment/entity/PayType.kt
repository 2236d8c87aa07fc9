/*
 * Gson maps JSON keys "100" and "110" onto zfb and wx respectively.
 */
package com.lannetro.soundscape.ui.fragment.minefragment.entity

import com.google.gson.annotations.SerializedName

class PayType(@SerializedName("100") var zfb: PayTypeInfo?, @SerializedName("110") var wx: PayTypeInfo?)
