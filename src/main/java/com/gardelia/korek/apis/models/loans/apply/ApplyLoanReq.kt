/*
 * Pairs a nullable loan id with a nullable loan type.
 */
package com.gardelia.korek.apis.models.loans.apply

data class ApplyLoanReq(
    val idLoan: Int?,
    val loanType: Int?
) {
    /**
     * Because this is declared in the class body, the data class's equals, hashCode, copy and
     * toString leave it out.
     */
    var catchAllStatusCode = false
}
