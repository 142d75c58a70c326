/*
 * Wraps one number prefix for a dropdown through LocationPickData.
 */
package com.gardelia.korek.apis.models.loadNumberSection

import ui.dropdown.LocationPickData

data class Prefix(
    val prefix: String?
): LocationPickData {
    override fun getCaption()= prefix?:""

    /**
     * The prefix serves as both the caption and the ID.
     */
    override fun getSpinnerID()= prefix?:""

    override fun isHint(): Boolean = false

    override fun toString(): String {
        return "Prefix(prefix=$prefix)"
    }
}
