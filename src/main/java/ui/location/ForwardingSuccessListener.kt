/*
 * Adapts a Kotlin callback to a Play services OnSuccessListener. Every id, whether 0 through 3 or
 * any other, passes the task result to callback unchanged.
 */
package ui.location

import com.gardelia.korek.RoutingActivity
import com.gardelia.korek.mainPage.otherFragments.esim.confirm_payment.pincode.PayMeConfirmPinCodeFragment
import com.google.android.gms.tasks.OnSuccessListener

class ForwardingSuccessListener(
    val id: Int,
    val callback: (Any?) -> Unit
) : OnSuccessListener<Any?> {

    /**
     * A null result is forwarded as null, and the callback's Unit becomes the return value.
     */
    override fun onSuccess(result: Any?) {
        return when (id) {
            0 -> {
                callback(result)
            }
            1 -> {
                val tmp = PayMeConfirmPinCodeFragment.Companion

                callback(result)
            }
            2 -> {
                callback(result)
            }
            3 -> {
                val tmp = RoutingActivity.Companion

                callback(result)
            }
            else -> {
                callback(result)
            }
        }
    }
}
