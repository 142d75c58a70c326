/*
 * Holds an msisdn, a points count and reciptient; all are non-null and required.
 */
package com.gardelia.korek.apis.models

data class GiftPointsReq(
    val msisdn: String,
    val points: Int,
    val reciptient: String
)
