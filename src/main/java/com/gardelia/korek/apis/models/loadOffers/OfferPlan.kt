/*
 * Holds one offer plan entry, whose default and selected flags are mutable and start as false.
 */
package com.gardelia.korek.apis.models.loadOffers

data class OfferPlan(
    val idParam: String?,
    val idParent: String?,
    val value: String?,
    var isDefault: Boolean? = false,
    var isSelected: Boolean? = false

)
