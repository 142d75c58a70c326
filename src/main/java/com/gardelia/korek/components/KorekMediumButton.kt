/*
 * A button that takes its text color from a styleable attribute and otherwise uses a default.
 * Size, font, padding, background and first-letter capitalization are fixed in code.
 */
package com.gardelia.korek.components

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.res.ResourcesCompat
import app.announcements.StyleableAttrs
import java.util.Locale

class KorekMediumButton(context: Context, attrs: AttributeSet) : AppCompatButton(context, attrs) {
    init {
        // Clearing the minimum height lets the button shrink to its text and the 8 pixel padding
        // set below.
        minHeight = 0
        val array = context.theme.obtainStyledAttributes(attrs, StyleableAttrs.korekMediumButton, 0, 0)
        val color: Int
        try {
            // A color of 0 means the attribute is absent, but a fully transparent color set in XML
            // is also 0 and so also falls back to the default.
            color = array.getColor(0, 0)
        } finally {
            array.recycle()
        }
        if (color != 0x0) setTextColor(color)
        else setTextColor(ResourcesCompat.getColor(resources, 2131100503, null))
        setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(2131166045))
        setTypeface(ResourcesCompat.getFont(context, 2131296256))
        // The padding is 8 raw pixels on every side, not scaled by screen density.
        setPaddingRelative(8, 8, 8, 8)
        setSupportAllCaps(false)
        background = AppCompatResources.getDrawable(context, 2131231535)
        text = text.toString().replaceFirstChar { if (it.isLowerCase()) it.titlecase(
            Locale.getDefault()) else it.toString() }
    }
}
