/*
 * Progress toward a loyalty level, with amounts given both as Int and as String, all nullable.
 */
package com.gardelia.korek.apis.models.initBlueData

data class NextLevelDetails(
    val beforeDate: String?,
    val level: Int?,
    val pendingAmount: Int?,
    val pendingAmountString: String?,
    val totalPoint: Int?,
    val totalPointString: String?,
    val displayType: Int?
)
