/*
 * Holds an id, name and emoji; each defaults to an empty string, not null.
 */
package com.gardelia.korek.apis.models.games.load_data

data class GamesItem(
    val id: String? = "",
    val name: String? = "",
    val emoji: String? = ""
)
