/*
 * Holds optional eSim number search criteria; every field defaults to null.
 */
package com.gardelia.korek.apis.models.esim.search.search

data class ESimSearchReq(
    val prefix: String? = null,
    val pattern: String? = null,
    val idPosition: String? = null
)
