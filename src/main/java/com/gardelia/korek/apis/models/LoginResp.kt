/*
 * Login reply with a nullable profile and status code; uid, nextPage and nextResendDuration are
 * null unless the reply supplies them.
 */
package com.gardelia.korek.apis.models

import androidx.annotation.Keep

@Keep
data class LoginResp(
    var profile: Profile?,
    var statusCode: StatusCode?,
    var uid: String? = null,
    var nextPage: Int? = null,
    var nextResendDuration: Int? = null
)
