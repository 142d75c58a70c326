package com.gardelia.korek.mainPage.otherFragments.esim.confirm_payment.scratch_card

import android.os.Bundle
import android.view.View
import androidx.biometric.FragmentViewBindingDelegate
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import activeoffer.DialogActionLambda
import app.callbacks.BackPressCallback
import app.locale.setClickListenerSafe
import app.locale.setVisible
import app.prefs.ArgumentKeyProvider
import app.tasks.ClickDispatcher
import com.gardelia.korek.MainViewModel
import com.gardelia.korek.apis.models.StatusCode
import com.gardelia.korek.apis.models.esim.submit.ESimSubmitReq
import com.gardelia.korek.base.BaseFragment
import com.gardelia.korek.databinding.FragmentPayConfirmScratchcardBinding
import com.google.gson.Gson
import dagger.hilt.android.AndroidEntryPoint

/**
 * Pays a pending eSIM application with a scratch card: the user types the card's number and the
 * submit button sends it with the application id.
 */
@AndroidEntryPoint(BaseFragment::class)
class ConfirmPaymentScratchCardFragment :
    Hilt_ConfirmPaymentScratchCardFragment<ConfirmPaymentScratchCardViewModel>(0) {

    val binding: FragmentPayConfirmScratchcardBinding by FragmentViewBindingDelegate(
        FragmentPayConfirmScratchcardBinding::class.java,
        this,
    )
    internal val viewModel = viewModels<ConfirmPaymentScratchCardViewModel>()
    val mainViewModel = activityViewModels<MainViewModel>()

    /** The pending eSIM application the card pays for. */
    var token: String? = null
    var submitRequest: ESimSubmitReq? = null

    /** The screen that a back press returns to once the payment went through. */
    var backDestinationId = 0
    val count get() = backDestinationId

    /** Starts disabled; turned on after a successful payment. */
    val backCallback = BackPressCallback(7, this)

    fun requireBinding() = binding

    override fun getViewModel(): ConfirmPaymentScratchCardViewModel = viewModel.value

    override fun getContentView(): View = binding.root

    override fun onStatusError(it: StatusCode) {
        showStatusError(it, action = DialogActionLambda(it, 6, this))
    }

    override fun onLoadingChanged(isLoading: Boolean) {
        binding.loader.setVisible(isLoading)
        binding.submitButton.isEnabled = !isLoading
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let { args ->
            token = args.getString(tokenArgKey)
            args.getString(requestArgKey)?.let { submitRequest = Gson().fromJson(it, ESimSubmitReq::class.java) }
            backDestinationId = args.getInt(countArgKey, 0)
        }
        backCallback.isEnabled = false
        activity?.onBackPressedDispatcher?.addCallback(this, backCallback)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.messageText.text = submitRequest?.numberselected
        binding.submitButton.setClickListenerSafe(ClickDispatcher(28, this))
    }

    companion object {
        val tokenArgKey: String by lazy { ArgumentKeyProvider(18).invoke() as String }
        val requestArgKey: String by lazy { ArgumentKeyProvider(19).invoke() as String }

        /** Under it the caller puts the id of the screen to return to. */
        val countArgKey: String by lazy { ArgumentKeyProvider(20).invoke() as String }

        /** The activation steps, passed on to the eSIM details. */
        val spareArgKey: String by lazy { ArgumentKeyProvider(21).invoke() as String }
    }
}
