/*
 * Wraps a list of bill history Data rows together with a StatusCode.
 */
package com.gardelia.korek.apis.models.billHistory

import com.gardelia.korek.apis.models.StatusCode

data class BillHistoryResponse(
    val list: List<Data>,
    val statusCode: StatusCode
)
