/*
 * Styles a text view as a bold title once, at inflation. The size comes from the textSize_tit
 * attribute, falling back to the area-title dimension, and the text and hint colours are fixed.
 * Only the first character of the whole inflated text is title-cased, so "my title" becomes "My
 * title". Text set later is shown as given.
 */
package com.gardelia.korek.components

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.ResourcesCompat
import com.gardelia.korek.R
import java.util.Locale

class TitleTextView(context: Context, attrs: AttributeSet) :
    AppCompatTextView(context, attrs) {
    var textSize: Int = resources.getDimensionPixelSize(R.dimen.f_size_area_title)

    init {
        context.theme.obtainStyledAttributes(attrs, R.styleable.TitleText, 0, 0).apply {
            try {
                textSize = getDimensionPixelSize(
                    R.styleable.TitleText_textSize_tit,
                    resources.getDimensionPixelSize(R.dimen.f_size_area_title)
                )
            } finally {
                // Recycled in finally, so the TypedArray is released even if a read throws.
                recycle()
            }
        }
        setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize.toFloat())
        setTextColor(ResourcesCompat.getColor(resources, R.color.a_blue, null))
        // Passing the current typeface keeps its family and only adds the bold style.
        setTypeface(typeface, Typeface.BOLD)
        setHintTextColor(ResourcesCompat.getColor(resources, R.color.a_blue_grey_text, null))
        text = text.toString().replaceFirstChar {
            if (it.isLowerCase())
                it.titlecase(Locale.getDefault())
            else it.toString()
        }
    }
}
