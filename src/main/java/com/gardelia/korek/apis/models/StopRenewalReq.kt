/*
 * Holds three nullable, read-only text values passed together as one value object.
 */
package com.gardelia.korek.apis.models

data class StopRenewalReq(
    val idData: String?,
    val msisdn: String?,
    val offerName: String?
)
