/*
 * Handles a long press on a view bound to one account in the switch-account sheet. It closes the
 * sheet, then asks through a non-cancelable dialog whether to delete that account. On confirmation
 * it shows a biometric prompt whose callback asks the HomeActivity view model to delete the
 * account by its alias.
 */
package app.accounts.switching

import android.view.View
import androidx.fragment.app.DialogFragment
import app.util2.showInfoConfirmationDialog
import com.gardelia.korek.R
import com.gardelia.korek.apis.models.accounts.Account
import com.gardelia.korek.dialogs.ConfirmationDialog
import com.gardelia.korek.mainPage.HomeActivity
import com.gardelia.korek.mainPage.accounts.SwitchAccountBottomSheet
import com.gardelia.korek.mainPage.otherFragments.profile.profile.ProfileFragment
import com.gardelia.korek.utils.BiometricPromptUtils

/**
 * The sheet's listener must hold a SwitchAccountBottomSheet as bottomSheet and a ProfileFragment
 * as fragment, or the casts throw.
 */
class AccountLongClickListener(private val sheet: SwitchAccountBottomSheet, private val account: Account) :
    View.OnLongClickListener {
    override fun onLongClick(v: View?): Boolean {
        // When the sheet has no listener, nothing is shown, yet the press is still consumed.
        sheet.listener?.also {
            (it.bottomSheet as SwitchAccountBottomSheet).dismiss()
            (it.fragment as ProfileFragment).run {
                // The dialog's message shows the account's first and last name joined by a space.
                val confirmationDialog = showInfoConfirmationDialog(
                    resources.getString(R.string.delete_account),
                    resources.getString(
                        R.string.are_you_sure_that_you_want_to_delete,
                        "${account.firstname} ${account.lastname}"
                    ),
                    R.drawable.ic_info_empty_state,
                    confirmDialogButtonText = resources.getString(R.string.yes),
                    cancelDialogButtonText = resources.getString(R.string.no),
                    isCancelable = false
                )
                // Only the confirm action is handled here, so the "no" button leads to no
                // deletion.
                confirmationDialog.listener = object : ConfirmationDialog.ConfirmationDialogListener {
                    override fun onConfirmationDialogAction(dialog: DialogFragment) {
                        // The delete call lives inside the callback given to showBiometricDialog
                        // with ACCOUNT_SWITCH_ACCOUNT, not in the dialog action itself.
                        showBiometricDialog(BiometricPromptUtils.ACCOUNT_SWITCH_ACCOUNT) {
                            (activity as HomeActivity).run {
                                // The fragment's activity must be a HomeActivity for this cast to
                                // succeed.
                                viewModel.callDeleteAccountApi(account.alias)
                            }
                        }
                    }
                }
                confirmationDialog.show(childFragmentManager, null)
            }
        }
        // Returning true consumes the long press, so no ordinary click follows it.
        return true
    }
}
