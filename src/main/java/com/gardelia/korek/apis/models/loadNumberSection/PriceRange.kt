/*
 * Describes one price-range option and exposes it to a dropdown through LocationPickData, using
 * value as the caption and idParam as the ID.
 */
package com.gardelia.korek.apis.models.loadNumberSection

import ui.dropdown.LocationPickData

data class PriceRange(
	val idParam: String? = null,
	val value: String? = null,
	val idParent: String? = null,
	val isDefault : Boolean? = false,
	val rangeFrom: Int? = null,
	val rangeTo : Int? = null,
	val diffAllowed: Int? = null,
	val incrementBy : Int? = null

): LocationPickData {
	override fun getCaption(): String {
		return value ?: ""
	}

	override fun getSpinnerID(): String {
		return idParam ?: ""
	}

	/**
	 * Entries of this type are never treated as the placeholder hint.
	 */
	override fun isHint(): Boolean {
		return false
	}
}
