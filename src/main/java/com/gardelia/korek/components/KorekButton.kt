/*
 * A bold button whose size, color, background and first-letter capitalization are fixed in code
 * when it is created.
 */
package com.gardelia.korek.components

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.res.ResourcesCompat
import java.util.Locale

class KorekButton(context: Context, attrs: AttributeSet): AppCompatButton(context, attrs) {
    init {
        setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(2131166039))
        setTextColor(ResourcesCompat.getColor(resources, 2131100503, null))
        setTypeface(typeface, Typeface.BOLD)
        // All caps is turned off so that the capitalization below is what appears on screen.
        setSupportAllCaps(false)
        background = AppCompatResources.getDrawable(context, 2131231535)
        // Only the first character is title-cased, using the default locale; for example "sign in"
        // becomes "Sign in" and empty text stays empty.
        text = text.toString().replaceFirstChar { if (it.isLowerCase()) it.titlecase(
            Locale.getDefault()) else it.toString() }
    }
}
