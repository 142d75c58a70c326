package app.compose.task

class PagerPropertyLambda(val pagerState: PagerState, val selector: Int) : kotlin.jvm.internal.Lambda<Any?>(0), Function0<Any?> {

    override fun invoke(): Any? {
        var any: Any?
        val pagerState = pagerState
        // Selectors 0 to 2 each read one pagerState property. Any other value reads j from the
        // current layout info.
        when (selector) {
            0 -> {
                any = pagerState.a.g()
            }
            1 -> {
                val pagerLayoutInfo: y.q_2? = pagerState.b()
                any = pagerLayoutInfo?.a
            }
            2 -> {
                var pagerLayoutInfo: y.q_2? = null
                val layoutInfo = pagerState.a.b()

                // Search backwards for the laid-out page matching the current page
                val i = layoutInfo.g.listIterator(layoutInfo.g.size)
                while (true) {
                    if (!i.hasPrevious()) {
                        break
                    }
                    val pageInfo = i.previous() as y.q_2

                    if (pageInfo.a == pagerState.c()) {
                        pagerLayoutInfo = pageInfo
                        break
                    }
                }

                if (pagerLayoutInfo != null) {
                    // This divides the page's -m by c plus n and clamps to [-0.5, 0.5]. For
                    // example, m=-30, c=100, n=20 gives 30/120 = 0.25.
                    val positionInLayout =
                        (-pagerLayoutInfo.m).toFloat() / ((pagerState.c.value as Number).toInt() + pagerLayoutInfo.n)
                    any = positionInLayout.coerceIn(
                        -0.5f,
                        0.5f
                    )
                } else
                    any = 0.0f
            }
            else -> any = pagerState.a.b().j
        }
        return any
    }
}
