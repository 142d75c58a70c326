/*
 * Carries the query for a page of perks: filters, category and city ids, ordering, paging, text
 * search and optional location fields.
 */
package com.gardelia.korek.apis.models.perk.list

import com.gardelia.korek.apis.models.newsRsp.FilterBy
import com.gardelia.korek.apis.models.newsRsp.OrderBy

/**
 * Lists and search default to empty and page and pageSize to 0, while msisdn and the location
 * fields default to null.
 */
data class GetPerkReq(
    val filterBy: List<FilterBy>? = emptyList(),
    val idCategory: List<String>? = emptyList(),
    val idCity: List<String>? = emptyList(),
    val orderBy: List<OrderBy>? = emptyList(),
    val page: Int? = 0,
    val pageSize: Int? = 0,
    val search: String? = "",
    val msisdn: String? = null,
    val radius: Double? = null,
    val isNearYou: Boolean? = null,
    val permissionEnabled: Boolean? = null,
    val longitude: Double? = null,
    val latitude: Double? = null
)
