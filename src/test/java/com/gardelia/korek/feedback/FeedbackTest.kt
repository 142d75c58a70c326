/*
 * Drives the feedback form end to end in a Robolectric app. A picture is picked first, and the
 * form is opened through the care deep link. A submit without a description is refused. The
 * picture is then attached, and it survives a save and restore of the attachment view's state. The
 * feedback reaches the backend with its title, description and file.
 */
package com.gardelia.korek.feedback

import android.os.Parcel
import android.os.Parcelable
import android.util.SparseArray
import backend.Backend
import com.gardelia.korek.R
import com.gardelia.korek.components.AddAttachmentsView
import com.gardelia.korek.components.SimpleKorekEditBox
import host.PhoneHost
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FeedbackTest {
    @Test
    fun feedbackWithAPictureIsRefusedWithoutDescriptionThenSent() {
        val host = PhoneHost()
        try {
            host.launch()
            // The line signs up with a leading zero, and its feedback is looked up on the backend
            // below by the number without that zero.
            host.signUp("07501000002")
            // The gallery hands back the picture the user picks.
            host.pick(File(host.app.cacheDir, "screen.jpg").apply { writeBytes(ByteArray(3000)) })
            CarePages.open(host, 25)

            host.type("editText", "Slow internet")
            // Only the title is filled in at this point, so this submit has to fail on the
            // description.
            host.tap("button_3")
            // The description is empty: the form marks it and sends nothing.
            val box = host.find("editBox") as SimpleKorekEditBox
            assertEquals(host.app.getString(R.string.required), box.customText.error?.toString())
            assertTrue(Backend.operator.care.feedbackOf("7501000002").isEmpty())

            host.type("editBox", "Pages load slowly in the evening")
            host.tap("bt")
            // Waits for an attachment named after the picked file; the screen dump is the failure
            // message.
            assertNotNull(host.show(null), host.await("screen.jpg"))
            // The form's state, parcelled while the app was away, brings the picture back.
            val view = host.find("attachments") as AddAttachmentsView
            val kept = SparseArray<Parcelable>().also { view.saveHierarchyState(it) }
            // Writing the saved state into a Parcel and reading it back checks that the state
            // really serializes, and not only that it stays in memory.
            val parcel = Parcel.obtain().apply { writeParcelable(kept[view.id], 0); setDataPosition(0) }
            // The list is cleared first, so only the restored state can bring the attachment back.
            view.attachments.clear()
            view.restoreHierarchyState(kept.apply { put(view.id, parcel.readParcelable(view.javaClass.classLoader, Parcelable::class.java)) })
            assertNotNull(view.attachments["screen.jpg"]?.link)
            host.tap("button_3")
            assertNotNull(host.show(null), host.await(host.app.getString(R.string.feedback_form_success_title)))
            val sent = Backend.operator.care.feedbackOf("7501000002").single()
            assertEquals("Slow internet", sent.title)
            assertEquals("Pages load slowly in the evening", sent.description)
            // The backend keeps the file under a prefixed name, so only the suffix is checked.
            assertTrue(sent.files.toString(), sent.files.single().endsWith("-screen.jpg"))
        } finally {
            host.close()
        }
    }
}
