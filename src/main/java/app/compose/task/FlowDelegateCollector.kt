/*
 * Acts as a flow collector that adapts each value for the upstream collector, with the stage fixed
 * at construction choosing one of six conversions. Most stages filter, and a value that fails the
 * stage's test is dropped with no call to upstream.e. The last stage unwraps a result state,
 * passing on its value or throwing the error it carries.
 */
package app.compose.task

import androidx.compose.ui.geometry.Size

import kotlin.Pair
import kotlin.Unit

import r3.j2_2
import r3.p0_2
import r3.q0_2
import r3.r0_2

import x2.e0_2
import x2.f0_2

class FlowDelegateCollector(val upstream: qs.h_2, val stage: Int) : qs.h_2 {

    override suspend fun e(o: Any?): Any? {
        when (stage) {
            // Only false passes; a non-Boolean value throws ClassCastException.
            0 -> if (!(o as Boolean)) upstream.e(o)
            1 -> {
                val size = (o as Size).a
                val scaleFactor = if (size == Size.c) {
                    v4.h_2.c
                } else if (!(Size.d(size) >= 0.5 && Size.b(size) >= 0.5)) {
                    null
                } else {
                    val isInfinite1: Boolean = Size.d(size).isInfinite()
                    var toCellDp: com.bumptech.glide.c_2 = v4.b_2.a
                    var toCellDp2: com.bumptech.glide.c_2 = v4.b_2.a
                    // An infinite dimension keeps the default v4.b_2.a; for example, values 10 and
                    // infinity convert only the first.
                    if (!isInfinite1 && !Size.d(size).isNaN()) {
                        toCellDp = v4.a_2(`is`.c_2.b(Size.d(size)))
                    }
                    if (!Size.b(size).isInfinite() && !Size.b(size).isNaN()) {
                        toCellDp2 = v4.a_2(`is`.c_2.b(Size.b(size)))
                    }
                    v4.h_2(toCellDp, toCellDp2)
                }
                if (scaleFactor != null) upstream.e(scaleFactor)
            }
            2 -> if (o != null) upstream.e(o)
            3 -> {
                val holder = o as r0_2
                // Builds a j2_2 from the nested qs wrappers over holder, two of holder.a's fields
                // and an IndexedLambda, then emits it unconditionally.
                val j2 = j2_2(
                    qs.p_2(
                        qs.r_2(
                            p0_2(holder, null),
                            (holder.b.e as qs.j_2)
                        ),
                        q0_2(holder, null)
                    ),
                    holder.a.b,
                    holder.a.c,
                    IndexedLambda(29, holder)
                )
                upstream.e(j2)
            }
            4 -> {
                // Only the pair's second element is emitted; the first is discarded.
                val second = (o as Pair<*, *>).second
                if (second != null) {
                    upstream.e(second)
                }
            }
            else -> when (val state = o as e0_2) {
                is x2.i_2 -> throw state.a
                is x2.h_2 -> throw state.a
                is x2.a_2 -> upstream.e(state.a)
                is f0_2 ->
                    throw IllegalStateException(
                        "This is a bug in DataStore. Please file a bug at: " +
                                "https://issuetracker.google.com/issues/new?component=" +
                                "907884&template=1466542"
                    )
                else -> throw NoWhenBranchMatchedException()
            }
        }
        return Unit
    }
}
