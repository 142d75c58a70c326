/*
 * Carries only a status code, which stays null when not supplied.
 */
package com.gardelia.korek.apis.models.perk.rate

import com.gardelia.korek.apis.models.StatusCode

data class RatePerkRsp(
    val statusCode: StatusCode? = null
)
