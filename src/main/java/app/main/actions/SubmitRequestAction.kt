package app.main.actions

import androidx.lifecycle.Observer
import com.gardelia.korek.apis.models.loans.apply.ApplyLoanReq
import com.gardelia.korek.apis.models.offers.buy.BuyOfferReq
import com.gardelia.korek.mainPage.MainActivity

/**
 * Submits a loan application (kind = 0) or an offer purchase (any other kind).
 * Both share the same pattern: showLoader → call VM with request → observe the response with [OfferResponseHandler].
 */
class SubmitRequestAction(
    private val showLoader: (Boolean) -> Unit,
    private val activity: MainActivity,
    private val request: Any?,
    private val dismiss: () -> Unit,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                val activity = activity
                // request must be an ApplyLoanReq for kind 0 and a BuyOfferReq otherwise, or the
                // cast throws.
                val applyReq = request as ApplyLoanReq
                // OfferResponseHandler hides this loader once a response arrives. Kinds are
                // swapped between the classes: loan uses handler kind 1, offer uses handler kind
                // 0.
                showLoader(true)
                activity.viewModel.applyLoan(applyReq)
                    .observe(activity, Observer(OfferResponseHandler(showLoader, dismiss, activity, 1)))
            }

            else -> {
                val activity = activity
                val offerReq = request as BuyOfferReq
                showLoader(true)
                activity.viewModel.buyOffer(offerReq)
                    .observe(activity, Observer(OfferResponseHandler(showLoader, dismiss, activity, 0)))
            }
        }
    }
}
