package com.gardelia.korek.registration.fragments.pincodeFragment

import androidx.lifecycle.LiveData
import app.network.AuthRepository
import app.pincode.pinCodeVerify
import com.gardelia.korek.apis.models.PinCodeVerificationReq
import com.gardelia.korek.base.BaseViewModel
import kotlinx.coroutines.Job

/**
 * Verifies the PIN code sent by SMS to the number being registered or signed in.
 */
class PincodeViewModel(
    val repository: AuthRepository,
) : BaseViewModel() {

    fun verifyPincode(pincode: String, mobileNumber: String): LiveData<*> {
        // A new verification cancels the job of the previous one
        val key = PinCodeVerificationReq::class.simpleName
        if (key != null) {
            jobs[key]?.cancel()
            jobs[key] = Job()
        }
        loadingState.value = true
        return pinCodeVerify(key, PinCodeVerificationReq(mobileNumber, pincode), this, repository)
    }
}
