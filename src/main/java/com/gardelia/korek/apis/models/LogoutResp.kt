/*
 * Logout reply whose only content is a nullable status code.
 */
package com.gardelia.korek.apis.models

import androidx.annotation.Keep

@Keep
data class LogoutResp(
    var statusCode: StatusCode?
)
