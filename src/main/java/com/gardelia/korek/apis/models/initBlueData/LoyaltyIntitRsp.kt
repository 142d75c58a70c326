/*
 * Immutable response model that bundles loyalty details, point history, rewards, point bundles,
 * draws and promo items into one value. Only the three Boolean flags and the last two lists have
 * defaults, so every other argument must be passed when it is built.
 */
package com.gardelia.korek.apis.models.initBlueData

import com.gardelia.korek.apis.models.StatusCode
import com.gardelia.korek.apis.models.common.PromoItem
import com.gardelia.korek.apis.models.main.initializationresponse.DynamicRedirection
import com.gardelia.korek.apis.models.rewards.RewardItem

/**
 * history is non-null, while historyList and every other list except quickAccess and promo may be
 * null.
 */
data class LoyaltyIntitRsp(
        val isShowPerk:Boolean = false,
        val history: List<HistoryHolder>,
        val isExtend: Boolean = false,
        val loyaltyDetails:LoyaltyDetails?,
        val giftPointsAmount:Int?,
        val giftPointsFees:Int?,
        val rewards: List<RewardItem>?,
        val historyList:List<History>?,
        val balanceFloat:Double?,
        val statusCode: StatusCode?,
        val purchasePointsBundles:List<LoyaltyBundle>?,
        val draws:List<DrawItem>?,
        val quickAccess:List<DynamicRedirection>?=null,
        val promo:List<PromoItem>?=null
)
