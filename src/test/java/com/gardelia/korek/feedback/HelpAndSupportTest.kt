/*
 * Opens the help sheet through care section 12. Checks that its phone and email rows hand the
 * support contacts from the server to other apps, as dial and mail intents.
 */
package com.gardelia.korek.feedback

import android.content.Intent
import host.PhoneHost
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HelpAndSupportTest {
    @Test
    fun helpSheetDialsAndMailsTheSupportContactsTheServerGives() {
        val host = PhoneHost()
        try {
            host.launch()
            host.signUp("07501000001")
            val asked = ArrayList<Intent>()
            // Records each intent the app hands to other apps, so the test can inspect it.
            host.otherApps = { asked += it; null }
            CarePages.open(host, 12)
            host.tap("phoneInfoLayout")
            assertEquals(Intent.ACTION_DIAL, asked.last().action)
            assertEquals("tel:411", asked.last().data.toString())

            host.tap("emailInfoLayout")
            // The mail goes out wrapped in a chooser, so the address is read from the inner
            // intent.
            assertEquals(Intent.ACTION_CHOOSER, asked.last().action)
            @Suppress("DEPRECATION")
            val mail = asked.last().getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
            assertEquals(listOf("care@example.invalid"), mail.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.toList())
        } finally {
            host.close()
        }
    }
}
