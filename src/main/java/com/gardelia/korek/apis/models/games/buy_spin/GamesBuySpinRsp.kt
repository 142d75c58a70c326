/*
 * Spin purchase response that carries only a status code, null unless one is given.
 */
package com.gardelia.korek.apis.models.games.buy_spin

import com.gardelia.korek.apis.models.StatusCode

data class GamesBuySpinRsp (val statusCode: StatusCode? = null)
