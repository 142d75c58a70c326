/*
 * Wraps a single non-null password string, and @Keep stops code shrinking from removing it.
 */
package com.gardelia.korek.apis.models

import androidx.annotation.Keep

@Keep
data class ResetPasswordReq(
        val password: String
)
