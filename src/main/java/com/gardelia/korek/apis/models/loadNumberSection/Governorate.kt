/*
 * Holds one governorate and its locations, shown in a dropdown through LocationPickData as a
 * caption and an ID string.
 */
package com.gardelia.korek.apis.models.loadNumberSection

import ui.dropdown.LocationPickData

data class Governorate(
    val governorateName: String? = null,
    val idGovernorate: Int? = null,
    val locations: List<Location>? = emptyList()
): LocationPickData {
    override fun getCaption()= governorateName?: ""
    /**
     * A null idGovernorate becomes the text "null", not an empty string.
     */
    override fun getSpinnerID() = idGovernorate.toString()

    override fun isHint(): Boolean = false

    override fun toString(): String {
        return "Governorate(governorateName=$governorateName, idGovernorate=$idGovernorate, locations=$locations)"
    }
}
