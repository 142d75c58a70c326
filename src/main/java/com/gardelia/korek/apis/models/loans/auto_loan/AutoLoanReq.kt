/*
 * Holds a single nullable integer, action, as a request data class.
 */
package com.gardelia.korek.apis.models.loans.auto_loan

data class AutoLoanReq(
    val action: Int?
)
