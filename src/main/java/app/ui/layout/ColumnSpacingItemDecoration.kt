/*
 * Gives each RecyclerView item in a fixed two-column layout left, right and top offsets so that
 * the gaps between columns are even. The column is the adapter position modulo spanCount, which
 * assumes each item takes one column. On every call the selected language is read from
 * preferences, and for "ar" the left and right values are swapped for right-to-left order.
 */
package app.ui.layout

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.prefs.PrefsHelper.DEFAULT_LOCALE
import app.prefs.PrefsHelper.setupPrefsRef

class ColumnSpacingItemDecoration : RecyclerView.ItemDecoration() {

    private val spanCount = 2
    private val spacing = 16
    /**
     * With includeEdge false only the inner branches run, so the outer sides and the first row get
     * no spacing.
     */
    private val includeEdge = false

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val position = parent.getChildAdapterPosition(view) // item position
        val column = position % spanCount // item column
        val language = setupPrefsRef.getString(
            "com.gardelia.korek.pref_device_language_selected",
            DEFAULT_LOCALE.toString()
        ) ?: DEFAULT_LOCALE.toString()
        // Arabic mirrors the offsets for right-to-left layout
        if (language == "ar") {

            if (includeEdge) {
                outRect.right = spacing - column * spacing / spanCount
                outRect.left = (column + 1) * spacing / spanCount
                if (position < spanCount) { // top edge
                    outRect.top = spacing
                }
                outRect.bottom = spacing // item bottom
            } else {
                // This is the left-to-right case below with left and right exchanged: column 0
                // gets right 0 and left 8.
                outRect.right = column * spacing / spanCount
                outRect.left = spacing - (column + 1) * spacing / spanCount
                // Positions 0 and 1 form the first row and get no top offset; every later item
                // gets 16 above it.
                if (position >= spanCount) {
                    outRect.top = spacing // item top
                }
            }
        } else {
            if (includeEdge) {
                outRect.left =
                    spacing - column * spacing / spanCount
                outRect.right = (column + 1) * spacing / spanCount

                if (position < spanCount) { // top edge
                    outRect.top = spacing
                }
                outRect.bottom = spacing // item bottom
            } else {
                // With spacing 16 and spanCount 2, column 0 gets left 0 and right 16-8=8, and
                // column 1 gets left 8 and right 16-16=0, leaving a 16 gap between the two
                // columns.
                outRect.left = column * spacing / spanCount
                outRect.right =
                    spacing - (column + 1) * spacing / spanCount
                if (position >= spanCount) {
                    outRect.top = spacing // item top
                }
            }
        }
    }
}
