/*
 * Adds bottom padding and turns off clipToPadding, so the last rows can scroll above the padded
 * area instead of stopping short of it.
 */
package com.gardelia.korek.components

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import com.gardelia.korek.R

class CustomRecyclerView : RecyclerView {

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs){
        setPaddingRelative(0, 0, 0, context.resources.getDimensionPixelSize(R.dimen._30sdp))
        clipToPadding = false
    }

}
