/*
 * Handles the two clicks of the pay-me number confirmation screen, chosen by type. Type 0
 * validates the typed number and submits it. Any other type opens the contact picker. The submit
 * path builds the request from three values: the input text, the price from the fragment's
 * submitRequest, and the fragment's phoneNumber. It then runs PayMeNumberSubmitCoroutine inside a
 * liveData block that is observed on the fragment's view lifecycle.
 */
package esim.paymenumber

import android.view.View
import androidx.lifecycle.liveData
import activeoffer.ResultCallback
import app.callbacks.FunctionObserver
import app.handlers.CallbackDispatcher
import com.gardelia.korek.apis.models.ApiDataModel
import com.gardelia.korek.apis.models.esim.pay_me.number.ESimPayMeNumberReq
import com.gardelia.korek.components.PhoneBookSubmitEditText
import com.gardelia.korek.mainPage.otherFragments.esim.confirm_payment.number.PayMeConfirmNumberFragment
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

class PayMeConfirmClickListener(val fragment: PayMeConfirmNumberFragment, val type: Int) :
    View.OnClickListener {
    override fun onClick(v: View) {
        when (type) {
            0 -> {
                val binding = fragment.binding
                val errorView = fragment.binding.tvPhoneNumberError
                // When validation fails, nothing is sent and the loading flag is not touched.
                if (PhoneBookSubmitEditText.validateInput(binding.phoneNumberInput, errorView)) {
                    val mobileNumber = fragment.binding.phoneNumberInput.text
                    val viewModel = fragment.viewModel
                    val request = ESimPayMeNumberReq(
                        mobileNumber, fragment.submitRequest?.price, fragment.phoneNumber
                    )
                    // One running request per type: cancel the previous job and register a new one
                    val jobKey = ESimPayMeNumberReq::class.simpleName
                    val jobs = viewModel.jobs
                    if (jobKey != null) {
                        jobs[jobKey]?.cancel(null)
                        jobs[jobKey] = Job()
                    }
                    // Loading is shown before the request starts. The coroutine clears it with
                    // postValue because it was started with hideLoading = true.
                    viewModel.statusLiveData.value = true
                    val job = jobKey?.let { jobs[it] }
                    // Adding the registered job to the context makes the liveData coroutine its
                    // child, so the cancel above stops an earlier submit that is still running.
                    val context: CoroutineContext =
                        if (job != null) Dispatchers.IO + job else Dispatchers.IO
                    // With the 5000 ms timeout, the block keeps running through observer gaps
                    // shorter than that and is cancelled after that long with no observer.
                    // Uncaught errors from the block go to the view model's exceptionHandler.
                    liveData<ApiDataModel<*, *>>(context + viewModel.exceptionHandler, 5000L) {
                        PayMeNumberSubmitCoroutine(
                            jobKey, request, viewModel, this, viewModel.repository,
                            useCache = false, hideLoading = true
                        )
                    }.observe(
                        fragment.viewLifecycleOwner,
                        FunctionObserver(6, ResultCallback(fragment, 6, mobileNumber))
                    )
                }
            }
            else -> {
                val dispatcher = CallbackDispatcher(19, this.fragment)
                // The picked contact is passed to the dispatcher built above.
                fragment.pickContact { dispatcher.invoke(it) }
            }
        }
    }
}
