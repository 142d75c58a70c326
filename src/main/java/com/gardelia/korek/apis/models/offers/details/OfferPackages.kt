/*
 * Model of one package with nullable idData, price and name, all strings, so price is stored as
 * text.
 */
package com.gardelia.korek.apis.models.offers.details

import androidx.annotation.Keep

@Keep
data class OfferPackages(
    var idData: String?=null,
    var price: String?=null,
    var name: String?=null
)
