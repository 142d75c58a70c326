/*
 * Checks that launching alone stores a device id in the setup prefs, then that the account's
 * device list shows this phone's name.
 */
package com.gardelia.korek.profile

import app.prefs.PrefsMigration
import device.DeviceNameProvider
import host.PhoneHost
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.UUID

@RunWith(RobolectricTestRunner::class)
class ConnectedDevicesTest {
    @Test
    fun thePhoneDeclaredAtTheStartIsListed() {
        val host = PhoneHost()
        try {
            host.launch()
            // The splash declares the phone: the operator gives it its device id.
            val did = PrefsMigration.setupPrefsRef.getString("com.gardelia.korek.pref_deviceid_key", "")!!
            // UUID.fromString throws on a malformed id, so isSuccess means the stored value
            // parses; the id itself serves as the failure message.
            assertTrue(did, runCatching { UUID.fromString(did) }.isSuccess)
            host.signUp("07501000002")
            host.openAccount()
            host.tap("textDevice")
            // The expected name comes from DeviceNameProvider rather than a fixed text.
            assertNotNull(host.texts().toString(), host.await(DeviceNameProvider.deviceName()))
        } finally {
            host.close()
        }
    }
}
