package app.esim.payment

import app.gson.BaseGsonCache
import com.gardelia.korek.apis.models.esim.payment_method.PaymentMethodFees

/**
 * Gives BaseGsonCache a concrete type argument, List<PaymentMethodFees>.
 */
class PaymentFeesListType: BaseGsonCache<List<PaymentMethodFees>>() {
}
