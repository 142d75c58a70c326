/*
 * Carries a bundle's product id and point price; both are nullable with no defaults.
 */
package com.gardelia.korek.apis.models.initBlueData

data class BuyLoyaltyBundleReq(
    val idProductName: String?,
    val pointPrice: Double?,
    ) {
}
