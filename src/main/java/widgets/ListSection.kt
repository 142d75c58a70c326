package widgets

import app.context.UiAction

/** The screen behind a view that reports its taps as UiActions. */
fun interface ListSection {
    fun invokeInteraction(action: UiAction)
}
