/*
 * Runs one of three eSIM payment paths for the purchases screen, chosen by kind. Kind 0 pays from
 * the user's own balance: it builds a PayWithBalanceReq and replaces any running job of that
 * request type in the view model's job map. It then observes a LiveData that runs the repository
 * call on the IO dispatcher and hands results to ResultCallback. Kind 1 and every other kind
 * navigate to a confirmation screen instead. Each passes the pending application id, the submit
 * request as JSON, a fixed id and a source string read from the fragment's own arguments.
 */
package app.esim2

import android.os.Bundle
import androidx.lifecycle.liveData
import activeoffer.ResultCallback
import kotlinx.coroutines.Job
import kotlinx.coroutines.Dispatchers
import app.esim.FunctionObserver
import app.json.DeviceUtils
import com.gardelia.korek.MainViewModel
import com.gardelia.korek.apis.models.esim.history.ESimInfo
import com.gardelia.korek.apis.models.esim.pay_balance.PayWithBalanceReq
import com.gardelia.korek.apis.models.esim.pay_balance.PayWithBalanceRsp
import com.gardelia.korek.apis.models.ApiDataModel
import com.gardelia.korek.apis.models.esim.submit.ESimSubmitReq
import com.gardelia.korek.mainPage.otherFragments.esim.confirm_payment.number.PayMeConfirmNumberFragment
import com.gardelia.korek.mainPage.otherFragments.esim.confirm_payment.scratch_card.ConfirmPaymentScratchCardFragment
import com.gardelia.korek.mainPage.otherFragments.esim.purchased.PurchasesESimFragment
import kotlin.coroutines.CoroutineContext

class PurchasesESimAction(
    val fragment: PurchasesESimFragment,
    val info: ESimInfo?,
    val request: ESimSubmitReq?,
    val kind: Int
) : Function0<Unit> {
    override fun invoke() {
        val purchasesFragment = fragment
        val esimInfo = info
        val submitReq = request
        var sourceArg: String? = null
        when (kind) {
            0 -> {
                val model = purchasesFragment.purchasesViewModel
                val pendingId = esimInfo?.idPendingEsimApplication
                val amount = esimInfo?.amount
                val req = PayWithBalanceReq(amount, pendingId)
                val apiCall = model.mainRepository::payWithOwnBalance
                // The class's simple name is the map key, so every balance payment shares one job
                // slot; it is never null for this named class.
                val key = PayWithBalanceReq::class.simpleName
                val jobs = model.jobs
                // A running request of the same type is cancelled and replaced by a new job
                if (key != null) {
                    val running = jobs[key] as Job?
                    running?.cancel(null)
                    jobs[key] = Job()
                }
                // The view model's status flag is set to true before the request starts.
                model.statusLiveData.setValue(true)
                val job = jobs[key] as Job?
                val context: CoroutineContext =
                    job?.let { Dispatchers.IO + it as Job } ?: Dispatchers.IO
                // The LiveData builder keeps the block running for 5000 ms after the last observer
                // leaves before cancelling it.
                val statusLiveData = liveData<ApiDataModel<*, PayWithBalanceRsp>>(context + model.exceptionHandler, 5000L) {
                    PayWithBalanceCoroutine(key, apiCall, req, model).invoke(this)
                }
                val owner = purchasesFragment.viewLifecycleOwner
                val callback = ResultCallback(purchasesFragment, 18, submitReq)
                // Observation is tied to the view lifecycle, so results stop arriving once the
                // fragment's view is destroyed.
                statusLiveData.observe(owner, FunctionObserver(22, callback))
            }
            1 -> {
                val mainModel: MainViewModel = purchasesFragment.mainViewModel
                val bundle = Bundle()
                bundle.putString(
                    PayMeConfirmNumberFragment.phoneKey,
                    esimInfo?.idPendingEsimApplication
                )
                bundle.putString(
                    PayMeConfirmNumberFragment.requestKey,
                    DeviceUtils.toJson(submitReq?.toParcelable())
                )
                bundle.putInt(
                    PayMeConfirmNumberFragment.countKey,
                    2131362744
                )
                val extraKey = PayMeConfirmNumberFragment.extraKey
                val arguments = purchasesFragment.arguments
                if (arguments != null) {
                    // sourceArg stays null when the fragment has no arguments or the key is
                    // absent.
                    sourceArg = arguments.getString(PurchasesESimFragment.defaultKeyLazy.value as String?)
                }
                bundle.putString(extraKey, sourceArg)
                mainModel.navigateTo(2131362682, bundle)
            }
            else -> {
                // Same bundle shape as kind 1, but with the scratch card fragment's keys and a
                // different destination id.
                val mainModel: MainViewModel = purchasesFragment.mainViewModel
                val bundle = Bundle()
                bundle.putString(
                    ConfirmPaymentScratchCardFragment.tokenArgKey,
                    esimInfo?.idPendingEsimApplication
                )
                bundle.putString(
                    ConfirmPaymentScratchCardFragment.requestArgKey,
                    DeviceUtils.toJson(submitReq?.toParcelable())
                )
                bundle.putInt(
                    ConfirmPaymentScratchCardFragment.countArgKey,
                    2131362537
                )
                val extraKey = ConfirmPaymentScratchCardFragment.spareArgKey
                val arguments = purchasesFragment.arguments
                if (arguments != null) {
                    sourceArg = arguments.getString(PurchasesESimFragment.defaultKeyLazy.value as String?)
                }
                bundle.putString(extraKey, sourceArg)
                mainModel.navigateTo(2131362681, bundle)
            }
        }

    }
}
