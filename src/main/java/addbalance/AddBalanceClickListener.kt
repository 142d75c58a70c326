/*
 * One listener class handles every button on the add-balance screen, and the action code fixed at
 * construction picks which branch runs inside the fragment's scope. Recharge checks the typed
 * amount and asks the view model for a wallet URL, then observes the reply through a callback.
 * Transfer checks the number and opens a bottom sheet with it. The other codes pick a contact,
 * launch the QR scanner, open the scratch-card sheet or navigate to another screen. Invalid input
 * ends the click with a toast and sends no request.
 */
package addbalance

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import app.callbacks.FunctionObserver
import app.json.NetworkHelpers
import com.gardelia.korek.MainViewModel
import com.gardelia.korek.apis.models.nasswallet.WalletUrlReq
import com.gardelia.korek.mainPage.otherFragments.balance.add.AddBalanceFragment
import com.gardelia.korek.mainPage.otherFragments.balance.add.RechargeScratchCardBottomSheet
import com.gardelia.korek.mainPage.otherFragments.balance.add.TransferBalanceBottomSheet
import com.gardelia.korek.qrReader.QrCodeActivity
import app.prefs.PrefsMigration
import app.toast.ToastHolder

class AddBalanceClickListener(
    private val fragment: AddBalanceFragment,
    private val action: Int // 0 = Recharge, 1 = Pick, 2 = Transfer, 3 = Scan, 4 = Scratch, else = navigation
) : View.OnClickListener {

    override fun onClick(v: View?) {
        with(fragment) {
            when (action) {
                0 -> { // Recharge button
                    // The amount is trimmed, so surrounding spaces are accepted.
                    val amount = binding.amountInput.text.toString().trim()
                    if (amount.isEmpty()) {
                        context?.let {
                            NetworkHelpers.showToast(it, getString(2132018023), false)
                        }
                        return@with
                    } else if (!amount.matches(Regex("\\d+"))) {
                        val alertContext = requireContext()
                        val text = getString(2132018248)
                        // The toast kept in ToastHolder is cancelled and replaced, so repeated
                        // taps do not queue up messages.
                        ToastHolder.current?.cancel()
                        val toast = Toast.makeText(alertContext.applicationContext, text, Toast.LENGTH_LONG)
                        toast.show()
                        ToastHolder.current = toast
                        return@with
                    } else {
                        try {
                            // Both failure paths end in the catch. "3000000000" parses as a Long
                            // but exceeds 2147483647, and a digit string too long for Long makes
                            // toLong throw.
                            if (amount.toLong() > Int.MAX_VALUE.toLong()) throw Exception("invalid")
                        } catch (ex: Exception) {
                            val alertContext = requireContext()
                            val text = getString(2132018248)
                            ToastHolder.current?.cancel()
                            val toast = Toast.makeText(alertContext.applicationContext, text, Toast.LENGTH_LONG)
                            toast.show()
                            ToastHolder.current = toast
                            return@with
                        }
                    }
                    // The fragment argument wins, then the stored logged-in number, then an empty
                    // string.
                    val phone = arguments?.getString("arg_phone_number")
                        ?: PrefsMigration.setupPrefsRef.getString("com.gardelia.korek.pref_logged_in_number", "") ?: ""

                    // Removes a leading "964" and then one leading "0", so "9647701234567" and
                    // "07701234567" both become "7701234567".
                    val data = WalletUrlReq(
                        phone.removePrefix("964").removePrefix("0"),
                        amount
                    )
                    // The observer is bound to the view's lifecycle, so LiveData stops delivering
                    // results once the view is destroyed.
                    viewModel4.getWalletUrl(data)
                        .observe(viewLifecycleOwner, FunctionObserver(6, AddBalanceCallback(this, 1)))
                }

                1 -> { // Pick contact
                    pickContact(AddBalanceCallback(this, 3))
                }

                2 -> { // Transfer button
                    val number = binding.transferNumberInput.text.toString().trim()
                    // The checks run in order: empty, then whitespace only, then fewer than 7
                    // characters once spaces are removed. For example, "12 34 5" leaves 5
                    // characters and is rejected.
                    when {
                        number.isEmpty() ->
                            NetworkHelpers.showToast(requireContext(), getString(2132018024), false)
                        number.isBlank() ->
                            NetworkHelpers.showToast(requireContext(), getString(2132017707), false)
                        number.replace(" ", "").length < 7 ->
                            NetworkHelpers.showToast(requireContext(), getString(2132018025), false)
                        else -> {
                            val bottomSheet = TransferBalanceBottomSheet()
                            val bundle = Bundle().apply {
                                // The input is read and trimmed again, so any spaces inside the
                                // number reach the sheet unchanged.
                                putString("number", binding.transferNumberInput.text.toString().trim())
                            }
                            bottomSheet.arguments = bundle
                            bottomSheet.show(childFragmentManager, "")
                        }
                    }
                }

                3 -> { // Scan QR
                    // Nothing happens while the fragment has no activity, and the scanner's result
                    // comes back to contactPickerLauncher2.
                    activity?.let {
                        val intent = Intent(it, QrCodeActivity::class.java)
                        contactPickerLauncher2.launch(intent)
                    }
                }

                4 -> { // Scratch
                    val bottomSheet = RechargeScratchCardBottomSheet()
                    // The sheet's listener only dismisses it.
                    bottomSheet.rechargeDialogListener = {
                        bottomSheet.dismiss()
                    }
                    bottomSheet.show(childFragmentManager, "")
                }

                else -> { // Navigate
                    (mainViewModelDelegate.value as MainViewModel).openScreen(2131362759)
                }
            }
        }
    }
}
