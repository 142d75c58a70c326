package com.gardelia.korek.loyalty

import android.Manifest
import backend.Backend
import com.gardelia.korek.mainPage.MainActivity
import com.gardelia.korek.mainPage.fragments.homePage.HomeFragment
import com.gardelia.korek.mainPage.otherFragments.applist.AppListFragment
import com.gardelia.korek.mainPage.otherFragments.perks.DiscountsFragment
import com.gardelia.korek.qrReader.QrCodeActivity
import host.PhoneHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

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

    /** A perk's Scan button opens the QR reader; the shop's code read there is checked and the use kept. */
    @Test
    fun perkCodeIsScannedAtTheShop() {
        val host = PhoneHost()
        try {
            shadowOf(host.app).grantPermissions(Manifest.permission.CAMERA)
            open(host, "idTab=2&idSection=15")
            assertTrue(host.tap("Scan")) // the first perk's, Gardelia Cafe
            assertTrue("top is ${host.top}", host.top is QrCodeActivity)
            assertTrue(host.scan("GARDELIA-P1"))
            host.settle(1500)
            assertTrue("top is ${host.top}", host.top is MainActivity)
            assertEquals(listOf("p1"), Backend.operator.loyalty.account("7501000001").perkUses)
        } finally {
            host.close()
        }
    }

    /** The filters sheet lists the categories; applying one reloads the perks of that category only. */
    @Test
    fun filtersNarrowThePerks() {
        val host = PhoneHost()
        try {
            open(host, "idTab=2&idSection=15")
            assertNotNull(host.find("Gardelia Books"))
            assertTrue(host.tap("Filters"))
            // The phone turns with the sheet open: the app stays, and the link opens its page again
            // (the short landscape list is scrolled back up to its Filters row).
            host.rotate()
            assertTrue(host.scroll("allOffersRv", 0))
            assertTrue(host.texts().toString(), host.tap("Filters"))
            assertTrue(host.texts().toString(), host.tap("Restaurants"))
            assertTrue(host.tap("Apply"))
            host.settle(1500)
            assertNotNull(host.texts().toString(), host.find("Gardelia Cafe"))
            assertNull(host.find("Gardelia Books"))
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
            host.tap("close")
            assertTrue(host.show(null), host.fragments().any { it is HomeFragment })
        } finally {
            host.close()
        }
    }
}
