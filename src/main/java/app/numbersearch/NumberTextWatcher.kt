/*
 * Reacts to edits in the number-search fields: mode 0 clears the search input's error display on
 * any change, while other modes keep the first or second input from holding '.', 'k' or 'm'.
 */
package app.numbersearch

import android.text.Editable
import android.text.TextWatcher
import app.locale.UiHelpers
import com.gardelia.korek.mainPage.otherFragments.my_number.sub_fragments.search_number.SearchNumberFragment

class NumberTextWatcher(private val fragment: SearchNumberFragment, private val mode: Int) :
    TextWatcher {
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        // nothing
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        when (mode) {
            0 -> {
                fragment.binding.let {
                    it.searchInput.isErrorEnabled = false
                    it.tvNumberError.text = ""
                    UiHelpers.hide(it.tvNumberError)

                }
            }
            1 -> {
                // The check covers the whole text, not only the inserted part; on a match the
                // field is reset to the single character at start. Typing "k" after "12" leaves
                // "k"; pasting "1.5" into an empty field leaves "1".
                if (s.contains(".") || s.contains("k", ignoreCase = true) || s.contains(
                        "m",
                        ignoreCase = true
                    )
                ) {
                    val t = fragment.binding.firstInput.customText
                    // Detached during setText, or the change would re-enter this method through
                    // this same watcher.
                    t.removeTextChangedListener(this)
                    // After a deletion at the end, start equals the length and the text is kept as
                    // is; the cursor is still moved to the end.
                    if (start < s.length)
                        t.setText(s[start].toString())
                    t.setSelection(t.length())
                    t.addTextChangedListener(this)

                }
            }
            else -> {
                if (s.contains(".") || s.contains("k", ignoreCase = true) || s.contains(
                        "m",
                        ignoreCase = true
                    )
                ) {
                    val t = fragment.binding.secondInput.customText
                    t.removeTextChangedListener(this)
                    if (start < s.length)
                        t.setText(s[start].toString())
                    t.setSelection(t.length())
                    t.addTextChangedListener(this)

                }
            }
        }
    }

    override fun afterTextChanged(s: Editable) {
        // nothing
    }
}
