/*
 * Holds one nullable id, defaulting to null; @Keep stops shrinkers removing the class.
 */
package com.gardelia.korek.apis.models.entertainment

import androidx.annotation.Keep

@Keep
data class ActivateVasOfferReq(
    var id : String? = null
)
{
    override fun toString(): String {
        return "ActivateVasOfferReq(id=$id)"
    }
}
