// Stand-in for emoji2's internal spannable builder (machine name c0_2) that the project's copied
// code wraps text in before adding spans.
package androidx.emoji2.text

import android.text.Spannable

class c0_2(private val text: Spannable) : Spannable by text {
    override fun toString(): String = text.toString()
}
