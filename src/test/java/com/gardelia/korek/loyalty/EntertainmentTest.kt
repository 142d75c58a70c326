package com.gardelia.korek.loyalty

import com.gardelia.korek.mainPage.MainActivity
import com.gardelia.korek.mainPage.fragments.entertainment.EntertainmentFragment
import host.PhoneHost
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class EntertainmentTest {
    /** The entertainment tab opens; the offers tab's tickets link (section 29) lists the tickets on sale. */
    @Test
    fun entertainmentTabAndTicketsOpen() {
        val host = PhoneHost()
        try {
            host.launch()
            host.signUp("07501000001")
            assertTrue(host.tap("entertainmentFragment"))
            assertTrue(host.fragments().toString(), host.fragments().any { it is EntertainmentFragment })
            (host.top as MainActivity).viewModel.openLink("gardelia://app?idTab=5&idSection=29&idSource=1")
            host.settle(1500)
            assertNotNull(host.texts().toString(), host.find("Cinema ticket"))
        } finally {
            host.close()
        }
    }
}
