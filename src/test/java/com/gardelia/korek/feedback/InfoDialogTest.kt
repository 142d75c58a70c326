/*
 * Gives the signed-up line an active, renewable offer and opens the offers tab's section 7 by a
 * deep link. Checks that the deactivate button shows the info dialog naming when the offer ends.
 */
package com.gardelia.korek.feedback

import backend.Backend
import backend.Operator
import com.gardelia.korek.dialogs.InfoDialog
import com.gardelia.korek.mainPage.MainActivity
import host.PhoneHost
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** An active offer's deactivate button opens the info dialog with how to stop it. */
@RunWith(RobolectricTestRunner::class)
class InfoDialogTest {
    @Test
    fun anActiveOffersDeactivationInfoIsShown() {
        val host = PhoneHost()
        try {
            host.launch()
            host.signUp("07501000001")
            val offer = Operator.Offer("102", 2, "Weekly Internet 5 GB", "5 GB for 7 days", 5_000, 5120, 0, 7)
            // The subscription ends 7 × 86,400,000 ms from now, one week, so the offer counts as
            // active.
            Backend.operator.subscriber("07501000001")!!.subscriptions += Operator.Subscription(offer, renewable = true, until = System.currentTimeMillis() + 7 * 86_400_000L)
            (host.top as MainActivity).viewModel.openLink("gardelia://open?idTab=5&idSection=7")
            host.settle(1000)
            // The assertion fails if the button could not be tapped, and the screen dump then
            // explains why.
            assertTrue(host.show(null), host.tap("deactivateBtn"))
            assertTrue(host.fragments().any { it is InfoDialog })
            // The dialog text begins with the offer's name followed by its end.
            assertNotNull(host.show(null), host.await("Weekly Internet 5 GB ends on"))
        } finally {
            host.close()
        }
    }
}
