/*
 * Reply holding the linked accounts as a non-null list of Account entries, plus a status code.
 */
package com.gardelia.korek.apis.models.accounts

import com.gardelia.korek.apis.models.StatusCode

data class LinkedAccounts(
        val list: List<com.gardelia.korek.apis.models.accounts.Account>,
        val statusCode: StatusCode
) {
             /**
              * Each Account in the list prints through its own toString.
              */
             override fun toString(): kotlin.String {
              return ("LinkedAccounts(" + "list=" + list + ", " +
        "statusCode=" + statusCode + ")")
        }
}
