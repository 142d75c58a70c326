/*
 * Carries one offer entry whose fields all default to null, so any subset may be set; toString
 * lists every field.
 */
package com.gardelia.korek.apis.models.offers.fenvatix

import com.gardelia.korek.apis.models.main.initializationresponse.OfferModel

data class FenvaTixItem(
    val title: String? = null,
    val price: String? = null,
    val description: String? = null,
    val image: String? = null,
    val idData: String? = null,
    val idOfferType: Int? = null
){
    override fun toString(): String {
        // Concatenation prints an unset field as the text null, e.g. idOfferType=null.
        return "FenvaTixItem(title=" + title + ", price=" + price + ", description=" + description + ", "+
                "image=" + image + ", idData=" + idData + ", idOfferType=" + idOfferType + ")"
    }

    fun toOfferModel(): OfferModel {
        return OfferModel()
    }
}
