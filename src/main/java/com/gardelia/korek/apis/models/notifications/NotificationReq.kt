/*
 * Request fields: paging, filterBy and orderBy lists, search text and from/to date and time
 * strings; page and pageSize default to null, all else to empty.
 */
package com.gardelia.korek.apis.models.notifications

data class NotificationReq(
    val page: Int? = null,
    val pageSize: Int? = null,
    val filterBy: List<FilterBy?>? = emptyList(),
    val fromDate: String? = "",
    val fromTime: String? = "",
    val orderBy: List<OrderBy?>? = emptyList(),
    val search: String? = "",
    val toDate: String? = "",
    val toTime: String? = "",
    val fromDateTime: String? = "",
    val toDateTime: String? = "",
    val dateFormatted: String? = ""
)
