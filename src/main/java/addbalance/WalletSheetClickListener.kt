/*
 * Validates the wallet number and PIN fields of a bottom sheet when its button is tapped and, if
 * they pass, asks the user to confirm the number before going on. Checks run in order and stop at
 * the first failure, showing its message in the error label under that field. The confirmation is
 * handed to a dialog whose listener is a MultiTypeHandler built from the sheet, the value 5 and
 * the dialog itself.
 */
package addbalance

import android.view.View
import com.gardelia.korek.R
import com.gardelia.korek.mainPage.otherFragments.balance.add.NassWalletBottomSheet
import app.core.MultiTypeHandler
import app.json.NetworkHelpers
import app.text.ViewHelpers
import app.util2.AppUtils
import app.ui.layout.IdValidator

/**
 * viewId selects the behaviour, and only values other than 0 run the validation.
 */
class WalletSheetClickListener(
    private val binding: NassWalletBottomSheet,
    private val viewId: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (viewId) {
            0 -> {
            }

            else -> {
                // Each check re-reads and trims the field text, so leading or trailing spaces
                // never count towards emptiness or length.
                val walLetNumberEditText = binding.viewBinding.etNumber
                val walletNumberTextView = binding.viewBinding.tvNumberError
                if (walLetNumberEditText.text.toString().trim().isEmpty()) {
                    ViewHelpers.showError(
                        walletNumberTextView, walLetNumberEditText.context.getString(
                            R.string.mobile_error2
                        )
                    )
                    return
                }
                // A full 9647 number skips both the mobile-number and length checks. Otherwise it
                // must be digits only and at least 8 long.
                if (!IdValidator.isStartsWithValidPrefix(walLetNumberEditText.text.toString().trim())) {
                    // A number with the accepted prefix skips this whole block. Otherwise each
                    // failing check shows its message and returns, so the PIN is left unchecked.
                    if (!IdValidator.isNumericOnly(walLetNumberEditText.text.toString().trim())) {
                        ViewHelpers.showError(
                            walletNumberTextView, walLetNumberEditText.context.getString(
                                R.string.mobil_asiacell_number_error
                            )
                        )
                        return
                    }
                    if (!IdValidator.hasLength(
                            8,
                            walLetNumberEditText.text.toString().trim()
                        )
                    ) {
                        // The limit 8 is passed into the message as text, so changing the limit
                        // means changing both the check and this argument.
                        ViewHelpers.showError(
                            walletNumberTextView, walLetNumberEditText.context.getString(
                                R.string.error_mobile_number_leng, 8.toString()
                            )
                        )
                        return
                    }
                }

                val walletPinEditText = binding.viewBinding.etPin
                val walletPinTextView = binding.viewBinding.tvPinError
                // The PIN is only checked for emptiness; its content and length are not validated
                // here.
                if (walletPinEditText.text.toString().trim().isEmpty()) {
                    ViewHelpers.showError(
                        walletPinTextView,
                        walletPinEditText.context.getString(R.string.mobile_error2)
                    )
                    return
                }
                val phoneNumber = binding.viewBinding.etNumber.text.toString().trim()
                if (phoneNumber.isNotEmpty()) {
                    // The dialog cannot be dismissed, so the user must choose ok or cancel. The
                    // number shown in it is re-read from the field at this point.
                    val dialog = AppUtils.createConfirmationDialog(
                        title = binding.resources.getString(R.string.confirm, null),
                        description = binding.resources.getString(
                            R.string.wallet_number_confirm,
                            null,
                            binding.viewBinding.etNumber.text.toString().trim()
                        ),
                        image = 2131231444,
                        okBtn = binding.resources.getString(R.string.ok),
                        cancelBtn = binding.resources.getString(R.string.cancel),
                        dismissable = false
                    )
                    // The listener is set before show, so the handler is in place when the dialog
                    // first appears.
                    dialog.listener = MultiTypeHandler(binding, 5, dialog)
                    dialog.show(binding.childFragmentManager, null)
                } else {
                    NetworkHelpers.showMessage(binding.requireContext(), binding.getString(R.string.form_validation_error), false)
                }
            }
        }
    }
}
