package com.gardelia.korek.registration

import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import app.network.AuthRepository
import com.gardelia.korek.base.BaseViewModel

class RegistrationViewModel(registrationRepository: AuthRepository) : BaseViewModel(),
    LifecycleObserver {
    /**
     * Copied from the Tag_MODE intent extra by the activity, and 0 when absent.
     */
    var mode = 0
    var pinCode: String = ""
    var referralCode: String = ""
    var signInNumber: String? = null
    var promoCode: String = ""
    val isLoading = MutableLiveData(false)
}
