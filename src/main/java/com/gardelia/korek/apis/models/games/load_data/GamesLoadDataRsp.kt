/*
 * Carries a status code, a spin-today flag defaulting to false, and prizes defaulting to an empty
 * list.
 */
package com.gardelia.korek.apis.models.games.load_data

import com.gardelia.korek.apis.models.StatusCode

data class GamesLoadDataRsp(
    val statusCode: StatusCode? = null,
    val isAbleToSpinToday: Boolean = false,
    val prizes: List<GamesItem>? = listOf()
)
