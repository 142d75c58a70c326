/*
 * A plain class, not a data class, so no copy or equals is generated; available points come as a
 * string.
 */
package com.gardelia.korek.apis.models.draw.enter

import com.gardelia.korek.apis.models.StatusCode

class EnterDrawRsp(val statusCode: StatusCode? = null, val availablePoints: String? = "")
