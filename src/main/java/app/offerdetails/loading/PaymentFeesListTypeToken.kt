/*
 * Captures List<PaymentMethodFees> as a Gson TypeToken so that the generic element type is kept at
 * runtime.
 */
package app.offerdetails.loading

import com.google.gson.reflect.TypeToken
import com.gardelia.korek.apis.models.esim.payment_method.PaymentMethodFees

class PaymentFeesListTypeToken : TypeToken<List<PaymentMethodFees>>()
