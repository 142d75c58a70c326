/*
 * Reply to the wallet payment request, holding a status code and a url, both defaulting to null.
 */
package com.gardelia.korek.apis.models.esim.nasswallet

import com.gardelia.korek.apis.models.StatusCode

data class ESimPayNassWalletRsp(
    val statusCode: StatusCode? = null,
    val url: String? = null,
)
