/*
 * Request that names one game by id; var lets callers set it after construction.
 */
package com.gardelia.korek.apis.models.games.game_by_id

data class GameByIdReq (var id: String? = null)
