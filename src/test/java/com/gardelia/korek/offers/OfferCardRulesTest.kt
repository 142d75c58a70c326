/*
 * Drives one ActiveOffreComponent directly, with no screen around it, through three bindings: a
 * held renewable offer, the same offer with canRenew false, and an offer on sale. The callbacks
 * record into renewals and deactivations. Because renewals is shared across bindings, its final
 * value also shows that the last binding fired no renewal.
 */
package com.gardelia.korek.offers

import android.view.ContextThemeWrapper
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.gardelia.korek.R
import com.gardelia.korek.apis.models.main.initializationresponse.OfferModel
import com.gardelia.korek.components.ActiveOffreComponent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The offer card of the details page: what it offers for an offer held and for one on sale. */
@RunWith(RobolectricTestRunner::class)
class OfferCardRulesTest {
    /**
     * The wrapper gives the card's views the app theme when they are inflated.
     */
    private val context = ContextThemeWrapper(ApplicationProvider.getApplicationContext(), R.style.AppTheme)

    @Test
    fun renewalStopsOnlyWhenSwitchedOffAndOnlyHeldOffersDeactivate() {
        val card = ActiveOffreComponent(context, Robolectric.buildAttributeSet().build())
        val renewals = mutableListOf<Boolean>()
        var deactivations = 0
        val held = OfferModel(name = "Weekly Internet 5 GB", price = "5,000 IQD", isRenewable = true)
        card.bindActiveOffer(held, canRenew = true, isRatingVisible = false, isAddRatingAsAccOfferItem = false,
            onDeactivateClick = { deactivations++ }, onRenewClick = { renewals += it })
        assertTrue(card.switchRenew.isChecked)
        assertEquals(View.VISIBLE, card.binding.deactivateBtn.visibility)
        // Switching off from checked reports false once.
        card.switchRenew.performClick()
        card.binding.deactivateBtn.performClick()
        // One click each: the switch gave a single false, and the button gave one deactivation.
        assertEquals(listOf(false), renewals)
        assertEquals(1, deactivations)
        // A value-added service held cannot be renewed from here.
        card.bindActiveOffer(held, canRenew = false, isRatingVisible = false, isAddRatingAsAccOfferItem = true, onDeactivateClick = {}, onRenewClick = {})
        assertEquals(View.GONE, card.switchRenew.visibility)
        // An offer on sale: nothing to deactivate, and an empty price is hidden.
        card.bindAvailableOffer(OfferModel(name = "Daily Internet 1 GB", price = ""), isRatingVisible = false,
            isAddRatingAsAccOfferItem = false, onRenewClick = { renewals += it }, onRatingCLick = {})
        // Rebinding leaves the switch unchecked, even though the same card was checked before.
        assertFalse(card.switchRenew.isChecked)
        assertEquals(View.GONE, card.binding.deactivateBtn.visibility)
        assertEquals(View.GONE, card.binding.price.visibility)
        // Still [false]: rebinding with a new onRenewClick fired no renewal.
        assertEquals(listOf(false), renewals)
    }
}
