/*
 * Groups an optional list of account items, an optional best-offers block and a required status
 * code into one reply.
 */
package com.gardelia.korek.apis.models.accountRsp

import com.gardelia.korek.apis.models.StatusCode
import com.gardelia.korek.apis.models.common.AccountItem

data class AccountRsp(
        val accountItems: List<AccountItem>?,
        val bestOffersForYou: BestOffersForYou?,
        val statusCode: StatusCode
) {
             /**
              * The list and offers block are printed through their own toString, and either prints
              * as null when absent.
              */
             override fun toString(): kotlin.String {
              return ("AccountRsp(" + "accountItems=" + accountItems + ", " +
        "bestOffersForYou=" + bestOffersForYou + ", " +
        "statusCode=" + statusCode + ")")
        }
}
