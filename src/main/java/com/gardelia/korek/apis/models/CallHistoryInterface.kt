package com.gardelia.korek.apis.models

/** One row of the call history list, as its row shows it. */
interface CallHistoryInterface {
    fun msisdnView(): String?

    /** String resource naming the kind of usage. */
    fun typeTextView(): Int

    fun durationView(): String?

    /** Drawable shown beside the duration. */
    fun typeImageView(): Int

    fun dateView(): String?

    fun amountTextView(): String?
}
