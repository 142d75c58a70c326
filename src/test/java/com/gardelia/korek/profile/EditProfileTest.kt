/*
 * Two edits of the profile of 07501000002. The first saves three times: with an empty first name,
 * which must show the field's error and a snackbar; with a malformed e-mail, which must show
 * tvEmailError; and with the e-mail cleared, which must store the first name, last name and birth
 * date on the backend line. The second saves an e-mail whose domain has a hyphen.
 */
package com.gardelia.korek.profile

import android.widget.TextView
import backend.Backend
import com.gardelia.korek.R
import host.PhoneHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class EditProfileTest {
    @Test
    fun anEmptyFirstNameIsRefusedThenTheNewNameIsSaved() {
        val host = PhoneHost()
        try {
            host.launch()
            host.signUp("07501000002")
            host.openAccount()
            host.tap("editProfile")
            // The screen's first field holds the first name, the second the last name.
            host.type("etFatherName", "")
            host.tap("saveBtn")
            // The first name's error line (label2) tells what is missing.
            assertEquals(host.texts().toString(), "This field is required", (host.find("label2") as TextView).text.toString())
            // A snackbar at the bottom says it too.
            assertEquals(host.app.getString(R.string.first_name_required), (host.await("snackbar_text") as TextView?)?.text.toString())
            host.type("etFatherName", "Karwan")
            host.type("firstNameEditText", "karwan.mail") // the e-mail, malformed
            host.tap("saveBtn")
            // isShown needs the view and all of its parents to be visible, not just present.
            assertTrue(host.show(null), host.find("tvEmailError")!!.isShown)
            // Clearing the e-mail lets the last save go through, so an empty e-mail is accepted.
            host.type("firstNameEditText", "")
            host.type("etLastname", "Aziz")
            host.type("dateEditText", "1990-05-01")
            host.settle(600)
            host.tap("saveBtn")
            val line = Backend.operator.lineOf("07501000002")!!
            // Joined into one string, so a single assert covers all three fields: Karwan, Aziz and
            // 1990-05-01.
            assertEquals("Karwan Aziz 1990-05-01", "${line.firstName} ${line.lastName} ${line.dateOfBirth}")
        } finally {
            host.close()
        }
    }

    @Test
    fun anEmailWithAHyphenInItsDomainIsSaved() {
        val host = PhoneHost()
        try {
            host.launch()
            host.signUp("07501000002")
            host.openAccount()
            host.tap("editProfile")
            host.type("firstNameEditText", "karwan@gardelia-mail.com") // the e-mail
            host.type("dateEditText", "1990-05-01")
            host.settle(600)
            host.tap("saveBtn")
            // The e-mail is stored exactly as typed.
            assertEquals(host.show(null), "karwan@gardelia-mail.com", Backend.operator.lineOf("07501000002")!!.email)
        } finally {
            host.close()
        }
    }
}
