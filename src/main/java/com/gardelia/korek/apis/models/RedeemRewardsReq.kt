/*
 * Carries allocationid, msisdn and rewardid, and pointValue stays null unless a caller passes one.
 */
package com.gardelia.korek.apis.models

data class RedeemRewardsReq(
        val allocationid: String?,
        val msisdn: String?,
        val rewardid: String?,
        val pointValue:Double? = null
)
