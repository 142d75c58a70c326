package com.gardelia.korek.balance

import android.view.View
import android.view.ViewGroup
import com.gardelia.korek.R
import com.gardelia.korek.dialogs.ConfirmationDialog
import backend.Backend
import host.PhoneHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Points buy a bundle: the blue tab's bundle row, its confirmation, and the points it costs. */
@RunWith(RobolectricTestRunner::class)
class PurchasePointsTest {
    @Test
    fun aBundleIsBoughtWithPoints() {
        val host = PhoneHost()
        try {
            host.launch()
            host.signUp("07501000001")
            assertTrue(host.tap("blueFragment"))
            host.settle(1500)
            host.tap("optionOneRadio")
            val bundles = host.await("tabsLayout") as ViewGroup
            assertEquals(host.show(null), 2, bundles.childCount)
            host.tap("100 minutes for 800 points") // the second chip, by its word
            val confirm = host.fragments().filterIsInstance<ConfirmationDialog>().single()
            confirm.dialog!!.findViewById<View>(R.id.redirect)!!.performClick()
            host.settle(1500)
            assertEquals(700, Backend.operator.loyalty.account("7501000001").points)
            // home, pulled down to load again, shows the bundle's 100 minutes in the line's minutes
            host.tap("home_tab")
            assertTrue(host.show(null), host.pull("swipeRefreshHome"))
            assertNotNull(host.show(null), host.await("220 min"))
            // a second bundle, and a second pull shows it too
            host.tap("blueFragment")
            host.settle(1500)
            host.tap("optionOneRadio")
            host.tap("2 GB for 500 points")
            host.fragments().filterIsInstance<ConfirmationDialog>().single().dialog!!.findViewById<View>(R.id.redirect)!!.performClick()
            host.settle(1500)
            host.tap("home_tab")
            assertTrue(host.show(null), host.pull("swipeRefreshHome"))
            assertNotNull(host.show(null), host.await("4096 MB"))
        } finally {
            host.close()
        }
    }
}
