/*
 * Holds a tab title and selected flag, with the same fields as StoreTabItem.
 */
package com.lannetro.soundscape.ui.fragment.minefragment.advertise

data class StoreTabItem1(var isSelect:Boolean,var title:String)
