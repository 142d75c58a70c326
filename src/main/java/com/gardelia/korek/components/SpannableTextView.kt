package com.gardelia.korek.components

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import app.listeners3.SpannableClickSpan

/**
 * A text whose content is one clickable span; a click on it reaches [onSpanClickListener] with the
 * clicked text.
 */
class SpannableTextView(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs) {

    fun interface OnSpanClickListener {
        fun onSpanClick(view: View, target: String)
    }

    var onSpanClickListener: OnSpanClickListener? = null

    var content: CharSequence = ""
        set(value) {
            field = value
            text = SpannableString(value).apply {
                setSpan(SpannableClickSpan(this@SpannableTextView, value.toString()), 0, length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            movementMethod = LinkMovementMethod.getInstance()
        }

    fun setOnSpanClick(listener: OnSpanClickListener?) {
        onSpanClickListener = listener
    }

    /**
     * A field title: [hint], with a " *" after it when [mandatory], and the drawable named [icon]
     * (if the app has one) before it.
     */
    fun setup(hint: String?, icon: String?, mandatory: Boolean) {
        text = if (mandatory) "${hint.orEmpty()} *" else hint.orEmpty()
        val iconRes = if (icon.isNullOrEmpty()) 0 else resources.getIdentifier(icon, "drawable", context.packageName)
        setCompoundDrawablesRelativeWithIntrinsicBounds(iconRes, 0, 0, 0)
    }
}
