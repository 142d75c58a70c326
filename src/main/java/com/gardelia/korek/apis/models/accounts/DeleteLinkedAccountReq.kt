/*
 * Request body naming, by a nullable id, the linked account to delete.
 */
package com.gardelia.korek.apis.models.accounts

data class DeleteLinkedAccountReq(
    val id: String?
) {
             override fun toString(): kotlin.String {
              return ("DeleteLinkedAccountReq(" + "id=" + id + ")")
        }
}
