/*
 * Status reply for a wallet payment, holding a status code, a numeric status, a reference id and
 * image text.
 */
package com.gardelia.korek.apis.models.esim.nasswallet.check

import com.gardelia.korek.apis.models.StatusCode

/**
 * idStatus defaults to 0 rather than null, while every other field defaults to null.
 */
data class ESimCheckNassWalletStatusRsp(
    val statusCode: StatusCode? = null,
    val idStatus: Int?=0,
    val referenceId: String? = null,
    val image: String? = null,
)
