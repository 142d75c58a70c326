/*
 * Describes one points-history entry; its fields default to an empty string or zero.
 */
package com.gardelia.korek.apis.models.history.points

data class HistoryPoint(
    val title: String? = "",
    val points: Int? = 0,
    val date: String? = ""
)
