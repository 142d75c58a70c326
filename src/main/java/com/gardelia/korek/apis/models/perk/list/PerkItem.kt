/*
 * Describes one perk for display, with text, image, scan and QR data, and rating fields.
 */
package com.gardelia.korek.apis.models.perk.list

import com.gardelia.korek.apis.models.perk.rate.RatingPerkItem

data class PerkItem(
    val id: String? = "",
    val title: String? = "",
    val percentage: String? = "",
    val description: String? = "",
    val imageUrl: String? = "",
    val canScan: Boolean? = false,
    val qrCode: String? = "",
    val rating: RatingPerkItem? = null,
    val averageRating: Float? = 0.0f,
    val showRating: Boolean? = false,
    val isViewAll : Boolean? = false
) {
    /**
     * Treats a null showRating as false, so callers get a plain Boolean; for example, showRating =
     * null returns false and true returns true.
     */
    fun showRating(): Boolean {
        return showRating == true
    }
}
