/*
 * A priced boost option whose selection flag alone is mutable and starts false.
 */
package com.gardelia.korek.apis.models.main.initializationresponse

data class BoostItem(
        val id: String? = null,
        val price: Float? = null,
        val text: String? = null,
        var isSelected: Boolean = false
)
