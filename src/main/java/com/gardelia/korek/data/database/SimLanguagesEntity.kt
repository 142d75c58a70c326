/*
 * Adapts a language entry to LocationPickData: idParam serves as the spinner ID, value as the
 * caption, and no entry is ever a hint.
 */
package com.gardelia.korek.data.database

import ui.dropdown.LocationPickData

data class SimLanguagesEntity(val id: Int = 0,

                              val idParam: String = "",

                              val value: String = "",

                              val idParent: String? = "") : LocationPickData {
    override fun getSpinnerID(): String = idParam

    override fun getCaption(): String = value

    override fun isHint(): Boolean? = false
}
