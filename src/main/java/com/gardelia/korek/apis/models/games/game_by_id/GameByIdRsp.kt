/*
 * Single-game lookup response: data defaults to null, but statusCode has no default, so callers
 * must pass it, even as null.
 */
package com.gardelia.korek.apis.models.games.game_by_id

import com.gardelia.korek.apis.models.StatusCode
import com.gardelia.korek.apis.models.games.list.GameModel

data class GameByIdRsp (

    val data: GameModel? = null,
    val statusCode: StatusCode?

)
