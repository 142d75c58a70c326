package touch

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

/**
 * Keeps the page's pull-to-refresh (the SwipeRefreshLayout inside [root]) from taking a gesture
 * while this list is scrolled away from its top or is being dragged.
 */
fun RecyclerView.attachSwipeRefreshTouchHandler(root: View) {
    val refresh = findSwipeRefresh(root) ?: return
    addOnScrollListener(object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            refresh.isEnabled = newState == RecyclerView.SCROLL_STATE_IDLE && !recyclerView.canScrollVertically(-1)
        }
    })
}

private fun findSwipeRefresh(view: View): SwipeRefreshLayout? = when (view) {
    is SwipeRefreshLayout -> view
    is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findSwipeRefresh(view.getChildAt(it)) }
    else -> null
}
