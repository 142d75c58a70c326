/*
 * Describes one validity offer with its id, image, name, offer name and price, all non-null
 * strings.
 */
package com.gardelia.korek.apis.models.validity

data class AddValidityOffer(
    val id: String,
    val image: String,
    val name: String,
    val offerName: String,
    val price: String
)
