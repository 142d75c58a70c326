/*
 * Handles the LiveData result of an offer purchase or a loan application and always hides the
 * loader first. A response whose status code equals 0 counts as success: the caller's dismiss
 * callback runs and a congratulation dialog is shown, with the loan variant adding a receipt
 * drawable. Any other outcome, including a null response or null status, sets isFirstLoad on the
 * view model and passes the status code, which may be null, to the activity.
 */
package app.main.actions

import com.gardelia.korek.R
import com.gardelia.korek.apis.models.ApiDataModel
import com.gardelia.korek.apis.models.StatuscodeResp
import com.gardelia.korek.apis.models.offers.buy.BuyOfferRsp
import com.gardelia.korek.mainPage.MainActivity

/**
 * Handles the status code response from buyOffer (kind = 0) or applyLoan (any other kind).
 * On success: dismisses and shows a success dialog. On failure: forwards the status code.
 */
class OfferResponseHandler(
    private val showLoader: (Boolean) -> Unit,
    private val dismiss: () -> Unit,
    private val activity: MainActivity,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        when (kind) {
            0 -> {
                // The input must be an ApiDataModel, and anything else throws ClassCastException.
                val model = result as ApiDataModel<*, *>
                val activity = activity
                showLoader(false)
                val response = model.response as BuyOfferRsp?
                if (response?.statusCode?.code == 0) {
                    dismiss()
                    activity.showSuccessDialog(
                        activity.getString(R.string.dashboard_congrats),
                        activity.getString(R.string.congrats),
                    )
                    activity.viewModel.logout()
                } else {
                    activity.viewModel.isFirstLoad = true
                    activity.onStatusReceived((model.response as BuyOfferRsp?)?.statusCode)
                }
            }

            else -> {
                val model = result as ApiDataModel<*, *>
                val activity = activity
                showLoader(false)
                val response = model.response as StatuscodeResp?
                if (response?.statusCode?.code == 0) {
                    dismiss()
                    activity.showSuccessDialog(
                        activity.getString(R.string.dashboard_congrats),
                        activity.getString(R.string.congrats),
                        R.drawable.finereceipt,
                    )
                } else {
                    activity.viewModel.isFirstLoad = true
                    activity.onStatusReceived((model.response as StatuscodeResp?)?.statusCode)
                }
            }
        }
    }
}
