/*
 * Carries a single count for a bill history request, defaulting to zero.
 */
package com.gardelia.korek.apis.models.billHistory

data class BillHistoryRequest(
    val count: Int=0
)
