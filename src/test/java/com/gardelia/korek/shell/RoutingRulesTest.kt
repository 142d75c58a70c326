package com.gardelia.korek.shell

import android.content.Intent
import android.net.Uri
import app.prefs.PrefsMigration
import com.gardelia.korek.RoutingActivity
import com.gardelia.korek.apis.models.DeepLinkModel
import com.gardelia.korek.apis.models.NotificationObject
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RoutingRulesTest {
    @Test
    fun theSplashPacksANotificationBeforeALinkAndALinksParameters() {
        // Nobody signed in on this phone yet (a subscriber's splash would also report the notification read).
        PrefsMigration.preferences.edit().remove("com.gardelia.korek.pref_user_type_key").commit()
        val splash = Robolectric.buildActivity(RoutingActivity::class.java).get()
        // A tapped notification that also carries link data: only the notification is handed on.
        val both = Intent().setData(Uri.parse("gardelia://open?idTab=1&idSection=9"))
            .putExtra("nid", "n1").putExtra("title", "Bundle ready").putExtra("tag", "deeplink")
            .putExtra("reference", "gardelia://open?idTab=3&idSection=10")
        splash.handleIntent(both)
        val note = Gson().fromJson(both.getStringExtra("ARG_NOTIFICATION"), NotificationObject::class.java)
        assertEquals(listOf("n1", "Bundle ready", "gardelia://open?idTab=3&idSection=10"), listOf(note.nid, note.title, note.reference))
        assertEquals(1, note.redirectionType)
        assertNull(both.getStringExtra("DEEP_LINK_OBJECT"))
        // A link alone: its query parameters, by their exact names ("Game" with a capital).
        val link = Intent().setData(Uri.parse("gardelia://open?idTab=1&idSection=28&Game=g7&idOffer=101"))
        splash.handleIntent(link)
        val model = Gson().fromJson(link.getStringExtra("DEEP_LINK_OBJECT"), DeepLinkModel::class.java)
        assertEquals(listOf("1", "28", "g7", "101", null), listOf(model.idTab, model.idSection, model.game, model.idOffer, model.idSubSection))
        assertNull(link.getStringExtra("ARG_NOTIFICATION"))
    }
}
