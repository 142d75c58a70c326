/*
 * Checks the blocked-numbers page against the backend. Two numbers are put on the line's block
 * list directly, and the page is opened from the account screen. One entry is unblocked through a
 * confirm step, after which the backend list must hold only the other.
 */
package com.gardelia.korek.profile

import android.Manifest
import backend.Backend
import host.PhoneHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class UnblockNumberTest {
    @Test
    fun theBlockedListShowsEachNumberAndOneIsUnblocked() {
        val host = PhoneHost()
        try {
            host.launch()
            host.signUp("07501000001")
            // Seeded straight into the backend record, without the UI, in the ten-digit form
            // without the leading zero.
            Backend.operator.lineOf("07501000001")!!.blocked += listOf("7501000003", "7501000004")
            shadowOf(host.app).grantPermissions(Manifest.permission.READ_CONTACTS) // contacts allowed
            host.openAccount()
            host.tap("secondRadio")
            host.tap("Blocked numbers")
            assertNotNull(host.show(null), host.await("7501000004"))
            host.tap("7501000003")
            host.tap("unblock")
            host.tap("Confirm")
            host.settle(600)
            // Compared as a set, so order does not matter; after 7501000003 is unblocked, only
            // 7501000004 remains.
            assertEquals(host.show(null), setOf("7501000004"), Backend.operator.lineOf("07501000001")!!.blocked)
        } finally {
            host.close()
        }
    }
}
