/*
 * Reward item whose canDraw flag is recomputed by update against a user's point total.
 */
package com.gardelia.korek.apis.models.draw.list

data class DrawRewardItem(
        val id: Int? = 0,
        val title: String? = "",
        val pointsStr: String? = "",
        val points: Double? = 0.0,
        val imageLink: String? = "",
        val idCategory: String? = "",
        val rewardAllocationInstanceId: String? = "",
        val canDraw: Boolean = false,
        val description: String?)
{
    /**
     * Returns a copy with canDraw true when userPoints >= points (50.0 against 40.0 gives true);
     * if either value is null, returns this unchanged.
     */
    fun update(userPoints: Double?): DrawRewardItem{
        userPoints?.let { p ->
            points?.let {
                return copy(canDraw = p >= it)
            }
        }
        return this
    }
}
