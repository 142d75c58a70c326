/*
 * Pairs a status code with a list of GameModel entries; both may be null.
 */
package com.gardelia.korek.apis.models.games.list

import com.gardelia.korek.apis.models.StatusCode

data class GamesListRsp(
    val statusCode: StatusCode? = null,
    val list: List<GameModel>? = null
)
