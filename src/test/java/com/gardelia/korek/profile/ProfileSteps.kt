package com.gardelia.korek.profile

import android.view.View
import backend.Backend
import com.gardelia.korek.R
import com.gardelia.korek.mainPage.MainActivity
import host.PhoneHost

/**
 * A new user's way in with the profile page filled (its submit creates the account at the
 * operator; skipping it leaves the operator without a session for the number).
 */
internal fun PhoneHost.signUpWithProfile(number: String) {
    type("phoneInput", number)
    tap("continueButton")
    await("pinField")
    type("pinField", Backend.operator.pinOf(number)!!)
    type("passwordInput", "Abcd1234!")
    type("addressEditText", "Abcd1234!")
    tap("submit")
    await("etFatherName")
    type("etFatherName", "Sara")
    type("etLastname", "Hamid")
    type("dateEditText", "1990-01-01")
    tap("submitButton")
    settle(1000)
}

/**
 * The way to account management: the side menu, then the profile at its top (the toolbar has a
 * view under the same id, so the tap is on the one in the menu).
 */
internal fun PhoneHost.openAccount() {
    tap("menuBtn")
    (top as MainActivity).drawerBinding.mainLayout.findViewById<View>(R.id.profileInfo)!!.performClick()
    settle()
}
