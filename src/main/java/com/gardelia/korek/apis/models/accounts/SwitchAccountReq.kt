/*
 * Request body with the nullable id of the account to switch to.
 */
package com.gardelia.korek.apis.models.accounts

data class SwitchAccountReq(
    val id: String?
) {
             override fun toString(): kotlin.String {
              return ("SwitchAccountReq(" + "id=" + id + ")")
        }
}
