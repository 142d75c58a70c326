/*
 * A secondary-style button with bold text, its own background drawable and a text color that can
 * be overridden by an attribute. The first letter of its text is title-cased when it is created.
 */
package com.gardelia.korek.components

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.res.ResourcesCompat
import app.announcements.StyleableAttrs
import java.util.Locale

class KorekSecondaryButton(context: Context, attrs: AttributeSet) :
    AppCompatButton(context, attrs) {
    init {
        val array = context.theme.obtainStyledAttributes(attrs, StyleableAttrs.korekSecondaryButton, 0, 0)
        val color: Int
        try {
            // Index 8 of this styleable holds the text color. Absent, or set to fully transparent,
            // it gives 0, which selects the default color below.
            color = array.getColor(8, 0)
        } finally {
            array.recycle()
        }
        if (color != 0x0) setTextColor(color)
        else setTextColor(ResourcesCompat.getColor(resources, 2131100544, null))
        // The size comes from the same dimension resource KorekButton uses, so both button types
        // share one text size.
        setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(2131166039))
        setTypeface(typeface, Typeface.BOLD)
        setSupportAllCaps(false)
        background = AppCompatResources.getDrawable(
            context,
            2131231532
        )
        text = text.toString().replaceFirstChar { if (it.isLowerCase()) it.titlecase(
            Locale.getDefault()) else it.toString() }
    }
}
