package com.gardelia.korek.stores

import android.Manifest
import com.gardelia.korek.mainPage.MainActivity
import host.PhoneHost
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StoresTest {
    /** The menu's stores link (menu tab, section 11) opens the map and the list of the operator's stores. */
    @Test
    fun storesLinkShowsTheStoresList() {
        val host = PhoneHost()
        try {
            // Location was allowed before: the map page (page 0) does not ask for it first.
            shadowOf(host.app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
            host.launch()
            host.signUp("07501000001")
            (host.top as MainActivity).viewModel.openLink("gardelia://app?idTab=3&idSection=11")
            host.settle(1500)
            host.tap("secondRadio")
            host.settle(1000)
            assertNotNull(host.texts().toString(), host.find("Gardelia Erbil Center"))
        } finally {
            host.close()
        }
    }
}
