/*
 * Request data class whose loanType defaults to 0 when the caller omits it.
 */
package com.gardelia.korek.apis.models.loans.details

data class GetLoansDetailsReq(
    val loanType: Int? = 0
)
