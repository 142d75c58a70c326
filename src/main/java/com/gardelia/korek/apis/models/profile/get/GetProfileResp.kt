/*
 * Carries the profile fetch result: the profile plus a status code, either of which may be null.
 */
package com.gardelia.korek.apis.models.profile.get

import androidx.annotation.Keep

import com.gardelia.korek.apis.models.Profile
import com.gardelia.korek.apis.models.StatusCode

@Keep
data class GetProfileResp(
        var profile: Profile?,
        var statusCode: StatusCode?
)
