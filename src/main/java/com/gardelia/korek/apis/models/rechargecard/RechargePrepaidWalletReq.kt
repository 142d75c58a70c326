package com.gardelia.korek.apis.models.rechargecard

/**
 * Amount is carried as a string, not a number, and every field may be null.
 */
data class RechargePrepaidWalletReq(// This model is for Recharge Prepaid Wallet.
        var reciever: String?,
        var mpin: String?,
        var amount: String?
)
