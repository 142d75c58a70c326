/*
 * Groups reward items under a category name; either field may be null.
 */
package com.gardelia.korek.apis.models.rewards

data class AllReward(
    val categoryName: String? = "",
    val list: List<RewardItem>? = emptyList()
)
