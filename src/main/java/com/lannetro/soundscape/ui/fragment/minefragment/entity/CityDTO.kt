/*
 * City entry with a code, a name and its list of AreaDTO areas.
 */
package com.lannetro.soundscape.ui.fragment.minefragment.entity

data class CityDTO (

        var code: String,
        var name: String,
        var areaList: List<AreaDTO>
)
