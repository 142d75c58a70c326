/*
 * Opens the rating dialog through ClickListenerFactory twice on a bare FragmentActivity: once to
 * submit a changed rating, and once to cancel. Every result lands in rated, so the list shows
 * exactly what each button reported.
 */
package com.gardelia.korek.offers

import android.os.Looper
import android.view.View
import android.widget.RatingBar
import androidx.fragment.app.FragmentActivity
import com.gardelia.korek.R
import com.gardelia.korek.dialogs.RatingDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import rating.ClickListenerFactory

/** The star-rating dialog of offers and services: it opens at whole stars, and only its submit reports a choice. */
@RunWith(RobolectricTestRunner::class)
class RatingDialogRulesTest {
    @Test
    fun opensAtWholeStarsSubmitReportsTheChoiceCancelReportsNothing() {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java)
        // The theme is set before setup so that the activity's creation already uses it.
        controller.get().setTheme(R.style.AppTheme)
        val activity = controller.setup().get()
        val rated = mutableListOf<Float>()
        // Shows the dialog and runs the main looper so the fragment gets added, then returns the
        // only RatingDialog. single() fails if an earlier dialog is still attached.
        fun open(): RatingDialog {
            ClickListenerFactory.showRateDialog(activity.supportFragmentManager, "Rate your offer", null, "Cancel", "Rate offer", 3.7f) { rated += it }
            shadowOf(Looper.getMainLooper()).idle()
            return activity.supportFragmentManager.fragments.filterIsInstance<RatingDialog>().single()
        }
        val first = open().dialog!!
        val bar = first.findViewById<RatingBar>(R.id.ratingBar)!!
        assertEquals(3f, bar.rating)          // 3.7 shows as 3 stars
        bar.rating = 5f
        first.findViewById<View>(R.id.buttonOK)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(5f), rated)
        // Submitting dismissed the dialog, which open() needs before it is called again.
        assertTrue(activity.supportFragmentManager.fragments.none { it is RatingDialog })
        open().dialog!!.findViewById<View>(R.id.redirect)!!.performClick()    // cancel
        shadowOf(Looper.getMainLooper()).idle()
        // Still only [5f]: cancel added nothing.
        assertEquals(listOf(5f), rated)
        assertTrue(activity.supportFragmentManager.fragments.none { it is RatingDialog })
    }
}
