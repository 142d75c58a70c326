package app.offerdetails.loading

import app.core.ui.BaseGsonCache
import com.gardelia.korek.apis.models.esim.payment_method.PaymentMethodFees

/**
 * Putting List<PaymentMethodFees> in the supertype keeps the full generic type readable at runtime
 * despite erasure.
 */
class PaymentFeesListTypeToken : BaseGsonCache<List<PaymentMethodFees>>()
