/*
 * Wrapper whose data field holds the list of ProvinceDTO provinces.
 */
package com.lannetro.soundscape.ui.fragment.minefragment.entity

data class CityListDto (
    var data:List<ProvinceDTO>
)
