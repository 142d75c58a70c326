/*
 * Wraps a single nullable statusCode, which has no default value.
 */
package com.gardelia.korek.apis.models

import androidx.annotation.Keep

@Keep
data class ForgetPasswordResp(

        var statusCode: StatusCode?
)
