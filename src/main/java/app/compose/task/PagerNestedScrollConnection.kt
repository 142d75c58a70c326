package app.compose.task

import androidx.compose.foundation.pager.PagerState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.unit.Velocity

class PagerNestedScrollConnection(
    val horizontal: Boolean,
    val pagerState: PagerState
) : NestedScrollConnection {
    /**
     * This is always false, so vertical scroll and velocity are never consumed.
     */
    val vertical: Boolean = false

    override fun onPostScroll(consumed: Offset, available: Offset, source: NestedScrollSource): Offset {
        // Only the fling source (value 2) consumes anything; every other source returns
        // Offset.Zero.
        if (source != NestedScrollSource.SideEffect) {
            return Offset.Zero
        }
        val floatPair = Offset(if (this.horizontal) available.x else 0f, if (this.vertical) available.y else 0f)
        return floatPair
    }

    override suspend fun onPostFling(consumed: Velocity, available: Velocity): Velocity {
        // Velocity is consumed only while the current page offset is exactly 0. Otherwise
        // Velocity.Zero is returned.
        val pageOffset = pagerState.currentPageOffsetFraction
        return if (pageOffset == 0.0f) Velocity(if (horizontal) available.x else 0.0f, if (vertical) available.y else 0.0f) else Velocity.Zero
    }

}
