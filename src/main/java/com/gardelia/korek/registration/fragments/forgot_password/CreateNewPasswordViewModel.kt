/*
 * Sends the new password for the forgot-password flow. resetPassword wraps it in ResetPasswordReq
 * and runs ResetPasswordCoroutine inside a liveData block on Dispatchers.IO, passing the request's
 * simple class name, this view model and the AuthRepository. The mainRepository parameter is
 * accepted but not stored.
 */
package com.gardelia.korek.registration.fragments.forgot_password

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import app.forgotpassword.ResetPasswordCoroutine
import com.gardelia.korek.apis.models.ResetPasswordReq
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import com.gardelia.korek.base.BaseViewModel
import app.network.AuthRepository
import app.network.ApiRepository as MainRepository

/**
 * Sets the new password of the number whose code was verified.
 */
@HiltViewModel
class CreateNewPasswordViewModel @Inject constructor(
    mainRepository: MainRepository
    ,val registrationRepository: AuthRepository

) : BaseViewModel()
{
    fun resetPassword(password: String): LiveData<Any> =
        liveData(Dispatchers.IO) { ResetPasswordCoroutine(ResetPasswordReq::class.simpleName, ResetPasswordReq(password), this@CreateNewPasswordViewModel, registrationRepository)(this) }
}
