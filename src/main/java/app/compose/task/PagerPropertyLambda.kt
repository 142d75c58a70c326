package app.compose.task

import androidx.compose.foundation.pager.PageInfo
import androidx.compose.foundation.pager.PagerState

class PagerPropertyLambda(val pagerState: PagerState, val selector: Int) : kotlin.jvm.internal.Lambda<Any?>(0), Function0<Any?> {

    override fun invoke(): Any? {
        var any: Any?
        val pagerState = pagerState
        // Selectors 0 to 2 each read one pagerState property. Any other value reads the page
        // count.
        when (selector) {
            0 -> {
                any = pagerState.isScrollInProgress
            }
            1 -> {
                // The last laid-out page that starts at or before the viewport start and still
                // reaches into it.
                val layoutInfo = pagerState.layoutInfo
                val pagerLayoutInfo: PageInfo? = layoutInfo.visiblePagesInfo.lastOrNull {
                    it.offset <= 0 && it.offset + layoutInfo.pageSize > 0
                }
                any = pagerLayoutInfo?.index
            }
            2 -> {
                var pagerLayoutInfo: PageInfo? = null
                val layoutInfo = pagerState.layoutInfo

                // Search backwards for the laid-out page matching the current page
                val i = layoutInfo.visiblePagesInfo.listIterator(layoutInfo.visiblePagesInfo.size)
                while (true) {
                    if (!i.hasPrevious()) {
                        break
                    }
                    val pageInfo = i.previous()

                    if (pageInfo.index == pagerState.currentPage) {
                        pagerLayoutInfo = pageInfo
                        break
                    }
                }

                if (pagerLayoutInfo != null) {
                    // This divides the page's -offset by the page spacing plus the page size and
                    // clamps to [-0.5, 0.5]. For example, offset=-30, spacing=100, size=20 gives
                    // 30/120 = 0.25.
                    val positionInLayout =
                        (-pagerLayoutInfo.offset).toFloat() / (layoutInfo.pageSpacing + layoutInfo.pageSize)
                    any = positionInLayout.coerceIn(
                        -0.5f,
                        0.5f
                    )
                } else
                    any = 0.0f
            }
            else -> any = pagerState.pageCount
        }
        return any
    }
}
