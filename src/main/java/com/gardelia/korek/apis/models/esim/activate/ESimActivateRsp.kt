/*
 * Wraps the status code returned for an eSIM activation; it is null when absent.
 */
package com.gardelia.korek.apis.models.esim.activate

import com.gardelia.korek.apis.models.StatusCode

data class ESimActivateRsp(val statusCode: StatusCode? = null) {
    override fun toString(): String =
        "ESimActivateRsp(statusCode=${statusCode})"
}
