/*
 * Holds a province's code, name and list of cities, all as mutable properties.
 */
package com.lannetro.soundscape.ui.fragment.minefragment.entity

data class ProvinceDTO(
    var code: String,
    var name: String,
    var cityList: List<CityDTO>
)
