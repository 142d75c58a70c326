package com.gardelia.korek.components

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * The small date line under a list item's title.
 */
class SubDateTextView(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs) {
    init {
        textSize = 12f
        maxLines = 1
    }
}
