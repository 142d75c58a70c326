package com.gardelia.korek.registration

import android.app.Activity
import backend.Backend
import com.gardelia.korek.registration.fragments.welcomePage.WelcomeActivity
import host.PhoneHost

/** Settles until [done] holds, for up to [millis]; false if it never does. */
internal fun PhoneHost.until(millis: Long = 20000, done: () -> Boolean): Boolean {
    val end = System.currentTimeMillis() + millis
    while (!done()) {
        if (System.currentTimeMillis() > end) return false
        settle(100)
    }
    return true
}

/** From the welcome page to the profile page: sign up, the number, its code "sent by SMS" and a password. */
internal fun PhoneHost.toProfilePage(number: String, password: String) {
    tap("primaryButton")
    type("phoneInput", number)
    tap("continueButton")
    await("pinField")
    type("pinField", Backend.operator.pinOf(number)!!)
    type("passwordInput", password)
    type("addressEditText", password)
    tap("submit")
    await("submitButton")
}

/** A subscriber's way to an account ([PhoneHost.signUp]), up to the main page. */
internal fun PhoneHost.register(number: String, password: String): Activity? {
    signUp(number, password)
    until { top is com.gardelia.korek.mainPage.MainActivity }
    return top
}

/** A signed-up number stays signed in: log out from the side menu, then the welcome page's log in opens the login page. */
internal fun PhoneHost.signOutToLogin() {
    tap("menuBtn")
    tap("Log out")
    tap("buttonOK")
    until { top is WelcomeActivity }
    tap("secondaryButton")
}

/** On the login page: the number and the password, then log in. */
internal fun PhoneHost.logIn(number: String, password: String) {
    type("phoneInput", number)
    type("addressEditText", password)
    tap("loginButton")
}
