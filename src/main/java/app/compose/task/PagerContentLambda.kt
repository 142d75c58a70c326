/*
 * Replays a call to com.bumptech.glide.c_2.a with the pager arguments captured at construction and
 * the composer passed to invoke.
 */
package app.compose.task

import v.k0_2
import x.a0_2

class PagerContentLambda(
    val page: Int,
    val modifier: v0.l,
    val pagerState: PagerState,
    val reverseLayout: Boolean,
    val pageSpacing: Float,
    val snapPosition: a0_2,
    val alignment: v0.b_2,
    val contentPadding: k0_2,
    val onPageChanged: Function1<*, *>,
    val enabled: Boolean,
    val content: r0.a_2,
    val changedFlags: Int) : kotlin.jvm.internal.Lambda<Unit>(2), Function2<j0.p_2, Int, Unit> {

    override fun invoke(p: j0.p_2, i: Int) {
        // The changed flags are passed with bit 0x1 set, whatever changedFlags held.
        com.bumptech.glide.c_2.a(page, modifier, pagerState, reverseLayout, pageSpacing, snapPosition, alignment, contentPadding, onPageChanged, enabled, content, p, changedFlags or 1)
    }

}
