/*
 * Holds one deferred UI action, selected by an integer code, as a Runnable that a caller can post
 * for later. When run executes, it casts the stored target to the type that code expects and calls
 * into it. A code paired with the wrong target type fails with a ClassCastException.
 */
package app.tasks

import android.app.Activity
import android.content.SharedPreferences
import android.util.Log
import android.view.MotionEvent
import android.view.View
import androidx.activity.ComponentActivity
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextRange
import androidx.core.graphics.TypefaceCompatUtil
import androidx.core.os.TraceCompat
import androidx.core.provider.FontsContractCompat
import app.dialogs.showAlertDialog
import com.appsflyer.internal.AFf1bSDK
import com.gardelia.korek.components.consumption.RoundConsumptionProgressBar
import com.gardelia.korek.mainPage.otherFragments.international_calls.list.InternationalCallsFragment
import com.gardelia.korek.mainPage.otherFragments.international_calls.list.InternationalCallsViewModel
import com.gardelia.korek.mainPage.otherFragments.my_number.sub_fragments.search_number.SearchNumberFragment
import com.gardelia.korek.qrReader.QrCodeActivity
import com.google.android.material.bottomappbar.BottomAppBar
import com.google.android.material.sidesheet.SideSheetBehavior
import kotlin.jvm.functions.Function0
import java.io.InputStream
import java.util.ArrayDeque

class SwitchRunnable(val type: Int, val target: Any?) : Runnable {

    override fun run() {
        // Only codes 0, 1, 5, 14, 23, 24 and 28 have branches. Any other code does nothing.
        when (type) {
            0 -> RoundConsumptionProgressBar.updateProgress(target as RoundConsumptionProgressBar)
            1 -> (target as ComponentActivity).invalidateMenu()
            // Invokes the stored lambda with no arguments and discards its result.
            5 -> (target as Function0<*>)()
            14 -> {
                val g = target as View
                g.requestLayout()
            }
            23 -> {
                val fragment = target as InternationalCallsFragment
                // Empties the list and refreshes the adapter first, so old rows are gone before
                // loadRates fetches results for the trimmed search text.
                fragment._adapter.items.clear()
                fragment._adapter.notifyDataSetChanged()
                fragment.viewModel.loadRates(
                    0, fragment.binding.searchEditText.customText.text.toString().trim(), true
                )
            }
            24 -> {
                val c = target as QrCodeActivity
                // Marks the result as cancelled before showing the error dialog, so the caller
                // receives RESULT_CANCELED.
                c.setResult(Activity.RESULT_CANCELED)
                val err = c.getString(2132018150)
                err.let {
                    c.showAlertDialog(it, false)
                }
            }
            28 -> {
                val fragment = target as SearchNumberFragment
                // Scrolls to the content's bottom edge. For example, if the bottom is at 1200 px,
                // the view scrolls smoothly to y = 1200 with x = 0.
                val y =
                    fragment.binding.content.bottom
                fragment.binding.scrollView.smoothScrollTo(
                    0, y
                )
            }
        }
    }

}
