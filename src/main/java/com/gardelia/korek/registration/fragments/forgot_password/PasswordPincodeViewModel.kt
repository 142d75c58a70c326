package com.gardelia.korek.registration.fragments.forgot_password

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import app.forgotpassword.ForgotPasswordPincodeVerifyCoroutine
import app.network.AuthRepository
import com.gardelia.korek.apis.models.ForgetPasswordReq
import com.gardelia.korek.base.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

/**
 * Holds the auth repository for the forgot-password PIN screen, whose verify call the screen
 * starts itself, and sends the PIN code again on request.
 */
class PasswordPincodeViewModel(
    val repository: AuthRepository,
) : BaseViewModel() {

    fun forgetPass(mobileNumber: String): LiveData<Any> {
        val request = ForgetPasswordReq(msisdn = mobileNumber)
        // A new request of the same type cancels the job of the previous one
        val key = ForgetPasswordReq::class.simpleName
        if (key != null) {
            jobs[key]?.cancel()
            jobs[key] = Job()
        }
        loadingState.value = true
        val context = jobs[key]?.let { Dispatchers.IO + it } ?: Dispatchers.IO
        return liveData(context + helper, 5000L) {
            ForgotPasswordPincodeVerifyCoroutine(key, request, this@PasswordPincodeViewModel, repository)(this)
        }
    }
}
