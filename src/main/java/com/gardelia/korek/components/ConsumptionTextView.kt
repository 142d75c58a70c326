/*
 * A text view that always uses the Rubik regular font and stores a boolean attribute in allcaps,
 * read from consumptionTextViewAttrs at index 0 with false as the default.
 */
package com.gardelia.korek.components

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.ResourcesCompat
import app.announcements.StyleableAttrs
import com.gardelia.korek.R

class ConsumptionTextView(context: Context, attrs: AttributeSet) : AppCompatTextView(context, attrs) {
    var allcaps = false

    init {
        val typedArray =
            context.theme.obtainStyledAttributes(attrs, StyleableAttrs.consumptionTextViewAttrs, 0, 0)
        // The finally block recycles the typed array even if reading the attribute throws.
        try {
            allcaps = typedArray.getBoolean(0, false)
        } finally {
            typedArray.recycle()
        }

        val typeFace = ResourcesCompat.getFont(context, R.font.rubik_regular)
        typeface = typeFace
    }
}
