/*
 * Runs two searches from the offers tab's search button. One checks that typing minutes lists both
 * minutes offers and no internet offer. The other checks that a search matching nothing, typed
 * over one that matched, shows the no-results view and drops the earlier results.
 */
package com.gardelia.korek.offers

import com.gardelia.korek.mainPage.otherFragments.offers.search_offer.SearchOffersFragment
import host.PhoneHost
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The offers tab's search button opens the search; typed words find the offers named so. */
@RunWith(RobolectricTestRunner::class)
class SearchOffersTest {
    @Test
    fun typedWordsFindTheOffersNamedSo() {
        val host = PhoneHost()
        try {
            host.launch()
            host.signUp("07501000001")
            host.tap("offersFragment")
            assertTrue(host.show(null), host.tap("searchButton"))
            assertTrue(host.show(null), host.fragments().any { it is SearchOffersFragment })
            // Lower-case minutes still finds offers named with Minutes, so the match does not
            // depend on case.
            host.type("searchEditText", "minutes")
            assertNotNull(host.show(null), host.await("Monthly Minutes 500"))
            assertNotNull(host.find("Weekly Minutes 100"))
            assertNull(host.find("Daily Internet 1 GB"))
        } finally {
            host.close()
        }
    }

    @Test
    fun aSearchThatFindsNothingAfterOneThatFoundOffersShowsTheNoResultsView() {
        val host = PhoneHost()
        try {
            host.launch()
            host.signUp("07501000001")
            host.tap("offersFragment")
            assertTrue(host.show(null), host.tap("searchButton"))
            host.type("searchEditText", "minutes")
            assertNotNull(host.show(null), host.await("Monthly Minutes 500"))
            // Typed into the same field while the minutes results are still listed.
            host.type("searchEditText", "zzzz")
            assertNotNull(host.show(null), host.await("clNoData"))
            // The old results must be gone, not just covered by the empty view.
            assertNull(host.find("Monthly Minutes 500"))
        } finally {
            host.close()
        }
    }
}
