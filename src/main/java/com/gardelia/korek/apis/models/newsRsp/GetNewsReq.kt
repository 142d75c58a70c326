package com.gardelia.korek.apis.models.newsRsp

/**
 * Every field is required and non-null, so callers pass empty lists or strings instead of null.
 */
data class GetNewsReq(
    val filterBy: List<FilterBy>,
    val orderBy: List<OrderBy>,
    val page: Int,
    val pageSize: Int,
    val search: String
)
