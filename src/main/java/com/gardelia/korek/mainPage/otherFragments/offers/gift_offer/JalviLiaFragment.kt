/*
 * Lets the user send a chosen offer as a gift to a typed number. The offer arrives as JSON under
 * "arg_offer" and is parsed in onCreate. Once the view exists, the offer's name and price fill the
 * two text fields and both clickable views get listeners. sendGift builds the request, raises the
 * loading flag, runs SendGiftCoroutine in a fresh liveData and hands each answer to
 * JalviLiaCallback. onLoadingChanged shows or hides the loader.
 */
package com.gardelia.korek.mainPage.otherFragments.offers.gift_offer

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.biometric.t_2
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.liveData
import com.gardelia.korek.MainViewModel
import com.gardelia.korek.apis.models.SendGiftReq
import com.gardelia.korek.apis.models.StatusCode
import com.gardelia.korek.apis.models.main.initializationresponse.OfferModel
import com.gardelia.korek.base.BaseFragment
import com.gardelia.korek.databinding.FragmentJalviLiaBinding
import com.google.gson.Gson
import dagger.hilt.android.AndroidEntryPoint
import jalvilia.JalviLiaCallback
import jalvilia.JalviLiaClickListener
import jalvilia.SendGiftCoroutine
import jalvilia.OfferModelType
import app.locale.setClickListenerSafe
import app.locale.setVisible as visibleIf

@AndroidEntryPoint
class JalviLiaFragment : Hilt_JalviLiaFragment<JalviLiaViewModel>(0) {
    val binding by t_2(FragmentJalviLiaBinding::class.java, this)
    override fun getViewModel(): JalviLiaViewModel {
        return jalviLiaViewModel
    }

    override fun onStatusError(statusCode: StatusCode) {
        showStatusError(statusCode)
    }

    override fun getContentView(): View {
        return binding.root
    }

    val mainViewModel: MainViewModel by activityViewModels()
    /**
     * viewModels gives this fragment its own instance, while mainViewModel above is shared with
     * the hosting activity.
     */
    val jalviLiaViewModel: JalviLiaViewModel by viewModels()

    var offer: OfferModel? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without the argument, offer stays null, the text fields keep their layout values and
        // sendGift does nothing.
        arguments?.getString("arg_offer")?.let {
            // OfferModelType supplies the type that Gson parses into.
            offer = Gson().fromJson(it, OfferModelType().type)
        }
    }

    override fun onStart() {
        super.onStart()
        // The watcher is added in onStart and removed in onStop, so it is attached once per
        // visible period and never stacked on a restart.
        binding.editText.addTextChangedListener(amountTextWatcher)
    }

    override fun onStop() {
        super.onStop()
        binding.editText.removeTextChangedListener(amountTextWatcher)
    }

    override fun onViewCreated(
        view: View, savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        binding.submitBtn.setClickListenerSafe(JalviLiaClickListener(this, 0))
        binding.imageView.setClickListenerSafe(JalviLiaClickListener(this, 1))
        offer?.also {
            binding.textTwo.setText(it.name)
            binding.textOne.setText(it.price)
        }
    }

    /**
     * Sends the offer to the typed number. Missing offer fields go as empty strings; a success
     * shows the request-received dialog.
     */
    fun sendGift() {
        val offer = offer ?: return
        // The typed number is trimmed, so "  123 " is sent as "123".
        val request = SendGiftReq(offer.idData ?: "", offer.giftDataId ?: "", offer.name ?: "", binding.editText.text.toString().trim())
        jalviLiaViewModel.statusLiveData.value = true
        // Each call builds a new LiveData, so every tap sends its own request.
        val result = liveData(jalviLiaViewModel.helper, block = SendGiftCoroutine(SendGiftReq::class.qualifiedName, request, jalviLiaViewModel, jalviLiaViewModel.repository))
        // Observing with viewLifecycleOwner stops delivery once the view is destroyed.
        result.observe(viewLifecycleOwner) { JalviLiaCallback(this, 0)(it) }
    }

    override fun onLoadingChanged(loading: Boolean) {
        binding.loader.visibleIf(loading)
    }

    private val amountTextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(s: Editable?) {
        }
    }

}
