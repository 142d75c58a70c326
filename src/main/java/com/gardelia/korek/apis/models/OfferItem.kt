/*
 * Holds one offer entry; every field is nullable, idType defaults to -1 and percentage to 0.
 */
package com.gardelia.korek.apis.models

data class OfferItem(
        val idType: Int? = -1,
        val itemName: String? = null,
        val itemSubTitle: String? = null,
        val itemValue: String? = null,
        val percentage: Float? = 0f
)
