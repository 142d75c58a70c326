package com.gardelia.korek.shell

import android.content.Intent
import androidx.core.view.GravityCompat
import app.prefs.PrefsMigration
import backend.Backend
import com.gardelia.korek.mainPage.MainActivity
import com.gardelia.korek.mainPage.otherFragments.profile.profile.ProfileFragment
import com.gardelia.korek.mainPage.payment.WebActivity
import host.PhoneHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SideMenuTest {
    @Test
    fun choosingArabicInTheSideMenuAfterConfirmingRestartsMainInArabic() {
        val host = PhoneHost()
        val locale = java.util.Locale.getDefault() // the app sets the JVM's default language; later tests keep theirs
        try {
            host.launch()
            host.signUp("07501000001")
            val main = host.top!!
            host.tap("menuBtn")
            assertTrue(host.show(null), host.tap("العربية"))
            host.back() // the confirmation closes, not the main page under it
            assertTrue(host.show(null), host.top === main && host.find("buttonOK") == null)
            assertTrue(host.show(null), host.tap("العربية"))
            assertTrue(host.show(null), host.tap("buttonOK"))
            host.settle(2000)
            assertEquals("ar", PrefsMigration.setupPrefsRef.getString("com.gardelia.korek.pref_device_language_selected", null))
            assertEquals(2, Backend.operator.lineOf("07501000001")!!.language) // the language call: Arabic
            assertTrue(host.show(null), main.isFinishing || main.isDestroyed)
            assertTrue(host.show(null), host.top is MainActivity)
            assertTrue(host.show(null), host.tap("menuBtn")) // the right-to-left side menu opens
            host.settle(1000)
            assertTrue(host.show(null), (host.top as MainActivity).drawerBinding.drawerLayout.isDrawerOpen(GravityCompat.START))
        } finally {
            java.util.Locale.setDefault(locale)
            host.close()
        }
    }

    @Test
    fun privacyPolicyAboutUsAndASocialEntryOpenTheirAddresses() {
        val host = PhoneHost()
        try {
            host.launch()
            host.signUp("07501000001")
            host.restart() // the side menu reads the app info that the last start kept; the number signed up stays signed in
            val opened = mutableListOf<Intent>()
            host.otherApps = { opened += it; null }
            host.tap("menuBtn")
            host.tap("Privacy policy")
            val link = (host.top as WebActivity).intent.getStringExtra("arg_link")
            assertTrue(link, link!!.startsWith("https://"))
            host.back()
            host.tap("About us")
            host.tap("FACEBOOK")
            assertEquals(listOf("https", "https"), opened.map { it.data?.scheme })
        } finally {
            host.close()
        }
    }

    /** After a titled page the toolbar's burger stays hidden on home; home's own menu button opens the side menu. */
    @Test
    fun homesMenuButtonOpensTheSideMenu() {
        val host = PhoneHost()
        try {
            host.launch()
            host.signUp("07501000001")
            val main = host.top as MainActivity
            host.tap("Add balance") // a titled page
            host.back()
            assertFalse(main.toolbar.binding.menuBtn.isShown) // the toolbar's burger
            assertTrue(host.show(null), host.tap("menu_btn")) // home's own
            host.settle(1000)
            assertTrue(host.show(null), main.drawer.isDrawerOpen(GravityCompat.START))
            assertTrue(host.show(null), host.tap("closeBtn")) // the menu's own close button closes it
            host.settle(1000)
            assertFalse(host.show(null), main.drawer.isDrawerOpen(GravityCompat.START))
            host.tap("menu_btn")
            host.tap("profileInfo") // the profile opens and the menu closes
            host.settle(1000)
            assertTrue(host.show(null), !main.drawer.isDrawerOpen(GravityCompat.START) && host.fragments().any { it is ProfileFragment })
        } finally {
            host.close()
        }
    }
}
