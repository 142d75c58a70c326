/*
 * Reply to an account switch that carries an integer next page value, a profile and a status code,
 * all non-null.
 */
package com.gardelia.korek.apis.models.accounts

import com.gardelia.korek.apis.models.Profile
import com.gardelia.korek.apis.models.StatusCode

data class SwitchAccountRsp(
        val nextPage: Int,
        val profile: Profile,
        val statusCode: StatusCode
) {
             /**
              * The profile and status code print through their own toString.
              */
             override fun toString(): kotlin.String {
              return ("SwitchAccountRsp(" + "nextPage=" + nextPage + ", " +
        "profile=" + profile + ", " +
        "statusCode=" + statusCode + ")")
        }
}
