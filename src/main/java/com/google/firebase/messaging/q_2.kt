package com.google.firebase.messaging

import android.os.Bundle
import app.esim.payment.IntCallback
import app.json.toJson
import app.listeners3.BoosterItemListener
import com.gardelia.korek.apis.models.esim.submit.ESimSubmitReq
import com.gardelia.korek.mainPage.bottomsheet.payment_method.PaymentMethodsBottomSheet
import com.gardelia.korek.mainPage.otherFragments.esim.purchased.PurchasesESimFragment
import com.gardelia.korek.mainPage.otherFragments.esim.summary.ESimSummaryFragment

/**
 * A holder whose role is set by [kind]; each role's owner adds its constructor and members.
 * Kind 19, the boosters sheet's hold on one booster row: [b] the sheet's items, [c] the row's
 * BoostItem, [d] the BoostersBottomSheet and [e] the BoosterItemView. A tap on the row
 * (app.listeners.SwitchClickListener kind 19) reads them to select that booster alone.
 * Kind 18, the payment method sheet of a pending eSIM in the purchases list: [b] the
 * PurchasesESimFragment, [c] the ESimSubmitReq to pay, [d] the ESimInfo, [e] the sheet. The chosen
 * fee goes into the request, which the summary screen then sends.
 */
class q_2 : BoosterItemListener, IntCallback {
    @JvmField val kind: Int
    @JvmField var b: Any? = null
    @JvmField var c: Any? = null
    @JvmField var d: Any? = null
    @JvmField var e: Any? = null

    constructor(b: Any?, c: Any?, d: Any?, e: Any?) {
        kind = 19
        this.b = b
        this.c = c
        this.d = d
        this.e = e
    }

    constructor(b: Any?, c: Any?, d: Any?, e: Any?, kind: Int) {
        this.kind = kind
        this.b = b
        this.c = c
        this.d = d
        this.e = e
    }

    override fun onItemClicked() {}

    override fun onValue(value: Int) {
        val request = c as ESimSubmitReq
        val fragment = b as PurchasesESimFragment
        request.feesId = value
        (e as PaymentMethodsBottomSheet).dismiss()
        fragment.mainViewModel.eSimRequest = request
        fragment.mainViewModel.navigateTo(2131362219, Bundle().apply {
            putString(ESimSummaryFragment.submitRequestKey, request.toJson())
        })
    }
}
