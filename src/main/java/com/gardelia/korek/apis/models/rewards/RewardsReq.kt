/*
 * Request for a page of rewards, with optional filters, ordering and search text; page and
 * pageSize default to 0.
 */
package com.gardelia.korek.apis.models.rewards

import com.gardelia.korek.apis.models.newsRsp.FilterBy
import com.gardelia.korek.apis.models.newsRsp.OrderBy

data class RewardsReq(
    val filterBy: List<FilterBy>? = null,
    val orderBy: List<OrderBy>? = null,
    val page: Int? = 0,
    val pageSize: Int? = 0,
    val search: String? = null
)
