package com.gardelia.korek.loyalty

import com.gardelia.korek.mainPage.MainActivity
import com.gardelia.korek.mainPage.otherFragments.games.games_details.GameDetailsFragment
import host.PhoneHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class GamesTest {
    /** The games link (home tab, section 28) lists the games; a game's page plays it in the web page. */
    @Test
    fun gamesListOpensAGameAndPlaysIt() {
        val host = PhoneHost()
        try {
            host.launch()
            host.signUp("07501000001")
            (host.top as MainActivity).viewModel.openLink("gardelia://app?idTab=1&idSection=28")
            host.settle(1500)
            assertTrue(host.texts().toString(), host.tap("Memory cards"))
            host.settle(1000)
            assertTrue(host.fragments().toString(), host.fragments().any { it is GameDetailsFragment })
            assertTrue(host.tap("play"))
            host.settle(1000)
            assertEquals("https://games.gardelia.example/g1?player=7501000001", host.top?.intent?.getStringExtra("arg_link"))
        } finally {
            host.close()
        }
    }
}
