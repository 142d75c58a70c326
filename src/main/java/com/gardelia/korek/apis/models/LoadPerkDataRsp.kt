/*
 * Holds the category and city filter options for perks, plus a status code; every field may be
 * null.
 */
package com.gardelia.korek.apis.models

import com.gardelia.korek.apis.models.perk.list.FilterItem

data class LoadPerkDataRsp(
    val category: List<FilterItem>?,
    val city: List<FilterItem>?,
    val statusCode: StatusCode?
)
