/*
 * Spaces the items of a two-column grid whose items may span both columns. The supplied
 * SpanSizeLookup gives each item's starting column and width. Because includeEdge is true, the
 * outer sides get spacing as well as the gaps between columns.
 */
package app.ui.layout

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

class GridSpacingItemDecoration(private val spanSizeLookup: GridLayoutManager.SpanSizeLookup) : RecyclerView.ItemDecoration() {

    private val spacing = 20
    private val spanCount = 2
    private val includeEdge = true

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val pos = parent.getChildAdapterPosition(view) // item position
        val spanIndex = spanSizeLookup.getSpanIndex(pos, spanCount)
        val spanSize = spanSizeLookup.getSpanSize(pos)

        // Sets edge spacing if enabled.
        if (includeEdge) {
            // With spacing 20, a one-span item at index 0 gets left 20 and right 10, one at index
            // 1 gets left 10 and right 20, and a full-width item gets 20 on both sides.
            outRect.left = spacing - spanIndex * spacing / spanCount
            outRect.right = (spanIndex + spanSize) * spacing / spanCount

            // Full-width items get top and bottom spacing.
            if (spanSize == spanCount) {
                outRect.top = spacing
                outRect.bottom = spacing
            }
        } else {
            outRect.left = spanIndex * spacing / spanCount
            outRect.right = spacing - (spanIndex + spanSize - 1) * spacing / spanCount

            // Full-width items get top spacing.
            if (spanSize == spanCount) {
                outRect.top = spacing
            }
        }
    }
}
