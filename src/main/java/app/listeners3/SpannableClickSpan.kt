/*
 * Clickable text span that forwards a tap, together with its target string, to the text view's
 * onSpanClickListener. It does nothing when no listener is set.
 */
package app.listeners3

import android.text.style.ClickableSpan
import android.view.View
import com.gardelia.korek.components.SpannableTextView

class SpannableClickSpan : ClickableSpan {
    val textView: SpannableTextView
    val target: String

    constructor(textView: SpannableTextView, target: String) : super() {
        this.textView = textView
        this.target = target
    }

    override fun onClick(v: View) {
        textView.onSpanClickListener?.let {
            it.onSpanClick(v, target)
        }
    }
}
