package com.gardelia.korek.profile

import com.gardelia.korek.data.database.CallHistoryEntity
import com.gardelia.korek.mainPage.MainActivity
import com.gardelia.korek.mainPage.otherFragments.profile.controls.allHistory.AllHistoryFragment
import host.PhoneHost
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ControlsHistoryTest {
    @Test
    fun theBlurredCallHistoryOpensInFull() {
        val host = PhoneHost()
        try {
            host.launch()
            host.signUp("07501000001")
            // The phone's stored call history (the app's own table).
            val dao = (host.top as MainActivity).viewModel.mainRepository.callHistoryDao
            Thread { dao.insert(listOf(
                CallHistoryEntity(1, "2026-12-01", "250", "IQD", "3", "min", "07501000002", "1"),
                CallHistoryEntity(2, "2026-12-02", "100", "IQD", "1", "SMS", "07501000003", "3"))) }.apply { start(); join() }
            host.openAccount()
            host.tap("secondRadio")
            // The controls page shows the history under a blur: its footer lifts the blur, and its
            // action then opens the whole history.
            assertNotNull(host.show(null), host.await("07501000002"))
            host.tap("History")
            host.tap("View all")
            assertTrue(host.show(null), host.fragments().any { it is AllHistoryFragment })
            assertNotNull(host.show(null), host.await("07501000003"))
        } finally {
            host.close()
        }
    }
}
