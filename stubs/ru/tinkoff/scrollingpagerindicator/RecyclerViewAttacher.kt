// Stand-in for the scrolling pager indicator library's RecyclerView attacher: the page count is the
// adapter's item count, the current page the first completely visible item.
package ru.tinkoff.scrollingpagerindicator

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class RecyclerViewAttacher : ScrollingPagerIndicator.PagerAttacher<RecyclerView> {

    override fun attachToPager(indicator: ScrollingPagerIndicator, pager: RecyclerView) {
        fun update() {
            indicator.dotCount = pager.adapter?.itemCount ?: 0
            val manager = pager.layoutManager as? LinearLayoutManager ?: return
            val position = manager.findFirstCompletelyVisibleItemPosition()
            if (position != RecyclerView.NO_POSITION) indicator.currentPosition = position
        }
        pager.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) = update()
        })
        pager.adapter?.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() = update()
        })
        update()
    }
}
