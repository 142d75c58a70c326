package com.gardelia.korek.shell

import android.view.View
import app.json.TextUtils2
import app.prefs.PrefsMigration
import backend.Backend
import com.gardelia.korek.mainPage.MainActivity
import com.gardelia.korek.mainPage.otherFragments.profile.profile.ProfileFragment
import com.gardelia.korek.registration.until
import host.PhoneHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Switching, from the profile's switch-account sheet, to a line added through "add account". */
@RunWith(RobolectricTestRunner::class)
class SwitchAccountTest {
    /** Opens the profile from the side menu of the main screen on top, then its switch-account sheet. */
    private fun PhoneHost.openSwitchAccountSheet(): MainActivity {
        tap("menuBtn")
        val main = top as MainActivity
        tap("profileInfo")
        settle(1500)
        tap("textSwitchAccount")
        settle(1500)
        return main
    }

    private fun MainActivity.shows(text: String) =
        ArrayList<View>().also { window.decorView.findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }.isNotEmpty()

    @Test
    fun switchingToTheAddedLinkedLineMakesItTheSessionInPlace() {
        val host = PhoneHost()
        try {
            host.launch()
            host.signUp("07501000001")
            Backend.operator.lineOf("07501000002")!!.passwordHash = TextUtils2.sha256Salted("Abcd1234!") // Shilan has an account
            host.openSwitchAccountSheet()
            assertTrue(host.show(null), host.tap("add")) // add account: the sign-in page
            host.type("phoneInput", "07501000002")
            host.type("addressEditText", "Abcd1234!")
            assertTrue(host.show(null), host.tap("loginButton"))
            host.settle(2000)
            val main = host.openSwitchAccountSheet() // now signed in as Shilan; the sheet lists Aram's line
            assertTrue(host.show(null), host.tap("7501000001"))
            host.settle(3000)
            assertEquals(Backend.operator.lineOf("07501000001")!!.id, PrefsMigration.setupPrefsRef.getString("com.gardelia.korek.pref_user_id_key", null))
            val profile = host.fragments().filterIsInstance<ProfileFragment>().single()
            assertTrue(host.show(null), host.until { profile.binding.nameText.text.toString() == "Aram Kareem" }) // the profile shows the line switched to
            host.back() // the profile page closes: home shows the account switched to
            host.settle(1500)
            assertTrue(host.show(null), host.top === main && main.shows("Hello Aram"))
        } finally {
            host.close()
        }
    }
}
