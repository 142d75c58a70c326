/*
 * Carries a username and password for login; socialId is 0 unless set.
 */
package com.gardelia.korek.apis.models

import androidx.annotation.Keep

@Keep
data class LoginReq(
    var username: String,
    var password: String,
    var socialId: Int = 0
)
