package com.gardelia.korek.apis.models

import com.gardelia.korek.R

/**
 * One stored usage record of the call history. type "2" is data and "3" SMS, like the loan types;
 * anything else is a call.
 */
data class CallHistory(
    val date: String?,
    val amount: String?,
    val amountUnit: String?,
    val msisdn: String?,
    val type: String?,
    val duration: String?,
    val durationUnit: String?,
) : CallHistoryInterface {
    override fun msisdnView() = msisdn

    override fun typeTextView() = when (type) {
        "2" -> R.string.data
        "3" -> R.string.sms
        else -> R.string.voice
    }

    override fun durationView() = listOfNotNull(duration, durationUnit).joinToString(" ")

    override fun typeImageView() = R.drawable.ic_import_call

    override fun dateView() = date

    override fun amountTextView() = listOfNotNull(amount, amountUnit).joinToString(" ")
}
