/*
 * Opens the international rates from a care page, searches by dialing code and opens one country.
 * Typing +90 must list Turkey and drop Egypt, and Turkey's page must show a call rate of 200 IQD.
 */
package com.gardelia.korek.profile

import com.gardelia.korek.feedback.CarePages
import host.PhoneHost
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class InternationalCallsTest {
    @Test
    fun ratesAreSearchedAndACountryShowsItsPrices() {
        val host = PhoneHost()
        try {
            host.launch()
            host.signUp("07501000001")
            CarePages.open(host, 24) // the operator's message links to the rates
            assertNotNull(host.show(null), host.await("Egypt"))
            // The search matches the dialing code, not just country names.
            host.type("searchEditText", "+90")
            assertNotNull(host.show(null), host.await("Turkey"))
            assertNull(host.find("Egypt"))
            host.tap("Turkey")
            assertNotNull(host.show(null), host.await("Call a minute"))
            assertNotNull(host.find("200 IQD"))
        } finally {
            host.close()
        }
    }
}
