/*
 * Taps toggle_2 on the account page twice. The first tap must set both the line's biometric flag
 * in Backend.operator and the local preference read through PrefsMigration; the second must clear
 * the flag.
 */
package com.gardelia.korek.profile

import app.prefs.PrefsMigration
import backend.Backend
import host.PhoneHost
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BiometricLoginTest {
    @Test
    fun theProfileSwitchTurnsBiometricLoginOnAndOff() {
        val host = PhoneHost()
        try {
            host.launch()
            host.signUp("07501000001")
            host.openAccount()
            host.tap("toggle_2")
            assertTrue(Backend.operator.lineOf("07501000001")!!.biometric)
            assertTrue(PrefsMigration.prefs.getBoolean("com.gardelia.korek.pref_is_biometric_enabled", false))
            host.settle(600)
            host.tap("toggle_2")
            // Only the backend flag is checked after turning it off.
            assertFalse(Backend.operator.lineOf("07501000001")!!.biometric)
        } finally {
            host.close()
        }
    }
}
