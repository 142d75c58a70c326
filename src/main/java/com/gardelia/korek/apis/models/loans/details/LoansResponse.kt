package com.gardelia.korek.apis.models.loans.details

/**
 * The loans the add-balance screen offers: shown only when showLoans is true and data is not
 * empty, under the subTitle.
 */
class LoansResponse(
    val showLoans: Boolean?,
    val subTitle: String?,
    val data: List<Loan>?
)
