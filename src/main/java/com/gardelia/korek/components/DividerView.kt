/*
 * Gives itself LinearLayout params 10 dp wide and 0 tall; a parent that supplies its own params
 * when adding the view replaces them.
 */
package com.gardelia.korek.components

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import app.locale.UiHelpers

class DividerView : View {

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val width = UiHelpers.dpToPx(10)
        val height = 0
        layoutParams = LinearLayout.LayoutParams(width, height)
    }
}
