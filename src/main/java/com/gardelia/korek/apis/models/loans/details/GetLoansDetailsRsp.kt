/*
 * Response data class in which every field, including the loan list, may be null.
 */
package com.gardelia.korek.apis.models.loans.details

import com.gardelia.korek.apis.models.StatusCode

data class GetLoansDetailsRsp(
    val loans: List<Loan>?,
    val autoLoanEnabled: Boolean?,
    val statusCode: StatusCode?,
    val messageDescription: String?
)
