/*
 * Holds one game's id, title, icon and description; every field defaults to null.
 */
package com.gardelia.korek.apis.models.games.list

data class GameModel(
    val idGame: String? = null,
    val title: String? = null,
    val icon: String? = null,
    val description: String? = null
)
