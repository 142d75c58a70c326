/*
 * Response with rewards grouped by category, a status code and available points, which default to
 * 0.0.
 */
package com.gardelia.korek.apis.models.rewards

import com.gardelia.korek.apis.models.StatusCode

data class RewardsRsp(
    val allRewards: List<AllReward>?,
    val statusCode: StatusCode?,
    val availablePoints: Double? = 0.0
)
