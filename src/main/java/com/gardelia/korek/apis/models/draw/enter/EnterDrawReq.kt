/*
 * Request payload: two string ids default to empty, while pointValue and drawEntryId default to
 * null.
 */
package com.gardelia.korek.apis.models.draw.enter

data class EnterDrawReq(val id: String? = "", val rewardAllocationInstanceId: String? = "", val pointValue: Double? = null, val drawEntryId: String? = null)
