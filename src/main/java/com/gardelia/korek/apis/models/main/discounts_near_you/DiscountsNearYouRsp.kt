/*
 * Plain response class rather than a data class; list defaults to empty when a constructor call
 * omits it.
 */
package com.gardelia.korek.apis.models.main.discounts_near_you

import com.gardelia.korek.apis.models.StatusCode
import com.gardelia.korek.apis.models.perk.list.PerkItem

class DiscountsNearYouRsp(
    val statusCode: StatusCode?,
    val list: List<PerkItem>? = emptyList()
)
