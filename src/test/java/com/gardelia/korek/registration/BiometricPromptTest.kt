/*
 * Turns on biometric login for a registered line and then shows that a fingerprint alone gets back
 * in. The line logs in with remember-me ticked and enables the toggle in account settings. The
 * keyguard and biometric shadows are then set to report a secured phone with a strong biometric.
 * After a relaunch, a successful prompt session must open a fresh main activity.
 */
package com.gardelia.korek.registration

import android.app.KeyguardManager
import android.hardware.biometrics.BiometricManager
import com.gardelia.korek.mainPage.MainActivity
import com.gardelia.korek.profile.openAccount
import com.gardelia.korek.registration.fragments.loginFragment.LoginFragment
import host.PhoneHost
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager
import org.robolectric.shadows.ShadowBiometricPrompt

@RunWith(RobolectricTestRunner::class)
class BiometricPromptTest {
    @Test
    fun withBiometricLoginOnTheFingerprintLogsIn() {
        val host = PhoneHost()
        try {
            host.launch()
            host.register("07501000001", "Abcd1234!")
            host.signOutToLogin()
            // Ticked on the login page before the credentials are sent.
            host.tap("rememberMe")
            host.logIn("07501000001", "Abcd1234!")
            host.until { host.top is MainActivity }
            host.openAccount()
            host.tap("toggle_2") // biometric login on
            // The phone has a screen lock and an enrolled fingerprint.
            shadowOf(host.app.getSystemService(KeyguardManager::class.java)).apply {
                setIsKeyguardSecure(true); setIsDeviceSecure(true)
            }
            // This shadow is taken with Shadow.extract rather than shadowOf; it is told
            // authentication can succeed with a strong biometric authenticator.
            Shadow.extract<ShadowBiometricManager>(host.app.getSystemService(BiometricManager::class.java)).apply {
                setCanAuthenticate(true); setAuthenticatorType(BiometricManager.Authenticators.BIOMETRIC_STRONG)
            }
            // Held so the last check can demand a main activity other than this one, which shows
            // the login happened anew.
            val main = host.top
            host.launch()
            assertTrue(host.show(null), host.until { host.fragments().any { it is LoginFragment } })
            // Completes whichever biometric prompt is current, as if the user touched the sensor.
            ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
            assertTrue(host.show(null), host.until { host.top is MainActivity && host.top !== main })
        } finally {
            host.close()
        }
    }
}
