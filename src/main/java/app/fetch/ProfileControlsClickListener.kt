/*
 * Handles clicks on the profile controls screen, with the integer action deciding what a click
 * does. Action 0 checks the ID typed into inputField and, if it passes, opens a confirmation
 * dialog whose answer is handled by ConfirmDialogHandler with code 9. Action 1 rewires tvAction to
 * action 2 and hides the clicked view and the blur view. Action 2 and any code outside 0–3
 * navigate to other screens, and action 3 starts a contact pick.
 */
package app.fetch

import android.view.View
import app.dialogs.ConfirmDialogHandler
import app.ui.layout.IdValidator
import app.locale.setTextAndHideKeyboard
import app.locale.makeInvisible
import app.locale.setClickListenerSafe
import app.util2.AppUtils
import com.gardelia.korek.R
import com.gardelia.korek.mainPage.otherFragments.profile.controls.ProfileControlsFragment

class ProfileControlsClickListener(
    private val fragment: ProfileControlsFragment,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (action) {
            0 -> {
                val errorText = fragment.binding.tvNumberError
                // Whitespace-only input trims to empty, so it gets idNullError here.
                if (fragment.binding.inputField.text.toString().trim().isEmpty()) {
                    fragment.getString(R.string.idNullError)
                        .also { errorText.setTextAndHideKeyboard(it) }
                } else {
                    if (fragment.binding.inputField.text?.isBlank() == true) {
                        errorText.setTextAndHideKeyboard(fragment.getString(R.string.idError))
                    } else {
                        // When isValidId rejects the trimmed text, a non-numeric value shows
                        // invalid_id and a numeric one whose length check against 8 fails shows
                        // id_length_error. Each of these returns early, while a value that passes
                        // both sub-checks goes on to the dialog.
                        if (!IdValidator.isValidId(fragment.binding.inputField.text.toString().trim())) {
                            if(!IdValidator.isNumericId(fragment.binding.inputField.text.toString().trim())){
                                fragment.getString(R.string.invalid_id).also {
                                    errorText.setTextAndHideKeyboard(it)
                                }
                                return
                            }

                            if(!IdValidator.hasLength(8, fragment.binding.inputField.text.toString().trim())){
                                fragment.getString(R.string.id_length_error ,8.toString()).also {
                                    errorText.setTextAndHideKeyboard(it)
                                }
                                return
                            }
                        }


                        // The dialog shows the trimmed ID inside the ors string.
                        val dialog = AppUtils.createConfirmationDialog(
                            fragment.getString(R.string.msisdnTransfer),
                            fragment.getString(R.string.ors, fragment.binding.inputField.text.toString().trim()),
                            R.drawable.ic_import_call,
                            null,
                            fragment.resources.getString(R.string.i_confirm),
                            fragment.resources.getString(R.string.go_back)
                        )
                        dialog.listener = ConfirmDialogHandler(dialog, 9, fragment)
                        dialog.show(fragment.childFragmentManager, null)
                    }
                }
            }
            1 -> {
                fragment.binding.tvAction.apply {
                    // After this click tvAction carries action 2, so the next tap on it navigates
                    // to the transfer screen.
                    setClickListenerSafe(ProfileControlsClickListener(fragment, action = 2))
                }
                v.makeInvisible()
                fragment.binding.blurView.makeInvisible()
            }
            2 -> {
                fragment.mainViewModel.navigateTo(R.id.idTransferToAnotherNetworkFragment)
            }
            3 -> fragment.pickContact(ProfileControlsCallback(fragment, 7))
            else -> {
                fragment.mainViewModel.navigateTo(R.id.blockedPhoneNumbersFragment)
            }
        }
    }
}
