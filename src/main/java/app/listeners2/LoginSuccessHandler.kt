/*
 * Completes a successful password login. It stores the profile id and credentials through
 * LinkedAccounts2 and sets the auto-login and remember-me flags from the constructor flag and the
 * fragment's checkbox. It then marks the app flow step as the main activity, starts that activity
 * in a fresh task and finishes the current one.
 */
package app.listeners2

import android.content.Intent
import app.context.NotificationUtils
import app.linkedaccounts.AppState
import app.prefs.PrefsHelper
import app.prefs.PrefsMigration
import app.session2.LinkedAccounts2
import androidx.security.crypto.EncryptedSharedPreferences
import com.gardelia.korek.apis.models.ApiDataModel
import com.gardelia.korek.apis.models.LoginResp
import com.gardelia.korek.registration.fragments.loginFragment.LoginFragment

class LoginSuccessHandler(
    private val username: String,
    private val password: String,
    private val rememberMe: Boolean,
    private val fragment: LoginFragment
) : (ApiDataModel<*, *>) -> Unit {

    override fun invoke(loginData: ApiDataModel<*, *>) {
        // A null response or missing profile stores an empty user id instead of failing.
        val remote = loginData.response as LoginResp?
        val profileId = remote?.profile?.idUserProfile ?: ""

        LinkedAccounts2.saveUserId(profileId)
        LinkedAccounts2.saveLoggedInNumber(username)
        LinkedAccounts2.saveUserPassword(password)
        LinkedAccounts2.saveLinkedAccount(username, password)

        // For example, with rememberMe true auto-login is cleared to false. With rememberMe false
        // and the box checked it becomes true, and with both false it is left as it was.
        if (rememberMe) {
            PrefsMigration.setupPrefs.edit()
                .putBoolean("com.gardelia.korek.pref_is_auto_login", false)
                .apply()
            PrefsMigration.setupPrefs.edit()
                .putBoolean(
                    "com.gardelia.korek.pref_is_remember_me",
                    fragment.binding.rememberMe.isChecked
                )
                .apply()
        } else {
            if (fragment.binding.rememberMe.isChecked) {
                PrefsMigration.setupPrefs.edit()
                    .putBoolean("com.gardelia.korek.pref_is_auto_login", true)
                    .apply()
            }
        }

        // Remember-me always ends up equal to the checkbox, whichever branch ran above.
        PrefsMigration.setupPrefs.edit()
            .putBoolean(
                "com.gardelia.korek.pref_is_remember_me",
                fragment.binding.rememberMe.isChecked
            )
            .apply()

        val p = PrefsMigration.setupPrefs
        // The cast requires setupPrefs to be an EncryptedSharedPreferences; any other
        // implementation throws ClassCastException.
        PrefsHelper.putString(
            p as EncryptedSharedPreferences,
            "com.gardelia.korek.app_flow_step",
            AppState.MAINACTIVITY.name
        )

        val intent = NotificationUtils.intentToMainActivity(
            fragment.requireContext(),
            fragment.activity?.intent
        )
        // NEW_TASK together with CLEAR_TASK empties the existing task, so Back from the main
        // activity does not return to login.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        fragment.startActivity(intent)
        fragment.activity?.finish()
    }
}
