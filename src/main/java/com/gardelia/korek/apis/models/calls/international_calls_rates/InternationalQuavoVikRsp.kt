/*
 * Pairs an optional status code with a list of international call items that is empty by default.
 */
package com.gardelia.korek.apis.models.calls.international_calls_rates

import com.gardelia.korek.apis.models.StatusCode

data class InternationalQuavoVikRsp(
    var statusCode: StatusCode?= null,

    var list: List<InternationalCallItem>? = emptyList()
)
