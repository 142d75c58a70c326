/*
 * Starts the registration activity from the profile fragment and then dismisses the switch-account
 * sheet. Variant 0 and every other variant differ only in the two boolean flags passed to
 * createSignupIntent.
 */
package app.accounts.switching

import android.view.View
import com.gardelia.korek.mainPage.accounts.SwitchAccountBottomSheet
import com.gardelia.korek.mainPage.otherFragments.profile.profile.ProfileFragment
import com.gardelia.korek.registration.RegistrationActivity

class SwitchAccountClickListener(private val sheet: SwitchAccountBottomSheet, private val variant: Int) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        when (variant) {
            // This is a no-op when the sheet has no listener. The listener's secondary must be a
            // ProfileFragment and its primary the sheet, or the casts throw.
            0 -> sheet.listener?.run {
                (secondary as ProfileFragment).run {
                    startActivity(RegistrationActivity.createSignupIntent(false, true, null, requireContext()))
                }
                (primary as SwitchAccountBottomSheet).dismiss()
            }
            else -> sheet.listener?.run {
                (secondary as ProfileFragment).run {
                    // Any variant other than 0, not only 1, lands here, with the two flags
                    // swapped.
                    startActivity(RegistrationActivity.createSignupIntent(true, false, null, requireContext()))
                }
                (primary as SwitchAccountBottomSheet).dismiss()
            }
        }
    }
}
