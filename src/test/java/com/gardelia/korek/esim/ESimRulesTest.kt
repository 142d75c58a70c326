/*
 * Checks the eSIM order's rules at unit level, with views built on a themed context instead of
 * driving the app. It covers the error texts of the national ID and passport validation views for
 * sample inputs, ESim's price parsing, the parcelable copy of ESimSubmitReq without images, and
 * which payment methods show a disclaimer.
 */
package com.gardelia.korek.esim

import android.view.ContextThemeWrapper
import androidx.test.core.app.ApplicationProvider
import com.gardelia.korek.R
import com.gardelia.korek.apis.models.esim.ESim
import com.gardelia.korek.apis.models.esim.payment_method.PaymentMethodFees
import com.gardelia.korek.apis.models.esim.submit.ESimSubmitReq
import com.gardelia.korek.apis.models.esim.submit.ESimSubmitRsp
import com.gardelia.korek.components.validation.ESimNationalIDValidationView
import com.gardelia.korek.components.validation.ESimPassportValidationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The rules the eSIM order rests on: the ID checks of the customer page and the request it sends. */
@RunWith(RobolectricTestRunner::class)
class ESimRulesTest {
    /**
     * The validation views are created with the app theme applied to their context.
     */
    private val context = ContextThemeWrapper(ApplicationProvider.getApplicationContext(), R.style.AppTheme)

    @Test
    fun nationalIdNeedsTwelveDigitsAndItsPictures() {
        // Sets the ID text, requires validation to fail and returns the error shown. Because the
        // pictures are never given, validation fails even for a good number, so an empty error
        // means only that the number itself passed.
        fun errorFor(id: String): String = ESimNationalIDValidationView(context, null).run {
            binding.idNumberInput.customText.setText(id)
            assertFalse(isValid())
            binding.tvIdError.text.toString()
        }
        // Blank text counts as empty, while thirteen digits, a letter among twelve characters and
        // five digits are each invalid.
        assertEquals(context.getString(R.string.empty_id_number), errorFor("  "))
        assertEquals(context.getString(R.string.invalid_id_number), errorFor("1234567890123"))
        assertEquals(context.getString(R.string.invalid_id_number), errorFor("12345678901A"))
        assertEquals(context.getString(R.string.invalid_id_number), errorFor("12345"))
        // Twelve digits pass; the page is still refused for want of the ID's pictures.
        assertEquals("", errorFor("123456789012"))
    }

    @Test
    fun passportNumberIsNineCharactersWithLettersAndDigits() {
        // Same shape as the national ID helper, but through the passport view's validate(), which
        // returns false here even for an accepted number.
        fun errorFor(id: String): String = ESimPassportValidationView(context, null).run {
            binding.passportInput.customText.setText(id)
            assertFalse(validate())
            binding.tvIdError.text.toString()
        }
        // An empty number is required; A1234 is too short, nine digits or nine letters alone are
        // invalid, and A12345678, mixing both, leaves no error.
        assertEquals(context.getString(R.string.error_required), errorFor(""))
        assertEquals(context.getString(R.string.error_invalid), errorFor("A1234"))
        assertEquals(context.getString(R.string.error_invalid), errorFor("123456789"))
        assertEquals(context.getString(R.string.error_invalid), errorFor("ABCDEFGHI"))
        assertEquals("", errorFor("A12345678"))
    }

    @Test
    fun requestCarriesPriceAndLeavesPicturesOutOfItsCopy() {
        // The price text 25,000 IQD parses to 25000.
        assertEquals(25000, ESim("07501111123", "25,000 IQD").getPriceFloat())
        val req = ESimSubmitReq("07501111123", 25000, "25,000 IQD", listOf("front", "back"), "face", "Aram", "Kareem", "Ali", "123456789012", 1)
        // The parcelable copy empties idImages, nulls faceImage and keeps every other field equal
        // to the request.
        val copy = req.toParcelable()
        assertEquals(emptyList<String>(), copy.idImages)
        assertEquals(null, copy.faceImage)
        assertEquals(req.copy(idImages = emptyList(), faceImage = null), copy)
        val rsp = ESimSubmitRsp(paymentMethodsFees = listOf(PaymentMethodFees(1, 1, "Wallet", true), PaymentMethodFees(4, 4, "Card")))
        // The disclaimer follows the flag on the fee entry for that method: the Wallet entry sets
        // it, the Card entry was built without it, and the unknown method 9 gives false.
        assertTrue(rsp.showDisclaimer(1))
        assertFalse(rsp.showDisclaimer(4))
        assertFalse(rsp.showDisclaimer(9))
    }
}
