/*
 * Holds a profile-creation reply; unlike the request, all three fields are non-null.
 */
package com.gardelia.korek.apis.models

import androidx.annotation.Keep

@Keep
data class AddProfileResp (
        var uid: String,
        var userProfileCode: String,
        var statusCode: StatusCode
)
