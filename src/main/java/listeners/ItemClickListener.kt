package listeners

import android.view.View
import app.numbersearch.NumberAdapter

/**
 * Click on a row of the number search results: the tapped number becomes the only selected one.
 * mode 1 is the number list's row click.
 */
class ItemClickListener(
    private val position: Int,
    private val mode: Int,
    private val adapter: NumberAdapter,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        if (mode != 1) return
        adapter.items.forEachIndexed { index, number -> number.selected = index == position }
        adapter.selectedPosition = position
        adapter.notifyDataSetChanged()
    }

    /** The same click without a view, as AddView's button reports it. */
    fun onClicked() = onClick(null)
}
