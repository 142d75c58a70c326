/*
 * Carries out the payment step that the eSIM summary screen picked, as a no-argument function
 * whose behaviour is fixed by the integer branch given at construction. Branches 0 and 1 mark the
 * screen busy, run a repository payment call on the IO dispatcher under a Job stored per request
 * type in the view model's jobs map, and pass the result to a fragment handler. Branch 2 and every
 * other value instead build a Bundle from the pending application id and the serialized request,
 * and navigate through the main view model. Branches 0 and 1 need the fragment's view to exist
 * when invoked, because they observe on viewLifecycleOwner.
 */
package app.esim.summary

import android.os.Bundle
import androidx.lifecycle.liveData
import app.json.DeviceUtils
import com.gardelia.korek.R
import com.gardelia.korek.apis.models.esim.nasswallet.ESimPayNassWalletReq
import com.gardelia.korek.apis.models.esim.pay_balance.PayWithBalanceReq
import com.gardelia.korek.apis.models.esim.submit.ESimSubmitReq
import com.gardelia.korek.apis.models.esim.submit.ESimSubmitRsp
import com.gardelia.korek.mainPage.otherFragments.esim.confirm_payment.number.PayMeConfirmNumberFragment
import com.gardelia.korek.mainPage.otherFragments.esim.confirm_payment.scratch_card.ConfirmPaymentScratchCardFragment
import com.gardelia.korek.mainPage.otherFragments.esim.summary.ESimSummaryFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

/**
 * This class is used as a callback that pays directly (NassWallet or own balance)
 * or navigates to the desired payment screens
 * */
class ESimSubmitAction(
    private val fragment: ESimSummaryFragment,
    private val submitResponse: ESimSubmitRsp?,
    private val submitRequest: ESimSubmitReq?,
    private val branch: Int,
) : () -> Unit {

    override fun invoke() {
        // The value 0 pays through NassWallet, 1 pays from own balance, 2 opens payMeFragment, and
        // any other value opens the scratch card screen.
        when (branch) {
            0 -> {
                val viewModel = fragment.summaryViewModel
                // This constructor takes the pending application id first and the price second,
                // which is the reverse of PayWithBalanceReq in branch 1.
                val request = ESimPayNassWalletReq(
                    submitResponse?.idPendingEsimApplication,
                    submitRequest?.price
                )
                // The call is a bound reference, so nothing runs until the liveData block below
                // starts on observation.
                val call = viewModel.repository::eSimPayNassWallet
                // Only one running call per request type: cancel the previous one
                val key = ESimPayNassWalletReq::class.simpleName
                // The simpleName is null only for anonymous or local classes; then no Job is
                // registered and the context falls back to plain Dispatchers.IO.
                if (key != null) {
                    viewModel.jobs[key]?.cancel()
                    // The fresh Job becomes the parent of the liveData coroutine, so the next
                    // invocation's cancel stops this request.
                    viewModel.jobs[key] = Job()
                }
                // postValue queues the busy flag for the main thread, so it is set before the
                // result arrives.
                viewModel.statusLiveData.postValue(true)
                val context = viewModel.jobs[key]?.let { Dispatchers.IO + it } ?: Dispatchers.IO
                // The 5000 ms timeout cancels the block if it stays without active observers for
                // that long, and exceptionHandler receives anything the call throws.
                liveData(context + viewModel.exceptionHandler, 5000L) {
                    emit(call(request))
                }.observe(fragment.viewLifecycleOwner) {
                    // Observing on viewLifecycleOwner stops delivery once the fragment's view is
                    // destroyed.
                    fragment.onESimPayNassWalletRsp(it, submitResponse)
                }
            }

            1 -> {
                val viewModel = fragment.summaryViewModel
                val request = PayWithBalanceReq(
                    submitRequest?.price,
                    submitResponse?.idPendingEsimApplication
                )
                val call = viewModel.repository::payWithOwnBalance
                // Only one running call per request type: cancel the previous one
                val key = PayWithBalanceReq::class.simpleName
                if (key != null) {
                    viewModel.jobs[key]?.cancel()
                    viewModel.jobs[key] = Job()
                }
                viewModel.statusLiveData.postValue(true)
                val context = viewModel.jobs[key]?.let { Dispatchers.IO + it } ?: Dispatchers.IO
                liveData(context + viewModel.exceptionHandler, 5000L) {
                    emit(call(request))
                }.observe(fragment.viewLifecycleOwner) {
                    // Unlike branch 0, this handler receives the request rather than the response.
                    fragment.onESimPayWithBalanceRsp(it, submitRequest)
                }
            }

            2 -> {
                val navBundle = Bundle().apply {
                    putString(
                        PayMeConfirmNumberFragment.phoneKey,
                        submitResponse?.idPendingEsimApplication
                    )

                    // The request is flattened to a JSON string via toParcelable, so the next
                    // screen must parse it back.
                    putString(PayMeConfirmNumberFragment.requestKey,
                        DeviceUtils.toJson2(submitRequest?.toParcelable())
                    )
                    // This forwards the summary fragment's own extras argument unchanged, which is
                    // null if it was never set.
                    putString(
                        PayMeConfirmNumberFragment.extraKey,
                        fragment.arguments?.getString(ESimSummaryFragment.extrasKey)
                    )
                    putInt(PayMeConfirmNumberFragment.countKey, R.id.confirmPayMeNumberFragment)
                }
                fragment.mainViewModel.navigateTo(R.id.payMeFragment, navBundle)
            }

            else -> {
                // Navigate to the Scratch card screen
                val navBundle = Bundle().apply {

                    // This branch uses the same three values as branch 2, but under the scratch
                    // card screen's keys.
                    putString(ConfirmPaymentScratchCardFragment.tokenArgKey, submitResponse?.idPendingEsimApplication)
                    putString(ConfirmPaymentScratchCardFragment.requestArgKey,
                        DeviceUtils.toJson2(submitRequest?.toParcelable())
                    )
                    putString(
                        ConfirmPaymentScratchCardFragment.spareArgKey,
                        fragment.arguments?.getString(ESimSummaryFragment.extrasKey)
                    )
                    // This branch passes the same destination id as branch 2 under the count key.
                    putInt(
                        ConfirmPaymentScratchCardFragment.countArgKey,
                        R.id.confirmPayMeNumberFragment
                    )
                }
                fragment.mainViewModel.navigateTo(R.id.confirmPayMeScratchCardFragment, navBundle)
            }
        }
    }
}
