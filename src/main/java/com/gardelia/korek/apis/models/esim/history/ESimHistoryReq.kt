/*
 * Carries the msisdn whose eSIM history is requested; it has no default.
 */
package com.gardelia.korek.apis.models.esim.history

data class ESimHistoryReq(val msisdn: String?) {
    override fun toString(): String =
        "ESimHistoryReq(msisdn=${msisdn})"
}
