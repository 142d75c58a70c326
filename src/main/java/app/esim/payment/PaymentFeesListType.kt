package app.esim.payment

import com.google.gson.reflect.TypeToken
import com.gardelia.korek.apis.models.esim.payment_method.PaymentMethodFees

/**
 * Gives TypeToken a concrete type argument, List<PaymentMethodFees>.
 */
class PaymentFeesListType: TypeToken<List<PaymentMethodFees>>() {
}
