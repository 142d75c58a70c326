/*
 * A single reward whose canRedeem flag is derived from a point balance.
 */
package com.gardelia.korek.apis.models.rewards

data class RewardItem(
    val id: String? = "",
    val rewardAllocationInstanceId: String? = "",
    val imageUrl: String? = "",
    val points: String? = null,
    val title: String? = "",
    val pointValue: Double? = 0.0,
    val canRedeem: Boolean = false,
    val description: String?
) {
    /**
     * If either value is null, returns this unchanged; otherwise returns a copy, so 40.0 user
     * points against pointValue 50.0 gives canRedeem false.
     */
    fun update(userPoints: Double?) = if (userPoints != null && pointValue != null) {
        copy(canRedeem = userPoints >= pointValue)
    } else {
        this
    }
}
