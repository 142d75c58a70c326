/*
 * Applies a given Typeface to spanned text. It sets the typeface on the paint during both
 * measuring and drawing, so that layout widths match the rendered glyphs.
 */
package com.gardelia.korek.utils

import android.graphics.Paint
import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.TypefaceSpan

class CustomTypefaceSpan : TypefaceSpan {

    @JvmField
    val typeface: Typeface

    constructor(typeface: Typeface) : super("") {
        this.typeface = typeface
    }

    override fun updateDrawState(ds: TextPaint) {
        applyCustomTypeface(ds)
    }

    override fun updateMeasureState(paint: TextPaint) {
        applyCustomTypeface(paint)
    }

    private fun applyCustomTypeface(paint: TextPaint) {
        paint.typeface = typeface
        // Adds subpixel positioning with OR, which keeps the paint's other flags.
        paint.flags = paint.flags or Paint.SUBPIXEL_TEXT_FLAG
    }
}
