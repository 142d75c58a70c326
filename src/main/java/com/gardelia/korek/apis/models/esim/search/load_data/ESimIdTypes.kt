/*
 * Describes one identity document type, with its photo minimums, and exposes it as a dropdown
 * option through LocationPickData.
 */
package com.gardelia.korek.apis.models.esim.search.load_data

import ui.dropdown.LocationPickData

data class ESimIdTypes (
    val idlookup: Int? = 0,
    val idtypename: String? = null,
    val minimumphotosrequired: Int? = 0,
    val minimumnumberofselies: String? = null
): LocationPickData {
    override fun getCaption(): String {
        // A null name becomes the text "null" here, not an empty caption.
        return idtypename.toString()
    }

    /**
     * The lookup id serves as the option id, so a null id likewise gives "null".
     */
    override fun getSpinnerID(): String = idlookup.toString()

    override fun isHint(): Boolean = false
}
