/*
 * Request model with one optional id, which is null when omitted.
 */
package com.gardelia.korek.apis.models.menuDetails

data class MenuDetailsReq(
    val id: String? = null
)
