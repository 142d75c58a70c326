/*
 * Builds the navigation action from the login screen to the pin code screen: the companion factory
 * packs five values into a private NavDirections whose id names the destination and whose Bundle
 * carries them under fixed keys.
 */
package com.gardelia.korek.registration.fragments.loginFragment

import android.os.Bundle
import androidx.navigation.NavDirections
import com.gardelia.korek.R

/** The login screen's way on to the pin code screen, with the arguments PincodeFragmentArgs reads. */
class LoginFragmentDirections private constructor() {

    private data class ActionLoginFragmentToPinCodeActionFragment(
        val nextResendDuration: Int,
        val password: String?,
        val mobilenumber: String?,
        val isNew: Boolean,
        val isLinked: Boolean,
    ) : NavDirections {
        override val actionId: Int get() = R.id.action_loginFragment_to_pinCodeActionFragment

        /**
         * A fresh Bundle is built on each read; the keys must match the names the pin code screen
         * reads, and a null password or number is stored as a null string.
         */
        override val arguments: Bundle get() = Bundle().apply {
            putInt("nextResendDuration", nextResendDuration)
            putString("password", password)
            putString("mobilenumber", mobilenumber)
            putBoolean("isNew", isNew)
            putBoolean("isLinked", isLinked)
        }
    }

    companion object {
        fun actionLoginFragmentToPinCodeActionFragment(
            nextResendDuration: Int,
            password: String?,
            mobilenumber: String?,
            isNew: Boolean,
            isLinked: Boolean,
        ): NavDirections = ActionLoginFragmentToPinCodeActionFragment(nextResendDuration, password, mobilenumber, isNew, isLinked)
    }
}
