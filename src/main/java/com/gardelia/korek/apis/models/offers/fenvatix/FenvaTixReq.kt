/*
 * Wraps an optional source id, null by default, with a one-line toString.
 */
package com.gardelia.korek.apis.models.offers.fenvatix

data class FenvaTixReq(
    val idSource: String? = null
){
    override fun toString(): String {
        return "FenvaTixReq(idSource=$idSource)"
    }
}
