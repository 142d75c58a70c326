/*
 * A screen for topping up and transferring balance, plus voucher entry, loan offers, a two-state
 * switch and prepaid recharge history. onViewCreated wires clicks and observes the view model's
 * LiveData, and each result is drawn into the binding or shown as an error. A credit transfer is
 * started from an EventBus "transfer" string, so the fragment is registered on the bus from attach
 * to detach. The switch states are added before isLoading is observed, because updateSwitchState
 * selects them by index. Voucher entry requests come through the activity-scoped MainViewModel and
 * are reset to 0 once handled.
 */
package com.gardelia.korek.mainPage.otherFragments.balance.add

import android.content.Context
import android.os.Bundle
import android.provider.ContactsContract
import android.text.Spannable
import android.text.SpannableString
import android.text.style.RelativeSizeSpan
import android.view.LayoutInflater
import android.view.View
import androidx.biometric.t_2
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.activityViewModels
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import app.linkedaccounts.AccountType
import com.davidmiguel.multistateswitch.StateListener
import com.gardelia.korek.MainViewModel
import com.gardelia.korek.R
import com.gardelia.korek.apis.models.CreditTransferReq
import com.gardelia.korek.apis.models.StatusCode
import com.gardelia.korek.apis.models.billHistory.BillHistoryRequest
import com.gardelia.korek.apis.models.loans.details.Loan
import com.gardelia.korek.apis.models.loans.details.LoansResponse
import com.gardelia.korek.apis.models.prepaidHistory.PrepaidRechargeHistoryModel
import com.gardelia.korek.apis.models.prepaidHistory.PrepaidRechargeHistoryRsp
import android.content.Intent
import addbalance.AddBalanceCallback
import app.callbacks.FunctionObserver
import com.gardelia.korek.qrReader.QrCodeActivity
import com.gardelia.korek.databinding.FragmentAddBalanceBinding
import com.gardelia.korek.databinding.LoanItemBinding
import com.gardelia.korek.databinding.LoansViewBinding
import dagger.hilt.android.AndroidEntryPoint
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.prefs.PrefsHelper
import ui.theme.StateStyle as ColorSet
import app.locale.hide
import app.locale.setClickListenerSafe
import app.locale.setMarginsDp
import app.locale.setVisible
import app.locale.show
import app.locale.toggleVisibility

@AndroidEntryPoint
class AddBalanceFragment : Hilt_AddBalanceFragment<AddBalanceViewModel>(0) {
    private val bindingDelegate = t_2(FragmentAddBalanceBinding::class.java, this)
    val binding: FragmentAddBalanceBinding
        get() = bindingDelegate.x(this, ::binding) as FragmentAddBalanceBinding
    /**
     * This view model is scoped to the host activity, so the same instance outlives this
     * fragment's view.
     */
    val mainViewModel: MainViewModel by activityViewModels()
    val mainViewModelDelegate: Lazy<MainViewModel> = activityViewModels()
    internal val viewModel: AddBalanceViewModel by viewModels()
    override fun getViewModel() = viewModel
    /**
     * Only the phone NUMBER column of the picked contact is read. Only the first row is used, and
     * nothing changes when the result has no data or the cursor is empty.
     */
    private val contactPickerLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val uri = result.data?.data
        if (uri != null) {
            requireContext().contentResolver.query(uri, arrayOf(ContactsContract.CommonDataKinds.Phone.NUMBER), null, null, null)?.use { cursor ->
                if (cursor.moveToFirst()) binding.secondInput.setText(cursor.getString(0))
            }
        }
    }

    /**
     * Each call adds a new loans card to binding.loans, so calling it twice shows two cards. The
     * selected loan is kept in Loan.isSelected, not in the views.
     */
    fun showLoans(subTitle: String, data: List<Loan>) {
        val loansBinding = LoansViewBinding.inflate(LayoutInflater.from(context))

        loansBinding.subtitle.text = subTitle
        loansBinding.applyLoan.setClickListenerSafe {
            // If no loan has been tapped yet, the apply button does nothing.
            val selectedLoan = data.firstOrNull { it.isSelected }
            if (selectedLoan != null) {
                viewModel.applyLoan(selectedLoan)
            }
        }

        for (element in data) {
            val loan = LoanItemBinding.inflate(LayoutInflater.from(context))

            // For example, description "Loan 5" with subDescription "fee 1" gives "Loan 5\nfee 1".
            // With a null subDescription the text ends in a bare newline.
            val string = SpannableString(element.description + "\n" + (element.subDescription ?: ""))

            // Shrink the sub description shown under the loan description
            val start = string.indexOf(element.subDescription ?: "", 0, true)
            // In the example above, indexOf returns 7 and the span covers 7 to 12. With a null
            // subDescription the empty string is found at 0, so the span is empty.
            string.setSpan(RelativeSizeSpan(0.7f), start, start + (element.subDescription?.length
                    ?: 0), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

            loan.text.text = string
            loan.root.setClickListenerSafe {
                // This keeps exactly one selection. Every model flag and every child view is
                // cleared first, and then only the tapped one is marked.
                data.forEach { it.isSelected = false }
                element.isSelected = true
                for (position in 0 until loansBinding.scrollContainer.childCount) {
                    loansBinding.scrollContainer.getChildAt(position).isSelected = false
                }
                loan.root.isSelected = true
            }
            loansBinding.scrollContainer.addView(loan.root)
            loan.root.setMarginsDp(10)

        }
        binding.loans.addView(loansBinding.root)
        loansBinding.root.setMarginsDp(right = 10)

    }

    /**
     * Registration here is paired with the unregister in onDetach, so string events are received
     * only while the fragment is attached.
     */
    override fun onAttach(context: Context) {
        EventBus.getDefault().register(this)
        super.onAttach(context)
    }

    override fun onDetach() {
        EventBus.getDefault().unregister(this)
        super.onDetach()
    }

    /**
     * This runs after every isLoading change and after each status error, so the switch always
     * snaps back to the state the view model reports.
     */
    fun updateSwitchState() {
        // The selected switch index follows the auto-loan state (isLoading): 0 while it is on, and 1
        // when it is off or unset.
        if (viewModel.isLoading.value == true) binding.typeSwitch.selectState(0)
        else binding.typeSwitch.selectState(1)
        // This re-enables the switch that the state listener disabled when the user picked a
        // state.
        binding.typeSwitch.setEnabled(true)
    }

    override fun getContentView(): View = binding.root

    /** A success dialog with [message] under [title]; [onDismiss] runs when it is closed. */
    fun showSuccess(message: String, title: String, icon: Int = 2131231444, onDismiss: (() -> Unit)? = null) {
        showSuccessDialog(message, title, icon, true) { onDismiss?.invoke() }
    }

    /** A scanned voucher code goes to the scratch-card sheet. */
    private val scanLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        result.data?.getStringExtra("QRCODETEXT")?.let { showScratchCard(it) }
    }

    /**
     * voucherNumber holds the scanned text after a QR scan, and it is null when the scratch-card
     * option is opened directly.
     */
    private fun showScratchCard(voucherNumber: String?) {
        val sheet = RechargeScratchCardBottomSheet()
        sheet.arguments = Bundle().apply { putString("ARG_VOUCHER_NUMBER", voucherNumber) }
        sheet.scratchCardViewModel = app.bridge.TaggedDelegate(sheet, 5, this)
        sheet.show(childFragmentManager, "")
    }


    /**
     * The switch is reset before the error is shown, so a failed switch request does not leave it
     * disabled or on the wrong state.
     */
    override fun onStatusError(code: StatusCode) {
        updateSwitchState()
        showStatusError(code)
    }

    private fun clearInputs() {
        binding.amountInput.setText("")
        binding.secondInput.setText("")
    }

    /**
     * ThreadMode.MAIN delivers the event on the main thread, because the handler reads and clears
     * views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventString(e: String) {

        if (e == "transfer") {

            // The number is read before clearInputs runs. Swapping the two steps would send an
            // empty number.
            val request = CreditTransferReq(TransferBalanceBottomSheet.amount, binding.secondInput.text.toString().trim())
            clearInputs()
            // Only StatusCode results are acted on; any other result is ignored here.
            viewModel.creditTransfer(request).observe(viewLifecycleOwner) { result ->
                if (result is StatusCode) {
                    showStatusError(result)
                }
            }

        }
    }

    override fun onLoadingChanged(loading: Boolean) {
        binding.loader.setVisible(loading)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.contactSelect.setClickListenerSafe {
            contactPickerLauncher.launch(Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI))
        }
        val args = arguments
        // A passed phone number pre-fills the second input and toggles both sections, so the
        // screen opens on the transfer part.
        if (args != null) {
            val msisdn = args.getString("arg_phone_number")
            if (msisdn != null) {
                binding.secondInput.setText(msisdn)
                binding.linearContentAddNas.toggleVisibility()
                binding.linearContentTransfer.toggleVisibility()
            }
        }

        binding.addBalanceBtn.setClickListenerSafe {
            viewModel.addBalance(binding.amountInput.text.toString().trim())
        }
        binding.transferBtn.setClickListenerSafe {
            // The trimmed number goes to the sheet as its "number" argument. The amount comes back
            // through TransferBalanceBottomSheet.amount when the "transfer" event fires.
            TransferBalanceBottomSheet().apply { arguments = Bundle().apply { putString("number", this@AddBalanceFragment.binding.secondInput.text.toString().trim()) } }.show(childFragmentManager, TransferBalanceBottomSheet::class.java.simpleName)
        }
        binding.lnScan.show()
        binding.lnScan.setClickListenerSafe {
            mainViewModel.openScanner()
        }
        binding.lnScratch.setClickListenerSafe {
            mainViewModel.openScratchCard()
        }
        // voucherEntry is a one-shot request: 1 launches the QR scanner and 2 opens the scratch
        // sheet. Resetting it to 0 stops a recreated view from acting again, and the observer's
        // re-run with 0 matches no branch.
        mainViewModel.voucherEntry.observe(viewLifecycleOwner) {
            if (it == 1) scanLauncher.launch(Intent(requireContext(), QrCodeActivity::class.java))
            if (it == 2) showScratchCard(null)
            if (it != 0) mainViewModel.voucherEntry.value = 0
        }
        viewModel.walletUrl.observe(viewLifecycleOwner, FunctionObserver(6, AddBalanceCallback(this, 1)))
        viewModel.switchResult.observe(viewLifecycleOwner, FunctionObserver(6, AddBalanceCallback(this, 2)))
        viewModel.applyLoanResult.observe(viewLifecycleOwner, FunctionObserver(6, AddBalanceCallback(this, 4)))


        // States are added ON first and OFF second, so index 0 is ON and index 1 is OFF. This
        // matches the indices used in updateSwitchState.
        binding.typeSwitch.addStateFromString("ON",
        ColorSet(
                ResourcesCompat.getColor(resources, R.color.wht, null),
                ResourcesCompat.getColor(resources, R.color.wht, null),
                ResourcesCompat.getColor(resources, R.color.green, null),
                ResourcesCompat.getColor(resources, R.color.green, null)))
        binding.typeSwitch.addStateFromString("OFF",
        ColorSet(
                ResourcesCompat.getColor(resources, R.color.wht, null),
                ResourcesCompat.getColor(resources, R.color.wht, null),
                ResourcesCompat.getColor(resources, R.color.green, null),
                ResourcesCompat.getColor(resources, R.color.green, null)))
        viewModel.isLoading.observe(viewLifecycleOwner) {
            updateSwitchState()
        }
        // The switch is disabled until the view model's answer comes back through isLoading or an
        // error, so it cannot take a second tap meanwhile.
        binding.typeSwitch.addStateListener(object : StateListener {
            override fun onStateSelected(stateIndex: Int, stateName: String) {
                binding.typeSwitch.setEnabled(false)
                viewModel.onSwitchStateSelected(stateIndex)
            }
        })

        binding.loans.show()
        // A StatusCode ends handling at once. A LoansResponse is drawn only when showLoans is true
        // and data is non-empty, so a null showLoans counts as no.
        viewModel.loansResult.observe(viewLifecycleOwner) le@{
            if (it is StatusCode) {
                showStatusError(it)
                return@le
            }
            if (it is LoansResponse) {

                if (it.showLoans == true && !it.data.isNullOrEmpty())
                    showLoans(it.subTitle ?: "", it.data)
            }


        }
        // When the preference is missing, 3 is passed to fromValue. Only a PREPAID account gets
        // the history card wired and loaded, and every other type has it hidden.
        if (AccountType.fromValue(PrefsHelper.prefs.getInt("com.gardelia.korek.pref_account_type_key", 3)) == AccountType.PREPAID) {
            binding.rechargeHistoryViewAll.setClickListenerSafe {
                mainViewModel.openRechargeHistory()
            }
            viewModel.rechargeHistory.observe(viewLifecycleOwner) l@{
                // A null result and an error both hide the card rather than show an empty one.
                if (it == null) {
                    binding.rechargeHistoryCard.hide()
                    return@l
                }
                if (it is StatusCode) {
                    binding.rechargeHistoryCard.hide()
                    return@l
                }
                // Any non-null result other than a StatusCode is cast here, so an unexpected type
                // would throw ClassCastException.
                val data = (it as PrepaidRechargeHistoryRsp).list
                if (!data.isNullOrEmpty()) {
                    // Only the two latest recharges are shown here
                    if (data.size > 2) {
                        // For example, five entries become an adapter over entries 0 and 1.
                        binding.rechargeHistoryAdapter = RechargeAdapter(mutableListOf(data[0], data[1]))
                    } else {
                        binding.rechargeHistoryAdapter = RechargeAdapter(data)
                    }
                } else {
                    binding.rechargeHistoryCard.hide()
                }
            }
            // The request is sent after the observer is attached, so its result is never missed on
            // this view.
            viewModel.getPrepaidRechargeHistory(BillHistoryRequest(3))
        } else {
            binding.rechargeHistoryCard.hide()
        }

        arguments?.let {
            // Deep link straight to the scratch card option
            val deepLinkSubScreen: Int? = it.getInt("ARG_DEEPLINK_SUB_ID", -1)
            if (deepLinkSubScreen == 6) {
                binding.lnScratch.performClick()
            }
            // Resetting to -1 stops a later view creation from repeating the deep link.
            arguments?.putInt("ARG_DEEPLINK_SUB_ID", -1)
        }


    }
}
