/*
 * Immutable loyalty snapshot with every field nullable; next-level progress lives in a nested
 * NextLevelDetails.
 */
package com.gardelia.korek.apis.models.initBlueData

data class LoyaltyDetails(
    val availablePoints: String?,
    val availablePointsValue: Double?,
    val expiringPointsThisMonth: String?,
    val loyaltyLevel: Int?,
    val nextLevelDetails: NextLevelDetails?,
    val loyaltystatus: Int?
)
