package com.gardelia.korek.apis.models.nasswallet

import com.gardelia.korek.apis.models.StatusCode

/**
 * Both fields are nullable, so check url and statusCode before using them.
 */
data class WalletUrlRsp(
        val url: String?,
        val statusCode: StatusCode?)
