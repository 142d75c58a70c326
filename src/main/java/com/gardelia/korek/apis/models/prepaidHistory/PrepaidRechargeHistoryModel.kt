/*
 * Holds one history entry as three required strings; amount and date stay text.
 */
package com.gardelia.korek.apis.models.prepaidHistory

data class PrepaidRechargeHistoryModel(
    val amount: String,
    val date: String,
    val name: String
) {
    /**
     * Prints the fields in declaration order.
     */
    override fun toString(): String {
        return "PrepaidRechargeHistoryModel(" +
                "amount=$amount, " +
                "date=$date, " +
                "name=$name" +
                ")"
    }
}
