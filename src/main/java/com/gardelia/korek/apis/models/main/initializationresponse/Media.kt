/*
 * Groups optional ids, text and payload; every field defaults to null.
 */
package com.gardelia.korek.apis.models.main.initializationresponse

data class Media(
    val idEvType: Int? = null,
    val text: String? = null,
    val idPosition: Int? = null,
    val idAcType: Int? = null,
    val payload: String? = null
)
