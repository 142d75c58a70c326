/*
 * Exercises two input views on their own, with no activity: the password view's strength meter and
 * rule colours, and the phone field's length check. Each view is fed text directly and read back.
 */
package com.gardelia.korek.registration

import android.app.Application
import android.view.ContextThemeWrapper
import androidx.core.content.ContextCompat
import androidx.test.core.app.ApplicationProvider
import com.gardelia.korek.R
import com.gardelia.korek.components.PhoneNumberEditText
import com.gardelia.korek.components.password_meter.PasswordStrengthView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The rules the number and password pages check before anything is sent. */
@RunWith(RobolectricTestRunner::class)
class RegistrationRulesTest {
    /**
     * Wrapped in AppTheme so the custom views are built with the app's theme attributes available.
     */
    private val context = ContextThemeWrapper(ApplicationProvider.getApplicationContext<Application>(), R.style.AppTheme)

    @Test
    fun passwordIsStrongEnoughOnlyWithAllRulesMetInSixToTwentyCharacters() {
        // addTextWatcher is called by hand, and the checks below depend on setting text to update
        // the meter.
        val view = PasswordStrengthView(context, null).apply { addTextWatcher() }
        fun strong(password: String): Boolean {
            view.text = password
            return view.binding.strengthMeter.strongEnough
        }
        assertTrue(strong("Abcd1234!"))
        assertFalse("no capital", strong("abcd1234!"))
        assertFalse("no digit", strong("Abcdefgh!"))
        assertFalse("no symbol", strong("Abcd12345"))
        assertFalse("too short", strong("Ab1!"))
        // The field takes 20 characters at most.
        assertTrue(strong("Abcd1234!Abcd1234!Abc"))
        // The 21-character input comes back cut to its first 20 characters, and the assertion
        // above shows that remainder still counts as strong.
        assertEquals("Abcd1234!Abcd1234!Ab", view.text)
        // The rule list under the field colours the rules met so far.
        view.text = "abc"
        // colorValidEmail is the colour of a met rule; abc meets only the lower-case rule, so
        // rule1 has that colour and rules 5, 2 and 3 do not.
        val met = ContextCompat.getColor(context, R.color.colorValidEmail)
        with(view.binding.validationView.binding) {
            assertEquals("lower case", met, rule1.currentTextColor)
            assertNotEquals("upper case", met, rule5.currentTextColor)
            assertNotEquals("a digit", met, rule2.currentTextColor)
            assertNotEquals("6 to 20 characters", met, rule3.currentTextColor)
        }
    }

    @Test
    fun mobileNumberHasTenDigitsOrElevenWithLeadingZero() {
        val field = PhoneNumberEditText(context, null)
        fun valid(number: String): Boolean {
            field.customText.setText(number)
            // isLengthValid is read after the text is set on the inner customText view, not on the
            // outer field.
            return field.isLengthValid()
        }
        assertTrue(valid("07501000001"))
        assertTrue(valid("7501000001"))
        // Eleven digits pass only with a leading zero, so 17501000001 fails; ten digits pass
        // without one, while nine digits or an empty field fail.
        assertFalse(valid("17501000001"))
        assertFalse(valid("075010000"))
        assertFalse(valid(""))
    }
}
