/*
 * Sends three command pushes to a signed-up phone and checks each effect in turn. The first stores
 * a certificate pin in preferences, the second puts an update prompt on screen, and the third
 * returns the app to the welcome page.
 */
package com.gardelia.korek.push

import app.prefs.PrefsMigration
import com.gardelia.korek.registration.fragments.welcomePage.WelcomeActivity
import host.PhoneHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PushCommandsTest {
    /**
     * Builds a payload whose nid and tag both equal the command name, with "-" as body; extra
     * pairs are added last and would override any of those keys they repeat.
     */
    private fun command(tag: String, vararg extra: Pair<String, String>) = mapOf("nid" to tag, "tag" to tag, "body" to "-") + extra

    @Test
    fun tagsStoreTheCertificatePinAskForAnUpdateAndSignOut() {
        val host = PhoneHost()
        try {
            host.launch()
            host.signUp("07501000001")
            host.push(command("ssl_update", "SSL" to "sha256/gardelia-pin"))
            assertEquals("sha256/gardelia-pin", PrefsMigration.prefs.getString("com.gardelia.korek.pref_default_certificate_pinner", null))

            host.push(command("force_update", "reference" to "https://example.invalid/app"))
            assertNotNull(host.show(null), host.find("Update available"))

            host.push(command("logout"))
            // The logout command gets a second of simulated time before the top activity is
            // checked.
            host.settle(1000)
            assertTrue(host.show(null), host.top is WelcomeActivity)
        } finally {
            host.close()
        }
    }
}
