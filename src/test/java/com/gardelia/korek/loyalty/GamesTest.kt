package com.gardelia.korek.loyalty

import app.wheel.SpinPrize
import backend.Backend
import com.gardelia.korek.mainPage.MainActivity
import com.gardelia.korek.mainPage.otherFragments.games.spin_and_win.SpinAndWinFragment
import com.gardelia.korek.mainPage.otherFragments.games.games_details.GameDetailsFragment
import host.PhoneHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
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

    /** Spin and win (blue tab, section 2) spins as its page opens; the stand-in allows one spin a day. */
    @Test
    fun spinAndWinSpinsOnceADay() {
        val host = PhoneHost()
        try {
            host.launch()
            host.signUp("07501000001")
            val main = host.top as MainActivity
            main.viewModel.openLink("gardelia://app?idTab=2&idSection=2")
            host.settle(1500)
            assertTrue(host.fragments().toString(), host.fragments().any { it is SpinAndWinFragment })
            assertNotNull(Backend.operator.loyalty.account("7501000001").spunOn)
            host.settle(10000) // the wheel of prizes turns to the slot won
            val spin = host.fragments().filterIsInstance<SpinAndWinFragment>().single()
            val slot = spin.binding.secondWheelView.pielView.items[main.viewModel.selectedWheelIndex.value!!] as SpinPrize
            assertEquals(spin.spinResult!!.let { if (it.customerWon == true) it.prizeName else "fail" }, slot.id)
            assertNotNull(host.show(null), host.find(slot.toString())) // the slot the wheel stopped on, as the page tells it
            host.back()
            main.viewModel.openLink("gardelia://app?idTab=2&idSection=2")
            host.settle(1500)
            assertNotNull(host.texts().toString(), host.find("You have already spun today"))
        } finally {
            host.close()
        }
    }

    /** A spin's result turns the wheel of prizes once, to the slot won. */
    @Test
    fun aSpinTurnsTheWheelOnce() {
        val host = PhoneHost()
        try {
            host.launch()
            host.signUp("07501000001")
            val main = host.top as MainActivity
            var stops = 0
            main.viewModel.selectedWheelIndex.observeForever { stops++ }
            main.viewModel.openLink("gardelia://app?idTab=2&idSection=2")
            host.settle(1500)
            assertTrue(host.fragments().toString(), host.fragments().any { it is SpinAndWinFragment })
            host.settle(10000)
            assertEquals(1, stops)
        } finally {
            host.close()
        }
    }
}
