/*
 * Describes one loan entry; isSelected is its only mutable field and starts as false.
 */
package com.gardelia.korek.apis.models.loans.details

data class Loan(
    val idLoan: Int?,
    val fees: Int?,
    val loanType: Int?,
    val amount: String?,
    val description: String?,
    val subDescription: String?,
    var isSelected: Boolean = false
)
