/*
 * Pairs a status code with reward history entries; both properties can be reassigned.
 */
package com.gardelia.korek.apis.models.history.rewards

import com.gardelia.korek.apis.models.StatusCode

data class HistoryRewardsRsp(var statusCode: StatusCode, var list: List<HistoryReward>) {
}
