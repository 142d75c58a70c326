/*
 * Acts on the results of the complete-profile screen, choosing the branch by the index given at
 * construction. Index 0 loads the spinner with a list of options. Index 1 saves a linked account,
 * and any other index saves an unlinked registration. Both save paths store the account, user id
 * and profile code. They then clear the stored registration id and number and navigate to the main
 * activity.
 */
package app.profile.load

import app.session2.LinkedAccounts2
import com.gardelia.korek.apis.models.AddProfileResp
import com.gardelia.korek.apis.models.ApiDataModel
import com.gardelia.korek.registration.fragments.completeProfile.CompleteProfileFragment
import models.SpinnerModel
import app.prefs.PrefsHelper
import app.prefs.PrefsMigration
import app.support.AppUtils.getProfile
import app.support.AppUtils.saveProfile
import app.support.AppUtils.saveRegId
import app.support.AppUtils.saveRegNumber
import app.support.AppUtils.saveRegistrationState
import app.support.AppUtils.saveUserProfileCode
import app.support.AppUtils.saveUserType
import app.linkedaccounts.PageType
import app.linkedaccounts.UserType

class CompleteProfileResultHandler(private val fragment: CompleteProfileFragment, private val index: Int) : (Any?) ->  Unit {

    override fun invoke(o: Any?) {
         when (index) {
             0 -> {
                 // The cast is unchecked, so the caller must pass a List of SpinnerModel for index
                 // 0.
                 val list = o as List<SpinnerModel>
                 fragment.binding.spinner.setItems(
                     ArrayList(list),
                     "",
                     false
                 )
                 // Preselecting index 0 makes a non-empty spinner start with its first option
                 // chosen.
                 if (list != null && !list.isEmpty()) {
                     fragment.binding.spinner.setSelectedIndex(0)
                 }
             }
             1 -> {
                 o as ApiDataModel<*, *>

                 // On this path the referral code is the number the account is saved under, and it
                 // is also used as the profile msisdn and the logged-in number.
                 LinkedAccounts2.saveLinkedAccount(fragment.registrationViewModel.referralCode, fragment.registrationViewModel.password)
                 // With a null response or uid, toString stores the text "null" rather than
                 // failing.
                 LinkedAccounts2.saveUserId((o.response as AddProfileResp?)?.uid.toString())
                 saveUserProfileCode((o.response as AddProfileResp?)?.userProfileCode.toString())

                 val profile = getProfile().copy(msisdn = fragment.registrationViewModel.referralCode)
                 saveProfile(profile)
                 LinkedAccounts2.saveLoggedInNumber(fragment.registrationViewModel.referralCode)
                 LinkedAccounts2.saveUserPassword(fragment.registrationViewModel.password)
                 // Registration id and number are cleared only after the account and profile are
                 // saved.
                 saveRegId("")
                 saveRegNumber("")
                 fragment.navigateToMainActivity()

             }
             else -> {

                 o as ApiDataModel<*, *>


                 // The phone number comes from the stored registration number, which defaults to
                 // empty when the key is absent.
                 val phoneNumber: String = PrefsMigration.setupPrefsRef.getString("com.gardelia.korek.pref_reg_number", "")!!
                 var password: String = fragment.sharedViewModel.password
                 if (password.isEmpty())
                     // A password missing from the shared view model falls back to the stored
                     // registration password, or to empty.
                     password = PrefsMigration.setupPrefsRef.getString("com.gardelia.korek.pref_registration_password_key", "")
                             ?: ""


                 LinkedAccounts2.saveLinkedAccount(phoneNumber, password)
                 LinkedAccounts2.saveLoggedInNumber(phoneNumber)

                 saveRegistrationState(PageType.LOGIN)
                 saveUserType(UserType.SUBSCRIBER)
                 // Records MAINACTIVITY as the app flow step and sets the login state and
                 // subscriber type before navigating.
                 PrefsHelper.putString(PrefsMigration.setupPrefsRef, "com.gardelia.korek.app_flow_step", "MAINACTIVITY")
                 LinkedAccounts2.saveUserId((o.response as AddProfileResp?)?.uid.toString())
                 saveUserProfileCode((o.response as AddProfileResp?)?.userProfileCode.toString())
                 // The password is resolved again the same way just before it is saved.
                 password = fragment.sharedViewModel.password
                 if (password.isEmpty()) password = PrefsMigration.setupPrefsRef.getString("com.gardelia.korek.pref_registration_password_key", "")
                         ?: ""
                 LinkedAccounts2.saveUserPassword(password)
                 saveRegId("")
                 saveRegNumber("")

                 fragment.navigateToMainActivity()

             }
         }
    }
}
