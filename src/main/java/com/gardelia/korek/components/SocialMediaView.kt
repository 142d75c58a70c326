/*
 * Shows a centred horizontal row that is rebuilt from scratch, one icon per item, each time items
 * is set. Each icon's type is its item when that is a SocialMediaType and null otherwise, and each
 * icon is given a SocialIconHandler for this row.
 */
package com.gardelia.korek.components

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import app.socialicons.SocialIconHandler
import app.widgets.SocialMediaType

/**
 * A row with one SocialMediaIcon for each network; a tap on one reaches [listener] through it.
 */
class SocialMediaView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    var listener: ((Any) -> Unit)? = null

    var items: List<Any> = emptyList()
        set(value) {
            field = value
            removeAllViews()
            value.forEach { item ->
                addView(SocialMediaIcon(context).apply {
                    mediaType = item as? SocialMediaType
                    // 8 dp in pixels: at density 2.0 this is 16 px.
                    val pad = (8 * resources.displayMetrics.density).toInt()
                    setPadding(pad, pad, pad, pad)
                    // Inside apply this sets the icon's own listener, not the row's.
                    listener = SocialIconHandler(this@SocialMediaView)
                })
            }
        }

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
    }

    fun setOnSocialMediaClickListener(listener: (Any) -> Unit) {
        this.listener = listener
    }
}
