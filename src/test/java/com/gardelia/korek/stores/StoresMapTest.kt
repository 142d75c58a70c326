/*
 * Opens the stores page through the main view model's link for tab 3, section 11, then inspects
 * the map fragment the app chose. With location granted, a plain phone gets StoresMapFragment on
 * Google Maps; with the package com.huawei.hwid installed, the app uses StoresHuaweiMapFragment on
 * the HMS maps library. Each test takes the map from getMapAsync on the child fragment at
 * R.id.main_map and settles so the callback runs. It then checks the pins and the store sheet
 * opened from a pin's info window.
 */
package com.gardelia.korek.stores

import android.Manifest
import android.content.Intent
import com.gardelia.korek.R
import com.gardelia.korek.mainPage.MainActivity
import android.content.pm.PackageInfo
import com.gardelia.korek.mainPage.otherFragments.stores.sub_fragments.stores_map.StoresHuaweiMapFragment
import com.gardelia.korek.mainPage.otherFragments.stores.sub_fragments.stores_map.StoresMapFragment
import com.huawei.hms.maps.HuaweiMap
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import host.PhoneHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StoresMapTest {
    /** The stores page opens on a map pinning each store; a pin's window opens the store's sheet. */
    @Test
    fun storePinOpensItsInfoSheet() {
        val host = PhoneHost()
        try {
            // Granting fine location before launch lets the map turn on its my-location layer
            // without asking first.
            shadowOf(host.app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
            host.launch()
            host.signUp("07501000001")
            (host.top as MainActivity).viewModel.openLink("gardelia://app?idTab=3&idSection=11")
            host.settle(1500)
            // single() requires exactly one stores map page among the fragments.
            val stores = host.fragments().filterIsInstance<StoresMapFragment>().single()
            // getMapAsync hands the map over in a callback, so it is captured in a var and read
            // only after settling.
            var map: GoogleMap? = null
            (stores.childFragmentManager.findFragmentById(R.id.main_map) as SupportMapFragment).getMapAsync { map = it }
            host.settle()
            // The my-location layer is on only because location was granted beforehand.
            assertTrue(map!!.isMyLocationEnabled)
            // Two pins are expected, one for each store the backend returns.
            assertEquals(2, map!!.markers.size)
            // The camera target's latitude is compared within 1e-6 degrees, since map coordinates
            // are doubles.
            assertEquals(33.312805, map!!.cameraPosition.target.latitude, 1e-6)
            // The pin shows its window; the window opens the sheet.
            assertTrue(host.tap("Gardelia Erbil Center"))
            // show(null) prints views as their ids in brackets followed by their text, which
            // locates the pin window's title.
            assertTrue(host.show(null).contains("[pin window titleTextView] Gardelia Erbil Center"))
            // The second tap on the same name hits the info window now shown, and that opens the
            // sheet.
            host.tap("Gardelia Erbil Center")
            host.settle(1000)
            assertNotNull(host.texts().toString(), host.find("100m Street, Erbil"))
            // Its direction button hands the store's place to a maps app and closes the sheet.
            var asked: Intent? = null
            // otherApps receives each intent meant for another app; the lambda keeps the last one
            // for the check below.
            host.otherApps = { asked = it; null }
            host.tap("direction")
            // Only the part before '?' is compared, so any query the app appends to the geo URI
            // does not affect the test.
            assertEquals("geo:36.1911,44.0092", asked?.data?.toString()?.substringBefore('?'))
            // Once the address is gone, the sheet has closed after the direction tap.
            assertNull(host.find("100m Street, Erbil"))
        } finally {
            host.close()
        }
    }

    /** A phone with Huawei's mobile services gets Huawei's map, with the same pins and sheet. */
    @Test
    fun huaweiPhoneGetsHuaweiMap() {
        val host = PhoneHost()
        try {
            // The package is registered with Robolectric's package manager, so the app sees it
            // installed when choosing the map.
            shadowOf(host.app.packageManager).installPackage(PackageInfo().apply { packageName = "com.huawei.hwid" })
            // Coarse location alone is granted here, and the my-location layer is still expected
            // on.
            shadowOf(host.app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION)
            host.launch()
            host.signUp("07501000001")
            (host.top as MainActivity).viewModel.openLink("gardelia://app?idTab=3&idSection=11")
            host.settle(1500)
            val stores = host.fragments().filterIsInstance<StoresHuaweiMapFragment>().single()
            var map: HuaweiMap? = null
            (stores.childFragmentManager.findFragmentById(R.id.main_map) as com.huawei.hms.maps.SupportMapFragment)
                .getMapAsync { map = it }
            host.settle()
            assertTrue(map!!.isMyLocationEnabled)
            assertEquals(2, map!!.markers.size)
            // The info window is clicked on the map itself rather than tapped, and the marker is
            // chosen by the city in its title.
            map!!.clickInfoWindow(map!!.markers.first { "Sulaymaniyah" in it.title })
            host.settle(1000)
            // texts() is the failure message, so a missing address shows what was on screen
            // instead.
            assertNotNull(host.texts().toString(), host.find("Salim Street, Sulaymaniyah"))
        } finally {
            host.close()
        }
    }
}
