/*
 * Holds a spin-and-win game result; statusCode has no default, so every construction must pass it
 * explicitly.
 */
package com.gardelia.korek.apis.models.games.spin_and_win

import com.gardelia.korek.apis.models.StatusCode

data class GamesSpinAndWinRsp(
    val customerWon: Boolean? = false,
    val prizeName: String? = "",
    val statusCode: StatusCode?,
    val rewardImage: String? = "",
    val luckyNubmerDrop: Int = 0
)
