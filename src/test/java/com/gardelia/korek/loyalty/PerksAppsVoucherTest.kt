package com.gardelia.korek.loyalty

import backend.Backend
import com.gardelia.korek.mainPage.MainActivity
import com.gardelia.korek.mainPage.otherFragments.applist.AppListFragment
import com.gardelia.korek.mainPage.otherFragments.perks.DiscountsFragment
import host.PhoneHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The pages that only the app's links open: perks (section 15), the app list (20), redeem voucher (31). */
@RunWith(RobolectricTestRunner::class)
class PerksAppsVoucherTest {
    private fun open(host: PhoneHost, link: String) {
        host.launch()
        host.signUp("07501000001")
        (host.top as MainActivity).viewModel.openLink("gardelia://app?$link")
        host.settle(1500)
    }

    /** The perks page lists the perks on offer (the filter row above them). */
    @Test
    fun perksAreListed() {
        val host = PhoneHost()
        try {
            open(host, "idTab=2&idSection=15")
            assertTrue(host.fragments().toString(), host.fragments().any { it is DiscountsFragment })
            assertNotNull(host.texts().toString(), host.find("Gardelia Cafe"))
            assertNotNull(host.find("Gardelia Grill"))
        } finally {
            host.close()
        }
    }

    @Test
    fun appListShowsTheOperatorsApps() {
        val host = PhoneHost()
        try {
            open(host, "idTab=3&idSection=20")
            assertTrue(host.fragments().toString(), host.fragments().any { it is AppListFragment })
            assertNotNull(host.texts().toString(), host.find("Gardelia TV"))
            assertNotNull(host.find("Gardelia Music"))
        } finally {
            host.close()
        }
    }

    /** The voucher page: an empty code is refused on the spot, a good one turns into points. */
    @Test
    fun voucherPageRedeemsACode() {
        val host = PhoneHost()
        try {
            open(host, "idTab=1&idSection=31")
            assertTrue(host.tap("actionText"))
            assertNotNull(host.texts().toString(), host.find("Please enter the voucher number"))
            host.settle(1100)
            host.type("codeInput", "blue1000")
            host.tap("actionText")
            host.settle(1500)
            assertNotNull(host.texts().toString(), host.find("1000 points were added"))
            assertEquals(2500, Backend.operator.loyalty.account("7501000001").points)
        } finally {
            host.close()
        }
    }
}
