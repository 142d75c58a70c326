/*
 * Requests a reset code for a phone number: forgotPassword puts it into ForgetPasswordReq as
 * msisdn and runs ForgetPasswordCoroutine inside a liveData block.
 */
package com.gardelia.korek.registration.fragments.forgot_password

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import app.forgotpassword.ForgetPasswordCoroutine
import com.gardelia.korek.apis.models.ForgetPasswordReq
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import com.gardelia.korek.base.BaseViewModel
import app.network.AuthRepository

/**
 * Asks for the code that lets the user of a number set a new password.
 */
@HiltViewModel
class ForgotPasswordViewModel @Inject constructor(
    val registrationRepository: AuthRepository
) : BaseViewModel() {
    fun forgotPassword(phoneNumber: String): LiveData<Any> {
        val request = ForgetPasswordReq(msisdn = phoneNumber)
        // No dispatcher is given here, so the block starts on liveData's default main dispatcher,
        // unlike resetPassword, which uses Dispatchers.IO.
        return liveData { ForgetPasswordCoroutine(ForgetPasswordReq::class.simpleName, request, this@ForgotPasswordViewModel, registrationRepository)(this) }
    }
}
