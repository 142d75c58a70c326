/*
 * A compact button sharing KorekMediumButton's styleable and color fallback, but with its own font
 * and only 4 pixels of vertical padding.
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

class KorekSmallButton(context: Context, attrs: AttributeSet) : AppCompatButton(context, attrs) {
    init {
        minHeight = 0
        // Reads the KorekMediumButton styleable, so the same XML attribute sets the text color on
        // both classes.
        val array = context.theme.obtainStyledAttributes(attrs, StyleableAttrs.korekMediumButton, 0, 0)
        val color: Int
        try {
            color = array.getColor(0, 0)
        } finally {
            array.recycle()
        }
        if (color != 0x0) setTextColor(color)
        else setTextColor(ResourcesCompat.getColor(resources, 2131100503, null))
        setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(2131166045))
        setTypeface(ResourcesCompat.getFont(context, 2131296257))
        setPaddingRelative(8, 4, 8, 4)
        setSupportAllCaps(false)
        background = AppCompatResources.getDrawable(context, 2131231535)
        text = text.toString().replaceFirstChar { if (it.isLowerCase()) it.titlecase(
            Locale.getDefault()) else it.toString() }
    }
}
