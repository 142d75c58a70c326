/*
 * Bundle fields, all nullable, with differing defaults: id and name empty, priceFloat 0.0, the
 * rest null.
 */
package com.gardelia.korek.apis.models.initBlueData

data class LoyaltyBundle(
        val idProductName: String? = "",
        val bundleName: String? = "",
        val imageUrl: String? = null,
        val price: String? = null,
        val value: String? = null,
        val priceFloat: Double? = 0.0,
        val description: String? = null,
) {

}
