/*
 * A checkbox with fixed text size, color, hint color and normal weight, and with the first letter
 * of its text title-cased when it is created.
 */
package com.gardelia.korek.components

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.core.content.res.ResourcesCompat
import java.util.Locale

class KorekCheckBox(context: Context, attrs: AttributeSet) : AppCompatCheckBox(context, attrs) {
    init {
        setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(2131166034))
        setTextColor(ResourcesCompat.getColor(resources, 2131100507, null))
        setTypeface(typeface, Typeface.NORMAL)
        // The start padding is 10 raw pixels, not dp, so the gap between box and text shrinks on
        // denser screens.
        setPaddingRelative(10, 0, 0, 0)
        setHintTextColor(ResourcesCompat.getColor(resources, 2131099812, null))
        text = text.toString().replaceFirstChar { if (it.isLowerCase()) it.titlecase(
            Locale.getDefault()) else it.toString() }
    }
}
