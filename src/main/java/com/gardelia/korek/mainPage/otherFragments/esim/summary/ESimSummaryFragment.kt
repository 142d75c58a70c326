/*
 * Shows an eSim application for review, sends it when the user taps submit, and then lets the user
 * choose how to pay. The request arrives as JSON in the arguments and is parsed in onCreate.
 * onViewCreated binds it to the summary views. summaryViewModel sends it, and a successful
 * response comes back on resultLiveData, which opens the payment methods sheet. The chosen fee id
 * is written into the request and, after an optional disclaimer dialog, passed to
 * ESimSubmitAction. The two payment result methods end the loading status and pass a success to
 * ResultCallback or a failure to the view model's onFail.
 */
package com.gardelia.korek.mainPage.otherFragments.esim.summary

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.view.View

import androidx.activity.OnBackPressedCallback
import androidx.biometric.t_2
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.activityViewModels
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer

import com.gardelia.korek.MainViewModel
import com.gardelia.korek.R
import com.gardelia.korek.apis.models.StatusCode
import com.gardelia.korek.apis.models.ApiDataModel
import com.gardelia.korek.apis.models.Result
import com.gardelia.korek.apis.models.esim.nasswallet.ESimPayNassWalletRsp
import com.gardelia.korek.apis.models.esim.pay_balance.PayWithBalanceRsp
import activeoffer.ResultCallback
import com.gardelia.korek.apis.models.esim.submit.ESimSubmitReq
import com.gardelia.korek.apis.models.esim.submit.ESimSubmitRsp
import com.gardelia.korek.databinding.FragmentESimSummaryBinding
import com.gardelia.korek.mainPage.bottomsheet.payment_method.PaymentMethodsBottomSheet
import com.gardelia.korek.utils.CustomTypefaceSpan
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import app.device.DeviceInfo
import app.esim.payment.IntCallback
import app.esim.summary.ESimSubmitAction
import app.json.TextUtils2
import app.locale.setClickListenerSafe
import app.locale.setVisible

class ESimSummaryFragment : Hilt_ESimSummaryFragment<ESimSummaryViewModel>(0) {

    companion object {
        /**
         * Argument key: the fully qualified name of ESimSubmitReq, under which the request is
         * passed as a JSON string.
         */
        val submitRequestKey by lazy { ESimSubmitReq::class.java.name }
        val extrasKey by lazy { ESimSubmitRsp::class.java.name }
    }

    private val binding by t_2(FragmentESimSummaryBinding::class.java, this)

    val summaryViewModel: ESimSummaryViewModel by viewModels()

    val mainViewModel by activityViewModels<MainViewModel>()

    /**
     * Starts disabled; while enabled, a back press only sets the status to false and does not
     * leave the screen.
     */
    val backPressedCallback = object : OnBackPressedCallback(false) {
        override fun handleOnBackPressed() {
            summaryViewModel.statusLiveData.value = false
        }
    }

    val paymentLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { }

    /**
     * Stays null when the argument is missing; the views then show empty text, and submit does
     * nothing because submitESimT8 returns early on null.
     */
    var request: ESimSubmitReq? = null

    // Shows the message in a dialog and runs doOnNull once it is handled; without a message or context it runs right away
    private fun listenForResult(tag: String?, doOnNull: () -> Unit) {
        if (tag != null) {
            context?.let {
                TextUtils2.showConfirmDialog(it, childFragmentManager, tag) {
                    doOnNull()
                }
                // Returns so doOnNull is not also run right away; the dialog's handler runs it
                // instead.
                return
            }
        }
        doOnNull()
    }

    internal val viewModel get() = summaryViewModel
    override fun getViewModel() = viewModel

    override fun getContentView(): View = binding.root

    override fun onStatusError(statusCode: StatusCode) {
        // Disabling the callback first lets the onBackPressed in the error handler reach the
        // normal back handling instead of being swallowed.
        backPressedCallback.isEnabled = false
        showStatusError(statusCode) {
            activity?.onBackPressedDispatcher?.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            it.getString(submitRequestKey)?.let { reqString ->
                request = Gson().fromJson(reqString, object : TypeToken<ESimSubmitReq>() {}.type)
            }
        }
        backPressedCallback.isEnabled = false
        // Registered with this fragment as lifecycle owner, so the dispatcher drops the callback
        // when the fragment is destroyed.
        activity?.onBackPressedDispatcher?.addCallback(this, backPressedCallback)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.fifthTextView.text = request?.numberselected
        binding.seventhTextView.text = request?.priceString.toString()
        binding.firstTextView.text = request?.firstname
        binding.ninthTextView.text = request?.secondname
        binding.fourthTextView.text = request?.lastname
        // The ID number label is used only when idType reads "1"; any other value, including a
        // null request, whose toString gives "null", shows the passport label.
        binding.thirdTextView.text = if (request?.idType.toString() == "1") getString(R.string.id_number).plus(":")
        else getString(R.string.passport)
        binding.secondTextView.text = request?.idnumber
        // Registration and page number rows appear only for idType 3; a null or any other idType
        // hides them.
        binding.registrationNumberContainer.setVisible(request?.idType == 3)
        binding.pageNumberContainer.setVisible(request?.idType == 3)
        binding.eighthTextView.text = request?.registrationNumber
        binding.sixthTextView.text = request?.pageNumber
        // resultLiveData only receives successful submit responses, so each emission ends the
        // loader and offers payment for that response.
        summaryViewModel.resultLiveData.observe(viewLifecycleOwner, Observer { rsp ->
            onLoadingChanged(false)
            showPaymentMethods(request, rsp)
        })
        // Clears the eSim state shared on the activity view model, then sends the application.
        binding.submit.setClickListenerSafe {
            mainViewModel.apply {
                eSimResponse = null
                eSimRequest = null
            }
            summaryViewModel.submitESimT8(request)
        }
    }

    fun showPaymentMethods(
        request: ESimSubmitReq?,
        rsp: ESimSubmitRsp?,
    ) {
        val billingCycle = PaymentMethodsBottomSheet.newInstance(
            getString(R.string.esim),
            context?.let {
                val number = request?.numberselected ?: ""
                val price = request?.priceString.toString()
                // The description template is filled with the number first and then the price.
                val description = it.getString(R.string.esim_billing_cycle_desc).format(
                    number, price
                )
                SpannableString(description).apply {
                    // Only for language index 1 are the number and price set in the Arabic
                    // semibold font; otherwise the text stays plain.
                    if (DeviceInfo.getLanguageIndex(null) == 1) {
                        ResourcesCompat.getFont(it, R.font.sf_pro_arabic_semibold)
                            ?.let { typeface ->
                                val customFont = CustomTypefaceSpan(typeface)
                                if (number.isNotEmpty()) {
                                    // The span covers the first occurrence. For example, number
                                    // "123" found at index 10 spans characters 10 to 13.
                                    val startIndex = description.indexOf(number)
                                    setSpan(
                                        customFont, startIndex, startIndex + number.length,
                                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                                    )
                                }
                                if (price.isNotEmpty()) {
                                    val startIndex = description.indexOf(price)
                                    setSpan(
                                        customFont, startIndex, startIndex + price.length,
                                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                                    )
                                }
                            }
                    }
                }
            },
            rsp?.paymentMethodsFees,
        )
        // The selected fee id is stored in the request before the action runs. The action receives
        // feesId - 1, so method 1 becomes 0.
        billingCycle.callback = IntCallback { feesId ->
            request?.feesId = feesId
            billingCycle.dismiss()
            // Methods 1 to 4 are the wallet, the own balance, another number and a scratch card.
            listenForResult(rsp?.disclaimerMessage?.takeIf { rsp?.showDisclaimer(feesId) == true }, ESimSubmitAction(this, rsp, request, feesId - 1))
        }
        billingCycle.show(childFragmentManager, null)
    }

    /** A NassWallet payment answers with the page to pay on, which opens in the web screen. */
    fun onESimPayNassWalletRsp(result: Result<ESimPayNassWalletRsp>, submitResponse: ESimSubmitRsp?) {
        summaryViewModel.statusLiveData.value = false
        // Only Result.Success goes to ResultCallback, together with the submit response; every
        // other result goes to onFail.
        if (result is Result.Success) ResultCallback(this, 22, submitResponse).invoke(ApiDataModel(null, result.value))
        else summaryViewModel.onFail(result)
    }

    /** A payment from the own balance ends in the success message. */
    fun onESimPayWithBalanceRsp(result: Result<PayWithBalanceRsp>, submitRequest: ESimSubmitReq?) {
        summaryViewModel.statusLiveData.value = false
        // Passes the submit request rather than the response along with the balance payment
        // result.
        if (result is Result.Success) ResultCallback(this, 23, submitRequest).invoke(ApiDataModel(null, result.value))
        else summaryViewModel.onFail(result)
    }

    override fun onLoadingChanged(isLoading: Boolean) {
        binding.loader.setVisible(isLoading)
    }

}
