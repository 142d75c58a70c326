/*
 * Confirms the PayMe eSIM payment with a one-time code sent by SMS. onCreate unpacks pathUrl, a
 * JSON-encoded ESimSubmitReq, the target number, a countdown length and a count from the
 * arguments. onViewCreated starts the SMS Retriever, shows the number, and starts the timer that
 * blocks resend when the countdown is positive. While the screen is resumed, an
 * SmsBroadcastReceiver passes messages to onSmsReceived, which fills the pin field; a completed
 * pin goes to otpCompleteListener. Resend runs its request on the IO dispatcher and hands the
 * result to PinCodeResponseHandler.
 */
package com.gardelia.korek.mainPage.otherFragments.esim.confirm_payment.pincode

import android.content.IntentFilter
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import androidx.biometric.FragmentViewBindingDelegate
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.callbacks.BackPressCallback
import app.tasks.ClickDispatcher
import com.gardelia.korek.MainViewModel
import com.gardelia.korek.MyKorekApplication
import com.gardelia.korek.apis.models.StatusCode
import com.gardelia.korek.apis.models.esim.submit.ESimSubmitReq
import com.gardelia.korek.base.BaseFragment
import com.gardelia.korek.base.BaseViewModel
import com.gardelia.korek.broadcast.SmsBroadcastReceiver
import com.gardelia.korek.databinding.FragmentPayMeConfirmPincodeBinding
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import androidx.core.content.ContextCompat
import dagger.hilt.android.AndroidEntryPoint
import app.dispatch.TaggedDispatcher
import app.locale.setClickListenerSafe
import app.locale.setVisible
import java.util.regex.Pattern
import app.prefs.ArgumentKeyProvider
import app.esim.pincode.PinCodeCountdownTimer
import app.support.AppUtils
import sms.SmsListener
import androidx.lifecycle.Observer
import androidx.lifecycle.liveData
import app.esim.pincode.PayMePinCodeResendCoroutine
import app.esim.pincode.PinCodeResponseHandler
import com.gardelia.korek.apis.models.ApiDataModel
import com.gardelia.korek.apis.models.esim.pay_me.pincode.resend.ESimPayMePincodeResendReq
import kotlinx.coroutines.Dispatchers

@AndroidEntryPoint(BaseFragment::class)
class PayMeConfirmPinCodeFragment : Hilt_PayMeConfirmPinCodeFragment<PayMeConfirmPinCodeViewModel>(0),
    SmsListener {

    val binding: FragmentPayMeConfirmPincodeBinding by FragmentViewBindingDelegate(
        FragmentPayMeConfirmPincodeBinding::class.java,
        this,
    )
    /**
     * The Lazy is kept public while viewModel delegates to it, so both refer to one ViewModel
     * instance.
     */
    val viewModelDelegate = viewModels<PayMeConfirmPinCodeViewModel>()
    internal val viewModel by viewModelDelegate
    val mainViewModel by activityViewModels<MainViewModel>()
    /**
     * Non-null from the start of a countdown until it is cleared; resendPinCode refuses to run
     * while it is set.
     */
    var timer: CountDownTimer? = null
    /**
     * Kept so that onPause unregisters the same instance that onResume registered.
     */
    private var smsReceiver: SmsBroadcastReceiver? = null

    override fun getViewModel() = viewModel

    override fun getContentView(): View = binding.root

    /** The pending eSIM application the code confirms. */
    var pathUrl: String? = null
    var submitRequest: ESimSubmitReq? = null
    /** The number the code was sent to. */
    var mobileNumber: String? = null
    /**
     * Holds seconds; a value of 0 or less starts no countdown, so resend is open right away.
     */
    private var timeoutSeconds: Int = 0

    /**
     * Stays 0 unless the arguments hold a non-zero value under countKey; backDestinationId reads
     * it.
     */
    var resendCount: Int = 0
    val backDestinationId get() = resendCount

    /**
     * Registered disabled in onCreate, so back presses take the normal path until isEnabled is
     * turned on.
     */
    val backCallback = BackPressCallback(6, this)

    val otpCompleteListener = TaggedDispatcher(23, this)

    override fun onStatusError(code: StatusCode) {
        when (code?.code) {
            // The listed codes only show the error and keep the user on this screen; every other
            // code shows the error and pops back.
            111, 122, 110, 107, 108 -> showStatusError(code)
            else -> {
                showStatusError(code) {
                    findNavController().popBackStack()
                }
            }
        }
    }

    override fun onLoadingChanged(isLoading: Boolean) {
        binding.loader.setVisible(isLoading)
        // While loading, the resend link and the pin field are disabled, so no second request or
        // entry can start during the call.
        binding.subtitleText.isEnabled = !isLoading
        binding.pinField.isEnabled = !isLoading
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        arguments?.let { args ->
            args.getString(phoneKey)?.let { pathUrl = it }
            args.getString(requestKey)?.let {
                // A malformed JSON string makes Gson throw JsonSyntaxException during onCreate.
                submitRequest = Gson().fromJson(it, object : TypeToken<ESimSubmitReq>() {}.type)
            }
            args.getString(messageKey)?.let { mobileNumber = it }
            // A missing entry reads as 0, which skips the countdown in onViewCreated.
            timeoutSeconds = args.getInt(timeoutKey, 0)
            val c = args.getInt(countKey, 0)
            if (c != 0) {
                resendCount = c
            }
        }

        backCallback.isEnabled = false
        // Passing this fragment as owner ties the callback to its lifecycle: it is active only
        // while the fragment is started and is removed when the fragment is destroyed.
        activity?.onBackPressedDispatcher?.addCallback(this, backCallback)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        timer?.cancel()
        timer = null
    }

    override fun onPause() {
        // Pairs with onResume. Each resume registers a fresh receiver, so each pause must
        // unregister it to release that registration.
        smsReceiver?.let { receiver ->
            activity?.unregisterReceiver(receiver)
        }
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // A new receiver is made on every resume, with this fragment as its listener.
        val receiver = SmsBroadcastReceiver().apply {
            listener = this@PayMeConfirmPinCodeFragment
        }
        smsReceiver = receiver
        // From API 33 a receiver must say whether other apps may reach it; the broadcast comes
        // from Play services, so it is exported.
        if (AppUtils.isPostQuiceCake()) {
            activity?.let {
                ContextCompat.registerReceiver(
                    it,
                    receiver,
                    IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION),
                    SmsRetriever.SEND_PERMISSION,
                    null,
                    ContextCompat.RECEIVER_EXPORTED,
                )
            }
        } else {
            // Below API 33 no export flag is passed; in both branches SEND_PERMISSION limits
            // senders to apps holding that permission.
            activity?.registerReceiver(
                receiver,
                IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION),
                SmsRetriever.SEND_PERMISSION,
                null,
            )
        }
    }

    override fun onStart() {
        super.onStart()
        // Set on start and cleared on stop, so a pin completed while stopped is not dispatched.
        binding.pinField.setOnTextCompleteListener { otpCompleteListener.onPinCodeEntered(it) }
    }

    override fun onStop() {
        super.onStop()
        binding.pinField.setOnTextCompleteListener(null)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Called on every view creation, so each recreated view opens a new retrieval window.
        startSmsRetriever()

        // Shows the number the code was sent to; a null number leaves the text empty.
        binding.descriptionText.text = mobileNumber

        if (timeoutSeconds > 0) {
            // Seconds become milliseconds as a Long: 60 gives 60 × 1000L = 60000 ms, and the Long
            // arithmetic avoids Int overflow for large values.
            timer = PinCodeCountdownTimer(this, timeoutSeconds * 1000L, 0).start()
        }

        // Keeps the pin boxes in left-to-right order even under a right-to-left locale.
        binding.pinField.layoutDirection = View.LAYOUT_DIRECTION_LTR

        binding.submit.setClickListenerSafe(ClickDispatcher(26, this))
        binding.subtitleText.setOnSpanClick { _, _ -> resendPinCode() }
    }


    /** Asks for a new code once the countdown is over; the answer restarts it. */
    private fun resendPinCode() {
        // Any tap while the timer is set is ignored.
        if (timer != null) return
        val request = ESimPayMePincodeResendReq(mobileNumber, pathUrl)
        viewModel.statusLiveData.value = true
        // Each call builds a new LiveData. Its block runs on the IO dispatcher once
        // viewLifecycleOwner observes it, failures go to the view model's exceptionHandler, and
        // each emitted ApiDataModel goes to PinCodeResponseHandler.
        liveData<ApiDataModel<*, Any>>(Dispatchers.IO + viewModel.exceptionHandler) {
            PayMePinCodeResendCoroutine(ESimPayMePincodeResendReq::class.simpleName, request, viewModel, viewModel.repository).invoke(this)
        }.observe(viewLifecycleOwner, Observer { PinCodeResponseHandler(this, 0).invoke(it) })
    }

    override fun onSmsReceived(sms: String?) {
        sms?.let { message ->
            val pattern = Pattern.compile("OTP is: (\\d+)")
            val matcher = pattern.matcher(message)
            return@let if (matcher.find()) matcher.group(1) else null
        }?.let {
            val otp = it.trim().replace(" ", "")
            if (otp.isNotEmpty()) {
                binding.pinField.setText(otp)
            }
        }
    }

    companion object {
        /** Starts the SMS Retriever, which then waits up to five minutes for a matching message. */
        fun startSmsRetriever() {
            // Uses the application instance, so it can run from the companion without a fragment
            // context.
            val client = SmsRetriever.getClient(MyKorekApplication.instance)
            val task = client.startSmsRetriever()
            task.addOnSuccessListener { }
            task.addOnFailureListener { }
        }

        /**
         * Each key is resolved on first read and then cached; the public arg Lazy aliases below
         * let callers build this screen's arguments.
         */
        private val phoneKey: String by lazy { ArgumentKeyProvider(12).invoke() as String }
        private val messageKey: String by lazy { ArgumentKeyProvider(13).invoke() as String }
        private val requestKey: String by lazy { ArgumentKeyProvider(14).invoke() as String }
        private val timeoutKey: String by lazy { ArgumentKeyProvider(15).invoke() as String }
        private val countKey: String by lazy { ArgumentKeyProvider(16).invoke() as String }
        val extraKey: String by lazy { ArgumentKeyProvider(17).invoke() as String }

        // The same keys as the number screen hands them on (PayMe flow).
        val argApplicationId = lazy { phoneKey }
        val argNumber = lazy { messageKey }
        val argSubmitData = lazy { requestKey }
        val argResendDuration = lazy { timeoutKey }
        val argFlowType = lazy { countKey }
        val argOrigin = lazy { extraKey }

    }
}
