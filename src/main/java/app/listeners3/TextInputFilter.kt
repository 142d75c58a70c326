package app.listeners3

import android.text.InputFilter
import android.text.Spanned

/**
 * Keeps whitespace out of a field (a password): typed or pasted spaces are dropped.
 */
class TextInputFilter : InputFilter {
    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        val kept = source.subSequence(start, end).filterNot { it.isWhitespace() }
        return if (kept.length == end - start) null else kept
    }
}
