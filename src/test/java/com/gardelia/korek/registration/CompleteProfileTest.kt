/*
 * Reaches the complete-profile page through the registration helper and submits it empty, so the
 * first-name error must show while the page stays. The fields are then filled, and the test
 * expects the main page, the saved first name and the signed-up number on screen.
 */
package com.gardelia.korek.registration

import app.support.AppUtils
import com.gardelia.korek.mainPage.MainActivity
import com.gardelia.korek.registration.fragments.completeProfile.CompleteProfileFragment
import host.PhoneHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CompleteProfileTest {
    @Test
    fun emptyNameIsRefusedAndTheFilledProfileOpensMain() {
        val host = PhoneHost()
        try {
            host.launch()
            host.toProfilePage("07501000001", "Abcd1234!")
            host.tap("submitButton")
            // until polls with 100 ms settles for up to 20 seconds, so the error may appear some
            // time after the tap.
            assertTrue(host.show(null), host.until { host.find("Please enter a valid first name") != null })
            assertTrue(host.fragments().any { it is CompleteProfileFragment })
            host.type("etFatherName", "Aram")
            host.type("etLastname", "Kareem")
            host.type("dateEditText", "1990-01-01")
            host.tap("submitButton")
            assertTrue(host.show(null), host.until { host.top is MainActivity })
            // The text typed into etFatherName is what the stored profile reports as firstName.
            assertEquals("Aram", AppUtils.getProfile().firstName)
            assertTrue(host.show(null), host.until { host.find("9647501000001") != null }) // the number signed up
        } finally {
            host.close()
        }
    }
}
