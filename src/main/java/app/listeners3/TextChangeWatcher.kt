package app.listeners3

import android.text.Editable
import android.text.TextWatcher

/**
 * Keeps an email (mode 1) or password (mode 2) field free of spaces as the user types.
 */
class TextChangeWatcher(val mode: Int) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable) {
        for (i in s.length - 1 downTo 0) {
            if (s[i].isWhitespace()) s.delete(i, i + 1)
        }
    }
}
