/*
 * Holds the nullable status code returned after a prepaid wallet recharge.
 */
package com.gardelia.korek.apis.models.account

import com.gardelia.korek.apis.models.StatusCode

data class RechargePrepaidWalletRsp(
        val statusCode: StatusCode?
) {
             /**
              * A null status code is printed as the text null.
              */
             override fun toString(): kotlin.String {
              return ("RechargePrepaidWalletRsp(" + "statusCode=" + statusCode + ")")
        }
}
