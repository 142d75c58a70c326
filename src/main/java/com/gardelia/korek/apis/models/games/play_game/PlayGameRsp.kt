/*
 * Carries a status code plus url, data and gameName strings; every field defaults to null.
 */
package com.gardelia.korek.apis.models.games.play_game

import com.gardelia.korek.apis.models.StatusCode

data class PlayGameRsp(
    val statusCode: StatusCode? = null,
    val url: String? = null,
    val data: String? = null,
    val gameName: String? = null
)
