package app.ui.esim

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

// Allows clicks again after a short pause.
suspend fun resetDebounce(isClickable: MutableState<Boolean>) {
    // If the scope is cancelled during this delay, the flag is never set back to true.
    delay(500)
    isClickable.value = true
}
