package app.compose.task

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.Velocity

class PagerNestedScrollConnection(
    val horizontal: Boolean,
    val pagerState: PagerState
) : k1.a_2 {
    /**
     * This is always false, so vertical scroll and velocity are never consumed.
     */
    val vertical: Boolean = false

    override fun S(source: Int, consumed: Long, available: Long): Long {
        // Only source 2 consumes anything; every other source returns Offset.b.
        if (!ht.l.e(source, 2)) {
            return Offset.b
        }
        val floatPair = am.b_2.e(if (this.horizontal) Offset.d(available) else 0f, if (this.vertical) Offset.e(available) else 0f)
        return floatPair
    }

    override suspend fun o(consumed: Long, available: Long): Velocity {
        // Velocity is consumed only while pagerState.a() is exactly 0. Otherwise Velocity.b is
        // returned.
        val pageOffset = pagerState.a()
        return Velocity(if (pageOffset == 0.0f) ce.e.a(if (horizontal) Velocity.b(available) else 0.0f, if (vertical) Velocity.c(available) else 0.0f) else Velocity.b)
    }

}
