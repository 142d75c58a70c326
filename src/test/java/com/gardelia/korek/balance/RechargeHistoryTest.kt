/*
 * Both tests seed recharges straight into the Backend line after sign-up and open the full
 * recharge history from the add-balance page. They then inspect RechargeHistoryFragment's adapter
 * and no-data view once the list has loaded.
 */
package com.gardelia.korek.balance

import backend.Backend
import com.gardelia.korek.mainPage.otherFragments.rechargeHistory.RechargeHistoryFragment
import host.PhoneHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RechargeHistoryTest {
    @Test
    fun viewAllListsEveryRechargeNewestFirst() {
        val host = PhoneHost()
        try {
            host.launch()
            host.signUp("07501000001")
            // The recharges are seeded oldest first; each pair is an amount and an ISO timestamp.
            Backend.operator.lineOf("07501000001")!!.recharges +=
                listOf(5_000L to "2026-01-05T10:00:00", 10_000L to "2026-02-05T10:00:00", 25_000L to "2026-03-05T10:00:00")
            host.openAddBalance()
            host.tap("rechargeHistoryViewAll")
            // Awaiting the newest row's text makes sure the list has loaded before the adapter is
            // read.
            assertNotNull(host.await("25,000 IQD Recharge"))
            val page = host.fragments().filterIsInstance<RechargeHistoryFragment>().single()
            // The order is reversed from insertion, newest first, and amounts render with grouping
            // commas: 25000 becomes 25,000 IQD.
            assertEquals(listOf("25,000 IQD", "10,000 IQD", "5,000 IQD"), page.myAdapter.items.map { it?.amount })
        } finally {
            host.close()
        }
    }

    /** The no-data view, shown while no history is stored, goes once the recharges load. */
    @Test
    fun noDataViewGoesOnceTheRechargesLoad() {
        val host = PhoneHost()
        try {
            host.launch()
            host.signUp("07501000001")
            Backend.operator.lineOf("07501000001")!!.recharges += listOf(5_000L to "2026-01-05T10:00:00")
            host.openAddBalance()
            host.tap("rechargeHistoryViewAll")
            assertNotNull(host.await("5,000 IQD Recharge"))
            // Settled further before the no-data view is checked; it must be hidden once one
            // recharge is listed.
            host.settle(1000)
            val page = host.fragments().filterIsInstance<RechargeHistoryFragment>().single()
            assertEquals(1, page.myAdapter.items.size)
            assertFalse(host.show(null), page.binding.clNoData.isShown)
        } finally {
            host.close()
        }
    }
}
