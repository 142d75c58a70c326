package com.gardelia.korek.registration.fragments.forgot_password

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.gardelia.korek.R

/** The new-password screen's way back to login once the password is reset. */
class CreateNewPasswordFragmentDirections private constructor() {
    companion object {
        fun actionCreateNewPasswordFragmentToLoginActivity(): NavDirections =
            ActionOnlyNavDirections(R.id.action_createNewPasswordFragment_to_loginActivity)
    }
}
