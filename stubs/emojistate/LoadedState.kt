// Stand-in for the emoji2 load state Compose keeps: a fixed state once fonts are loaded, and the
// callback that flips a mutable state when loading ends.
package emojistate

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.emoji2.text.EmojiCompat

class LoadedState(override val value: Boolean) : State<Boolean>

class LoadStateCallback(private val state: MutableState<Boolean>, @Suppress("UNUSED_PARAMETER") owner: Any?) : EmojiCompat.InitCallback() {
    override fun onInitialized() {
        state.value = true
    }

    override fun onFailed(throwable: Throwable?) {
        state.value = false
    }
}
