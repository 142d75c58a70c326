package com.gardelia.korek.mainPage.bottomsheet.payment_method

import app.esim.payment.ArgumentKeyProvider as PaymentKeys
import app.prefs.ArgumentKeyProvider as SheetKeys

/**
 * The payment-method sheet's argument keys, taken from the key providers that hold them: the
 * sheet's title and subtitle keys, its fee list key and its dismissable key.
 */
object PickEasySIMXXI {
    class Keys(val titleKey: String, val subtitleKey: String, val paymentMethods: String, val paymentDismissable: String)

    val pickEasyKeys: Keys? = Keys(
        SheetKeys(28).invoke() as String,
        SheetKeys(29).invoke() as String,
        PaymentKeys(0).invoke() as String,
        PaymentKeys(1).invoke() as String,
    )
}
