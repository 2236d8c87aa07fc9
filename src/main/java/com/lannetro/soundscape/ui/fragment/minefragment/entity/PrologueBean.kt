package com.lannetro.soundscape.ui.fragment.minefragment.entity

import java.io.Serializable

//设置开场白
data class PrologueBean(var prologue: String = ""):Serializable
