/*
 * Takes a bill passed as JSON under ARG_BILL, shows its amount and date, and starts payment
 * through the activity-scoped MainViewModel. onCreate parses the argument, and onViewCreated binds
 * the views only when that produced a bill. Status errors show a failure dialog whose lambda logs
 * the user out through ActivityHelper.
 */
package com.gardelia.korek.mainPage.otherFragments.bill.pay

import app.json.ActivityHelper
import android.os.Bundle
import android.view.View
import androidx.biometric.t_2
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.gardelia.korek.MainViewModel
import com.gardelia.korek.R
import com.gardelia.korek.apis.models.StatusCode
import com.gardelia.korek.apis.models.billHistory.Data
import com.gardelia.korek.base.BaseFragment
import com.gardelia.korek.databinding.FragmentPayBillBinding
import dagger.hilt.android.AndroidEntryPoint
import app.locale.setClickListenerSafe
import app.locale.setVisible

/**
 * Shows a bill's amount and date, then pays it on the payment gateway's page.
 */
@AndroidEntryPoint
class PayBillFragment : Hilt_PayBillFragment<PayBillViewModel>(0) {

    val mainViewModel by activityViewModels<MainViewModel>()

    internal val viewModel by viewModels<PayBillViewModel>()

    override fun getViewModel() = viewModel

    private var bill: Data? = null

    private val binding by t_2(FragmentPayBillBinding::class.java, this)

    override fun onStatusError(code: StatusCode) {
        showFailedDialogWithDefaults(
            desc = code.message ?: getString(R.string.message_something_went_wrong),
            title = getString(R.string.something_went_wrong)
        ) {
            ActivityHelper.logOut(requireActivity())
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.run {
            // Without arguments or without the ARG_BILL string, the bill stays null and the screen
            // stays unbound; Gson throws on malformed JSON.
            getString(ARG_BILL)?.let {
                val gson = Gson()
                bill = gson.fromJson(it, object : TypeToken<Data?>() {}.type)

            }
        }
    }

    override fun getContentView(): View {
        return binding.root
    }

    override fun onLoadingChanged(isLoading: Boolean) {
        binding.loader.setVisible(isLoading)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bill?.let { data ->
            binding.run {
                 amountText.text=data.amount
                 dateText.text=data.date
                // The bill is paid on the payment gateway's page, which MainViewModel.payBill opens.
                submitBtn.setClickListenerSafe{
                    // Each click observes a new LiveData from payBill for the view's lifetime, and
                    // every emission, whatever its content, calls showProgress(false).
                    mainViewModel.payBill(data).observe(viewLifecycleOwner) { showProgress(false) }
                }
            }
        }
    }

    companion object {
        /**
         * BillDetailsFragment writes the bill under this key when it navigates here.
         */
        const val ARG_BILL = "arg_bill"
    }
}
