/*
 * Pairs a status code with the eSIM entries of a history response.
 */
package com.gardelia.korek.apis.models.esim.history

import com.gardelia.korek.apis.models.StatusCode

/**
 * The list defaults to empty, but callers can still pass null.
 */
data class ESimHistoryRsp(
    val statusCode: StatusCode?,
    val list: List<ESimInfo>? = emptyList()
) {
    override fun toString(): String =
        "ESimHistoryRsp(statusCode=${statusCode}, list=${list})"
}
