package com.gardelia.korek.components

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView

/**
 * A row with one button for each social media item; a tap reaches the listener with its item.
 */
class SocialMediaView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    var listener: ((Any) -> Unit)? = null

    var items: List<Any> = emptyList()
        set(value) {
            field = value
            removeAllViews()
            value.forEach { item ->
                addView(TextView(context).apply {
                    text = item.toString()
                    val pad = (8 * resources.displayMetrics.density).toInt()
                    setPadding(pad, pad, pad, pad)
                    setOnClickListener { listener?.invoke(item) }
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
