/*
 * Styles label text from XML: a fixed size, a colour with a fallback, each word capitalised, and
 * an asterisk added when the required flag is set.
 */
package com.gardelia.korek.components

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.ResourcesCompat
import com.gardelia.korek.R
import app.announcements.StyleableAttrs

class DescriptionTextView : AppCompatTextView {
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs){
        context.theme.obtainStyledAttributes(attrs, StyleableAttrs.descriptionTextView, 0, 0).apply {
            try {
                // A colour of 0 means the attribute is absent and selects the editText_text
                // fallback.
                val textColor = getColor(1,0)
                val isRequired = getBoolean(0,false)
                setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen._9ssp))
                if (textColor != 0) setTextColor(textColor) else setTextColor(ResourcesCompat.getColor(resources, R.color.editText_text, null))
                // Words are split on single spaces, so "FULL NAME" becomes "Full Name" and
                // repeated spaces are kept as empty words.
                text = text.toString().split(" ").joinToString(" ") {it.lowercase().replaceFirstChar {fc -> fc.uppercase()}}
                // With the required flag set, "Full Name" becomes "Full Name*".
                if (isRequired) text = "${text}*"
            } finally {
                recycle()
            }
        }
    }
}
