/*
 * Holds one other package's id, name and price, all as nullable strings.
 */
package com.gardelia.korek.apis.models.getListOfOffers

data class OtherPackage(
    val idData: String?,
    val name: String?,
    val price: String?
)
