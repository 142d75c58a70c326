/*
 * Bundles a non-null entry list with a required, non-null status code.
 */
package com.gardelia.korek.apis.models.prepaidHistory

import com.gardelia.korek.apis.models.StatusCode

data class PrepaidRechargeHistoryRsp(
    val list: List<PrepaidRechargeHistoryModel>,
    val statusCode: StatusCode
)
