/*
 * Holds one tab's title and its mutable selected flag.
 */
package com.lannetro.soundscape.ui.fragment.minefragment.advertise

data class StoreTabItem(var isSelect:Boolean,var title:String)
