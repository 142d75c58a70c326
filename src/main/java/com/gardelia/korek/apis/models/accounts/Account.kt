/*
 * Describes one account by first and last name, id, image address and msisdn, each of which may be
 * null.
 */
package com.gardelia.korek.apis.models.accounts

data class Account(
        val firstname: String?,
        val id: String?,
        val imgUrl: String?,
        val lastname: String?,
        val msisdn: String?
) {
             /**
              * Fields are joined in declaration order, and absent ones print as null.
              */
             override fun toString(): kotlin.String {
              return ("Account(" + "firstname=" + firstname + ", " +
        "id=" + id + ", " +
        "imgUrl=" + imgUrl + ", " +
        "lastname=" + lastname + ", " +
        "msisdn=" + msisdn + ")")
        }
}
