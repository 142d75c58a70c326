/*
 * Pairs a list of PerkItem with a StatusCode and a totalCount; statusCode has no default, so every
 * construction must pass it.
 */
package com.gardelia.korek.apis.models.perk.list

import com.gardelia.korek.apis.models.StatusCode

data class GetPerkRsp(
    val list: List<PerkItem>? = emptyList(),
    val statusCode: StatusCode?,
    val totalCount: Int? = 0,
)
