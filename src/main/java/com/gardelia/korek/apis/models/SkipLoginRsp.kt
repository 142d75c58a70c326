/*
 * Reply to a skip-login call; both fields are nullable, so readers must null-check them.
 */
package com.gardelia.korek.apis.models

import androidx.annotation.Keep

@Keep
data class SkipLoginRsp(
        val idGuest: String?,
        val statusCode: StatusCode?,
)
