/*
 * Describes one customer bill; its dates, amounts and amount units are held as nullable strings
 * rather than parsed values, next to a state string and an integer rowType.
 */
package com.gardelia.korek.apis.models.listOfBills

data class CustomerBillResponse(
        val id: String?,
        val billDate: String?,
        val paymentDueDate: String?,
        val amountDue: String?,
        val amountDueUnit: String?,
        val remainingAmount: String?,
        val remainingAmountUnit: String?,
        val state: String?,
        val rowType:Int?)
