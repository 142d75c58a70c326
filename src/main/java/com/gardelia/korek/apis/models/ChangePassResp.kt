/*
 * Reply to a password change, carrying only the server's StatusCode.
 */
package com.gardelia.korek.apis.models

import androidx.annotation.Keep

@Keep
data class ChangePassResp(
        var statusCode: StatusCode?
)
