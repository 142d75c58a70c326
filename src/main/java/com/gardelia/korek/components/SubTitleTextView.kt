/*
 * Styles a text view as a subtitle once, at inflation. The size comes from the textSize_st
 * attribute, falling back to the titles dimension, and the colour is fixed. The first letter of
 * each space-separated word of the inflated text is title-cased, so "my sub title" becomes "My Sub
 * Title". Text set later is shown as given.
 */
package com.gardelia.korek.components

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.ResourcesCompat
import com.gardelia.korek.R
import java.util.Locale

class SubTitleTextView(context: Context, attrs: AttributeSet) :
    AppCompatTextView(context, attrs) {
    var textSize: Int = resources.getDimensionPixelSize(R.dimen.f_size_titles)

    init {
        // The TypedArray is recycled in finally, so it is released even if a read throws.
        context.theme.obtainStyledAttributes(attrs, R.styleable.SubTitleText, 0, 0).apply {
            try {
                textSize = getDimensionPixelSize(
                    R.styleable.SubTitleText_textSize_st,
                    resources.getDimensionPixelSize(R.dimen.f_size_titles)
                )
            } finally {
                recycle()
            }
        }
        // The size is already in pixels, so COMPLEX_UNIT_PX applies it without scaling it again
        // for density.
        setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize.toFloat())
        setTextColor(ResourcesCompat.getColor(resources, R.color.a_blue, null))
        // Capitalise every word of the text
        text = text.toString().split(" ")
            .joinToString(" ", transform = { word ->
                word.replaceFirstChar { c ->
                    if (c.isLowerCase()) c.titlecase(Locale.getDefault()) else c.toString()
                }
            })
    }
}
