/*
 * Wraps a single nullable id string that defaults to null when omitted.
 */
package com.gardelia.korek.apis.models.games.play_game

data class PlayGameReq(
    val id: String? = null
)
