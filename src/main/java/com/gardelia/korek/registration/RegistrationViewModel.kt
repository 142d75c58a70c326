/*
 * Holds registration state that is shared by the activity and its fragments: the mode and sign-in
 * number set by RegistrationActivity, the entered codes, a loading flag and the chosen password.
 */
package com.gardelia.korek.registration

import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import app.network.AuthRepository
import app.prefs.PrefsMigration
import com.gardelia.korek.R
import com.gardelia.korek.base.BaseViewModel
import com.gardelia.korek.components.password_meter.PasswordStrengthView
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class RegistrationViewModel @Inject constructor(registrationRepository: AuthRepository) : BaseViewModel(),
    LifecycleObserver {
    var mode = 0
    var pinCode: String = ""
    var referralCode: String = ""
    var signInNumber: String? = null
    var promoCode: String = ""
    val isLoading = MutableLiveData(false)
    var password: String = ""

    /**
     * Keeps a strong enough password for the profile step, which sends it; a weaker one is marked
     * on its field and false is returned.
     */
    fun setUserCreatePassword(passwordStrength: PasswordStrengthView): Boolean {
        if (!passwordStrength.binding.strengthMeter.strongEnough) {
            passwordStrength.binding.passwordInput.error =
                passwordStrength.context.getString(R.string.password_rules_not_met)
            return false
        }
        // The password is kept in this field and also written to the pref that
        // RegistrationActivity reads on creation. When the flow step ordinal is 3, the activity
        // passes that value on as the password argument.
        password = passwordStrength.text
        PrefsMigration.setupPrefsRef.edit()
            .putString("com.gardelia.korek.pref_registration_password_key", password).apply()
        return true
    }
}
