package app.compose.task

import androidx.compose.ui.platform.g1_2
import androidx.compose.ui.platform.l2
import androidx.compose.ui.unit.Density

import j0.w1_2

import o1.r0_2

class LazyPagerItemContent(
    val connection: PagerNestedScrollConnection,
    val content: r0.a_2,
    val pagerHolder: PagerScope,
    val changedFlags: Int
) : kotlin.jvm.internal.Lambda<Any?>(4), gs.d_2 {

    override fun invoke(scopeArg: Any?, pageArg: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val itemScope = scopeArg as androidx.compose.foundation.lazy.a_2
        val page = (pageArg as Number).toInt()
        val p = composerArg as j0.p_2
        val changed = (changedArg as Number).toInt()
        var i2 = changed
        // If bits 0xe are unset, they are filled from p.g(itemScope): 0x4 when it reports true,
        // otherwise 0x2.
        if ((changed and 0xe) == 0) {
            i2 = (if (p.g(itemScope)) 0x4 else 0x2) or changed
        }
        // If bits 0x70 are unset, they are filled from p.e(page): 0x20 when true, otherwise 0x10.
        if ((changed and 0x70) == 0) {
            i2 = i2 or (if (p.e(page)) 0x20 else 0x10)
        }
        // The body is skipped via p.P() when the flags masked by 0x2db equal 146 and p.B() holds.
        if ((i2 and 0x2db) == 146 && p.B()) {
            p.P()
        } else {
            val fillParentMaxHeight = androidx.compose.foundation.layout.f.h(
                androidx.compose.foundation.lazy.a_2.a(itemScope, androidx.compose.ui.input.nestedscroll.a_2.a(connection))
            )
            p.U(733328855)
            val boxMeasurePolicy = x.k_2.c(androidx.compose.ui.a_2.a, false, p)
            p.U(-1323940314)
            val localDensity = p.m(g1_2.e) as Density
            val localLayoutDirection = p.m(g1_2.k) as j2.d_2
            val localViewConfiguration = p.m(g1_2.p) as l2
            val factory = q1.i_2.b
            val modifierFactory = r0_2.g(fillParentMaxHeight)
            // If p.a is not a j0.d_2, this throws after calling j0.q_2.D().
            if (p.a !is j0.d_2) {
                j0.q_2.D()
                throw NullPointerException()
            }
            p.X()
            if (p.O) {
                p.o(factory)
            } else {
                p.j0()
            }
            // x stays false while the four values below are stored, then becomes y >= 0.
            p.x = false
            j0.q_2.O(p, boxMeasurePolicy, q1.i_2.f)
            j0.q_2.O(p, localDensity, q1.i_2.d)
            j0.q_2.O(p, localLayoutDirection, q1.i_2.g)
            j0.q_2.O(p, localViewConfiguration, q1.i_2.h)
            p.x = p.y >= 0
            q5.a_2.j(0, modifierFactory, w1_2(p), p, 2058660585)
            p.U(-2137368960)
            // content receives this call's page bits 0x70 together with the caller's bits 0x380.
            content.invoke(pagerHolder, page, p, (i2 and 0x70) or (changedFlags and 0x380))
            q5.a_2.l(p, false, false, true, false)
            p.t(false)
        }
        return Unit
    }
}
