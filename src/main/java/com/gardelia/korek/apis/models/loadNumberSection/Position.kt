/*
 * Holds one position option and exposes it to a dropdown through LocationPickData.
 */
package com.gardelia.korek.apis.models.loadNumberSection

import ui.dropdown.LocationPickData

data class Position(
    val idParam: String?,
    val idParent: String?,
    val isDefault: Boolean?,
    val value: String?
): LocationPickData {
    /**
     * A null value or idParam gives an empty string rather than null.
     */
    override fun getCaption()= value?:""

    override fun getSpinnerID()= idParam?:""

    override fun isHint(): Boolean = false

    override fun toString(): String {
        return "Position(idParam=$idParam, idParent=$idParent, isDefault=$isDefault, value=$value)"
    }
}
