/*
 * Pairs a status code with a list of history points; both are non-null and reassignable.
 */
package com.gardelia.korek.apis.models.history.points

import com.gardelia.korek.apis.models.StatusCode

data class HistoryPointsRsp(
    var statusCode: StatusCode,
    var list: List<HistoryPoint>
)
