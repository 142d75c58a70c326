/*
 * Request body for sending a named gift offer to a receiver's msisdn.
 */
package com.gardelia.korek.apis.models

data class SendGiftReq(
        val idData: String,
        val giftDataId: String,
        val offerName: String,
        val receiverMsisdn: String,
)
