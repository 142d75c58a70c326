/*
 * Request data class for nearby discounts; every field defaults to null, so callers set only the
 * filters they need.
 */
package com.gardelia.korek.apis.models.main.discounts_near_you

data class DiscountsNearYouReq(
    val idCity: List<String>? = null,
    val idCategory: List<String>? = null,
    val msisdn: String? = null,
    val radius: Double? = null,
    val isNearYou: Boolean? = null,
    val permissionEnabled: Boolean? = null,
    val longitude: Double? = null,
    val latitude: Double? = null
)
