/*
 * Status reply that also carries balance and available points as strings, each defaulting to
 * empty.
 */
package com.gardelia.korek.apis.models

data class StatuscodeResp(
        val statusCode: StatusCode,
        val balance: String? = "",
        val availablePoints: String? = ""
)
