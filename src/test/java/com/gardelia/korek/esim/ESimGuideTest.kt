package com.gardelia.korek.esim

import com.gardelia.korek.mainPage.otherFragments.esim.guide.ESimGuideFragment
import host.PhoneHost
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ESimGuideTest {
    /** A subscriber's tap on the toolbar's name area opens the eSIM guide: the steps of the eSIM section's data. */
    @Test
    fun theToolbarsNameAreaOpensTheESimGuide() {
        val host = PhoneHost()
        try {
            host.launch()
            host.signUp("07501000001")
            assertNotNull(host.show(null), host.await("Hello Aram"))
            assertTrue(host.tap("profileInfo"))
            assertNotNull(host.show(null), host.await("Choose Add eSIM and scan the QR code."))
            assertTrue(host.fragments().any { it is ESimGuideFragment })
        } finally {
            host.close()
        }
    }
}
