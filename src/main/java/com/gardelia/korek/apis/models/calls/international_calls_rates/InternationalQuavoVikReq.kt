/*
 * Immutable paging and query parameters; page and pageSize default to null, while search defaults
 * to an empty string and both lists default to empty lists rather than null.
 */
package com.gardelia.korek.apis.models.calls.international_calls_rates

import com.gardelia.korek.apis.models.notifications.FilterBy
import com.gardelia.korek.apis.models.notifications.OrderBy

data class InternationalQuavoVikReq(
        val page: Int? = null,
        val pageSize: Int? = null,
        val search: String? = "",
        val filterBy: List<FilterBy>? = emptyList(),
        val orderBy: List<OrderBy>? = emptyList())
