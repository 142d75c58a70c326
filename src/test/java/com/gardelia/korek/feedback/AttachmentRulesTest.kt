/*
 * Exercises AddAttachmentsView directly. An attachment needs an existing file and a link, the add
 * button hides at five attachments, and each row shows the file's size. Removing an attachment
 * brings the button back and drops its link from getAttachmentsLinks.
 */
package com.gardelia.korek.feedback

import android.app.Application
import android.view.ContextThemeWrapper
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.gardelia.korek.R
import com.gardelia.korek.components.AddAttachmentsView
import com.google.android.flexbox.FlexboxLayout
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AttachmentRulesTest {
    @Test
    fun onlyExistingFilesAttachAtMostFiveShowTheAddButtonAndRemovedOnesAreNotSent() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val view = AddAttachmentsView(ContextThemeWrapper(app, R.style.AppTheme), null)
        val files = (1..5).map { File(app.cacheDir, "shot$it.jpg").apply { writeBytes(ByteArray(1536)) } }
        val list = view.requireViewById<FlexboxLayout>(R.id.attachmentsList)
        val add = view.requireViewById<View>(R.id.bt)

        // Neither a missing file nor a null link adds a row, so the list stays empty.
        view.addAttachment(File(app.cacheDir, "gone.jpg").path, "x-gone.jpg")
        view.addAttachment(files[0].path, null)
        assertEquals(0, list.childCount)
        files.take(4).forEach { view.addAttachment(it.path, "up-" + it.name) }
        assertEquals(View.VISIBLE, add.visibility)
        // The fifth attachment hides the add button.
        view.addAttachment(files[4].path, "up-shot5.jpg")
        assertEquals(View.GONE, add.visibility)
        // Each file is 1536 bytes, which is 1.5 KB and shows as 2Kb.
        assertEquals("2Kb", list.getChildAt(0).requireViewById<android.widget.TextView>(R.id.fileSize).text.toString())

        // Clicking the first row's secondImage removes shot1, so only the links of shot2 to shot5
        // remain; they are sorted because their order is not part of the check.
        list.getChildAt(0).requireViewById<View>(R.id.secondImage).performClick()
        assertEquals(View.VISIBLE, add.visibility)
        assertEquals((2..5).map { "up-shot$it.jpg" }, view.getAttachmentsLinks().sorted())
    }
}
