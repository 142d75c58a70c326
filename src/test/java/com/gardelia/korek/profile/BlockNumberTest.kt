/*
 * Tries to block 07501abc, which must be refused with Invalid ID. It then blocks 07501000003
 * through the dialog's confirm button and checks the line's blocked set.
 */
package com.gardelia.korek.profile

import backend.Backend
import host.PhoneHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BlockNumberTest {
    @Test
    fun aNumberWithLettersIsRefusedAndAValidOneIsBlocked() {
        val host = PhoneHost()
        try {
            host.launch()
            host.signUp("07501000001")
            host.openAccount()
            host.tap("secondRadio")
            host.type("inputField", "07501abc")
            host.tap("btnBlock")
            // The on-screen texts are given as the failure message.
            assertNotNull(host.texts().toString(), host.find("Invalid ID"))
            host.type("inputField", "07501000003")
            host.settle(600)
            host.tap("btnBlock")
            host.tap("redirect")
            host.settle(1500) // the block call is answered later on a busy machine
            // The number is stored without its leading zero, so 07501000003 becomes 7501000003,
            // and the set holds only that one.
            assertEquals(setOf("7501000003"), Backend.operator.lineOf("07501000001")!!.blocked)
        } finally {
            host.close()
        }
    }
}
